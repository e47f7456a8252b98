package com.alrelin.api.data.comment;

/**
 * 
 * @ClassName: ReadType
 * @Description: 已读未读
 */
public class ReadType {
	/**
	 * Read state as an int flag, 0 unread and 1 read.
	 */
	public static int UNREAD = 0;
	public static int READED = 1;
}
