/*
 * Stores byte arrays as files on disk, one file per key. The constructor creates the root
 * directory plus sixteen sub directories, each named by a single hex character. getFilePath hashes
 * each key through urlToKey and puts the file in the sub directory matching the hash's first
 * character. Writes run in the background on ThreadPool while reads run on the caller's thread, so
 * a get or containsKey right after put may not find the file yet.
 */
package com.alrelin.api.cache.base.disk;

import com.alrelin.api.cache.base.CacheManager;
import com.alrelin.api.utils.ThreadPool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Disk cache
 */
public class DiskBaseCache implements CacheManager<String, byte[]> {
    protected UrlToKeyGenerator urlToKey = new UrlToKeyGenerator();
    private String mCacheDir;

    /**
     * @param filePath
     *              root directory of the cache; created together with its sub directories if missing
     */
    public DiskBaseCache(String filePath) {
        mCacheDir = filePath;
        mkdirCache(filePath);
    }

    private void mkdirCache(String filePath) {
        mkdir(filePath);
        // Only the sixteen characters of this string are used as bucket names, matching the
        // lowercase hex digits that the key generator produces.
        String random = "abcdef0123456789";
        for (int i = 0; i < 16; i++) {
            String str = random.charAt(i) + "";
            mkdir(filePath + File.separator + str + File.separator);
        }
    }

    /**
     * Returns true when the directory already exists or when mkdirs created it together with any
     * missing parents.
     */
    private boolean mkdir(String path) {
        boolean result = false;
        File dir = new File(path);
        if (!dir.exists()) {
            result = dir.mkdirs();
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public boolean containsKey(String key) {
        // Checks only that the hashed file exists; it neither reads nor checks its contents.
        return isExist(getFilePath(key));
    }

    @Override
    public byte[] get(String key) {
        byte[] result = null;
        String filePath = getFilePath(key);
        if (isExist(filePath)) {
            result = getBytesFromSD(filePath);
        }
        return result;
    }

    /**
     * Returns at once and the file is written later on a pool thread, so the caller cannot learn
     * whether the write succeeded.
     */
    @Override
    public void put(String key, final byte[] value) {
        final String filePath = getFilePath(key);
        ThreadPool.execute(new Runnable() {

            @Override
            public void run() {
                saveBytesToSD(filePath, value);
            }
        });

    }

    @Override
    public void remove(String key) {

    }

    @Override
    public void clean() {

    }

    protected String getFilePath(String key) {
        String result = urlToKey.generate(key);
        // Example: a generated name of 3a...f9.wj under root /cache gives /cache/3/3a...f9.wj; the
        // first character picks one of the sub directories that mkdirCache created.
        result = mCacheDir + File.separator + result.substring(0, 1).toLowerCase(Locale.getDefault())
                + File.separator + result;
        return result;
    }

    protected boolean isExist(String filePath) {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * Reads the whole file into one array sized from its length. Errors are printed, not thrown,
     * and a missing file or a failed allocation yields null.
     */
    protected byte[] getBytesFromSD(String filePath) {
        FileInputStream inputStream = null;
        byte[] bytes = null;
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                return null;
            }

            inputStream = new FileInputStream(file);
            bytes = new byte[(int) file.length()];
            inputStream.read(bytes);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally so it is released on both the success path and the
            // error paths; close failures are ignored.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    // do nothing
                }
            }
        }
        return bytes;
    }

    protected void saveBytesToSD(String filePath, byte[] value) {
        // A null value writes nothing. An existing file at the path is overwritten, and IO errors
        // are printed and the partly written file is removed.
        if (value != null) {
            FileOutputStream out = null;
            try {
                File file = new File(filePath);
                out = new FileOutputStream(file);
                out.write(value);
                out.flush();
            } catch (IOException e) {
                e.printStackTrace();
                new File(filePath).delete();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }
}
