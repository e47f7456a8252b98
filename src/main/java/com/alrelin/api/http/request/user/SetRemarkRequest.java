/*
 * Sets a remark for one user: the user id goes in the URL query and the remark text in the post
 * body. The reply body is not read.
 */
package com.alrelin.api.http.request.user;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名：SetRemarkRequest
 * 描述：设置用户备注
 */
public class SetRemarkRequest extends AsyncHttpRequest {

    /**
     * Defaults to 0 when not set and is formatted with %d under Locale.US, so the digits stay
     * ASCII.
     */
    public long user_id;
    public String remark;

    /**
     * 方法名称 getRequestURL
     * 描述：请求地址
     */
    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/user/remark?_key=%s&user_id=%d", HOST, WJSession.sharedWJSession().getKey(), user_id);
    }

    /**
     * 方法名称 setRequestPostValue
     * 描述：设置请求的post值
     */
    @Override
    public void setRequestPostValue(Map<String, String> props) {
        // The text travels in the post body rather than the URL, so it needs no URL encoding here.
        props.put("remark", remark);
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
