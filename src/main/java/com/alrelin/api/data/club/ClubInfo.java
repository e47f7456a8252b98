/*
 * Serializable club record parsed from JSON, with nested city, contact, feature-tag and share
 * data, and an ordering used to sort clubs. The four fields createTime, numCounter, pointMaker and
 * notePoint are not parsed: other code sets them, reset clears them, and compareTo ranks clubs by
 * them after role.
 */
package com.alrelin.api.data.club;

import com.google.gson.reflect.TypeToken;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.common.Tag;
import com.alrelin.api.data.constants.ClubRoleType;
import com.alrelin.api.utils.JSON;
import com.alrelin.utils.NumberUtils;
import com.alrelin.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClubInfo implements Serializable, Comparable<ClubInfo> {

	/**
	 * These are not final, so they can be reassigned. TYPE_NORMAL and TYPE_NEED_CHECK both equal
	 * 1, and the other two both equal 0.
	 */
	public static int TYPE_CHECKING = 0;// 待审批状态
	public static int TYPE_NORMAL = 1;
	public static int TYPE_NEED_CHECK = 1;//需要加群审批、加入审批
	public static int TYPE_NO_NEED_CHECK = 0;//不需要加群审批、加入审批

	private static final long serialVersionUID = 5936358327852123168L;

	public int payeeType;
	public int score;
	public int activityCount;
	public int joinCount;
	public ArrayList<Tag> features;
	public String markUrl;
	public ShareInfo shareInfo;

	public String slogan;// 战队口号
	public String description;// 战队说明
	public String desc;
	public String logo;// 战队标识
	public int needJoinCheck;// 需要加入验证
	public int joinUnCheckNum; // 待处理的申请数

	/**
	 * These defaults hold when contactInfo is absent: owner 0 and empty contact strings.
	 */
	public int ownerId = 0; // 创建者ID
	public String contactTel = "";
	public String contactName = "";

	public int roleType;// 角色类型
	public int clubID;
	public String title;
	public String wallPaperCus;// 战队封面

	public int clubNo;
	public int status;
	public int memberCount;
	public int badge;
	public String badgeUrl;
	public int userBadge;
	public String userBadgeUrl;
	// 城市分区
	public String province;
	public int cityID;
	public String cityName; // 城市名字

	public long createTime;
	public int numCounter;
	public int pointMaker;
	public int notePoint;
	public int validActCount;

	public ClubInfo() {
	}

	public String getWallPaperCus() {
		return wallPaperCus;
	}

	/**
	 * Null input returns at once. The desc field is never read here, only description.
	 */
	public ClubInfo(JSONObject json) {

		if (json == null) {
			return;
		}

		clubID = json.optInt("clubID");
		clubNo = json.optInt("clubNo");
		status = json.optInt("status");
		memberCount = json.optInt("memberCount");
		logo = json.optString("logo");
		title = json.optString("title");
		badge = json.optInt("badge");
		badgeUrl = json.optString("badgeUrl");
		userBadge = json.optInt("userBadge");
		userBadgeUrl = json.optString("userBadgeUrl");
		description = json.optString("description");
		slogan = json.optString("slogan");
		roleType = json.optInt("roleType");
		needJoinCheck = json.optInt("needJoinCheck");
		joinUnCheckNum = json.optInt("joinUnCheckNum");
		validActCount = json.optInt("validActCount");
		wallPaperCus = json.optString("wallPaperCus");

		// City fields stay null or 0 when the city object is missing.
		JSONObject cityjson = json.optJSONObject("city");
		if (cityjson != null) {
			province = cityjson.optString("province");
			cityID = cityjson.optInt("cityID");
			cityName = cityjson.optString("cityName");
		}
		// Contact data also fills ownerId, from the contact's userID.
		JSONObject contactjson = json.optJSONObject("contactInfo");
		if (contactjson != null) {
			contactTel = contactjson.optString("tel");
			contactName = contactjson.optString("name");
			ownerId = contactjson.optInt("userID");
		}

		payeeType = json.optInt("payeeType");
		score = json.optInt("score");
		activityCount = json.optInt("activityCount");
		joinCount = json.optInt("joinCount");
		// The array is re-serialised to a string and handed to the JSON helper with a Tag list
		// type. When the key is absent, features stays null rather than empty.
		if (json.optJSONArray("features") != null) {
			JSONArray json_list = json.optJSONArray("features");
			String listdata = json_list.toString();
			features = JSON.toArrayList(listdata, new TypeToken<ArrayList<Tag>>() {}.getType());
		}
		markUrl = json.optString("markUrl");
		// Built field by field and stays null when the key is absent; when urlApp comes back
		// empty, url is used in its place.
		if (json.optJSONObject("shareInfo") != null) {
			JSONObject shareInfojson = json.optJSONObject("shareInfo");
			shareInfo = new ShareInfo();
			shareInfo.title = shareInfojson.optString("title");
			shareInfo.url = shareInfojson.optString("url");
			shareInfo.urlApp = shareInfojson.optString("urlApp");
			if (StringUtils.isEmpty(shareInfo.urlApp)) { // urlApp为空时使用url
				shareInfo.urlApp = shareInfo.url;
			}

			shareInfo.desc = shareInfojson.optString("desc");
			// The thumbnail reuses the club logo, so logo must be read before this block.
			shareInfo.thumb = logo;
		}
	}

	/**
	 * Zeroes the four sort counters, so this club's place in compareTo then rests only on role and
	 * validActCount.
	 */
	public void reset() {
		createTime = 0;
		numCounter = 0;
		pointMaker = 0;
		notePoint = 0;
	}

	@Override
	public int compareTo(ClubInfo oth) {
		if (oth == null) return 1;

		if (roleType == ClubRoleType.TYPE_MASTER && oth.roleType != ClubRoleType.TYPE_MASTER) return -1;
		if (oth.roleType == ClubRoleType.TYPE_MASTER && roleType != ClubRoleType.TYPE_MASTER) return 1;

		// When both clubs have a positive numCounter, createTime alone decides and pointMaker is
		// never consulted; the same holds one tier down.
		if (numCounter > 0 && oth.numCounter > 0) return -NumberUtils.compare(createTime, oth.createTime);
		if (numCounter > 0) return -1;
		if (oth.numCounter > 0) return 1;

		if (pointMaker > 0 && oth.pointMaker > 0) return -NumberUtils.compare(createTime, oth.createTime);
		if (pointMaker > 0) return -1;
		if (oth.pointMaker > 0) return 1;

		// Unlike the two tiers above, ties here compare notePoint itself rather than createTime.
		if (notePoint > 0 && oth.notePoint > 0) return -NumberUtils.compare(notePoint, oth.notePoint);
		if (notePoint > 0) return -1;
		if (oth.notePoint > 0) return 1;

		// Reached only when neither club has any positive counter and neither is a sole master.
		return -NumberUtils.compare(validActCount, oth.validActCount);
	}

}
