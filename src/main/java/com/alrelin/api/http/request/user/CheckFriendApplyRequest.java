/*
 * Asks the server whether adding the given users as friends needs verification, passing the ids
 * and an integer action in the URL query. Locale.US keeps the %d digits ASCII. The reply body is
 * not read.
 */
package com.alrelin.api.http.request.user;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名：CheckFriendApplyRequest
 * 描述：检测添加好友是否允许验证
 */
public class CheckFriendApplyRequest extends AsyncHttpRequest {

    public String userIds = "";
    /**
     * Defaults to 0 when the caller leaves it unset.
     */
    public int action;

    /**
     * 方法名称 getRequestURL
     * 描述：请求地址
     */
    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/contact/friend/check?_key=%s&user_ids=%s&action=%d", HOST, WJSession.sharedWJSession().getKey(), userIds,action);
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
