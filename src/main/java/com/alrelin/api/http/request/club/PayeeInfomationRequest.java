/*
 * Fetches payee details for an activity type with a GET whose act_type comes from actType. When
 * the status is 1, the whole body becomes a PayeeInfo.
 */
package com.alrelin.api.http.request.club;

import com.alrelin.api.data.club.PayeeInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PayeeInfomationRequest extends AsyncHttpRequest {

    public int actType;

    @Override
    public String getRequestURL() {

        return String.format(Locale.US,
                "%s/ba/activity/payee_president?_key=%s&act_type=%d",
                HOST, WJSession.sharedWJSession().getKey(),actType);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsonBody) throws JSONException {
        // Reads status from the body rather than from response.getStatus(). optInt returns 0 when
        // the key is absent, so a missing status leaves the data unset.
        int status = jsonBody.optInt("status");
        if (status != 1) {
        }else {
            PayeeInfo payeeInfo =new PayeeInfo(jsonBody);
            response.setData(payeeInfo);
        }
    }
}
