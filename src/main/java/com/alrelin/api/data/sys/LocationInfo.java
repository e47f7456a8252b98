/*
 * Serializable address record filled from a JSON object whose keys start with capital letters.
 */
package com.alrelin.api.data.sys;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String street;
	public String state;
	public String city;
	public String formattedAddressLines;
	
	public String subLocality;
	public String subThoroughfare;
	public String thoroughfare;
	
	public LocationInfo() {
	}
	
	/**
	 * Each capitalized key maps to the matching lower-case field, e.g. "City" into city; absent
	 * keys give empty strings.
	 */
	public LocationInfo(JSONObject jsonObj) throws JSONException {
		street = jsonObj.optString("Street");
		state = jsonObj.optString("State");
		formattedAddressLines = jsonObj.optString("FormattedAddressLines");
		subLocality = jsonObj.optString("SubLocality");
		subThoroughfare = jsonObj.optString("SubThoroughfare");
		thoroughfare = jsonObj.optString("Thoroughfare");
		city = jsonObj.optString("City");
	}

	
}
