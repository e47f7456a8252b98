/*
 * Stores club notice (pinned message) JSON payloads in club_notice_v2, one row per payload with an
 * autoincrement _id, through a lazily created shared instance whose database handle comes from
 * BaseStore. saveNewNoticeMsg appends the raw JSON text. getRecentClubNoticeInfo reads only the
 * row with the highest _id and maps its club and notice sub-objects into a ClubNoticeInfo.
 * deleteReadById removes a row by that _id.
 */
package com.alrelin.api.chat.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alrelin.api.data.club.ClubNoticeInfo;
import com.alrelin.utils.klog.KLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存社区讨论组的通知消息(置顶消息)
 */
public class ClubNoticeMsgStore extends BaseStore{

	public static final String TABLE = "club_notice_v2";

	private static ClubNoticeMsgStore uniqueInstance;
	
	private ClubNoticeMsgStore() {
	}

	public static ClubNoticeMsgStore shareInstance() {
		if (uniqueInstance == null) {
			uniqueInstance = new ClubNoticeMsgStore();
		}
		return uniqueInstance;
	}

	@Override
	public void open(SQLiteDatabase db) {
		super.open(db);
		// the old notice table is dropped in favour of club_notice_v2
		if (isTableExist(db, "club_notice")) {
			db.execSQL("drop table club_notice");
		}
	}

	@Override
	public void createTable(SQLiteDatabase db) {
		String sql = new TableCreator(TABLE)
				.addIntegerColumn("_id","PRIMARY KEY AUTOINCREMENT")
				.addTextColumn("content")
				.toSql();
		KLog.d(sql);
		db.execSQL(sql);
	}

	public void saveNewNoticeMsg(JSONObject content) {
		if (!isDBOpen()) {
			return;
		}
		// content must be non-null; its full toString serialization is what gets stored and later
		// parsed back.
		String[] args = {String.valueOf(content.toString())};

		String sql = "insert into " + TABLE + " (content) values (?)";

		try {
			db.execSQL(sql, args);
		} catch (Exception e) {
			KLog.d("exception", e);
		}
	}
	
	public ClubNoticeInfo getRecentClubNoticeInfo() {
		ClubNoticeInfo info = null;

		if (null == db) {
			return info;
		}
		if (!db.isOpen()) {
			return info;
		}

		// With an autoincrement key the highest _id is the most recently inserted notice, so only
		// the latest one is returned.
		String sql = "select * from " + TABLE + " order by _id desc limit 1 ";
		Cursor c = db.rawQuery(sql, null);
		try {
			if (c.moveToFirst()) {
				String content = c.getString(c.getColumnIndex("content"));
				// If the text does not parse, the JSONException is caught below before info is
				// assigned, so the method returns null.
				JSONObject json = new JSONObject(content);
				
				info = new ClubNoticeInfo();
				info._id = c.getLong(c.getColumnIndex("_id"));

				JSONObject club = json.optJSONObject("club");
				// A missing club or notice object leaves the matching ClubNoticeInfo fields at
				// their defaults.
				if(club != null){
					info.clubID = club.optLong("clubID");
					info.title = club.optString("title");
				}

				JSONObject notice = json.optJSONObject("notice");
				if(notice != null){
					info.content = notice.optString("content");
					info.createTime = notice.optLong("createTime");
					info.noticeID = notice.optLong("noticeID");
					info.username = notice.optString("username");
				}
				
			}
		} catch (JSONException e) {
            e.printStackTrace();
		} finally {
			c.close();
		}
		return info;
	}


	/**
	 * Returns false on a closed database or an SQL error, and true even when no row had that _id.
	 */
	public boolean deleteReadById(long id) {
		if (!isDBOpen()) {
			return false;
		}

		String sql = "delete from " + TABLE + " where _id = " + id;
		try {
			db.execSQL(sql);
		} catch (Exception e) {
			KLog.w("[deleteReadById]", e);
			return false;
		}

		return true;
	}
}
