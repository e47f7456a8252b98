package com.alrelin.api.data.constants;

/**
 * 
 * @类名： ChatType.java
 * @描述： 聊天类型
 */
public class ChatType {
	/**
	 * Conversation kind codes; only 1 and 2 are defined.
	 */
	public static final int USER_CHAT = 1;
	public static final int GROUP_CHAT = 2;
}
