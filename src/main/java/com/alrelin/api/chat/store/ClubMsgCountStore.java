package com.alrelin.api.chat.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alrelin.api.data.club.ClubMsgCountNotifyInfo;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 俱乐部新消息计数: one row per club. numCounter counts new activities and activity dynamics
 * (21022, 21028), pointMaker is 1 while a new album photo (21023) is unseen.
 */
public class ClubMsgCountStore extends BaseStore {

    public static final String TABLE = "tb_club_notify1";

    private static ClubMsgCountStore uniqueInstance;

    private ClubMsgCountStore() {
    }

    public static ClubMsgCountStore shareInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new ClubMsgCountStore();
        }
        return uniqueInstance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        String sql = new TableCreator(TABLE)
                .addIntegerColumn("club_id", "PRIMARY KEY")
                .addTextColumn("image", "DEFAULT ''")
                .addTextColumn("cover", "DEFAULT ''")
                .addIntegerColumn("num_counter", "DEFAULT 0")
                .addIntegerColumn("point_maker", "DEFAULT 0")
                .addIntegerColumn("update_time", "DEFAULT 0")
                .toSql();
        db.execSQL(sql);
    }

    private void ensureRow(int clubId) {
        db.execSQL("insert or ignore into " + TABLE + "(club_id)values(?)", new Object[]{clubId});
    }

    //俱乐部新活动
    public void saveOrUpdateNewAct(JSONObject info) {
        saveOrUpdateAct(info);
    }

    //俱乐部活动新动态
    public void saveOrUpdateNewActDyanmic(JSONObject info) {
        saveOrUpdateAct(info);
    }

    private void saveOrUpdateAct(JSONObject info) {
        if (!isDBOpen() || info == null) {
            return;
        }
        int clubId = info.optInt("clubID");
        try {
            ensureRow(clubId);
            db.execSQL("update " + TABLE + " set num_counter=num_counter+1,image=?,update_time=? where club_id=?",
                    new Object[]{info.optString("image"), info.optLong("createTime"), clubId});
        } catch (Exception e) {
            KLog.d("exception", e);
        }
    }

    //俱乐部新照片
    public void saveOrUpdateNewAblum(JSONObject info) {
        if (!isDBOpen() || info == null) {
            return;
        }
        int clubId = info.optInt("clubID");
        try {
            ensureRow(clubId);
            db.execSQL("update " + TABLE + " set point_maker=1,cover=?,update_time=? where club_id=?",
                    new Object[]{info.optString("cover"), info.optLong("createTime"), clubId});
        } catch (Exception e) {
            KLog.d("exception", e);
        }
    }

    /**
     * Clubs with a new activity or album, newest first.
     */
    public ArrayList<ClubMsgCountNotifyInfo> getNewMsgClubList() {
        ArrayList<ClubMsgCountNotifyInfo> list = new ArrayList<ClubMsgCountNotifyInfo>();
        if (!isDBOpen()) {
            return list;
        }
        Cursor c = db.rawQuery("select * from " + TABLE + " where num_counter>0 or point_maker>0 order by update_time desc", null);
        try {
            while (c.moveToNext()) {
                list.add(read(c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    public ClubMsgCountNotifyInfo findByClubId(int clubId) {
        if (!isDBOpen()) {
            return null;
        }
        ClubMsgCountNotifyInfo info = null;
        Cursor c = db.rawQuery("select * from " + TABLE + " where club_id=?", new String[]{String.valueOf(clubId)});
        try {
            if (c.moveToFirst()) {
                info = read(c);
            }
        } finally {
            c.close();
        }
        return info;
    }

    private ClubMsgCountNotifyInfo read(Cursor c) {
        ClubMsgCountNotifyInfo info = new ClubMsgCountNotifyInfo();
        info.clubId = c.getInt(c.getColumnIndex("club_id"));
        info.image = c.getString(c.getColumnIndex("image"));
        info.cover = c.getString(c.getColumnIndex("cover"));
        info.numCounter = c.getInt(c.getColumnIndex("num_counter"));
        info.pointMaker = c.getInt(c.getColumnIndex("point_maker"));
        info.updateTime = c.getLong(c.getColumnIndex("update_time"));
        return info;
    }

    /**
     * 清理俱乐部新活动数量; notify posts SysMsgEvent 40 so the club tab redraws its badges.
     */
    public void cleanAct(int clubId, boolean notify) {
        clean("num_counter", clubId, notify);
    }

    /**
     * 清理俱乐部新相册红点; notify as in cleanAct.
     */
    public void cleanAlbum(int clubId, boolean notify) {
        clean("point_maker", clubId, notify);
    }

    private void clean(String column, int clubId, boolean notify) {
        if (!isDBOpen()) {
            return;
        }
        try {
            db.execSQL("update " + TABLE + " set " + column + "=0 where club_id=?", new Object[]{clubId});
        } catch (Exception e) {
            KLog.w("[clean]", e);
        }
        if (notify) {
            BusProvider.getDefault().post(new SysMsgEvent(40, null));
        }
    }
}
