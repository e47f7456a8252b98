/*
 * Fetches share content for a type and value pair and wraps the reply's share object in a
 * ShareInfo for the response data.
 */
package com.alrelin.api.http.request.sys;

import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享信息获取
 *
 *
 */
public class SysShareInfoRequest extends AsyncHttpRequest {

    /**
     * 需要获取分享信息的类型
     */
    private int type;

    /**
     * 需要获取分享信息的类型对应的分享值
     */
    private String value;

    @Override
    public String getRequestURL() {
        // Locale.US keeps %d free of locale-specific digits; value is inserted unencoded, and an
        // unset value prints as the text null.
        return String.format(Locale.US, "%s/ba/sys/share/info?_key=%s&type=%d&value=%s", AsyncHttpRequest.HOST,
                WJSession.sharedWJSession().getKey(), type, value);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsonObject) throws JSONException {
        // On any other status the response data is left unset.
        if (response.getStatus() == 1) {
            ShareInfo info = new ShareInfo(jsonObject.optJSONObject("share"));
            response.setData(info);
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
