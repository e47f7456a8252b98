/*
 * Deletes a contact by passing the session key and user_ids in the URL query. On success it
 * returns the deleted id as a long for callers to remove locally.
 */
package com.alrelin.api.http.request.user;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名：DeleteFriendRequest
 * 描述：删除联系人
 */
public class DeleteFriendRequest extends AsyncHttpRequest {

    public String userIds = "";

    /**
     * 方法名称 getRequestURL
     * 描述：请求地址
     */
    @Override
    public String getRequestURL() {
        // Only %s placeholders are used, so the default locale does not change the output.
        return String.format(Locale.getDefault(), "%s/ba/contact/friend/delete?_key=%s&user_ids=%s", HOST, WJSession.sharedWJSession().getKey(), userIds);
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
        int status = response.getStatus();
        if (status == 1) {
            // userIds must hold a single number, for example "123" gives 123L; a comma list or
            // empty string throws NumberFormatException.
            response.setData(Long.valueOf(userIds).longValue());
        }
    }
}
