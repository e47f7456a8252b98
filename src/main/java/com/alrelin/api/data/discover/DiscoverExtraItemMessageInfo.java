/*
 * Parses a discover-page update payload into current counts, newest IDs, texts and icons for the
 * information, sports mall, reward center and match menus. The two hasNew checks compare current
 * counts with the matching *Old fields to decide whether a menu shows a "new" marker. Neither
 * constructor sets the *Old fields, so a caller copies earlier counts into them before the checks
 * mean anything. On a fresh object they are 0, so any positive count reads as new.
 */
package com.alrelin.api.data.discover;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 类说明：发现页面活动中，资讯，比赛，服务等最新消息
 */
public class DiscoverExtraItemMessageInfo implements Serializable {
	/**
	 * Read from key "ts"; 0 when missing.
	 */
	public long updateTime;// 时间戳

	public int infomationCountOld;
	public int matchCountOld;
	public long sportMallNewestIdOld;
	public String sportMallTextOld;
	public String sportMallIcoOld;
	public long bonusNewestIdOld;
	public long bonusNewestBonusIdOld;
	public String bonusTextOld;
	public String bonusIcoOld;
	public int youjiCountOld;

	public int infomationCount;
	public int youjiCount;
	public long sportMallNewestId;
	public String sportMallText;
	public String sportMallIco;
	public long bonusNewestId;
	public long bonusNewestBonusId;
	public String bonusText;
	public String bonusIco;
	public int matchCount;

	public DiscoverExtraItemMessageInfo(JSONObject jsonObject) {
		this.updateTime = jsonObject.optLong("ts");

		// Each menu goes through section, so a missing or non-object menu leaves its numbers at 0
		// and its strings at "" instead of throwing.
		JSONObject mJsonObject = section(jsonObject, "ziXunMenu");
		this.infomationCount = mJsonObject.optInt("ziXunCount");
		this.youjiCount = mJsonObject.optInt("youJiCount");

		mJsonObject = section(jsonObject, "sportMallMenu");
		this.sportMallNewestId = mJsonObject.optLong("newestID");
		this.sportMallText = mJsonObject.optString("text");
		this.sportMallIco = mJsonObject.optString("icon");

		mJsonObject = section(jsonObject, "rewardCenterMenu");
		this.bonusNewestId = mJsonObject.optLong("newestID");
		this.bonusNewestBonusId = mJsonObject.optLong("newestRewardID");
		this.bonusText = mJsonObject.optString("text");
		this.bonusIco = mJsonObject.optString("icon");

		mJsonObject = section(jsonObject, "matchMenu");
		this.matchCount = mJsonObject.optInt("count");
	}

	public DiscoverExtraItemMessageInfo() {
		super();
	}

	/**
	 * Returns the named child object, or an empty JSONObject so the opt* calls after it need no
	 * null check.
	 */
	private static JSONObject section(JSONObject jsonObject, String name) {
		JSONObject section = jsonObject.optJSONObject(name);
		return section != null ? section : new JSONObject();
	}

	/**
	 * True when either the article count or the youji count grew past its old value. For example,
	 * 5 vs old 5 and 3 vs old 2 gives true. A count that dropped does not count as new.
	 */
	public boolean infomationHasNew() {
		if (this.infomationCount > this.infomationCountOld) {
			return true;
		}
		if (this.youjiCount > this.youjiCountOld) {
			return true;
		}
		return false;
	}

	/**
	 * Strict comparison: equal counts mean nothing new.
	 */
	public boolean matchHasNew() {
		return this.matchCount > this.matchCountOld ? true : false;
	}
}
