package sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in: carries Room's statement to the notes DAO's {@code bind} methods; {@link #statement}
 * is the real statement the DAO binds its values on.
 */
public final class StatementHolder implements HeldStatement {

    public final SupportSQLiteStatement statement;

    public StatementHolder(SupportSQLiteStatement statement) {
        this.statement = statement;
    }
}
