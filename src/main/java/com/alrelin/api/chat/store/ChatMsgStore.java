package com.alrelin.api.chat.store;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.alrelin.api.chat.MessageState;
import com.alrelin.api.chat.SysUserRule;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class ChatMsgStore {
    private static ChatMsgStore uniqueInstance = null;
    private RecentContactStore recentContactStore;
    private SQLiteDatabase db = null;
    private long userid;
    private boolean isAsyncTaskStop = false;
    public static String databaseName(long userId) {
        return String.format(Locale.US, "%d.dbv1_0", userId);
    }

    public static ChatMsgStore shareInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new ChatMsgStore();
        }
        return uniqueInstance;
    }

    private ChatMsgStore() {
        recentContactStore = RecentContactStore.shareInstance();
    }


    public void OpenDataBase(Context context) {
        // userid is refreshed on every call, even when the database is already open. Each user
        // gets a separate file, e.g. userid 12345 opens "12345.dbv1_0".
        userid = WJSession.sharedWJSession().getUserid();
        if (isOpenDataBase())
            return;
        KLog.d("打开数据库**************");
        String dbname = databaseName(userid);
        KLog.d("dbname**************" + dbname);

        db = (new DatabaseContext(context)).openOrCreateDatabase(dbname,
                Context.MODE_PRIVATE, null);
        // Tables and indexes are created only when missing. Existing tables are never altered
        // here.
        if (!istableExist("recent_contacts2_1")) {
            recentContactStore.createTable(db);
        }
        if (!istableExist("chatmsg3")) {
            createchatmsg3();
        }
        if (!istableindex("chatmsg3_idx")) {
            String sql = "CREATE INDEX chatmsg3_idx ON chatmsg3(msgid)";
            db.execSQL(sql);
        }
        // Every sub-store receives the same db handle, so all of them share this one connection
        // and file.
        recentContactStore.open(db);

        //创建群聊表
        GroupMsgStore.shareInstance().open(db);
        if (!istableExist("group_message")) {
            GroupMsgStore.shareInstance().createTable(db);
        }

        if (!istableindex("group_message_idx")) {
            GroupMsgStore.shareInstance().createIndex(db);
        }

        //创建俱乐部里系统消息

        ClubNoticeMsgStore.shareInstance().open(db);
        if (!istableExist("club_notice_v2")) {
            ClubNoticeMsgStore.shareInstance().createTable(db);
        }
        //创建新的俱乐部消息表
        ClubNewMsgStore.shareInstance().open(db);
        if (!istableExist("club_new_msg")) {
            ClubNewMsgStore.shareInstance().createTable(db);
        }
        //创建新的活动系统消息表
        ActivityMsgStore.shareInstance().open(db);
        if (!istableExist("act_new_msg2")) {
            ActivityMsgStore.shareInstance().createTable(db);
        }
        //创建新友消息列表
        NewFriendMsgStore.shareInstance().open(db);
        if (!istableExist("new_friend_msg_1")) {
            NewFriendMsgStore.shareInstance().createTable(db);
        }
        //创建俱乐部新活动消息列表
        ClubNewActMsgStore.shareInstance().open(db);
        if (!istableExist("tb_club_activity_notify1")) {
            ClubNewActMsgStore.shareInstance().createTable(db);
        }
        //创建俱乐部新相册消息列表
        ClubNewAblumMsgStore.shareInstance().open(db);
        if (!istableExist("tb_club_album_notify")) {
            ClubNewAblumMsgStore.shareInstance().createTable(db);
        }
        //创建俱乐部消息列表
        ClubMsgCountStore.shareInstance().open(db);
        if (!istableExist("tb_club_notify1")) {
            ClubMsgCountStore.shareInstance().createTable(db);
        }
        //创建新的俱乐部动态消息列表
        ClubNewActDynamicMsgStore.shareInstance().open(db);
        if (!istableExist("tb_club_new_dynamic")) {
            ClubNewActDynamicMsgStore.shareInstance().createTable(db);
        }
        //注册活动获取报名信息消息表
        ActNewApplyMsgStore.shareInstance().open(db);
        if (!istableExist("tb_act_new_apply")) {
            ActNewApplyMsgStore.shareInstance().createTable(db);
        }
        //新活动报名审核消息列表
        ActNewMsgStore.shareInstance().open(db);
        if (!istableExist("tb_act_new_msg")) {
            ActNewMsgStore.shareInstance().createTable(db);
        }
        //活动需填写的报名信息
        ActSignCollInfoPopupMsgStore.shareInstance().open(db);
        if (!istableExist("tb_act_sign_collect_info")) {
            ActSignCollInfoPopupMsgStore.shareInstance().createTable(db);
        }
        //活动签到协同
        ActivitySignCollectionFlagMsgStore.shareInstance().open(db);
        if (!istableExist("tb_act_sign_collection_flag")) {
            ActivitySignCollectionFlagMsgStore.shareInstance().createTable(db);
        }
        //创建圈子动态消息列表
        MomentsDynamicMsgStore.shareInstance().open(db);
        if (!istableExist("tb_moments_dynamic")) {
            MomentsDynamicMsgStore.shareInstance().createTable(db);
        }
        //创建资讯帖子回复消息列表
        InfoReplyMsgStore.shareInstance().open(db);
        if (!istableExist("tb_info_apply_msg")) {
            InfoReplyMsgStore.shareInstance().createTable(db);
        }
        //创建俱乐部通知消息列表
        ClubNoteMsgStore.shareInstance().open(db);
        if (!istableExist("tb_club_note_msg")) {
            ClubNoteMsgStore.shareInstance().createTable(db);
        }
        //创建后台运营系统动态消息列表
        SysWebPopupMsgStore.shareInstance().open(db);
        if (!istableExist("system_popup_msg")) {
            SysWebPopupMsgStore.shareInstance().createTable(db);
        }
        //创建红包消息列表
        RedPacketMsgStore.shareInstance().open(db);
        if (!istableExist("red_packet_msg")) {
            RedPacketMsgStore.shareInstance().createTable(db);
        }
        
        //创建运动模块 ""挑战约战" 消息列表
        SportMsgStore.shareInstance().open(db);
        if (!istableExist("sport_msg")) {
        	SportMsgStore.shareInstance().createTable(db);
        }
          //创建赛事管家对账结算等未确认消息列表
        MatchAssistantMsgStore.shareInstance().open(db);
        if (!istableExist(MatchAssistantMsgStore.TABLE)) {
            MatchAssistantMsgStore.shareInstance().createTable(db);
        }

        // Event 12 is posted only after every table exists, so listeners can query right away.
        // CloseDataBase posts 13.
        Bundle bundle = new Bundle();
        SysMsgEvent mSysEvent = new SysMsgEvent(12, bundle);
        BusProvider.getDefault().post(mSysEvent);
    }

    private void createchatmsg3() {
        // The id column is SQLite's rowid and is filled on insert, so it grows with insertion
        // order; getSidAndRidMsg pages by it rather than by msgid. The index is created here too,
        // so the later index check in OpenDataBase finds it already present.
        String sql = "create table chatmsg3(id integer primary key,msgid INTEGER,sentflag int,sid INTEGER,rid INTEGER,rtype int,content text DEFAULT (''),createtime INTEGER,status int)";
        db.execSQL(sql);
        sql = "CREATE INDEX chatmsg3_idx ON chatmsg3(msgid)";
        db.execSQL(sql);
    }

    private boolean istableExist(String tablename) {
        boolean bExist = false;
        String cmd = "select count(*) " + "FROM sqlite_master WHERE type='table' AND name='" + tablename + "'";
        Cursor c = db.rawQuery(cmd, null);
        if (c.moveToFirst()) {
            int count = c.getInt(0);
            if (count > 0)
                bExist = true;
        }
        c.close();
        return bExist;
    }

    private boolean istableindex(String indexname) {
        boolean bExist = false;

        String cmd = "select count(*) " + "FROM sqlite_master WHERE type='index' AND name='" + indexname + "'";
        Cursor c = db.rawQuery(cmd, null);
        if (c.moveToFirst()) {
            int count = c.getInt(0);
            if (count > 0)
                bExist = true;
        }
        c.close();
        return bExist;
    }

    /**
     * 判断是否正确打开数据库
     *
     * @return 打开数据库返回true,否则返回false
     */
    public boolean isOpenDataBase() {
        if (db == null)
            return false;
        return db.isOpen();
    }

    /**
     * 关闭数据库
     */
    public void CloseDataBase() {
        KLog.d("关闭数据库**************");
        // Sub-stores drop their handle before the shared db is closed and set to null.
        // isOpenDataBase then returns false until the next OpenDataBase.
        recentContactStore.close();
        GroupMsgStore.shareInstance().close();
        ClubNoticeMsgStore.shareInstance().close();
        ClubNewMsgStore.shareInstance().close();
        NewFriendMsgStore.shareInstance().close();
        ClubNewActMsgStore.shareInstance().close();
        ClubNewAblumMsgStore.shareInstance().close();
        ClubMsgCountStore.shareInstance().close();
        ClubNewActDynamicMsgStore.shareInstance().close();
        ActNewApplyMsgStore.shareInstance().close();
        ActNewMsgStore.shareInstance().close();
        ActivityMsgStore.shareInstance().close();
        ActSignCollInfoPopupMsgStore.shareInstance().close();
        ActivitySignCollectionFlagMsgStore.shareInstance().close();
        MomentsDynamicMsgStore.shareInstance().close();
        InfoReplyMsgStore.shareInstance().close();
        ClubNoteMsgStore.shareInstance().close();
        SysWebPopupMsgStore.shareInstance().close();
        RedPacketMsgStore.shareInstance().close();
        SportMsgStore.shareInstance().close();
        MatchAssistantMsgStore.shareInstance().close();
        if (db != null) {
            db.close();
            db = null;
        }
        Bundle bundle = new Bundle();
        SysMsgEvent mSysEvent = new SysMsgEvent(13, bundle);
        BusProvider.getDefault().post(mSysEvent);
    }

    public boolean checkExistMessage(long msgid) {
        // Counts rows by msgid. Any count above zero means at least one stored copy exists.
        String sql = "select count(msgid) as msgCount from chatmsg3 where msgid = ?";
        String[] args = {Long.toString(msgid)};
        Cursor c = db.rawQuery(sql, args);
        boolean isExist = false;
        if (c.moveToFirst()) {
            int count = c.getInt(c.getColumnIndex("msgCount"));
            isExist = count > 0;
        }
        c.close();
        return isExist;
    }

    /**
     * 存储一条消息到数据库
     *
     * @param jsonObject 待存消息的Json对象
     */
    public void saveMessage(JSONObject jsonObject, int sentflag) {
        KLog.d("chatmsg:::", jsonObject.toString());
        // Missing keys fall back to the opt defaults, 0 for numbers and "" for content. The row is
        // still inserted.
        long msgid = jsonObject.optLong("msgid");
        long sid = jsonObject.optLong("sid");
        long rid = jsonObject.optLong("rid");
        int rtype = jsonObject.optInt("rtype");
        long createtime = jsonObject.optLong("createtime");
        String content = jsonObject.optString("content");
        int status = jsonObject.optInt("status");

        // chatmsg3 has no unique constraint on msgid, so a repeated msgid is inserted as a second
        // row. checkExistMessage is the way to detect that beforehand.
        String sql = "insert into chatmsg3(msgid,sentflag,sid,rid,rtype,content,createtime,status)values(?,?,?,?,?,?,?,?)";
        ArrayList<String> ar = new ArrayList<String>();
        ar.add(String.valueOf(msgid));
        ar.add(String.valueOf(sentflag));
        ar.add(String.valueOf(sid));
        ar.add(String.valueOf(rid));
        ar.add(String.valueOf(rtype));
        ar.add(content);
        ar.add(String.valueOf(createtime));
        ar.add(String.valueOf(status));
        db.execSQL(sql, ar.toArray(new String[1]));
        // The recent contact list is updated after the insert. If execSQL throws, it is not
        // touched.
        recentContactStore.saveRecentContacts(jsonObject);
    }

    public void updateMessageContent(long msgid, String content) {
        ArrayList<String> ar = new ArrayList<String>();
        ar.add(content);
        ar.add(String.valueOf(msgid));
        String sql = "update chatmsg3 set content=? where msgid = ?";
        db.execSQL(sql, ar.toArray(new String[1]));
    }

    /**
     * 修改msgid
     *
     * @param o_msgid 原msgid
     * @param n_msgid 新msgid
     */
    public void updateMessageId(long o_msgid, long n_msgid) {
        ArrayList<String> ar = new ArrayList<String>();
        ar.add(String.valueOf(n_msgid));
        ar.add(String.valueOf(o_msgid));
        String sql = "update chatmsg3 set msgid=? where msgid = ?";
        // Every row carrying the old msgid is rewritten, and the recent contact entry follows, so
        // both keep pointing at the same message.
        db.execSQL(sql, ar.toArray(new String[1]));
        recentContactStore.modifyMessageId(o_msgid, n_msgid);
    }

    /**
     * 更新消息状态
     *
     * @param msgid  消息id
     * @param status 消息状态
     */
    public void updateMessageStatus(long msgid, MessageState status) {
        KLog.d("[updateMessageStatus]:" + String.valueOf(msgid));
        ArrayList<String> ar = new ArrayList<String>();
        // Status is stored as the MessageState ordinal, so reordering that enum changes the
        // meaning of every stored row.
        ar.add(String.valueOf(status.ordinal()));
        ar.add(String.valueOf(msgid));
        String sql = "update chatmsg3 set status = ? where msgid = ?";
        db.execSQL(sql, ar.toArray(new String[1]));
        recentContactStore.modifyMessageStatus(msgid, status);
    }

    /**
     * 返回ArrayList结构的ALL RecentContacts
     *
     * @return 返回结果集
     */
    public List<RecentContactBean> getRecentContacts() {
        return recentContactStore.getRecentContacts();
    }

    /**
     * 获取指定UID的聊天记录
     *
     * @param sid    自己的uid
     * @param rid    对方的uid
     * @param msgid  查询消息之前的所有记录
     * @param length 查询长度
     * @return 返回符合条件的所有聊天记录
     */
    public ArrayList<JSONObject> getSidAndRidMsg(long sid, long rid, long msgid, int length) {
        String sql;
        ArrayList<JSONObject> arrmsg = new ArrayList<JSONObject>();
        if (db == null) {
            KLog.i("getSidAndRidMsg db = null");
            return arrmsg;
        }
        Cursor c;
        // A non-null result means rid maps to a list of system user ids. Then every message sent
        // by any of them is returned, whatever its rid. A null result means a plain one-to-one
        // chat, matched in both directions.
        int[] userIds = SysUserRule.contactUserToSysUser((int) rid);
        if (userIds == null) {
            // The msgid argument is compared with the row id column, not with msgid. Callers pass
            // the id of the oldest row already shown, and the newest older rows come first. For
            // example, msgid=100 and length=20 returns at most 20 rows with ids 99 downward.
            sql = String.format(Locale.US, "select * from chatmsg3 where ((sid = ? and rid = ?) or (sid = ? and rid = ?)) and id < %d order by id desc limit %d", msgid, length);
            String[] args = {Long.toString(sid), Long.toString(rid),
                    Long.toString(rid), Long.toString(sid)};
            c = db.rawQuery(sql, args);
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(userIds[0]);
            for (int i = 0; i < userIds.length; i++) {
                builder.append(",");
                builder.append(userIds[i]);
            }
            sql = String.format(Locale.US, "select * from chatmsg3 where sid in (%s)  and id < %d  order by id desc limit %d", builder.toString(), msgid, length);
            c = db.rawQuery(sql, new String[0]);
        }
        if (c.moveToFirst()) {
            do {
                JSONObject jo = new JSONObject();
                try {
                    jo.put("id", c.getLong(c.getColumnIndex("id")));
                    jo.put("msgid", c.getLong(c.getColumnIndex("msgid")));
                    jo.put("sentflag", c.getInt(c.getColumnIndex("sentflag")));
                    jo.put("sid", c.getLong(c.getColumnIndex("sid")));
                    jo.put("rid", c.getLong(c.getColumnIndex("rid")));
                    jo.put("rtype", c.getInt(c.getColumnIndex("rtype")));
                    String content = c.getString(c.getColumnIndex("content"));
                    // Stored content must be a JSON object string. A row whose content does not
                    // parse throws here and is skipped by the catch, so the list can hold fewer
                    // than length rows.
                    jo.put("content", new JSONObject(content));
                    jo.put("createtime", c.getLong(c.getColumnIndex("createtime")));
                    jo.put("status", c.getInt(c.getColumnIndex("status")));
                    KLog.d("个人聊天消息 content----" + jo.toString());
                    arrmsg.add(jo);
                } catch (Exception e) {
                    KLog.w("[getRecentContacts]", e);
                }
            } while (c.moveToNext());
        }
        c.close();
        return arrmsg;
    }

    /**
     * 获取指定用户未读消息数量
     *
     * @param uid 指定用户UID
     * @return 未读消息数
     */
    public int getSidAndRidUnReadCount(long uid) {
        RecentContactBean recentContactBean = recentContactStore.findByUserId(uid);
        return recentContactBean != null ? recentContactBean.getUnreadcount() : 0;
    }

    /**
     * 获取所有用户未读消息数量
     *
     * @return 未读消息数量;
     */
    public int getAllUnReadCount() {
        return recentContactStore.getAllUnReadCount();
    }

    /**
     * 标记所有消息已读
     */
    public void updateMsgAllRead() {
        ArrayList<String> ar = new ArrayList<String>();
        ar.add(String.valueOf(MessageState.MSG_READ_OK.ordinal()));
        ar.add(String.valueOf(MessageState.MSG_READ_NOT.ordinal()));
        String sql = "update chatmsg3 set status=? where status = ?";
        db.execSQL(sql, ar.toArray(new String[1]));
        recentContactStore.modifyMsgAllRead();
    }

    /**
     * 异步线程更新消息已读
     *
     * @param uid 指定用户UD
     */
    public void AsyncUpdateMsgRead(final long uid) {
        //创建后台线程 修改消息已读 立即返回
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // The flag is read when the task runs, not when it is queued. A task that starts
                // after SetAsyncTaskState(true) does nothing.
                if (isAsyncTaskStop)
                    return;
                long startime = System.currentTimeMillis();
                ChatMsgStore.shareInstance().updateMsgRead(uid);
                long useTime = System.currentTimeMillis() - startime;
                KLog.i("updateMsgRead time : " + Long.toString(useTime));
            }
        });
    }


    /**
     * 停止异步更新标识
     *
     * @param stop 是否停止
     */
    public void SetAsyncTaskState(boolean stop) {
        isAsyncTaskStop = stop;
    }

    //标记某人的消息为已读
    private void updateMsgRead(long uid) {
        if (db == null) {
            KLog.i("updateMsgRead(long contactUID) db = null");
            return;
        }
        recentContactStore.modifyMsgRead(uid);
        // The uid is narrowed to int for SysUserRule and the sid list. With no mapping, only
        // messages sent by this user are marked read.
        int userid = (int) uid;
        int[] userIds = SysUserRule.contactUserToSysUser(userid);
        if (userIds == null) {
            int[] ints = {userid};
            updateMsgRead(ints);
        } else {
            updateMsgRead(userIds);
        }
    }

    /**
     * 按用户UID标记已读
     *
     * @param userIds 指定用户Id
     */
    public void updateMsgRead(int[] userIds) {
        if (db == null) {
            KLog.i("updateMsgRead(int userIds[]) db = null");
            return;
        }
        StringBuilder builder = new StringBuilder();
        // At least one id is required, because userIds[0] is read unconditionally.
        builder.append(userIds[0]);
        for (int i = 0; i < userIds.length; i++) {
            builder.append(",");
            builder.append(userIds[i]);
        }
        // Only rows still in MSG_READ_NOT change. Rows in any other state keep their status.
        String sql = String.format("update chatmsg3 set status=?  where sid in (%s) and status = ?", builder.toString());
        ArrayList<String> ar = new ArrayList<String>();
        ar.add(String.valueOf(MessageState.MSG_READ_OK.ordinal()));
        ar.add(String.valueOf(MessageState.MSG_READ_NOT.ordinal()));
        db.execSQL(sql, ar.toArray(new String[1]));
    }

    /**
     * 对某人特定时间前的所有消息置为已发已读
     *
     * @param rid     指定用户
     * @param msgid   指定时间消息
     */
    public void updateMsgSendRead(long rid, long msgid) {
        recentContactStore.modifyMessageStatusByUID(rid, msgid, MessageState.MSG_SEND_READ);
        // Only outgoing rows to rid that are still MSG_SEND_UNREAD and have msgid at or below the
        // given one move to MSG_SEND_READ. The recent contact entry is updated first.
        String sql = "update chatmsg3 set status=? where rid = ? and msgid<= ? and status = ?";
        ArrayList<String> args = new ArrayList<>();
        args.add(String.valueOf(MessageState.MSG_SEND_READ.ordinal()));
        args.add(String.valueOf(rid));
        args.add(String.valueOf(msgid));
        args.add(String.valueOf(MessageState.MSG_SEND_UNREAD.ordinal()));
        db.execSQL(sql, args.toArray(new String[1]));
    }

    /**
     * 删除所有联系人
     *
     * @param delete 是否删除消息记录
     */
    public void deleteAllRecentContact(boolean delete) {
        //删除所有最近联系人
        recentContactStore.removeAllRecentContact();
        // With delete false, chat rows stay and only the recent contact list is cleared.
        if (delete)
            db.execSQL("delete from chatmsg3");
    }

    /**
     * 删除具体最近列表联系人
     *
     * @param uid 指定用户联系人信息
     */
    public void deleteRecentContact(long uid) {
        recentContactStore.removeRecentContact(uid);
    }

    /**
     * 删除聊天中指定Uid对话与消息记录
     *
     * @param uid    用户id
     * @param myUID  己方用户Id
     */
    public void deleteMessageByUID(long uid, long myUID) {
        // For a mapped system contact, every row sent by the mapped ids is removed, whatever its
        // rid. Recent contacts are not touched here.
        int[] myUIDs = SysUserRule.contactUserToSysUser((int) uid);
        String sql;
        if (myUIDs == null) {
            String[] args = {Long.toString(myUID), Long.toString(uid), Long.toString(uid), Long.toString(myUID)};
            sql = "delete from chatmsg3 where (sid = ? and rid = ?) or (sid = ? and rid = ?) ";
            db.execSQL(sql, args);
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(myUIDs[0]);
            for (int i = 0; i < myUIDs.length; i++) {
                builder.append(",");
                builder.append(myUIDs[i]);
            }
            sql = String.format("delete from chatmsg3 where sid in (%s)", builder.toString());
            db.execSQL(sql);
        }
    }

    public void deleteMessage(long msgid) {
        String sql = "delete from chatmsg3 where msgid = ?";
        ArrayList<String> ar = new ArrayList<String>();
        ar.add(String.valueOf(msgid));
        db.execSQL(sql, ar.toArray(new String[1]));
    }

    /**
     * Returns the shared handle, which is null after CloseDataBase.
     */
    public SQLiteDatabase getGroupDb() {
        return db;
    }

    public void saveRecentContact(JSONObject jsonObject){
        recentContactStore.saveRecentContacts(jsonObject);
    }
}
