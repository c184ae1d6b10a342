package z1;

import sqlite.SupportSQLiteStatement;

/**
 * Stand-in: the framework SQLite statement under the shortened name the DAO casts to; {@link #g}
 * is the real statement the DAO binds its values on.
 */
public final class e_2 implements SupportSQLiteStatement {

    public final androidx.sqlite.db.SupportSQLiteStatement g;

    public e_2(androidx.sqlite.db.SupportSQLiteStatement statement) {
        this.g = statement;
    }
}
