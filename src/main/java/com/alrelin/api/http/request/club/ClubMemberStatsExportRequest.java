/*
 * Builds one of three export URLs chosen by type: 1 mails the member statistics to email, 2 asks
 * for a download, and any other value asks for a preview. Club id, query type and order type are
 * sent on all three. For every type except 1, a successful reply's "url" field becomes the
 * response data; for type 1 no data is set.
 */
package com.alrelin.api.http.request.club;

import android.net.Uri;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *俱乐部统计-成员-导出
 *
 */
public class ClubMemberStatsExportRequest extends AsyncHttpRequest {
    public long clubId;
    public int queryBy;
    public int orderBy=0;
    public int type;
    public String email;
    @Override
    public String getRequestURL() {
        // Every branch below assigns url, so null is never returned.
        String url = null;
        if(type==1){
            // email is URL-encoded before it is inserted into the URL.
            url = String.format(Locale.US, "%s/ba/club/member/mail?_key=%s&club_id=%d&query_type=%d&order_type=%d&mail=%s", HOST, WJSession.sharedWJSession().getKey(),clubId,queryBy,orderBy,Uri.encode(email));
        }else if(type==2){
            // Any type other than 1 or 2, including the default 0, falls through to the preview
            // endpoint after this branch.
            url = String.format(Locale.US, "%s/ba/club/member/download?_key=%s&club_id=%d&query_type=%d&order_type=%d", HOST, WJSession.sharedWJSession().getKey(),clubId,queryBy,orderBy);
        }else{
            url = String.format(Locale.US, "%s/ba/club/member/preview?_key=%s&club_id=%d&query_type=%d&order_type=%d", HOST, WJSession.sharedWJSession().getKey(),clubId,queryBy,orderBy);
        }
        return url;
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jo) throws JSONException {
        // optString yields an empty string when "url" is absent, so callers get "" rather than
        // null on a successful non-mail reply.
        if(response.getStatus() == 1 && type!= 1){
            response.setData(jo.optString("url"));
        }
    }
}
