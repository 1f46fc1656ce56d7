/*
 * Implements the FileInfo table's queries over Room, using SQL strings with bound parameters. The
 * constructor builds one insertion adapter, one deletion adapter and one update adapter, plus a
 * shared delete statement, all tied to the same RoomDatabase. Each write method wraps its adapter
 * or statement in a transaction that is committed only if no exception escapes. Each list query
 * looks the column indexes up by name and then copies each cursor row into a new FileInfo. Each
 * getDataSize variant returns a single summed size.
 */
package app.cleaner.core;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Room implementation of FileInfoDao, written by hand in the generated style; values are bound as parameters. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FileInfoDao_Impl implements FileInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FileInfo> __insertionAdapterOfFileInfo;

  private final EntityDeletionOrUpdateAdapter<FileInfo> __deletionAdapterOfFileInfo;

  private final EntityDeletionOrUpdateAdapter<FileInfo> __updateAdapterOfFileInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldData;

  public FileInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileInfo = new EntityInsertionAdapter<FileInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes inserting an existing path overwrite that row instead of failing; for
        // example, a rescanned file with a new size replaces its old row.
        return "INSERT OR REPLACE INTO `FileInfo` (`path`, `name`, `package_name`, `clean_type`, `size`, `update_data_time`, `last_modified`, `is_directory`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileInfo value) {
        // Parameters are numbered from 1 in column order; path is bound without a null check
        // because the entity declares it non-null.
        stmt.bindString(1, value.path);
        // Nullable text columns are bound as SQL NULL when the field is null.
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.packageName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.packageName);
        }
        stmt.bindLong(4, value.cleanType);
        stmt.bindLong(5, value.size);
        stmt.bindLong(6, value.updateDataTime);
        stmt.bindLong(7, value.lastModified);
        // Booleans are stored as 1 or 0.
        stmt.bindLong(8, value.isDirectory ? 1 : 0);
      }
    };
    this.__deletionAdapterOfFileInfo = new EntityDeletionOrUpdateAdapter<FileInfo>(__db) {
      @Override
      public String createQuery() {
        // Only the path picks the row to delete; the other fields of the passed object are
        // ignored.
        return "DELETE FROM `FileInfo` WHERE `path` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileInfo value) {
        stmt.bindString(1, value.path);
      }
    };
    this.__updateAdapterOfFileInfo = new EntityDeletionOrUpdateAdapter<FileInfo>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, path included, on the row found by the object's own path, so the key
        // is rewritten with the same value; OR REPLACE settles a constraint conflict by replacing
        // the conflicting row.
        return "UPDATE OR REPLACE `FileInfo` SET `path` = ?,`name` = ?,`package_name` = ?,`clean_type` = ?,`size` = ?,`update_data_time` = ?,`last_modified` = ?,`is_directory` = ? WHERE `path` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileInfo value) {
        stmt.bindString(1, value.path);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.packageName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.packageName);
        }
        stmt.bindLong(4, value.cleanType);
        stmt.bindLong(5, value.size);
        stmt.bindLong(6, value.updateDataTime);
        stmt.bindLong(7, value.lastModified);
        stmt.bindLong(8, value.isDirectory ? 1 : 0);
        // Parameter 9 is the WHERE key, the same path as parameter 1.
        stmt.bindString(9, value.path);
      }
    };
    // Built once here and reused by deleteOldData through acquire and release.
    this.__preparedStmtOfDeleteOldData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the rows of one type whose stamp is not the given one; SQL names are
        // case-insensitive, so FILEINFO is the FileInfo table.
        final String _query = "DELETE FROM FILEINFO WHERE clean_type == ? AND update_data_time != ?";
        return _query;
      }
    };
  }

  @Override
  public void insertFileInfo(final List<FileInfo> files) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. setTransactionSuccessful is reached only if
    // every insert returns, and endTransaction in finally rolls back otherwise, so a failing row
    // leaves none of the list written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFileInfo.insert(files);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteData(final List<FileInfo> files) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per element; a path that is not in the table changes nothing.
      __deletionAdapterOfFileInfo.handleMultiple(files);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFileInfo(final List<FileInfo> files) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each object updates the row with its own path; an object whose path is absent updates
      // nothing and is not inserted.
      __updateAdapterOfFileInfo.handleMultiple(files);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldData(final int cleanType, final long updateDataTime) {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed from a shared pool, bound before the transaction begins and
    // released in finally, so it is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldData.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cleanType);
    _argIndex = 2;
    // For example, with cleanType 2 and stamp 500, type-2 rows stamped 400 are deleted, type-2
    // rows stamped 500 stay, and rows of other types are untouched.
    _stmt.bindLong(_argIndex, updateDataTime);
    __db.beginTransaction();
    try {
      // The count of deleted rows that this returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldData.release(_stmt);
    }
  }

  @Override
  public List<FileInfo> getDataByCleanType(final int cleanType) {
    // Largest files come first.
    final String _sql = "SELECT * FROM FileInfo WHERE clean_type == ? ORDER BY size DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, cleanType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop, and a missing column throws.
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfCleanType = CursorUtil.getColumnIndexOrThrow(_cursor, "clean_type");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfUpdateDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_data_time");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
      final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_directory");
      // Sized to the row count, which may be 0; the method then returns an empty list, not null.
      final List<FileInfo> _result = new ArrayList<FileInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileInfo _item = new FileInfo();
        _item.path = _cursor.getString(_cursorIndexOfPath);
        // SQL NULL stays a Java null rather than becoming an empty string.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _item.packageName = null;
        } else {
          _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.cleanType = _cursor.getInt(_cursorIndexOfCleanType);
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        _item.updateDataTime = _cursor.getLong(_cursorIndexOfUpdateDataTime);
        _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
        // Any nonzero value reads as true.
        _item.isDirectory = _cursor.getInt(_cursorIndexOfIsDirectory) != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileInfo> getDataByCleanPath(final String path) {
    // Path is the key, so at most one row comes back and the ordering has no effect.
    final String _sql = "SELECT * FROM FileInfo WHERE path == ? ORDER BY size DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null path binds NULL, and path == NULL is never true in SQL, so the result is then empty.
    if (path == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, path);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfCleanType = CursorUtil.getColumnIndexOrThrow(_cursor, "clean_type");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfUpdateDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_data_time");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
      final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_directory");
      final List<FileInfo> _result = new ArrayList<FileInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileInfo _item = new FileInfo();
        _item.path = _cursor.getString(_cursorIndexOfPath);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _item.packageName = null;
        } else {
          _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.cleanType = _cursor.getInt(_cursorIndexOfCleanType);
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        _item.updateDataTime = _cursor.getLong(_cursorIndexOfUpdateDataTime);
        _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
        _item.isDirectory = _cursor.getInt(_cursorIndexOfIsDirectory) != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileInfo> getDataByCleanTypes(final int t1, final int t2, final int t3, final int t4, final int t5) {
    // The five types are ORed together, so to ask for fewer, repeat one: (1, 2, 2, 2, 2) returns
    // the rows of types 1 and 2. There is no ORDER BY, so the row order is unspecified.
    final String _sql = "SELECT * FROM FileInfo WHERE clean_type == ? OR clean_type == ? OR clean_type == ? OR clean_type == ? OR clean_type == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    _statement.bindLong(1, t1);
    _statement.bindLong(2, t2);
    _statement.bindLong(3, t3);
    _statement.bindLong(4, t4);
    _statement.bindLong(5, t5);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfCleanType = CursorUtil.getColumnIndexOrThrow(_cursor, "clean_type");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfUpdateDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_data_time");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
      final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_directory");
      final List<FileInfo> _result = new ArrayList<FileInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileInfo _item = new FileInfo();
        _item.path = _cursor.getString(_cursorIndexOfPath);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _item.packageName = null;
        } else {
          _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.cleanType = _cursor.getInt(_cursorIndexOfCleanType);
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        _item.updateDataTime = _cursor.getLong(_cursorIndexOfUpdateDataTime);
        _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
        _item.isDirectory = _cursor.getInt(_cursorIndexOfIsDirectory) != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileInfo> getAllData() {
    // Every row, in no stated order.
    final String _sql = "SELECT * FROM FileInfo";
    // Takes no parameters, but the pooled query is still released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfCleanType = CursorUtil.getColumnIndexOrThrow(_cursor, "clean_type");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfUpdateDataTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_data_time");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
      final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_directory");
      final List<FileInfo> _result = new ArrayList<FileInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileInfo _item = new FileInfo();
        _item.path = _cursor.getString(_cursorIndexOfPath);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _item.packageName = null;
        } else {
          _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.cleanType = _cursor.getInt(_cursorIndexOfCleanType);
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        _item.updateDataTime = _cursor.getLong(_cursorIndexOfUpdateDataTime);
        _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
        _item.isDirectory = _cursor.getInt(_cursorIndexOfIsDirectory) != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getDataSize(final int cleanType1) {
    // A sum over no matching rows still yields one row holding NULL, so the else branch runs only
    // if the cursor has no row at all.
    final String _sql = "SELECT sum(size) FROM FileInfo WHERE clean_type == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, cleanType1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Only the first row is read, since sum returns a single row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getDataSize(final int cleanType1, final int cleanType2, final int cleanType3, final int cleanType4, final int cleanType5) {
    // Each row is tested once against the ORed conditions, so repeating a type does not count its
    // rows twice: (1, 1, 1, 1, 1) sums type 1 only.
    final String _sql = "SELECT sum(size) FROM FileInfo WHERE clean_type == ? OR clean_type == ? OR clean_type == ? OR clean_type == ? OR clean_type == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    _statement.bindLong(1, cleanType1);
    _statement.bindLong(2, cleanType2);
    _statement.bindLong(3, cleanType3);
    _statement.bindLong(4, cleanType4);
    _statement.bindLong(5, cleanType5);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getDataSize(final int cleanType1, final int cleanType2, final int cleanType3, final int cleanType4) {
    // Four-type form of the same sum, with the same rule for repeated types.
    final String _sql = "SELECT sum(size) FROM FileInfo WHERE clean_type == ? OR clean_type == ? OR clean_type == ? OR clean_type == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    _statement.bindLong(1, cleanType1);
    _statement.bindLong(2, cleanType2);
    _statement.bindLong(3, cleanType3);
    _statement.bindLong(4, cleanType4);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getDataSize(final int startType, final int endType) {
    // BETWEEN includes both ends: (1, 3) sums types 1, 2 and 3, while (3, 1) matches nothing and
    // the sum is NULL.
    final String _sql = "SELECT sum(size) FROM FileInfo WHERE clean_type BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, startType);
    _statement.bindLong(2, endType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column is a String, int, long or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
