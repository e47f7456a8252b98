/*
 * Fetches advertising banner info for one type, such as AD_OPEN or AD_BANNER, using API version
 * 20. When the status in the body is 1, the whole response object is wrapped in a WJSysBannerInfo
 * and set as the response data.
 */
package com.alrelin.api.http.request;

import com.alrelin.api.data.sys.WJSysBannerInfo;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取各种广告信息
 */

public class SysBannerRequest extends AsyncHttpRequest {

    /**
     * 打开应用的开屏封面
     */
    public static final int AD_OPEN = 1;

    /**
     * 首页修炼广告 和 发现页的广告
     */
    public static final int AD_BANNER = 2;

    /**
     * The sole constructor always overwrites this default.
     */
    private int type = -1;

    public SysBannerRequest(int t) {
        this.type = t;
    }

    @Override
    public String getRequestURL() {
        // Locale.US keeps the %d digits ASCII. No session key is sent.
        return String.format(Locale.US,"%s/sys/banner?type=%d", HOST, type);
    }

    @Override
    public void parseResponse(BaseResponse pResponse, JSONObject resp) throws JSONException {

        // Reads status straight from the body with getInt, which throws JSONException when the key
        // is missing.
        if (resp.getInt("status") == 1) {
            WJSysBannerInfo bannerInfo = new WJSysBannerInfo(resp);
            pResponse.setData(bannerInfo);
        }
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
