/*
 * Caches per group a last-access timestamp in group_at_ts and a member list in group_at_users,
 * where each member row holds user_id, nick and the whole LinkmanInfo serialized by Gson in
 * detail. Tables are created only when missing. updateAccessTime relies on lastAccessTime
 * returning 0 for a missing row to choose between insert and update. loadPersons rebuilds members
 * from detail sorted by nick; savePersons appends, removePerson deletes by user id and
 * updatePerson upserts. Multi-row writes share one transaction, so an exception part-way rolls
 * them all back. Every method except createTable returns false, 0 or an empty list while the
 * handle is null or closed.
 */
package com.alrelin.api.chat.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.alrelin.api.data.linkman.LinkmanInfo;
import com.alrelin.utils.CollectionUtils;
import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class GroupAtUsersStore extends BaseStore {

    public static final String TABLE_TS = "group_at_ts";
    public static final String TABLE_USERS = "group_at_users";

    /**
     * Column shared by both tables; removeGroup clears a group from each by this key.
     */
    private static final String INDEX_GROUP_ID = "group_id";

    @Override
    public void createTable(SQLiteDatabase db) {
        if (!isTableExist(db, TABLE_TS)) {
            String sql = new TableCreator(TABLE_TS)
                .addIntegerColumn("id", "PRIMARY KEY AUTOINCREMENT")
                .addIntegerColumn(INDEX_GROUP_ID)
                .addIntegerColumn("ts")
                .toSql();
            KLog.d(sql);
            db.execSQL(sql);
        }

        if (!isTableExist(db, TABLE_USERS)) {
            String sql = new TableCreator(TABLE_USERS)
                .addIntegerColumn("id", "PRIMARY KEY AUTOINCREMENT")
                .addIntegerColumn(INDEX_GROUP_ID)
                .addIntegerColumn("user_id")
                .addTextColumn("nick")
                .addTextColumn("detail")
                .toSql();
            KLog.d(sql);
            db.execSQL(sql);
        }
    }

    /**
     * 删除某个群组的所有数据
     *
     * @param groupId 群id
     * @return true if the database is open
     */
    public boolean removeGroup(long groupId) {
        // Both deletes commit together or not at all; true is returned whenever the database is
        // open, even if nothing matched.
        if (db != null && db.isOpen()) {
            db.beginTransaction();
            try {
                db.execSQL(String.format(Locale.US, "delete from %s where %s = %d",
                    TABLE_TS, INDEX_GROUP_ID, groupId));

                db.execSQL(String.format(Locale.US, "delete from %s where %s = %d",
                    TABLE_USERS, INDEX_GROUP_ID, groupId));
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return true;
        }
        return false;
    }

    public long lastAccessTime(long groupId) {
        if (db == null || !db.isOpen()) {
            return 0;
        }

        final String sql = "select * from " + TABLE_TS + " where " + INDEX_GROUP_ID + " = " + groupId;
        Cursor c = db.rawQuery(sql, null);
        try {
            // Only the first matching row is read; updateAccessTime keeps one row per group by
            // updating instead of inserting once a row exists.
            if (c.moveToFirst()) {
                return c.getLong(c.getColumnIndex("ts"));
            }
            return 0;
        } finally {
            c.close();
        }
    }
    /**
     * 更新某个群组最近访问时间
     *
     * @param groupId 群id
     * @param ts time stamp
     * @return true if database is updated
     */
    public boolean updateAccessTime(long groupId, long ts) {
        if (db == null || !db.isOpen()) {
            return false;
        }

        final long lastTs = lastAccessTime(groupId);
        // An unchanged timestamp writes nothing and reports false.
        if (lastTs == ts) {
            return false;

        } else if (lastTs == 0) {
            ContentValues values = new ContentValues(2);
            values.put(INDEX_GROUP_ID, groupId);
            values.put("ts", ts);
            return db.insert(TABLE_TS, null, values) > 0;

        } else {
            ContentValues values = new ContentValues(1);
            values.put("ts", ts);

            final String where = INDEX_GROUP_ID + " = ?";
            // True when at least one row for the group was changed.
            return db.updateWithOnConflict(TABLE_TS, values, where,
                new String[] { Long.toString(groupId) }, SQLiteDatabase.CONFLICT_ROLLBACK) > 0;
        }
    }

    public List<LinkmanInfo> loadPersons(long groupId) {
        if (db == null || !db.isOpen()) {
            return Collections.emptyList();
        }

        String sql = "select * from " + TABLE_USERS + " where " + INDEX_GROUP_ID + " = " + groupId
            + " ORDER BY nick ASC ";
        Cursor c = db.rawQuery(sql, null);
        // Collections.emptyList is immutable; it is replaced by a fresh ArrayList only when rows
        // exist.
        List<LinkmanInfo> res = Collections.emptyList();
        try {
            if (c.moveToFirst()) {
                final Gson gson = new Gson();
                res = new ArrayList<>(c.getCount());

                int index = c.getColumnIndex("detail");
                for (int i = 0, len = c.getCount(); i < len; i ++) {
                    final String detail = c.getString(index);
                    // Members come from the detail JSON, not from the user_id and nick columns,
                    // which serve for matching and sorting.
                    res.add(gson.fromJson(detail, LinkmanInfo.class));
                    c.moveToNext();
                }
            }
        } finally {
            c.close();
        }

        return res;
    }

    /**
     * Inserts without checking for existing rows, so saving the same user twice gives two rows;
     * updatePerson is the variant that checks first.
     */
    public boolean savePersons(long groupId, List<LinkmanInfo> list) {
        if (db == null || !db.isOpen()) {
            return false;
        }

        if (CollectionUtils.isEmpty(list)) {
            return false;
        }

        final Gson gson = new Gson();
        db.beginTransaction();
        try {
            for (LinkmanInfo info : list) {
                final ContentValues values = new ContentValues(4);
                values.put(INDEX_GROUP_ID, groupId);
                values.put("user_id", info.userID);
                values.put("nick", info.nick);
                values.put("detail", gson.toJson(info));
                db.insert(TABLE_USERS, null, values);
            }
            // Returns true after the commit; a failed insert returns -1 without throwing, so it
            // does not change the result.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return true;
    }

    public boolean removePerson(long groupId, List<LinkmanInfo> list) {
        if (db == null || !db.isOpen()) {
            return false;
        }

        if (CollectionUtils.isEmpty(list)) {
            return false;
        }

        db.beginTransaction();
        try {
            for (LinkmanInfo info : list) {
                // Deletes every row of that group and user, including duplicates left by
                // savePersons.
                db.execSQL(String.format(Locale.US, "delete from %s where %s = %d and user_id = %d",
                    TABLE_USERS, INDEX_GROUP_ID, groupId, info.userID));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return true;
    }

    public boolean updatePerson(long groupId, List<LinkmanInfo> list) {
        if (db == null || !db.isOpen()) {
            return false;
        }

        if (CollectionUtils.isEmpty(list)) {
            return false;
        }

        final Gson gson = new Gson();
        db.beginTransaction();
        try {
            final String query = "select * from " + TABLE_USERS + " where " + INDEX_GROUP_ID
                + " = " + groupId + " and user_id = ";

            for (LinkmanInfo info : list) {
                // The user id is appended to the fixed prefix built above to form each query.
                Cursor c = db.rawQuery(query + info.userID, null);
                try {
                    // An existing row has nick and detail rewritten; otherwise a full row is
                    // inserted, so the list ends up upserted.
                    if (c.moveToFirst()) {
                        ContentValues values = new ContentValues(2);
                        values.put("nick", info.nick);
                        values.put("detail", gson.toJson(info));

                        final String where = INDEX_GROUP_ID + " = ? and user_id = ?";
                        db.updateWithOnConflict(TABLE_USERS, values, where,
                            new String[] { Long.toString(groupId), Long.toString(info.userID) },
                            SQLiteDatabase.CONFLICT_ROLLBACK);

                    } else {
                        ContentValues values = new ContentValues(4);
                        values.put(INDEX_GROUP_ID, groupId);
                        values.put("user_id", info.userID);
                        values.put("nick", info.nick);
                        values.put("detail", gson.toJson(info));
                        db.insert(TABLE_USERS, null, values);
                    }
                } finally {
                    c.close();
                }
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return true;
    }
}
