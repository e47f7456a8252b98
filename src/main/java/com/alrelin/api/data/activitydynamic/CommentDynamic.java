/*
 * Holds a comment on an activity together with the comment it refers to. Each part has text, an
 * int flag, and an optional voice path and duration, all parsed from JSON. The author is read as
 * WJUserBaseInfo rather than WJUserInfo.
 */
package com.alrelin.api.data.activitydynamic;

import com.alrelin.api.data.sys.WJUserBaseInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentDynamic{
	public long commentID;
	public long activityID;
	public String content;
	public long createTime;
	public WJUserBaseInfo user;
	public int flag;
	public String voice;
	public long voiceTime;
	public String refContent;
	public int refFlag;
	public String refvoice;
	public long refvoiceTime;
	public CommentDynamic(JSONObject jo) throws JSONException {
		commentID= jo.optLong("commentID");
		activityID= jo.optLong("activityID");
		content= jo.optString("content");
		createTime= jo.optLong("createTime");
		flag= jo.optInt("flag");
		voice= jo.optString("voice");
		voiceTime= jo.optLong("voiceTime");
		// The ref-prefixed fields describe the referenced comment; the keys "refvoice" and
		// "refvoiceTime" use a lowercase v and must match the JSON exactly.
		refContent= jo.optString("refContent");
		refFlag= jo.optInt("refFlag");
		refvoice= jo.optString("refvoice");
		refvoiceTime= jo.optLong("refvoiceTime");
		if (!jo.isNull("user")) {
			user = new WJUserBaseInfo(jo.optJSONObject("user"));
		}
	}
}
