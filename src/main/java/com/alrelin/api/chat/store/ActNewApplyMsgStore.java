package com.alrelin.api.chat.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alrelin.utils.klog.KLog;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 活动新报名(21025): one row per new applicant of an activity the user manages, kept until the
 * activity's manager page clears them.
 */
public class ActNewApplyMsgStore extends BaseStore {

    public static final String TABLE = "tb_act_new_apply";

    private static ActNewApplyMsgStore uniqueInstance;

    private ActNewApplyMsgStore() {
    }

    public static ActNewApplyMsgStore shareInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new ActNewApplyMsgStore();
        }
        return uniqueInstance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        String sql = new TableCreator(TABLE)
                .addIntegerColumn("id", "PRIMARY KEY AUTOINCREMENT")
                .addIntegerColumn("activity_id")
                .addIntegerColumn("user_id")
                .addTextColumn("user_nick", "DEFAULT ''")
                .addIntegerColumn("create_time")
                .toSql();
        db.execSQL(sql);
    }

    public void save(JSONObject info) {
        if (!isDBOpen() || info == null) {
            return;
        }
        try {
            db.execSQL("insert into " + TABLE + "(activity_id,user_id,user_nick,create_time)values(?,?,?,?)",
                    new Object[]{info.optLong("activityID"), info.optLong("userID"),
                            info.optString("userNick"), info.optLong("createTime")});
        } catch (Exception e) {
            KLog.d("exception", e);
        }
    }

    public int getApplyCountByActId(long activityId) {
        if (!isDBOpen()) {
            return 0;
        }
        int count = 0;
        Cursor c = db.rawQuery("select count(*) from " + TABLE + " where activity_id=?",
                new String[]{String.valueOf(activityId)});
        try {
            if (c.moveToFirst()) {
                count = c.getInt(0);
            }
        } finally {
            c.close();
        }
        return count;
    }

    /**
     * user id (Long) → nick of each new applicant of the activity.
     */
    public HashMap<Long, String> getApplyUsersByActId(long activityId) {
        HashMap<Long, String> map = new HashMap<Long, String>();
        if (!isDBOpen()) {
            return map;
        }
        Cursor c = db.rawQuery("select user_id,user_nick from " + TABLE + " where activity_id=?",
                new String[]{String.valueOf(activityId)});
        try {
            while (c.moveToNext()) {
                map.put(c.getLong(0), c.getString(1));
            }
        } finally {
            c.close();
        }
        return map;
    }

    /**
     * activity id (Integer) → number of new applicants.
     */
    public HashMap<Integer, Integer> getApplyCountGroupByAct() {
        HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
        if (!isDBOpen()) {
            return map;
        }
        Cursor c = db.rawQuery("select activity_id,count(*) from " + TABLE + " group by activity_id", null);
        try {
            while (c.moveToNext()) {
                map.put(c.getInt(0), c.getInt(1));
            }
        } finally {
            c.close();
        }
        return map;
    }

    public void cleanByActId(long activityId) {
        if (!isDBOpen()) {
            return;
        }
        try {
            db.execSQL("delete from " + TABLE + " where activity_id=?", new Object[]{activityId});
        } catch (Exception e) {
            KLog.w("[cleanByActId]", e);
        }
    }
}
