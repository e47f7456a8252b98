/*
 * Confirms a sign-in from a QR code scanned in the app. The scanned text goes in the form body as
 * qr_content, while the session key stays in the URL. On status 1, the response data is the plain
 * username string from the reply, which is empty when the key is missing.
 */
package com.alrelin.api.http.request.sign;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//App扫码确认签到
public class ActSignScanRequest extends AsyncHttpRequest {

    public String qr_content;

    @Override
    public String getRequestURL() {
        return new HttpUrl.Builder()
                .addPathSegment("/ba/activity/sign/scan_ack")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .build();
    }

    @Override
    public void setRequestPostValue(Map<String, String> formData) {
        formData.put("qr_content", qr_content);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject res) throws JSONException {
        if (response.getStatus() == 1) {
            response.setData(res.optString("username"));
        }
    }
}
