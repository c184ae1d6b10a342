package sqlite;

/**
 * Stand-in: the statement type the DAO's {@code bind} methods take under the renamed package
 * (androidx.sqlite's {@code SupportSQLiteStatement}); the statement itself is {@link z1.e_2}.
 */
public interface SupportSQLiteStatement {
}
