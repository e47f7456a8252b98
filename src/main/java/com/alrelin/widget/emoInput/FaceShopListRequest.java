/*
 * Requests the face store listing and sets a FaceShopListInfo built from the reply as the response
 * data. The URL carries the session key plus platform and api_version, which default to "1" and
 * "api_2" and can be changed before the request runs.
 */
package com.alrelin.widget.emoInput;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceShopListRequest extends AsyncHttpRequest {
    private String platform = "1";
    private String api_version = "api_2";

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    @Override
    public String getRequestURL() {
        String url = String.format(Locale.getDefault(),
                "%s/ba/face/store/list?_key=%s&platform=%s&api_version=%s",
                AsyncHttpRequest.HOST,
                WJSession.sharedWJSession().getKey(),
                platform,
                api_version);

        return url;
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject responseData) throws JSONException {
        // A reply without the banners or faces array throws JSONException out of this method.
        response.setData(new FaceShopListInfo(responseData));
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
