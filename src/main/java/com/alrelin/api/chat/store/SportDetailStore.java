/*
 * Persists the tracked points of each workout in the sport_detail1 table, keyed by sportMainId.
 * Each point row gets an autoincrement _id, so _id order is insertion order. Points are written
 * one at a time by insertNewRecord or in one transaction by saveList, and read back as plain
 * lists, as an Rx stream from a given _id onward, or as a single first or last point. Every method
 * checks that the inherited db handle is non-null and open before touching it, and then returns
 * -1, false, null, an empty list or an immediate completion instead.
 */
package com.alrelin.api.chat.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alrelin.api.data.sport.SportDetailInfo;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.service.sport.SportTracker;
import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;

public class SportDetailStore extends BaseStore {

	public static final String TABLE = "sport_detail1";
	public static final String INDEX = TABLE + "_sportMainId_index";

	@Override
	public void createTable(SQLiteDatabase db) {
		// Only _id is declared as a key. Lookups by sportMainId rely on the separate index that
		// createTableIfNotExist adds.
		String sql = new TableCreator(TABLE)
				.addIntegerColumn("_id", "PRIMARY KEY AUTOINCREMENT")
				.addIntegerColumn("sportMainId")
				.addNumericColumn("latitude")
				.addNumericColumn("longitude")
				.addNumericColumn("altitude")
                .addIntegerColumn("timeStamp")
				.addNumericColumn("toPreviousSpeed")
				.addNumericColumn("toPreviousDistance")
				.addIntegerColumn("toPreviousCostTime")
				.addIntegerColumn("toPreviousEnergy")
				.addNumericColumn("toStartDistance")
				.addIntegerColumn("toStartCostTime")
				.addNumericColumn("toStartUseEnergy")
				.addIntegerColumn("toStartSteps")
				.addIntegerColumn("pointFlag")
				.toSql();
		KLog.d(sql);
		db.execSQL(sql);
	}

	public void createTableIfNotExist(SQLiteDatabase db) {
		// Any existing table named sport_detail is dropped, along with its rows, before
		// sport_detail1 is checked. The new table is never filled from the old one.
		if (isTableExist(db, "sport_detail")) {
			db.execSQL("DROP TABLE sport_detail");
		}

		if (!isTableExist(db, TABLE)) {
			createTable(db);
		}
		// The index check runs after table creation because the index needs sport_detail1 to
		// exist. It also covers a table that exists but has no index yet.
		if (!isTableIndex(db, INDEX)) {
			createIndex(db, TABLE, INDEX, "sportMainId");
		}
	}
	
	public long insertNewRecord(SportDetailInfo info) {
		// The tracker log records whether the handle was null or merely closed, plus the point's
		// toStartDistance. The -1 return is the same value saveList treats as a failed insert.
		if (db == null || !db.isOpen()) {
			String log = "detail db is not open or null? " + (db == null) + " point distance: " + info.toStartDistance;
			SportTracker.getTracker().logAction(0L, 0, log);
			return -1;
		}
		// _id is left out so SQLite assigns the next autoincrement value. The row id that
		// db.insert returns is what later goes into info._id for update and loadPoints.
		ContentValues values = new ContentValues();
		values.put("sportMainId", info.sportMainId);
		values.put("latitude", info.latitude);
		values.put("longitude", info.longitude);
		values.put("altitude", info.altitude);
        values.put("timeStamp", info.timeStamp);
		values.put("toPreviousSpeed", info.toPreviousSpeed);
		values.put("toPreviousDistance", info.toPreviousDistance);
		values.put("toPreviousCostTime", info.toPreviousCostTime);
		values.put("toPreviousEnergy", info.toPreviousEnergy);
		values.put("toStartDistance", info.toStartDistance);
		values.put("toStartCostTime", info.toStartCostTime);
		values.put("toStartUseEnergy", info.toStartUseEnergy);
		values.put("toStartSteps", info.toStartSteps);
		values.put("pointFlag", info.pointFlag);

		return db.insert(TABLE, null, values);
	}

