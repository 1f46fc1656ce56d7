/*
 * Runs the push_news queries on a Room database by hand. Each read acquires a pooled
 * RoomSQLiteQuery, binds its parameters, reads the cursor, and then closes the cursor and releases
 * the statement in a finally block. Writes go through an EntityInsertionAdapter inside a
 * transaction. Every query and the insert first assert that no suspending transaction is open.
 */
package app.main;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hand-written Room DAO of {@link NewsDao} on the push_news table (Room would generate it as
 * NewsDao_Impl); its SQL takes the values as parameters.
 */
public final class NewsDaoImpl implements NewsDao {
  /**
   * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
   */
  private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PushNews> __insertionAdapterOfPushNews;

  public NewsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPushNews = new EntityInsertionAdapter<PushNews>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row whose id already exists overwrite that row instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `push_news` (`id`,`title`,`desc`,`img_url`,`detail_url`,`create_time`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushNews value) {
        // Placeholders are 1-based and follow the column order of the INSERT above, so a column
        // added there needs its bind here at the same index.
        stmt.bindString(1, value.getId());
        bindNullable(stmt, 2, value.getTitle());
        bindNullable(stmt, 3, value.getDescription());
        bindNullable(stmt, 4, value.getImageUrl());
        bindNullable(stmt, 5, value.getDetailUrl());
        stmt.bindLong(6, value.getCreateTime());
      }
    };
  }

  /**
   * Null columns need bindNull, because the statement's bindString does not take a null value.
   */
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public int countByName(final String name) {
    final String _sql = "SELECT COUNT(*) FROM push_news WHERE title = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null name binds NULL, and title = NULL never matches in SQL, so a null name always counts
    // 0.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    return queryInt(_statement);
  }

  @Override
  public int lastSync(final long nowMillis) {
    final String _sql = "SELECT COUNT(*) FROM push_news WHERE create_time > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The cutoff is now minus one day, and the comparison is strict. For example, nowMillis
    // 1,000,000,000,000 counts rows with create_time above 999,913,600,000.
    _statement.bindLong(1, nowMillis - DAY_MILLIS);
    return queryInt(_statement);
  }

  private int queryInt(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) returns one row even on an empty table, so the 0 fallback only covers a cursor
      // with no rows.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      // Releasing returns the acquired statement to Room's pool. It runs after the cursor is
      // closed, even when the read throws.
      _statement.release();
    }
  }

  @Override
  public void insert(final PushNews news) {
    __db.assertNotSuspendingTransaction();
    // The transaction is ended in finally, so it only commits when insert returns without
    // throwing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushNews.insert(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> allNames() {
    final String _sql = "SELECT title FROM push_news ORDER BY create_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count up front. Rows come back newest first because of
      // ORDER BY create_time DESC.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A NULL title stays in the list as a null entry, so the list size equals the row count.
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PushNews latest() {
    final String _sql = "SELECT * FROM push_news ORDER BY create_time DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // LIMIT is bound to 1, so at most the single newest row is read.
    _statement.bindLong(1, 1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table gives null rather than an empty object.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final PushNews _item = new PushNews();
      // Columns are found by name because the query selects *. A renamed column makes
      // getColumnIndexOrThrow throw.
      _item.setId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
      _item.setTitle(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")));
      _item.setDescription(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "desc")));
      _item.setImageUrl(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "img_url")));
      _item.setDetailUrl(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "detail_url")));
      _item.setCreateTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "create_time")));
      return _item;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The table uses no type converters.
   */
  public static List<Class<?>> typeConverters() {
    return Collections.emptyList();
  }
}
