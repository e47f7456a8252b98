/*
 * Tells the server where an uploaded log can be found. The URL given to the constructor is fixed
 * for the life of the request and is sent as the log_url query parameter next to the session key,
 * with no form body. No data is parsed from the reply.
 */
package com.alrelin.api.http.request.settings;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class SportLogRequest extends AsyncHttpRequest {
    private final String log_url;

    public SportLogRequest(String logUrl){
        this.log_url = logUrl;
    }
    @Override
    public String getRequestURL() {
        return new HttpUrl.Builder()
                .addPathSegment("/ba/sys/log/upload")
                .addQueryParameter("_key",WJSession.sharedWJSession().getKey())
                .addQueryParameter("log_url",log_url)
                .build();
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject res) throws JSONException {

    }
}
