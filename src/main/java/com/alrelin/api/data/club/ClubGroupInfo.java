/*
 * Club chat group entry, built either from a title and count or from JSON.
 */
package com.alrelin.api.data.club;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubGroupInfo {

    //	群组类型
    public int type = 0;
    public boolean isShow = true;//是否显示


    /**
     * Sets type to 1, whereas the JSON path keeps the default 0; the count goes into memberCount.
     */
    public ClubGroupInfo(String title, int msgCount) {
        this.title=title;
        this.type=1;
        this.isShow=true;
        this.memberCount=msgCount;
    }

    /**
     * Explicit defaults make missing keys read as 0 or an empty string; null input leaves every
     * field at its declared value.
     */
    public ClubGroupInfo(JSONObject json) throws JSONException {
        if (json == null) {
            return;
        }

        GID = json.optLong("GID", 0);
        title = json.optString("title", "");
        avatar = json.optString("avatar", "");
        memberCount = json.optInt("memberCount", 0);
    }

    public int memberCount;
    public String title;
    public String avatar;
    public long GID;
}