	public List<SportDetailInfo> getDetails(long mainId) {
        if (db == null || !db.isOpen()) {
            return Collections.emptyList();
        }
        // There is no ORDER BY, so the row order is whatever SQLite returns. Callers that need
        // point order should use loadPoints.
        String sql = "select * from sport_detail1 where sportMainId = " + mainId;
        // The empty list returned here and on a closed db is immutable. A caller must copy it
        // before adding points.
        List<SportDetailInfo> list = Collections.emptyList();
        Cursor cursor = db.rawQuery(sql, null);
        try {
            cursor.moveToFirst();

            list = new ArrayList<>(cursor.getCount());

            for (int i = 0; i < cursor.getCount(); i++) {
                SportDetailInfo timeStamp = SportDetailInfo.fromCursor(cursor);
                list.add(timeStamp);
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return list;
    }

	public List<SportDetailInfo> loadLinkListDetails(long sportMainId) {
		// Unlike getDetails, this always returns a mutable LinkedList, even when the db is
		// unavailable.
		List<SportDetailInfo> list = new LinkedList<>();
		if (db == null || !db.isOpen()) {
			return list;
		}
		String sql = "select * from sport_detail1 where sportMainId = " + sportMainId;
		Cursor cursor = db.rawQuery(sql, null);
		try {
			cursor.moveToFirst();
			for (int i = 0; i < cursor.getCount(); i++) {
				SportDetailInfo info = SportDetailInfo.fromCursor(cursor);

				list.add(info);
				cursor.moveToNext();
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	public boolean remove(long mainId) {
		if (db == null || !db.isOpen()) {
			return false;
		}
		// All points of the workout are deleted. true only means the statement ran, not that any
		// row matched.
		db.execSQL(String.format(Locale.US, "delete from %s where sportMainId = %d", TABLE, mainId));
		return true;
	}
	
	public boolean saveList(long mainSportId, List<SportDetailInfo> list) {
		if (db == null || !db.isOpen() || list == null || list.size() == 0) {
			return false;
		}

		try {
			db.beginTransaction();
			for (SportDetailInfo info : list) {
				// Each element is rewritten in place with mainSportId, so the caller's objects end
				// up pointing at this workout.
				info.sportMainId = mainSportId;
				if (insertNewRecord(info) == -1) {
					// Returning here skips setTransactionSuccessful. The finally block's
					// endTransaction then rolls back every point already inserted in this batch,
					// so the save is all or nothing.
					return false;
				}
			}

			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		return true;
	}
	
	public boolean update(SportDetailInfo info) {
		boolean result = false;
		if (db == null || !db.isOpen()) {
			return result;
		}
		ContentValues values = new ContentValues();
		// Only toStartCostTime is written back. Every other field of info is ignored, and the row
		// is found by info._id.
		values.put("toStartCostTime", info.toStartCostTime);
		
		int ret = db.updateWithOnConflict(TABLE, values, "_id = ?",
				new String[] { Long.toString(info._id) }, SQLiteDatabase.CONFLICT_ROLLBACK);
		result = ret > 0 ? true : false;
		return result;
	}

	/**
	 * The query runs only when the Observable is subscribed, on whatever scheduler
	 * RxSchedulers.io() applies. When the db is unavailable it completes without ever calling
	 * onNext.
	 */
	public Observable<List<SportDetailInfo>> loadPoints(final long mainId, final long prePointId) {
		return Observable.create(new Observable.OnSubscribe<List<SportDetailInfo>>() {
			@Override
			public void call(Subscriber<? super List<SportDetailInfo>> subscriber) {
				List<SportDetailInfo> list = Collections.emptyList();
				if (db == null || !db.isOpen()) {
					subscriber.onCompleted();
					return;
				}
				// The >= comparison includes prePointId itself. For example, prePointId 50 yields
				// rows 50, 51, 52 and so on in ascending _id order.
				String sql = "select * from sport_detail1 where sportMainId = " + mainId + " and _id >= " + prePointId + " order by _id";
				Cursor cursor = db.rawQuery(sql, null);
				try {
					cursor.moveToFirst();

					list = new ArrayList<>(cursor.getCount());

					for (int i = 0; i < cursor.getCount(); i++) {
						SportDetailInfo timeStamp = SportDetailInfo.fromCursor(cursor);
						list.add(timeStamp);

						cursor.moveToNext();
					}
				} finally {
					cursor.close();
				}
				subscriber.onNext(list);
				subscriber.onCompleted();
			}
		}).compose(RxSchedulers.<List<SportDetailInfo>>io());
	}

	public SportDetailInfo loadSpecialPoint(long mainId, boolean isST) {
		SportDetailInfo info = null;
		if (db == null || !db.isOpen()) {
			return null;
		}
		// When isST is true the lowest _id, meaning the earliest-inserted point, is returned;
		// otherwise the highest. Without any points for mainId the result is null.
		String sql = "select * from sport_detail1 where sportMainId = " + mainId + " order by _id " + (isST ? "asc" : "desc") + " limit 1";
		Cursor cursor = db.rawQuery(sql, null);
		try {
			if (cursor.moveToFirst()) {
				info = SportDetailInfo.fromCursor(cursor);
			}
		} finally {
			cursor.close();
		}
		return info;
	}
}
