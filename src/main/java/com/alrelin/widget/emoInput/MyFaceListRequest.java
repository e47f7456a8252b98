/*
 * Fetches the current session user's face pack list from the server and turns it into FaceInfo
 * objects. getRequestURL puts the session key into the query, and parseResponse reads the "faces"
 * array and stores the resulting list as the response data, which the activity casts back to List
 * of FaceInfo.
 */
package com.alrelin.widget.emoInput;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFaceListRequest extends AsyncHttpRequest {

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(),"%s/ba/face/my/list?_key=%s&platform=%s&api_version=%s&&app_version=2.1.0", AsyncHttpRequest.HOST,
                WJSession.sharedWJSession().getKey(), "2", "api_3");
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jResult) throws JSONException {
        List<FaceInfo> infos = new ArrayList<FaceInfo>();
        JSONArray jArray = jResult.getJSONArray("faces");
        for (int i = 0; i < jArray.length(); i++) {
            // Each array entry is cast to JSONObject, so a non-object entry throws
            // ClassCastException. Entries keep the server's order.
            JSONObject ji = (JSONObject) jArray.opt(i);
            infos.add(new FaceInfo(ji));
        }
        response.setData(infos);

    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
