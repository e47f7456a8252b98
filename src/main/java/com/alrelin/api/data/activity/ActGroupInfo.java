package com.alrelin.api.data.activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动所属群
 *
 */
public class ActGroupInfo {

    public String avatar; // 群图标URL
    public long gid; //群id
    public int role; // 当前用户在该群的角色 2、普通成员 4、普通群主 7、代群主 8、索引群主
    public String title; //群名称

    /**
     * The id is read from the uppercase key "GID". Every field has a default, so nothing here
     * throws.
     */
    public ActGroupInfo(JSONObject ob) throws JSONException {
        avatar = ob.optString("avatar", ""); // 群图标URL
        gid = ob.optLong("GID", 0); // 群id
        role = ob.optInt("role", 0); // 当前用户在该群的角色
        title = ob.optString("title", ""); // 群名称
    }
}
