package com.alrelin.api.chat.store;

/**
 * Data holder for one recent-contact entry. The accessors store and return values without checks.
 * title, type and actstatus are public fields that callers set directly.
 */
public class RecentContactBean {
	private long orderid;
	private long msgid;
	private long uid;
	private long rtype;
	private String content;
	private long createtime;
	private int status;
	private int unreadcount;
	private long senderUid;
	public String title;
	public int type;
	/**
	 * 活动状态，默认 -1
	 */
	public int actstatus=-1;
	public long getSenderUid() {
		return senderUid;
	}
	public void setSenderUid(long senderUid) {
		this.senderUid = senderUid;
	}
	public long getOrderid() {
		return orderid;
	}
	public void setOrderid(long orderid) {
		this.orderid = orderid;
	}
	public long getMsgid() {
		return msgid;
	}
	public void setMsgid(long msgid) {
		this.msgid = msgid;
	}
	public long getUid() {
		return uid;
	}
	public void setUid(long uid) {
		this.uid = uid;
	}
	public long getRtype() {
		return rtype;
	}
	public void setRtype(long rtype) {
		this.rtype = rtype;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public long getCreatetime() {
		return createtime;
	}
	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getUnreadcount() {
		return unreadcount;
	}
	public void setUnreadcount(int unreadcount) {
		this.unreadcount = unreadcount;
	}
	
	
	
}
