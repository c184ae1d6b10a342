/*
 * Abstract Room database whose one member hands out the notes DAO.
 */
package com.ralterix.bc.bean;

import androidx.room.RoomDatabase;

public abstract class AppDataBase extends RoomDatabase {
    // 获取访问数据的 dao 文件
   public abstract NotesInfoDao getNotesInfo();
}
