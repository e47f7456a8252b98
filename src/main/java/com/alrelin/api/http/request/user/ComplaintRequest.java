/*
 * Files a complaint against one user, with the session key in the URL. It posts the chosen
 * reason's type id, the target user id and a photos value, and does not read the reply body.
 */
package com.alrelin.api.http.request.user;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.user.ComplaintReasonInfo;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名：ComplaintRequest
 * 描述：发起投诉
 */
public class ComplaintRequest extends AsyncHttpRequest {

    /**
     * Must be set before the post values are built, because its compTypeID is read there and a
     * null reason throws.
     */
    public ComplaintReasonInfo complaintReason;
    public long complaintUserId;
    /**
     * Posted exactly as given; its format is not checked here.
     */
    public String photos;

    /**
     * 方法名称 getRequestURL
     * 描述：请求地址
     */
    @Override
    public String getRequestURL() {
        return String.format("%s/ba/sys/complaint/create?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }
    /**
     * 方法名称 setRequestPostValue
     * 描述：设置请求的post值
     */
    @Override
    public void setRequestPostValue(Map<String, String> props) {
        // Concatenating with "" turns the numeric ids into strings for the post map.
        props.put("comp_type", "" + complaintReason.compTypeID);
        props.put("comp_user_id", "" + complaintUserId);
        props.put("photos", photos);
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
