package app.store;

import app.data.StoreKey;
import app.data.StoreValue;

/**
 * 解析器
 */
public interface Resolver {
    /**
     * 解析方法
     *
     * @param key 指定的键
     * @return 解析结果
     */
    StoreValue resolve(StoreKey key);
}
