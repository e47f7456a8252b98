/*
 * Sends an appeal for one sport record, passing sportRecordId as the track_id query parameter
 * along with the session key. The reply is not parsed, so no data is set on the response and only
 * its status tells the outcome.
 */
package com.alrelin.api.http.request.sport;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

//申诉
public class SportAppealRequest extends AsyncHttpRequest
{

   /**
    * Set this before the request runs; it is sent as track_id.
    */
   public long sportRecordId;

    public SportAppealRequest()
    {

    }

    @Override
    public String getRequestURL() {
        return  new HttpUrl.Builder()
                .addPathSegment("/ba/sport/record/appeal")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .addQueryParameter("track_id", sportRecordId)
                .build();
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject rootObject) throws JSONException {

    }


}
