/*
 * Tracks sign-up and collection flags per activity in tb_act_sign_collection_flag through a lazily
 * created shared instance that is bound by open. save either clears flags or records one. A
 * message with actId>0 and a positive status deletes the rows for that actId and type and stores
 * nothing; any other message is inserted with its status. Every reader looks only at status 0
 * rows, so a stored status 0 row acts as a pending flag until a later positive-status message for
 * the same activity and type removes it. The seed row from createTable has status 1 and sid 0, so
 * no reader returns it.
 */
package com.alrelin.api.chat.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alrelin.api.data.activity.ActSignFlagMsgInfo;
import com.alrelin.api.utils.JSON;
import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

//活动查询表
public class ActivitySignCollectionFlagMsgStore {

    /**
     * Set by open and cleared by close; each public method except createTable returns a default
     * value when it is null or closed.
     */
    private SQLiteDatabase db;
    private static ActivitySignCollectionFlagMsgStore uniqueInstance;

    private ActivitySignCollectionFlagMsgStore() {

    }

    /**
     * 返回唯一实例
     */
    public static ActivitySignCollectionFlagMsgStore shareInstance() {
        // Created on the first call without any locking.
        if (uniqueInstance == null) {
            uniqueInstance = new ActivitySignCollectionFlagMsgStore();
        }
        return uniqueInstance;
    }

    public void open(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Only drops the reference; the database itself stays open.
     */
    public void close() {
        this.db = null;
    }


    /**
     * Uses the db argument, so it can run before open; the seed row's status of 1 keeps it out of
     * every status=0 query.
     */
    public void createTable(SQLiteDatabase db) {
        db.execSQL("create table tb_act_sign_collection_flag(" +
                "sid integer," +
                "rid INTEGER," +
                "status INTEGER," +
                "rtype INTEGER," +
                "msgid INTEGER," +
                "type INTEGER," +
                "actId INTEGER," +
                "createtime INTEGER)");
        db.execSQL("insert into tb_act_sign_collection_flag(sid,rid,rtype,msgid,createtime,status,type,actId)values(0,0,0,0,0,1,0,0)");
    }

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

        KLog.d("save",object);
        long sid = object.optLong("sid");
        long rid = object.optLong("rid");
        long msgId = object.optLong("msgid");
        int rtype = object.optInt("rtype");
        long createTime = object.optLong("createtime");

        // When content is missing or is not an object, jsonObject stays null, so type 0, actId 0
        // and status 1 apply and the message is inserted.
        JSONObject jsonObject=null;
        try {
            jsonObject=object.getJSONObject("content");
        }catch (Exception e){

        }

        int type = 0;
        long actId = 0;
        int status = 1;
        if (jsonObject != null) {
            if(jsonObject.has("type"))
                type = jsonObject.optInt("type");
            if(jsonObject.has("actId"))
                actId = jsonObject.optLong("actId");
            // Without a status key the default of 1 stays, and together with actId>0 that turns
            // the message into a delete.
            if(jsonObject.has("status")) {
                status = jsonObject.optInt("status");
            }

        }
        // Clear path: a flag stored earlier from {"type":3,"actId":9,"status":0} is removed when
        // {"type":3,"actId":9,"status":1} arrives, because every type 3 row for activity 9 is
        // deleted and nothing is inserted.
        if (actId > 0 && status > 0) {
            //删除本地数据库里同活动同类型的记录
            deleteByTypeId(actId,type);
            return;
        }

        // Values are bound in the insert's column order, and status is stored as parsed.
        List<String> list = new ArrayList<String>();
        list.add(String.valueOf(sid));
        list.add(String.valueOf(rid));
        list.add(String.valueOf(rtype));
        list.add(String.valueOf(msgId));
        list.add(String.valueOf(createTime));
        list.add(String.valueOf(status));
        list.add(String.valueOf(type));
        list.add(String.valueOf(actId));

        try {
            // An insert failure is only logged, and the caller is not told about it.
            db.execSQL("insert into tb_act_sign_collection_flag(sid,rid,rtype,msgid,createtime,status,type,actId)values(?,?,?,?,?,?,?,?)",
                    list.toArray(new String[1]));
        } catch (Exception e) {
            KLog.d("exception", e);
        }
    }


