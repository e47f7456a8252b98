/*
 * Reposts an existing dynamic with added text. dynamicId goes in the URL as transfer_id, and text
 * is sent as a post value. On status 1 the new dynamic from the reply is parsed. It becomes
 * response data and is announced on the event bus as a DynamicEvent with code 1 only when its
 * adapter type can be set.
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
 * 动态转播
 */
@SuppressWarnings("ALL")
public class RepostMomentsDynamicRequest extends AsyncHttpRequest {
    public String text;
    public long dynamicId;


    @Override
    public String getRequestURL() {
        // Locale.US keeps the %d id in ASCII digits whatever the device locale.
        return String.format(Locale.US, "%s/ba/quan/dynamic/transfer?_key=%s&transfer_id=%d", HOST, WJSession.sharedWJSession().getKey(), dynamicId);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsons) throws JSONException {
        if (response.getStatus() == 1) {
            MultiBaseBean newDynamics = JSON.toObject(jsons.optString("dynamic"), MultiBaseBean.class);
            if (newDynamics != null) {
                if (MomentAdapterUtils.setMultiAdapterType(newDynamics.contentType)) {
                    response.setData(newDynamics);
                    BusEvent.DynamicEvent event = new BusEvent.DynamicEvent(1, newDynamics);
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
