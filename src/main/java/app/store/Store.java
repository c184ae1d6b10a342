package app.store;

import java.util.HashMap;

import app.data.StoreKey;
import app.data.StoreValue;
import app.session.Session;

/**
 * Store 存储器
 *
 */
public interface Store {
    /**
     * Values are keyed by StoreKey, and the store itself also has a key and a session.
     */
    Session getSession();

    /**
     * 获取 StoreKey
     *
     * @return StoreKey
     */
    StoreKey getKey();

    StoreValue getValue(StoreKey key);

    void putValue(StoreKey key, StoreValue value);

    void removeValue(StoreKey key);

    /**
     * Is this store empty?
     *
     * @return Is empty?
     */
    boolean isEmpty();

    HashMap<StoreKey, StoreValue> getEntries();
}
