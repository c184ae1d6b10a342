package app.data;

/**
 * The key under which a store (app.store) keeps a value; the store interfaces name the type only.
 */
public interface StoreKey {
}
