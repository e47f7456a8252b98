/*
 * Moves applicants out of a source group into a newly created group. The source group, the apply
 * ids and the activity id go into the query, and the new group's name is the only posted value.
 * The reply body is not read. Call every setter before sending, since the fields start at 0 or
 * null.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MoveMoreUserAndCreateSubgroupRequest extends AsyncHttpRequest {


    public MoveMoreUserAndCreateSubgroupRequest() {
    }

    @Override
    public void setRequestPostValue(Map<String, String> requestPostValue) {
        requestPostValue.put("new_group_name", new_group_name);
    }

    @Override
    public void parseResponse(BaseResponse baseResponse, JSONObject jsonObject) throws JSONException {

    }

    /**
     * 源子活动组
     *
     */
    private long source_groupid;

    /**
     * Inserted into the URL by %s exactly as given, so "12,34" gives applyIds=12,34. Any escaping
     * has to be done before the value is set, and a null value prints as "null".
     */
    private String applyIds;
    /**
     * 新子小组
     */
    private String new_group_name;

    /**
     * 活动id
     *
     */
    private long activity_id;

    public void setSource_groupid(long source_groupid) {
        this.source_groupid = source_groupid;
    }

    public void setApplyIds(String applyIds) {
        this.applyIds = applyIds;
    }

    public void setNew_group_name(String new_group_name) {
        this.new_group_name = new_group_name;
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/activity/admin/group/move/create?_key=%s&source_groupid=%d&applyIds=%s&activity_id=%d",
                HOST, WJSession.sharedWJSession().getKey(), source_groupid, applyIds, activity_id);
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
