/*
 * Publishes a text-only moments post: text is sent as a post value to the create endpoint, with no
 * activity id in the URL. On status 1 the returned dynamic is parsed. Only when its adapter type
 * can be set is it attached to the response and posted on the event bus as a DynamicEvent with
 * code 1; otherwise the response carries no data.
 */
package com.alrelin.api.http.request.moments;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.moments.views.MultiBaseBean;
import com.alrelin.utils.MomentAdapterUtils;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 普通动态发表
 */
@SuppressWarnings("ALL")
public class PublishTextMomentsDynamicRequest extends AsyncHttpRequest {
    public String text;

    public PublishTextMomentsDynamicRequest() {
    }

    public PublishTextMomentsDynamicRequest(String text, String images, long activityId) {
        this.text = text;
    }

    @Override
    public String getRequestURL() {
        // With only %s placeholders, the default locale does not change the formatted URL.
        return String.format(Locale.getDefault(), "%s/ba/quan/dynamic/create?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsons) throws JSONException {
        if (response.getStatus() == 1) {
            MultiBaseBean momentsDynamicContent = JSON.toObject(jsons.optString("dynamic"), MultiBaseBean.class);
            if (momentsDynamicContent != null) {
                if (MomentAdapterUtils.setMultiAdapterType(momentsDynamicContent.contentType)) {
                    response.setData(momentsDynamicContent);
                    BusEvent.DynamicEvent event = new BusEvent.DynamicEvent(1, momentsDynamicContent);
                    BusProvider.getDefault().post(event);
                }
            }
        }
    }

    @Override
    public void setRequestPostValue(Map<String, String> post) {
        post.put("text", text);
    }
}
