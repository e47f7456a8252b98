/*
 * A serializable pinned item for a group, holding type, id, link, group id, text and image read
 * from JSON.
 */
package com.alrelin.api.data.group;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TopInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	public int topType;
	public int topId;
	public String url;
	public long groupId;
	public String text;
	public String image;

	public TopInfo() {
		super();
	}

	/**
	 * Field names differ from keys: url comes from "topUrl", topId from "topID", groupId from
	 * "GID". Missing keys give 0 or "".
	 */
	public TopInfo(JSONObject jsonObject) throws JSONException {
		this.topType = jsonObject.optInt("topType");
		this.topId = jsonObject.optInt("topID");
		this.url = jsonObject.optString("topUrl");
		this.groupId = jsonObject.optLong("GID");
		this.text = jsonObject.optString("topText");
		this.image = jsonObject.optString("topImage");
	}

}
