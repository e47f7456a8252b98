/*
 * Copies a flat user JSON object into public fields one key at a time. A missing key gives 0 for
 * numbers and an empty string for nick and avatar.
 */
package com.alrelin.api.data.linkman;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo implements Serializable {
    public long userID;


    public long num;
    public String nick;
    public int gender;
    public int age;
    public String avatar;
    public int status;
    public int authenticate;
    public int APILevel;
    public int isFollow;
    public long ts;
    public long lat;
    public long lng;


    public UserInfo() {
    }

    public UserInfo(JSONObject jsonUser) throws JSONException {
        // A null object returns early, so the strings stay null rather than empty, which differs
        // from the defaults of a missing key.
        if (jsonUser == null)
            return;

        // Each key is read with an explicit default, so a response that lacks any of these fields
        // still builds an object instead of throwing.
        this.userID = jsonUser.optLong("userID", 0);
        this.num = jsonUser.optLong("num", 0);
        this.nick = jsonUser.optString("nick", "");
        this.gender = jsonUser.optInt("gender", 0);
        this.age = jsonUser.optInt("age", 0);
        this.avatar = jsonUser.optString("avatar", "");
        this.status = jsonUser.optInt("status", 0);
        this.authenticate = jsonUser.optInt("authenticate", 0);

        this.APILevel = jsonUser.optInt("APILevel", 0);
        this.isFollow = jsonUser.optInt("isFollow", 0);
        this.ts = jsonUser.optLong("ts", 0);
        this.lat = jsonUser.optLong("lat", 0);
        this.lng = jsonUser.optLong("lng", 0);
    }

}
