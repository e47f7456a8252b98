/*
 * Fetches a user's profile and keeps a copy. The URL carries the session key and userid; a status
 * of 1 builds a MeInfo from the reply and stores the raw response text in ResponseCache under "Me"
 * plus userid. loadCache reads that same key back into a MeInfo, so a profile can be shown without
 * the network. setRequestPostValue sends the fields of info, so info must be set before a body is
 * built.
 */
package com.alrelin.api.http.request.activity;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.me.MeInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.StringUtils;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class PersonalDetailRequest extends AsyncHttpRequest {
    private long userid;
    /**
     * Filled by setInfo or by loadCache; parseResponse does not update it.
     */
    private MeInfo info;

    public MeInfo getInfo() {
        return info;
    }

    public void setInfo(MeInfo info) {
        this.info = info;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/user/detail?_key=%s&user_id=%d", HOST, WJSession.sharedWJSession().getKey(), userid);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject object) throws JSONException {
        // Only status 1 builds data and refreshes the cache; other replies leave any older cache
        // entry in place.
        if (object.getInt("status") == 1) {
            MeInfo me = new MeInfo(object);
            System.out.print("p-detail-json-" + object.toString());
            response.setData(me);

            if (StringUtils.notEmpty(response.getResponseStr())) {
                // For example, userid 42 gives the key "Me42"; loadCache must use the same userid
                // to find it.
                ResponseCache.shareInstance().saveToCache("Me"+userid, response.getResponseStr().getBytes());
            }
        }
    }


    public MeInfo loadCache() {
        try {
            // userid must be set first, since the default 0 reads the "Me0" entry.
            byte[] resp_data = ResponseCache.shareInstance().loadFromCache("Me"+userid);
            if (resp_data != null) {
                String data = new String(resp_data);
                JSONObject json = (JSONObject) new JSONTokener(data).nextValue();
                info = new MeInfo(json);
                System.out.print("p-detail-medal-" + info.medal);
                return info;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns null, not an empty MeInfo, when nothing is cached or the stored text does not
        // parse.
        return null;
    }

    @Override
    public void setRequestPostValue(Map<String, String> dic) {
        // Numeric fields become decimal strings by appending "", while professions, sports and
        // footprints use MeInfo's own string forms.
        dic.put("nick", info.nickName);
        dic.put("avatar", info.avatar);
        dic.put("signature", info.signature);
        dic.put("gender", info.gender + "");
        dic.put("birthday", info.birthday + "");

        dic.put("hometown", info.homeTownCityId + "");
        dic.put("livecity", info.liveCityId + "");
        dic.put("professions", info.getProfessionString());
        dic.put("sports", info.getSportString());
        dic.put("footprints", info.getFootPrintsString() + "");
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
