/*
 * Keeps moments dynamic messages in the SQLite table tb_moments_dynamic through one shared
 * instance that works on whatever database was last passed to open(). Each row holds msgid,
 * replyid, sender and receiver ids, rtype, type, the raw content JSON text, createtime, and a
 * status where 0 means unread and 1 means read. save() parses incoming JSON into a new unread row,
 * the list and recent queries turn rows back into MomentsDynamicMsgInfo beans, and the mark and
 * delete methods change rows by msgid, replyid or type. Each method that touches the field checks
 * it is non-null and open, and otherwise returns an empty list, null, 0 or false, or does nothing.
 */
package com.alrelin.api.chat.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alrelin.api.data.moments.MomentsDynamicMsgInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;

import org.json.JSONObject;

public class MomentsDynamicMsgStore
{
	/**
	 * Created on the first shareInstance call and returned on every later call.
	 */
	private static MomentsDynamicMsgStore uniqueInstance;
	/**
	 * Set by open and cleared by close; while it is null every read returns an empty result and
	 * every write is skipped.
	 */
	private SQLiteDatabase db;

	private MomentsDynamicMsgStore()
	{}

	public static MomentsDynamicMsgStore shareInstance()
	{
		if (null == uniqueInstance)
			uniqueInstance = new MomentsDynamicMsgStore();
		return uniqueInstance;
	}

	public void open(SQLiteDatabase database)
	{
		db = database;
	}

	public void close()
	{
		db = null;
	}

	/**
	 * Works on the database passed in, not the field, so it does not depend on open having been
	 * called. The seed row has createtime 0, type 0 and status 1, so every list query, the recent
	 * query and the unread count skip it.
	 */
	public void createTable(SQLiteDatabase db)
	{
		db.execSQL("create table tb_moments_dynamic(msgid integer,replyid integer,sid INTEGER,rid INTEGER,rtype int,type int,content text default(''),createtime INTEGER,status int)");

		String sql = "insert into tb_moments_dynamic(msgid,replyid,sid,rid,rtype,type,content,createtime,status)values";
		sql += "(0,0,0,0,0,0,\"\",0,1)";
		db.execSQL(sql);
	}

	/**
	 * 保存消息，初始为未读；类型 5 只保存头像，类型 4 先删除关联消息。
	 * @param jsonObject
	 */
	public void save(JSONObject jsonObject)
	{
		if(db == null){
			return;
		}

		if(!db.isOpen()) return;

		if(jsonObject == null)
			return;

		// optInt and optLong give 0 for a missing key, so an incomplete message is stored with
		// zero ids rather than rejected.
		int msgid = jsonObject.optInt("msgid");
		int sid = jsonObject.optInt("sid");
		int rid = jsonObject.optInt("rid");
		int rtype = jsonObject.optInt("rtype");
		String content = jsonObject.optString("content");
		long createtime = jsonObject.optLong("createtime");

		// content is stored as text, and here it is also read as an object. A message whose
		// content is missing or not a JSON object is not stored.
		JSONObject jsonObjectnew = jsonObject.optJSONObject("content");
		if (jsonObjectnew == null)
			return;
		// replyID and type come from the nested content object, not from the top-level message.
		int replyID = jsonObjectnew.optInt("replyID");
		int type = jsonObjectnew.optInt("type");
		if (type == 5)//新动态消息：只保存头像，不入库
		{
			String avater = jsonObjectnew.optString("image");
			if (StringUtils.notEmpty(avater))
				LocalStore.shareInstance().setMomentsDynamicAvater(WJSession.sharedWJSession().getUserid(), avater);
			return;
		}
		// Removes every stored row with the same replyid before the new row is inserted. If
		// replyID is missing it is 0, which also matches and deletes the all-zero seed row.
		if (type == 4)//删除关联消息
			deleteByReplyId(replyID);

		// Values follow the column order of the insert below. The last value, 0, stores the
		// message as unread, and content is the text form of the nested object.
		ArrayList<String> paramList = new ArrayList<String>();
		paramList.add(String.valueOf(msgid));
		paramList.add(String.valueOf(replyID));
		paramList.add(String.valueOf(sid));
		paramList.add(String.valueOf(rid));
		paramList.add(String.valueOf(rtype));
		paramList.add(String.valueOf(type));
		paramList.add(content);
		paramList.add(String.valueOf(createtime));
		paramList.add(String.valueOf(0l));
		try
		{
			// The list has nine items, so toArray returns a nine-element array that fills all nine
			// placeholders.
			db.execSQL("insert into tb_moments_dynamic(msgid,replyid,sid,rid,rtype,type,content,createtime,status)values(?,?,?,?,?,?,?,?,?)", paramList.toArray(new String[1]));
			KLog.d("exec::::" + "insert into tb_moments_dynamic(msgid,replyid,sid,rid,rtype,type,content,createtime,status)values(?,?,?,?,?,?,?,?,?)");

		} catch (Exception e)
		{
			KLog.d("exception", e);
		}

	}

