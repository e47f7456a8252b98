/*
 * Pages through a user's activities, or through saved activity models when the request type is
 * REQUEST_TYPE_DRAFT. Each parsed page advances start to the server's value, so calling again
 * fetches the next page. The raw first page is cached, but only for the logged-in user's own list.
 * loadCache reads that cached page back under the same key.
 */
package com.alrelin.api.http.request.userinfo;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.user.UserActivityInfo;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class UserActivityRequest extends AsyncHttpRequest {

    public static final int DRAFT_HISTORY_ACT_REQ_TYPE = 0;
    public static final int DRAFT_REQ_TYPE = 1;
    /**
     * Compared with getRequestType(), inherited from AsyncHttpRequest, to switch to the model list
     * endpoint; the two constants above it are not consulted in this class.
     */
    public static final int REQUEST_TYPE_DRAFT = 3;

    private long user_id;       // 用户id
    private int start;          // 第幾個活動開始
    private int count = 20;     // 當start=0時返回前20個活動
    private String flag = "";
    private int data_type;

    public UserActivityRequest(int data_type) {
        this.data_type = data_type;
    }

    @Override
    public String getRequestURL() {
        // Both endpoints get the same query; only the path differs. flag is sent as-is, so it is
        // expected to be one of the FLAG_ constants at the end of the class or empty.
        if (getRequestType() == REQUEST_TYPE_DRAFT) {
            return String.format(Locale.US, "%s/ba/activity/model/list?user_id=%d&data_type=%d&flag=%s&start=%d&count=%d", HOST, getUser_id(), data_type, flag, getStart(), getCount());
        }
        return String.format(Locale.US, "%s/ba/activity/list/user_all?user_id=%d&data_type=%d&flag=%s&start=%d&count=%d", HOST, getUser_id(), data_type, flag, getStart(), getCount());

    }

    @Override
    public String getApiVersion() {
        return "20";
    }

    @Override
    public void setRequestPostValue(Map<String, String> args) {
        // user_id is sent in both the query string and the post body.
        args.put("user_id", getUser_id() + "");
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject root) throws JSONException {

        if (response.getStatus() != 1) {
            return;
        }

        TableList tableList = new TableList();

        // firstPage is taken before setStart replaces start with the server's value. Reading it
        // afterwards would test the next page's offset.
        boolean firstPage = getStart() == 0;
        // optInt falls back to 0 when "start" is absent, which would restart paging from the top.
        setStart(root.optInt("start"));

        // getInt throws JSONException when "more" is missing, so the response gets no data.
        tableList.setHasMore(root.getInt("more") == 0 ? false : true);

        List<UserActivityInfo> result = new ArrayList<>();
        JSONArray list = root.optJSONArray("activities");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject jsonTrend = list.getJSONObject(i);
            UserActivityInfo trendInfo = new UserActivityInfo(jsonTrend);

            result.add(trendInfo);
        }
        tableList.getArrayList().addAll(result);

        // Ids are compared as strings, so the check works whatever numeric type getUserid()
        // returns. Other users' lists and later pages are never cached.
        if (firstPage && String.valueOf(getUser_id()).equals(String.valueOf(WJSession.sharedWJSession().getUserid()))) {
            ResponseCache.shareInstance().saveToCache(cacheKey(), response.getResponseStr().getBytes());
        }

        response.setData(tableList);
    }

    /**
     * Example: session user 42 with data_type 1 (DRAFT_REQ_TYPE) gives "myActDraft42"; data_type 0
     * gives "myActDraft42_0".
     */
    private String cacheKey() {
        // Drafts keep the key they were always stored under; the history list gets its own.
        return "myActDraft" + WJSession.sharedWJSession().getUserid() + (data_type == DRAFT_REQ_TYPE ? "" : "_" + data_type);
    }

    public TableList loadCache() {
        TableList tableList = new TableList();

        try {
            // The key uses the session user, not user_id, which matches the save condition in
            // parseResponse.
            byte[] data = ResponseCache.shareInstance().loadFromCache(cacheKey());
            if (data != null) {
                String json = new String(data);
                // The cached bytes are the full raw response, so only its "activities" array is
                // rebuilt. Any exception is printed, and the list keeps whatever entries were
                // added before the failure.
                JSONObject root = (JSONObject) new JSONTokener(json).nextValue();
                JSONArray list = root.optJSONArray("activities");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject jsonTrend = (JSONObject) list.opt(i);
                    UserActivityInfo activityInfo = new UserActivityInfo(jsonTrend);
                    tableList.getArrayList().add(activityInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tableList;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public static final String FLAG_ALL = "all";
    public static final String FLAG_MANAGE = "manage";
    public static final String FLAG_CREATE = "create";
}
