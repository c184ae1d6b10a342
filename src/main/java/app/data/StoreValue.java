package app.data;

/**
 * A value kept in a store (app.store); the store interfaces name the type only.
 */
public interface StoreValue {
}
