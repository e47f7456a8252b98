/*
 * Persists step-count rows in an SQLite table, one looked up per label that DateTimeUtils.timeT16
 * produces from a timestamp. createNewRecord inserts a row for the current label and returns a
 * SportStepInfo holding the new id. updateRecord later uses that id to overwrite the row's fields.
 * query and getTodayStep find a row by label, while getLocalSteps and remove let a caller read
 * rows whose isUpload is 0 and delete them by id. Every method first checks the inherited db
 * handle and returns -1, false or null when it is null or closed.
 */
package com.alrelin.api.chat.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alrelin.api.data.sport.SportStepInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.service.sport.SportTracker;
import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @describe 计步持久化存储
 */
public class SportStepStore extends BaseStore {

    public static final String TABLE = "sport_step";

    @Override
    public void createTable(SQLiteDatabase db) {

        // isUpload is an integer flag; getLocalSteps treats 0 as not yet uploaded.
        String sql = new TableCreator(TABLE)
                .addIntegerColumn("id", "PRIMARY KEY AUTOINCREMENT") //自增长ID
                .addIntegerColumn("step") //步数
                .addTextColumn("formatTime") //时间标签(天)
                .addIntegerColumn("firstSaveTime") //首次保存时间
                .addIntegerColumn("lastSaveTime") //最后一次保存时间
                .addIntegerColumn("isUpload") // 是否已经上传到服务器
                .toSql();
        KLog.d(sql);
        db.execSQL(sql);
    }

    public SportStepInfo createNewRecord() {
        SportStepInfo sportStepInfo = new SportStepInfo();
        String timeStamp = DateTimeUtils.timeT16(System.currentTimeMillis());
        // Stays -1 when the database is closed, so the returned object carries no row id and a
        // later updateRecord with "id = -1" matches no autoincrement row and returns false.
        long id = -1;
        if(db != null && db.isOpen()){
            ContentValues values = new ContentValues(2);
            values.put("formatTime", timeStamp);
            values.put("firstSaveTime", System.currentTimeMillis());
            // insert also returns -1 on failure; step, lastSaveTime and isUpload are left unset in
            // the new row.
            id = db.insert(TABLE, null, values);
        }
        sportStepInfo.id = id;
        sportStepInfo.formatTime = timeStamp;
        sportStepInfo.firstSaveTime = System.currentTimeMillis();
        return sportStepInfo;
    }

    public boolean updateRecord(SportStepInfo obj) {
        if(db == null || !db.isOpen()) {
            // Logs the failure against the record id through the tracker before reporting false.
            SportTracker.getTracker().logAction(obj.id, 0, "step db is null? " + (db == null));
            return false;
        }

        ContentValues values = new ContentValues();
        values.put("step", obj.step);
        values.put("formatTime", obj.formatTime);
        values.put("firstSaveTime", obj.firstSaveTime);
        values.put("lastSaveTime", obj.lastSaveTime);
        values.put("isUpload", obj.isUpload);
        int count = 0;
        try {
            // Matches the row by id only; any exception is swallowed, so count stays 0 and the
            // method returns false.
            count = db.updateWithOnConflict(TABLE, values, "id = ?",
                    new String[]{Long.toString(obj.id)}, SQLiteDatabase.CONFLICT_ROLLBACK);
        } catch (Exception ignored) {
        }
        return count > 0;
    }

    public SportStepInfo getTodayStep(){
        return query(System.currentTimeMillis());
    }

    public SportStepInfo query(long date) {
        if (db == null || !db.isOpen())
            return null;
        String timeStamp = DateTimeUtils.timeT16(date);
        // A row matches only when its stored formatTime equals the label computed from date.
        String sql = "select * from " + TABLE +" where formatTime = '" + timeStamp + "'";
        SportStepInfo info = null;
        Cursor cursor = db.rawQuery(sql, null);
        try {
            // Only the first matching row is read; with no match null is returned, as it is for a
            // closed database.
            if (cursor.moveToFirst()) {
                info = SportStepInfo.fromCursor(cursor);
            }
        } finally {
            cursor.close();
        }
        return info;
    }

    public List<SportStepInfo> getLocalSteps() {
        if (db == null || !db.isOpen())
            return null;
        // Rows come back oldest first by firstSaveTime.
        String sql = "select * from " + TABLE + " where isUpload = 0 order by firstSaveTime";
        Cursor cursor = db.rawQuery(sql, null);

        // The count is read up front so the loop walks exactly that many rows; an empty result
        // gives an empty list rather than null.
        int count = cursor.getCount();
        List<SportStepInfo> list = new ArrayList<>(count);
        try {
            cursor.moveToFirst();
            for (int i = 0; i < count; ++i) {
                list.add(SportStepInfo.fromCursor(cursor));
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public boolean remove(long id) {
        if (db == null || !db.isOpen())
            return false;

        // Locale.US keeps the %d id in ASCII digits whatever the device locale.
        String sql = String.format(Locale.US,
                "delete from %s where id = %d", TABLE, id);
        db.execSQL(sql);
        // Returns true whenever the statement runs, even if no row had that id.
        return true;
    }
}
