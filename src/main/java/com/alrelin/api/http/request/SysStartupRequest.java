/*
 * Reports the client to the server at startup by posting the app version, device code, model, push
 * token and market id to /ba/sys/startup, using API version 20. The session key is added only when
 * one exists. The response is not parsed, so no data is set.
 */
package com.alrelin.api.http.request;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.AndroidUtils;
import com.alrelin.utils.HttpUrl;
import com.alrelin.utils.StringUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动初始化
 */


public class SysStartupRequest extends AsyncHttpRequest {
    /**
     * 启动初始化接口
     * 参数
     * _key 用户通信秘钥
     * sys_version 应用版本
     * device_code 设备码
     * device_model 设备model
     * device_token 推送关联信息
     * market_id 渠道id
     */
    public SysStartupRequest() {
    }

    @Override
    public String getRequestURL() {
        // Only the path is built here. All parameters, the key included, go in the post body.
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.addPathSegment("/ba/sys/startup");
        return builder.build();
    }

    @Override
    public void setRequestPostValue(Map<String, String> pMap) {
        String key = WJSession.sharedWJSession().getKey();
        // When the session holds no key yet, the field is left out rather than sent empty.
        if (StringUtils.notEmpty(key)) {
            pMap.put("_key", key);
        }
        pMap.put("sys_version", AndroidUtils.getVersion());
        pMap.put("device_code", AndroidUtils.getDeviceId());
        pMap.put("device_model", AndroidUtils.getModel());
        // A static field read when the request is built, so it carries whatever value it holds at
        // that moment.
        pMap.put("device_token", AndroidUtils.deviceToken);
        pMap.put("market_id", WJApplication.getMarketID());
    }

    /**
     * Left empty, so callers get only the status from the base response.
     */
    @Override
    public void parseResponse(BaseResponse pResponse, JSONObject resp) throws JSONException {

    }


    @Override
    public String getApiVersion() {
        return "20";
    }
}
