package com.alrelin.api.data.sys;

/**
 * 聊天界面底部菜单项: id is a ChatOptionType, icon a drawable and label a string resource.
 */
public class ChatOptionInfo {

	private int id;
	private int icon;
	private int label;

	public ChatOptionInfo(int id, int icon, int label) {
		this.id = id;
		this.icon = icon;
		this.label = label;
	}

	public int getId() {
		return id;
	}

	public int getIcon() {
		return icon;
	}

	public int getLabel() {
		return label;
	}
}
