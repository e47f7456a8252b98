/*
 * Parses one ranking entry from JSON. It reads rank and distance at the top level, then user and
 * club details from nested "user" and "club" objects, skipping each one when it is absent. The
 * JSON constructor does not read status or ts, and the no-argument constructor leaves every field
 * at its default.
 */
package com.alrelin.api.data.sport;

import java.io.Serializable;

import org.json.JSONObject;

public class RankingInfo implements Serializable {

    public int ranked;
    public double sumRanges;
    public int userID;
    public String nick;
    public String avatar;

    public int clubID;
    public int clubNo;
    public String title;
    public String logo;
    public String description;

    public int status;
    public String ts;

    public RankingInfo(JSONObject jsonObject) {
        if (jsonObject == null) return;
        ranked = jsonObject.optInt("ranked");
        sumRanges = jsonObject.optDouble("sumRanges");

        JSONObject user = jsonObject.optJSONObject("user");
        if(user!=null){
            // In this class the user id is read under "userID" as an int.
            userID = user.optInt("userID");
            nick = user.optString("nick");
            avatar = user.optString("avatar");
        }
        JSONObject club = jsonObject.optJSONObject("club");
        if(club!=null){
            clubID = club.optInt("clubID");
            clubNo = club.optInt("clubNo");
            title = club.optString("title");
            logo = club.optString("logo");
            description = club.optString("description");
        }

    }

    public RankingInfo() {
    }
}
