/*
 * Fetches the details of one face package for FaceDetailActivity. getRequestURL builds the URL
 * from HOST, the session key and packageId, so setPackageId has to be called before execute.
 * parseResponse attaches a FaceDetailInfo to the response only when the JSON status is 1.
 */
package com.alrelin.widget.emoInput;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceDetailRequest extends AsyncHttpRequest{
    private String packageId;

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    @Override
    public String getRequestURL() {
        // Example: packageId "p1" ends the URL with "&packageID=p1"; a null packageId is formatted
        // as the text "null".
        return String.format(Locale.getDefault(), "%s/ba/face/detail?platform=%s&api_version=%s&app_version=2.1.0&_key=%s&packageID=%s",
                HOST, "1", "api_2", WJSession.sharedWJSession().getKey(),packageId);
    }

    @Override
    public void parseResponse(BaseResponse baseResponse, JSONObject jsonObject) throws JSONException {

        int status = jsonObject.getInt("status");
        // With any other status the data stays unset, and FaceDetailActivity checks the status
        // before it reads the data.
        if(status ==1) {
            baseResponse.setData(new FaceDetailInfo(jsonObject));
        }
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
