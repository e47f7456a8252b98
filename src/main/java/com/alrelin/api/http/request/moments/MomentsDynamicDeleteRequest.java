/*
 * Deletes one moments dynamic by id, passing the session key and dynamicID as query parameters
 * built through HttpUrl.Builder. parseResponse sets no data, so callers judge the outcome from the
 * response status alone.
 */
package com.alrelin.api.http.request.moments;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.ui.moments.views.MultiBaseBean;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function : 删除圈子动态
 */
public class MomentsDynamicDeleteRequest extends AsyncHttpRequest {

    public MultiBaseBean deleteDynamic;// 圈子对象本身
    /**
     * Sent as given; if it is never set, 0 is sent.
     */
    public long dynamicID;

    @Override
    public String getRequestURL() {

        return new HttpUrl.Builder()
                .addPathSegment("/ba/quan/dynamic/delete")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .addQueryParameter("dynamic_id", dynamicID)
                .build();
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        response.getStatus();
    }

}
