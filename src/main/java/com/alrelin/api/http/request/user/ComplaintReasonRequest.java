/*
 * Fetches the list of complaint reasons and turns the reply's "complaintType" array into a list of
 * ComplaintReasonInfo with Gson. The list becomes the response data.
 */
package com.alrelin.api.http.request.user;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.user.ComplaintReasonInfo;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名：ComplaintReasonRequest
 * 描述：查询投诉原因
 */
public class ComplaintReasonRequest extends AsyncHttpRequest {

    /**
     * 方法名称 getRequestURL
     * 描述：请求地址
     */
    @Override
    public String getRequestURL() {
        return String.format("%s/ba/sys/complaint/reason/list?_key=%s", HOST, WJSession.sharedWJSession().getKey());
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
        // Success is judged by the status the base response already holds, not by re-reading the
        // JSON body.
        int statusCode = response.getStatus();
        if (statusCode == 1) {
            //成功
            Gson gson = new Gson();
            // A missing or non-array "complaintType" makes optJSONArray return null, and toString
            // then throws. The anonymous TypeToken subclass keeps the generic list type for Gson.
            ArrayList<ComplaintReasonInfo> infos = gson.fromJson(json.optJSONArray("complaintType").toString(),
                    new TypeToken<ArrayList<ComplaintReasonInfo>>() {
                    }.getType());
            response.setData(infos);
        }
    }
}
