package com.ralterix.bc.bean;

import android.content.Context;
import android.database.Cursor;

import androidx.activity.result.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import framework.FrameworkSQLiteDatabase;
import framework.FrameworkSQLiteOpenHelper;
import framework.FrameworkSQLiteOpenHelperFactory;

import room.DatabaseConfiguration;
import room.InvalidationTracker;
import room.RoomDatabase;
import room.RoomOpenHelper;

import sqlite.SupportSQLiteDatabase;
import sqlite.SupportSQLiteOpenHelper;

import util.TableInfo;

/**
 * Backs AppDataBase with one table, notes_table, whose schema is created, validated and cleared
 * here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // volatile so the double-checked lazy init in getNotesInfo hands other threads a fully built
  // DAO.
  private volatile NotesInfoDao _notesInfoDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(
      DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // uid is the primary key. Title and content are NOT NULL, so a null bound to either aborts
      // the write. The CREATE TABLE here must match the expected TableInfo in onValidateSchema.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        ((FrameworkSQLiteDatabase) _db).g.execSQL("CREATE TABLE IF NOT EXISTS `notes_table` (`uid` INTEGER NOT NULL, `notes_title` TEXT NOT NULL, `notes_content` TEXT NOT NULL, PRIMARY KEY(`uid`))");
        FrameworkSQLiteDatabase sqliteDb = (FrameworkSQLiteDatabase) _db;
            sqliteDb.g.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This hash must stay identical to the first hash string passed with the delegate
            // below. The fixed id 42 keeps a single row, which is replaced rather than duplicated.
            sqliteDb.g.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '442c5744ee0979650aeda4487ec610fa')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        ((FrameworkSQLiteDatabase) _db).g.execSQL("DROP TABLE IF EXISTS `notes_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull((RoomDatabase.Callback) mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull((RoomDatabase.Callback) mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull((RoomDatabase.Callback) mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drop the FTS content sync triggers before migrating
        final ArrayList<String> _triggers = new ArrayList<String>();
        // Trigger names are collected first and the cursor is closed before any DROP, so
        // sqlite_master is not changed while it is still being read.
        final FrameworkSQLiteDatabase sqliteDb = (FrameworkSQLiteDatabase) _db;
        final Cursor _cursor = sqliteDb.d("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _trigger : _triggers) {
          // Only triggers with this prefix are dropped; any other trigger survives the migration.
          if (_trigger.startsWith("room_fts_content_sync_")) {
            sqliteDb.g.execSQL(d_2.e("DROP TRIGGER IF EXISTS ", _trigger));
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // Expected schema: uid has primary-key position 1 and the other columns 0. All three are
        // NOT NULL with no default. Editing this without the CREATE TABLE above makes every open
        // fail validation.
        final HashMap<String, TableInfo.Column> _columnsNotesTable = new HashMap<String, TableInfo.Column>(3);
        _columnsNotesTable.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsNotesTable.put("notes_title", new TableInfo.Column("notes_title", "TEXT", true, 0, null, 1));
        _columnsNotesTable.put("notes_content", new TableInfo.Column("notes_content", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotesTable = new TableInfo("notes_table", _columnsNotesTable, _foreignKeysNotesTable, _indicesNotesTable);
        final FrameworkSQLiteDatabase sqliteDb = (FrameworkSQLiteDatabase) _db;

        // Read the schema the table currently has in the database
        final Cursor _columnsCursor = sqliteDb.d("PRAGMA table_info(`notes_table`)");
        final HashMap<String, TableInfo.Column> _existingColumns = new HashMap<String, TableInfo.Column>();
        try {
          // A missing table gives no rows, so the map stays empty and the comparison below fails.
          if (_columnsCursor.getColumnCount() > 0) {
            final int _nameIndex = _columnsCursor.getColumnIndex("name");
            final int _typeIndex = _columnsCursor.getColumnIndex("type");
            final int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
            final int _pkIndex = _columnsCursor.getColumnIndex("pk");
            final int _defaultValueIndex = _columnsCursor.getColumnIndex("dflt_value");
            while (_columnsCursor.moveToNext()) {
              final String _name = _columnsCursor.getString(_nameIndex);
              final String _type = _columnsCursor.getString(_typeIndex);
              final boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
              // SQLite reports a column's 1-based position within the primary key, or 0 for
              // columns outside it.
              final int _primaryKeyPosition = _columnsCursor.getInt(_pkIndex);
              final String _defaultValue = _columnsCursor.getString(_defaultValueIndex);
              _existingColumns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnsCursor.close();
        }

        final HashSet<TableInfo.ForeignKey> _existingForeignKeys = new HashSet<TableInfo.ForeignKey>();
        final Cursor _foreignKeysCursor = sqliteDb.d("PRAGMA foreign_key_list(`notes_table`)");
        try {
          final int _idIndex = _foreignKeysCursor.getColumnIndex("id");
          final int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
          final List<TableInfo.ForeignKeyWithSequence> _mappings = TableInfo.readForeignKeyFieldMappings(_foreignKeysCursor);
          final int _count = _foreignKeysCursor.getCount();
          for (int _i = 0; _i < _count; _i++) {
            _foreignKeysCursor.moveToPosition(_i);
            // A multi-column foreign key has one row per column, with seq 0, 1, and so on. Only
            // the seq-0 row creates the entry, and its column lists are gathered from all mappings
            // for the same key id.
            if (_foreignKeysCursor.getInt(_seqIndex) == 0) {
              final int _id = _foreignKeysCursor.getInt(_idIndex);
              final ArrayList<String> _fromColumns = new ArrayList<String>();
              final ArrayList<String> _toColumns = new ArrayList<String>();
              for (TableInfo.ForeignKeyWithSequence _mapping : _mappings) {
                if (_mapping.g == _id) {
                  _fromColumns.add(_mapping.i);
                  _toColumns.add(_mapping.j);
                }
              }
              _existingForeignKeys.add(new TableInfo.ForeignKey(_foreignKeysCursor.getString(_tableIndex),
                  _foreignKeysCursor.getString(_onDeleteIndex), _foreignKeysCursor.getString(_onUpdateIndex),
                  _fromColumns, _toColumns));
            }
          }
        } finally {
          _foreignKeysCursor.close();
        }

        // Stays null when the index list can't be read completely
        HashSet<TableInfo.Index> _existingIndices = null;
        final Cursor _indicesCursor = sqliteDb.d("PRAGMA index_list(`notes_table`)");
        try {
          final int _nameIndex = _indicesCursor.getColumnIndex("name");
          final int _originIndex = _indicesCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
          // If any of these three columns is absent, no index is read at all.
          if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
            final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>();
            while (true) {
              if (!_indicesCursor.moveToNext()) {
                _existingIndices = _indices;
                break;
              }
              // Only indices created by CREATE INDEX (origin "c") are compared. Those SQLite
              // builds for UNIQUE or PRIMARY KEY constraints are skipped, which matches the empty
              // expected index set.
              if (!"c".equals(_indicesCursor.getString(_originIndex))) {
                continue;
              }
              final TableInfo.Index _index = TableInfo.readIndex(sqliteDb, _indicesCursor.getString(_nameIndex),
                  _indicesCursor.getInt(_uniqueIndex) == 1);
              if (_index == null) {
                // A failed read abandons the whole set rather than keeping a partial one.
                break;
              }
              _indices.add(_index);
            }
          }
        } finally {
          _indicesCursor.close();
        }

        final TableInfo _existingNotesTable = new TableInfo("notes_table", _existingColumns, _existingForeignKeys, _existingIndices);
        // On mismatch, validation reports failure with both schemas printed, expected first.
        if (!_infoNotesTable.equals(_existingNotesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "notes_table(com.ralterix.bc.bean.NotesDbInfo).\n"
                  + " Expected:\n" + _infoNotesTable + "\n"
                  + " Found:\n" + _existingNotesTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "442c5744ee0979650aeda4487ec610fa", "685484577b29b1551ee365dbe9c12ad3");
    // A null context is rejected before any open helper is built.
    final Context context = configuration.b;
    final String name = configuration.c;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    Objects.requireNonNull((FrameworkSQLiteOpenHelperFactory) configuration.a);
    return new FrameworkSQLiteOpenHelper(context, name, _openCallback);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views; notes_table is the only table whose changes are
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notes_table");
  }

  @Override
  public void clearAllTables() {
    // Must be called off the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().b();
    try {
      // The delete is committed only if it completes; endTransaction in finally rolls it back
      // otherwise.
      super.beginTransaction();
      ((FrameworkSQLiteDatabase) _db).g.execSQL("DELETE FROM `notes_table`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM sit in finally, so they run even when the delete throws. VACUUM
      // comes after endTransaction because SQLite refuses it inside a transaction.
      super.endTransaction();
      final FrameworkSQLiteDatabase sqliteDb = (FrameworkSQLiteDatabase) _db;
      sqliteDb.d("PRAGMA wal_checkpoint(FULL)").close();
      if (!sqliteDb.c()) {
        sqliteDb.g.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NotesInfoDao getNotesInfo() {
    // Fast path without locking. The synchronized block rechecks, so at most one NotesInfoDao_Impl
    // is created per database.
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
