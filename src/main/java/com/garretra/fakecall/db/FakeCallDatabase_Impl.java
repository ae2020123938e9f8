/*
 * Room's implementation of FakeCallDatabase. createOpenHelper supplies the callbacks that create,
 * drop, open and validate the CallInfo table; clearAllTables empties that table, and the
 * invalidation tracker watches it for changes. On open, onOpen stores the database handle and
 * starts the tracker before any registered callbacks run. The DAO is created once, on first
 * request, and then reused.
 */
package com.garretra.fakecall.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.calls.db.CallInfoDao;
import app.calls.db.CallInfoDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings(
    {
        "unchecked",
        "deprecation"
    })
public final class FakeCallDatabase_Impl extends FakeCallDatabase {
  // Marked volatile so that the unlocked read in callInfoDao sees a DAO fully published by another
  // thread.
  public volatile CallInfoDao _callInfoDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version, matching version = 1 on
    // FakeCallDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These columns must match those checked in onValidateSchema one by one, including type,
        // NOT NULL and the primary key, or opening fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CallInfo` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PhotoUri` TEXT, `AudioUri` TEXT, `ContactName` TEXT, `ContactNumber` TEXT, `ContactType` TEXT, `ContactLabel` TEXT, `SaveAsRealCall` INTEGER NOT NULL, `UserProximitySensor` INTEGER NOT NULL, `GoHomeAfterEndedCall` INTEGER NOT NULL, `CurrentTime` INTEGER NOT NULL, `TimeSchedule` INTEGER NOT NULL, `JobScheduleId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `folderType` INTEGER NOT NULL, `subject` TEXT, `message` TEXT, `deviceId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash is the first hash passed to RoomOpenHelper below; Room compares
        // the two on open to tell whether the schema has changed.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '71b170d043704438739acd8fd7a8259f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called on destructive migration, which the builder enables. After the drop, each
        // callback is told of it, and Room then recreates the table through createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `CallInfo`");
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
        // Stores the open handle on the RoomDatabase, then sets up change tracking on it before
        // any user callbacks run.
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
        // Clears any FTS sync triggers before a migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected CallInfo layout, with 18 columns and no foreign keys or indices, and
        // compares it with what the file actually holds.
        final HashMap<String, TableInfo.Column> _columnsCallInfo = new HashMap<String, TableInfo.Column>(18);
        // Id is the only primary-key column, at position 1; every other column has position 0.
        _columnsCallInfo.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallInfo.put("PhotoUri", new TableInfo.Column("PhotoUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallInfo.put("AudioUri", new TableInfo.Column("AudioUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallInfo.put("ContactName", new TableInfo.Column("ContactName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallInfo.put("ContactNumber", new TableInfo.Column("ContactNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallInfo.put("ContactType", new TableInfo.Column("ContactType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallInfo.put("ContactLabel", new TableInfo.Column("ContactLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The third argument is NOT NULL: true for each INTEGER column and false for each TEXT
        // column, matching the CREATE statement.
        _columnsCallInfo.put("SaveAsRealCall", new TableInfo.Column("SaveAsRealCall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallInfo.put("UserProximitySensor", new TableInfo.Column("UserProximitySensor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallInfo.put("GoHomeAfterEndedCall", new TableInfo.Column("GoHomeAfterEndedCall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallInfo.put("CurrentTime", new TableInfo.Column("CurrentTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallInfo.put("TimeSchedule", new TableInfo.Column("TimeSchedule", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallInfo.put("JobScheduleId", new TableInfo.Column("JobScheduleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallInfo.put("folderType", new TableInfo.Column("folderType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallInfo.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallInfo.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallInfo.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCallInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallInfo = new TableInfo("CallInfo", _columnsCallInfo, _foreignKeysCallInfo, _indicesCallInfo);
        final TableInfo _existingCallInfo = TableInfo.read(_db, "CallInfo");
        // On a mismatch, the message lists the expected and found layouts, and Room refuses to
        // open the database.
        if (! _infoCallInfo.equals(_existingCallInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "CallInfo(com.garretra.fakecall.db.CallInfo).\n"
                  + " Expected:\n" + _infoCallInfo + "\n"
                  + " Found:\n" + _existingCallInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "71b170d043704438739acd8fd7a8259f", "6234b94cecc27cd550ab79c42880a764");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder's configuration creates the actual SQLite helper, with the
    // callback above handling create, upgrade and open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs in a transaction that is committed only if it completes; otherwise
      // endTransaction in the finally block rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CallInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Folds the WAL back into the database file and, outside a transaction, reclaims the freed
      // pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the caller still holds one
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only CallInfo is tracked; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CallInfo");
  }

  @Override
  public CallInfoDao callInfoDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the locked
    // recheck keeps two threads from building two DAOs.
    if (_callInfoDao != null) {
      return _callInfoDao;
    } else {
      synchronized(this) {
        if(_callInfoDao == null) {
          _callInfoDao = new CallInfoDaoImpl(this);
        }
        return _callInfoDao;
      }
    }
  }
}
