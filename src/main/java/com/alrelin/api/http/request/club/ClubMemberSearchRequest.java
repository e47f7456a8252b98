/*
 * Searches a club's member statistics: club id, query type and order type go in the URL, and the
 * search text goes in the POST body. On success the "members" array is mapped by Gson into
 * ClubMemberStatsInfo objects, which are wrapped in a TableList as the response data.
 */
package com.alrelin.api.http.request.club;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrelin.api.data.club.ClubMemberStatsInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *俱乐部统计-成员-搜索
 *
 */
public class ClubMemberSearchRequest extends AsyncHttpRequest {
    public long clubId;
    public int queryBy;
    public int orderBy=0;
    /**
     * Starts as an empty string, so the body field holds "" rather than null unless the caller
     * assigns null.
     */
    public String queryStr = "";
    @Override
    public String getRequestURL() {
        // Locale.US keeps the %d values as plain ASCII digits whatever the device locale is.
        return String.format(Locale.US, "%s/ba/club/member/search?_key=%s&club_id=%d&query_type=%d&order_type=%d", HOST, WJSession.sharedWJSession().getKey(),clubId,queryBy,orderBy);
    }

    @Override
    public void setRequestPostValue(Map<String,String> values){
        values.put("query_str",queryStr);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jo) throws JSONException {
        if(response.getStatus()==1){
            Gson gson = new Gson();
            TableList list = new TableList();
            // Gson maps the array's text through a TypeToken so the list elements become
            // ClubMemberStatsInfo rather than generic maps.
            ArrayList<ClubMemberStatsInfo> infoList = gson.fromJson(jo.optJSONArray("members").toString()
                    ,new TypeToken<ArrayList<ClubMemberStatsInfo>>(){}.getType());
            list.getArrayList().addAll(infoList);
            response.setData(list);
        }
    }
}
