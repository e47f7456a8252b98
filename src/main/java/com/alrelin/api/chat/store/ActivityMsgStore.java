/*
 * Keeps activity messages in the SQLite table act_new_msg2 through a lazily created shared
 * instance that works on whatever database was last passed to open. save parses a message's JSON
 * content and posts a bus event for one type and status case. It then removes older rows with the
 * same content id, both here and in ActSignCollInfoPopupMsgStore, and inserts the new row;
 * saveSignCollection does the same parsing and removal but inserts nothing. The reader methods
 * list, look up, count and summarise rows, and most methods return an empty or default value until
 * open has supplied an open database. createTable adds a seed row with sid 0 and createtime 0,
 * which the sid>0 and createtime>0 filters keep out of getAll, getExistMsg and
 * getRecentNewMsgBean.
 */
package com.alrelin.api.chat.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alrelin.api.data.activity.ActMsgInfo;
import com.alrelin.api.data.comment.ReadType;
import com.alrelin.api.utils.JSON;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//活动查询表
public class ActivityMsgStore {

    /**
     * Set by open and cleared by close; the methods that use it check for null and isOpen first
     * and return a default value otherwise.
     */
    private SQLiteDatabase db;
    private static ActivityMsgStore uniqueInstance;

    private ActivityMsgStore() {

    }

    /**
     * 返回唯一实例
     */
    public static ActivityMsgStore shareInstance() {
        // Created on the first call without any locking, so all callers share one instance and one
        // db reference.
        if (uniqueInstance == null) {
            uniqueInstance = new ActivityMsgStore();
        }
        return uniqueInstance;
    }

