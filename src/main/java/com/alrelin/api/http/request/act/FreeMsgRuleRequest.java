/*
 * Fetches the link to the free SMS rule. The URL carries only the session key, and on a status of
 * 1 the sendSmsRuleURL string is stored as the response data.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 免费短信规则请求
 */

public class FreeMsgRuleRequest extends AsyncHttpRequest {

    @Override
    public String getRequestURL() {
        // Only %s placeholders appear, so the default locale does not change the output.
        return String.format(Locale.getDefault(), "%s/ba/activity/admin/send_sms_rule?_key=%s",
                HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse baseResponse, JSONObject jsonObject) throws JSONException {

        if(baseResponse.getStatus() == 1){
            baseResponse.setData(jsonObject.optString("sendSmsRuleURL"));
        }
    }

}
