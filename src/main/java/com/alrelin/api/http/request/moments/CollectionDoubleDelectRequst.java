/*
 * Deletes favourites by placing the ids held in articalId straight into the query string beside
 * the session key; no post body is sent.
 */
package com.alrelin.api.http.request.moments;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function : 重复删除收藏夹
 */
public class CollectionDoubleDelectRequst extends AsyncHttpRequest{

    public String articalId;

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/ba/favourite/delete?_key=%s&favourite_ids=%s", HOST,
                WJSession.sharedWJSession().getKey(), articalId);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        // Parsing fails with JSONException when the reply lacks status; otherwise no data is set
        // on the response.
        json.getInt("status");
    }

    public void setArticalId(String articalId) {
        this.articalId = articalId;
    }
}
