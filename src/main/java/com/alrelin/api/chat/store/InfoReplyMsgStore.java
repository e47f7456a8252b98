/*
 * Stores reply notification messages in the SQLite table tb_info_apply_msg through one lazily
 * created instance whose handle is set by open and cleared by close. save inserts each message
 * with status 0. getAll reads the newest rows and returns them oldest first, with time-header
 * entries and a trailing marker entry. makeAllAsRead, getUnreadCount and deleteAll act on the
 * whole table, and getRecentNewMsgBean sums up the newest row as a RecentContactBean. Each method
 * other than createTable returns early with an empty, zero, false or null result when the handle
 * is null or closed.
 */
package com.alrelin.api.chat.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alrelin.api.data.comment.ReadType;
import com.alrelin.api.data.sys.ReplyMsgInfo;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoReplyMsgStore {
    private static InfoReplyMsgStore uniqueInstance;
    private SQLiteDatabase db;

    public static InfoReplyMsgStore shareInstance() {
        if (uniqueInstance == null)
            uniqueInstance = new InfoReplyMsgStore();
        return uniqueInstance;
    }

    private InfoReplyMsgStore() {
    }

    public void open(SQLiteDatabase db) {
        this.db = db;
    }

    public void close() {
        this.db = null;
    }

    public void createTable(SQLiteDatabase db) {

        // After creating the table it inserts a seed row with zero ids and createtime 0. The sid >
        // 0 and createtime > 0 filters below keep that row out of the message lists and counts.
        db.execSQL("create table tb_info_apply_msg(sid integer,rid INTEGER,status INTEGER,rtype " +
                "INTEGER,msgid INTEGER,content text DEFAULT (''),createtime INTEGER)");
        db.execSQL("insert into tb_info_apply_msg(sid,rid,rtype,msgid,createtime," +
                "content,status)values(0,0,0,0,0,\"\",1)");
    }

    /**
     * Missing fields are stored as 0 or "", and every saved row starts with status 0; an insert
     * error is logged and not thrown.
     */
    public void save(JSONObject msg) {
        if (this.db == null)
            return;

        if (!this.db.isOpen())
            return;

        if (msg == null)
            return;

        KLog.d("save " + msg.toString());
        long sid = msg.optLong("sid");
        long rid = msg.optLong("rid");
        long msgid = msg.optLong("msgid");
        int rtype = msg.optInt("rtype");
        String content = msg.optString("content");
        long createtime = msg.optLong("createtime");
        ArrayList<String> data = new ArrayList();
        data.add(String.valueOf(sid));
        data.add(String.valueOf(rid));
        data.add(String.valueOf(rtype));
        data.add(String.valueOf(msgid));
        data.add(String.valueOf(createtime));
        // Values are bound by position and must follow the column order of the insert statement.
        data.add(String.valueOf(content));
        data.add(String.valueOf(0));

        try {
            this.db.execSQL("insert into tb_info_apply_msg(sid,rid,rtype,msgid,createtime,content,status)values(?,?,?,?,?,?,?)", data.toArray(new String[1])
            );
        } catch (Exception e) {
            KLog.d("exception", e);
        }

    }


    //获取所有的信息
    public ArrayList<ReplyMsgInfo> getAll() {

        ArrayList<ReplyMsgInfo> arrayList = new ArrayList<>();

        if (this.db == null)
            return arrayList;

        if (!this.db.isOpen())
            return arrayList;
        // sid > 0 drops the seed row; only the 100 newest rows are read.
        String sql = "select * from tb_info_apply_msg where sid>0  order by  createtime desc limit 100 ";

        Cursor cursor = this.db.rawQuery(sql, null);
        Log.w("[getAllUnRead]", sql);
        if (cursor.moveToFirst() == true) {
            // moveToNext runs on both the success and the exception path, so a bad row is skipped
            // without stalling the loop.
            for (int i = 0; i < cursor.getCount(); i++) {
                try {
                    ReplyMsgInfo info = new ReplyMsgInfo();
                    info.createTime = cursor.getLong(cursor.getColumnIndex("createtime"));
                    info.status = cursor.getInt(cursor.getColumnIndex("status"));
                    info.setContent(cursor.getString(cursor.getColumnIndex("content")));
                    arrayList.add(info);
                    KLog.d("--------getAll-----", info);
                } catch (Exception e) {
                    KLog.e("[getClubNotifyInfo]", e);
                    cursor.moveToNext();
                    continue;
                }
                cursor.moveToNext();
            }
        }
        cursor.close();
        ArrayList<ReplyMsgInfo> newStringArray = new ArrayList<ReplyMsgInfo>();
        long lastTime = 0;

        // Walks the list backwards to produce oldest-first output. It inserts an infoType 0 header
        // whenever createtime differs from the previous entry by more than 120000. For times
        // 1000000, 1050000 and 1300000 the result is header, msg, msg, header, msg.
        for (int i = arrayList.size() - 1; i >= 0; i--) {

            ReplyMsgInfo info = arrayList.get(i);

            if (Math.abs(info.createTime - lastTime) > 2 * 60 * 1000) {
                ReplyMsgInfo time = new ReplyMsgInfo();
                time.createTime = info.createTime;
                time.infoType = 0;
                newStringArray.add(time);
            }
            lastTime = info.createTime;
            newStringArray.add(info);
        }
        // The infoType 99 entry is appended only when at least one row was read.
        if (newStringArray.size() > 0) {
            ReplyMsgInfo deleteInfo = new ReplyMsgInfo();
            deleteInfo.infoType = 99;
            newStringArray.add(deleteInfo);
        }
        return newStringArray;
    }

    /**
     * 设置所有的信息为已读状态
     */
    public void makeAllAsRead() {
        if (this.db == null)
            return;
        if (!this.db.isOpen())
            return;
        // Updates every row, including the seed row.
        String sql = "update tb_info_apply_msg set status = " + ReadType.READED;
        try {
            this.db.execSQL(sql);
        } catch (Exception e) {
            KLog.w("[getRecentContacts]", e);
        }

    }

    //获取所有未读消息数
    public int getUnreadCount() {
        if (this.db == null)
            return 0;
        if (!this.db.isOpen())
            return 0;
        int unreadCount = 0;
        // The finally block closes the cursor even if the query or the read throws.
        String sql = "select count(*) as unread from tb_info_apply_msg where status=" + ReadType.UNREAD;
        Cursor crs = null;

        try {
            crs = this.db.rawQuery(sql, new String[0]);
            if (crs.moveToFirst()) {
                unreadCount = crs.getInt(crs.getColumnIndex("unread"));
            }
        } finally {
            if (crs != null) {
                crs.close();
            }

        }
        return unreadCount;
    }

    //删除所有数据
    public boolean deleteAll() {
        if (this.db == null) {
            return false;
        } else if (!this.db.isOpen()) {
            return false;
        } else {

            try {
                String sql = "delete from tb_info_apply_msg";
                this.db.execSQL(sql);
                return true;
            } catch (Exception e) {
                KLog.w("[deleteAll]", e);
                return false;
            }
        }
    }

    /**
     * createtime > 0 leaves the seed row out of the count.
     */
    public int getExistMsg() {
        if (this.db != null && this.db.isOpen()) {
            int count = 0;
            String sql = "select count(*) as count from tb_info_apply_msg where createtime > 0";
            Cursor crs = this.db.rawQuery(sql, null);
            if (crs.moveToFirst()) {
                count = crs.getInt(crs.getColumnIndex("count"));
            }

            crs.close();
            KLog.i("getExistMsg__________" + count);
            return count;
        } else {
            KLog.i("getExistMsg  数据库为空，直接返回 0");
            return 0;
        }
    }

    //获取最近新消息
    public RecentContactBean getRecentNewMsgBean() {
        // Takes the newest row with createtime > 0 and always sets uid 16. Its content is reduced
        // to the infoIntro text, and the unread count comes from a separate query. An exception
        // after the bean is created returns it partly filled.
        if (this.db != null && this.db.isOpen()) {
            RecentContactBean recontact = null;
            String sql = "select * from tb_info_apply_msg where createtime > 0 order by  createtime "
                    + "desc limit 1 ";
            Cursor crs = this.db.rawQuery(sql, null);
            KLog.d("sql::::::" + sql);

            try {
                if (crs.moveToFirst()) {
                    recontact = new RecentContactBean();
                    recontact.setUid(16L);
                    recontact.setCreatetime(crs.getLong(crs.getColumnIndex("createtime")));
                    recontact.setRtype(crs.getLong(crs.getColumnIndex("rtype")));
                    recontact.setContent(parseContent(crs.getString(crs.getColumnIndex("content"))));
                    recontact.setUnreadcount(getUnreadCount());
                    recontact.setMsgid(crs.getLong(crs.getColumnIndex("msgid")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (crs != null) {
                    crs.close();
                }

            }

            return recontact;
        } else {
            return null;
        }
    }

    /**
     * Returns "" for empty content, text that is not JSON, or an object without infoIntro.
     */
    private String parseContent(String content) {
        String infoIntro = "";
        if (StringUtils.notEmpty(content)) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                infoIntro = jsonObject.optString("infoIntro");
            } catch (JSONException e) {
            }
        }
        return infoIntro;
    }

}
