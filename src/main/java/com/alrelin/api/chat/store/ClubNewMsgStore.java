package com.alrelin.api.chat.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alrelin.api.data.club.ClubNotifyInfo;
import com.alrelin.api.data.comment.ReadType;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide store for the club_new_msg table. Nothing is read or written until open() supplies
 * a database, and every public method returns an empty, null, zero or false result while that
 * database is null or closed.
 */
public class ClubNewMsgStore {
	private static ClubNewMsgStore uniqueInstance;
	private SQLiteDatabase db;

	private ClubNewMsgStore() {

	}

	/**
	 * Created on the first call. Every caller shares this one instance and the database reference
	 * it holds.
	 */
	public static ClubNewMsgStore shareInstance() {
		if (uniqueInstance == null) {
			uniqueInstance = new ClubNewMsgStore();
		}
		return uniqueInstance;
	}

	/**
	 * This only keeps the reference and does not create the table. close() drops the reference but
	 * leaves the database itself open.
	 */
	public void open(SQLiteDatabase db) {
		this.db = db;
	}

	public void close() {
		this.db = null;
	}

	public void createTable(SQLiteDatabase db) {
		db.execSQL("create table club_new_msg("
				+ "sid integer,rid INTEGER,status INTEGER,joinstatus INTEGER,"
				+ "rtype INTEGER," + "msgid INTEGER," + "content text DEFAULT ('')"
				+ "," + "createtime INTEGER)");

		// This seeds one row with every field 0 and status 1. Queries filtered on createtime > 0
		// never see it, unfiltered queries do, and deleteAll() removes it too.
		db.execSQL("insert into club_new_msg(sid,rid,rtype,msgid,createtime,content,status)values(0,0,0,0,0,\"\",1)");

	}

	/**
	 * Missing keys are stored as 0, or as an empty string for content. The same msgid is not
	 * checked for, so saving it twice gives two rows. SQL errors are logged and swallowed.
	 */
	public void save(JSONObject jsonStr) {
		if (null == db) {
			return;
		}
		if (!db.isOpen()) {
			return;
		}
		if (null == jsonStr) {
			return;
		}
		if(KLog.IS_SHOW_LOG){
			KLog.d("save "+jsonStr.toString());
		}

		long sid = jsonStr.optLong("sid");
		long rid = jsonStr.optLong("rid");
		long msgId = jsonStr.optLong("msgid");
		int rtype = jsonStr.optInt("rtype");
		String content = jsonStr.optString("content");
		long createtime = jsonStr.optLong("createtime");
		ArrayList<String> argList = new ArrayList<String>();
		argList.add(String.valueOf(sid));
		argList.add(String.valueOf(rid));
		argList.add(String.valueOf(rtype));
		argList.add(String.valueOf(msgId));
		argList.add(String.valueOf(createtime));
		argList.add(String.valueOf(content));
		// Every newly saved row gets status 0.
		argList.add(String.valueOf(0));
		try {
			String[] args = argList.toArray(new String[1]);
			String sql = "insert into club_new_msg(sid,rid,rtype,"
					+ "msgid,createtime,content,status)values(?,?,?,?,?,?,"
					+ "?)";
			db.execSQL(sql, args);
		} catch (Exception e) {
			KLog.d("exception", e);
		}
	}

	/**
	 * This filters on nothing but a limit. It returns the 100 rows with the largest createtime
	 * whatever their status, and the seed row can be among them.
	 */
	public ArrayList<ClubNotifyInfo> getAllUnRead() {
		ArrayList<ClubNotifyInfo> recentContacts = new ArrayList<ClubNotifyInfo>();

		if (null == db) {
			return recentContacts;
		}
		if (!db.isOpen()) {
			return recentContacts;
		}

		String sql = "select * from club_new_msg  order by createtime desc limit 100 ";
		Cursor c = db.rawQuery(sql, null);
		Log.w("[getAllUnRead]", sql);
		if (c.moveToFirst()) {
			for (int i = 0; i < c.getCount(); i++) {
				try {
					ClubNotifyInfo info = new ClubNotifyInfo();
					info.sid = c.getInt(c.getColumnIndex("sid"));
					info.rid = c.getInt(c.getColumnIndex("rid"));
					info.content = c.getString(c.getColumnIndex("content"));
					info.createtime = c.getLong(c.getColumnIndex("createtime"));
					info.msgid = c.getLong(c.getColumnIndex("msgid"));
					info.rtype = c.getInt(c.getColumnIndex("rtype"));

					recentContacts.add(info);

					Log.w("[content]",info.content);
				} catch (Exception e) {
					Log.w("[getClubNotifyInfo]", e);
					continue;
				}
				c.moveToNext();
			}
		}
		c.close();

		return recentContacts;
	}
	
	/**
	 * This picks the single newest row by createtime, and the seed row counts as a candidate. The
	 * uid is always set to 258. It returns null when the table is empty or the database is
	 * unavailable.
	 */
	public RecentContactBean getRecentNoticeMsgBean() {
		RecentContactBean info = null;

		if (null == db) {
			return info;
		}
		if (!db.isOpen()) {
			return info;
		}

		String sql = "select * from club_new_msg order by createtime desc limit 1 ";
		Cursor c = db.rawQuery(sql, null);
		c.moveToFirst();
		for (int i = 0; i < c.getCount(); i++) {
			try {
				info = new RecentContactBean();
				info.setMsgid(c.getLong(c.getColumnIndex("msgid")));
				info.setUid(258L);
				info.setCreatetime(c.getLong(c.getColumnIndex("createtime")));
				info.setStatus(c.getInt(c.getColumnIndex("status")));
				info.setUnreadcount(c.getInt(c.getColumnIndex("count")));
				info.setRtype(c.getInt(c.getColumnIndex("rtype")));

			} catch (Exception e) {
				Log.w("[getRecentContacts]", e);
				continue;
			}
			c.moveToNext();
		}
		c.close();

		return info;
	}

