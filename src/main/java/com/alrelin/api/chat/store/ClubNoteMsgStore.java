/*
 * Keeps the set of club ids for received notes in table tb_club_note_msg, through one lazily
 * created shared instance whose database handle is set by open and cleared by close. save reads
 * clubID from a JSON object and inserts it only when hasExist(clubId) finds no matching row, so
 * each id is stored once. getAllClubNoteMsg returns the stored ids as map keys, and removeByClubId
 * deletes them. The query and write methods return quietly, with 0, an empty map or nothing, while
 * the handle is null or closed.
 */
package com.alrelin.api.chat.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 小通知：便签，存放接收到的便签的clubId
 */
public class ClubNoteMsgStore {
	private static ClubNoteMsgStore uniqueInstance;
	private SQLiteDatabase db;

	private ClubNoteMsgStore() {

	}

	public static ClubNoteMsgStore shareInstance() {
		// Created on the first call; every later call returns the same instance.
		if (uniqueInstance == null) {
			uniqueInstance = new ClubNoteMsgStore();
		}
		return uniqueInstance;
	}

	public void open(SQLiteDatabase db) {
		this.db = db;
	}

	public void close() {
		this.db = null;
	}

	/**
	 * Uses the database passed in, not the field, so it works before open has been called.
	 */
	public void createTable(SQLiteDatabase db) {
		db.execSQL("create table tb_club_note_msg("
                + "id integer PRIMARY KEY AUTOINCREMENT,"
				+ "clubId INTEGER)");

	}

	public void save(JSONObject info) {
		if (db == null) {
			return;
		}
		if (!db.isOpen()) {
			return;
		}
		if (info == null) {
			return;
		}

		// optLong gives 0 when the key is missing; such a row is still stored but is skipped by
		// the clubId>0 queries below.
		long clubId = info.optLong("clubID");

		// A count above zero means this id is already stored, so no duplicate row is added.
		if (hasExist(clubId) > 0)
			return;

		ArrayList<String> argList = new ArrayList<String>();
		argList.add(String.valueOf(clubId));
		try {
			String[] args = argList.toArray(new String[1]);
			String sql = "insert into tb_club_note_msg(clubId)values(?)";
			db.execSQL(sql, args);
		} catch (Exception e) {
			KLog.d("exception", e);
		}

	}

	public int hasExist(long clubId) {
		int count = 0;
		if (db == null) {
			KLog.w("数据库为空了，无法查询getApplyTotalCount");
			return count;
		}
		if (!db.isOpen()) {
			KLog.w("数据库已经关闭getApplyTotalCount");
			return count;
		}
		String sql = "select count(*) count from tb_club_note_msg where clubId="
				+ clubId;
		Cursor c = null;
		try {
			c = db.rawQuery(sql, new String[] {});
			if (c.moveToFirst()) {
				count = c.getInt(c.getColumnIndex("count"));
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return count;
	}
	/**
	 * Counts only positive ids, so a row stored from a missing clubID (0) is not counted.
	 */
	public int hasExist() {
		int count = 0;
		if (db == null) {
			KLog.w("数据库为空了，无法查询getApplyTotalCount");
			return count;
		}
		if (!db.isOpen()) {
            return count;
		}
		String sql = "select count(*) count from tb_club_note_msg where clubId>0";
		Cursor c = null;
		try {
			c = db.rawQuery(sql, new String[] {});
			if (c.moveToFirst()) {
				count = c.getInt(c.getColumnIndex("count"));
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return count;
	}

	public HashMap getAllClubNoteMsg() {
		HashMap hashMap = new HashMap();

		if (null == db) {
			return hashMap;
		}
		if (!db.isOpen()) {
			return hashMap;
		}

		String sql = "select clubId from tb_club_note_msg where clubId >0";
		Cursor c = db.rawQuery(sql, new String[] {});
		if (c.moveToFirst()) {
			for (int i = 0; i < c.getCount(); i++) {
				try {
					long clubId = c.getLong(c
							.getColumnIndex("clubId"));

					// The map acts as a set: keys are boxed Long ids and the value is always 1, so
					// a lookup must use a Long key.
					hashMap.put(clubId, 1);

				} catch (Exception e) {
					KLog.w("[getAllClubNoteMsg]", e);
					continue;
				}
				c.moveToNext();
			}
		}
		c.close();

		return hashMap;
	}

	public void removeByClubId(int clubId) {
		if (null == db) {
			return;
		}
		if (!db.isOpen()) {
			return;
		}

		String sql = "delete from tb_club_note_msg  where clubId=" + clubId;
		try {
			db.execSQL(sql);
		} catch (Exception e) {
			KLog.w("[makeAsRead]", e);
		}
	}
}
