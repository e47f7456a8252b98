/*
 * Integer constants for each message kind; the data classes pass one to setType in their
 * constructors so list code can branch on it.
 */
package com.alrelin.widget.msglistview.data;

/**
 * 数据类型
 */
public class MsgDataType {
	
	/** 赛事 */
	public static final int MSG_ACT = 11;
	/** 文章 */
	public static final int MSG_ARTICLE = 12;
	/** 调查 */
	public static final int MSG_SURVEY = 13;
	/** 运动头条 */
	public static final int MSG_SPORT_TOP = 14;
	/** 红包 */
	public static final int MSG_RED_PACKET = 15;
	/** 分享 */
	public static final int MSG_SHARE = 16;
	/** 文本 */
	public static final int MSG_TEXT = 1;

	public static final int TYPE_CHECK_MSG = 9;
	/** 图片 */
	public static final int MSG_IMAGE = 2;

    /** 球小友陪消息 */
	public static final int MSG_BALL = 3;
	
	/** 声音 */
	public static final int MSG_VOICE = 5;
	
	/** 群系统消息 */	
	public static final int MSG_SYS = 6;

	/** 群提示信息 */
	public static final int MSG_GROUP_HINT = 7;

	/**
	 * The values are plain ints in two ranges, 1 to 16 and 99 to 101, and nothing here checks that
	 * a new constant stays distinct from the others.
	 */
	public static final int MSG_GIF = 99; // 表情消息类型
	/** 屏幕中央格式消息，如关闭 */
	public static final int MSG_WARNING = 100;
	
	/** 提示 */
	public static final int MSG_PROMPT = 101;


}
