/*
 * Room database implementation for a one-table schema. It builds the SQLite open helper, whose
 * delegate creates, drops, opens and validates that table. It also creates the invalidation
 * tracker, clears the table on demand and lazily hands out a single NewsDao. Room calls
 * createOpenHelper and createInvalidationTracker while it initialises the database. The open
 * callback then sets mDatabase and starts invalidation tracking before any registered callbacks
 * run. All SQL text and table names come from StringDecoder.decode at the point of use.
 */
package app.main;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import text.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NewsDatabase_Impl extends NewsDatabase {
  private volatile NewsDao _newsDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 is passed to the delegate. The two strings after the delegate are the
    // identity hash and the legacy hash that RoomOpenHelper compares with those stored in the
    // database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs when RoomOpenHelper creates the database from scratch; the three statements execute
        // in the order listed.
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // After the drop, each registered callback is told of the destructive migration.
        // mCallbacks may be null when none were registered, which is why it is checked first.
        _db.execSQL(StringDecoder.decode(""));
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned and invalidation tracking is initialised before the callback loop.
        // A callback that works through this database therefore finds it already set up.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room removes its FTS sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected table has six columns: one not-null column at primary-key position 1, one
        // other not-null column and four nullable ones. No foreign keys or indices are expected.
        final HashMap<String, TableInfo.Column> _columnsPushNews = new HashMap<String, TableInfo.Column>(6);
        _columnsPushNews.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushNews.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushNews.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushNews.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushNews.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushNews.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPushNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPushNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPushNews = new TableInfo(StringDecoder.decode(""), _columnsPushNews, _foreignKeysPushNews, _indicesPushNews);
        // Reads the table as it actually exists in the opened file. Any difference from the
        // expected TableInfo in columns, keys or indices fails validation.
        final TableInfo _existingPushNews = TableInfo.read(_db, StringDecoder.decode(""));
        if (! _infoPushNews.equals(_existingPushNews)) {
          // The failure message joins, in this order, decoded text, the expected TableInfo, more
          // decoded text and the found TableInfo.
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                  + _infoPushNews + StringDecoder.decode("") + _existingPushNews);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode(""), StringDecoder.decode(""));
    // The helper is configured with the app context, the configured database name and the
    // RoomOpenHelper callback above. The factory held in the configuration then builds the actual
    // helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty. The decoded string passed
    // last names the table whose changes are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(""));
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete below runs synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete is committed only if setTransactionSuccessful is reached. If an exception is
      // thrown first, endTransaction rolls it back.
      super.beginTransaction();
      _db.execSQL(StringDecoder.decode(""));
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Sits in the finally block, so this query runs even when the delete failed. Its cursor is
      // closed at once without being read.
      _db.query(StringDecoder.decode("")).close();
      // This statement is skipped while an enclosing transaction is still open, for example when
      // clearAllTables was itself called inside another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode(""));
      }
    }
  }

  @Override
  public NewsDao newsDao() {
    // Double-checked lazy creation. The volatile read avoids locking once the DAO exists, and the
    // second check under the lock stops two threads from each building a NewsDaoImpl.
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDaoImpl(this);
        }
        return _newsDao;
      }
    }
  }

  public void spinLong() {
    for (int i = 0; i < 72; i++) {
    }
  }

  public void spinShort() {
    for (int i = 0; i < 18; i++) {
    }
  }

  public void spinModerate() {
    for (int i = 0; i < 29; i++) {
    }
  }

  public void spinExtended() {
    for (int i = 0; i < 75; i++) {
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the converter classes NewsDaoImpl declares, so Room can match them to the
    // converters supplied when the database was built.
    _typeConvertersMap.put(NewsDao.class, NewsDaoImpl.typeConverters());
    return _typeConvertersMap;
  }
}
