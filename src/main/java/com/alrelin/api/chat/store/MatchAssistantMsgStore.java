package com.alrelin.api.chat.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alrelin.api.data.comment.ReadType;
import com.alrelin.ui.sport.online_match.assistant.MatchAssistantInfo;
import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用途：约赛小助手的数据库操作类
 */
public class MatchAssistantMsgStore extends BaseStore {

    /**
     * Table name shared by createTable and every query in this class.
     */
    public static String TABLE = "match_assistant_msg";

    private static MatchAssistantMsgStore instance;

    /**
     * Creates the single shared instance on first call and returns it after that.
     */
    public static MatchAssistantMsgStore shareInstance() {
        if (instance == null)
            instance = new MatchAssistantMsgStore();

        return instance;
    }



    @Override
    public void createTable(SQLiteDatabase sqLiteDatabase){
        // Rows are read back by column name ("content", "msgid", "read", "createtime", "rtype"),
        // so renaming a column here means changing every getColumnIndex call below.
        String sql = new TableCreator(TABLE)
                .addIntegerColumn("id", "PRIMARY KEY AUTOINCREMENT")
                .addIntegerColumn("rid")
                .addIntegerColumn("sid")
                .addIntegerColumn("rtype")
                .addIntegerColumn("createtime")
                .addIntegerColumn("msgid")
                .addIntegerColumn("type")
                .addIntegerColumn("read")
                .addTextColumn("content")
                .toSql();
        KLog.d(sql);
        sqLiteDatabase.execSQL(sql);
    }

    /**
     * 平台消息写入，消息类型取自 content 中的 type，初始为未读。
     * @param jsonObject
     * @return 插入行的 id，数据库不可用或参数为空时返回 -1
     */
    public long save(JSONObject jsonObject){

        if(db == null){
            return -1;
        }

        if(!db.isOpen()) return -1;

        if(jsonObject == null)
            return -1;

        if(KLog.IS_SHOW_LOG)
            KLog.json(jsonObject.toString());

        // The stored type comes from the nested content object, not the top level. A missing or
        // non-object content stores type 0, which the list queries treat as an ordinary message.
        JSONObject contentObject = jsonObject.optJSONObject("content");
        int typeChild = (contentObject != null ? contentObject.optInt("type") : 0);

        ContentValues contentValues = new ContentValues(8);
        contentValues.put("rid", jsonObject.optInt("rid"));
        contentValues.put("sid", jsonObject.optInt("sid"));
        contentValues.put("rtype",jsonObject.optInt("rtype"));
        contentValues.put("createtime", jsonObject.optLong("createtime"));
        contentValues.put("msgid", jsonObject.optLong("msgid"));
        contentValues.put("type", typeChild);
        // New rows are written as literal 0, while the update methods write ReadType.READED and
        // getUnreadCount matches ReadType.UNREAD, so these values must stay consistent.
        contentValues.put("read", 0);
        // When content is a JSON object, optString stores its serialized text; parseContent later
        // reads msgContent.desc back out of it.
        contentValues.put("content", jsonObject.optString("content"));

        // insert also returns -1 when the insert itself fails, so callers see the same value as
        // the early exits.
        return db.insert(TABLE, null, contentValues);
    }

