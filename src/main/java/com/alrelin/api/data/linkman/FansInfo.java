/*
 * Builds a follower entry from a JSON object, taking userID, nick and avatar from the nested user
 * object and followStatus and info from the outer one, with 0 or empty-string defaults.
 */
package com.alrelin.api.data.linkman;

import org.json.JSONException;
import org.json.JSONObject;

public class FansInfo {
    public long userID;
    public String nick;
    public String avatar;
    public int followStatus;
    public String info;

    public FansInfo(JSONObject jObject) throws JSONException {
        // A null object leaves every field at its Java default: 0, and null strings.
        if (jObject == null)
            return;
        JSONObject userObject = jObject.optJSONObject("user");
        this.userID = userObject.optLong("userID");
        this.nick = userObject.optString("nick", "");
        this.avatar = userObject.optString("avatar", "");
        this.followStatus = jObject.optInt("followStatus", 0);
        this.info = jObject.optString("info", "");

    }
}
