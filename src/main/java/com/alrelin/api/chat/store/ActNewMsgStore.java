package com.alrelin.api.chat.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alrelin.utils.klog.KLog;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 活动新消息(21026): praise, share, comment and note messages of the activities the user manages,
 * one row per message until the activity's manager page clears them.
 */
public class ActNewMsgStore extends BaseStore {

    public static final String TABLE = "tb_act_new_msg";

    /** 赞 */
    public static final int TYPE_PRAISE = 1;
    /** 分享 */
    public static final int TYPE_SHARE = 2;

    private static ActNewMsgStore uniqueInstance;

    private ActNewMsgStore() {
    }

    public static ActNewMsgStore shareInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new ActNewMsgStore();
        }
        return uniqueInstance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        String sql = new TableCreator(TABLE)
                .addIntegerColumn("id", "PRIMARY KEY AUTOINCREMENT")
                .addIntegerColumn("activity_id")
                .addIntegerColumn("type")
                .addIntegerColumn("user_id")
                .addIntegerColumn("create_time")
                .toSql();
        db.execSQL(sql);
    }

    public void save(JSONObject info) {
        if (!isDBOpen() || info == null) {
            return;
        }
        try {
            db.execSQL("insert into " + TABLE + "(activity_id,type,user_id,create_time)values(?,?,?,?)",
                    new Object[]{info.optLong("activityID"), info.optInt("type"),
                            info.optLong("userID"), info.optLong("createTime")});
        } catch (Exception e) {
            KLog.d("exception", e);
        }
    }

    /**
     * activity id (Integer) → number of new messages of any type.
     */
    public HashMap<Integer, Integer> getNewMsgCountGroupByAct() {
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

    public int getLikeCountByActId(long activityId) {
        return getCount(activityId, TYPE_PRAISE);
    }

    public int getShareCountByActId(long activityId) {
        return getCount(activityId, TYPE_SHARE);
    }

    private int getCount(long activityId, int type) {
        if (!isDBOpen()) {
            return 0;
        }
        int count = 0;
        Cursor c = db.rawQuery("select count(*) from " + TABLE + " where activity_id=? and type=?",
                new String[]{String.valueOf(activityId), String.valueOf(type)});
        try {
            if (c.moveToFirst()) {
                count = c.getInt(0);
            }
        } finally {
            c.close();
        }
        return count;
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
