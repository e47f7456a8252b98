/*
 * Group of signup users parsed from JSON. Each element of the applys array becomes an
 * ActSignupUserInfo in signupUsers, in array order.
 */
package com.alrelin.api.data.activity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActSignupGroupInfo extends BaseSelectGroupInfo {

    private static final long serialVersionUID = 3561415193174443015L;
    public boolean isClick = true;
    public boolean isSelectedAll;
    public ArrayList<ActSignupUserInfo> signupUsers = new ArrayList<ActSignupUserInfo>();

    public int count;
    public String groupName;
    public long groupID;

    public ActSignupGroupInfo() {
    }

    /**
     * A null json leaves every default, including an empty signupUsers and count 0. A missing or
     * non-array applys keeps the parsed count, name and ID but adds no users.
     */
    public ActSignupGroupInfo(JSONObject json) throws JSONException {
        if (json == null) {
            return;
        }
        count = json.optInt("count", 0);
        groupName = json.optString("groupName");
        groupID = json.optLong("groupID", 0);

        if (!json.has("applys")) {
            return;
        }
        JSONArray jsonArray = json.optJSONArray("applys");
        if (jsonArray == null) {
            return;
        }
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            // optJSONObject gives null for a non-object element; the ActSignupUserInfo constructor
            // then returns early, so a blank user is still added.
            ActSignupUserInfo item = new ActSignupUserInfo(
                    jsonArray.optJSONObject(i));
            signupUsers.add(item);
        }
    }
}