    public void open(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Only drops the reference; the SQLiteDatabase itself is not closed here, so whoever owns it
     * must close it.
     */
    public void close() {
        this.db = null;
    }


    /**
     * Uses the db argument rather than the field, so it works before open has been called; the
     * seed row it inserts has sid 0, createtime 0 and status 1.
     */
    public void createTable(SQLiteDatabase db) {
        db.execSQL("create table act_new_msg2(sid integer,rid INTEGER,status INTEGER,joinstatus INTEGER,rtype INTEGER,msgid INTEGER,type INTEGER,id INTEGER,actstatus INTEGER,content text DEFAULT ('')" +
                ",createtime INTEGER)");
        db.execSQL("insert into act_new_msg2(sid,rid,rtype,msgid,createtime,content,status,type,id,actstatus)values(0,0,0,0,0,\"\",1,0,0,0)");
    }

    @SuppressWarnings("unchecked")
    public void save(JSONObject object) {
        if (db == null) {
            return;
        }

        if (!db.isOpen()) {
            return;
        }

        if (object == null) {
            return;
        }

        if(KLog.IS_SHOW_LOG){
            KLog.d("save "+object.toString());
        }



        // Missing keys fall back to 0; content is read with optString, so a nested JSON object is
        // stored in the content column as its text form.
        long sid = object.optLong("sid");
        long rid = object.optLong("rid");
        long msgId = object.optLong("msgid");
        int rtype = object.optInt("rtype");
        String content = object.optString("content");
        long createTime = object.optLong("createtime");


        // getJSONObject throws when content is missing or is not an object; the empty catch leaves
        // jsonObject null, so the defaults type 0, id 0 and status 1 apply.
        JSONObject jsonObject=null;
        try {
            jsonObject=object.getJSONObject("content");
        }catch (Exception e){

        }

        int type = 0;
        long id = 0;
        int status = 1;
        if (jsonObject != null) {
            if(jsonObject.has("type"))
                type = jsonObject.optInt("type");
            if(jsonObject.has("id"))
                id = jsonObject.optLong("id");
            if(jsonObject.has("status")) {
                status = jsonObject.optInt("status");
                // The event is posted only when content carries an explicit status of 1 together
                // with type 2; the default status of 1 does not trigger it.
                if (type == 2 && status == 1) {
                    BusProvider.getDefault().post(new SysMsgEvent(43));
                }
            }

        }
        // Replace by id: content {"type":2,"id":7,"status":1} first removes the stored rows with
        // id 7 here and in the popup store, then the new row is inserted. A missing status still
        // counts as 1, so any message with id>0 replaces the earlier rows for that id.
        if (id > 0 && status > 0) {
            //删除本地数据库里的同id记录
            deleteById(id);
            ActSignCollInfoPopupMsgStore.shareInstance().deleteReadById(id);
        }

        

        // Values are bound in the column order of the insert below: the status column always
        // receives 0, and the parsed status goes into actstatus, which getAll and
        // getRecentNewMsgBean sort by.
        List<String> list = new ArrayList<String>();
        list.add(String.valueOf(sid));
        list.add(String.valueOf(rid));
        list.add(String.valueOf(rtype));
        list.add(String.valueOf(msgId));
        list.add(String.valueOf(createTime));
        list.add(String.valueOf(content));
        list.add(String.valueOf(0));
        list.add(String.valueOf(type));
        list.add(String.valueOf(id));
        list.add(String.valueOf(status));

        try {
            // The list holds ten values, so toArray allocates a new ten-element array; an insert
            // failure is only logged, and the caller is not told about it.
            db.execSQL("insert into act_new_msg2(sid,rid,rtype,msgid,createtime,content,status,type,id,actstatus)values(?,?,?,?,?,?,?,?,?,?)",
                    list.toArray(new String[1]));
        } catch (Exception e) {
            KLog.d("exception", e);
        }



        

    }

    /**
     * Does the same content parsing, event posting and id-based removal as save but stores
     * nothing. Unlike save, it logs an error and returns when content is not a JSON object, and it
     * leaves the db check to deleteById.
     */
    public void saveSignCollection(JSONObject object){
        if (object == null) {
            return;
        }

        if(KLog.IS_SHOW_LOG){
            KLog.d("save "+object.toString());
        }

        JSONObject jsonObject=null;
        try {
            jsonObject=object.getJSONObject("content");
        }catch (Exception e){
            KLog.e(e);
            return;
        }

        int type = 0;
        long id = 0;
        int status = 1;
        if (jsonObject != null) {
            if(jsonObject.has("type"))
                type = jsonObject.optInt("type");
            if(jsonObject.has("id"))
                id = jsonObject.optLong("id");
            if(jsonObject.has("status")) {
                status = jsonObject.optInt("status");
                if (type == 2 && status == 1) {
                    BusProvider.getDefault().post(new SysMsgEvent(43));
                }
            }

        }
        if (id > 0 && status > 0) {
            //删除本地数据库里的同id记录
            deleteById(id);
            ActSignCollInfoPopupMsgStore.shareInstance().deleteReadById(id);
        }
    }

    public ArrayList<ActMsgInfo> getAll() {
        ArrayList<ActMsgInfo> list = new ArrayList<ActMsgInfo>();
        if (db == null) {
            return list;
        }
        if (!db.isOpen()) {
            return list;
        }


        // sid>0 skips the seed row; rows with a lower actstatus come first, newest first within
        // each actstatus, with at most 50 rows.
        String sql = "select * from " +
                "act_new_msg2 where sid>0 " +
                " order by actstatus asc, createtime desc limit 50 ";
        Cursor c = db.rawQuery(sql, null);
        Log.w("[getAllUnRead]", sql);
        // Walks the cursor getCount times and calls moveToNext after each row is added.
        if (c.moveToFirst()) {
            for (int i = 0; i < c.getCount(); i++) {
                try {
                    ActMsgInfo obj = new ActMsgInfo();

                    obj.setSid(c.getInt(c.getColumnIndex("sid")));
                    obj.setRid(c.getInt(c.getColumnIndex("rid")));
                    obj.setContent(c.getString(c.getColumnIndex("content")));
                    obj.setCreatetime(c.getLong(c.getColumnIndex("createtime")));
                    obj.setMsgid(c.getLong(c.getColumnIndex("msgid")));
                    obj.setRtype(c.getInt(c.getColumnIndex("rtype")));
                    obj.type=c.getInt(c.getColumnIndex("type"));
                    obj.id=c.getInt(c.getColumnIndex("id"));
                    obj.actStatus=c.getInt(c.getColumnIndex("actstatus"));

                    list.add(obj);

                    KLog.d("--------obj-----"+ JSON.toJsonString(obj));
                } catch (Exception e) {
                    Log.w("[getClubNotifyInfo]", e);
                    continue;
                }

                c.moveToNext();

            }
        }
        c.close();
        return list;
    }


    public void makeAllAsRead() {
        if (db == null) {
            return;
        }

        if (!db.isOpen()) {
            return;
        }
        // Marks every row, including the seed row, with ReadType.READED, which differs from the
        // ReadType.UNREAD status that getUnreadCount counts.
        String sql = "update act_new_msg2 set status = " + ReadType.READED;
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            KLog.w("[getRecentContacts]", e);
        }

    }

