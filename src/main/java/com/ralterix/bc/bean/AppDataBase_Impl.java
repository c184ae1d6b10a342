/*
 * Concrete database for one table, notes_table, which has an integer primary key uid and two
 * non-null text columns. createOpenHelper passes a delegate to the SQLite open helper. The
 * delegate's createAllTables builds the schema and stores its identity hash, onOpen keeps the live
 * connection and starts change tracking, and onValidateSchema compares the expected layout with
 * the one read from disk. clearAllTables empties the table and compacts the file. getNotesInfo
 * hands out one shared DAO, created on first use.
 */
package com.ralterix.bc.bean;

import android.content.Context;
import android.database.Cursor;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;


import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  private volatile NotesInfoDao _notesInfoDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(
      DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The first hash passed after the delegate must equal
    // the value written into room_master_table below, because the helper compares the stored hash
    // with it on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notes_table` (`uid` INTEGER NOT NULL, `notes_title` TEXT NOT NULL, `notes_content` TEXT NOT NULL, PRIMARY KEY(`uid`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Writing to a fixed id with INSERT OR REPLACE keeps a single row, so running creation
            // again overwrites the hash rather than adding a second row.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '442c5744ee0979650aeda4487ec610fa')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `notes_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first, so the database object holds it before the invalidation
        // tracker is set up on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drop the FTS content sync triggers before migrating
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsNotesTable = new HashMap<String, TableInfo.Column>(3);
        // The third argument true marks the column NOT NULL. The fourth gives its primary-key
        // position: 1 for uid, 0 for the two non-key columns.
        _columnsNotesTable.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsNotesTable.put("notes_title", new TableInfo.Column("notes_title", "TEXT", true, 0, null, 1));
        _columnsNotesTable.put("notes_content", new TableInfo.Column("notes_content", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotesTable = new TableInfo("notes_table", _columnsNotesTable, _foreignKeysNotesTable, _indicesNotesTable);

        // Read the schema the table currently has in the database
        final TableInfo _existingNotesTable = TableInfo.read(_db, "notes_table");
        // TableInfo equality covers columns, foreign keys and indices. Any difference, such as a
        // missing column or a changed type, gives a failed result whose message prints both
        // layouts.
        if (!_infoNotesTable.equals(_existingNotesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "notes_table(com.ralterix.bc.bean.NotesDbInfo).\n"
                  + " Expected:\n" + _infoNotesTable + "\n"
                  + " Found:\n" + _existingNotesTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "442c5744ee0979650aeda4487ec610fa", "685484577b29b1551ee365dbe9c12ad3");
    final Context context = configuration.context;
    final String name = configuration.name;
    // A null context is rejected here, after the callback is built but before any database is
    // created.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only notes_table is observed. The empty maps mean there are no shadow tables or views to map
    // onto it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notes_table");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the delete, the checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notes_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint runs after endTransaction, so the deletions reach the main file. VACUUM
      // then rebuilds the file, but it is skipped while a caller's outer transaction is still
      // open, because SQLite does not allow VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NotesInfoDao getNotesInfo() {
    // Double-checked locking: the volatile field lets the unlocked read see only a fully built
    // DAO, and the locked recheck ensures at most one NotesInfoDao_Impl per database.
    if (_notesInfoDao != null) {
      return _notesInfoDao;
    } else {
      synchronized(this) {
        if(_notesInfoDao == null) {
          _notesInfoDao = new NotesInfoDao_Impl(this);
        }
        return _notesInfoDao;
      }
    }
  }
}
