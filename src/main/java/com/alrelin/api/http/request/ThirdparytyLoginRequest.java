/*
 * Logs in with a third-party identity. Callers set the type, id, token, open id and profile fields
 * through setters, and setRequestPostValue posts them with the device details. parseResponse first
 * writes the status into the shared WJSession, loading the session info on 1 and logging out
 * otherwise. It then records the invitationCode, isAppinstalled and code values on this request
 * and replaces avatar, nick and gender from the response "user" object when present. The response
 * data is the session singleton, so the same request object read after completion holds the
 * server's profile values.
 */
package com.alrelin.api.http.request;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.AndroidUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方登录
 */
public class ThirdparytyLoginRequest extends AsyncHttpRequest {

    //1-wx 2-qq 3-微博
    private int third_party_type;

    /**
     * Posted as third_party_id. This field and the two below are set only through their setters.
     */
    private String third_party_id;

    private String third_party_token;

    private String third_party_open_id;

    /**
     * Copied from the response "code" key, and 0 when it is absent.
     */
    public int code;

    /**
     * 是否安装了APP
     */
    public int isAppinstalled = 1;

    /**
     * 是否返回了邀请码(0:没有, 非0:有)
     */
    public int invitationCode;

    /**
     * Sent in the request, then overwritten from the response user object when one is returned.
     */
    private String avatar;

    private int gender;

    private String nick;

    @Override
    public String getRequestURL() {
        return String.format("%s/ba/account/thirdparty/login", AsyncHttpRequest.HOST);
    }

    @Override
    public void parseResponse(BaseResponse pResponse, JSONObject resp) throws JSONException {

        // The status goes onto the session before branching, so the session shows it even for a
        // failed login.
        WJSession.sharedWJSession().setStatus(resp.getInt("status"));
        if (WJSession.sharedWJSession().getStatus() == 1) {
            WJSession.sharedWJSession().parserSessionInfo(resp);
        } else {
            // Any failed login leaves the session logged out with no key.
            WJSession.sharedWJSession().logoutAndClearKey();
        }

        invitationCode = resp.optInt("invitationCode");
        // Defaults to 1 when the key is missing, matching the field's initial value.
        isAppinstalled = resp.optInt("isAppinstalled",1);
        code = resp.optInt("code");

        // When "user" is absent, the profile fields keep the values set before the request.
        JSONObject userobj = resp.optJSONObject("user");

        // optString gives an empty string for a missing avatar or nick, so a user object without
        // those keys blanks them.
        if (null != userobj) {
            avatar = userobj.optString("avatar");
            nick = userobj.optString("nick");
            gender = userobj.optInt("gender");
        }

        // The shared singleton is passed on, so later changes to the session are visible through
        // this data.
        pResponse.setData(WJSession.sharedWJSession());
    }

    @Override
    public void setRequestPostValue(Map<String, String> pMap) {

        // Sent as the session holds it, even when empty or null.
        pMap.put("_key", WJSession.sharedWJSession().getKey());

        /**
         * 第三方登录类型 1-wx 2-qq 3-微博
         */
        pMap.put("third_party_type", String.valueOf(third_party_type));

        /**
         * 第三方id ，wxid，qqid，或者微博uid
         */
        pMap.put("third_party_id", third_party_id);

        /**
         * 第三方token ，wxtoken，qqtoken
         */
        pMap.put("third_party_token", third_party_token);

        //wx唯一id
        pMap.put("open_id", third_party_open_id);

        //wx 头像
        pMap.put("avatar", avatar);

        //wx 性别
        pMap.put("gender", String.valueOf(gender));

        //wx 名称
        pMap.put("nick", nick);

        // The same device fields as the startup and register requests.
        pMap.put("sys_version", AndroidUtils.getVersion());
        pMap.put("device_code", AndroidUtils.getDeviceId());
        pMap.put("device_model", AndroidUtils.getModel());
        pMap.put("device_token", AndroidUtils.deviceToken);
        pMap.put("market_id", WJApplication.getMarketID());
    }


    /**
     * After a response with a user object, these getters return the server's values, not the ones
     * set by the caller.
     */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getThird_party_type() {
        return third_party_type;
    }

    public String getThird_party_id() {
        return third_party_id;
    }

    public String getThird_party_token() {
        return third_party_token;
    }

    public String getThird_party_open_id() {
        return third_party_open_id;
    }

    public void setThird_party_type(int third_party_type) {
        this.third_party_type = third_party_type;
    }

    public void setThird_party_id(String third_party_id) {
        this.third_party_id = third_party_id;
    }

    public void setThird_party_token(String third_party_token) {
        this.third_party_token = third_party_token;
    }

    public void setThird_party_open_id(String third_party_open_id) {
        this.third_party_open_id = third_party_open_id;
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
