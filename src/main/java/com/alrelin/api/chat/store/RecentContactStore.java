/*
 * Keeps the recent-conversation list: one row per conversation, cached in memory and mirrored in
 * the recent_contacts2_1 SQLite table, with a running total of unread messages. open() binds a
 * database and fills the cache, and close() drops both. saveRecentContacts() turns each incoming
 * message JSON into a conversation key, preview text, order value and status, and updates the
 * cache before writing SQL. The other methods change matching rows by uid or msgid, in memory
 * first and then in the database when it is open. After cache changes, some methods post a
 * SysMsgEvent so the UI can refresh.
 */
package com.alrelin.api.chat.store;

import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import com.alrelin.R;
import com.alrelin.api.chat.MessageState;
import com.alrelin.api.chat.SysUserRule;
import com.alrelin.api.data.activity.WJActivityInfo;
import com.alrelin.api.data.sys.WJGiftInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.sys.WJUserInfo;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.WJApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class RecentContactStore {
	// 缓存数据
	List<RecentContactBean> mRecords = new ArrayList<RecentContactBean>();
	/**
	 * Running total kept in step with each item's unread count: it is raised on each unread save
	 * and lowered before an item is zeroed or removed.
	 */
	private int mAllUnReadCount = 0;
	
	/**
	 * Highest orderid seen. Each save adds one before using it, so the newest conversation gets
	 * the largest value and sorts first with "order by orderid desc".
	 */
	private long mMaxOrderid = 1;
	private SQLiteDatabase db = null;

	private static RecentContactStore instance = new RecentContactStore();
	private Resources resources;
	
	private RecentContactStore() {
		// The eager singleton is built at class load, so the application context must already be
		// set by then.
		resources = WJApplication.getAppContext().getResources();
		db = null;
	}

	public static RecentContactStore shareInstance() {
		return instance;
	}

	
	/**
	 * The count is reset here, but toCache() only loads when the cache is empty, so call close()
	 * before reopening if the rows should be reloaded.
	 */
	public void open(SQLiteDatabase db) {
		this.db = db;
		this.mAllUnReadCount = 0;
		
		toCache();
	}
	
	public void close() {
		this.db = null;
		this.mAllUnReadCount = 0;
		this.mRecords.clear();
	}
	
	/**
	 * Uses the database passed in, not the bound one, so it can run while the database is being
	 * created and before open().
	 */
	public void createTable(SQLiteDatabase db) {
		db.execSQL("create table recent_contacts2_1(orderid integer ,msgid INTEGER,uid INTEGER," +
				"rtype int,senderuid INTEGER DEFAULT(0),content text DEFAULT (''),createtime INTEGER,status int,unreadcount integer DEFAULT(0))");
		// Seed row with orderid 0 and uid 0. toCache() skips it because it requires both to be
		// above 0.
		db.execSQL("insert into recent_contacts2_1(orderid,msgid,uid,senderuid,rtype,content,createtime,status)" +
              "values(0,0,0,0,0,\"\",0,0)");
	}
	
	// 获得当前的未读数
	public int getAllUnReadCount()
	{
		return mAllUnReadCount;
	}
	// 获得当前的未读数(已经免打扰的群不计数)
	public int getAllDisplayUnReadCount()
	{
		// Sums the per-item counts instead of using mAllUnReadCount and skips any uid that
		// LocalStore marks as never-disturb. Example: items with 3 and 5 unread, where the second
		// is muted, give 3.
		int count = 0;
		for (int i=0; i<mRecords.size(); i++) {
			RecentContactBean item = mRecords.get(i);
			boolean isShield = LocalStore.shareInstance().getGroupNeverDisturb(item.getUid());
			if (!isShield) {
				count += item.getUnreadcount();
			}
		}
		return count;
	}
	
	// 数据缓存
	private void toCache() {
		// Loads only when the cache is empty and the database is open. Rows come newest first by
		// orderid, and mMaxOrderid is raised to the largest orderid read.
		if (mRecords.isEmpty() && null != db && db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from recent_contacts2_1 where orderid > 0 and uid > 0 order by orderid desc", null);
	        if (cursor.moveToFirst() == true) {
	        	for (int i = 0; i < cursor.getCount(); i++) {
		        	try {
		        		RecentContactBean recentContact = new RecentContactBean();
		        		recentContact.setOrderid(cursor.getLong(cursor.getColumnIndex("orderid")));
		        		recentContact.setMsgid(cursor.getLong(cursor.getColumnIndex("msgid")));
		        		recentContact.setUid(cursor.getLong(cursor.getColumnIndex("uid")));
		        		String content = cursor.getString(cursor.getColumnIndex("content"));
		        		recentContact.setContent(content);
		        		long createtime = cursor.getLong(cursor.getColumnIndex("createtime"));
		        		recentContact.setCreatetime(createtime);
		        		int status = cursor.getInt(cursor.getColumnIndex("status"));
		        		recentContact.setStatus(status);
		        		int unreadcount = cursor.getInt(cursor.getColumnIndex("unreadcount"));
		        		recentContact.setUnreadcount(unreadcount);
		        		int rtype = cursor.getInt(cursor.getColumnIndex("rtype"));
		        		recentContact.setRtype(rtype);
		        		long senderuid = cursor.getLong(cursor.getColumnIndex("senderuid"));
		        		recentContact.setSenderUid(senderuid);

						synchronized (this.mRecords) {
							// Rows for uid 20 are not put in the cache.
							if (recentContact.getUid() != 20) {
								mRecords.add(recentContact);
							}
						}
		        		mAllUnReadCount = mAllUnReadCount + unreadcount;
		        		if (recentContact.getOrderid() > mMaxOrderid) {
		        			mMaxOrderid = recentContact.getOrderid();
		        		}
		        	} catch(Exception e) {
		        		Log.w("[getRecentContacts]", e);
		        		continue;
		        	}
		        	cursor.moveToNext();
		        }
	        }
	        
	        cursor.close();
		}
	}
	
	// 获取消息列表
	public List<RecentContactBean> getRecentContacts() {
		return mRecords;
	}
	
	// 发送更新UI事件
	private void UpdateUISignal() {
		Bundle bundle = new Bundle();
		BusProvider.getDefault().post(new SysMsgEvent(3, bundle));
	}
	
	/**
	 * Missing sid, rid, rtype or createtime, or a missing content object, throws an exception. It
	 * is caught and logged below, and nothing is changed.
	 */
	public void saveRecentContacts(JSONObject obj) {
		try {
			long msgid = obj.optLong("msgid");
			long sid = obj.getLong("sid");
			long uid = obj.getLong("rid");
			int rtype = obj.getInt("rtype");
			long createtime = obj.getLong("createtime");
			int status = obj.optInt("status");
			int msgStatus = status;
			// A muted message is saved as already read, so neither the item's nor the total unread
			// count goes up.
			if (obj.optInt("mute") == 1) {
			    msgStatus = MessageState.MSG_READ_OK.ordinal();
            }

			JSONObject contentObj = obj.optJSONObject("content");
			long senderuid = contentObj.optLong("senderUserID");
			String content = "";
			// For rtype 2 the key stays rid when sentflag is 1. Otherwise it becomes
			// content.groupID when sid is 14, or sid in any other case.
			if (rtype == 2) {		// 群发
				int sent = obj.getInt("sentflag");
				if (1 != sent) {
					if (14 == sid) {
						uid = contentObj.optLong("groupID");
					} else {
						uid = sid;
					}
				}
			} else {
				// For one-to-one messages the key is the other party. With self 100, a message
				// from sid 200 to rid 100 is keyed 200, and one sent by 100 to rid 200 is keyed
				// 200. The result is then passed through SysUserRule.
				long selfId = WJSession.sharedWJSession().getUserid();
				if (selfId != sid) uid = sid;
				uid = SysUserRule.sysUserToContactUser(uid);
			}
			content = processLastMsgContent(rtype, uid, sid, contentObj);
			// Bumped before the lookup, so both a new item and an existing one move to the top
			// order.
			mMaxOrderid = mMaxOrderid + 1;
			RecentContactBean item = findByUserId(uid);
			if (item == null) {
				item = new RecentContactBean();

				synchronized (this.mRecords) {
					mRecords.add(item);
				}
			}
			item.setMsgid(msgid);
			item.setOrderid(mMaxOrderid);
			item.setRtype(rtype);
			item.setContent(content);
			item.setCreatetime(createtime);
			item.setStatus(msgStatus);
			item.setUid(uid);
			item.setSenderUid(senderuid);
			// The cache and the UI event are updated even when the database is closed. In that
			// case the method returns next without writing SQL.
			UpdateUISignal();
			
			if (null == db || !db.isOpen()) 	return;
			String sql = "";
			String[] args = {Long.toString(uid)};
			Cursor cursor = db.rawQuery("select orderid from recent_contacts2_1 where uid = ?", args);
			boolean exist = true;
	        if (cursor.moveToFirst() == false) {
        		exist = false;
        	}
	        
	        if (exist) {
	        	// Only an unread status adds one, both in SQL (unreadcount+1) and in memory, so
	        	// the cache and the table stay in step.
	        	if (msgStatus == MessageState.MSG_READ_NOT.ordinal()) {
	        		sql = "update recent_contacts2_1 set senderuid = ?, msgid = ?,orderid = ?, rtype = ?,content = ?,createtime = ?,status = ?,unreadcount = unreadcount+1 where uid = ?";
                    if (item != null) {
                        item.setUnreadcount(item.getUnreadcount()+1);
                        mAllUnReadCount = mAllUnReadCount+1;
                    }
	        	} else {
	        		sql = "update recent_contacts2_1 set senderuid = ?, msgid = ?,orderid = ?, rtype = ?,content = ?,createtime = ?,status = ? where uid = ?";
	        	}
	        } else {
	        	if (msgStatus == MessageState.MSG_READ_NOT.ordinal()) {
	        		sql = "insert into recent_contacts2_1( senderuid,msgid,orderid,rtype,content,createtime,status,unreadcount,uid)" +
	                        "values(?,?,?,?,?,?,?,1,?)";
                    if (item != null) {
                        item.setUnreadcount(item.getUnreadcount()+1);
                        mAllUnReadCount = mAllUnReadCount+1;
                    }
	        	} else {
	        		sql = "insert into recent_contacts2_1(senderuid,msgid,orderid,rtype,content,createtime,status,uid)" +
		                      "values(?,?,?,?,?,?,?,?)";
	        	}
	        }
            cursor.close();
	        
	        // This order must match the placeholders in all four statements above, which all end
	        // with uid.
	        args = new String[8];
	        args[0] = Long.toString(senderuid);
	        args[1] = Long.toString(msgid);
	        args[2] = Long.toString(mMaxOrderid);
	        args[3] = Integer.toString(rtype);
	        args[4] = content;
	        args[5] = Long.toString(createtime);
	        args[6] = Integer.toString(msgStatus);
	        args[7] = Long.toString(uid);
	        db.execSQL(sql, args);
		} catch (Exception e) {
			Log.d("chatmsgstore", "exception", e);
		}
	}

	/**
	 * Linear scan that returns the first item with this msgid, or null.
	 */
	private RecentContactBean findByMsgId(long msgid) {
		Iterator<RecentContactBean> i = mRecords.iterator();
		while (i.hasNext()) {
			RecentContactBean msg = i.next();
			if (msg.getMsgid() == msgid)
				return msg;
		}
		return null;
	}

	// 根据会话id查找会话列表
	public RecentContactBean findByUserId(long uid) {
		// Linear scan by conversation key. It returns null when no item matches, and
		// saveRecentContacts() then creates one.
		Iterator<RecentContactBean> i = mRecords.iterator();
		while (i.hasNext()) {
			RecentContactBean msg = i.next();
			if (msg.getUid() == uid)
				return msg;
		}
		return null;
	}
	
	public void modifyMessageId(long OldMsgId, long msgid) {
		RecentContactBean item = findByMsgId(OldMsgId);
		if (item != null) {
			item.setMsgid(msgid);
		}

		if ((null != db) && db.isOpen()) {
			String[] args = new String[2];
			args[0] = String.valueOf(msgid);
			args[1] = String.valueOf(OldMsgId);
			db.execSQL("update recent_contacts2_1 set msgid=? where msgid = ?", args);
		}
	}
	
	public void modifyMessageStatus(long msgId, MessageState status) {

		RecentContactBean item = findByMsgId(msgId);
		if (item != null) {
			item.setStatus(status.ordinal());
		}
		
		if ((null != db) && db.isOpen()) {
			String[] args = new String[2];
			args[0] = String.valueOf(status.ordinal());
			args[1] = String.valueOf(msgId);
			db.execSQL("update recent_contacts2_1 set status = ? where msgid = ?", args); 
		}		
	}

	public void modifyMessageStatusByUID(long uid, long msgId, MessageState status) {

		RecentContactBean item = findByUserId(uid);
		// Changes only an item whose last msgid is not newer than msgId and whose status is
		// neither read nor unread. The SQL below applies the same filter to the table.
		if (item != null && item.getMsgid() <= msgId 
				&& item.getStatus() != MessageState.MSG_READ_OK.ordinal()
					&& item.getStatus() != MessageState.MSG_READ_NOT.ordinal()){
			item.setStatus(status.ordinal());
		}	
		
		if ((null != db) && db.isOpen()) {
			String[] args = new String[5];
			args[0] = String.valueOf(status.ordinal());
			args[1] = String.valueOf(uid);
			args[2] = String.valueOf(msgId);
			args[3] = String.valueOf(MessageState.MSG_READ_OK.ordinal());
			args[4] = String.valueOf(MessageState.MSG_READ_NOT.ordinal());
			db.execSQL("update recent_contacts2_1 set status = ? where uid = ? and msgid <= ? and status <> ? and status <>?", args); 
		}		
	}

	/**
	 * Zeroes every cached count and the total but posts no UI event.
	 */
	public void modifyMsgAllRead() {
		for (RecentContactBean bean : mRecords) {
			bean.setUnreadcount(0);
		}
        mAllUnReadCount = 0;
        if ((null != db) && db.isOpen()) {
            String[] args = new String[2];
            args[0] = String.valueOf(MessageState.MSG_READ_OK.ordinal());
            args[1] = String.valueOf(MessageState.MSG_READ_NOT.ordinal());
            // Also marks every unread row in the chatmsg3 message table as read.
            db.execSQL("update chatmsg3 set status=? where status = ?", args);

            db.execSQL("update recent_contacts2_1 set unreadcount = 0");
        }
    }

	public void modifyMsgRead(long uid) {
		RecentContactBean item = findByUserId(uid);
		if (item != null) {
			// The item's count is subtracted before it is zeroed. Reversing the two steps would
			// leave the total unchanged.
			mAllUnReadCount = mAllUnReadCount-item.getUnreadcount();
			item.setUnreadcount(0);
			UpdateUISignal();
		}

		if ((null != db) && db.isOpen()) {			
			String[] args = new String[1];
			args[0] = Long.toString(uid);
			db.execSQL("update recent_contacts2_1 set unreadcount = 0 where uid = ?", args);
		}
	}
	
	// 修改最后一条消息的内容
	public void modifyLastMsg(long uid, String content) {
		RecentContactBean item = findByUserId(uid);
		if (null != item) {
			item.setContent(content);
			UpdateUISignal();
		}

		if ((null != db) && db.isOpen()) {			
			String[] args = new String[2];
			args[0] = content;
			
			args[1] = Long.toString(uid);
			db.execSQL("update recent_contacts2_1 set content = ? where uid = ?", args);
		}
	}
	
	public void removeRecentContact(long uid) {
		RecentContactBean item = findByUserId(uid);

		if (item != null) {	
			// Subtracts this conversation's unread count before dropping it, so the total stays
			// equal to the sum of the remaining counts.
			mAllUnReadCount = mAllUnReadCount-item.getUnreadcount();
			synchronized (this.mRecords) {
				mRecords.remove(item);
			}

		}
	
		if ((null != db) && db.isOpen()) {		
			String[] args = new String[1];
			args[0] = String.valueOf(uid);
			db.execSQL("delete from recent_contacts2_1 where uid = ?", args);
		}
	}
	
	public void clearRecentContactMsgById(long msgid) {
		
		// In the cache only the first item with this msgid is blanked. The SQL blanks every row
		// with that msgid.
		RecentContactBean item=findByMsgId(msgid);
		if (item != null) {
			item.setContent("");
		}
		
		if ((null != db) && db.isOpen()) {
			String[] args = new String[2];
			args[0] = "";
			args[1] = String.valueOf(msgid);
			db.execSQL("update recent_contacts2_1 set content=? where msgid = ?", args);
		}			
		
	}
	
	public void removeAllRecentContact(){
		mAllUnReadCount = 0;
		mRecords.clear();
		
		if ((null != db) && db.isOpen()) {
			// Also deletes the seed row that createTable() inserted.
			db.execSQL("delete from recent_contacts2_1");
		}
	}

	// recent contact content
	private String processLastMsgContent(int rtype, long userid, long sysUserId, JSONObject payload) {
		// userid is the resolved conversation key and sysUserId is the raw sender id. Keys 2, 3, 6
		// and 10 return fixed templates built from the user, activity or gift objects or from
		// text.
		StringBuilder builder = new StringBuilder();

		try {
			if (2L == userid){
				WJUserInfo user = new WJUserInfo(payload.optJSONObject("user"));
				builder.append(user.getNick()).append(resources.getString(R.string.notify_follow));
				return builder.toString();
			} else if (3L == userid) {
				WJUserInfo user = new WJUserInfo(payload.optJSONObject("user"));
				WJActivityInfo act = new WJActivityInfo(payload.optJSONObject("activity"));
				builder.append(user.getNick()).append(": ").append(resources.getString(R.string.notify_apply)).append("“").append(act.title)
					.append("”");
				return builder.toString();
			} else if (6L == userid) {
				WJUserInfo user = new WJUserInfo(payload.optJSONObject("user"));
				WJGiftInfo gift = new WJGiftInfo(payload.optJSONObject("gift"));
				builder.append(user.getNick()).append("： ").append(resources.getString(R.string.notify_gift)).append("“").append(gift.getName())
						.append("” x").append(gift.getAmount());
				return builder.toString();
			} else if (10L == userid) {
				return builder.append(payload.optString("text")).toString();
			}

			// 谁申请了加入一个组
			if (14L == sysUserId) {
				// For sender 14, a type 1 payload gives the new-apply notice followed by ": text"
				// when text is non-empty. Any other type gives an empty preview.
				if (payload.optInt("type") == 1) {
					builder.append(resources.getString(R.string.notify_new_apply));
					String msg = payload.optString("text");
					if (msg != null) {
						if (msg.length() > 0) {
							builder.append(": ");
							builder.append(msg);
						}
					}
				}
				return builder.toString();
			}

			// Chooses a localized label for each known mtype. mtype 12 picks between two labels by
			// articleType, and unknown types fall back to the raw text.
			int mtype = payload.optInt("mtype");
			switch (mtype) {
				case 1:
					builder.append(payload.optString("text"));
					break;
				case 2:
					builder.append(resources.getString(R.string.notify_image));
					break;

				case 5:
					builder.append(resources.getString(R.string.notify_sound));
					break;
				case 14:
					builder.append(resources.getString(R.string.share_sport));
					break;
				case 16:
					builder.append(resources.getString(R.string.share_msg));
					break;
				case 11:
					builder.append(resources.getString(R.string.share_act));
					break;
				case 12:
					if (payload.optInt("articleType") == 2) {
						builder.append(resources.getString(R.string.share_info));
					} else {
						builder.append(resources.getString(R.string.share_note));
					}
					break;
				case 15:
					builder.append(resources.getString(R.string.share_red_packet));
					break;
				case 13:
					builder.append(resources.getString(R.string.notify_survey));
					break;
				default:
					builder.append(payload.optString("text"));
					break;
			}

		} catch (Exception e) {
			// Any failure while building the preview, such as a null nested object, gives an empty
			// string.
			e.printStackTrace();
			return "";
		}

		return builder.toString();
	}
}
