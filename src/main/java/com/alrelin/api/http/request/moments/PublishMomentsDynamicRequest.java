/*
 * Publishes a new moments post with text, images and a bound activity id. On status 1 it parses
 * the returned dynamic and sets its adapter type. Only if that succeeds does it post a
 * DynamicEvent with code 1 on the event bus.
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
 * 动态发表
 */
@SuppressWarnings("ALL")
public class PublishMomentsDynamicRequest extends AsyncHttpRequest {
    public String text;
    public String images;
    public long activityId;


    public PublishMomentsDynamicRequest() {
    }

    public PublishMomentsDynamicRequest(String text, String images, long activityId) {
        this.text = text;
        this.images = images;
        this.activityId = activityId;
    }

    @Override
    public String getRequestURL() {
        // Locale.US keeps the %d activity id in ASCII digits whatever the device locale.
        return String.format(Locale.US, "%s/ba/quan/dynamic/create?_key=%s&activity_id=%d", HOST, WJSession.sharedWJSession().getKey(), activityId);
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
            // This runs whether or not the type was set. The response carries the parsed bean, or
            // null when nothing was parsed, even if no event was posted.
            response.setData(newDynamics);
        }
    }

    @Override
    public void setRequestPostValue(Map<String, String> post) {
        // images is sent as a single string, exactly as the caller supplied it.
        post.put("text", text);
        post.put("images", images);
    }
}
