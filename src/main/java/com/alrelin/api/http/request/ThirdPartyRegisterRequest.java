/*
 * Registers an account linked to a third-party login. Callers fill the public fields, then
 * setRequestPostValue copies them and the device details into the post body, hashing the password
 * with MD5Tools. On status 1, parseResponse loads the session from the response and stores the
 * third-party type, id and token in LocalStore. On any other status it logs out and clears the
 * session key.
 */
package com.alrelin.api.http.request;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.AndroidUtils;
import com.alrelin.utils.MD5Tools;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方登录注册
 */
public class ThirdPartyRegisterRequest extends AsyncHttpRequest {

    /**
     * Together with id and token below, this is also saved to LocalStore after a successful
     * registration.
     */
    public int third_party_type;

    public String third_party_id;

    public String third_party_token;

    public String third_party_nick;

    public String open_id;

    public String avatar;

    public String auth_str;

    public String phone;

    public int gender;

    public String nick;

    /**
     * Held as entered and hashed only when the post map is built.
     */
    public String password;

    public String invitation_code;

    @Override
    public String getRequestURL() {
        // No Locale argument is passed here, but the format has only %s, so locale does not change
        // the output.
        return String.format("%s/ba/account/register", AsyncHttpRequest.HOST);
    }

    @Override
    public void parseResponse(BaseResponse pResponse, JSONObject resp) throws JSONException {
        if (pResponse.getStatus() == 1) {
            // The session is filled before the third-party details are stored, so both reflect the
            // same registration.
            WJSession.sharedWJSession().parserSessionInfo(resp);
            LocalStore.shareInstance().setThirdpartyType(third_party_type);
            LocalStore.shareInstance().setThirdpartyID(third_party_id);
            LocalStore.shareInstance().setThirdpartyToken(third_party_token);

        } else {
            // A failed registration leaves the client logged out with no key.
            WJSession.sharedWJSession().logoutAndClearKey();
        }
    }

    @Override
    public void setRequestPostValue(Map<String, String> pMap) {

        // Sent as the session currently holds it, even when empty.
        pMap.put("_key", WJSession.sharedWJSession().getKey());

        // Fields that were never set are put as null values.
        pMap.put("phone", phone);

        pMap.put("auth_str",auth_str);

        /**
         * 第三方登录类型 1-wx 2-qq 3-微博
         */
        pMap.put("third_party_type", third_party_type + "");

        /**
         * 第三方id ，wxid，qqid，或者微博uid
         */
        pMap.put("third_party_id", third_party_id);

        /**
         * 第三方token ，wxtoken，qqtoken
         */
        pMap.put("third_party_token", third_party_token);

        /**
         * 第三方nick ，wxnick，qqnick
         */
        pMap.put("third_party_nick", third_party_nick);

        //wx唯一id
        pMap.put("open_id", open_id);

        //wx 头像
        pMap.put("avatar", avatar);

        //wx 性别
        pMap.put("gender", gender + "");

        //wx 名称
        pMap.put("nick", nick);

        //用户密码
        pMap.put("password", MD5Tools.MD5(password));

        //邀请码
        pMap.put("invitation_code",invitation_code);

        // The same device fields as the startup and login requests.
        pMap.put("sys_version", AndroidUtils.getVersion());
        pMap.put("device_code", AndroidUtils.getDeviceId());
        pMap.put("device_model", AndroidUtils.getModel());
        pMap.put("device_token", AndroidUtils.deviceToken);
        pMap.put("market_id", WJApplication.getMarketID());
    }

}
