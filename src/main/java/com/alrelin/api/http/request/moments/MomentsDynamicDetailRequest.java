/*
 * Loads a single moments dynamic by id. A successful reply's dynamic object becomes a
 * MultiBaseBean. That bean becomes the response data only when MomentAdapterUtils accepts its
 * contentType, so the data stays unset for content types it rejects.
 */
package com.alrelin.api.http.request.moments;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.ui.moments.views.MultiBaseBean;
import com.alrelin.utils.MomentAdapterUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function ：圈子信息
 */
public class MomentsDynamicDetailRequest extends AsyncHttpRequest {
    public long dynamicId;

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/quan/dynamic/detail?_key=%s&dynamic_id=%d", HOST,
                WJSession.sharedWJSession().getKey(), dynamicId);
    }
    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        int status = response.getStatus();

        if (status == 1) {
            MultiBaseBean mInfo = JSON.toObject(json.optString("dynamic"), MultiBaseBean.class);
            // A missing or unparsable dynamic still yields an empty bean, and its contentType is
            // passed as is to setMultiAdapterType.
            if (mInfo == null){
                mInfo = new MultiBaseBean();
            }

            if (MomentAdapterUtils.setMultiAdapterType(mInfo.contentType)){
                response.setData(mInfo);
            }
        }
    }

}
