/*
 * Abstract base for chat message bodies: it stores the fields every message shares and defines the
 * JSON round trip. fromJson and toJson handle mtype, position, distance and sender, then hand the
 * same JSONObject to the subclass hooks for their own keys. Subclasses set their type constant in
 * the constructor, but fromJson replaces it with the payload's mtype.
 */
package com.alrelin.api.chat.protocol.content;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ContentBase {
	public static final int TYPE_TEXT = 1;
	public static final int TYPE_IMAGE = 2;
	public static final int TYPE_BALL = 3;
	public static final int TYPE_VOICE = 5;
	public static final int TYPE_SYS = 6;
	public static final int TYPE_GROUP_HINT = 7;
	//添加进群消息请求
	public static final int MSG_INVITE_GROUP = 8;
	//打开检测消息
	public static final int TYPE_CHECK_MSG = 9;
	// 链接：网页类型 
	public static final int TYPE_ACT = 11;
	//咨询
	public static final int TYPE_ARTICLE = 12;
	//调查
	public static final int TYPE_SURVEY = 13;
	//排名
	public static final int TYPE_SPORT_TOP = 14;
	// 红包
	public static final int TYPE_RED_PACKET = 15;
	
	public static final int TYPE_GIFFACE = 99;
	
	// 分享球局等
	public static final int TYPE_SHARE= 16;

	private int mtype;
	private int lng;
	private int lat;
	private int distance;
	private long senderUserID;
	
	public int getMtype() {
		return mtype;
	}

	public void setMtype(int mtype) {
		this.mtype = mtype;
	}

	public int getLng() {
		return lng;
	}

	public void setLng(int lng) {
		this.lng = lng;
	}

	public int getLat() {
		return lat;
	}

	public void setLat(int lat) {
		this.lat = lat;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public long getSenderUserID() {
		return senderUserID;
	}

	public void setSenderUserID(long senderUserID) {
		this.senderUserID = senderUserID;
	}

	/**
	 * Every read uses opt*, so absent keys give 0 rather than an error; a payload without mtype
	 * leaves mtype at 0, not the subclass constant.
	 */
	public void fromJson(JSONObject jo) {
		mtype = jo.optInt("mtype");
		lng = jo.optInt("lng");
		lat = jo.optInt("lat");
		distance = jo.optInt("distance");
		senderUserID = jo.optLong("senderUserID");
		fromExtJson(jo);
	}
	
	public JSONObject toJson() throws JSONException {
		JSONObject jo = new JSONObject();
		jo.put("mtype", mtype);
		jo.put("lng", lng);
		jo.put("lat", lat);
		jo.put("distance", distance);
		jo.put("senderUserID", senderUserID);
		// Subclass keys go into the same flat object after the shared ones, so a subclass key
		// named like a shared one would overwrite it.
		toExtJson(jo);
		return jo;
	}
	
	protected abstract void fromExtJson(JSONObject jo);
	protected abstract void toExtJson(JSONObject jo) throws JSONException;
}
