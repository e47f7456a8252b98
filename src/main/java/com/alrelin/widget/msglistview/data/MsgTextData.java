/*
 * Plain text message payload typed MSG_TEXT; unlike the ball and warning variants, its constructor
 * does not set a direction.
 */
package com.alrelin.widget.msglistview.data;

/**
 * 文本消息
 * 
 */
public class MsgTextData extends MsgBaseData {

	private String MsgText;


    public MsgTextData() {
        setType(MsgDataType.MSG_TEXT);
    }

	public String getMsgText() {
		return MsgText;
	}

	public void setMsgText(String msgText) {
		MsgText = msgText;
	}
}
