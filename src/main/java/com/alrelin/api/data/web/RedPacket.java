package com.alrelin.api.data.web;

/**
 * 红包消息, read by Gson from a stored red packet message's content. msgId is the message row's id,
 * set by RedPacketMsgStore. redPacketType 1 never gets a popup.
 */
public class RedPacket {

	public long msgId;
	public long redPacketID;
	public int redPacketType;
	/** 红包个数 */
	public int redPacketCount;
}
