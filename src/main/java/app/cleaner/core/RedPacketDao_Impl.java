/*
 * Implements RedPacketDao on a Room database: writes go through three entity adapters and one
 * shared statement, each built once in the constructor, while reads run a RoomSQLiteQuery and copy
 * each cursor row into a new RedPacket. Every write method checks it is not inside a suspending
 * transaction, opens a transaction, marks it successful only after the statement runs, and ends it
 * in finally, so a thrown exception rolls the write back. Blocking loaders return arrays and free
 * the cursor and query before returning. Flowable loaders hand a Callable to RxRoom, which reruns
 * it when the observed table changes and keeps the bound query until the Callable is finalized.
 */
package app.cleaner.core;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no mutable state of its own beyond the database handle and the statements created in the
 * constructor, so one instance serves every call.
 */
public final class RedPacketDao_Impl implements RedPacketDao {
  /**
   * Database handle given to every adapter and used by each method for transactions, queries and
   * change tracking.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter whose bind fills four placeholders in the fixed order id, fromPlatform,
   * fromUser, dateTime, so the insert SQL must list its columns in that same order.
   */
  private final EntityInsertionAdapter<RedPacket> __insertionAdapterOfRedPacket;

  /**
   * Delete adapter that binds only the id, so the other fields of the passed RedPacket make no
   * difference to the statement it runs.
   */
  private final EntityDeletionOrUpdateAdapter<RedPacket> __deletionAdapterOfRedPacket;

  /**
   * Update adapter that binds all four columns and then the id again as a fifth argument, so the
   * values written and the id used come from the same object.
   */
  private final EntityDeletionOrUpdateAdapter<RedPacket> __updateAdapterOfRedPacket;

