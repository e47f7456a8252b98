/*
 * Parses a club ranking response. The top level supplies the own rank, totals and like state.
 * Nested "user" and "club" objects supply user and club details. Each element of "rankList"
 * becomes one RankInfo appended to ranks. A null argument leaves every field at its default and
 * ranks empty.
 */
package com.alrelin.api.data.sport;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankingInClubInfo implements Serializable {

    public double sumRanges;
    public int ranked;
    public String dateInfo;
    public int dateType;
    public long sumSteps;
    public int likeCount;
    public int isLike;
    public boolean hasMore;
    public String avatar;
    public String nick;
    public long userID;
    public int isClubManager;
    public int has;
    public int clubID;
    public int clubNo;
    public String title;
    public String logo;
    public String description;
    public String slogan;
    public int badge;
    public String badgeUrl;
    public int memberCount;
    public double filterTotalRanges;
    public double totalRanges;

    public ArrayList<RankInfo> ranks = new ArrayList<>();

    public RankingInClubInfo(JSONObject jsonObject) {
        if (jsonObject == null) return;
        // optDouble returns NaN for a missing key, while optInt and optLong return 0 and optString
        // returns an empty string.
        sumRanges = jsonObject.optDouble("sumRanges");
        ranked = jsonObject.optInt("ranked");
        dateInfo = jsonObject.optString("dateInfo");
        dateType = jsonObject.optInt("dateType");
        sumSteps = jsonObject.optLong("sumSteps");
        likeCount = jsonObject.optInt("likeCount");
        isLike = jsonObject.optInt("isLike");
        isClubManager = jsonObject.optInt("isClubManager");
        // Only a "more" value of 1 sets hasMore; 0, a missing key or any other number leaves it
        // false.
        hasMore = jsonObject.optInt("more") == 1;

        JSONObject user = jsonObject.optJSONObject("user");
        if(user!=null){
            avatar = user.optString("avatar");
            nick = user.optString("nick");
            // The top-level user id is read from "userId" as a long, while each rank entry's user
            // id below comes from "userID" through optInt.
            userID = user.optLong("userId");
        }
        JSONObject club = jsonObject.optJSONObject("club");
        if(club!=null){
            clubID = club.optInt("clubID");
            clubNo = club.optInt("clubNo");
            title = club.optString("title");
            logo = club.optString("logo");
            description = club.optString("description");
            slogan = club.optString("slogan");
            badge = club.optInt("badge");
            badgeUrl = club.optString("badgeUrl");
            memberCount = club.optInt("memberCount");
            filterTotalRanges = club.optDouble("filterTotalRanges");
            totalRanges = club.optDouble("totalRanges");
        }
        JSONArray rankUsers = jsonObject.optJSONArray("rankList");


        // A missing "rankList" leaves ranks as the empty list it was initialised with; otherwise
        // each element is appended in array order.
        if (rankUsers != null) {
            int length = rankUsers.length();
            for (int i = 0; i < length; i++) {
                JSONObject rank_item = rankUsers.optJSONObject(i);
                RankInfo rankInfo = new RankInfo();
                rankInfo.sumRanges = rank_item.optDouble("sumRanges");
                rankInfo.sumSteps = rank_item.optLong("sumSteps");
                // Totals and likes come straight from the rank element, while id, nick and avatar
                // come from its nested "user" object.
                JSONObject user_ = rank_item.optJSONObject("user");

                rankInfo.ranked = rank_item.optInt("ranked");
                rankInfo.userID = user_.optInt("userID");
                rankInfo.nick = user_.optString("nick");
                rankInfo.avatar = user_.optString("avatar");
                rankInfo.likeCount = rank_item.optInt("likeCount");
                rankInfo.isLike = rank_item.optInt("isLike");
                ranks.add(rankInfo);
            }
        }
    }
}
