/*
 * Creates a club notice by POSTing club_id and the notice text, with the session key in the URL.
 * setInfo must be called before the request body is built, because the content is read from info
 * at that point. parseResponse only reads "status" and sets no data.
 */
package com.alrelin.api.http.request.club;

import com.alrelin.api.data.club.NoticeInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 俱乐部通告创建请求类
 *
 */
public class ClubNoticeCreateRequest extends AsyncHttpRequest {

    private int clubId;
    private NoticeInfo info;

    public int getClubId() {
        return clubId;
    }

    public void setClubId(int clubId) {
        this.clubId = clubId;
    }

    public NoticeInfo getInfo() {
        return info;
    }

    public void setInfo(NoticeInfo info) {
        this.info = info;
    }

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/ba/club/notice/create?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jo) throws JSONException {
        // getInt throws JSONException if "status" is missing; the value is read but nothing is
        // stored on the response.
        int status = jo.getInt("status");
    }

    @Override
    public String getApiVersion() {
        return "20";
    }

    @Override
    public void setRequestPostValue(Map<String, String> values) {
        values.put("club_id", "" + clubId);
        // Only the content field of the NoticeInfo is sent; its other fields do not reach the
        // server.
        values.put("content", info.content);
    }
}
