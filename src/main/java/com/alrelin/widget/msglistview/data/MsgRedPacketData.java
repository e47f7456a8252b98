/*
 * Red packet message payload typed MSG_RED_PACKET; unlike the sibling payloads, its id is an int.
 */
package com.alrelin.widget.msglistview.data;

/**
 * 红包
 *
 */
public class MsgRedPacketData extends MsgBaseData {

	public int redPacketID;
	public String url;
	public String title;
	public String detail;
	public String image;

	public MsgRedPacketData() {
		setType(MsgDataType.MSG_RED_PACKET);
	}
}