  /**
   * Statement for deleteAll; each acquire must be paired with a release so the compiled statement
   * can be reused across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RedPacketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Room compiles the text from createQuery once and reuses that statement for later inserts
    // through this adapter.
    this.__insertionAdapterOfRedPacket = new EntityInsertionAdapter<RedPacket>(__db) {
      @Override
      public String createQuery() {
        return AppCipher.decrypt("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RedPacket value) {
        // Index 1 is the id. Nullable String columns bind SQL NULL explicitly because bindString
        // rejects a null value.
        stmt.bindLong(1, value.id);
        if (value.fromPlatform == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.fromPlatform);
        }
        if (value.fromUser == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fromUser);
        }
        // dateTime is a primitive long, so it is bound directly with no null branch.
        stmt.bindLong(4, value.dateTime);
      }
    };
    this.__deletionAdapterOfRedPacket = new EntityDeletionOrUpdateAdapter<RedPacket>(__db) {
      @Override
      public String createQuery() {
        return AppCipher.decrypt("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RedPacket value) {
        // Only the key is bound; deleting a RedPacket with id 7 binds 7 and nothing else.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfRedPacket = new EntityDeletionOrUpdateAdapter<RedPacket>(__db) {
      @Override
      public String createQuery() {
        return AppCipher.decrypt("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RedPacket value) {
        stmt.bindLong(1, value.id);
        if (value.fromPlatform == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.fromPlatform);
        }
        if (value.fromUser == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fromUser);
        }
        stmt.bindLong(4, value.dateTime);
        // The id is bound twice, at 1 as a column value and at 5 as the last argument; for a
        // RedPacket with id 12 both placeholders receive 12.
        stmt.bindLong(5, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        AppCipher.decrypt("");return AppCipher.decrypt("");
      }
    };
  }

  /**
   * Room asks for the type converter classes this DAO needs; the list is empty because every field
   * is bound as a plain long or string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Throws if called from inside a suspending transaction, since this method blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in finally after it ends, so the
    // statement returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method discards.
      _stmt.executeUpdateDelete();
      // Reached only when the statement did not throw; without this call endTransaction rolls the
      // work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteRedPacket(final RedPacket redPacket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object's id and runs the delete once; the affected-row count it returns
      // is not passed on.
      __deletionAdapterOfRedPacket.handle(redPacket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRedPackets(final RedPacket... redPackets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items are deleted in one transaction, so if one fails, none of the earlier deletions
      // in this call persist; an empty array runs no statement.
      __deletionAdapterOfRedPacket.handleMultiple(redPackets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<Integer> getRedPacketCount() {
    AppCipher.decrypt("");
    final String _sql = AppCipher.decrypt("");
    // No arguments are bound; this query is acquired once here and reused by every rerun of
    // call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not run inside a transaction; the String array names the tables
    // RxRoom watches for invalidation.
    return RxRoom.createFlowable(__db, false, new String[]{AppCipher.decrypt("")},
        new Callable<Integer>() {
          @Override
          public void finalize() {
            // The pooled query is released only when the Callable is garbage-collected, since the
            // Flowable may run call() again at any time before that.
            _statement.release();
          }

          @Override
          public Integer call() throws Exception {
            // false skips copying the cursor into memory, and null means the query has no
            // cancellation signal.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              // When the result has no row or the value is NULL, call returns null, and RxRoom
              // turns a null result into no emission for that run.
              if(_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(0);
                }
                return _tmp;
              } else {
                return null;
              }
            } finally {
              _cursor.close();
            }
          }
        });
  }

  @Override
  public void insertRedPacket(final RedPacket redPacket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert runs the adapter's compiled statement once with the four bound values; if it
      // throws, endTransaction rolls the insert back.
      __insertionAdapterOfRedPacket.insert(redPacket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRedPackets(final RedPacket... redPackets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is inserted with the same compiled statement inside one transaction, so a
      // failure part-way keeps none of this call's rows.
      __insertionAdapterOfRedPacket.insert(redPackets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RedPacket[] loadAllRedPackets() {
    AppCipher.decrypt("");
    final String _sql = AppCipher.decrypt("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query rather than per row;
      // getColumnIndexOrThrow throws IllegalArgumentException if a name is absent from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, AppCipher.decrypt(""));
      final int _cursorIndexOfFromPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, AppCipher.decrypt(""));
      final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, AppCipher.decrypt(""));
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, AppCipher.decrypt(""));
      // The array is sized from getCount before reading and filled by _index in cursor order, so
      // an empty result gives a zero-length array rather than null.
      final RedPacket[] _result = new RedPacket[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final RedPacket _item;
        _item = new RedPacket();
        // id is read as an int although the adapters bind it with bindLong.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Nullable text columns are checked with isNull first, so a NULL value becomes a null
        // field.
        if (_cursor.isNull(_cursorIndexOfFromPlatform)) {
          _item.fromPlatform = null;
        } else {
          _item.fromPlatform = _cursor.getString(_cursorIndexOfFromPlatform);
        }
        if (_cursor.isNull(_cursorIndexOfFromUser)) {
          _item.fromUser = null;
        } else {
          _item.fromUser = _cursor.getString(_cursorIndexOfFromUser);
        }
        // dateTime is read as a long to match the primitive long bound by the adapters.
        _item.dateTime = _cursor.getLong(_cursorIndexOfDateTime);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to Room's pool only after the cursor is closed, both in finally, so
      // they are freed even when mapping a row throws.
      _statement.release();
    }
  }

  @Override
  public RedPacket[] loadAllRedPacketsBy(final int fromUser, final int fromPlatform) {
    AppCipher.decrypt("");
    final String _sql = AppCipher.decrypt("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments are bound by position, fromUser to 1 and fromPlatform to 2; a call with fromUser 3
    // and fromPlatform 1 binds 3 then 1, so the SQL's placeholders must appear in that order.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromUser);
    _argIndex = 2;
    _statement.bindLong(_argIndex, fromPlatform);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, AppCipher.decrypt(""));
      final int _cursorIndexOfFromPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, AppCipher.decrypt(""));
      final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, AppCipher.decrypt(""));
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, AppCipher.decrypt(""));
      final RedPacket[] _result = new RedPacket[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final RedPacket _item;
        _item = new RedPacket();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfFromPlatform)) {
          _item.fromPlatform = null;
        } else {
          _item.fromPlatform = _cursor.getString(_cursorIndexOfFromPlatform);
        }
        if (_cursor.isNull(_cursorIndexOfFromUser)) {
          _item.fromUser = null;
        } else {
          _item.fromUser = _cursor.getString(_cursorIndexOfFromUser);
        }
        _item.dateTime = _cursor.getLong(_cursorIndexOfDateTime);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RedPacket[] loadAllRedPacketsByFromUser(final String fromUser) {
    AppCipher.decrypt("");
    final String _sql = AppCipher.decrypt("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null fromUser is bound as SQL NULL rather than passed to bindString, which rejects null.
    if (fromUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromUser);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, AppCipher.decrypt(""));
      final int _cursorIndexOfFromPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, AppCipher.decrypt(""));
      final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, AppCipher.decrypt(""));
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, AppCipher.decrypt(""));
      final RedPacket[] _result = new RedPacket[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final RedPacket _item;
        _item = new RedPacket();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfFromPlatform)) {
          _item.fromPlatform = null;
        } else {
          _item.fromPlatform = _cursor.getString(_cursorIndexOfFromPlatform);
        }
        if (_cursor.isNull(_cursorIndexOfFromUser)) {
          _item.fromUser = null;
        } else {
          _item.fromUser = _cursor.getString(_cursorIndexOfFromUser);
        }
        _item.dateTime = _cursor.getLong(_cursorIndexOfDateTime);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<RedPacket>> loadRedPackets() {
    AppCipher.decrypt("");
    final String _sql = AppCipher.decrypt("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{AppCipher.decrypt("")},
        new Callable<List<RedPacket>>() {
          @Override
          public void finalize() {
            _statement.release();
          }

          @Override
          public List<RedPacket> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, AppCipher.decrypt(""));
              final int _cursorIndexOfFromPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, AppCipher.decrypt(""));
              final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, AppCipher.decrypt(""));
              final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, AppCipher.decrypt(""));
              // Presized to the row count; an empty result emits an empty list rather than null,
              // so every run produces an emission.
              final List<RedPacket> _result = new ArrayList<RedPacket>(_cursor.getCount());
              while(_cursor.moveToNext()) {
                final RedPacket _item;
                _item = new RedPacket();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfFromPlatform)) {
                  _item.fromPlatform = null;
                } else {
                  _item.fromPlatform = _cursor.getString(_cursorIndexOfFromPlatform);
                }
                if (_cursor.isNull(_cursorIndexOfFromUser)) {
                  _item.fromUser = null;
                } else {
                  _item.fromUser = _cursor.getString(_cursorIndexOfFromUser);
                }
                _item.dateTime = _cursor.getLong(_cursorIndexOfDateTime);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }
        });
  }

  @Override
  public Flowable<List<RedPacket>> loadRedPacketsBy(final int fromUser, final int fromPlatform) {
    AppCipher.decrypt("");
    final String _sql = AppCipher.decrypt("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound once before createFlowable, so every rerun of call() uses the values
    // given in this call.
    _statement.bindLong(_argIndex, fromUser);
    _argIndex = 2;
    _statement.bindLong(_argIndex, fromPlatform);
    return RxRoom.createFlowable(__db, false, new String[]{AppCipher.decrypt("")},
        new Callable<List<RedPacket>>() {
          @Override
          public void finalize() {
            _statement.release();
          }

          @Override
          public List<RedPacket> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, AppCipher.decrypt(""));
              final int _cursorIndexOfFromPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, AppCipher.decrypt(""));
              final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, AppCipher.decrypt(""));
              final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, AppCipher.decrypt(""));
              final List<RedPacket> _result = new ArrayList<RedPacket>(_cursor.getCount());
              while(_cursor.moveToNext()) {
                final RedPacket _item;
                _item = new RedPacket();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfFromPlatform)) {
                  _item.fromPlatform = null;
                } else {
                  _item.fromPlatform = _cursor.getString(_cursorIndexOfFromPlatform);
                }
                if (_cursor.isNull(_cursorIndexOfFromUser)) {
                  _item.fromUser = null;
                } else {
                  _item.fromUser = _cursor.getString(_cursorIndexOfFromUser);
                }
                _item.dateTime = _cursor.getLong(_cursorIndexOfDateTime);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }
        });
  }

  @Override
  public Flowable<List<RedPacket>> loadRedPacketsByFromUser(final String fromUser) {
    AppCipher.decrypt("");
    final String _sql = AppCipher.decrypt("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null fromUser is bound as SQL NULL because bindString rejects null.
    if (fromUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromUser);
    }
    return RxRoom.createFlowable(__db, false, new String[]{AppCipher.decrypt("")},
        new Callable<List<RedPacket>>() {
          @Override
          public void finalize() {
            _statement.release();
          }

          @Override
          public List<RedPacket> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, AppCipher.decrypt(""));
              final int _cursorIndexOfFromPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, AppCipher.decrypt(""));
              final int _cursorIndexOfFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, AppCipher.decrypt(""));
              final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, AppCipher.decrypt(""));
              final List<RedPacket> _result = new ArrayList<RedPacket>(_cursor.getCount());
              while(_cursor.moveToNext()) {
                final RedPacket _item;
                _item = new RedPacket();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfFromPlatform)) {
                  _item.fromPlatform = null;
                } else {
                  _item.fromPlatform = _cursor.getString(_cursorIndexOfFromPlatform);
                }
                if (_cursor.isNull(_cursorIndexOfFromUser)) {
                  _item.fromUser = null;
                } else {
                  _item.fromUser = _cursor.getString(_cursorIndexOfFromUser);
                }
                _item.dateTime = _cursor.getLong(_cursorIndexOfDateTime);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }
        });
  }

  @Override
  public int updateRedPacket(final RedPacket redPacket) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfRedPacket.handle(redPacket);
      __db.setTransactionSuccessful();
      // The return sits inside try, so finally still ends the transaction, and the count is
      // returned only after the transaction is marked successful.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateRedPackets(final RedPacket... redPackets) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple adds up the per-item row counts; for three objects of which two change a
      // row, the result is 2.
      _total += __updateAdapterOfRedPacket.handleMultiple(redPackets);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  public void spin80() {
    for (int i = 0; i < 80; i += 1) {
    }
  }

  public void spin84() {
    for (int i = 0; i < 84; i += 1) {
    }
  }

  public void spin71() {
    for (int i = 0; i < 71; i += 1) {
    }
  }

  public void spin37() {
    for (int i = 0; i < 37; i += 1) {
    }
  }

  public void spin40() {
    for (int i = 0; i < 40; i += 1) {
    }
  }

  public void spinAndPad() {
    spin40();
    for (int i = 0; i < 35; i += 1) {
    }
  }
}
