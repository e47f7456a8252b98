/*
 * Builds an activity record from one JSON object in a single constructor pass. It copies flat
 * numbers and strings, expands the nested organiser, group, gift, order and movie objects, and
 * turns two user arrays into WJUserInfo lists. Absent scalar keys fall back to 0 or "", while
 * nested fields stay null unless their key holds a value. The three URL getters replace a null
 * field with "" and store it back, so later direct reads of that field also see "". Java
 * serialization of an instance needs every non-null nested object held here to be serializable as
 * well.
 */
package com.alrelin.api.data.activity;

import com.alrelin.api.data.sys.WJUserInfo;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WJActivityInfo implements Serializable {

	/**
	 * A fixed serial version, so a changed field layout alone does not make earlier serialized
	 * instances unreadable.
	 */
	private static final long serialVersionUID = -1165281988242301676L;
	
	public long activityID;
	public int activityStatus;
	public int applyCount;
	public long beginTime;
	public int confirmCount;
	public int distance;
	public String image;
	public String title;
	public String address;
	/**
	 * Organiser, parsed from the "user" key; null when that key is absent or JSON null.
	 */
	public WJUserInfo userInfo;
	public int activityMode;
	public String description;
	/**
	 * lat and lng are read with optInt, so a fractional numeric value is truncated toward zero,
	 * e.g. 31.23 becomes 31.
	 */
	public int lat;
	public int lng;
	public int expenseMode;
	public int subjectMode;
	/**
	 * createTime is a double, read with optDouble, while beginTime is a long read with optLong.
	 */
	public double createTime;
	public int giftMode;
	/**
	 * giftAmount comes from giftPublish.amount; the gift fields below come from giftPublish.gift,
	 * and giftPrice is read from its "gold" key.
	 */
	public int giftAmount;
	public String giftName;
	public String giftIcon;
	public int giftPrice;
	public int giftCharm;
	public int giftExperience;
	public int giftType;
	public int maxLimitCount;
	public int activityJoinRole;
	public int activityJoinStatus;
	public String shareUrl;
    public int activityPhase;//活动阶段
    public int commentCount;
    public int genderMode;//选择要报名的性别
    public int readCount;//阅读数
    public int statusCheck;//审核
    
    public ActGroupInfo actGroupInfo;//所属群聊
	/**
	 * applyUsers and signInUsers stay null, not empty, when their key is absent or JSON null, so
	 * readers must check for null before iterating.
	 */
	public ArrayList<WJUserInfo> applyUsers;
	public ArrayList<WJUserInfo> signInUsers;
	
	public int type;
	public String addressUrl;
	public String orderTitle;
	public String orderUrl;
	public String businessName;
	public String businessUrl;
	public String movieTitle;
	public String movieUrl;
	
	public int activityUnitInfoType;
	public String activityUnitInfoUrl;

	/**
	 * Can throw JSONException when "user" holds a value that is not a JSON object, because that
	 * key is read with getJSONObject.
	 */
	public WJActivityInfo(JSONObject jo) throws JSONException {
		activityID = jo.optLong("activityID", 0);
		readCount = jo.optInt("readCount", 0);
		activityStatus = jo.optInt("activityStatus", 0);
		// isNull is true both for an absent key and for JSON null, so the group is built only when
		// a value is present.
		if (!jo.isNull("groupInfo")) {
			actGroupInfo = new ActGroupInfo(jo.optJSONObject("groupInfo"));
		}
		applyCount = jo.optInt("applyCount", 0);
		beginTime = jo.optLong("beginTime", 0);
		confirmCount = jo.optInt("confirmCount", 0);
		distance = jo.optInt("distance", 0);
		image = jo.optString("image", "");
		title = jo.optString("title", "");
		address = jo.optString("address", "");
		
		activityUnitInfoType = jo.optInt("activityUnitInfoType", 0);
		activityUnitInfoUrl = jo.optString("activityUnitInfoUrl", "");

		if(!jo.isNull("user")){
			userInfo = new WJUserInfo(jo.getJSONObject("user"));
		}
		activityMode = jo.optInt("activityMode", 0);
		genderMode = jo.optInt("genderMode",0);
		description = jo.optString("description","");
		lat = jo.optInt("lat", 0);
		lng = jo.optInt("lng", 0);
		expenseMode = jo.optInt("expenseMode", 0);
		subjectMode = jo.optInt("subjectMode", 0);
		createTime = jo.optDouble("createTime", 0);
		giftMode = jo.optInt("giftMode",0);
		maxLimitCount = jo.optInt("maxLimitCount",0);
		
		//报名用户
		if(!jo.isNull("applyUsers")){
			// The list is sized to the array length up front, and each element is cast to
			// JSONObject, so the array is expected to hold only objects.
			JSONArray applysInfos = jo.optJSONArray("applyUsers");
			applyUsers = new ArrayList<WJUserInfo>(applysInfos.length());
			for (int i = 0; i < applysInfos.length(); i++) {
				JSONObject userInfo = (JSONObject) applysInfos.opt(i);
				WJUserInfo user = new WJUserInfo(userInfo);
				applyUsers.add(user);
			}
		}
		activityJoinRole = jo.optInt("activityJoinRole",0);
		activityJoinStatus = jo.optInt("activityJoinStatus",0);
		activityPhase = jo.optInt("activityPhase",0);
		
		// Same parsing as applyUsers, applied to the sign-in array.
		if(jo.isNull("signInUsers")==false){
			JSONArray signUsersInfos = jo.optJSONArray("signInUsers");
			signInUsers = new ArrayList<WJUserInfo>(signUsersInfos.length());
			for (int i = 0; i < signUsersInfos.length(); i++) {
				JSONObject userInfo = (JSONObject) signUsersInfos.opt(i);
				WJUserInfo user = new WJUserInfo(userInfo);
				signInUsers.add(user);
			}
		}
		commentCount = jo.optInt("commentCount",0);
		shareUrl = jo.optString("shareUrl","");
		// giftAmount is set whenever giftPublish is present, but the gift details only when
		// giftPublish.gift is present; otherwise name and icon stay null and the numbers stay 0.
		if(jo.isNull("giftPublish") == false){
			JSONObject publishInfo = jo.optJSONObject("giftPublish");
			giftAmount = publishInfo.optInt("amount", 0);
			if(publishInfo.isNull("gift") == false){
				JSONObject giftInfo = publishInfo.optJSONObject("gift");
				giftName = giftInfo.optString("name", "");
				giftIcon = giftInfo.optString("icon", "");
				giftPrice = giftInfo.optInt("gold", 0);
				giftCharm = giftInfo.optInt("charm", 0);
				giftExperience = giftInfo.optInt("experience", 0);
				giftType = giftInfo.optInt("giftType", 0);
			}
		}
		
		statusCheck = jo.optInt("statusCheck", 0);
		type = jo.optInt("type", 0);
		addressUrl = jo.optString("addressUrl","");
		
		// optJSONObject yields null both for an absent key and for a non-object value, and either
		// case leaves all four order fields null.
		JSONObject order = jo.optJSONObject("order");
		if (order != null) {
			orderTitle = order.optString("title", "");
			orderUrl = order.optString("url","");
			businessName = order.optString("businessName","");
			// This key is snake_case ("business_url"), unlike the other camelCase keys here.
			businessUrl = order.optString("business_url", "");
		}
		
		JSONObject movie = jo.optJSONObject("movie");
		if (movie != null) {
			movieTitle = movie.optString("title","");
			movieUrl = movie.optString("url","");
		}
	}
	
	/**
	 * orderUrl is null whenever the JSON had no "order" object, so an activity without an order
	 * returns "" here.
	 */
	public String getOrderUrl() {
		if (orderUrl == null) {
			orderUrl = "";
		}
		return orderUrl;
	}
	
	public String getMovieUrl() {
		if (movieUrl == null) {
			movieUrl = "";
		}
		return movieUrl;
	}
	
	/**
	 * The constructor sets addressUrl with optString and a default of "", so it is null here only
	 * if it was set to null after construction.
	 */
	public String getAddressUrl(){
		if(addressUrl == null){
			addressUrl = "";
		}
		return addressUrl;
	}

	/**
	 * Lists most fields but leaves some out, such as the group, order and movie data, readCount,
	 * genderMode and statusCheck.
	 */
	@Override
	public String toString() {
		return "WJActivityInfo [activityID=" + activityID
				+ ", activityStatus=" + activityStatus + ", applyCount="
				+ applyCount + ", beginTime=" + beginTime + ", confirmCount="
				+ confirmCount + ", distance=" + distance + ", image=" + image
				+ ", title=" + title + ", address=" + address + ", userInfo="
				+ userInfo + ", activityMode=" + activityMode + ", description=" + description
				+ ", lat=" + lat + ", lng=" + lng + ", expenseMode="
				+ expenseMode + ", subjectMode=" + subjectMode
				+ ", createTime=" + createTime + ", giftMode=" + giftMode
				+ ", giftAmount=" + giftAmount + ", giftName=" + giftName
				+ ", giftIcon=" + giftIcon + ", giftPrice=" + giftPrice
				+ ", giftCharm=" + giftCharm + ", giftExperience="
				+ giftExperience + ", giftType=" + giftType
				+ ", maxLimitCount=" + maxLimitCount + ", applyUsers="
				+ applyUsers + ", activityJoinRole=" + activityJoinRole
				+ ", activityJoinStatus=" + activityJoinStatus
				+ ", signInUsers=" + signInUsers + ", shareUrl=" + shareUrl
				+ ", activityPhase=" + activityPhase + ", commentCount="
				+ commentCount + ", activityUnitInfoType=" + activityUnitInfoType
				+ ", activityUnitInfoUrl=" + activityUnitInfoUrl
				+ "]";
	}
}
