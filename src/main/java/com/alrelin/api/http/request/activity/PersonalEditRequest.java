/*
 * Saves edits to the logged-in user's profile. The profile fields of info are sent as POST fields,
 * and on status 1 the new avatar and nick are copied into the session so other code reading the
 * session sees them. info must be set before the body is built.
 */
package com.alrelin.api.http.request.activity;

import com.alrelin.api.data.me.MeInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalEditRequest extends AsyncHttpRequest {
    private MeInfo info;

    public MeInfo getInfo() {
        return info;
    }

    public void setInfo(MeInfo info) {
        this.info = info;
    }

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/ba/user/edit?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void setRequestPostValue(Map<String, String> dic) {
        dic.put("nick", info.nickName);
        dic.put("avatar", info.avatar);
        dic.put("signature", info.signature);
        dic.put("gender", info.gender + "");
        // gender, birthday and the two city ids are sent as decimal strings by appending "".
        dic.put("birthday", info.birthday + "");

        dic.put("hometown", info.homeTownCityId + "");
        dic.put("livecity", info.liveCityId + "");
        dic.put("professions", info.getProfessionString());
        dic.put("sports", info.getSportString());
        dic.put("footprints", info.getFootPrintsString());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject object) throws JSONException {
        // The session is updated only on success and only when info is present, so a failed edit
        // leaves it unchanged.
        if (response.getStatus() == 1 && info != null) {
            WJSession.sharedWJSession().setAvatar(info.avatar);
            WJSession.sharedWJSession().setNick(info.nickName);
        }
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
