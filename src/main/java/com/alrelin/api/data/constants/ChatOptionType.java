package com.alrelin.api.data.constants;

/**
 * 
 * @类名： ChatOptionType.java
 * @描述： 聊天界面底部菜单类型
 */
public class ChatOptionType {

	/**
	 * 图片发送
	 */
	public static final int IMAGE = 1;
	/**
	 * 拍摄发送
	 */
	public static final int CAMERA = 2;
	/**
	 * 聊天记录
	 */
	public static final int CHAT_RECORD = 3;
	/**
	 * @标签功能
	 */
	public static final int AT = 4;
	/**
	 * 俱乐部开启管理
	 */
	public static final int OPEN_MANAGE = 5;
	/**
	 * 俱乐部关闭管理
	 */
	public static final int CLOSE_MANAGE = 6;
	/**
	 * 运动群聊
	 */
	public static final int YQ_GROUP_CHAT = 7;
	/**
	 * 设置群聊
	 */
	public static final int SETUP_GROUP_CHAT = 8;
	/**
	 * 置顶
	 */
	public static final int SET_TOP = 9;
}
