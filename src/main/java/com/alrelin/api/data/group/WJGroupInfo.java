/*
 * Serializable group info without members, mapped by Gson through field names, or partly filled
 * from JSON by the constructor. settings and creator are private; their getters return a new empty
 * object when unset, so callers can read them without null checks.
 */
package com.alrelin.api.data.group;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群组基本信息（不包括群成员信息）
 */
public class WJGroupInfo implements Serializable {

	/**
	 * Gson reads this from the key "GID".
	 */
	@SerializedName("GID")
	public long gid;// 唯一标识符
	public int ownerUID;// 群主ID userID
	public String avatar;// 群头像
	public int memberCount;// 群成员个数
	public String title;// 标题
	public String groupTypeValue; // 群类型内容
	public int groupType; // 群对应code
	public int status;// 0：解散； 1：正常
	public long createTime; // 创建时间 或活动时间

	public int maxMemberCountLimit; // 群成员人数限制
	public long clubID; // 账户ID 可能为0 某些群 不能解散
	public long actID; // 如果是活动群则该值为活动ID
	public String actUrl; // 如果是活动群则该值为 活动链接地址
	public int actStage; // default：0、状态：1、报名中，2、开始，3、结束 ,4, 已加入, 活动阶段

	private GroupSettings settings;

	private Creator creator;

	private static final long serialVersionUID = 5815598518682992493L;

	public WJGroupInfo() {
		super();
	}

	/**
	 * Reads only gid, title and avatar. The other fields keep their defaults, and settings and
	 * creator stay null.
	 */
	public WJGroupInfo(JSONObject jsonObject) throws JSONException {
		this.gid = jsonObject.optLong("GID", 0);
		this.title = jsonObject.optString("title", "");
		this.avatar = jsonObject.optString("avatar", "");
	}

	/**
	 * When unset, each call returns a new GroupSettings with both values 0; edits to it are not
	 * kept.
	 */
	public GroupSettings getSettings() {
		return settings == null ? new GroupSettings() : settings;
	}

	public void setSettings(GroupSettings settings) {
		this.settings = settings;
	}

	/**
	 * When unset, each call returns a new Creator with userID 0 and nick null.
	 */
	public Creator getCreator() {
		return creator == null ? new Creator() : creator;
	}

	public void setCreator(Creator creator) {
		this.creator = creator;
	}

	/**
	 * Mute and manage mode come from upper-case JSON keys mapped through SerializedName.
	 */
	public static class GroupSettings implements Serializable {

		@SerializedName("MUTE_NOTIFICATION")
		public int muteNotification; // 是否免打扰消息 1, 免打扰 0 不免打扰
		@SerializedName("MANAGE_MODE")
		public int manageMode;  // 加群是否验证 详见枚举
	}

	/**
	 * The group creator's user id and nick, mapped by field name.
	 */
	public static class Creator implements Serializable {

		public long userID;
		public String nick;
	}
}
