/*
 * Adds a creation time to the common sport message fields.
 */
package com.alrelin.api.chat.protocol.sport;

public class SportDateMessage extends BaseSportMessage{
	public long createtime;
}
