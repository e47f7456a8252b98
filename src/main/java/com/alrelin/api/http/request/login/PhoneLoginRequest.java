/*
 * Logs in with a phone number, posting either a password or a verification code together with
 * optional profile fields and device details. The reply's status is written into the shared
 * WJSession first. On status 1 the session is filled from the JSON: password logins also set the
 * third-party type and use the caching parser, while other logins use the non-caching one. Any
 * other status logs out and clears the key. Either way the WJSession singleton itself becomes the
 * response data.
 */
package com.alrelin.api.http.request.login;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.AndroidUtils;
import com.alrelin.utils.MD5Tools;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function : 手机账号登录
 */
public class PhoneLoginRequest extends AsyncHttpRequest {
    public static  int TYPE_PWD = 1;    //密码登录
    public static  int TYPE_CODE = 2;   //验证码登录
    //手机号
    public String phone;
    /**
     * Compared against TYPE_PWD; any other value, including TYPE_CODE, makes authStr go out
     * unhashed and selects the non-caching session parser.
     */
    public int authType;
    public String authStr;  //验证码，验证码登录时使用，密码为md5
    public String avatar;   //头像
    public String nick;     //昵称
    public int gender;      //性别
    public String password; //密码(md5)
    public String invitation_code;  //邀请码

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/ba/account/phone/login?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        //获取状态
        WJSession.sharedWJSession().setStatus(json.getInt("status"));
        // The status is stored on the session before branching, so a failed login still leaves its
        // code there after logoutAndClearKey.
        if (WJSession.sharedWJSession().getStatus() == 1){
            if (authType == TYPE_PWD){
                LocalStore.shareInstance().setThirdpartyType(3);
                WJSession.sharedWJSession().parserSessionInfo(json);
            }
            else {
                WJSession.sharedWJSession().parserSessionInfoNoCache(json);
            }
        }
        else
            WJSession.sharedWJSession().logoutAndClearKey();
        response.setData(WJSession.sharedWJSession());
    }

    @Override
    public void setRequestPostValue(Map<String, String> params){
        params.put("phone", phone);
        params.put("auth_str_type", ""+authType);
        // With TYPE_PWD, authStr holds the plain password and is hashed here; a verification code
        // is sent as typed.
        if (authType == TYPE_PWD)
            params.put("auth_str", MD5Tools.MD5(authStr));
        else
            params.put("auth_str", authStr);
        params.put("avatar", avatar);
        params.put("nick", nick);
        params.put("gender", gender+"");
        // password is hashed regardless of authType, separately from auth_str.
        params.put("password", MD5Tools.MD5(password));
        params.put("invitation_code", invitation_code);
        params.put("sys_version", AndroidUtils.getVersion());
        params.put("device_code", AndroidUtils.getDeviceId());
        params.put("device_model", AndroidUtils.getModel());
        params.put("device_token", AndroidUtils.deviceToken);
        //渠道标识
        params.put("market_id", WJApplication.getMarketID());
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
