/*
 * Article message payload; the constructor sets its type to MSG_ARTICLE so the message list can
 * tell it apart.
 */
package com.alrelin.widget.msglistview.data;

/**
 * 文章
 * 
 */
public class MsgArticalData extends MsgBaseData {

	public long articalID;
	public String url;
	public int articleType;
	public String title;
	public String detail;
	public String image;

	public MsgArticalData() {
		setType(MsgDataType.MSG_ARTICLE);
	}
}
