/*
 * Links a third-party identity to the account of the current session by posting the key, type, id,
 * token, open id and nick. The response status integer, whatever its value, becomes the response
 * data, and the session is left unchanged.
 */
package com.alrelin.api.http.request;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方登录绑定
 */
public class ThirdparytyBindRequest extends AsyncHttpRequest {

    public int third_party_type;

    public String third_party_id;

    public String third_party_token;

    /**
     * Posted under the key "open_id".
     */
    public String third_party_open_id;

    public String third_party_nick;

    @Override
    public String getRequestURL() {
        return String.format("%s/ba/account/thirdparty/bind", AsyncHttpRequest.HOST);
    }

    @Override
    public void parseResponse(BaseResponse pResponse, JSONObject resp) throws JSONException {
         // Callers must check this value themselves, because it is set for failures as well as
         // success. getInt throws JSONException when status is missing.
         pResponse.setData(resp.getInt("status"));
    }

    @Override
    public void setRequestPostValue(Map<String, String> pMap) {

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

        //wx 昵称
        pMap.put("third_party_nick", third_party_nick);

    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
