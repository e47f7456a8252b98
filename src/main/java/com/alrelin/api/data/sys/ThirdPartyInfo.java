/*
 * Serializable third-party account link: an id string and a type code read from JSON.
 */
package com.alrelin.api.data.sys;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartyInfo implements Serializable {
	private static final long serialVersionUID = 1135981614131638316L;

	/**
	 * Stays "" and 0 unless the JSON supplies values.
	 */
	private String thirdPartyID = "";
	private int thirdPartyType = 0;

	public String getThirdPartyID() {
		return thirdPartyID;
	}
	public void setThirdPartyID(String thirdPartyID) {
		this.thirdPartyID = thirdPartyID;
	}

	public int getThirdPartyType() {
		return thirdPartyType;
	}
	public void setThirdPartyType(int thirdPartyType) {
		this.thirdPartyType = thirdPartyType;
	}
	

	public ThirdPartyInfo(JSONObject jsonObj) throws JSONException {
		// Missing keys fall back to "" and 0, the same as the field defaults.
		thirdPartyID = jsonObj.optString("thirdPartyID", "");
		thirdPartyType = jsonObj.optInt("thirdPartyType", 0);
	}
	
	
}
