package sqlite;

/**
 * Stand-in: the statement type the notes DAO's {@code bind} methods take in place of androidx.sqlite's
 * {@code SupportSQLiteStatement}; the statement comes as a {@link StatementHolder}, whose
 * {@code statement} the DAO binds its values on.
 */
public interface HeldStatement {
}
