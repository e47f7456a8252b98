/*
 * Disk cache variant whose put writes the file on the caller's thread before returning, instead of
 * through the thread pool, and whose getFilePath is public.
 */
package com.alrelin.api.cache.base.disk;

public class StaticDiskCache extends DiskBaseCache {
    public StaticDiskCache(String filePath) {
        super(filePath);
    }

    @Override
    public String getFilePath(String key) {
        return super.getFilePath(key);
    }

    @Override
    public void put(String key, byte[] value) {
        String filePath = getFilePath(key);
        saveBytesToSD(filePath, value);
    }

}
