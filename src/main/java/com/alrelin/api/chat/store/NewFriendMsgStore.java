package com.alrelin.api.chat.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/***
 * 新朋友消息表，Shared Pattern设计，唯一实例
 */
public class NewFriendMsgStore {

	/**
	 * Lazily created singleton; every caller shares this one instance, its database handle and its
	 * record cache.
	 */
	private static NewFriendMsgStore uniqueInstance;
	private SQLiteDatabase db;
	List<NewFriendMsgBean> mRecords = new ArrayList<>();

	private NewFriendMsgStore() {

	}

	public static NewFriendMsgStore shareInstance() {
		if (uniqueInstance == null) {
			uniqueInstance = new NewFriendMsgStore();
		}
		return uniqueInstance;
	}

	/**
	 * The handle is only stored here; every method checks it for null and openness before use.
	 */
	public void open(SQLiteDatabase db) {
		this.db = db;
	}

	/**
	 * After close, writes and counts silently do nothing until open is called again.
	 */
	public void close() {
		db = null;
		mRecords.clear();
	}

	public void createTable(SQLiteDatabase db) {

		db.execSQL("create table new_friend_msg_1(msgid integer,"
				+ "sid INTEGER," +
				"rid INTEGER," +
				"rtype int," +
				"optText  text DEFAULT ('')," +
				"optType INTEGER," +
				"optRef  text DEFAULT ('')," +
				"userid INTEGER," +
				"type INTEGER," +
				"nick INTEGER," +
				"avatar text DEFAULT ('')," +
				"msg_1  text DEFAULT ('')," +
				"msg_2  text DEFAULT ('')," +
				"createtime INTEGER,status int)");

		// Seed row with userid 0 and status 1. Every read filters on userid>0, so this row never
		// appears in the list or the unread count.
		db.execSQL("insert into new_friend_msg_1(msgid,sid,rid,rtype,userid,nick,avatar,msg_1,msg_2,createtime,status,optText,optRef,optType,type)"
				+ "values(" + 0 + "," + 0 + "," + 0 + "," + 0 + "," + 0
				+ "," + "\"\"" + "," + "\"\"" + "," + "\"\"" + "," + "\"\"" + "," + 0+ "," + 1+ "," + "\"\","+ "\"\","+ 0 + "," + 0 + ")");
	}

	public void saveNewApplyMsg(JSONObject newMsg) {

		// The placeholder order must match the column list exactly; the args below are added in
		// that same order.
		String sql = "insert into new_friend_msg_1(msgid,sid,rid,rtype,userid,nick,avatar,msg_1,msg_2,createtime,status,optText,optRef,optType,type)"
				+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

		if (db == null) {
			return;
		}

		if (!db.isOpen()) {
			return;
		}

		if (newMsg == null) {
			return;
		}

		long sid = newMsg.optLong("sid");
		long rid = newMsg.optLong("rid");

		long msgid = newMsg.optLong("msgid");// 消息ID
		int rtype = newMsg.optInt("rtype");

		JSONObject content = newMsg
				.optJSONObject("content");
		JSONObject user = null;
		JSONObject info = null;
		int userID = 0;
		String nick = null;
		String avatar = null;
		String msg_1 = null;
		String msg_2 = null;

		String optText = null;
		String optRef = null;
		int optType = 0;
		int type = 0;

		if (content != null) {
			type = content.optInt("type");
			user = content.optJSONObject("user");
			userID = user.optInt("userID");
			nick = user.optString("nick");
			avatar = user.optString("avatar");
			info = content.optJSONObject("info");
			msg_1 = info.optString("msg_1");
			msg_2 = info.optString("msg_2");
			optText = info.optString("optText");
			optRef = info.optString("optRef");
			optType = info.optInt("optType");
		}

		long createTime = newMsg.optLong("createTime");
		// When content is absent, the string fields are bound as the text "null", because
		// String.valueOf turns a null reference into that word.
		ArrayList<String> args = new ArrayList<String>();

		args.add(String.valueOf(msgid));
		args.add(String.valueOf(sid));
		args.add(String.valueOf(rid));
		args.add(String.valueOf(rtype));
		args.add(String.valueOf(userID));
		args.add(String.valueOf(nick));
		args.add(String.valueOf(avatar));
		args.add(String.valueOf(msg_1));
		args.add(String.valueOf(msg_2));
		args.add(String.valueOf(createTime));
		// New messages are always stored as unread (status 0).
		args.add(String.valueOf(0));
		args.add(String.valueOf(optText));
		args.add(String.valueOf(optRef));
		args.add(String.valueOf(optType));
		args.add(String.valueOf(type));
		try {
			db.execSQL(sql,
					args.toArray(new String[1]));

		} catch (Exception ex) {
			// Insert failures are only logged, so callers cannot tell whether the row was written.
			KLog.d("exception", ex);
		}

	}

