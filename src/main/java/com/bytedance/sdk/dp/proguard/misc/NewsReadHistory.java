/*
 * Keeps three stored sets of item ids (saved, flagged and read) in one private SharedPreferences
 * file, with each id stored as decimal text. Every change goes through change, which copies the
 * stored set, edits the copy and writes it back. Lookups go through contains. The instance is
 * created lazily and opens the file through the context from AppContext.
 */
package com.bytedance.sdk.dp.proguard.misc;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.dp.proguard.session.AppContext;

import java.util.HashSet;
import java.util.Set;

/**
 * The news items a user saved (favourites) and flagged, as persisted sets of item ids in the
 * prefs file "dpsdk_news_history".
 */
public class NewsReadHistory {

    private static final String SAVED = "saved";
    private static final String FLAGGED = "flagged";
    private static final String READ = "read";

    private static volatile NewsReadHistory instance;

    private final SharedPreferences sp;

    private NewsReadHistory() {
        sp = AppContext.getContext().getSharedPreferences("dpsdk_news_history", Context.MODE_PRIVATE);
    }

    public static NewsReadHistory getInstance() {
        if (instance == null) {
            // Double-checked locking on the volatile field creates at most one instance, even when
            // several threads call at once.
            synchronized (NewsReadHistory.class) {
                if (instance == null) {
                    instance = new NewsReadHistory();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so that two updates on this instance cannot both read the old set and lose one
     * id. Adding an id that is already there, or removing one that is not, leaves the set as it
     * was.
     */
    private synchronized void change(String key, long id, boolean add) {
        // The set returned by SharedPreferences must not be modified, so a copy is edited and
        // stored instead.
        Set<String> ids = new HashSet<>(sp.getStringSet(key, new HashSet<String>()));
        if (add) {
            ids.add(String.valueOf(id));
        } else {
            ids.remove(String.valueOf(id));
        }
        // apply writes to disk in the background, and later reads through the same
        // SharedPreferences already see the new set.
        sp.edit().putStringSet(key, ids).apply();
    }

    private boolean contains(String key, long id) {
        // Ids are compared as text, so id 42 matches the stored "42".
        return sp.getStringSet(key, new HashSet<String>()).contains(String.valueOf(id));
    }

    public void saveItem(long id) {
        change(SAVED, id, true);
    }

    public void deleteItem(long id) {
        change(SAVED, id, false);
    }

    public boolean hasItem(long id) {
        return contains(SAVED, id);
    }

    public void markItem(long id) {
        change(FLAGGED, id, true);
    }

    public void unmarkItem(long id) {
        change(FLAGGED, id, false);
    }

    public boolean isFlagged(long id) {
        return contains(FLAGGED, id);
    }

    /** A saved item is a favourite. */
    public boolean isFavored(long id) {
        return hasItem(id);
    }

    /** Remembers that the news item with this group id was opened. */
    public void markRead(long id) {
        change(READ, id, true);
    }

    public boolean isRead(long id) {
        return contains(READ, id);
    }
}
