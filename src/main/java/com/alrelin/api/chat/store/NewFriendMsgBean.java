package com.alrelin.api.chat.store;

/**
 * One row of new_friend_msg_1: a friend request or a friend suggestion. type is a public field,
 * 1 for a suggestion the user may apply to, 2 for another user's application to accept.
 */
public class NewFriendMsgBean {
	private long msgId;
	private String avater;
	private String nick;
	private String msg_1;
	private String msg_2;
	private String optText;
	private int optType;
	private String optRef;
	private long createTime;
	private int userId;
	public int type;

	public long getMsgId() {
		return msgId;
	}
	public void setMsgId(long msgId) {
		this.msgId = msgId;
	}
	public String getAvater() {
		return avater;
	}
	public void setAvater(String avater) {
		this.avater = avater;
	}
	public String getNick() {
		return nick;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}
	public String getMsg_1() {
		return msg_1;
	}
	public void setMsg_1(String msg_1) {
		this.msg_1 = msg_1;
	}
	public String getMsg_2() {
		return msg_2;
	}
	public void setMsg_2(String msg_2) {
		this.msg_2 = msg_2;
	}
	public String getOptText() {
		return optText;
	}
	public void setOptText(String optText) {
		this.optText = optText;
	}
	public int getOptType() {
		return optType;
	}
	public void setOptType(int optType) {
		this.optType = optType;
	}
	public String getOptRef() {
		return optRef;
	}
	public void setOptRef(String optRef) {
		this.optRef = optRef;
	}
	public long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
}
