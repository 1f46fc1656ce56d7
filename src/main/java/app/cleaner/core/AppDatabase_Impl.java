/*
 * Implements the Room database behind two DAOs. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates, drops, opens and validates a two-table schema at version 3, then hands that
 * callback to the configured SQLite helper factory. createInvalidationTracker watches two tables
 * so that observable DAO queries re-run after writes. redPacketDao and fileInfoDao each lazily
 * create one DAO instance over this database. clearAllTables empties the schema in one
 * transaction. The inherited mDatabase field is assigned only in onOpen, so it is set once the
 * helper first opens the database.
 */
package app.cleaner.core;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, created on the first call to redPacketDao. It is volatile so that a thread which
  // sees it non-null also sees the fully constructed object without taking the lock.
  private volatile RedPacketDao _redPacketDao;

  private volatile FileInfoDao _fileInfoDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room compares version 3 with the stored version to choose between create, migrate or
    // destructive recreate. The two trailing arguments are the identity hashes Room checks when
    // the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only on a new database. The six statements execute in this order, so each may rely
        // on objects created by the earlier ones.
        _db.execSQL(AppCipher.decrypt(""));
        _db.execSQL(AppCipher.decrypt(""));
        _db.execSQL(AppCipher.decrypt(""));
        _db.execSQL(AppCipher.decrypt(""));
        _db.execSQL(AppCipher.decrypt(""));
        _db.execSQL(AppCipher.decrypt(""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration. The two statements remove the schema first, and only
        // then is each registered callback notified.
        _db.execSQL(AppCipher.decrypt(""));
        _db.execSQL(AppCipher.decrypt(""));
        // mCallbacks is null when no callbacks were registered, so every loop over it is guarded
        // this way.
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
        // The database is stored and the tracker initialised before the callbacks run, so the
        // callbacks already see a usable database.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each expected table layout with what TableInfo.read finds on disk. The first
      // mismatch returns an invalid result carrying both descriptions, and Room then refuses to
      // open the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDownloads = new HashMap<String, TableInfo.Column>(4);
        // First table: column one is NOT NULL at primary-key position 1, the next two are
        // nullable, and the last is NOT NULL. None of them has a default value.
        _columnsDownloads.put(AppCipher.decrypt(""), new TableInfo.Column(AppCipher.decrypt(""), AppCipher.decrypt(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put(AppCipher.decrypt(""), new TableInfo.Column(AppCipher.decrypt(""), AppCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put(AppCipher.decrypt(""), new TableInfo.Column(AppCipher.decrypt(""), AppCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put(AppCipher.decrypt(""), new TableInfo.Column(AppCipher.decrypt(""), AppCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloads = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloads = new HashSet<TableInfo.Index>(1);
        // One non-unique, single-column index. Index sets must match exactly, so an index added or
        // dropped in the entity must be mirrored here.
        _indicesDownloads.add(new TableInfo.Index(AppCipher.decrypt(""), false, Arrays.asList(AppCipher.decrypt(""))));
        final TableInfo _infoDownloads = new TableInfo(AppCipher.decrypt(""), _columnsDownloads, _foreignKeysDownloads, _indicesDownloads);
        final TableInfo _existingDownloads = TableInfo.read(_db, AppCipher.decrypt(""));
        if (! _infoDownloads.equals(_existingDownloads)) {
          return new RoomOpenHelper.ValidationResult(false, AppCipher.decrypt("") + _infoDownloads + AppCipher.decrypt("") + _existingDownloads);
        }
        // Second table: eight columns. The first is a NOT NULL primary key, the next two are
        // nullable and the remaining five are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsItems = new HashMap<String, TableInfo.Column>(8);
        _columnsItems.put(AppCipher.decrypt(""), new TableInfo.Column(AppCipher.decrypt(""), AppCipher.decrypt(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put(AppCipher.decrypt(""), new TableInfo.Column(AppCipher.decrypt(""), AppCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put(AppCipher.decrypt(""), new TableInfo.Column(AppCipher.decrypt(""), AppCipher.decrypt(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put(AppCipher.decrypt(""), new TableInfo.Column(AppCipher.decrypt(""), AppCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put(AppCipher.decrypt(""), new TableInfo.Column(AppCipher.decrypt(""), AppCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put(AppCipher.decrypt(""), new TableInfo.Column(AppCipher.decrypt(""), AppCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put(AppCipher.decrypt(""), new TableInfo.Column(AppCipher.decrypt(""), AppCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItems.put(AppCipher.decrypt(""), new TableInfo.Column(AppCipher.decrypt(""), AppCipher.decrypt(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItems = new HashSet<TableInfo.Index>(1);
        _indicesItems.add(new TableInfo.Index(AppCipher.decrypt(""), false, Arrays.asList(AppCipher.decrypt(""))));
        final TableInfo _infoItems = new TableInfo(AppCipher.decrypt(""), _columnsItems, _foreignKeysItems, _indicesItems);
        final TableInfo _existingItems = TableInfo.read(_db, AppCipher.decrypt(""));
        if (! _infoItems.equals(_existingItems)) {
          return new RoomOpenHelper.ValidationResult(false, AppCipher.decrypt("") + _infoItems + AppCipher.decrypt("") + _existingItems);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, AppCipher.decrypt(""), AppCipher.decrypt(""));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite implementation backs the returned
    // helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, AppCipher.decrypt(""),AppCipher.decrypt(""));
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because deleting every row blocks.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletions commit together or not at all.
      super.beginTransaction();
      _db.execSQL(AppCipher.decrypt(""));
      _db.execSQL(AppCipher.decrypt(""));
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a statement throws, so the transaction is never left open. The query and
      // statement that follow run afterwards on the same connection.
      super.endTransaction();
      _db.query(AppCipher.decrypt("")).close();
      // Skipped while an enclosing transaction is still open, for example when clearAllTables was
      // called inside another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL(AppCipher.decrypt(""));
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the converters its implementation needs, so Room can check that
    // all of them were supplied.
    _typeConvertersMap.put(RedPacketDao.class, RedPacketDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FileInfoDao.class, FileInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public RedPacketDao redPacketDao() {
    // Double-checked locking: the unlocked read serves the common case, and the locked re-check
    // ensures two racing threads still end up sharing one instance.
    if (_redPacketDao != null) {
      return _redPacketDao;
    } else {
      synchronized(this) {
        if(_redPacketDao == null) {
          _redPacketDao = new RedPacketDao_Impl(this);
        }
        return _redPacketDao;
      }
    }
  }

  @Override
  public FileInfoDao fileInfoDao() {
    // Same lazy pattern as redPacketDao, guarded by the same monitor.
    if (_fileInfoDao != null) {
      return _fileInfoDao;
    } else {
      synchronized(this) {
        if(_fileInfoDao == null) {
          _fileInfoDao = new FileInfoDao_Impl(this);
        }
        return _fileInfoDao;
      }
    }
  }

  // The following methods only spin empty loops and have no effect.
  public void pause47() {
    for (int i = 0; i < 47; i++) {
    }
  }

  public void pause12() {
    for (int i = 0; i < 12; i++) {
    }
  }

  public void pause98() {
    for (int i = 0; i < 98; i++) {
    }
  }

  public void pause8() {
    for (int i = 0; i < 8; i++) {
    }
  }

  // Runs pause13, then a 73-step empty loop, then pause47, and touches no field.
  public void runWarmUp() {
    pause13();
    for (int i = 0; i < 73; i++) {
    }
    pause47();
  }

  public void pause13() {
    for (int i = 0; i < 13; i++) {
    }
  }

  public void pause76() {
    for (int i = 0; i < 76; i++) {
    }
  }

  public void pause29() {
    for (int i = 0; i < 29; i++) {
    }
  }

}
