/*
 * Fetches one user's best-record detail, wraps a successful reply in a BestRecordInfo and stores
 * the raw reply text in ResponseCache. loadByCache later rebuilds the same object from that text
 * without the network. The cache key joins the requested user id with the signed-in session user
 * id, so each viewer keeps a separate copy for each user viewed.
 */
package com.alrelin.api.http.request.sport;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.sport.BestRecordInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.StringUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BestRecordInfoRequest extends AsyncHttpRequest
{


    /**
     * Id of the user whose records are requested; it goes into both the query string and the cache
     * key.
     */
    private long user_id;

    public BestRecordInfoRequest(long user_id)
    {
        this.user_id = user_id;
    }

    @Override
    public String getRequestURL()
    {
        return String.format(Locale.US, "%s/ba/sport/bestrange/detail?_key=%s&user_id=%d", HOST, WJSession.sharedWJSession().getKey(),user_id);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject rootObject) throws JSONException
    {
        // A reply without status 1 leaves the response without data and skips caching.
        if (response.getStatus() != 1) return;

        BestRecordInfo data = new BestRecordInfo(rootObject);

        response.setData(data);

        if (response.getStatus() == 1 && StringUtils.notEmpty(response.getResponseStr())) {
            // The key is "BestRecordInfo__" followed by both ids joined with no separator: user 12
            // viewed by session user 345 gives "BestRecordInfo__12345". loadByCache must build it
            // the same way.
            ResponseCache.shareInstance().saveToCache("BestRecordInfo__"+user_id+ WJSession.sharedWJSession().getUserid(), response.getResponseStr().getBytes());
        }
    }

    public static BestRecordInfo loadByCache(long user_id) {
        BestRecordInfo rest = null;
        try {
            // Returns null on a cache miss, when the cached text is not a JSON object (the cast
            // throws and is caught below), or on any other exception.
            byte[] bytes = ResponseCache.shareInstance().loadFromCache("BestRecordInfo__"+user_id + WJSession.sharedWJSession().getUserid());

            if (bytes != null) {
                String jsonStr = new String(bytes);
                JSONTokener jtokener = new JSONTokener(jsonStr);
                Object object = jtokener.nextValue();
                JSONObject rootObject = (JSONObject) object;

                if(rootObject!=null) rest = new BestRecordInfo(rootObject);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return rest;
    }
}