	/**
	 * Fills the cache only when it is empty. Rows come newest first, by msgid descending.
	 */
	private void toCache() {

		if (!mRecords.isEmpty()) {
			return;
		}

		if (db == null) {
			return;
		}

		if (!db.isOpen()) {
			open(db);
		}

		String sql = "select * from new_friend_msg_1 where userid>0  order by msgid desc";
		Cursor cr = db.rawQuery(sql, null);
		if (cr.moveToFirst()) {
			for (int i = 0; i < cr.getCount(); i++) {
				try {
					NewFriendMsgBean bean = new NewFriendMsgBean();
					long msgId = cr.getLong(cr.getColumnIndex("msgid"));
					bean.setMsgId(msgId);

					String avatar = cr.getString(cr.getColumnIndex("avatar"));
					bean.setAvater(avatar);

					String nick = cr.getString(cr.getColumnIndex("nick"));
					bean.setNick(nick);

					String msg_1 = cr.getString(cr.getColumnIndex("msg_1"));
					bean.setMsg_1(msg_1);

					String msg_2 = cr.getString(cr.getColumnIndex("msg_2"));
					bean.setMsg_2(msg_2);

					String optText = cr.getString(cr.getColumnIndex("optText"));
					bean.setOptText(optText);
					int optType = cr.getInt(cr.getColumnIndex("optType"));
					bean.setOptType(optType);

					String optRef = cr.getString(cr.getColumnIndex("optRef"));
					bean.setOptRef(optRef);

					long createTime = cr.getLong(cr
							.getColumnIndex("createtime"));
					bean.setCreateTime(createTime);

					long userId = cr.getInt(cr
							.getColumnIndex("userid"));
					bean.setUserId((int) userId);

					bean.type = cr.getInt(cr
							.getColumnIndex("type"));
					mRecords.add(bean);

				} catch (Exception ex) {
					Log.w("[getRecentContacts]", ex);
					continue;
				}
				cr.moveToNext();
			}

		}
		cr.close();

	}

	/**
	 * 获取最近人列表
	 */
	public List<NewFriendMsgBean> getRecentContacts() {
		// Clearing first makes toCache reload from the table on every call.
		mRecords.clear();
		toCache();

		return mRecords;

	}

	/**
	 * makeAllAsRead 全部设置为已读
	 * 
	 */
	public void makeAllAsRead() {

		// This update has no filter, so it also touches the seed row.
		String sql = "update new_friend_msg_1 set status = 1";

		if (db == null) {
			return;
		}

		if (!db.isOpen()) {
			return;
		}

		try {
			db.execSQL(sql);
		} catch (Exception ex) {
			KLog.w("[getRecentContacts]", ex);
		}
	}

	public void updateMsgStatus(int optType,long userId) {

		String sql = "";

		if (db == null) {
			return;
		}

		if (!db.isOpen()) {
			return;
		}
		// optType 0 marks the request as approved and keeps optType 0. Any other value marks it as
		// added and stores optType 2. The update applies to every row of that user.
		if (optType == 0){
			sql = "update new_friend_msg_1 set optType = 0,optText='已通过' where userid="+userId;
		}else{
			sql = "update new_friend_msg_1 set optType = 2,optText='已添加' where userid="+userId;
		}

		try {
			db.execSQL(sql);
		} catch (Exception ex) {
			KLog.w("[getRecentContacts]", ex);
		}
	}

	public int getUnreadCount() {

		if (db == null) {
			return 0;
		}

		if (!db.isOpen()) {
			return 0;
		}

		int unread = 0;

		Cursor cursor = null;

		try {
			// Counts only rows from real users (userid>0) that are still unread (status 0).
			cursor = db.rawQuery("select count(*) as unread from new_friend_msg_1 where userid>0 and  status = 0", new String[] {});
			if (cursor.moveToFirst()) {
				unread = cursor.getInt(cursor.getColumnIndex("unread"));
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return unread;

	}

	/**
	 * removeByUserId 根据接收人删除
	 * 
	 * @return boolean 返回类型
	 */
	public boolean removeByUserId(long userId) {

		// Returns false when the database is unavailable or the delete throws.
		String sql = "delete from new_friend_msg_1 where userid=" + userId;

		if (db == null) {
			return false;
		}

		if (!db.isOpen()) {
			return false;
		}

		try {
			db.execSQL(sql);
			removeUserToCache(userId);
		} catch (Exception ex) {
			return false;
		}

		return true;
	}
	
	private void removeUserToCache(long userId){

		if (mRecords == null || mRecords.size()==0) {
			return ;
		}
		

		// Scans from the end and stops at the first match, so each call drops at most one cached
		// entry.
		for(int i=mRecords.size()-1;i>=0;i--){
			if(mRecords.get(i).getUserId()==userId){
				mRecords.remove(i);
				return;
			}
		}

		
	}



}
