/*
 * Stores red-packet messages in the red_packet_msg table and reads the newest one back as a
 * RedPacket parsed from its JSON content. Each method first checks isDBOpen(). A write returns -1
 * when the database is closed, a query returns null, and a delete returns false.
 */
package com.alrelin.api.chat.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.alrelin.api.data.web.RedPacket;
import com.alrelin.utils.IOUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import java.util.Locale;

import org.json.JSONObject;

/**
 * 类描述：红包消息本地库
 */
public class RedPacketMsgStore extends BaseStore {
    public static final String TABLE = "red_packet_msg";
    private static RedPacketMsgStore uniqueInstance = null;

    private RedPacketMsgStore() {
    }

    public static RedPacketMsgStore shareInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new RedPacketMsgStore();
        }
        return uniqueInstance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // id is an autoincrement key. The other columns copy fields of the message JSON.
        String sql = new BaseStore.TableCreator(TABLE).addIntegerColumn("id", "PRIMARY KEY AUTOINCREMENT")
                .addIntegerColumn("rtype").addIntegerColumn("createtime").addIntegerColumn("msgid")
                .addIntegerColumn("rid").addTextColumn("content").addIntegerColumn("sid").toSql();
        KLog.d(sql);
        db.execSQL(sql);
    }

    public long save(JSONObject obj) {
        if (isDBOpen() && obj != null) {
            ContentValues values = new ContentValues(6);
            values.put("rtype", obj.optInt("rtype"));
            values.put("createtime", obj.optLong("createtime"));
            values.put("msgid", obj.optLong("msgid"));
            values.put("rid", obj.optInt("rid"));
            values.put("content", obj.optString("content"));
            values.put("sid", obj.optInt("sid"));
            // Missing keys are stored as 0 or empty text because of the opt getters. The result is
            // the new row id.
            return db.insert(TABLE, null, values);
        }
        return -1;
    }

    public RedPacket query() {
        Cursor cursor = null;
        if (!isDBOpen()) {
            return null;
        }

        try {
            // Only the row with the latest createtime is read.
            String sql = "select * from " + TABLE + " order by createtime desc limit 1";
            cursor = db.rawQuery(sql, new String[]{});
            if (cursor != null && cursor.moveToFirst()) {
                Gson gson = new Gson();
                String content = cursor.getString(cursor.getColumnIndex("content"));
                if (StringUtils.isEmpty(content)) {
                    return null;
                }
                RedPacket redPacket = gson.fromJson(content, RedPacket.class);
                redPacket.msgId = cursor.getLong(cursor.getColumnIndex("msgid"));
                cursor.close();
                return redPacket;
            }
        } finally {
            // Runs on every path, including the early null return for empty content.
            IOUtils.close(cursor);
        }

        return null;
    }

    public boolean delete(long msgid) {
        if (!isDBOpen()) {
            return false;
        }

        // Locale.US keeps the number in ASCII digits. The method returns true whenever the
        // database is open, even when no row matched.
        String sql = String.format(Locale.US, "delete from %s where msgid = %d", TABLE, msgid);
        db.execSQL(sql);
        return true;
    }
}
