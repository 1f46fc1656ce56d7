package app.main;

import androidx.room.Dao;

import java.util.List;

/**
 * Queries on the push news table (push_news); {@link NewsDaoImpl} holds their SQL.
 */
@Dao
public interface NewsDao {

    /** Rows whose title is the given name. */
    int countByName(String name);

    /** Rows saved in the day before the given time. */
    int lastSync(long nowMillis);

    void insert(PushNews news);

    /** The titles of all rows, newest first. */
    List<String> allNames();

    /** The newest row, or null. */
    PushNews latest();
}
