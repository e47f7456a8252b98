/*
 * A Volley request that GETs a WeChat user's profile from the public API using the given token and
 * id. It turns the JSON body into a WeiXinUserInfo, adding the token it was built with, and hands
 * the result to the listener. Response caching is turned off. Errors go to the error listener
 * through Volley's base class.
 */
package com.alrelin.api.http.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.alrelin.api.data.sys.WeiXinUserInfo;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 获取用户详细信息
 */

public class WxUserInfoRequest extends Request<WeiXinUserInfo> {

    /**
     * A mutable static, filled with the access token first and the open id second.
     */
    public static String URL = "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s";


    private Response.Listener<WeiXinUserInfo> mListener;

    private String token;

    public WxUserInfoRequest(String unionid, String token, Response.Listener<WeiXinUserInfo> listener,
                             Response.ErrorListener errorListener) {
        // The arguments go in the order token, unionid, so the value passed as unionid fills the
        // openid parameter.
        super(Method.GET, String.format(URL, token, unionid), errorListener);
        this.mListener = listener;
        this.token = token;
        // Turned off so each profile lookup reaches the network.
        this.setShouldCache(false);
    }

    @Override
    protected Response<WeiXinUserInfo> parseNetworkResponse(NetworkResponse response) {

        String result;
        try {
            // The charset comes from the Content-Type header, defaulting to utf-8. An unsupported
            // charset falls back to the platform default.
            result = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            result = new String(response.data);
        }
        // The raw body is logged only when KLog logging is on.
        if (KLog.IS_SHOW_LOG) {
            KLog.d(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>><");
            KLog.d(result);
            KLog.d(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>><");
        }
        // An empty body delivers null as a success. A non-object body or a missing unionid,
        // headimgurl, sex or nickname is delivered as a parse error. openid alone is
        // optional and becomes an empty string.
        WeiXinUserInfo userInfo = null;
        try {

            if (StringUtils.notEmpty(result)) {

                JSONObject jsonObject = (JSONObject) new JSONTokener(result)
                        .nextValue();

                userInfo = new WeiXinUserInfo();

                userInfo.thirdpartyID = jsonObject.optString("openid");
                // Taken from the constructor argument, not from the response body.
                userInfo.thirdpartyToken = this.token;

                // The body's unionid fills thirdpartyOpenid, and its openid fills thirdpartyID.
                userInfo.thirdpartyOpenid = jsonObject.getString("unionid");

                userInfo.headImage = jsonObject.getString("headimgurl");

                userInfo.sex = jsonObject.getInt("sex");

                userInfo.thirdpartyNick = jsonObject.getString("nickname");

            }
        } catch (Exception e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }

        // Cache headers are still parsed and attached, even though caching is turned off for this
        // request.
        return Response.success(userInfo,
                HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(WeiXinUserInfo response) {
        // With no listener set, a successful result is dropped.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

}
