/*
 * Fetches a page of a club's join applications, with club id, start and count in the URL. A reply
 * whose "status" is not 1 leaves the response without data. Otherwise start is replaced with the
 * reply's "start", hasMore comes from "more", and the "joins" list is mapped by Gson into
 * ClubMsgCheckInfo objects in a TableList. Successive calls on one instance therefore walk through
 * the pages.
 */
package com.alrelin.api.http.request.club;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrelin.api.data.club.ClubMsgCheckInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请记录列表查询
 *
 */
public class ClubMsgCheckRequest extends AsyncHttpRequest {

    /**
     * Page-size constant exposed for callers; count itself starts at 0 and is sent exactly as set.
     */
    public static final int DEFAULT_PAGE_COUNT = 20;//默认页面显示的条目数;

    private int start;
    private int count=0;
    private int clubId;

    public int getClubId() {
        return clubId;
    }

    public void setClubId(int clubId) {
        this.clubId = clubId;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/club/memeber/join/list?_key=%s&club_id=%d&start=%d&count=%d", HOST, WJSession.sharedWJSession().getKey(),
                getClubId(), getStart(), getCount());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsonObject) throws JSONException {
        int status = jsonObject.getInt("status");
        // No data is set on failure, so callers see a null payload rather than an empty list.
        if (status != 1) return;

        TableList results = new TableList();
        // optInt gives 0 when "start" is absent, so the next call would begin again from the first
        // entry.
        start = jsonObject.optInt("start");
        // getInt throws JSONException when "more" is missing, which ends parsing before any data
        // is set.
        results.setHasMore((jsonObject.getInt("more") == 0 ? false : true));
        Gson gson = new Gson();
        List<ClubMsgCheckInfo> msglist = gson.fromJson(jsonObject.getString("joins"), new TypeToken<List<ClubMsgCheckInfo>>() {
        }.getType());

        // Entries are copied only when Gson returned some; an empty "joins" still yields an empty
        // TableList as data.
        if (msglist.size() > 0)
            results.getArrayList().addAll(msglist);
        response.setData(results);
    }


    @Override
    public String getApiVersion() {
        return "20";
    }

}
