/*
 * Builds a contact entry either from JSON or from a nick alone. The JSON constructor accepts two
 * layouts: identity fields nested under user, or placed flat in the outer object. Every other
 * field always comes from the outer object.
 */
package com.alrelin.api.data.linkman;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkmanInfo implements Serializable {
    public static final long serialVersionUID = 4117414554827135276L;
    public long userID;
    public String nick;
    public String avatar;
    public String info;
    public boolean isLetter = false;
    public int role;
    public String roleName;
    public int checked;
    public String phone;
    public int statusType;

    public LinkmanInfo() {
    }

    public LinkmanInfo(String nick, String isLetter) {
        this.nick = nick;

    }

    /**
     * Creates a nick-only entry flagged with isLetter true; every other field keeps its default.
     */
    public LinkmanInfo(String nick) {
        this.nick = nick;
        this.isLetter = true;

    }


    public LinkmanInfo(JSONObject jObject) throws JSONException {
        if (jObject == null)
            return;
        // With a user key, userID, nick and avatar come only from that nested object and any flat
        // copies are ignored; otherwise they are read from the outer object itself.
        if (jObject.has("user")) {
            JSONObject userObject = jObject.optJSONObject("user");
            this.userID = userObject.optLong("userID");
            this.nick = userObject.optString("nick", "");
            this.avatar = userObject.optString("avatar", "");
        } else {
            this.userID = jObject.optLong("userID");
            this.nick = jObject.optString("nick", "");
            this.avatar = jObject.optString("avatar", "");
        }
        // Read from the outer object in both layouts, with 0 or empty-string defaults when a key
        // is missing.
        this.checked = jObject.optInt("checked", 0);
        this.role = jObject.optInt("role", 0);
        this.roleName = jObject.optString("roleName", "");
        this.phone = jObject.optString("phone", "");
        this.statusType = jObject.optInt("statusType", 0);
        this.info = jObject.optString("info", "");
    }


}
