/*
 * Base class for SQLite-backed stores: a subclass holds a database reference set by open and
 * builds its schema in createTable. Static helpers look up a table or an index by name in
 * sqlite_master and create an index, and TableCreator builds a CREATE TABLE statement one column
 * at a time.
 */
package com.alrelin.api.chat.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Locale;

public abstract class BaseStore {

	protected SQLiteDatabase db;

	/**
	 * True only after open has been given a database that is still open.
	 */
	protected boolean isDBOpen() {
		return db != null && db.isOpen();
	}
	
	public void open(SQLiteDatabase db){
		this.db = db;
	}

	public void close(){
		this.db = null;
	}

	public static boolean isTableExist(SQLiteDatabase db, String table) {

		Cursor cursor = db.rawQuery("select count(*) FROM sqlite_master WHERE type='table' AND name=?", new String[]{table});
		boolean exist = cursor.moveToFirst() && cursor.getInt(0) > 0;
		cursor.close();
		return exist;
	}
	
	/**
	 * Looks up an index, not a table, with the given name.
	 */
	public static boolean isTableIndex(SQLiteDatabase db, String table) {

		Cursor cursor = db.rawQuery("select count(*) FROM sqlite_master WHERE type='index' AND name=?", new String[]{table});
		boolean exist = cursor.moveToFirst() && cursor.getInt(0) > 0;
		cursor.close();
		return exist;
	}

	public static  void createIndex(SQLiteDatabase db, String table, String index, String field) {
		// The names are inserted into the SQL as they are, with no quoting.
		db.execSQL(String.format(Locale.getDefault(), "CREATE INDEX %s ON %s(%s)", index, table, field));
	}

	public abstract void createTable(SQLiteDatabase db);

	static class TableCreator {
		private StringBuilder mBuilder;
		/**
		 * False until the first column is added, so the comma separator goes only between columns.
		 */
		private boolean bAdd = false;

		public TableCreator(String tableName) {
			mBuilder = new StringBuilder("CREATE TABLE ").append(tableName).append(" ( ");
		}

		public TableCreator addIntegerColumn(String column, String constraint) {
			return addColumn(column, "INTEGER", constraint);
		}

		public TableCreator addIntegerColumn(String column) {
			return addColumn(column, "INTEGER", null);
		}

		public TableCreator addNumericColumn(String column, String constraint) {
			return addColumn(column, "NUMERIC", constraint);
		}

		public TableCreator addNumericColumn(String column) {
			return addColumn(column,"NUMERIC", null);
		}

		public TableCreator addTextColumn(String column) {
			return addColumn(column, "text", null);
		}

		public TableCreator addTextColumn(String column, String constraint) {
			return addColumn(column, "text", constraint);
		}

		private TableCreator addColumn(String column, String type, String constraint) {

			if (bAdd) {
				mBuilder.append(" , ");
			}

			mBuilder.append(column).append(" ").append(type);

			if(constraint != null){
				mBuilder.append(" ").append(constraint);
			}

			bAdd = true;
			return this;
		}

		/**
		 * new TableCreator("t").addIntegerColumn("a","PRIMARY KEY").addTextColumn("b").toSql()
		 * gives "CREATE TABLE t ( a INTEGER PRIMARY KEY , b text );". Each call appends the
		 * closing bracket again, so call it only once.
		 */
		public String toSql() {
			mBuilder.append(" );");
			return mBuilder.toString();
		}
	}
}
