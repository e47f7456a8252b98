package com.alrelin.api.chat.store;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.alrelin.api.utils.FileUtils;

import java.io.File;

/**
 * Context whose databases live in the message db directory (FileUtils.getRAMMessagedbPath())
 * instead of the default databases folder, so each user's "&lt;userid&gt;.dbv1_0" sits there.
 */
public class DatabaseContext extends ContextWrapper {

    public DatabaseContext(Context base) {
        super(base);
    }

    /**
     * The directory is created if it does not exist yet.
     */
    @Override
    public File getDatabasePath(String name) {
        File dir = new File(FileUtils.getRAMMessagedbPath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
    }
}
