package storage;

import android.content.Context;

/**
 * A SharedPreferences wrapper (the same as prefs.PrefsStore).
 */
public abstract class PrefsStore extends prefs.PrefsStore {

    public PrefsStore(Context context) {
        super(context);
    }
}
