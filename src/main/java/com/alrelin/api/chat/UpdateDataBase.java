/*
 * Migrates a user's old chat database, named "<userid>.dbv1_0", to the newer table layout.
 * isUpdate reports whether any tables still need migrating. update checks that the old file exists
 * and then calls updateData, which copies recent_contacts into recent_contacts2 and chatmsg or
 * chatmsg2 into chatmsg3, then drops each source table. Because the sources are dropped, a second
 * run finds nothing to copy. updateFlag is true while updateData runs.
 */
package com.alrelin.api.chat;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alrelin.api.chat.store.DatabaseContext;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.ui.WJApplication;

import java.io.File;
import java.util.Locale;

public class UpdateDataBase {
    /**
     * Set true at the start of updateData and reset only when it finishes normally. If a statement
     * throws, it stays true.
     */
    private static boolean updateFlag = false;

    public static boolean isUpdateExist() {
        return updateFlag;
    }

    /**
     * Returns false when the old file is missing. Otherwise it returns true if recent_contacts
     * exists, or, when that table is missing, if chatmsg2 exists. A database holding only chatmsg
     * gives false here.
     */
    public static boolean isUpdate() {
        long userid = WJSession.sharedWJSession().getUserid();
        //旧版数据库路径
        String dbPath = String.format(Locale.US, "%s%s%d.dbv1_0", FileUtils.getRAMMessagedbPath(), File.separator, userid);
        String dbName = String.format(Locale.US, "%d.dbv1_0", userid);

        //判断旧数据库是否存在
        boolean isdbExist = FileUtils.isExist(dbPath);
        if(!isdbExist)
            return false;

        boolean ischatmsgexist = false;
        boolean isrecentcontactexist = false;

        Context appContext = WJApplication.getAppContext();
        DatabaseContext databaseContext = new DatabaseContext(appContext);
        SQLiteDatabase db = databaseContext.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

        //判断recent_contacts表是否存在
        boolean isrecentcontact = istableExist(db, "recent_contacts");
        //不存在时再判断chatmsg2表是否存在
        if(isrecentcontact){
            isrecentcontactexist =true;
        }
        else{
            boolean ischatmsg = istableExist(db, "chatmsg2");
            if(ischatmsg){
                ischatmsgexist =true;
            }
        }

        db.close();

        return isrecentcontactexist || ischatmsgexist;
    }
    /**
     * 升级数据源
     */
    public static void update(){
        long userid = WJSession.sharedWJSession().getUserid();
        //旧版数据库路径
        String oldRamDb = FileUtils.getRAMMessagedbPath();
        String dbPath = String.format(Locale.US, "%s%s%d.dbv1_0", oldRamDb, File.separator, userid);
        //判断旧数据库是否存在
        boolean isdbExist = FileUtils.isExist(dbPath);
        if(isdbExist){
            updateData(dbPath);
        }
    }

    /**
     * Counts rows in sqlite_master for a table of that name. The name is spliced into the SQL
     * text, so it must be a plain table name with no quote characters.
     */
    private static boolean istableExist(SQLiteDatabase db, String tabname) {
        boolean result = false;

        Cursor cursor = null;
        //判断表是否存在
        String sql = "select count(*) FROM sqlite_master WHERE type='table' AND name='" + tabname+"'";
        cursor = db.rawQuery(sql, null);
        // count(*) always returns one row, so the result is true exactly when the count is above
        // zero.
        if(cursor.moveToFirst()) {
            int count = cursor.getInt(0);
            if(count>0){
                result =true;
            }
        }
        cursor.close();

        return result;
    }

