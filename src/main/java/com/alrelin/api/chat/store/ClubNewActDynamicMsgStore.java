package com.alrelin.api.chat.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alrelin.api.data.club.ClubNewActDynamicMsgInfo;
import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;

import org.json.JSONObject;

public class ClubNewActDynamicMsgStore {

    private static ClubNewActDynamicMsgStore uniqueInstance;
    private SQLiteDatabase db;

    private ClubNewActDynamicMsgStore() {
    }

    public static ClubNewActDynamicMsgStore shareInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new ClubNewActDynamicMsgStore();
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
        db.execSQL("create table tb_club_new_dynamic(msgid integer,sid INTEGER,rid INTEGER,rtype int,content text default(''),createtime INTEGER,status int)");
        db.execSQL("insert into tb_club_new_dynamic(msgid,sid,rid,rtype,content,createtime,status)values(0,0,0,0,\"\",0,1)");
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

        int msgid = info.optInt("msgid");
        int sid = info.optInt("sid");
        int rid = info.optInt("rid");
        int rtype = info.optInt("rtype");
        String content = info.optString("content");
        long createTime = info.optLong("createtime");
        long status = 0L;

        ArrayList<String> value = new ArrayList<String>();
        value.add(String.valueOf(msgid));
        value.add(String.valueOf(sid));
        value.add(String.valueOf(rid));
        value.add(String.valueOf(rtype));
        value.add(String.valueOf(content));
        value.add(String.valueOf(createTime));
        value.add(String.valueOf(status));
        try {
            final String sql = "insert into tb_club_new_dynamic(msgid,sid,rid,rtype,content,createtime,status)values(?,?,?,?,?,?,?)";
            db.execSQL(sql, value.toArray(new String[1]));
            KLog.d("exec::::" + sql);
        } catch (Exception ex) {
            KLog.d("exception", ex);
        }
    }

    public ArrayList<ClubNewActDynamicMsgInfo> getAllNoticeMsgBean() {

        ArrayList<ClubNewActDynamicMsgInfo> list = new ArrayList<ClubNewActDynamicMsgInfo>();

        if (this.db == null) {
            return list;
        }

        if (!this.db.isOpen()) {
            return list;
        }
        final String sql = "select * from tb_club_new_dynamic where createtime>0 order by createtime desc";
        Cursor c = db.rawQuery(sql, null);
        KLog.d("exec--------------::::" + sql + "c.getCount--------" + c.getCount());

        if (c.moveToFirst()) {
            for (int i = 0; i < c.getCount(); i++) {
                KLog.i("exec:::i:" + i);
                try {
                    ClubNewActDynamicMsgInfo recent = new ClubNewActDynamicMsgInfo();
                    recent.content = c.getString(c.getColumnIndex("content"));
                    recent.msgid = c.getLong(c.getColumnIndex("msgid"));
                    recent.createtime = c.getLong(c.getColumnIndex("createtime"));
                    recent.status = c.getInt(c.getColumnIndex("status"));
                    recent.rtype = c.getInt(c.getColumnIndex("rtype"));

                    list.add(recent);
                } catch (Exception e) {
                    Log.w("[getAllNoticeMsgBean]", e);
                    continue;
                }
                c.moveToNext();
            }
        }
        c.close();
        return list;
    }

    public ClubNewActDynamicMsgInfo getRecentMsgBean() {

        ClubNewActDynamicMsgInfo recent = null;

        if (this.db == null) {
            KLog.w("数据库为空了，无法查询getRecentMsgBean");
            return null;
        }

        if (!this.db.isOpen()) {
            KLog.w("数据库已经关闭getRecentMsgBean");
            return null;
        }

        final String sql = "select * from tb_club_new_dynamic where status=0 and  createtime > 0 order by msgid desc limit 1";

        Cursor c = db.rawQuery(sql, null);
        KLog.d("exec::::" + sql);
        if (c.moveToFirst()) {
            for (int i = 0; i < 1; i++) {
                try {
                    recent = new ClubNewActDynamicMsgInfo();
                    recent.content = c.getString(c.getColumnIndex("content"));
                    recent.msgid = c.getLong(c.getColumnIndex("msgid"));
                    recent.createtime = c.getLong(c.getColumnIndex("createtime"));
                    recent.status = c.getInt(c.getColumnIndex("status"));
                    recent.rtype = c.getInt(c.getColumnIndex("rtype"));
                    recent.unreadCount = this.getUnreadCount();
                } catch (Exception e) {
                    Log.w("[getRecentContacts]", e);
                }
            }
        }
        if (!c.isClosed()) {
            c.close();
        }
        return recent;
    }

    public void makeAllAsRead() {
        if (this.db == null) {
            return;
        }

        if (!this.db.isOpen()) {
            return;
        }

        final String sql = "update tb_club_new_dynamic set status = 1 where status=0";

        try {
            db.execSQL(sql);
            KLog.d("exec::::" + sql);
        } catch (Exception e) {
            KLog.w("[makeAllAsRead]", e);
        }
    }


    public int getUnreadCount() {

        if (this.db == null) {
            return 0;
        }

        if (!this.db.isOpen()) {
            return 0;
        }

        Cursor c = null;
        int count = 0;

        try {
            final String sql = "select count(*) as unread from tb_club_new_dynamic where status=0";
            c = db.rawQuery(sql, new String[0]);
            if (c.moveToFirst()) {
                count = c.getInt(c.getColumnIndex("unread"));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return count;
    }

    public boolean deleteAll() {
        if (this.db == null) {
            return false;
        }

        if (!this.db.isOpen()) {
            return false;
        }

        try {
            final String sql = "delete from tb_club_new_dynamic";
            db.execSQL(sql);
            return true;
        } catch (Exception e) {
            KLog.w("[deleteAll]", e);
        }
        return false;
    }
}
