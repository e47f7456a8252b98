/*
 * Holds a comment score check result read from a JSON object; each missing key falls back to 0 or
 * an empty string, so absent fields never cause a parsing failure.
 */
package com.alrelin.api.data.comment;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckScoreInfo implements Serializable {
		private static final long serialVersionUID = -1018181451725521330L;
		public int score;
		public int level;
		public int canScore;//可以获得积分  为1时表示可以 为0时表示不可以
		public String scoreInfoUrl;//评论积分提示接口
		public CheckScoreInfo(JSONObject object) throws JSONException {
			level = object.optInt("level", 0);
			score = object.optInt("score", 0);
			canScore = object.optInt("canScore", 0);
			scoreInfoUrl = object.optString("scoreInfoUrl", "");
		}


	}
