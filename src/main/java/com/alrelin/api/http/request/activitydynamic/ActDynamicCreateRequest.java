/*
 * Sends a new dynamic for an activity: act_id, lat and lng go in the query string, while text and
 * images go in the POST body through setRequestPostValue. Callers fill the fields through the
 * setters before the base class runs the request. parseResponse writes nothing to the response, so
 * success can only be judged from what the base class records.
 */
package com.alrelin.api.http.request.activitydynamic;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建行party态
 */
public class ActDynamicCreateRequest extends AsyncHttpRequest{

    /* 活动Id  param */
    private long act_id;
    /* 行party文本  param */
    private String text;
    /* 图片  param */
    private String images;
    /* param */
    private long lat;
    /* param */
    private long lng;

    @Override
    public String getRequestURL() {
        // Locale.US keeps the %d digits ASCII whatever the device locale is. lat and lng are
        // longs, so they are sent as whole numbers, for example lat=31 gives "&lat=31". The
        // session key is read each time the URL is built.
        String szUrl = String.format(Locale.US, "%s/ba/act/dynamic/create?_key=%s&act_id=%d&lat=%d&lng=%d",
                HOST, WJSession.sharedWJSession().getKey(), act_id, lat, lng);
        return szUrl;
    }

    @Override
    public String getApiVersion() {
        return "14";
    }

    @Override
    public void setRequestPostValue(Map<String,String> params){
        // Text and images travel in the body rather than the URL. A field that was never set is
        // put into the map as a null value.
        params.put("text",text);
        params.put("images",images);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
    }

    public long getAct_id() {
        return act_id;
    }

    public void setAct_id(long act_id) {
        this.act_id = act_id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public long getLat() {
        return lat;
    }

    public void setLat(long lat) {
        this.lat = lat;
    }

    public long getLng() {
        return lng;
    }

    public void setLng(long lng) {
        this.lng = lng;
    }
}