    /**
     * 获取服务器推送的数据（不含类型 5、6、7）
     */
    public ArrayList<MatchAssistantInfo> getMatchAssistant(){

        if(db == null){
            return new ArrayList<MatchAssistantInfo>();
        }

        if(!db.isOpen()) return new ArrayList<MatchAssistantInfo>();

        ArrayList<MatchAssistantInfo> contacts = new ArrayList<MatchAssistantInfo>();
        // Types 5, 6 and 7 are the single tips read by getMatchComplete, getSportButtonTips and
        // getSecondDayTips, so they are left out of the list. Rows whose createtime was missing
        // (stored as 0) are skipped as well. SQLite column names ignore case, so createTime
        // matches createtime.
        String queryStr = String.format(Locale.US, "select * from %s where createTime > 0 and type != %d  and type != %d  and type != %d  order by  createtime desc", TABLE,
                5,
                6,
                7);

        Cursor cursor = db.rawQuery(queryStr, null);

        try {
            // The first row is read before the loop and the rest inside it. An empty result
            // returns an empty list.
            if(cursor.moveToFirst()){
                    String content = cursor.getString(cursor.getColumnIndex("content"));
                    long msgId = cursor.getLong(cursor.getColumnIndex("msgid"));
                    int read = cursor.getInt(cursor.getColumnIndex("read"));
                    long createTime = cursor.getLong(cursor.getColumnIndex("createtime"));
                    contacts.add(new MatchAssistantInfo(msgId, read, createTime, content));
                 while (cursor.moveToNext()){

                     content = cursor.getString(cursor.getColumnIndex("content"));
                     msgId = cursor.getLong(cursor.getColumnIndex("msgid"));
                     read = cursor.getInt(cursor.getColumnIndex("read"));
                     createTime = cursor.getLong(cursor.getColumnIndex("createtime"));
                     contacts.add(new MatchAssistantInfo(msgId, read, createTime, content));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }

    /**
     * 全部设置为已读状态
     */
    public int makeAssistantAsRead(){

        if (!isDBOpen()) return 0;

        ContentValues contentValues=new ContentValues(1);
        contentValues.put("read", ReadType.READED);
        // A null where clause updates every row, including types 5 to 7. The return value is the
        // number of rows changed.
        return db.updateWithOnConflict(TABLE,contentValues,null,null,SQLiteDatabase.CONFLICT_ROLLBACK);
    }

    /**
     * 将指定消息设置为已读状态
     * @param msgid
     */
    public int makeAsRead(long msgid){

        if (!isDBOpen()) return 0;

        ContentValues contentValues=new ContentValues(1);
        contentValues.put("read",ReadType.READED);
        // Every row with this msgid is updated, not just the first.
        return db.updateWithOnConflict(TABLE,contentValues,"msgid = "+msgid,null,SQLiteDatabase.CONFLICT_ROLLBACK);
    }

    /**
     * 获取约赛第二天消息
     */
    public MatchAssistantInfo getSecondDayTips(){
        return getNewestInfoByType(7);
    }

    /**
     * 获取打球按钮消息
     */
    public MatchAssistantInfo getSportButtonTips(){
        return getNewestInfoByType(6);
    }

    /**
     * 获取约赛完成消息（按时间升序的第一条）
     */
    public MatchAssistantInfo getMatchComplete(){
        // Passing false returns the oldest type 5 row, even though the call goes through
        // getNewestInfoByType.
        return getNewestInfoByType(5, false);
    }




    /**
     * 获取指定类型的约赛小助手信息
     * @param type
     */
    public MatchAssistantInfo getNewestInfoByType(int type){
        return getNewestInfoByType(type, true);
    }

    /**
     * 获取指定类型的约赛小助手信息
     * @param type
     * @param isDesc 是否按创建时间倒序
     */
    public MatchAssistantInfo getNewestInfoByType(int type, boolean isDesc){

        // Returns null when the database is closed or no row matches.
        if(!isDBOpen()) return null;

        MatchAssistantInfo info= null;

        // For example, type 7 with isDesc true builds "... where createTime > 0 and type = 7 order
        // by createtime desc limit 1".
        String queryString=String.format(Locale.US, "select * from %s where createTime > 0 and type = %d order by createtime "+ (isDesc ? "desc" : "asc") +" limit 1 "
                , TABLE, type);
        KLog.d(queryString);
        Cursor cursor=db.rawQuery(queryString,null);
        try {
            if(cursor.moveToFirst()){

                String content = cursor.getString(cursor.getColumnIndex("content"));
                long msgId = cursor.getLong(cursor.getColumnIndex("msgid"));
                int read = cursor.getInt(cursor.getColumnIndex("read"));
                long createTime = cursor.getLong(cursor.getColumnIndex("createtime"));
                info = new MatchAssistantInfo(msgId, read, createTime, content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return info;
    }

    /**
     * 清除约赛小助手消息（保留类型 5、6、7）
     */
    public boolean deleteMatchAssistant(){
        if (!isDBOpen()) return false;
        // Rows of types 5, 6 and 7 are kept, so the tips survive clearing the list.
        String sql = String.format(Locale.US, "delete from %s where  type != %d  and type != %d  and type != %d " ,TABLE,
                5,
                6,
                7);
        try {
            db.execSQL(sql);
            return true;
        } catch (Exception e) {
            KLog.w("[deleteAll]", e);
            return false;
        }
    }
    /**
     * 按消息 id 删除
     * @param msgid
     */
    public boolean deleteByMsgId(long msgid){
        if (!isDBOpen()) return false;
        String sql = String.format(Locale.US, "delete from %s where msgid =%d", TABLE, msgid);
        try {
            db.execSQL(sql);
            return true;
        } catch (Exception e) {
            KLog.w("[deleteAll]",e);
            return false;
        }
    }


    /**
     * 获取约赛助手的最近消息
     */
    public RecentContactBean getRecentSportMsgBean(){

        if(!isDBOpen()) return null;

        RecentContactBean contact = null;
        // Uses the same filter as getMatchAssistant. With limit 1 it returns only the newest
        // listed message.
        String queryStr = String.format(Locale.US, "select * from %s where createtime > 0  and type != %d  and type != %d  and type != %d  order by createtime desc limit 1 " ,TABLE,
                5,
                6,
                7);
        Cursor cursor = db.rawQuery(queryStr, null);

        try {
            if(cursor.moveToFirst()){
                contact = new RecentContactBean();
                // Every entry built here gets the fixed uid 32.
                contact.setUid(32L);
                contact.setCreatetime(cursor.getLong(cursor.getColumnIndex("createtime")));
                contact.setRtype(cursor.getLong(cursor.getColumnIndex("rtype")));
                contact.setContent(parseContent(cursor.getString(cursor.getColumnIndex("content"))));
                // Runs a second query while this cursor is still open.
                contact.setUnreadcount(getUnreadCount());
                contact.setMsgid(cursor.getLong(cursor.getColumnIndex("msgid")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }

        return contact;
    }

    /**
     * 解析平台消息
     * @param json
     */
    private String parseContent(String json){
        // Malformed json text leaves the result as the empty string.
        String content = "";
        try {
            JSONObject jsonObc = new JSONObject(json);
            JSONObject msgContent = jsonObc.optJSONObject("msgContent");
            content = msgContent.optString("desc");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 获取未读信息数量
     */
    public int getUnreadCount(){
        if (!isDBOpen()) return 0;
        int unreadCount=0;
        // Uses the same type filter as the list, so types 5 to 7 never add to the unread count.
        String queryString=String.format(Locale.US, "select count(*) as unread from %s where read = %d  and type != %d  and type != %d  and type != %d "
                , TABLE, ReadType.UNREAD,
                5,
                6,
                7);

        Cursor cursor=db.rawQuery(queryString,null);
        try {
            if(cursor.moveToFirst()){
                unreadCount=cursor.getInt(cursor.getColumnIndex("unread"));
            }
        } catch (Exception e) {
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }

        return unreadCount;
    }

}
