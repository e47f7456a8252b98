/*
 * Builds a partial update of an activity for the mod_act endpoint. The activity id and the session
 * key go into the query, and setRequestPostValue posts only the fields that hold a set-looking
 * value. Strings count as set when they are not empty, and numbers count as set when they are
 * above zero. Callers therefore set just the fields they want changed and leave the rest at their
 * defaults. The reply body is not read.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.StringUtils;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改活动信息，只提交已设置的字段
 */
public class ModifyActTitleRequest extends AsyncHttpRequest {
    public ModifyActTitleRequest() {
    }

    /**
     * 活动ID
     */
    private long activity_id;

    /**
     * 活动标题
     */
    private String title;

    /**
     * 最大报名人数
     */
    private int max_apply_count;

    private long deadline;

    private long begin;

    private long end;

    /***
     * 纬度
     */
    private long lat;

    /***
     * 经度
     */
    private long lng;


    /***
     * 地点
     */
    private String address;

    @Override
    public void setRequestPostValue(Map<String, String> requestPostValue) {

        if (!StringUtils.isEmpty(title)) {
            requestPostValue.put("title", title);
        }
        // Zero and negative counts are skipped, so this request can never send a count of 0. A
        // count of 200 is posted as the string "200".
        if (max_apply_count > 0) {
            requestPostValue.put("max_apply_count", max_apply_count + "");
        }

        // The deadline, begin and end values follow the same rule: each is sent only when above
        // zero. A begin of 0, for example, is left out of the post map entirely.
        if (deadline > 0) {
            requestPostValue.put("deadline", deadline + "");
        }

        if (begin > 0) {
            requestPostValue.put("begin", begin + "");

        }
        if (end > 0) {
            requestPostValue.put("end", end + "");

        }

        // The coordinates are long, so only whole numbers are posted, and only when above zero. A
        // zero or negative latitude or longitude is never sent.
        if (lat > 0) {
            requestPostValue.put("lat", lat + "");
        }

        if (lng > 0) {
            requestPostValue.put("lng", lng + "");
        }

        // The address is posted only when StringUtils.isEmpty reports it as non-empty, the same
        // test used for the title.
        if (!StringUtils.isEmpty(address)) {
            requestPostValue.put("address", address);
        }

    }

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/activity/admin/mod_act?_key=%s&activity_id=%d",
                HOST, WJSession.sharedWJSession().getKey(), activity_id);
    }

    @Override
    public void parseResponse(BaseResponse baseResponse, JSONObject jsonObject) throws JSONException {
        baseResponse.getStatus();
    }

    public long getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMax_apply_count() {
        return max_apply_count;
    }

    public void setMax_apply_count(int max_apply_count) {
        this.max_apply_count = max_apply_count;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public long getBegin() {
        return begin;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String getApiVersion() {
        return "20";
    }

}
