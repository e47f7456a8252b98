/*
 * Stores incoming sport messages, whose JSON sid must be 30, in the sport_msg table. It serves
 * them to the UI either as a recent-contact summary or as pages of typed messages. Rows start
 * unread through the column default, and makeAllAsRead flips them all at once. querySportMsg pages
 * backwards by id, reverses each page into chronological order, inserts date separators, and turns
 * each row's JSON content into a typed message through parseMessage. One shared instance is handed
 * out lazily by shareInstance.
 */
package com.alrelin.api.chat.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.alrelin.api.chat.protocol.sport.BaseSportMessage;
import com.alrelin.api.chat.protocol.sport.SportDateMessage;
import com.alrelin.api.chat.protocol.sport.SportDistancePushMessage;
import com.alrelin.api.chat.protocol.sport.SportPraiseMessage;
import com.alrelin.api.data.comment.ReadType;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class SportMsgStore extends BaseStore {
	private static SportMsgStore uniqueInstance;
	public static SportMsgStore shareInstance() {
		if (uniqueInstance == null) {
			uniqueInstance = new SportMsgStore();
		}
		return uniqueInstance;
	}

	public static final String TABLE = "sport_msg";
	public final static int count = 20;
	private final static Gson gson = new Gson();

	@Override
	public void createTable(SQLiteDatabase db) {
		String sql = new TableCreator(TABLE)
				.addIntegerColumn("id", "PRIMARY KEY AUTOINCREMENT")
				.addIntegerColumn("rid")
				.addIntegerColumn("sid")
				.addIntegerColumn("rtype")
				.addIntegerColumn("createtime")
				.addIntegerColumn("msgid")
				.addTextColumn("content")
				.addIntegerColumn("read", " default " + ReadType.UNREAD)
				.toSql();
		KLog.d(sql);
		db.execSQL(sql);
	}

	public long save(JSONObject json) {
		if (!isDBOpen()) return -1;
		if (json == null) return -1;
		// Any message whose sid is not 30, including one with sid missing, which optInt reads as
		// 0, is dropped with -1. Other missing keys are stored as 0 or an empty string.
		if (json.optInt("sid") != 30) return -1;
		
		ContentValues values = new ContentValues(6);
		values.put("rid", json.optInt("rid"));
		values.put("sid", json.optInt("sid"));
		values.put("rtype", json.optInt("rtype"));
		values.put("createtime", json.optLong("createtime"));
		values.put("msgid", json.optLong("msgid"));
		values.put("content", json.optString("content"));

		return db.insert(TABLE, null, values);
	}

	public int makeAllAsRead() {
		if (!isDBOpen()) return 0;
		ContentValues values = new ContentValues(1);
		values.put("read", ReadType.READED);
		// There is no where clause, so every row is marked read. The return value is the number of
		// rows changed.
		return db.updateWithOnConflict(TABLE, values, null, null, SQLiteDatabase.CONFLICT_ROLLBACK);
	}

	public int getUnreadCount() {
		if (!isDBOpen()) return 0;

		String sql = "select count(*) as unread from " + TABLE + " where " + "read" + " = " + ReadType.UNREAD;
		int unread = 0;
		Cursor cursor = db.rawQuery(sql, null);
		// Any exception while reading the count is swallowed, and the method then reports 0
		// unread.
		try {
			cursor.moveToFirst();
			unread = cursor.getInt(cursor.getColumnIndex("unread"));
		}catch (Exception e){

		}
		finally {
			cursor.close();
		}
		return unread;
	}

	public boolean deleteAll() {
		if(!isDBOpen()) return false;
		try {
			db.execSQL("delete from " + TABLE);
			return true;
		}catch (Exception e){
			KLog.w("[deleteAll]",e);
			return false;
		}
	}

	/*
	获取数据库中总条目数量
	 */
	public int getExistMsg(){
		if (db == null || !db.isOpen()) {
			KLog.i("getExistMsg  数据库为空，直接返回 0");
			return 0;
		}
		int sum = 0;
		// Only rows with createtime > 0 are counted, so the result can be lower than the real row
		// count.
		Cursor cursor = db.rawQuery("select count(*) as count from "+ TABLE +" where createtime > 0", null);
		if (cursor.moveToFirst()){
			sum = cursor.getInt(cursor.getColumnIndex("count"));
		}
		cursor.close();
		KLog.i("getExistMsg__________"+sum);
		return sum;
	}

	public RecentContactBean getRecentSportMsgBean(){
		if (!isDBOpen()) {
			return null;
		}
		RecentContactBean bean = null;
		// The newest row by createtime becomes the summary. Its content is turned into display
		// text by parseContent, and the unread count comes from a second query.
		Cursor cursor = db.rawQuery("select * from " + TABLE + " where " + "createtime" + " > 0 order by " + " createtime desc limit 1 ", null);
		try{
			if (cursor.moveToFirst()) {
				bean = new RecentContactBean();
				bean.setUid(17L);
				bean.setCreatetime(cursor.getLong(cursor.getColumnIndex("createtime")));
				bean.setRtype(cursor.getLong(cursor.getColumnIndex("rtype")));
				String content = parseContent(cursor.getString(cursor.getColumnIndex("content")));
				bean.setContent(content);
				bean.setUnreadcount(getUnreadCount());
				bean.setMsgid(cursor.getLong(cursor.getColumnIndex("msgid")));
			}
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return bean;
	}


	public List<BaseSportMessage> querySportMsg(int firstId) {
		if (!isDBOpen()) {
			return Collections.emptyList();
		}

		String sql = "select * from " + TABLE;
		// firstId > 0 fetches the page before the message with that id; 0 or less fetches the
		// newest page. The page is filtered by id but sorted by createtime.
		if (firstId > 0)
			sql += " where id < " + firstId;
		sql += " order by createtime desc";
		sql += " limit 20";
		KLog.d(sql);

		Cursor cursor = db.rawQuery(sql, null);
		List<BaseSportMessage> list;
		int size = cursor.getCount();
		if (size <= 0) {
			cursor.close();
			return Collections.emptyList();
		}

		long preTime = 0;
		list = new ArrayList<>(size);
		// The cursor is sorted newest first, so walking from the last position to 0 builds the
		// list oldest first.
		for (int i = size - 1; i >= 0; --i) {
			cursor.moveToPosition(i);
			long curTime = cursor.getLong(cursor.getColumnIndex("createtime"));
			// A date separator goes before a message when more than 120000 ms, two minutes, have
			// passed since the previous one. Because preTime starts at 0, the first message
			// normally gets one. For example, times 1000000, 1050000 and 1200000 get separators
			// before the first and third messages only. The separator reuses the following
			// message's row id.
			if (curTime - preTime > 1000 * 60 * 2) {
				SportDateMessage dateMsg = new SportDateMessage();
				dateMsg.id = cursor.getInt(cursor.getColumnIndex("id"));
				dateMsg.createtime = curTime;
				dateMsg.mtype = 0;
				list.add(dateMsg);
			}
			BaseSportMessage message = parseMessage(cursor);
			if (message != null) {
				list.add(message);
			}
			preTime = curTime;
		}
		cursor.close();
		return list;
	}

	private BaseSportMessage parseMessage(Cursor cursor) {
		if (cursor == null)
			return null;
		if (cursor.isAfterLast())
			return null;
		String content = cursor.getString(cursor.getColumnIndex("content"));
		if (StringUtils.isEmpty(content))
			return null;

		BaseSportMessage msg = null;
		int type;
		try {
			JSONObject json = new JSONObject(content);
			// Content that is not valid JSON yields null, so querySportMsg skips the row and keeps
			// any date separator it has already added.
			type = json.optInt("mtype");
		} catch (Exception e) {
			return msg;
		}
		// mtype 1 becomes a SportPraiseMessage and mtype 2 a SportDistancePushMessage. Any other
		// mtype yields null and the row is skipped.
		if (type == 1) {
			msg = gson.fromJson(content, SportPraiseMessage.class);
		} else if (type == 2) {
			msg = gson.fromJson(content, SportDistancePushMessage.class);
		}
		if (msg != null) {
			msg.id = cursor.getInt(cursor.getColumnIndex("id"));
		}
		return msg;
	}
	
	/**
	 * For mtype 1 the text is the JSON detail field, for mtype 2 a fixed text. Any other type,
	 * invalid JSON or empty content gives an empty string.
	 */
	private String parseContent(String content) {
		if (StringUtils.isEmpty(content))
			return "";
		
		String str = "";
		try {
			JSONObject json = new JSONObject(content);
			int type = json.optInt("mtype");
			if (type == 1) {
				str = json.optString("detail");
			} else if (type == 2) {
				str = "今日排名到，看看谁是冠军";
			}
		}catch (Exception e){

		}
		return str;
	}
}
