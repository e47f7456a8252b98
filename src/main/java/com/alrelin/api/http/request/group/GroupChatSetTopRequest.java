/*
 * Replaces a group's top item by posting the session key, the group id, a value and a type. When
 * the status is 1, it stores the whole reply in LocalStore under the current user and group. It
 * then returns a TopInfo with the url, image, text, id and type read from that reply. No isShow
 * flag is checked here, so success always gives a non-null TopInfo.
 */
package com.alrelin.api.http.request.group;

import com.alrelin.api.data.group.TopInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.LocalStore;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置群顶踩，直接设置好
 */
public class GroupChatSetTopRequest extends AsyncHttpRequest {
    public long groupID;
    public String content;
    public int type;

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(),
                "%s/ba/group/chat/top",
                HOST);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsonBody)
            throws JSONException {
        if (response.getStatus() == 1) {
            LocalStore.shareInstance().setGroupTop(WJSession.sharedWJSession().getUserid(), groupID, jsonBody.toString());
            String topUrl = jsonBody.optString("topUrl");// 跳转链接
            String topImage = jsonBody.optString("topImage");// 顶踩图片
            String topText = jsonBody.optString("topText");// 顶踩文字
            // optInt and optString give 0 and empty text for missing keys, so a sparse reply still
            // builds a TopInfo.
            int topType = jsonBody.optInt("topType");// 顶踩类型
            int topId = jsonBody.optInt("topID");// 顶踩id
            TopInfo info = new TopInfo();
            info.image = topImage;
            info.text = topText;
            info.url = topUrl;
            info.topId = topId;
            info.topType = topType;
            response.setData(info);
        }
    }


    @Override
    public void setRequestPostValue(Map<String, String> params) {
        params.put("_key", WJSession.sharedWJSession().getKey());
        params.put("group_id", String.valueOf(groupID));
        // content is sent under the key "value", and type is sent as its decimal string.
        params.put("value", content);
        params.put("type", type + "");
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
