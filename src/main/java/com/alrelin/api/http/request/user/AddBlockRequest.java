/*
 * Adds the given users to the session user's blacklist, with the key and the ids carried in the
 * URL query. The reply body is not read, so no response data is set here.
 */
package com.alrelin.api.http.request.user;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名：AddBlockRequest
 * 描述：添加黑名单
 */
public class AddBlockRequest extends AsyncHttpRequest {

    /**
     * Inserted into the URL exactly as given, without encoding, and the default sends an empty
     * user_ids.
     */
    public String userIds="";

    /**
     * 方法名称 getRequestURL
     * 描述：请求地址
     */
    @Override
    public String getRequestURL() {
        return String.format("%s/ba/contact/blacklist/add?_key=%s&user_ids=%s",HOST, WJSession.sharedWJSession().getKey(), userIds);
    }

    /**
     * 方法名称 parseResponse
     * 描述：解析http响应的数据包，由异步HTTP回调
     *
     * @param response HTTP响应的数据包
     * @param json     HTTP响应的数据包
     * @throws JSONException
     */
    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
    }
}
