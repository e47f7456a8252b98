/*
 * Key-value store that keeps each entry as a UTF-8 text file. The files live in
 * files/file-store/<uid>, so each user id gets its own directory. File names come from an
 * MD5-based name generator applied to the key. Primitives are written with String.valueOf and
 * parsed back on read, and objects go through Gson as JSON. Reads treat a missing or unreadable
 * file as absent and return the caller's default, or null for objects.
 */
package com.alrelin.base.common;

import android.content.Context;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.alrelin.base.PreConditions;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class StoreManager {

    private final Context context;
    private final Gson gson;
    private final File dir;
    private final long uid;
    private final Md5FileNameGenerator nameGenerator;
    private final Charset charset;

    public StoreManager(long uid, Context context, Gson gson) {
        this.uid = uid;
        this.context = context;
        this.gson = gson;
        this.nameGenerator = new Md5FileNameGenerator();

        // The parent directory is made first, because mkdir creates only one level and the uid
        // directory below needs it. The results of mkdir are not checked.
        File file = new File(context.getFilesDir(), "file-store");
        if (!file.exists()) {
            file.mkdir();
        }

        dir = new File(file, String.valueOf(uid));
        if (!dir.exists()) {
            dir.mkdir();
        }

        this.charset = Charset.forName("utf-8");
    }

    public boolean contain(String key) {
        PreConditions.requireNotNull(key);
        // Hashing the key gives every key a valid file name. The same key always maps to the same
        // file.
        String fileName = nameGenerator.generate(key);
        return new File(dir, fileName).exists();
    }

    public void remove(String key) {
        PreConditions.requireNotNull(key);
        String fileName = nameGenerator.generate(key);
        File file = new File(dir, fileName);
        file.delete();
    }

    public int getInt(String key, int defaultValue) {
        String value = readInternal(key);
        // A default covers only a missing entry. Text that is not an int, such as "5000000000"
        // saved by saveLong, makes Integer.valueOf throw NumberFormatException.
        return value != null ? Integer.valueOf(value) : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        String value = readInternal(key);
        return value != null ? Long.valueOf(value) : defaultValue;
    }

    public double getDouble(String key, double defaultValue) {
        String value = readInternal(key);
        return value != null ? Double.valueOf(value) : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        String value = readInternal(key);
        return value != null ? value : defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = readInternal(key);
        // Boolean.valueOf gives true only for "true" in any letter case, so any other stored text
        // reads as false.
        return value != null ? Boolean.valueOf(value) : defaultValue;
    }

    public <T> T getObject(String key, Class<T> classOfT) {
        String value = readInternal(key);
        if (value == null) {
            // An absent entry gives null, not a default. A stored value whose JSON does not fit
            // the class makes Gson throw.
            return null;
        }
        return gson.fromJson(value, classOfT);
    }

    public <T> T getObject(String key, Type typeOfT) {
        String value = readInternal(key);
        if (value == null) {
            return null;
        }
        return gson.fromJson(value, typeOfT);
    }

    public boolean saveInt(String key, int value) {
        PreConditions.requireNotNull(key);
        return saveInternal(key, String.valueOf(value));
    }

    public boolean saveLong(String key, long value) {
        PreConditions.requireNotNull(key);
        return saveInternal(key, String.valueOf(value));
    }

    public boolean saveDouble(String key, double value) {
        PreConditions.requireNotNull(key);
        return saveInternal(key, String.valueOf(value));
    }

    public boolean saveString(String key, String value) {
        PreConditions.requireNotNull(key);
        PreConditions.requireNotNull(value);
        return saveInternal(key, String.valueOf(value));
    }

    public boolean saveBoolean(String key, boolean value) {
        PreConditions.requireNotNull(key);
        return saveInternal(key, String.valueOf(value));
    }

    public <T> boolean saveObject(String key, T object) {
        PreConditions.requireNotNull(key);
        PreConditions.requireNotNull(object);
        return saveInternal(key, gson.toJson(object));
    }

    /**
     * Okio.sink replaces any existing content of the file. An IOException is printed and reported
     * as false. The close in finally covers the case where writing failed before the first close.
     */
    private boolean saveInternal(String key, String value) {
        String fileName = nameGenerator.generate(key);
        File file = new File(dir, fileName);
        BufferedSink sink = null;
        try {
            sink = Okio.buffer(Okio.sink(file));
            sink.writeString(value, charset);
            sink.flush();
            sink.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (sink != null) {
                try {
                    sink.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private String readInternal(String key) {
        String fileName = nameGenerator.generate(key);
        File file = new File(dir, fileName);

        BufferedSource source = null;
        try {
            source = Okio.buffer(Okio.source(file));
            // Reads the whole file as one string. A missing file throws in Okio.source, and that
            // path ends in the null return below.
            return source.readString(charset);
        } catch (IOException e) {
            // a missing or unreadable entry counts as absent
        } finally {
            if (source != null) {
                try {
                    source.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