	/**
	 * Returns every row of types 1 to 4 with a positive createtime, read or unread, newest first.
	 */
	public ArrayList<MomentsDynamicMsgInfo> getAllList()
	{
		ArrayList<MomentsDynamicMsgInfo> contacts = new ArrayList<MomentsDynamicMsgInfo>();
		if (db == null || !db.isOpen())
			return contacts;
		String queryString = "select * from tb_moments_dynamic where createtime>0 and type>0 and type<5 order by createtime desc";
		Cursor cursor = db.rawQuery(queryString, null);
		if (cursor.moveToFirst())
		{
			// Runs once per row and moves the cursor by hand. A row whose mapping throws is logged
			// and skipped, and the catch advances the cursor too so the next pass reads the next
			// row.
			for (int i = 0; i < cursor.getCount(); i++)
			{
				KLog.i("exec:::i:" + i);
				try
				{
					MomentsDynamicMsgInfo bean = new MomentsDynamicMsgInfo();
					bean.setContent(cursor.getString(cursor.getColumnIndex("content")));
					bean.setMsgid(cursor.getLong(cursor.getColumnIndex("msgid")));
					bean.createtime = cursor.getLong(cursor.getColumnIndex("createtime"));
					bean.status = cursor.getInt(cursor.getColumnIndex("status"));
					bean.setRtype(cursor.getInt(cursor.getColumnIndex("rtype")));
					bean.replyId = cursor.getInt(cursor.getColumnIndex("replyid"));
					contacts.add(bean);
				} catch (Exception e)
				{
					Log.w("[getAllNoticeMsgBean]", e);
					cursor.moveToNext();
					continue;
				}

				cursor.moveToNext();
			}
		}
		cursor.close();
		return contacts;
	}

	/**
	 * Same mapping as getAllList, limited to rows with status 0.
	 */
	public ArrayList<MomentsDynamicMsgInfo> getAllUnReadList()
	{
		ArrayList<MomentsDynamicMsgInfo> contacts = new ArrayList<MomentsDynamicMsgInfo>();
		if (db == null || !db.isOpen())
			return contacts;
		String queryString = "select * from tb_moments_dynamic where createtime>0 and status=0 and type>0 and type<5  order by createtime desc";
		Cursor cursor = db.rawQuery(queryString, null);
		if (cursor.moveToFirst())
		{
			for (int i = 0; i < cursor.getCount(); i++)
			{
				KLog.i("exec:::i:" + i);
				try
				{
					MomentsDynamicMsgInfo bean = new MomentsDynamicMsgInfo();
					bean.setContent(cursor.getString(cursor.getColumnIndex("content")));
					bean.setMsgid(cursor.getLong(cursor.getColumnIndex("msgid")));
					bean.createtime = cursor.getLong(cursor.getColumnIndex("createtime"));
					bean.status = cursor.getInt(cursor.getColumnIndex("status"));
					bean.setRtype(cursor.getInt(cursor.getColumnIndex("rtype")));
					bean.replyId = cursor.getInt(cursor.getColumnIndex("replyid"));
					contacts.add(bean);
				} catch (Exception e)
				{
					Log.w("[getAllNoticeMsgBean]", e);
					cursor.moveToNext();
					continue;
				}

				cursor.moveToNext();
			}
		}
		cursor.close();
		return contacts;
	}

