/*
 * Builds one club subscription setting from JSON.
 */
package com.alrelin.api.data.moments;

import org.json.JSONObject;

public class SettingClubInfo {
    public long clubID;
    public String title;
    public boolean hasSubscribed;
    public int userBadge;

    public SettingClubInfo() {
    }

    public SettingClubInfo(JSONObject jsonObject) {
        this.clubID = jsonObject.optLong("clubID");
        this.title = jsonObject.optString("title");
        // Only the value 2 counts as subscribed. For example, 1 or 0 gives false, and a missing
        // key reads as 0 and also gives false.
        this.hasSubscribed = jsonObject.optInt("hasSubscribed") == 2;
        this.userBadge = jsonObject.optInt("userBadge");
    }
}
