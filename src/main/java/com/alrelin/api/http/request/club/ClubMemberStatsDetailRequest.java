/*
 * Fetches one member's statistics detail for a club, with club and user ids in the URL. On success
 * the "member" object is mapped by Gson into ClubMemberStatsDetailInfo, then each entry of "acts"
 * is built with ClubActInfo's JSON constructor and added to that object's acts list, which becomes
 * the response data.
 */
package com.alrelin.api.http.request.club;

import com.google.gson.Gson;
import com.alrelin.api.data.activity.ClubActInfo;
import com.alrelin.api.data.club.ClubMemberStatsDetailInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *成员详情
 *
 */

public class ClubMemberStatsDetailRequest extends AsyncHttpRequest {

    public long clubId;
    public long userId;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/club/member/detail?_key=%s&club_id=%d&user_id=%d", HOST, WJSession.sharedWJSession().getKey(),clubId,userId);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jo) throws JSONException {
        if(response.getStatus()==1){
            // Gson fills the member fields; the acts are read separately below and not left to
            // Gson.
            ClubMemberStatsDetailInfo memInfo = new Gson().fromJson(jo.optJSONObject("member").toString(),ClubMemberStatsDetailInfo.class);
            ArrayList<ClubActInfo> eList = new ArrayList<>();
            JSONArray actArray = jo.optJSONArray("acts");
            int len = actArray.length();
            ClubActInfo info;
            // Entries are built in array order, so acts keeps the server's order after the addAll
            // below.
            for(int i=0;i<len;i++){
                info = new ClubActInfo(actArray.optJSONObject(i));
                eList.add(info);
            }
            // Appends to whatever acts list Gson left on memInfo, after the member fields are
            // mapped.
            memInfo.acts.addAll(eList);
            response.setData(memInfo);
        }
    }
}
