/*
 * Keeps one summary row per workout in sport_main and tracks its lifecycle through the isFinished
 * and isUploaded flags. createNewRecord inserts a nearly empty row to obtain an id, and
 * updateRecord later overwrites the summary columns under that id. finishSport sets isFinished to
 * 1. The query methods then pick records by these flags, mostly newest startTime first. Removing a
 * workout also removes its points from the detail store through the user component.
 */
package com.alrelin.api.chat.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alrelin.api.data.sport.SportMainInfo;
import com.alrelin.service.sport.SportTracker;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SportMainStore extends BaseStore {
	
	public static final String TABLE = "sport_main";

	@Override
	public void createTable(SQLiteDatabase db) {
		String sql = new TableCreator(TABLE)
				.addIntegerColumn("id", "PRIMARY KEY AUTOINCREMENT")
				.addIntegerColumn("uid")
				.addIntegerColumn("sportType")
				.addIntegerColumn("totalTime")
				.addIntegerColumn("startTime")
				.addIntegerColumn("endTime")
				.addNumericColumn("averageSpeed")
				.addNumericColumn("distance")
				.addIntegerColumn("totalStep")
				.addNumericColumn("energy")
				.addIntegerColumn("pointCount")
				.addNumericColumn("maxAltitude")
				.addNumericColumn("minAltitude")
				.addNumericColumn("climAltitude")
				.addIntegerColumn("sportRecordID")
				.addIntegerColumn("isFinished")
				.addIntegerColumn("isUploaded")
				.toSql();
		KLog.d(sql);
		db.execSQL(sql);
	}
	
	/**
	 * Only sportType is inserted, and every other column stays NULL until updateRecord runs. The
	 * returned id is -1 when the db is unavailable or db.insert fails.
	 */
	public SportMainInfo createNewRecord(int sportType) {
		SportMainInfo info = new SportMainInfo();
		long recordId = -1L;
		if (db == null || !db.isOpen()) {
			info.id = recordId;
			return info;
		}
		ContentValues values = new ContentValues(2);
		values.put("sportType", sportType);
		recordId = db.insert(TABLE, null, values);
		info.id = recordId;
		return info;
	}
	
	/**
	 * Every column except id and uid is overwritten from info, so a caller must pass a fully
	 * filled object or it will clear values. The result is true only when a row with info.id
	 * exists.
	 */
	public boolean updateRecord(SportMainInfo info) {
		boolean result = false;
		if (db == null || !db.isOpen()) {
			String log = "main db is null? " + (db == null) + " currentDistance: " + info.distance;
			SportTracker.getTracker().logAction(info.id, info.sportType, log);
			return result;
		}
		ContentValues values = new ContentValues();
		values.put("sportType", info.sportType);
		values.put("totalTime", info.totalTime);
		values.put("startTime", info.startTime);
		values.put("endTime", info.endTime);
		values.put("averageSpeed", info.averageSpeed);
		values.put("distance", info.distance);
		values.put("totalStep", info.totalStep);
		values.put("energy", info.energy);
		values.put("pointCount", info.pointCount);
		values.put("maxAltitude", info.maxAltitude);
		values.put("minAltitude", info.minAltitude);
		values.put("climAltitude", info.climAltitude);
		values.put("sportRecordID", info.sportRecordID);
		values.put("isFinished", info.isFinished);
		values.put("isUploaded", info.isUploaded);

		int ret = db.updateWithOnConflict(TABLE, values, "id = ?",
				new String[] { Long.toString(info.id) }, SQLiteDatabase.CONFLICT_ROLLBACK);
		result = ret > 0 ? true : false;
		return result;
	}
	
	public SportMainInfo query(long id) {
		SportMainInfo info = null;
		if (db == null || !db.isOpen()) {
			return null;
		}
		String sql = "select * from sport_main where id = " + id;
		Cursor cursor = db.rawQuery(sql, null);
		try {
			if (cursor.moveToFirst()) {
				info = SportMainInfo.fromCursor(cursor);
			}
		} finally {
			cursor.close();
		}
		return info;
	}
	
	/**
	 * If several rows share the same sportRecordID, only the first one the cursor returns is used.
	 */
	public SportMainInfo findByRecord(long recordId) {
		SportMainInfo info = null;
		if (db == null || !db.isOpen()) {
			return null;
		}
		String sql = "select * from sport_main where sportRecordID = " + recordId;
		Cursor cursor = db.rawQuery(sql, null);
		try {
			if (cursor.moveToFirst()) {
				info = SportMainInfo.fromCursor(cursor);
			}
		} finally {
			cursor.close();
		}
		return info;
	}

	public boolean remove(long id) {
		if (db == null || !db.isOpen()) {
			return false;
		}
		// The main row is deleted first, and then the detail rows are deleted through the
		// SportDetailStore taken from the application's user component. Both deletes report true
		// whether or not anything matched.
		db.execSQL(String.format(Locale.US, "delete from %s where id = %d", TABLE, id));
		SportDetailStore detailStore = WJApplication.from(WJApplication.getAppContext())
				.getUserComponent()
				.getSportDetailStore();
		detailStore.remove(id);
		return true;
	}

	public SportMainInfo getUnFinishedRecord() {
		SportMainInfo info = null;
		if (db == null || !db.isOpen()) {
			return null;
		}
		// Picks the unfinished record with the latest startTime. Older unfinished rows are ignored
		// here; getProceedRecords lists them.
		String sql = "select * from " + TABLE + " where isFinished = 0 order by startTime desc limit 1";
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor == null) {
			return null;
		}
		try {
			if (cursor.moveToFirst()) {
				info = SportMainInfo.fromCursor(cursor);
			}
		} finally {
			cursor.close();
		}
		return info;
	}

	/**
	 * A record counts only if it is unfinished, has covered at least 100 in distance, and started
	 * at most one hour ago. For example, startTime 30 minutes ago with distance 250 gives true,
	 * while 61 minutes ago gives false. A difference of exactly 3600000 ms still gives true.
	 * startTime must be in milliseconds for this comparison to hold.
	 */
	public boolean hasUnFinishedRecord() {
		SportMainInfo info = getUnFinishedRecord();
		if (info == null)
			return false;

		if (info.distance < 100)
			return false;

		long now = System.currentTimeMillis();
		return now - info.startTime > 60 * 60 * 1000 ? false : true;
	}

	public SportMainInfo getUnUploadRecord() {
		SportMainInfo info = null;
		if (db == null || !db.isOpen()) {
			return null;
		}
		// Matches isFinished = 1 exactly, while getUnUploadRecords accepts any non-zero isFinished
		// value.
		String sql = "select * from " + TABLE + " where isFinished = 1 and isUploaded = 0 order by startTime desc limit 1";
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor == null) {
			return null;
		}
		try {
			if (cursor.moveToFirst()) {
				info = SportMainInfo.fromCursor(cursor);
			}
		} finally {
			cursor.close();
		}
		return info;
	}
	
	/**
		获取所有已结束但未上传的运动记录
	 */
	public List<SportMainInfo> getUnUploadRecords() {
		// The result stays null, not an empty list, when no row matches, so callers must
		// null-check it.
		List<SportMainInfo> list = null;
		if (db == null || !db.isOpen()) {
			return null;
		}
		String sql = "select * from " + TABLE + " where isFinished != " + 0 + " and isUploaded = 0 order by startTime desc";
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor == null) {
			return null;
		}
		try {
			if (cursor.moveToFirst()) {
				list = new ArrayList<>(cursor.getCount());
				for (int i = 0; i < cursor.getCount(); i++) {
					SportMainInfo info = SportMainInfo.fromCursor(cursor);
					list.add(info);
					cursor.moveToNext();
				}
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	/**
		获取所有正在进行的运动
	*/
	public List<SportMainInfo> getProceedRecords() {
		List<SportMainInfo> list = null;
		if (db == null || !db.isOpen()) {
			return null;
		}
		// isUploaded = 0 is also required, so an unfinished row with isUploaded set is left out.
		// As above, the result is null rather than empty when nothing matches.
		String sql = "select * from " + TABLE + " where isFinished = " + 0 + " and isUploaded = 0 order by startTime desc";
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor == null) {
			return null;
		}
		try {
			if (cursor.moveToFirst()) {
				list = new ArrayList<>(cursor.getCount());
				for (int i = 0; i < cursor.getCount(); i++) {
					SportMainInfo info = SportMainInfo.fromCursor(cursor);
					list.add(info);
					cursor.moveToNext();
				}
			}
		} finally {
			cursor.close();
		}
		return list;
	}
	
	public List<SportMainInfo> getFinishedRecord() {
		// The result is an empty list when the db is unavailable or no row matches, but null if
		// rawQuery returns no cursor. Rows come oldest startTime first, the reverse of the other
		// list queries.
		List<SportMainInfo> list = Collections.emptyList();
		if (db == null || !db.isOpen()) {
			return Collections.emptyList();
		}
		String sql = "select * from " + TABLE + " where isFinished = 1 order by startTime";
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor == null) {
			return null;
		}
		try {
			if (cursor.moveToFirst()) {
				list = new ArrayList<>(cursor.getCount());
				for (int i = 0; i < cursor.getCount(); i++) {
					SportMainInfo info = SportMainInfo.fromCursor(cursor);
					list.add(info);
					cursor.moveToNext();
				}
			}
		} finally {
			cursor.close();
		}
		return list;
	}
	
	public boolean finishSport(long sportID) {
		// sportID 0 is rejected outright. Any other id returns true even when no row has that id.
		if (db == null || !db.isOpen() || sportID == 0L) {
			return false;
		}
		String sql = "update " + TABLE + " set isFinished = 1 where id = " + sportID;
		db.execSQL(sql);
		return true;
	}
}
