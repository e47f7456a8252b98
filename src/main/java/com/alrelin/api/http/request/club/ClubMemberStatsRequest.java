/*
 * Pages through a club's member statistics for administrators. Each successful reply maps
 * "members" into ClubMemberStatsInfo objects in a TableList, sets hasMore from "more", and copies
 * the reply's "start" back into start. Calling the same instance again therefore fetches the next
 * page, and start must be reset to "0" to begin again. queryBy and orderBy take values from the
 * QueryBy and OrderBy constant holders.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 *俱乐部统计-成员-列表
 *
 */
public class ClubMemberStatsRequest extends AsyncHttpRequest {
    public long clubId;
    /**
     * Kept as a String and sent through %s unchanged, so whatever cursor the server returns is
     * echoed back as is.
     */
    public String start ="0";
    /**
     * Page size sent on each call; the server decides how many entries actually come back.
     */
    public int count = 40;
    public int queryBy;
    public int orderBy=0;

    public void setQueryBy(int queryBy) {
        this.queryBy = queryBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/club/member/list/admin?_key=%s&start=%s&count=%d&club_id=%d&query_type=%d&order_type=%d", HOST, WJSession.sharedWJSession().getKey(),start,count,clubId,queryBy,orderBy);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jo) throws JSONException {
        if(response.getStatus()==1){
            ArrayList<ClubMemberStatsInfo> actList;
            Gson gson = new Gson();
            TableList list = new TableList();
            actList = gson.fromJson(jo.optJSONArray("members").toString(),new TypeToken<ArrayList<ClubMemberStatsInfo>>(){}.getType());
            // Any nonzero "more" means further pages; a missing field reads as 0 and ends paging.
            list.setHasMore(jo.optInt("more")==0?false:true);
            // Overwrites the cursor for the next call; a missing "start" becomes an empty string
            // and is sent as an empty start= on the following request.
            start = jo.optString("start");
            list.getArrayList().addAll(actList);
            response.setData(list);
        }
    }

    /**
     * Used only as a holder of int constants for query_type; the ints are written into the URL as
     * they are.
     */
    public

    @interface QueryBy {
        int INTEGRAL = 0;
        int APPLY_COUNT = 1;
        int SIGN_IN_COUNT = 2;
        int UPLOAD_IMAGE_COUNT = 3;
        int PUBLISH_ARTICLE_COUNT = 4;
        int RECENT_ACT_TIME = 5;
        int UNDO_APPLY_OR_AUDIT_FAIL = 6;
        int SPORT_TIME =7;

    }

    /**
     * Sort direction for order_type; 0 (descending) matches the default of orderBy.
     */
    public
    @interface OrderBy {
        int DESCEND = 0;
        int ASCEND = 1;
    }
}
