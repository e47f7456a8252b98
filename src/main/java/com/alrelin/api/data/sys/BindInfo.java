/*
 * Account-binding state for three login channels, each flag read from JSON where 1 means bound.
 */
package com.alrelin.api.data.sys;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BindInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public int wx;
	public int phone;
	public int qq;
	
	public String wxNick;
	public String qqNick;
	public String phoneNum;
	
	
	
	public BindInfo() {
		super();
	}

	/**
	 * Missing flags default to 0, which counts as not bound.
	 */
	public BindInfo(JSONObject jsonObj) throws JSONException {
		wx = jsonObj.optInt("wx", 0);
		phone = jsonObj.optInt("phone", 0);
		qq = jsonObj.optInt("qq", 0);
		wxNick = jsonObj.optString("wxNick");
		qqNick = jsonObj.optString("qqNick");
		phoneNum = jsonObj.optString("phoneNum");
	}
	
	public boolean isWxBind() {
		return wx == 1;
	}

	public boolean isPhoneBind() {
		return phone == 1;
	}
	
	public boolean isQQBind() {
		return qq == 1;
	}

	/**
	 * True only when all three flags equal 1.
	 */
	public boolean isAllBind() {
		return isWxBind() && isPhoneBind() && isQQBind();
	}
}
