/*
 * Text message payload whose constructor sets type MSG_BALL and starts it on the left side.
 */
package com.alrelin.widget.msglistview.data;

/**
 * 球文本消息
 *
 */
public class MsgBallData extends MsgBaseData {

	private String MsgText;

	public MsgBallData(){
		setType(MsgDataType.MSG_BALL);
		this.setDirection(MsgDirection.MSG_LEFT);
	}

	public String getMsgText() {
		return MsgText;
	}
	public void setMsgText(String msgText) {
		MsgText = msgText;
	}
}
