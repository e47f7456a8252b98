/*
 * Parses a JSON page of club sport records into a list, along with the sport type, rank text, a
 * more flag and a timestamp. Each record's nested user object is flattened into the entry's own
 * fields rather than kept as an object.
 */
package com.alrelin.api.data.club;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClubDynamicPageInfo implements Serializable {

    public ArrayList<ClubDynamicPageSportsInfo> lists = new ArrayList<ClubDynamicPageSportsInfo>();
    public int sportType;
    public String ranked;
    public int more;
    public long ts;
    /**
     * Not read by the parser.
     */
    public int status;



    public ClubDynamicPageInfo() {

    }

    /**
     * The list starts empty and is only appended to, so a page with no sports key yields an empty
     * list, not null.
     */
    public ClubDynamicPageInfo(JSONObject json) throws JSONException {
        sportType = json.optInt("sportType");
        ranked = json.optString("ranked");
        JSONArray jsonSports = json.optJSONArray("sports");
        // The null check sits in the loop condition, so a missing sports array skips the loop;
        // elements that are not objects are skipped inside it.
        for (int i = 0; jsonSports != null && i < jsonSports.length(); i++){
            JSONObject jsonObject = jsonSports.optJSONObject(i);
            if (jsonObject != null){
                // The entry's user field is never set here; user data goes into userID (read as
                // int), nick and avatar instead.
                ClubDynamicPageSportsInfo dynamicPageSports = new ClubDynamicPageSportsInfo();
                dynamicPageSports.sportID = jsonObject.optInt("sportID");
                JSONObject jsonUser = jsonObject.optJSONObject("user");
                // 没有用户信息的记录不加入列表
                if (jsonUser != null){
                    dynamicPageSports.userID = jsonUser.optInt("userID");
                    dynamicPageSports.nick = jsonUser.optString("nick");
                    dynamicPageSports.avatar = jsonUser.optString("avatar");
                    dynamicPageSports.createTime = jsonObject.optLong("createTime");
                    dynamicPageSports.sumRanges = jsonObject.optString("sumRanges");
                    dynamicPageSports.costTime = jsonObject.optLong("costTime");
                    dynamicPageSports.type = jsonObject.optInt("type");
                    dynamicPageSports.trackImg = jsonObject.optString("trackImg");
                    // Integer division by 1000 drops the remainder, e.g. a costTime of 125400
                    // becomes 125.
                    dynamicPageSports.mycostTime = dynamicPageSports.costTime/1000;
                    lists.add(dynamicPageSports);
                }
            }
        }
        // Read after the list, whatever number of records were kept.
        more = json.optInt("more");
        ts = json.optLong("ts");
    }
}
