package com.alrelin.widget.msglistview.data;

/**
 * 消息列表中一条消息的公共数据：消息 id、类型、方向、发送者、状态，以及原始消息包（tag）。
 */
public class MsgBaseData {

	/**
	 * 消息在列表中的位置：对方（左）、自己（右）、居中提示
	 */
	public enum MsgDirection {
		MSG_LEFT, MSG_RIGHT, MSG_CENTER
	}

	private long msgid;
	/** 消息时间（毫秒） */
	private long msgTime;
	private int type;
	private MsgDirection direction = MsgDirection.MSG_LEFT;
	private long userId;
	private String nick;
	private String avatarUrl;
	private int status;
	/** 状态图标资源 id，0 表示无 */
	private int stateResid;
	private Object tag;

	/** 用户等级，小于 0 不显示 */
	public int badge = -1;
	/** 勋章图片地址 */
	public String medal;

	public long getMsgid() {
		return msgid;
	}

	public void setMsgid(long msgid) {
		this.msgid = msgid;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public void setMsgTime(long msgTime) {
		this.msgTime = msgTime;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public MsgDirection getDirection() {
		return direction;
	}

	public void setDirection(MsgDirection direction) {
		this.direction = direction;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStateResid() {
		return stateResid;
	}

	public void setStateResid(int stateResid) {
		this.stateResid = stateResid;
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}
}
