/*
 * Moves applicants from one existing group to another. The source and target group ids, the apply
 * ids and the activity id all go into the query string with the session key. Nothing is posted,
 * and the reply body is not read.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MoveMoreUserToSubgroupRequest extends AsyncHttpRequest {


    public MoveMoreUserToSubgroupRequest() {
    }

    @Override
    public void setRequestPostValue(Map<String, String> requestPostValue) {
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
     * 目标子活动组
     *
     */
    private long target_groupid;

    /**
     * Set through setApply_ids. %s places the string into the URL unchanged, so a list such as
     * "7,8" becomes applyIds=7,8.
     */
    private String applyIds;
    /**
     * 活动id
     *
     */
    private long activity_id;

    public void setSource_groupid(long source_groupid) {
        this.source_groupid = source_groupid;
    }

    public void setTarget_groupid(long target_groupid) {
        this.target_groupid = target_groupid;
    }

    public void setApply_ids(String applyIds) {
        this.applyIds = applyIds;
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    @Override
    public String getRequestURL() {
        // Group ids that were never set are formatted as 0 by %d.
        return String.format(Locale.US, "%s/ba/activity/admin/group/move?_key=%s&source_groupid=%d&target_groupid=%d&applyIds=%s&activity_id=%d",
                HOST, WJSession.sharedWJSession().getKey(), source_groupid, target_groupid, applyIds, activity_id);
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
