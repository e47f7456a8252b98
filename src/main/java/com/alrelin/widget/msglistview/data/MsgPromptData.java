/*
 * Prompt message payload holding a prompt text and a second text string; the constructor sets type
 * MSG_PROMPT and places it in the centre.
 */
package com.alrelin.widget.msglistview.data;

/**
 * 提示信息
 */
public class MsgPromptData extends MsgBaseData {

	private String PromptText;
	private String optText;

	public MsgPromptData() {
		setType(MsgDataType.MSG_PROMPT);
		this.setDirection(MsgDirection.MSG_CENTER);
	}

	public String getPromptText() {
		return PromptText;
	}

	public void setPromptText(String promptText) {
		PromptText = promptText;
	}
	public String getOptText() {
		return optText;
	}

	public void setOptText(String optText) {
		this.optText = optText;
	}
}