	/**
	 * Every row, the seed row included, gets ReadType.READED.
	 */
	public void makeAllAsRead() {
		if (null == db) {
			return;
		}
		if (!db.isOpen()) {
			return;
		}
		String sql = "update club_new_msg set status = " + ReadType.READED;
		try {
			db.execSQL(sql);
		} catch (Exception e) {
			KLog.w("[getRecentContacts]", e);
		}
	}
	
	/**
	 * content is bound as an argument. Every row with this msgid is changed, and matching none is
	 * silent.
	 */
	public void updateContentByMsgId(long msgId, String content) {
		if (null == db) {
			return;
		}
		if (!db.isOpen()) {
			return;
		}
		String sql = "update club_new_msg set content = ? where msgid=" +msgId;
		try {
			db.execSQL(sql, new Object[] { content });
		} catch (Exception e) {
			KLog.w("[getRecentContacts]", e);
		}
	}
	
	/**
	 * Because save() does not deduplicate, several rows may share this msgid. Only the first one
	 * returned is read, and the result is null when none exists.
	 */
	public ClubNotifyInfo getMsgById(long id) {
		ClubNotifyInfo info = null;

		if (null == db) {
			return info;
		}
		if (!db.isOpen()) {
			return info;
		}

		String sql = "select * from club_new_msg where msgid = " + id;
		Cursor c = db.rawQuery(sql, null);
		if (c.moveToFirst()) {
				info = new ClubNotifyInfo();
				info.sid = c.getInt(c.getColumnIndex("sid"));
				info.rid = c.getInt(c.getColumnIndex("rid"));
				info.content = c.getString(c.getColumnIndex("content"));
				info.createtime = c.getLong(c.getColumnIndex("createtime"));
				info.msgid = c.getLong(c.getColumnIndex("msgid"));
				info.rtype = c.getInt(c.getColumnIndex("rtype"));
		}
		c.close();

		return info;
	}

	/**
	 * This counts rows whose status equals ReadType.UNREAD. The cursor is closed even if the query
	 * throws.
	 */
	public int getUnreadCount() {
		int count = 0;
		if (null == db) {
			return count;
		}
		if (!db.isOpen()) {
			return count;
		}

		String sql = "select count(*) as unread from club_new_msg where status="
				+ ReadType.UNREAD;
		Cursor c = null;

		try {
			c = db.rawQuery(sql, new String[] {});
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

	/**
	 * This also removes the seed row. It returns false when the database is unavailable or the
	 * delete throws.
	 */
	public boolean deleteAll() {
		if (null == db) {
			return false;
		}
		if (!db.isOpen()) {
			return false;
		}

		String sql = "delete from club_new_msg";
		try {
			db.execSQL(sql);
		} catch (Exception e) {
			KLog.w("[deleteAll]", e);
			return false;
		}
		return true;
	}

	/**
	 * createtime > 0 excludes the seed row. The unread count comes from a separate query over the
	 * whole table.
	 */
	public RecentContactBean getRecentNewMsgBean() {
		RecentContactBean info = null;

		if (null == db) {
			return info;
		}
		if (!db.isOpen()) {
			return info;
		}
		String sql = "select * from club_new_msg where createtime > 0 order by createtime desc limit 1 ";
		Cursor c = db.rawQuery(sql, null);
		KLog.i("sql::::::" + sql);
		try {
			if (c.moveToFirst()) {
				info = new RecentContactBean();
				info.setUid(258L);
				info.setCreatetime(c.getLong(c.getColumnIndex("createtime")));
				info.setRtype(c.getLong(c.getColumnIndex("rtype")));
				// If content is not valid JSON, the exception is printed. The bean is then
				// returned with uid, createtime and rtype set, but without content, unread count
				// or msgid.
				info.setContent(parseContent(c.getString(c.getColumnIndex("content"))));
				info.setUnreadcount(getUnreadCount());
				info.setMsgid(c.getLong(c.getColumnIndex("msgid")));
			}
		} catch (Exception e) {
            e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return info;
	}
	/**
	 * Null or empty input gives an empty string. Malformed JSON throws JSONException to the
	 * caller.
	 */
	private String parseContent(String json) throws JSONException {
        if (StringUtils.isEmpty(json)) {
            return "";
        }

        JSONObject jsonObject = new JSONObject(json);
        // Once pannelText is present, it wins even when its value is empty, and desc is not
        // consulted.
        if (jsonObject.has("pannelText")) {
            return jsonObject.optString("pannelText", "");
        } else {
            return jsonObject.optString("desc", "");
        }
    }


    /**
     * 是否有新通知
     */
    public int getExistMsg() {
        if (null == db) {
            KLog.i("getExistMsg  数据库为空，直接返回 0");
            return 0;
        }
        if (!db.isOpen()) {
            KLog.i("getExistMsg  数据库为空，直接返回 0");
            return 0;
        }
        int count = 0;
        String sql = "select count(*) as count from club_new_msg where createtime > 0";
        Cursor c = db.rawQuery(sql, null);
        if (c.moveToFirst()) {
            count = (c.getInt(c.getColumnIndex("count")));
        }
        c.close();
        KLog.i("getExistMsg__________"+count);
        return count;
    }
}
