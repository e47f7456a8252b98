/*
 * Loads pages of activities a user manages from manage_by_user, filtered by exceptProxyAct and
 * type and paged by a string cursor start. The URL is assembled with HttpUrl.Builder.
 * parseResponse builds a TableList of MyManagerActInfo, sets hasMore from "more", and advances
 * start to the server's cursor. The first page is written to ResponseCache under a key combining
 * user id, exceptProxyAct and type. The static loadCache overloads rebuild the same list from that
 * key, using the session's user id.
 */
package com.alrelin.api.http.request.act;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.activity.MyManagerActInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;
import com.alrelin.utils.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class UserManageActRequest extends AsyncHttpRequest {
    private long user_id;
    private String start;
    /**
     * Defaults to 30 items per page; each increaseCount call grows it by 20.
     */
    private int count = 30;
    private int exceptProxyAct;//是否去除代招的活动
    /**
     * 0 is the default filter, and it is also the value that leaves the type suffix out of the
     * cache key.
     */
    private int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getRequestURL() {
        return new HttpUrl.Builder()
                .addPathSegment("/ba/activity/admin/manage_by_user")
                .addQueryParameter("_key",WJSession.sharedWJSession().getKey())
                .addQueryParameter("user_id",user_id)
                .addQueryParameter("exceptProxyAct",exceptProxyAct)
                .addQueryParameter("start",start)
                .addQueryParameter("count",count)
                .addQueryParameter("type",type)
                .build();
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject object) throws JSONException {
        // Saved before the cursor is advanced, so the first-page test below still sees the value
        // that was sent.
        String oldstart = start;

        if (response.getStatus() == 1) {
            TableList tableList = new TableList();
            tableList.setHasMore(object.optInt("more",0) == 1);
            // Replaces the cursor so the next execute fetches the following page.
            start = object.optString("start");

            ArrayList<Object> array = new ArrayList<Object>();
            JSONArray jsonArray = object.optJSONArray("activities");

            // A null "activities" array yields an empty page.
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject opt = jsonArray.optJSONObject(i);
                array.add(new MyManagerActInfo(opt));
            }
            tableList.setArrayList(array);
            response.setData(tableList);
        }

        // Only the first page (start "0") is cached. The key includes exceptProxyAct so the two
        // filter modes keep separate entries; a non-default type adds its own suffix to the key.
        if(response.getStatus() == 1 && "0".equals(oldstart) && StringUtils.notEmpty(response.getResponseStr())){
            ResponseCache.shareInstance().saveToCache("userManageAct"+user_id + "exceptProxyAct" + exceptProxyAct + (type != 0 ? "type" + type : ""), response.getResponseStr().getBytes());
        }
    }

    /**
     * Static, and keyed by the logged-in session user's id. exceptProxyAct and type must match the
     * values used when the page was cached. A missing entry or a parse error yields an empty list.
     */
    public static TableList loadCache(int exceptProxyAct) {
        return loadCache(exceptProxyAct, 0);
    }

    /**
     * Builds the same key as parseResponse and must stay in step with it. For session user 42,
     * exceptProxyAct 1 and type 3 it reads "userManageAct42exceptProxyAct1type3"; with type 0 it
     * reads "userManageAct42exceptProxyAct1".
     */
    public static TableList loadCache(int exceptProxyAct, int type) {
        TableList tableList = new TableList();
        try {
            byte[] resp_data = ResponseCache.shareInstance().loadFromCache("userManageAct" + WJSession.sharedWJSession().getUserid() + "exceptProxyAct" + exceptProxyAct + (type != 0 ? "type" + type : ""));
            if (resp_data != null) {
                String jsonStr = new String(resp_data);
                JSONObject json = (JSONObject) new JSONTokener(jsonStr).nextValue();
                // getJSONArray throws if the cached JSON lacks "activities"; the catch then
                // returns the empty list.
                JSONArray jsonArray = json.getJSONArray("activities");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = (JSONObject) jsonArray.opt(i);
                    MyManagerActInfo managerInfo = new MyManagerActInfo(object);
                    tableList.getArrayList().add(managerInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tableList;
    }


    public void setStart(String start) {
        this.start = start;
    }

    public void setUserId(long id) {
        this.user_id = id;
    }
    public void setExceptProxyAct(int exceptProxyAct){
        this.exceptProxyAct = exceptProxyAct;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Widens the page for the next request. For example, 30 becomes 50 after one call, and
     * getRequestURL sends the new count.
     */
    public void increaseCount() {
        count += 20;
    }
}
