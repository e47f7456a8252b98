/*
 * Fetches the title, content and image to use when sharing one dynamic externally. On status 1 the
 * share object is wrapped in a ShareInfo and set as the response data.
 */
package com.alrelin.api.http.request.moments;

import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取分享标题、内容、图片信息
 */
public class ShareToWeChatMomentsInfoRequest extends AsyncHttpRequest{
    /**
     * Sent as the type query parameter; defaults to 2 unless the caller changes it.
     */
    public int type = 2;//分享类型 1 微信好友 2微信朋友圈
    public long dynamicId;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US,"%s/ba/quan/dynamic/share_info?_key=%s&dynamic_id=%d&type=%d",
                HOST, WJSession.sharedWJSession().getKey(),dynamicId,type);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsons) throws JSONException {
        if (response.getStatus() == 1) {
            ShareInfo info = new ShareInfo(jsons.optJSONObject("share"));
            response.setData(info);
        }

    }

}
