/*
 * Parses a dynamic's content: ctype comes from the outer object, while the text and image list
 * come from its nested "cContent" object.
 */
package com.alrelin.api.data.activitydynamic;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActDynamicContentInfo {

	public String text;
	public int ctype;
	public ArrayList<String> images;
	
	public ActDynamicContentInfo(JSONObject json) throws JSONException {
		// images starts empty and stays empty when cContent has no "images" array; each array
		// entry is added in its string form.
		images = new ArrayList<String>();
		this.ctype = json.optInt("ctype");
		JSONObject cContent = json.optJSONObject("cContent");
		this.text = cContent.optString("text");
		
		JSONArray array = cContent.optJSONArray("images");
		if (array != null) {
			for (int i = 0, length = array.length(); i < length; i++) {
				images.add(array.optString(i));
			}
		}
	}
}
