package com.alrelin.api.chat.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alrelin.api.data.club.ClubNewAblumMsgInfo;
import com.alrelin.api.data.comment.ReadType;
import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 俱乐部新相册消息(21023): one row per club and album, marked unread when a new photo arrives and
 * read when the album is opened.
 */
public class ClubNewAblumMsgStore extends BaseStore {

    public static final String TABLE = "tb_club_album_notify";

    private static ClubNewAblumMsgStore uniqueInstance;

    private ClubNewAblumMsgStore() {
    }

    public static ClubNewAblumMsgStore shareInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new ClubNewAblumMsgStore();
        }
        return uniqueInstance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        String sql = new TableCreator(TABLE)
                .addIntegerColumn("id", "PRIMARY KEY AUTOINCREMENT")
                .addIntegerColumn("club_id")
                .addIntegerColumn("ablum_id")
                .addTextColumn("cover", "DEFAULT ''")
                .addIntegerColumn("is_read")
                .addIntegerColumn("update_time")
                .toSql();
        db.execSQL(sql);
    }

    /**
     * A repeated album is set unread again with the new cover and time; a new one is inserted.
     */
    public void save(JSONObject info) {
        if (!isDBOpen() || info == null) {
            return;
        }
        int clubId = info.optInt("clubID");
        long ablumId = info.optLong("albumID");
        String cover = info.optString("cover");
        long createTime = info.optLong("createTime");
        try {
            Cursor c = db.rawQuery("select count(*) from " + TABLE + " where club_id=? and ablum_id=?",
                    new String[]{String.valueOf(clubId), String.valueOf(ablumId)});
            boolean exist = c.moveToFirst() && c.getInt(0) > 0;
            c.close();
            if (exist) {
                db.execSQL("update " + TABLE + " set cover=?,is_read=?,update_time=? where club_id=? and ablum_id=?",
                        new Object[]{cover, ReadType.UNREAD, createTime, clubId, ablumId});
            } else {
                db.execSQL("insert into " + TABLE + "(club_id,ablum_id,cover,is_read,update_time)values(?,?,?,?,?)",
                        new Object[]{clubId, ablumId, cover, ReadType.UNREAD, createTime});
            }
        } catch (Exception e) {
            KLog.d("exception", e);
        }
    }

    /**
     * Unread albums of every club, newest first.
     */
    public ArrayList<ClubNewAblumMsgInfo> getAllNewAblumList() {
        ArrayList<ClubNewAblumMsgInfo> list = new ArrayList<ClubNewAblumMsgInfo>();
        if (!isDBOpen()) {
            return list;
        }
        Cursor c = db.rawQuery("select * from " + TABLE + " where is_read=? order by update_time desc",
                new String[]{String.valueOf(ReadType.UNREAD)});
        try {
            while (c.moveToNext()) {
                ClubNewAblumMsgInfo info = new ClubNewAblumMsgInfo();
                info.id = c.getInt(c.getColumnIndex("id"));
                info.clubId = c.getInt(c.getColumnIndex("club_id"));
                info.ablumId = c.getLong(c.getColumnIndex("ablum_id"));
                info.cover = c.getString(c.getColumnIndex("cover"));
                info.isRead = c.getInt(c.getColumnIndex("is_read"));
                info.updateTime = c.getLong(c.getColumnIndex("update_time"));
                list.add(info);
            }
        } finally {
            c.close();
        }
        return list;
    }

    public void makeAsRead(int clubId, int ablumId) {
        if (!isDBOpen()) {
            return;
        }
        try {
            db.execSQL("update " + TABLE + " set is_read=? where club_id=? and ablum_id=?",
                    new Object[]{ReadType.READED, clubId, ablumId});
        } catch (Exception e) {
            KLog.w("[makeAsRead]", e);
        }
    }
}
