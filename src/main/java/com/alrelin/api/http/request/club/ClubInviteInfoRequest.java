/*
 * Fetches the share details for inviting people to a club, and stores them as a ShareInfo in the
 * response data when the status is 1.
 */
package com.alrelin.api.http.request.club;

import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubInviteInfoRequest extends AsyncHttpRequest {

    public int clubId;

    @Override
    public String getRequestURL() {
        // HttpUrl.Builder assembles the path, adding _key and club_id as query parameters in place
        // of String.format with HOST.
        return new HttpUrl.Builder().addPathSegment("/ba/club/share_info").addQueryParameter("_key",
                WJSession.sharedWJSession().getKey()).addQueryParameter("club_id", clubId).build();
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsonData) throws JSONException {
        int status= response.getStatus();
        if(status==1){
            response.setData(new ShareInfo(jsonData.optJSONObject("share")));
        }
    }

    @Override
    public void execute() {
        // cancel() is called before each execute on this object, so a new run starts only after
        // the previous one has been told to stop.
        cancel();
        super.execute();
    }
}
