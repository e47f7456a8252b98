/*
 * Gift record built from a JSON object, with the sender's details held as a nested user object.
 * The constructor fills only the keys that are present and non-null, and setters let callers
 * change any field afterwards.
 */
package com.alrelin.api.data.sys;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class WJGiftInfo implements Serializable {
	/**
	 * Fixed serialization version, so serialized instances stay readable while this value is
	 * unchanged.
	 */
	private static final long serialVersionUID = -1918191326337836770L;
	/**
	 * An absent or JSON-null key leaves its field at the Java default (null or 0). A present value
	 * of the wrong type makes its get call throw JSONException, so one bad field aborts the whole
	 * object. A null json throws NullPointerException.
	 */
	public WJGiftInfo(JSONObject json) throws JSONException{
		if(!json.isNull("name")) this.name = json.getString("name");
		if(!json.isNull("icon")) this.icon = json.getString("icon");
		if(!json.isNull("giftID")) this.giftID = json.getInt("giftID");
		if(!json.isNull("gold")) this.gold = json.getLong("gold");
		if(!json.isNull("charm")) this.charm = json.getLong("charm");
		if(!json.isNull("experience")) this.experience = json.getLong("experience");
		if(!json.isNull("giftType")) this.giftType = json.getInt("giftType");
		if(!json.isNull("amount")) this.amount = json.getInt("amount");
		if(!json.isNull("time")) this.time = json.getLong("time");
		// The nested object is parsed only when the user key holds a value, so getUser returns
		// null for a gift without a sender.
		if(!json.isNull("user")) this.user = new WJUserInfo(json.getJSONObject("user"));
	}
	private String name;
	private String icon;
	
	private int giftID;
	private long gold;	// 金币价格
	private long charm;	// 魅力值

	private long experience;		// 经验值
	private int giftType;		// 礼物类型
	private int amount;			// 购买礼物数量
	
	private WJUserInfo user;	// 赠送礼物者信息
	
	private long time;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getGiftID() {
		return giftID;
	}
	public void setGiftID(int giftID) {
		this.giftID = giftID;
	}
	public long getGold() {
		return gold;
	}
	public void setGold(long gold) {
		this.gold = gold;
	}
	
	public long getCharm() {
		return charm;
	}
	public void setCharm(long charm) {
		this.charm = charm;
	}
	public long getExperience() {
		return experience;
	}
	public void setExperience(long experience) {
		this.experience = experience;
	}
	public int getGiftType() {
		return giftType;
	}
	public void setGiftType(int giftType) {
		this.giftType = giftType;
	}
	public int getAmount() {
		return amount;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
	public WJUserInfo getUser() {
		return user;
	}
	public void setUser(WJUserInfo user) {
		this.user = user;
	}
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
}
