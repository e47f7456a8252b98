/*
 * Asks the sign send_email endpoint to mail a sign-in sheet. Every value, the email included, is
 * added as a query parameter through the HttpUrl builder, nothing is posted, and the reply body is
 * not read. Set all four public fields before the URL is built.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到表导出发送到邮箱
 *
 */
public class ExportSignFormEmailRequest extends AsyncHttpRequest {
    /**
     * 活动id
     */
    public long activity_id;
    /**
     * 子活动组id
     */
    public long group_id;

    /**
     * 签到ID
     */
    public int sign_id;

    /**
     * 邮箱
     */
    public String email;


    @Override
    public String getRequestURL() {
        // Numeric fields that were never set go out as 0, and an unset email is handed to the
        // builder as null.
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder()
                .addPathSegment("/ba/activity/sign/send_email")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .addQueryParameter("activity_id", activity_id)
                .addQueryParameter("email", email)
                .addQueryParameter("sign_id", sign_id)
                .addQueryParameter("group_id", group_id) ;
        return urlBuilder.build();

    }

    @Override
    public void parseResponse(BaseResponse baseResponse, JSONObject jsonObject) throws JSONException {
    }
}
