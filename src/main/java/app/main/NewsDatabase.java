package app.main;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The push news database (Room, entity {@link PushNews}, version 1); NewsDatabase_Impl is its
 * hand-written generated code.
 */
@Database(entities = {PushNews.class}, version = 1, exportSchema = false)
public abstract class NewsDatabase extends RoomDatabase {

    private static final String NAME = "push_news.db";

    public abstract NewsDao newsDao();

    /** Opens the database file. */
    public static NewsDatabase create(Context context) {
        return Room.databaseBuilder(context, NewsDatabase.class, NAME).build();
    }
}