    public ActMsgInfo getMsgById(long msgid) {

        if (db == null) {
            return null;
        }
        if (!db.isOpen()) {
            return null;
        }

        // msgid is concatenated into the SQL; only the first matching row is read, and null means
        // there was no match or no open database.
        String sql = "select * from act_new_msg2 where msgid = " + msgid;
        Cursor cursor = db.rawQuery(sql, null);

        ActMsgInfo infoData = null;
        if (cursor.moveToFirst()) {
            infoData = new ActMsgInfo();
            infoData.setSid(cursor.getInt(cursor.getColumnIndex("sid")));
            infoData.setRid(cursor.getInt(cursor.getColumnIndex("rid")));
            infoData.setContent(cursor.getString(cursor.getColumnIndex("content")));
            infoData.setCreatetime(cursor.getLong(cursor.getColumnIndex("createtime")));
            infoData.setMsgid(cursor.getLong(cursor.getColumnIndex("msgid")));
            infoData.setRtype(cursor.getInt(cursor.getColumnIndex("rtype")));
            infoData.type=cursor.getInt(cursor.getColumnIndex("type"));
            infoData.id=cursor.getInt(cursor.getColumnIndex("id"));
            infoData.actStatus=cursor.getInt(cursor.getColumnIndex("actstatus"));
        }
        cursor.close();

        return infoData;
    }



    public int getUnreadCount() {
        if (db == null) {
            return 0;
        }

        if (!db.isOpen()) {
            return 0;
        }

        // Counts rows whose status column equals ReadType.UNREAD across the whole table, with no
        // sid or createtime filter; note that save always writes 0 into status.
        String sql = "select count(*) as unread from act_new_msg2 where status=" + ReadType.UNREAD;

        int count = 0;
        Cursor c = null;
        try {
            c = db.rawQuery(sql, new String[]{});
            if (c.moveToFirst()) {
                count = c.getInt(c.getColumnIndex("unread"));
            }
        } finally {
            if (c != null)
                c.close();
        }
        return count;
    }

    public boolean deleteAll() {
        if (db == null) {
            return false;
        }

        if (!db.isOpen()) {
            return false;
        }

        // Also removes the seed row from createTable, and nothing here inserts it again.
        String sql = "delete from act_new_msg2";

        try {
            db.execSQL(sql);
        } catch (Exception e) {
            KLog.w("[deleteAll]", e);
            return false;
        }


        return true;
    }

    public boolean deleteById(long id) {
        if (db == null) {
            return false;
        }

        if (!db.isOpen()) {
            return false;
        }

        // Matches the content id column, not msgid; save and saveSignCollection call this before a
        // replacement.
        String sql = "delete from act_new_msg2 where id=" + id;
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            KLog.w("[deleteAll]", e);
            return false;
        }


        return true;
    }

    public int getExistMsg() {
        int count = 0;
        if (db != null && db.isOpen()) {
            // createtime > 0 leaves out the seed row, so a freshly created table reports 0.
            String sql = "select count(*) as count from act_new_msg2 where createtime > 0";
            Cursor c = db.rawQuery(sql, null);

            if (c.moveToFirst()) {
                count = c.getInt(c.getColumnIndex("count"));
            }
            c.close();
            KLog.i("getExistMsg__________" + count);
            return count;
        }

        KLog.i("getExistMsg  数据库为空，直接返回 0");
        return count;
    }

    //获取最新的一条系统消息信息
    public RecentContactBean getRecentNewMsgBean() {

        RecentContactBean bean = null;

        if (db == null || !db.isOpen()) {//数据库为null直接返回
            return null;
        }

        // Uses the same ordering as getAll but keeps only the top row, and excludes the seed row
        // with createtime>0 instead of sid>0.
        String sql = "select * from act_new_msg2 where createtime > 0 order by actstatus asc, createtime desc" + " limit 1 ";
        Cursor c = db.rawQuery(sql, null);
        KLog.i("sql::::::" + sql);
        try {
            if (c.moveToFirst()) {

                bean = new RecentContactBean();
                bean.setUid(259L);
                bean.setCreatetime(c.getLong(c.getColumnIndex("createtime")));
                bean.setRtype(c.getLong(c.getColumnIndex("rtype")));

                String content = c.getString(c.getColumnIndex("content"));
                // The stored content is parsed as JSON twice: pannelText becomes the display text
                // and act.title becomes the title.
                bean.setContent(parseContent(content));

                // This unread count covers the whole table, not just this row, and its query runs
                // while this cursor is still open.
                bean.setUnreadcount(getUnreadCount());
                bean.setMsgid(c.getLong(c.getColumnIndex("msgid")));
                bean.actstatus = c.getInt(c.getColumnIndex("actstatus"));
                bean.type = c.getInt(c.getColumnIndex("type"));
                bean.title = parseTitle(content);

            }
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return bean;
    }

    /**
     * Empty content yields "" without parsing; content that is not a JSON object throws
     * JSONException to the caller.
     */
    private String parseContent(String content) throws JSONException {

        if (StringUtils.isEmpty(content)) {
            return "";
        }

        JSONObject json = new JSONObject(content);

        return json.optString("pannelText", "");
    }

    private String parseTitle(String content) throws JSONException {

        if (StringUtils.isEmpty(content)) {
            return "";
        }

        JSONObject json = new JSONObject(content);

        return json.optJSONObject("act").optString("title", "");
    }

}