	/**
	 * 已阅读的消息
	 */
	public ArrayList<MomentsDynamicMsgInfo> getAllReadList()
	{
		ArrayList<MomentsDynamicMsgInfo> contacts = new ArrayList<MomentsDynamicMsgInfo>();
		if (db == null || !db.isOpen())
			return contacts;
		String queryString = "select * from tb_moments_dynamic where createtime > 0 and status = 1 and type>0 and type<5  order by createtime desc";
		Cursor cursor = db.rawQuery(queryString, null);
		if (cursor.moveToFirst())
		{
			for (int i = 0; i < cursor.getCount(); i++)
			{
				KLog.i("exec:::i:" + i);
				try
				{
					MomentsDynamicMsgInfo bean = new MomentsDynamicMsgInfo();
					bean.setContent(cursor.getString(cursor.getColumnIndex("content")));
					bean.setMsgid(cursor.getLong(cursor.getColumnIndex("msgid")));
					bean.createtime = cursor.getLong(cursor.getColumnIndex("createtime"));
					bean.status = cursor.getInt(cursor.getColumnIndex("status"));
					bean.setRtype(cursor.getInt(cursor.getColumnIndex("rtype")));
					bean.replyId = cursor.getInt(cursor.getColumnIndex("replyid"));
					contacts.add(bean);
				} catch (Exception e)
				{
					Log.w("[getAllNoticeMsgBean]", e);
					cursor.moveToNext();
					continue;
				}

				cursor.moveToNext();
			}
		}
		cursor.close();
		return contacts;
	}

	public MomentsDynamicMsgInfo getRecentMsgBean()
	{
		// Only types 1 to 3 count here, so type 4 rows never become the recent message. The newest
		// row is chosen by msgid, not by createtime.
		String sql = "select * from tb_moments_dynamic where status=0 and type>0 and type<4  and  createtime > 0 order by msgid desc limit 1";
		return getRecentBean(sql);
	}

	/**
	 * Returns null when the database is unavailable, but when no row matches it returns an empty
	 * bean that still carries the unread count.
	 */
	private MomentsDynamicMsgInfo getRecentBean(String queryString)
	{
		MomentsDynamicMsgInfo contact = new MomentsDynamicMsgInfo();
		if(db == null){
			KLog.w("数据库为空了，无法查询getRecentMsgBean");
			return null;
		}

		if(!db.isOpen()){
			KLog.w("数据库已经关闭getRecentMsgBean");
			return null;
		}

		Cursor cursor = db.rawQuery(queryString, null);
		KLog.d("exec::::" + queryString);

		if (cursor.moveToFirst())
		{
			// The loop runs once, so only the first row of the result is read.
			for (int i = 0; i < 1; i++)
			{
				try
				{
					contact.setContent(cursor.getString(cursor.getColumnIndex("content")));
					contact.setMsgid(cursor.getLong(cursor.getColumnIndex("msgid")));
					contact.createtime = cursor.getLong(cursor.getColumnIndex("createtime"));
					contact.status = cursor.getInt(cursor.getColumnIndex("status"));
					contact.setRtype(cursor.getInt(cursor.getColumnIndex("rtype")));
					contact.replyId = cursor.getInt(cursor.getColumnIndex("replyid"));
				} catch (Exception e)
				{
					Log.w("[getRecentContacts]", e);
				}
			}
		}
		if (!cursor.isClosed())
			cursor.close();
		// getUnreadCount uses the same type 1 to 3 and status 0 filter as getRecentMsgBean, so the
		// count agrees with the rows that query can pick.
		contact.setUnreadCount(getUnreadCount());
		return contact;
	}

