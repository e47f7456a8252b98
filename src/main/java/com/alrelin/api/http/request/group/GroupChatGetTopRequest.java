/*
 * Asks for a group's top item by posting the session key and the group id. When the status is 1
 * and isShow equals 1, it saves the raw body in LocalStore under the current user and group, then
 * copies the url, image, text and id into a TopInfo. Any other isShow value still sets the data,
 * but to null.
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

public class GroupChatGetTopRequest extends AsyncHttpRequest {
    public long groupID;

    @Override
    public String getRequestURL() {
        // The key is sent as a POST field rather than in the query, so the URL is only the host
        // and path.
        return String.format(Locale.getDefault(),
                "%s/ba/group/chat/top_info",
                HOST);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsonBody)
            throws JSONException {
        if (response.getStatus() == 1) {
            TopInfo info = null;
            int isShow = jsonBody.optInt("isShow");
            if (isShow == 1) {
                // The body is saved before any field is read, so the stored copy is the full JSON
                // text, including keys that are not copied into TopInfo here.
                LocalStore.shareInstance().setGroupTop(WJSession.sharedWJSession().getUserid(), groupID, jsonBody.toString());
                String topUrl = jsonBody.optString("topUrl");// 跳转链接
                String topImage = jsonBody.optString("topImage");// 顶踩图片
                String topText = jsonBody.optString("topText");// 顶踩文字
                int topId = jsonBody.optInt("topID");// 顶踩id
                info = new TopInfo();
                info.image = topImage;
                info.text = topText;
                info.url = topUrl;
                info.topId = topId;
            }
            response.setData(info);
        }
    }


    @Override
    public void setRequestPostValue(Map<String, String> params) {
        params.put("_key", WJSession.sharedWJSession().getKey());
        params.put("group_id", String.valueOf(groupID));
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
