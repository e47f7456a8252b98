/*
 * Clears an unread marker for one area of a club. It builds the URL with HttpUrl.Builder from the
 * path, the session key and a type value, and the three constants supply the type values. setType
 * returns this for chaining, and the reply is ignored.
 */
package com.alrelin.api.http.request.club;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubRedDotClearRequest extends AsyncHttpRequest {

    public static final String RD_SURVEY = "survey";  //	整个调查
    public static final String RD_TICKET = "ticket";  //	整个搭伴
    public static final String RD_SIGN = "sign";  //	整个签到

    /**
     * Source-only retention means this annotation is dropped at compile time and cannot be read by
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RED_DOT {
    }

    /**
     * Must be set before getRequestURL runs, because the URL is built from it on each call.
     */
    private String type;

    public ClubRedDotClearRequest setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getRequestURL() {
        return new HttpUrl.Builder()
                .addPathSegment("/ba/club/index/unread/clear")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .addQueryParameter("type", type)
                .build();
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsonBody) throws JSONException {
    }
}
