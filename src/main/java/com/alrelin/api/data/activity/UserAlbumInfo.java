/*
 * Holds one user album's id, title, cover address, default flag and photo count read from JSON; a
 * null object leaves every field at its Java default.
 */
package com.alrelin.api.data.activity;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAlbumInfo implements Serializable {

	public int albumID;
	public String title;
	public String coverAddr;
	public int isDefault;
	public int photoCount;
	public List<String> covers;

	public UserAlbumInfo(JSONObject obj) throws JSONException {
		if (obj == null) {
			return;
		}

		albumID = obj.optInt("albumID");
		title = obj.optString("title");
		coverAddr = obj.optString("cover");
		isDefault = obj.optInt("isDefault");
		photoCount = obj.optInt("photoCount");
	}
}
