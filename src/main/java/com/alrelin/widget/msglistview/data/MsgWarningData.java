/*
 * Warning message payload for notices in the centre of the screen; the constructor sets type
 * MSG_WARNING and a centre direction.
 */
package com.alrelin.widget.msglistview.data;

/**
 * 文本消息
 * 
 */
public class MsgWarningData extends MsgBaseData {

	private String WarningText;
	
	public String getWarningText() {
		return WarningText;
	}
	public void setWarningText(String warningText) {
		WarningText = warningText;
	}

	public MsgWarningData(){
		setType(MsgDataType.MSG_WARNING);
		setDirection(MsgDirection.MSG_CENTER);
	}
}
