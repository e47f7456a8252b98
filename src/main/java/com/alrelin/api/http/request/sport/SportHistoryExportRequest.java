/*
 * Requests an export of sport history for a sport type, time range and club. With type 1, the
 * server is asked to email the list to email. Any other type asks for links instead, and a
 * successful reply stores excelUrl and webUrl on this request for the caller to read.
 */
package com.alrelin.api.http.request.sport;

import android.net.Uri;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

//邮件服务
public class SportHistoryExportRequest extends AsyncHttpRequest
{
    public int sportType;

    public String beginTime = "";

    public String endTime = "";

    public long clubID;

    public int type;

    public String email;

    public String excelUrl;

    public String webUrl;

    public SportHistoryExportRequest()
    {

    }

    @Override
    public String getRequestURL() {

        if (type == 1) {
            // Only email is URI-encoded; beginTime and endTime go into the query exactly as set.
            return String.format(Locale.US, "%s/ba/sport/history/list/send/email?_key=%s&sport_type=%d&begin_time=%s&end_time=%s&club_id=%d&email=%s", HOST,
                    WJSession.sharedWJSession().getKey(), sportType, beginTime, endTime, clubID, Uri.encode(email));
        }
        return  String.format(Locale.US, "%s/ba/sport/history/list/urls?_key=%s&sport_type=%d&begin_time=%s&end_time=%s&club_id=%d", HOST,
                WJSession.sharedWJSession().getKey(), sportType, beginTime, endTime, clubID);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject rootObject)
            throws JSONException {
        if(response.getStatus() == 1) {
            // Email mode reads nothing from the reply.
            if (type == 1) {
            }else{
                // Without a default, optString yields "" when a key is missing.
                excelUrl = rootObject.optString("excelUrl");
                webUrl = rootObject.optString("webUrl");
            }
        }
    }

}