	public void makeAllAsRead()
	{
		if(db == null){
			return;
		}

		if(!db.isOpen()) return ;
		try
		{
			// The seed row already has status 1, so it is not changed.
			db.execSQL("update tb_moments_dynamic set status = 1 where status=0");
			KLog.d("exec::::" + "update tb_moments_dynamic set status = 1 where status=0");
		} catch (Exception e)
		{
			KLog.w("[makeAllAsRead]", e);
		}
	}

	public void makeAsReadByMsgId(long msgid)
	{
		if(db == null){
			return;
		}

		if(!db.isOpen()) return;
		// msgid is appended as a number, for example 42 gives the condition msgid=42; rows already
		// read are left as they are.
		String updateSql = "update tb_moments_dynamic set status = 1 where status=0 and msgid=" + msgid;
		try
		{
			db.execSQL(updateSql);
			KLog.d("exec::::" + updateSql);
		} catch (Exception e)
		{
			KLog.w("[makeAllAsRead]", e);
		}
	}

	public int getUnreadCount()
	{
		if(db == null){
			return 0;
		}
		int unreadCount = 0;

		if(!db.isOpen()) return 0;
		Cursor cursor = null;
		try
		{
			// count(*) always yields exactly one row, so moveToFirst succeeds and an empty table
			// gives 0.
			cursor = db.rawQuery("select count(*) as unread from tb_moments_dynamic where status=0 and type>0 and type<4 ", new String[0]);
			if (cursor.moveToFirst())
			{
				unreadCount = cursor.getInt(cursor.getColumnIndex("unread"));
			}
		} finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}

		return unreadCount;
	}

	public boolean deleteAll()
	{
		if(db == null){
			return false;
		}

		if(!db.isOpen()){
			return false;
		}
		try
		{
			// Also deletes the seed row that createTable inserted.
			db.execSQL("delete from tb_moments_dynamic");
			return true;
		} catch (Exception e)
		{
			KLog.w("[deleteAll]", e);
			return false;
		}
	}

	public boolean deleteByReplyId(int replyId)
	{
		if(db == null){
			return false;
		}

		if(!db.isOpen()){
			return false;
		}
		String deleSql = "delete from tb_moments_dynamic where replyid= " + replyId;
		try
		{
			db.execSQL(deleSql);
			return true;
		} catch (Exception e)
		{
			KLog.w("[deleteAll]", e);
			return false;
		}
	}

	public boolean deleteAllNewDynmic()
	{
		if(db == null){
			return false;
		}

		if(!db.isOpen()){
			return false;
		}
		// save returns before inserting type 5 messages, so rows of that type exist only if they
		// were inserted some other way.
		String deleSql = "delete from tb_moments_dynamic where type=5 ";
		try
		{
			db.execSQL(deleSql);
			return true;
		} catch (Exception e)
		{
			KLog.w("[deleteAll]", e);
			return false;
		}
	}

	public boolean deleteByMsgId(long msgid)
	{
		if(db == null){
			return false;
		}

		if(!db.isOpen()){
			return false;
		}
		String deleSql = "delete from tb_moments_dynamic where msgid=" + msgid;
		try
		{
			db.execSQL(deleSql);
			return true;
		} catch (Exception e)
		{
			KLog.w("[deleteAll]", e);
			return false;
		}
	}

	/**
	 * Runs one delete per id with no shared transaction. A null array throws, and an empty array
	 * does nothing.
	 */
	public void deleteByMsgs(long msgs[])
	{
		for (int i = 0; i < msgs.length; i++)
			this.deleteByMsgId(msgs[i]);
	}

	public void makeAsReadByMsgs(long msgs[])
	{

		// Marks each id in turn; ids with no unread row are skipped without error.
		for (int i = 0; i < msgs.length; i++)
			this.makeAsReadByMsgId(msgs[i]);

	}
}
