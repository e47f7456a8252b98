package com.alrelin.api.data.infomation;

import org.json.JSONObject;

/**
 * 资讯游记列表项, from an element of the "articals" array.
 */
public class InfoArticleInfo {

	private long articalID;
	private String articalUrl;
	private String title;
	private String cover;
	private String avatar;
	private String nick;
	private String clubTitle;
	private int readCount;
	private long updateTime;

	public InfoArticleInfo(JSONObject json) {
		articalID = json.optLong("articalID");
		articalUrl = json.optString("articalUrl");
		title = json.optString("title");
		cover = json.optString("cover");
		avatar = json.optString("avatar");
		nick = json.optString("nick");
		clubTitle = json.optString("clubTitle");
		readCount = json.optInt("readCount");
		updateTime = json.optLong("updateTime");
	}

	public long getArticalID() {
		return articalID;
	}

	public String getArticalUrl() {
		return articalUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getCover() {
		return cover;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getNick() {
		return nick;
	}

	public String getClubTitle() {
		return clubTitle;
	}

	public int getReadCount() {
		return readCount;
	}

	public long getUpdateTime() {
		return updateTime;
	}
}
