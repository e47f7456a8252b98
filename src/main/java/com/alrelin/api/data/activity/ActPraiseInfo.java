/*
 * Builds a praise record from JSON: createTime from the top level, and nick, userID and avatar
 * from the nested user object.
 */
package com.alrelin.api.data.activity;

import org.json.JSONException;
import org.json.JSONObject;

public class ActPraiseInfo {
    public long createTime;
    public String nick;
    public long userID;
    public String avatar;

    public ActPraiseInfo(JSONObject json) throws JSONException {
        // optLong yields 0 when createTime is missing, and the optString defaults make missing
        // nick and avatar empty strings.
        createTime = json.optLong("createTime");
        JSONObject userJson = json.optJSONObject("user");
        nick = userJson.optString("nick", "");
        userID = userJson.optLong("userID");
        avatar = userJson.optString("avatar", "");
    }
}