    /**
     * Runs in this order: remap rows in place, build each new table, copy the rows, fix the status
     * values, then drop the source table. Reordering these steps would either lose data or leave
     * old rows behind.
     */
    public static void updateData(String path){
        Log.i("数据库升级", "升级开始");
        long userid = WJSession.sharedWJSession().getUserid();
        String dbName = String.format(Locale.US, "%d.dbv1_0", userid);
        updateFlag = true;
        //==============
        //开启升级新数据库
        //==============
        Context appContext = WJApplication.getAppContext();
        DatabaseContext databaseContext = new DatabaseContext(appContext);
        SQLiteDatabase db = databaseContext.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

        //判断表结构
        boolean isrecentcontactexist = istableExist(db, "recent_contacts");
        if(isrecentcontactexist){
            // Runs before the copy so that recent_contacts2 receives uid 50 in place of 2 and no
            // rows with uid 3.
            db.execSQL("update recent_contacts set uid = 50 where uid = 2");
            db.execSQL("delete from recent_contacts  where uid = 3");
        }

        //判断recent_contacts表是否存在
        isrecentcontactexist = istableExist(db, "recent_contacts");
        if(isrecentcontactexist){
            //创建新表
            createRecent_Contacts2(db);
            //数据接入
            String sql = "insert into recent_contacts2 (orderid,uid,rtype,content,createtime,status) select orderid,uid,rtype,content,createtime,status from recent_contacts";
            db.execSQL(sql);
            //status进行修改
            sql = "update recent_contacts2 set status = 3 where status = 2";
            db.execSQL(sql);
            Log.i("数据库升级", "insert recent_contacts2");

            //==============
            //删除旧数据表
            //==============
            sql = "drop table recent_contacts";
            db.execSQL(sql);
            Log.i("数据库升级", "drop recent_contacts");
        }

        //判断chatmsg表是否存在
        boolean ischatmsgexist = istableExist(db, "chatmsg");
        if(ischatmsgexist){
            //创建新表
            createchatmsg3(db);
            //数据接入
            String sql = "insert into chatmsg3 (msgid,sentflag,sid,rid,rtype,content,createtime,status) select msgid,sentflag,sid,rid,rtype,content,createtime,status from chatmsg";
            db.execSQL(sql);
            Log.i("数据库升级", "insert chatmsg");
            //==============
            //删除旧数据表
            //==============
            sql = "drop table chatmsg";
            db.execSQL(sql);
            Log.i("数据库升级", "drop chatmsg");
        }
        //判断chatmsg2表是否存在
        boolean ischatmsg2exist = istableExist(db, "chatmsg2");
        if(ischatmsg2exist){
            //创建新表
            if(!ischatmsgexist)
                createchatmsg3(db);
            //数据接入
            String sql = "insert into chatmsg3 (msgid,sentflag,sid,rid,rtype,content,createtime,status) select msgid,sentflag,sid,rid,rtype,content,createtime,status from chatmsg2";
            db.execSQL(sql);
            Log.i("数据库升级", "insert chatmsg2");
            //==============
            //删除旧数据表
            //==============
            sql = "drop table chatmsg2";
            db.execSQL(sql);
            Log.i("数据库升级", "drop chatmsg2");
        }

        //==============
        //关闭数据库
        //==============
        db.close();
        updateFlag = false;
        Log.i("数据库升级", "升级完成");
    }

    /**
     * 创建recent_contacts2表
     */
    private static void createRecent_Contacts2(SQLiteDatabase db){
        if(istableExist(db, "recent_contacts2")) {
            String drpctSql = "drop table recent_contacts2";
            db.execSQL(drpctSql);
        }
        String cttSql = "create table recent_contacts2(orderid integer ,msgid INTEGER,uid INTEGER,rtype int,content text DEFAULT (''),createtime INTEGER,status int,unreadcount integer DEFAULT(0))";
        db.execSQL(cttSql);
        String initrcsql = "insert into recent_contacts2(orderid,msgid,uid,rtype,content,createtime,status)values(0,0,0,0,\"\",0,0)";
        db.execSQL(initrcsql);
    }

    /**
     * 创建chatmsg3
     */
    private static void createchatmsg3(SQLiteDatabase storeDatabase) {
        if(istableExist(storeDatabase, "chatmsg3")) {
            String drptcmSql = "drop table chatmsg3";
            storeDatabase.execSQL(drptcmSql);
        }
        String ctmSql = "create table chatmsg3(id integer primary key,msgid INTEGER,sentflag int,sid INTEGER,rid INTEGER,rtype int,content text DEFAULT (''),createtime INTEGER,status int)";
        storeDatabase.execSQL(ctmSql);
        ctmSql = "CREATE INDEX chatmsg3_idx ON chatmsg3(msgid)";
        storeDatabase.execSQL(ctmSql);
    }
}
