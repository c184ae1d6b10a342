/*
 * Declares the Room reads and writes for the notes table, all working on NotesDbInfo rows.
 */
package com.ralterix.bc.bean;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * 笔记表 notes_table 的 dao; NotesInfoDao_Impl implements it. Room refuses these calls on the main
 * thread.
 */
@Dao
public interface NotesInfoDao {
    /**
     * Room's default conflict strategy aborts, so inserting a row whose key already exists throws.
     */
    @Insert
    void insertNotes(NotesDbInfo note);

    @Delete
    void deleteNotes(NotesDbInfo note);

    @Update
    void updateNotes(NotesDbInfo note);

    @Query("SELECT * FROM notes_table")
    List<NotesDbInfo> getAll();

    /**
     * Returns null when no row has that uid.
     */
    @Query("SELECT * FROM notes_table WHERE uid == :uid")
    NotesDbInfo getInfoForKey(long uid);
}
