/*
 * Sport headline payload with no id field; the constructor types it MSG_SPORT_TOP.
 */
package com.alrelin.widget.msglistview.data;

/**
 * 头条
 *
 */
public class MsgSportTopData extends MsgBaseData {

	public String url;
	public String title;
	public String detail;
	public String image;

	public MsgSportTopData() {
		setType(MsgDataType.MSG_SPORT_TOP);
	}
}
