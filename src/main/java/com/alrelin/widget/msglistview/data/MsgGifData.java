package com.alrelin.widget.msglistview.data;

/**
 * 表情（GIF）消息
 */
public class MsgGifData extends MsgBaseData {

	private String gifUrl;
	private String gifPath;
	private String packageID;
	private String packageName;
	private String packageIcon;

	public MsgGifData() {
		setType(MsgDataType.MSG_GIF);
	}

	public String getGifUrl() {
		return gifUrl;
	}

	public void setGifUrl(String gifUrl) {
		this.gifUrl = gifUrl;
	}

	public String getGifPath() {
		return gifPath;
	}

	public void setGifPath(String gifPath) {
		this.gifPath = gifPath;
	}

	public String getPackageID() {
		return packageID;
	}

	public void setPackageID(String packageID) {
		this.packageID = packageID;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageIcon() {
		return packageIcon;
	}

	public void setPackageIcon(String packageIcon) {
		this.packageIcon = packageIcon;
	}
}
