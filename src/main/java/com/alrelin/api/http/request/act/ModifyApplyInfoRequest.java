/*
 * Edits one applicant's form data. The apply id, the activity id and the paid flag go into the
 * query string, the form data is posted under "data", and the reply body is not read.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改报名人信息
 *
 */
public class ModifyApplyInfoRequest extends AsyncHttpRequest {


    /**
     * 报名ID
     */
    public long apply_id;

    /**
     * 表单
     */
    public String data;
    /**
     * 是否支付
     */
    public int paid;
    /**
     * 活动ID
     */
    public long activity_id;

    @Override
    public void setRequestPostValue(Map<String, String> requestPostValue) {
        // Posted as given, with no empty check, unlike the partial-update requests.
        requestPostValue.put("data", data);
    }

    @Override
    public String getRequestURL() {
        // paid is written with %d, so the flag travels as a number such as paid=1.
        return String.format(Locale.US,"%s/ba/activity/admin/apply/modify?_key=%s&apply_id=%d&activity_id=%d&paid=%d",
                HOST, WJSession.sharedWJSession().getKey(), apply_id,activity_id,paid);
    }

    @Override
    public void parseResponse(BaseResponse baseResponse, JSONObject jsonObject) throws JSONException {

    }
}
