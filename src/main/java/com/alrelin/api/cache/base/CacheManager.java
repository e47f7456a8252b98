/*
 * Declares a key-value cache contract: store, look up, test, remove and clear entries.
 */
package com.alrelin.api.cache.base;

public interface CacheManager<K, V> {
    void put(K key, V value);

    V get(K key);

    boolean containsKey(K key);

    void remove(K key);

    void clean();
}
