/*
 * Activity message payload; the constructor sets its type to MSG_ACT.
 */
package com.alrelin.widget.msglistview.data;

/**
 * 活动
 */
public class MsgActData extends MsgBaseData {

	public long actID;
	public String url;
	public String title;
	public String detail;
	public String image;

	public MsgActData() {
		setType(MsgDataType.MSG_ACT);
	}
}
