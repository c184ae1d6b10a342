package room;

import androidx.room.RoomDatabase;

import sqlite.SupportSQLiteStatement;

import z1.e_2;

/**
 * Stand-in: Room's {@code EntityInsertionAdapter} under the renamed package the DAO names; hands
 * on to it and gives the DAO's {@code bind} the statement as {@link e_2}.
 */
public abstract class EntityInsertionAdapter<T> extends androidx.room.EntityInsertionAdapter<T> {

    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, T entity) {
        bind(new e_2(statement), entity);
    }

    public abstract void bind(SupportSQLiteStatement statement, T entity);
}
