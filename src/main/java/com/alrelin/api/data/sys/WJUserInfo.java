/*
 * Holds one user's profile parsed from a JSON object, along with the gender codes used with it.
 * The constructor reads each scalar value with an org.json opt* call, so a missing key yields 0 or
 * the method's default instead of throwing. It then builds nested ThirdPartyInfo, CheckScoreInfo
 * and WJGroupInfo objects from the thirdparties, scoreInfo and groupInfos entries. After
 * construction the object is plain mutable state: the getters and setters read or replace fields
 * directly, with no checks. The two activityUnitUserInfo fields are filled only through their
 * setters.
 */
package com.alrelin.api.data.sys;

import com.alrelin.api.data.comment.CheckScoreInfo;
import com.alrelin.api.data.group.WJGroupInfo;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WJUserInfo implements Serializable {

	private static final long serialVersionUID = 8003926110803454083L;

	private long userID;
	private int age;
	private int gender;
	private String nick;
	private String avatar;
	private String signature;
	private long num;
	private String company;
	private String description;
	private String hobby;
	private String regularLocation;
	private String school;
	private String voice;
	private int level;
	private int profession;
	private long charm;
	private long gold;
	private long voiceTime;
	/**
	 * Read through optInt, so a fractional JSON number is truncated toward zero when it is stored
	 * in this int field.
	 */
	private int lat;
	private int lng;
	private int free;
	private long distance;
	private long locationRefreshTime;
	/**
	 * Starts as an empty list, so getThirdparties returns a list even when the JSON has no
	 * thirdparties entry. The constructor appends one ThirdPartyInfo per array element, in array
	 * order.
	 */
	private ArrayList<ThirdPartyInfo> thirdparties = new ArrayList<ThirdPartyInfo>();
	private int applyStatus;//活动申请状态
	private int signInConfirmStatus;//签到确认状态
	private int applyConfirmStatus;//报名申请确认状态
	private long experience;
	private int levelProcess;
	private long experienceStd;
	private long birthday;
	private String charmIcon;
	private long goldCost;
	private String wallPaper;
	private int authenticate;//认证状态
	/**
	 * Remains null unless the JSON carries a non-null scoreInfo entry, so callers of getScoreInfo
	 * must handle null.
	 */
	private CheckScoreInfo scoreInfo = null;
	/**
	 * Never read from JSON. This stays null, and activityUnitUserInfoType stays 0, until the
	 * matching setters are called.
	 */
	private String activityUnitUserInfoUrl;
	private int activityUnitUserInfoType;

	/**
	 * Starts empty and is filled from groupInfos in array order; getGroupInfoList hands out this
	 * same list, so a caller's changes show up in this object.
	 */
	private ArrayList<WJGroupInfo> groupInfoList = new ArrayList<WJGroupInfo>();

	//用户信息性别
	public static final int WJGenderAll = 0;
	/**
	 * Together with WJGenderAll as 0, the codes run from 0 to 2. WeiXinUserInfo.getSex returns
	 * values on this same scale.
	 */
	public static final int WJGenderFemale = 1;
	public static final int WJGenderMale = 2;

	//用户信息详情解析

	public WJUserInfo(JSONObject json) throws JSONException {

		// Every read goes through an opt* method, so a missing key gives 0 for numbers and
		// optString's default for text rather than an exception. JSONException can still come from
		// the thirdparties read below, and the constructor passes it on.
		this.userID = json.optLong("userID");
		this.birthday = json.optLong("birthday");
		this.age = json.optInt("age");
		this.gender = json.optInt("gender");
		this.nick = json.optString("nick");
		this.avatar = json.optString("avatar");
		this.signature = json.optString("signature");
		// This field and the other text fields below that pass through StringUtils.isEmpty are
		// replaced by the empty string whenever that check reports them empty. nick, avatar and
		// charmIcon get no such check and keep whatever optString produced.
		if (StringUtils.isEmpty(signature)) {
			signature = "";
		}
		this.num = json.optLong("num");
		this.company = json.optString("company");
		if (StringUtils.isEmpty(company))
			company = "";
		this.description = json.optString("description");
		if (StringUtils.isEmpty(description))
			description = "";
		this.hobby = json.optString("hobby");
		if (StringUtils.isEmpty(hobby))
			hobby = "";
		this.regularLocation = json.optString("regularLocation");
		if (StringUtils.isEmpty(regularLocation))
			regularLocation = "";
		this.school = json.optString("school");
		if (StringUtils.isEmpty(school))
			school = "";
		this.voice = json.optString("voice");
		if (StringUtils.isEmpty(voice))
			voice = "";
		this.level = json.optInt("level");
		this.profession = json.optInt("profession");
		this.charm = json.optLong("charm");
		this.gold = json.optLong("gold");
		this.voiceTime = json.optLong("voiceTime");
		this.lat = json.optInt("lat");
		this.lng = json.optInt("lng");
		// The -1 fallback keeps an absent value apart from zero: an object without free gives -1,
		// while {"free":0} gives 0.
		this.free = json.optInt("free", -1);
		this.distance = json.optLong("distance");
		this.locationRefreshTime = json.optLong("locationRefreshTime");
		// isNull is true both for a missing key and for an explicit JSON null, and either case
		// leaves thirdparties empty. Otherwise getJSONArray throws JSONException when the value is
		// not an array.
		if (!json.isNull("thirdparties")) {
			JSONArray thirdpartiesArray = json.getJSONArray("thirdparties");
			for (int i = 0; i < thirdpartiesArray.length(); i++) {
				// Each element is cast to JSONObject and wrapped in a ThirdPartyInfo, which is
				// appended so the list keeps the array's order.
				JSONObject thirdPartyJson = (JSONObject) thirdpartiesArray
						.opt(i);
				ThirdPartyInfo thirdPartyInfo = new ThirdPartyInfo(
						thirdPartyJson);
				this.thirdparties.add(thirdPartyInfo);
			}

		}

		// The three status codes are stored as plain ints with 0 as the default; this class gives
		// them no meaning beyond the stored number.
		this.applyStatus = json.optInt("applyStatus");//活动申请状态
		this.signInConfirmStatus = json.optInt("signInConfirmStatus");//签到确认状态
		this.applyConfirmStatus = json.optInt("applyConfirmStatus");//报名申请确认状态
		this.experience = json.optLong("experience");
		this.levelProcess = json.optInt("levelProcess");
		// Read as an int with 0 as default and then widened into the long field, unlike
		// experience, which uses optLong directly.
		this.experienceStd = json.optInt("experienceStd", 0);
		this.charmIcon = json.optString("charmIcon");
		this.goldCost = json.optLong("goldCost");
		this.wallPaper = json.optString("wallPaper");
		if (StringUtils.isEmpty(wallPaper)){
			this.wallPaper = "";
		}
		this.authenticate = json.optInt("authenticate");
		// Built only when the key holds a non-null value; otherwise the field keeps its initial
		// null.
		if(!json.isNull("scoreInfo")){
			JSONObject obj = json.optJSONObject("scoreInfo");
			scoreInfo = new CheckScoreInfo(obj);
		}

		// Uses the same isNull guard as thirdparties. The array length is logged through KLog,
		// then each element becomes a WJGroupInfo appended in order.
		if(!json.isNull("groupInfos")){
			JSONArray jsonArray = json.optJSONArray("groupInfos");
			KLog.i("GroupInfos : " + jsonArray.length());
			for(int i=0;i<jsonArray.length();i++){
				JSONObject obj = jsonArray.optJSONObject(i);
				groupInfoList.add(new WJGroupInfo(obj));
			}
		}
	}
	public long getUserID() {
		return userID;
	}
	public void setUserID(long userID) {
		this.userID = userID;
	}
	public int getAge() {
		return age;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public int getGender() {
		return gender;
	}
	public void setGender(int gender) {
		this.gender = gender;
	}
	public String getNick() {
		return nick;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}
	public String getAvatar() {
		return avatar;
	}
	public int getactivityUnitUserInfoType() {
		return activityUnitUserInfoType;
	}
	public void setactivityUnitUserInfoType(int activityUnitUserInfoType) {
		this.activityUnitUserInfoType = activityUnitUserInfoType;
	}
	public String getactivityUnitUserInfoUrl() {
		return activityUnitUserInfoUrl;
	}
	public void setactivityUnitUserInfoUrl(String activityUnitUserInfoUrl) {
		this.activityUnitUserInfoUrl = activityUnitUserInfoUrl;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public String getSignature() {
		return signature;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public long getNum() {
		return num;
	}
	public void setNum(long num) {
		this.num = num;
	}
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getHobby() {
		return hobby;
	}
	public void setHobby(String hobby) {
		this.hobby = hobby;
	}
	public String getRegularLocation() {
		return regularLocation;
	}
	public void setRegularLocation(String regularLocation) {
		this.regularLocation = regularLocation;
	}
	public String getSchool() {
		return school;
	}
	public void setSchool(String school) {
		this.school = school;
	}
	public String getVoice() {
		return voice;
	}
	public void setVoice(String voice) {
		this.voice = voice;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public int getProfession() {
		return profession;
	}
	public void setProfession(int profession) {
		this.profession = profession;
	}
	public long getCharm() {
		return charm;
	}
	public void setCharm(long charm) {
		this.charm = charm;
	}
	public long getGold() {
		return gold;
	}
	public void setGold(long gold) {
		this.gold = gold;
	}
	public long getVoiceTime() {
		return voiceTime;
	}
	public void setVoiceTime(long voiceTime) {
		this.voiceTime = voiceTime;
	}
	public long getDistance() {
		return distance;
	}
	public void setDistance(long distance) {
		this.distance = distance;
	}
	/**
	 * Returns the live list, not a copy. The setter below replaces the list outright and stores a
	 * null argument as is.
	 */
	public ArrayList<ThirdPartyInfo> getThirdparties() {
		return thirdparties;
	}
	public void setThirdparties(ArrayList<ThirdPartyInfo> thirdparties) {
		this.thirdparties = thirdparties;
	}
	public int getApplyStatus() {
		return applyStatus;
	}
	public void setApplyStatus(int applyStatus) {
		this.applyStatus = applyStatus;
	}
	public int getSignInConfirmStatus() {
		return signInConfirmStatus;
	}
	public void setSignInConfirmStatus(int signInConfirmStatus) {
		this.signInConfirmStatus = signInConfirmStatus;
	}
	public int getApplyConfirmStatus() {
		return applyConfirmStatus;
	}
	public void setApplyConfirmStatus(int applyConfirmStatus) {
		this.applyConfirmStatus = applyConfirmStatus;
	}
	public long getExperience() {
		return experience;
	}
	public void setExperience(long experience) {
		this.experience = experience;
	}
	public int getLevelProcess() {
		return levelProcess;
	}
	public void setLevelProcess(int levelProcess) {
		this.levelProcess = levelProcess;
	}
	public String getCharmIcon() {
		return charmIcon;
	}
	public void setCharmIcon(String charmIcon) {
		this.charmIcon = charmIcon;
	}
	public long getGoldCost() {
		return goldCost;
	}
	public void setGoldCost(long goldCost) {
		this.goldCost = goldCost;
	}
	public long getBirthday() {
		return birthday;
	}
	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}
	public long getLocationRefreshTime() {
		return locationRefreshTime;
	}
	public void setLocationRefreshTime(long locationRefreshTime) {
		this.locationRefreshTime = locationRefreshTime;
	}

	public int getLat() {
		return lat;
	}
	public void setLat(int lat) {
		this.lat = lat;
	}
	public int getLng() {
		return lng;
	}
	public void setLng(int lng) {
		this.lng = lng;
	}
	public String getWallPaper() {
		return wallPaper;
	}
	public void setWallPaper(String wallPaper) {
		this.wallPaper = wallPaper;
	}
	public int getAuthenticate() {
		return authenticate;
	}
	public void setAuthenticate(int authenticate) {
		this.authenticate = authenticate;
	}
	public CheckScoreInfo getScoreInfo() {
		return scoreInfo;
	}
	public void setScoreInfo(CheckScoreInfo scoreInfo) {
		this.scoreInfo = scoreInfo;
	}
	public ArrayList<WJGroupInfo> getGroupInfoList() {
		return groupInfoList;
	}
	public void setGroupInfoList(ArrayList<WJGroupInfo> groupInfoList) {
		this.groupInfoList = groupInfoList;
	}
	public int getFree() {
		return free;
	}
	public void setFree(int free) {
		this.free = free;
	}
	public long getExperienceStd() {
		return experienceStd;
	}
	public void setExperienceStd(long experienceStd) {
		this.experienceStd = experienceStd;
	}
	/**
	 * These static accessors return the class constants unchanged; for example, getWjgendermale()
	 * returns 2 and getWjgenderall() returns 0.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public static int getWjgenderall() {
		return WJGenderAll;
	}
	public static int getWjgenderfemale() {
		return WJGenderFemale;
	}
	public static int getWjgendermale() {
		return WJGenderMale;
	}
}
