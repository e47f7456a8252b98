/*
 * Deletes a club notice by POSTing notice_id and flag, with the session key in the URL. flag
 * defaults to 0 unless setFlag changes it. parseResponse only reads "status" and sets no data.
 */
package com.alrelin.api.http.request.club;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除俱乐部通告
 *
 */
public class ClubNoticeDeleteRequest extends AsyncHttpRequest {

    private long noticeId;

    public void setNoticeId(long noticeId) {
        this.noticeId = noticeId;
    }

    /**
     * Sent as given with every delete; the shown code gives no meaning to values other than the
     * default 0.
     */
    private int flag = 0;

    public void setFlag(int flag) {
        this.flag = flag;
    }


    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/ba/club/notice/delete?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jo) throws JSONException {
        int status = jo.getInt("status");
    }

    @Override
    public String getApiVersion() {
        return "20";
    }

    @Override
    public void setRequestPostValue(Map<String, String> values) {
        values.put("notice_id", "" + noticeId);
        values.put("flag", "" + flag);
    }
}
