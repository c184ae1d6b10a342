/*
 * Reads and writes NotesDbInfo rows in notes_table through the database given to the constructor.
 * The constructor builds three statement adapters once; they hold the insert, delete and update
 * SQL and bind a note's fields to the placeholders. Each write method runs its adapter inside its
 * own transaction. The two reads run SELECTs through pooled query objects and copy each row,
 * column by column, into a new NotesDbInfo. They close the cursor and release the query even when
 * mapping fails.
 */
package com.ralterix.bc.bean;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotesInfoDao_Impl implements NotesInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotesDbInfo> __insertionAdapterOfNotesDbInfo;

  private final EntityDeletionOrUpdateAdapter<NotesDbInfo> __deletionAdapterOfNotesDbInfo;

  private final EntityDeletionOrUpdateAdapter<NotesDbInfo> __updateAdapterOfNotesDbInfo;

  public NotesInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotesDbInfo = new EntityInsertionAdapter<NotesDbInfo>(__db) {
      @Override
      public String createQuery() {
        // uid is always bound explicitly, so a note whose uid was never set is stored under key 0,
        // and a second such note conflicts. OR ABORT makes any duplicate uid throw, and the
        // caller's transaction then rolls back.
        return "INSERT OR ABORT INTO `notes_table` (`uid`,`notes_title`,`notes_content`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotesDbInfo value) {
        stmt.bindLong(1, value.getUid());
        if (value.getNotesTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotesTitle());
        }
        if (value.getNotesContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNotesContent());
        }
      }
    };
    this.__deletionAdapterOfNotesDbInfo = new EntityDeletionOrUpdateAdapter<NotesDbInfo>(__db) {
      @Override
      public String createQuery() {
        // Matches on uid only and ignores title and content. A note whose uid has no row deletes
        // nothing and raises no error.
        return "DELETE FROM `notes_table` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotesDbInfo value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfNotesDbInfo = new EntityDeletionOrUpdateAdapter<NotesDbInfo>(__db) {
      @Override
      public String createQuery() {
        // uid is bound twice from the same getter: slot 1 holds the new value and slot 4 the WHERE
        // value, so the key never changes. A note with uid 7 runs SET uid = 7 … WHERE uid = 7, and
        // if there is no row 7, nothing is updated.
        return "UPDATE OR ABORT `notes_table` SET `uid` = ?,`notes_title` = ?,`notes_content` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotesDbInfo value) {
        stmt.bindLong(1, value.getUid());
        if (value.getNotesTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotesTitle());
        }
        if (value.getNotesContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNotesContent());
        }
        stmt.bindLong(4, value.getUid());
      }
    };
  }

  @Override
  public void insertNotes(NotesDbInfo note) {
    // Rejects calls made inside a suspending transaction. The finally block always ends the
    // transaction, which rolls the insert back if it threw before setTransactionSuccessful.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotesDbInfo.insert(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotes(NotesDbInfo note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNotesDbInfo.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNotes(NotesDbInfo note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNotesDbInfo.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NotesDbInfo> getAll() {
    final String _sql = "SELECT * FROM notes_table";
    // Zero placeholders. The query object comes from a shared pool and must be released, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop. A missing column throws
      // instead of yielding -1.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNotesTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "notes_title");
      final int _cursorIndexOfNotesContent = CursorUtil.getColumnIndexOrThrow(_cursor, "notes_content");
      // Sized to the row count. An empty table gives an empty list, never null.
      final List<NotesDbInfo> _result = new ArrayList<NotesDbInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotesDbInfo _item;
        _item = new NotesDbInfo();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpNotesTitle;
        _tmpNotesTitle = _cursor.getString(_cursorIndexOfNotesTitle);
        _item.setNotesTitle(_tmpNotesTitle);
        final String _tmpNotesContent;
        _tmpNotesContent = _cursor.getString(_cursorIndexOfNotesContent);
        _item.setNotesContent(_tmpNotesContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NotesDbInfo getInfoForKey(long uid) {
    final String _sql = "SELECT * FROM notes_table WHERE uid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite placeholder indices start at 1, so the single uid argument goes in slot 1.
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNotesTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "notes_title");
      final int _cursorIndexOfNotesContent = CursorUtil.getColumnIndexOrThrow(_cursor, "notes_content");
      final NotesDbInfo _result;
      // uid is the primary key, so at most one row can match. No match returns null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        _result = new NotesDbInfo();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpNotesTitle;
        _tmpNotesTitle = _cursor.getString(_cursorIndexOfNotesTitle);
        _result.setNotesTitle(_tmpNotesTitle);
        final String _tmpNotesContent;
        _tmpNotesContent = _cursor.getString(_cursorIndexOfNotesContent);
        _result.setNotesContent(_tmpNotesContent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
