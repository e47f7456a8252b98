package com.alrelin.widget.msglistview.event;

import com.alrelin.widget.msglistview.data.MsgBaseData;

/**
 * 消息Item 各个区域的事件
 * 
 */
public interface MessageEventListener {

	/**
	 * 点击消息状态
	 * 
	 * @param data
	 */
	void onClickStatusIcon(MsgBaseData data);

	/**
	 * 点击消息
	 * 
	 * @param data
	 */
	void onClickMessage(MsgBaseData data);

	/**
	 * 双击点击消息
	 * 
	 * @param data
	 */
	void onDoubleClickMessage(MsgBaseData data);

	/**
	 * 长按消息
	 * 
	 * @param data
	 */
	void onLongClickMessage(MsgBaseData data);

	/**
	 * 点击用户头像
	 * 
	 * @param data
	 */
	void onClickAvatar(MsgBaseData data);

	/**
	 * 长按用户头像
	 * 
	 * @param data
	 */
	void onLongClickAvatar(MsgBaseData data);
}
