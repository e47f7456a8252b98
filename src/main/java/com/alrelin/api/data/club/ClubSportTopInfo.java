/*
 * Builds a club sport ranking from JSON: the current user's rank and total, that user's identity
 * from a nested user object, and a list of ranking entries read from rankList. An entry is skipped
 * when it is not an object or has no nested user object, so rankingInfos can be shorter than
 * rankList.
 */
package com.alrelin.api.data.club;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClubSportTopInfo implements Serializable{
    //当前用户的排名
    public int ranked;
    //当前用户的当期的累计时间
    public String sumRanges;

    public int userID;
    public String nick;
    public String avatar;

    //0:统计中,1:统计完成
    public int status;

    public String ts;



    public ArrayList<com.alrelin.api.data.sport.RankingInfo> rankingInfos = new ArrayList<>();

    public ClubSportTopInfo() {

    }

    public ClubSportTopInfo(JSONObject jsonObject) throws JSONException {
        ranked = jsonObject.optInt("ranked");
        sumRanges = jsonObject.optString("sumRanges");
        JSONObject userJson = jsonObject.optJSONObject("user");
        if (userJson != null) {
            userID = userJson.optInt("userID");
            nick = userJson.optString("nick");
            avatar = userJson.optString("avatar");
        }
        JSONArray rankList = jsonObject.optJSONArray("rankList");
        // A missing rankList gives a length of 0, so the loop does not run and rankingInfos stays
        // empty.
        int len = rankList == null ? 0 : rankList.length();
        JSONObject item = null;
        for (int i = 0; i <len ; i++) {
            item = rankList.optJSONObject(i);
            if (item == null)
                continue;
            com.alrelin.api.data.sport.RankingInfo info = new com.alrelin.api.data.sport.RankingInfo();
            // sumRanges comes from the entry itself as a double, while the top-level sumRanges is
            // kept as a String. org.json's optDouble gives NaN when the key is absent.
            info.sumRanges = item.optDouble("sumRanges");
            JSONObject user = item.optJSONObject("user");
            if (user == null)
                continue;

            info.userID = user.optInt("userID");
            info.nick = user.optString("nick");
            info.avatar = user.optString("avatar");
            // The rank is read from the nested user object, not from the entry.
            info.ranked = user.optInt("ranked");
            rankingInfos.add(info);

        }

    }
}
