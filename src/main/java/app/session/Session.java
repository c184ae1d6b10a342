package app.session;

/**
 * The session a store (app.store.Store) belongs to; the store interfaces name the type only.
 */
public interface Session {
}
