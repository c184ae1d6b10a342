package room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import sqlite.HeldStatement;
import sqlite.StatementHolder;

/**
 * Stand-in: Room's {@link EntityInsertionAdapter} whose {@code bind} gets the statement in a
 * {@link StatementHolder}, as the notes DAO takes it; hands on to Room.
 */
public abstract class HeldStatementInsertionAdapter<T> extends EntityInsertionAdapter<T> {

    public HeldStatementInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        bind(new StatementHolder(statement), entity);
    }

    public abstract void bind(HeldStatement statement, T entity);
}
