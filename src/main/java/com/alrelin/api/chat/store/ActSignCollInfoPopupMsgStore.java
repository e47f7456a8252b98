package com.alrelin.api.chat.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alrelin.api.data.activity.ActPopupInfo;
import com.alrelin.utils.klog.KLog;

import org.json.JSONObject;

/**
 * 活动签到/问卷弹窗消息(21051 type 1, 21052 type 3): kept until PopupManager has shown and answered
 * them, one row per id.
 */
public class ActSignCollInfoPopupMsgStore extends BaseStore {

    public static final String TABLE = "tb_act_sign_collect_info";

    private static ActSignCollInfoPopupMsgStore uniqueInstance;

    private ActSignCollInfoPopupMsgStore() {
    }

    public static ActSignCollInfoPopupMsgStore shareInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new ActSignCollInfoPopupMsgStore();
        }
        return uniqueInstance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        String sql = new TableCreator(TABLE)
                .addIntegerColumn("_id", "PRIMARY KEY AUTOINCREMENT")
                .addIntegerColumn("id")
                .addIntegerColumn("type")
                .addIntegerColumn("msgid")
                .addIntegerColumn("act_id")
                .addTextColumn("title", "DEFAULT ''")
                .addTextColumn("content", "DEFAULT ''")
                .addIntegerColumn("create_time")
                .toSql();
        db.execSQL(sql);
    }

    /**
     * The fields are read from the message's content object. An earlier row with the same id is
     * replaced.
     */
    public void saveNewNoticeMsg(JSONObject message, int type) {
        if (!isDBOpen() || message == null) {
            return;
        }
        JSONObject content = message.optJSONObject("content");
        if (content == null) {
            content = message;
        }
        long id = content.optLong("id");
        try {
            db.execSQL("delete from " + TABLE + " where id=?", new Object[]{id});
            db.execSQL("insert into " + TABLE + "(id,type,msgid,act_id,title,content,create_time)values(?,?,?,?,?,?,?)",
                    new Object[]{id, type, message.optLong("msgid"), content.optLong("actId"),
                            content.optString("title"), content.optString("content"), message.optLong("createtime")});
        } catch (Exception e) {
            KLog.d("exception", e);
        }
    }

    /**
     * The newest stored notice, or null when there is none.
     */
    public ActPopupInfo getRecentNoticeInfo() {
        if (!isDBOpen()) {
            return null;
        }
        ActPopupInfo info = null;
        Cursor c = db.rawQuery("select * from " + TABLE + " order by _id desc limit 1", null);
        try {
            if (c.moveToFirst()) {
                info = new ActPopupInfo();
                info.id = c.getLong(c.getColumnIndex("id"));
                info.type = c.getInt(c.getColumnIndex("type"));
                info.msgid = c.getLong(c.getColumnIndex("msgid"));
                info.actId = c.getLong(c.getColumnIndex("act_id"));
                info.title = c.getString(c.getColumnIndex("title"));
                info.content = c.getString(c.getColumnIndex("content"));
                info.createTime = c.getLong(c.getColumnIndex("create_time"));
            }
        } finally {
            c.close();
        }
        return info;
    }

    public void deleteReadById(long id) {
        if (!isDBOpen()) {
            return;
        }
        try {
            db.execSQL("delete from " + TABLE + " where id=?", new Object[]{id});
        } catch (Exception e) {
            KLog.w("[deleteReadById]", e);
        }
    }
}
