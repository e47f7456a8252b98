/*
 * Base information of a group, built either from a response that nests group fields under "group"
 * with myRole, clubID and ts beside it, or by copying another instance through setBean. Both paths
 * write the mute setting into LocalStore, keyed by GID. So building or copying an instance also
 * updates that stored do-not-disturb flag.
 */
package com.alrelin.api.data.group;

import com.alrelin.api.utils.LocalStore;

import org.json.JSONException;
import org.json.JSONObject;

public class WJGroupBaseInfo {

	public long GID;// 唯一标识符
	public long ownerUID;// 群主ID userID
	public String avatar;// 群头像
	public int memberCount;// 群成员个数
	public int role;// 角色
	public String title;// 标题
	public int type;
	public int groupType;// 群类型(创建群的类型,不是活动是活动组织)
	public int groupTypeValue;
	public long createTime;// 创建时间
	public int maxMemberCountLimit; //人数限制,没有为0
	public int state;// 0：解散； 1：正常
	public int notifacation = 0; // 是否免打扰消息 1, 免打扰 0 不免打扰
	public long ts;
	public int clubId;
	public int badge;
	public int manageMode;

	public WJGroupBaseInfo() {
		super();
	}

	public WJGroupBaseInfo(JSONObject jsonObject) throws JSONException {
		// Group fields come from the nested "group" object, while role, clubId and ts come from
		// the outer object.
		JSONObject baseInfo = jsonObject.optJSONObject("group");
		this.GID = baseInfo.optLong("GID");
		this.ownerUID = baseInfo.optLong("ownerUID");
		this.avatar = baseInfo.optString("avatar");
		this.groupType = baseInfo.optInt("groupType");
		this.groupTypeValue = baseInfo.optInt("groupTypeValue");
		this.maxMemberCountLimit = baseInfo.optInt("maxMemberCountLimit");
		this.memberCount = baseInfo.optInt("memberCount");
		this.createTime = baseInfo.optLong("createTime");
		this.title = baseInfo.optString("title");
		// state is read from the key "status".
		this.state = baseInfo.optInt("status");
		this.badge = baseInfo.optInt("badge");
		this.role = jsonObject.optInt("myRole");
		this.clubId = jsonObject.optInt("clubID");
		this.ts = jsonObject.optLong("ts");
		JSONObject settings = baseInfo.optJSONObject("settings");
		// With no "settings" object, both mute and manage mode are 0, so the group counts as not
		// muted.
		this.notifacation = settings == null ? 0 : settings.optInt("MUTE_NOTIFICATION");
		// Stores true only when the value is exactly 1.
		LocalStore.shareInstance().setGroupNeverDisturb(this.GID,  this.notifacation == 1);
		this.manageMode = settings == null ? 0 : settings.optInt("MANAGE_MODE");
	}

	/**
	 * Copies every field except type, which keeps its current value. A null argument returns at
	 * once, changing neither the fields nor the stored flag.
	 */
	public void setBean(WJGroupBaseInfo info) {

		if (null == info)
			return;

		this.GID = info.GID;
		this.ownerUID = info.ownerUID;
		this.avatar = info.avatar;
		this.groupType = info.groupType;
		this.groupTypeValue = info.groupTypeValue;
		this.maxMemberCountLimit = info.maxMemberCountLimit;
		this.memberCount = info.memberCount;
		this.createTime = info.createTime;
		this.title = info.title;
		this.state = info.state;
		this.role = info.role;
		this.clubId = info.clubId;
		this.ts = info.ts;
		this.badge = info.badge;
		this.notifacation = info.notifacation;
		// Rewrites the stored mute flag for the copied GID, so it matches the source instance.
		LocalStore.shareInstance().setGroupNeverDisturb(this.GID,  this.notifacation == 1);
		this.manageMode = info.manageMode;
	}

	/**
	 * Prints only part of the fields; groupType, settings values and clubId are left out.
	 */
	@Override
	public String toString() {
		return "WJGroupBaseInfo [GID=" + GID + ", ownerUID=" + ownerUID + ", avatar=" + avatar + ", memberCount=" + memberCount + ", role=" + role + ", title=" + title + ", type=" + type + ", badge=" + badge + ", state="
				+ state + ", ts=" + ts + "]";
	}

}
