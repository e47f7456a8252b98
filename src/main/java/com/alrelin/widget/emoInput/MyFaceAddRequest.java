/*
 * Sends a face my/add request for the pack set through setPackageID and stores the reply's integer
 * status as the response data.
 */
package com.alrelin.widget.emoInput;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFaceAddRequest extends AsyncHttpRequest {
    private String packageID;

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    @Override
    public String getRequestURL() {
        // Platform, api_version and app_version are fixed in the query. A packageID that was never
        // set is formatted as the text null.
        String url = String.format(Locale.getDefault(),
                "%s/ba/face/my/add?platform=1&api_version=api_2&app_version=2.1.0&_key=%s&packageID=%s",
                AsyncHttpRequest.HOST,
                WJSession.sharedWJSession().getKey(),
                packageID);

        return url;
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject responseData) throws JSONException {
        // getInt throws JSONException when status is absent or not a number.
        int status = responseData.getInt("status");
        response.setData(status);
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