    public HashMap<Integer,ActSignFlagMsgInfo> getAll() {
        HashMap<Integer,ActSignFlagMsgInfo> map = new HashMap<>();
        if (db == null) {
            return map;
        }
        if (!db.isOpen()) {
            return map;
        }


        // sid>0 and status=0 keep only pending flags; there is no ORDER BY, so the row order is
        // whatever SQLite returns.
        String sql = "select * from " +
                "tb_act_sign_collection_flag where sid>0" +
                " and status = 0 ";
        Cursor c = db.rawQuery(sql, null);
        Log.w("[getAllUnRead]", sql);
        if (c.moveToFirst()) {
            for (int i = 0; i < c.getCount(); i++) {
                try {
                    ActSignFlagMsgInfo obj = new ActSignFlagMsgInfo();

                    obj.sid = c.getInt(c.getColumnIndex("sid"));
                    obj.rid = c.getInt(c.getColumnIndex("rid"));
                    obj.createtime = c.getLong(c.getColumnIndex("createtime"));
                    obj.msgid = c.getLong(c.getColumnIndex("msgid"));
                    obj.rtype = c.getInt(c.getColumnIndex("rtype"));
                    obj.type=c.getInt(c.getColumnIndex("type"));
                    obj.actId =c.getInt(c.getColumnIndex("actId"));
                    obj.status =c.getInt(c.getColumnIndex("status"));

                    // Keyed by actId, so when several pending rows share an activity, for example
                    // with different types, the row read last replaces the others in the map.
                    map.put(obj.actId,obj);

                    KLog.d("--------obj-----"+ JSON.toJsonString(obj));
                } catch (Exception e) {
                    Log.w("[getClubNotifyInfo]", e);
                    continue;
                }

                c.moveToNext();

            }
        }
        c.close();
        return map;
    }


    public ActSignFlagMsgInfo getMsgByActId(long actId,int msgType) {

        if (db == null) {
            return null;
        }
        if (!db.isOpen()) {
            return null;
        }
        // actId and msgType are concatenated into the SQL; the first pending row for that activity
        // and type is returned, or null if there is none.
        String sql = "select * from tb_act_sign_collection_flag where " +
                "actId = " + actId + " and status=0  and type="+ msgType;
        Cursor cursor = db.rawQuery(sql, null);

        ActSignFlagMsgInfo infoData = null;
        if (cursor.moveToFirst()) {
            infoData = new ActSignFlagMsgInfo();
            infoData.sid = cursor.getInt(cursor.getColumnIndex("sid"));
            infoData.rid = cursor.getInt(cursor.getColumnIndex("rid"));
            infoData.createtime = cursor.getLong(cursor.getColumnIndex("createtime"));
            infoData.msgid = cursor.getLong(cursor.getColumnIndex("msgid"));
            infoData.rtype = cursor.getInt(cursor.getColumnIndex("rtype"));
            infoData.type=cursor.getInt(cursor.getColumnIndex("type"));
            infoData.actId =cursor.getInt(cursor.getColumnIndex("actId"));
            infoData.status =cursor.getInt(cursor.getColumnIndex("status"));
        }
        cursor.close();

        return infoData;
    }

    public ActSignFlagMsgInfo getFlagByType(int msgType) {

        if (db == null) {
            return null;
        }
        if (!db.isOpen()) {
            return null;
        }

        // Finds the newest pending flag of one type across all activities; createtime>0 also skips
        // rows saved without a time.
        String sql = "select * from tb_act_sign_collection_flag where " +
                " status=0  and type="+ msgType +
                "  and createtime>0 " +
                " order by createtime desc limit 1";
        Cursor cursor = db.rawQuery(sql, null);

        ActSignFlagMsgInfo infoData = null;
        if (cursor.moveToFirst()) {
            infoData = new ActSignFlagMsgInfo();
            infoData.sid = cursor.getInt(cursor.getColumnIndex("sid"));
            infoData.rid = cursor.getInt(cursor.getColumnIndex("rid"));
            infoData.createtime = cursor.getLong(cursor.getColumnIndex("createtime"));
            infoData.msgid = cursor.getLong(cursor.getColumnIndex("msgid"));
            infoData.rtype = cursor.getInt(cursor.getColumnIndex("rtype"));
            infoData.type=cursor.getInt(cursor.getColumnIndex("type"));
            infoData.actId =cursor.getInt(cursor.getColumnIndex("actId"));
            infoData.status =cursor.getInt(cursor.getColumnIndex("status"));

            // count is the number of pending rows of this type, from a second query that runs
            // while this cursor is open; isManager is set to true whenever a row is found.
            infoData.count = getUnreadCount(msgType);
            infoData.isManager =true;
        }
        cursor.close();

        return infoData;
    }


    public int getUnreadCount(int msgType) {
        if (db == null) {
            return 0;
        }

        if (!db.isOpen()) {
            return 0;
        }

        // Counts status 0 rows of one type across all activities; the seed row has status 1, so it
        // is never counted.
        String sql = "select count(*) as unread from tb_act_sign_collection_flag where " +
                "status=0  and type="+ msgType;

        int count = 0;
        Cursor c = null;
        try {
            KLog.d("sql------"+sql);
            c = db.rawQuery(sql, new String[]{});
            if (c.moveToFirst()) {
                count = c.getInt(c.getColumnIndex("unread"));
                KLog.d("未读消息数------"+count);
            }
        } finally {
            if (c != null)
                c.close();
        }
        return count;
    }

    public boolean deleteByTypeId(long actId,int type) {
        if (db == null) {
            return false;
        }

        if (!db.isOpen()) {
            return false;
        }

        // Removes the rows for one activity and type whatever their status; save calls this when a
        // message has a positive status.
        String sql = "delete from tb_act_sign_collection_flag where actId=" + actId + " and type="+type;
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            KLog.w("[deleteById]", e);
            return false;
        }
        return true;
    }

}
