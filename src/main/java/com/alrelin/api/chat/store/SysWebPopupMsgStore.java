/*
 * Stores pushed popup and activity messages in an SQLite table through a lazily created singleton.
 * save copies six fields from an incoming JSONObject into a row. querySingle and queryList read
 * rows newest first by createtime and parse each content column with Gson into SysWebPopupInfo.
 * They keep only records that pass preCondition and stamp each with its local row id so delete can
 * remove it later. Each method checks isDBOpen first and returns -1, false, null or an empty list
 * when the database is not open.
 */
package com.alrelin.api.chat.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.alrelin.api.data.sys.SysWebPopupInfo;
import com.alrelin.utils.IOUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * @describe 系统web 推送消息到消息：弹窗,活动
 */
public class SysWebPopupMsgStore extends BaseStore {

    /**
     * Private so shareInstance is the only way to obtain the store.
     */
    private SysWebPopupMsgStore(){}

    private static SysWebPopupMsgStore uniqueInstance = null;

    /**
     * Creates the instance on the first call and returns the same object afterwards.
     */
    public static SysWebPopupMsgStore shareInstance(){
        if(uniqueInstance == null){
            uniqueInstance = new SysWebPopupMsgStore();
        }
        return uniqueInstance;
    }

    public static final String TABLE = "system_popup_msg";

    @Override
    public void createTable(SQLiteDatabase db) {
        String sql = new TableCreator(TABLE).addIntegerColumn("id", "PRIMARY KEY AUTOINCREMENT") //本地自增长ID
                .addIntegerColumn("rtype") //消息类型
                .addIntegerColumn("createtime") //生成的时间
                .addIntegerColumn("msgid") //msgid
                .addIntegerColumn("rid") //rid
                .addTextColumn("content") //消息内容
                .addIntegerColumn("sid") //sid
                .toSql();
        KLog.d(sql);
        db.execSQL(sql);
    }

    public long save(JSONObject obj){
        if(!isDBOpen())
            return -1;
        if(obj != null){
            // optInt, optLong and optString yield 0 or an empty string for missing keys, so an
            // incomplete object still saves a row.
            ContentValues values = new ContentValues(6);
            values.put("rtype", obj.optInt("rtype"));
            values.put("createtime", obj.optLong("createtime"));
            values.put("msgid", obj.optLong("msgid"));
            values.put("rid", obj.optInt("rid"));
            values.put("content", obj.optString("content"));
            values.put("sid", obj.optInt("sid"));
            // Returns the new row id, or -1 if the insert fails.
            return db.insert(TABLE, null, values);
        }
        return -1;
    }

    public boolean delete(long id){
        if(!isDBOpen())
            return false;

        // Locale.US keeps the id in ASCII digits; true is returned even when no row had that id.
        String sql = String.format(Locale.US,
                "delete from %s where id = %d", TABLE, id);
        db.execSQL(sql);
        return true;
    }

    //主界面弹窗情况下需要用到的SQL语句
    public SysWebPopupInfo querySingle(){
        if(!isDBOpen())
            return null;
        SysWebPopupInfo data = null;
        Cursor cursor = null;
        try {
            // Only the newest row is examined; if its content is empty or its type is rejected,
            // null is returned rather than trying an older row.
            cursor = db.rawQuery("select * from " + TABLE+" order by createtime desc limit 1", new String[]{});
            if (cursor == null || !cursor.moveToFirst())
                return null;

            Gson gson = new Gson();
            long id = cursor.getLong(cursor.getColumnIndex("id"));
            String json = cursor.getString(cursor.getColumnIndex("content"));
            if(StringUtils.isEmpty(json))
                return null;

            //将json 字符串转化
            data = gson.fromJson(json, SysWebPopupInfo.class);
            if(!preCondition(data))
                return null;
            // The row id comes from the table, not from the JSON content, so it is set after
            // parsing for a later delete(id).
            data.id = id;
        }finally {
            // Closes the cursor on every path, including the early returns above.
            IOUtils.close(cursor);
        }

        return data;
    }

    //按生成时间倒序查询全部有效消息
    public List<SysWebPopupInfo> queryList(){
        if(!isDBOpen())
            return Collections.emptyList();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from " + TABLE+" order by createtime desc", new String[]{});
            if (cursor == null || !cursor.moveToFirst())
                return Collections.emptyList();

            // Sized by row count as an upper bound; skipped rows leave the list shorter.
            List<SysWebPopupInfo> list = new ArrayList<>(cursor.getCount());
            SysWebPopupInfo info;
            Gson gson = new Gson();
            do {
                long id = cursor.getLong(cursor.getColumnIndex("id"));
                String json = cursor.getString(cursor.getColumnIndex("content"));

                if(StringUtils.isEmpty(json)){
                    // continue in a do-while still evaluates moveToNext, so a skipped row does not
                    // end the loop.
                    continue;
                }
                info = gson.fromJson(json, SysWebPopupInfo.class);
                if(!preCondition(info)) {
                    continue;
                }
                info.id = id;
                list.add(info);
            } while (cursor.moveToNext()) ;

            return list;
        }finally {
            IOUtils.close(cursor);
        }
    }

    /**
     * Returns an open cursor over every row, which the caller must close, or null when the
     * database is not open.
     */
    Cursor rawQuery() {
        if(!isDBOpen())
            return null;
        return db.rawQuery("select * from " + TABLE, new String[]{});
    }
    //判断当前消息类型是否需要处理
    private boolean preCondition(SysWebPopupInfo info){
        if(info == null)
            return false;
        // Only types 1, 3 and 4 are kept; a parsed record with type 2, for example, is dropped by
        // both query methods.
        if(info.type == 1
                || info.type == 3
                || info.type == 4) {
            return true;
        }
        return false;
    }
}
