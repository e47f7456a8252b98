package com.alrelin.api.chat.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alrelin.api.data.club.ClubNewActMsgInfo;
import com.alrelin.api.data.comment.ReadType;
import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;

import org.json.JSONObject;

public class ClubNewActMsgStore {

    private static ClubNewActMsgStore uniqueInstance;
    private SQLiteDatabase db;

    private ClubNewActMsgStore() {
    }

    public static ClubNewActMsgStore shareInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new ClubNewActMsgStore();
        }
        return uniqueInstance;
    }

    public void open(SQLiteDatabase database) {
        this.db = database;
    }

    public void close() {
        this.db = null;
    }

    public void createTable(SQLiteDatabase db) {
        db.execSQL("create table tb_club_activity_notify1(id integer PRIMARY KEY AUTOINCREMENT,club_id INTEGER,activity_id INTEGER,image text default(''),is_read INTEGER,update_time INTEGER)");
        db.execSQL("insert into tb_club_activity_notify1(club_id,activity_id,is_read,update_time)values(0,0,1,0)");
    }

    //数据库插入消息
    public void save(JSONObject info) {
        if (this.db == null) {
            return;
        }
        if (!this.db.isOpen()) {
            return;
        }
        if (info == null) {
            return;
        }

        int clubId = info.optInt("clubID");
        long activityId = info.optLong("activityID");
        long createTime = info.optLong("createTime");
        long isRead = 0L;

        ArrayList<String> value = new ArrayList<String>();
        value.add(String.valueOf(clubId));
        value.add(String.valueOf(activityId));
        value.add(String.valueOf(isRead));
        value.add(String.valueOf(createTime));
        try {
            db.execSQL("insert into tb_club_activity_notify1(club_id,activity_id,is_read,update_time)values(?,?,?,?)",
                    value.toArray(new String[1]));
        } catch (Exception ex) {
            KLog.d("exception", ex);
        }
    }

    //数据库插入消息
    public void saveNewDynamic(JSONObject info) {
        if (this.db == null) {
            return;
        }
        if (!this.db.isOpen()) {
            return;
        }
        if (info == null) {
            return;
        }

        final int clubId = info.optInt("clubID");
        final long activityId = info.optLong("activityID");
        final String image = info.optString("image");
        final long createTime = info.optLong("createTime");

        if (0 < this.isExistClubAct(clubId, activityId)) {
            final String sql = "update tb_club_activity_notify1 set update_time = ?,image=?,is_read=0 "
                    + " where activity_id=? and club_id=?";

            try {
                db.execSQL(sql, new Object[]{createTime, image, activityId, clubId});

            } catch (Exception e) {
                KLog.w("[makeAsRead]", e);
            }
        } else {
            ArrayList<String> value = new ArrayList<String>();
            value.add(String.valueOf(clubId));
            value.add(String.valueOf(activityId));
            value.add(String.valueOf(0));
            value.add(String.valueOf(createTime));
            value.add(String.valueOf(image));
            try {
                db.execSQL("insert into tb_club_activity_notify1(club_id,activity_id,is_read,update_time,image)values(?,?,?,?,?)",
                        value.toArray(new String[1]));
            } catch (Exception ex) {
                KLog.d("exception", ex);
            }
        }

    }

    public int isExistClubAct(int clubId, long activityId) {
        if (this.db == null) {
            return 0;
        }

        if (!this.db.isOpen()) {
            return 0;
        }
        final String sql = "select count(*) as count from tb_club_activity_notify1 where club_id=" + clubId + " and  activity_id= " + activityId;

        Cursor c = null;
        int count = 0;

        try {
            KLog.d("sql------" + sql);

            c = db.rawQuery(sql, new String[0]);
            if (c.moveToFirst()) {
                count = c.getInt(c.getColumnIndex("count"));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return count;
    }

    //获取所有最新数据
    public ArrayList<ClubNewActMsgInfo> getAllNewActList() {

        ArrayList<ClubNewActMsgInfo> list = new ArrayList<ClubNewActMsgInfo>();

        if (this.db == null) {
            return list;
        }

        if (!this.db.isOpen()) {
            return list;
        }
        final String sql = "select * from tb_club_activity_notify1 where is_read=0 order by update_time desc limit 100 ";
        Cursor c = db.rawQuery(sql, null);

        if (c.moveToFirst()) {
            for (int i = 0; i < c.getCount(); i++) {
                try {
                    ClubNewActMsgInfo recent = new ClubNewActMsgInfo();
                    recent.clubId = c.getInt(c.getColumnIndex("club_id"));
                    recent.activityId = c.getLong(c.getColumnIndex("activity_id"));
                    recent.isRead = c.getInt(c.getColumnIndex("is_read"));
                    recent.updateTime = c.getLong(c.getColumnIndex("update_time"));
                    recent.image=c.getString(c.getColumnIndex("image"));

                    list.add(recent);
                } catch (Exception e) {
                    Log.w("[ClubNewActMsgInfo]", e);
                    continue;
                }
                c.moveToNext();
            }
        }
        if (!c.isClosed()) {
            c.close();
        }
        return list;
    }

    public ClubNewActMsgInfo getClubNewAct(int clubId) {
        if (this.db == null) {
            return null;
        }

        if (!this.db.isOpen()) {
            return null;
        }
        final String sql = "select * from tb_club_activity_notify1 where club_id=? and is_read=0 order by update_time desc limit 1 ";

        ClubNewActMsgInfo recent = null;
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(clubId)});

        if (c.moveToFirst()) {
            for (int i = 0; i < c.getCount(); i++) {
                try {
                    recent = new ClubNewActMsgInfo();
                    recent.clubId = c.getInt(c.getColumnIndex("club_id"));
                    recent.activityId = c.getLong(c.getColumnIndex("activity_id"));
                    recent.isRead = c.getInt(c.getColumnIndex("is_read"));
                    recent.updateTime = c.getLong(c.getColumnIndex("update_time"));
                    recent.image=c.getString(c.getColumnIndex("image"));
                } catch (Exception e) {
                    Log.w("[ClubNewActMsgInfo]", e);
                    continue;
                }
                c.moveToNext();
            }
        }
        if (!c.isClosed()) {
            c.close();
        }
        return recent;
    }

    public void makeAsRead(int club_id, int activityID) {
        if (this.db == null) {
            return;
        }

        if (!this.db.isOpen()) {
            return;
        }

        final String sql = "update tb_club_activity_notify1 set is_read = " + ReadType.READED
                + " where activity_id=" + activityID + " and club_id=?";

        try {
            db.execSQL(sql, new Object[]{club_id});

        } catch (Exception e) {
            KLog.w("[makeAsRead]", e);
        }
    }

    public void makeAsRead(int ParamsclubId) {
        if (this.db == null) {
            return;
        }

        if (!this.db.isOpen()) {
            return;
        }

        final String sql = "update tb_club_activity_notify1 set is_read = " + ReadType.READED
                + " where club_id=" + ParamsclubId;

        try {
            db.execSQL(sql);

        } catch (Exception e) {
            KLog.w("[makeAsRead]", e);
        }
    }


}
