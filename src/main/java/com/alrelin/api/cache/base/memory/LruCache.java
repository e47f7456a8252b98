package com.alrelin.api.cache.base.memory;

/**
 * Memory cache that keeps the most recently used entries up to maxSize, measured by sizeOf (one
 * per entry unless overridden). The work is done by the framework's LruCache.
 */
public class LruCache<K, V> extends android.util.LruCache<K, V> {

    public LruCache(int maxSize) {
        super(maxSize);
    }
}
