/*
 * Posts profile changes for the session user: nickname, avatar, gender, password and invitation
 * code. The public fields are copied into the post body, with the password hashed first. The reply
 * is only checked for status, and no data is produced.
 */
package com.alrelin.api.http.request.userinfo;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.MD5Tools;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserEditRequest extends AsyncHttpRequest {

    public String nick;
    public String avatar;
    public String password;
    public int gender;
    public String invitation_code;

    @Override
    public String getRequestURL() {

        // Only the session key goes in the query string; all edited values travel in the post
        // body.
        return String.format(Locale.getDefault(), "%s/ba/user/edit?_key=%s", HOST, WJSession.sharedWJSession().getKey(), avatar);

    }

    @Override
    public String getApiVersion() {
        return "20";
    }

    @Override
    public void setRequestPostValue(Map<String, String> args) {
        args.put("nick", nick);
        args.put("avatar", avatar);
        args.put("gender", gender + "");
        // The server receives the MD5Tools.MD5 result, not the plain password.
        args.put("password", MD5Tools.MD5(password));
        args.put("invitation_code", invitation_code);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject root) throws JSONException {

        // Success and failure both leave the response data unset, so callers rely on the status
        // alone.
        int status = response.getStatus();
        if (status != 1) {
            return;
        }

    }


}
