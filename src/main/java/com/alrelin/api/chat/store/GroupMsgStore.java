/*
 * Keeps group chat messages in the SQLite table group_message through one shared instance that
 * holds a database handle set by open and cleared by close. createTable and createIndex build the
 * table and its msg_id index on the database passed to them. Every other method uses the stored
 * handle and returns false, -1, an empty list, null or "", or does nothing, when that handle is
 * null or closed. saveGroupMsg maps an incoming JSON message to a row and may also hand it to
 * ChatMsgStore. The readers turn rows back into JSON through getGroupMsgList, and id and status
 * updates are repeated in RecentContactStore.
 */
package com.alrelin.api.chat.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alrelin.api.chat.MessageState;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class GroupMsgStore {
    /**
     * Created eagerly when the class loads, so shareInstance never returns null, but the handle
     * stays null until open is called.
     */
    private static GroupMsgStore instance = new GroupMsgStore();
    private SQLiteDatabase db = null;

    private GroupMsgStore() {
    }

    public static GroupMsgStore shareInstance() {
        return instance;
    }

    public void open(SQLiteDatabase db) {
        this.db = db;
    }

    public void close() {
        this.db = null;
    }

    public void createTable(SQLiteDatabase db) {
        // seq_id grows with each insert and is the order used to page through history; status
        // defaults to 2 when a row omits it.
        db.execSQL(" CREATE TABLE group_message ( seq_id INTEGER not null primary key AUTOINCREMENT, msg_id INTEGER not null default 0, sentflag INTEGER not null default 0, group_id INTEGER not null default 0, user_id INTEGER not null default 0, ref INTEGER  default 0, type INTEGER not null default 0, content TEXT not null default '', msg_time INTEGER not null default 0, status INTEGER not null default 2 );");
    }

    public void createIndex(SQLiteDatabase db) {
        db.execSQL("CREATE INDEX group_message_idx ON group_message(msg_id)");
    }

    /**
     * Counts the rows with this msg_id and reports true for one or more, so duplicates also count
     * as existing; an unavailable database gives false, the same as a missing message.
     */
    public boolean checkExistMessage(long messageid) {
        if (this.db != null && this.db.isOpen()) {
            boolean exist = false;
            String cond = Long.toString(messageid);
            String[] args = new String[]{cond};
            Cursor crs = this.db.rawQuery("select count(msg_id) as msgCount from group_message where msg_id = ?", args);
            if (crs.moveToFirst() && crs.getInt(crs.getColumnIndex("msgCount")) > 0) {
                exist = true;
            }

            crs.close();
            return exist;
        } else {
            return false;
        }
    }

    /**
     * Missing JSON fields read as 0 or "", but the nested "content" object is read directly, so
     * the message is expected to carry it as a JSON object.
     */
    public void saveGroupMsg(JSONObject jMsg, int sendflag) {
        if (this.db != null && this.db.isOpen() && jMsg != null) {
            long MsgId = jMsg.optLong("msgid");
            long serviceId = jMsg.optLong("sid");
            long uid = jMsg.optLong("rid");
            long sendttime = jMsg.optLong("createtime");
            String content = jMsg.optString("content");
            int status = jMsg.optInt("status");
            int reftype = jMsg.optJSONObject("content").optInt("ref");
            jMsg.optJSONObject("content").optInt("mtype");
            int type = 0;
            int isMute = jMsg.optInt("mute");
            // A muted message is stored with status 1 whatever status it arrived with.
            if (isMute == 1) {
                status = 1;
            }

            try {
                // Writing sentflag back into the message lets saveRecentContact see the direction;
                // a failure here is ignored and the insert still runs.
                jMsg.put("sentflag", sendflag);
            } catch (Exception e) {
            }

            long from;
            long to;
            // Picks the two ids. Sent messages go from sid to rid. For sid 14, the group comes
            // from content.groupID and the type from content.type. Otherwise sid is the group and
            // content.senderUserID is the sender, e.g. sid 500 and sender 7 store group_id 500 and
            // user_id 7.
            if (sendflag == 1) {
                from = serviceId;
                to = uid;
            } else if (serviceId == 14L) {
                from = serviceId;
                to = jMsg.optJSONObject("content").optLong("groupID");
                type = jMsg.optJSONObject("content").optInt("type");
            } else {
                from = jMsg.optJSONObject("content").optLong("senderUserID");
                to = serviceId;
            }

            KLog.d("----------------chat msg-----" + jMsg.toString());
            // A positive ref sets an at-user flag for the logged-in user on the chosen group id.
            if (reftype > 0) {
                LocalStore.shareInstance().setAtUserFlag(WJSession.sharedWJSession().getUserid(), to, reftype);
            }

            // The values are bound by position, so their order must match the column list in the
            // insert below.
            ArrayList<String> vs = new ArrayList();
            vs.add(String.valueOf(MsgId));
            vs.add(String.valueOf(sendflag));
            vs.add(String.valueOf(to));
            vs.add(String.valueOf(from));
            vs.add(String.valueOf(type));
            vs.add(content);
            vs.add(String.valueOf(sendttime));
            vs.add(String.valueOf(status));
            // content holds the text form of the nested object, which getGroupMsgList parses back
            // into JSON.
            this.db.execSQL(" insert into group_message(msg_id, sentflag, group_id, user_id, type, content, msg_time, status)  values(?, ?, ?, ?, ?, ?, ?, ?)", vs.toArray(new String[1]));
            // Recent contacts are updated for every message except sid 14 messages whose type is
            // not 1.
            if (serviceId != 14L || type == 1) {
                ChatMsgStore.shareInstance().saveRecentContact(jMsg);
            }

        }
    }

    public ArrayList<JSONObject> getGroupChatMsgList(long groupid, long maxAccessMsgid, long count) {
        // Pages backwards by seq_id and leaves out rows whose user_id is 14. With maxAccessMsgid
        // 100 and count 20 it returns at most 20 rows, newest first, from seq_id 99 down.
        return this.db == null || !this.db.isOpen() ? new ArrayList() : this.getGroupMsgList(String.format(Locale.US, "select * from group_message where group_id = %d and user_id != 14 and seq_id < %d order by seq_id desc limit %d", groupid, maxAccessMsgid, count));
    }

    public int getGroupChatCountByGroupId(long groupid) {
        if (this.db != null && this.db.isOpen()) {
            int count = -1;
            // Stays -1 both when the database is unavailable and when no row comes back.
            String sql = String.format(Locale.US, "select count(*) from group_message where group_id = %d", groupid);
            Cursor crs = this.db.rawQuery(sql, new String[0]);
            if (crs.moveToFirst()) {
                count = crs.getInt(crs.getColumnIndex("count(*)"));
            }

            crs.close();
            return count;
        } else {
            return -1;
        }
    }

    public ArrayList<JSONObject> getPastGroupMsg(long groupid, int count) {
        if (this.db != null && this.db.isOpen()) {
            // Orders by msg_time ascending, so the oldest messages for the group come first, and
            // returns null rather than an empty list when the database is unavailable.
            String sql = String.format(Locale.US, "select * from group_message where group_id = %d order by msg_time asc limit %d", groupid, count);
            return this.getGroupMsgList(sql);
        } else {
            return null;
        }
    }

    /**
     * Only the handle is checked here, because each caller already tested isOpen. rtype is always
     * set to 2. A row whose content fails to parse is logged and skipped while the other rows are
     * kept.
     */
    private ArrayList<JSONObject> getGroupMsgList(String sql) {
        if (this.db == null) {
            return null;
        } else {
            ArrayList<JSONObject> msgs = new ArrayList();
            Cursor crs = this.db.rawQuery(sql, new String[0]);
            if (crs.moveToFirst()) {
                do {
                    JSONObject entry = new JSONObject();

                    try {
                        entry.put("id", crs.getLong(crs.getColumnIndex("seq_id")));
                        entry.put("msgid", crs.getLong(crs.getColumnIndex("msg_id")));
                        entry.put("sentflag", crs.getLong(crs.getColumnIndex("sentflag")));
                        entry.put("groupid", crs.getLong(crs.getColumnIndex("group_id")));
                        entry.put("userid", crs.getLong(crs.getColumnIndex("user_id")));
                        entry.put("type", crs.getInt(crs.getColumnIndex("type")));
                        entry.put("rtype", 2);
                        entry.put("content", new JSONObject(crs.getString(crs.getColumnIndex("content"))));
                        entry.put("createtime", crs.getLong(crs.getColumnIndex("msg_time")));
                        entry.put("status", crs.getInt(crs.getColumnIndex("status")));
                        msgs.add(entry);
                    } catch (Exception e) {
                        Log.w("[getGroupMsgs]", e);
                    }
                } while (crs.moveToNext());
            }

            crs.close();
            return msgs;
        }
    }

    public String getGroupMsgImageById(long MsgId) {
        if (this.db != null && this.db.isOpen()) {
            String image = "";
            String sql = "select * from group_message where msg_id=" + MsgId;
            Cursor crs = this.db.rawQuery(sql, new String[0]);
            if (crs.moveToFirst()) {
                do {
                    JSONObject entry = new JSONObject();

                    try {
                        entry = new JSONObject(crs.getString(crs.getColumnIndex("content")));
                        // Each matching row overwrites image, so with duplicate msg_ids the last
                        // row read wins; a missing key or bad JSON leaves "".
                        image = entry.optString("image");
                    } catch (Exception e) {
                        Log.w("[getGroupMsgs]", e);
                    }
                } while (crs.moveToNext());
            }

            crs.close();
            return image;
        } else {
            return "";
        }
    }

    /**
     * Replaces a message's msg_id in this table and then in the recent-contact store, so both keep
     * referring to the same message.
     */
    public void updateMessageId(long oldId, long messageId) {
        if (this.db != null && this.db.isOpen()) {
            ArrayList<String> vs = new ArrayList();
            vs.add(String.valueOf(messageId));
            vs.add(String.valueOf(oldId));
            this.db.execSQL("update group_message set msg_id=? where msg_id = ?", vs.toArray(new String[1]));
            RecentContactStore.shareInstance().modifyMessageId(oldId, messageId);
        }

    }

    /**
     * Stores the enum ordinal, so reordering MessageState constants changes what existing rows
     * mean.
     */
    public void updateMessageStatus(long messageid, MessageState normal) {
        if (this.db != null && this.db.isOpen()) {
            Log.d("[updateMessageStatus]", String.valueOf(messageid));
            ArrayList<String> vs = new ArrayList();
            vs.add(String.valueOf(normal.ordinal()));
            vs.add(String.valueOf(messageid));
            this.db.execSQL("update group_message set status = ? where msg_id = ?", vs.toArray(new String[1]));
            RecentContactStore.shareInstance().modifyMessageStatus(messageid, normal);
        }

    }

    /**
     * Unlike the id and status updates, this change is not repeated in the recent-contact store.
     */
    public void updateMessageContent(long msgId, String content) {
        if (this.db != null && this.db.isOpen()) {
            ArrayList<String> vs = new ArrayList();
            vs.add(content);
            vs.add(String.valueOf(msgId));
            this.db.execSQL("update group_message set content = ? where msg_id = ?", vs.toArray(new String[1]));
        }

    }

    /**
     * Clears every message of the group from this table only; recent contacts are left as they
     * are.
     */
    public void deleteMsgs(long groupid) {
        if (this.db != null && this.db.isOpen()) {
            ArrayList<String> vs = new ArrayList();
            vs.add(String.valueOf(groupid));
            this.db.execSQL("delete from group_message where group_id = ?", vs.toArray(new String[1]));
        }

    }

    public void deleteMessage(long messageid) {
        if (this.db != null && this.db.isOpen()) {
            ArrayList<String> vs = new ArrayList();
            vs.add(String.valueOf(messageid));
            this.db.execSQL("delete from group_message where msg_id = ?", vs.toArray(new String[1]));
        }

    }
}
