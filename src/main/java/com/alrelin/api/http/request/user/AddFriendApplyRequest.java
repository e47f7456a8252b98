/*
 * Sends a friend application with the session key in the URL and the message and target ids as the
 * post values "info" and "user_ids". The reply body is not read, so callers only get what the base
 * class records.
 */
package com.alrelin.api.http.request.user;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名：AddFriendApplyRequest
 * 描述：添加好友申请
 */
public class AddFriendApplyRequest extends AsyncHttpRequest {

    /**
     * Both fields default to empty strings, so the post map gets empty values rather than null
     * when a caller sets nothing.
     */
    public String userIds="";
    public String applyText="";


    /**
     * 方法名称 getRequestURL
     * 描述：请求地址
     */
    @Override
    public String getRequestURL() {
        return String.format("%s/ba/contact/friend/add?_key=%s",HOST, WJSession.sharedWJSession().getKey());
    }

    /**
     * 方法名称 setRequestPostValue
     * 描述：设置请求的post值
     */
    @Override
    public void setRequestPostValue(Map<String, String> props) {
        // The message goes under "info" and the ids under "user_ids".
        props.put("info",applyText);
        props.put("user_ids",userIds);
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
