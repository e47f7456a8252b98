/*
 * Fetches one page of a club's article list and caches the first page per user and club, so that
 * loadCache can show it before the network answers. getRequestURL puts club_id, the start cursor
 * and count into the query string. On status 1, parseResponse replaces start with the server's
 * next cursor, wraps the parsed items in a TableList with a has-more flag, and appends them to
 * clubTravelInfos. loadCache reads the same cache key and appends to that same list.
 */
package com.alrelin.api.http.request.album;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.club.ClubTravelInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubTravelRequest extends AsyncHttpRequest {
    public int club_id;

    /**
     * Paging cursor kept as the server returns it. "0" marks the first page, and that is the only
     * page whose articals string gets cached.
     */
    public String start = "0";
    public int count = 30;
    public ClubTravelRequest() {
    }

    /**
     * Collects every item added by loadCache and by each parsed page; nothing in this class clears
     * it.
     */
    private ArrayList<ClubTravelInfo> clubTravelInfos = new ArrayList<>();

    @Override
    public String getRequestURL() {
        return String.format(Locale.US, "%s/ba/club/detail/tab/artical/list?_key=%s&club_id=%d&start=%s&count=%d",
                HOST,
                WJSession.sharedWJSession().getKey(), club_id, start, count);


    }

    @Override
    public void setRequestPostValue(Map<String, String> map) {

    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        int status = json.getInt("status");
        if (status != 1) {
            return;
        }
         // This check must come before start is overwritten below, because it tests the cursor
         // this request was sent with. The key joins "articals", the user id and club_id with no
         // separator; for example, user 12 and club 3 give "articals123".
         if (start.equals("0") && StringUtils.notEmpty(response.getResponseStr())) {
            ResponseCache.shareInstance().saveToCache("articals" + WJSession.sharedWJSession().getUserid() + club_id, json.getString("articals").getBytes());
        }
        TableList tableList = new TableList();
        // Overwriting start makes the next getRequestURL ask for the following page; a response
        // without "start" resets it to "0".
        start = json.optString("start", "0");
        // Any non-zero value of more means another page exists.
        int more = json.getInt("more");
        tableList.setHasMore(more == 0 ? false : true);
        Type listType = new TypeToken<List<ClubTravelInfo>>() {
        }.getType();
        List<ClubTravelInfo> list = new Gson().fromJson(json.getString("articals"), listType);
        
        if (list.size() > 0) {
            tableList.getArrayList().addAll(list);
            clubTravelInfos.addAll(list);
        }
        response.setData(tableList);

    }

    public TableList loadCache(){
        TableList tableList = new TableList();
        try {
            // Any exception while reading or parsing is printed, and the TableList is returned as
            // built so far, possibly empty.
            byte[] bytes = ResponseCache.shareInstance().loadFromCache("articals" + WJSession.sharedWJSession().getUserid() + club_id);
            if (bytes != null) {
                String json = new String(bytes);
                Type listType = new TypeToken<List<ClubTravelInfo>>() {
                }.getType();
                List<ClubTravelInfo> list = new Gson().fromJson(json, listType);
                
                if (list.size() > 0) {
                    tableList.getArrayList().addAll(list);
                    clubTravelInfos.addAll(list);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return tableList;
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
