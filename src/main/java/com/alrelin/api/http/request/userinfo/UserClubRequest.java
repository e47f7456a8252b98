/*
 * Pages through the clubs linked to a user. The from value picks a moment-entry endpoint or an
 * article-entry endpoint. Each successful parse advances start, returns a TableList of
 * UserClubInfo items, and stores the raw response under "UserClub_" plus the user id. loadCache
 * rebuilds a list from that stored response for any user id.
 */
package com.alrelin.api.http.request.userinfo;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.user.UserClubInfo;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class UserClubRequest extends AsyncHttpRequest {

    public static final int FROM_MOMENT = 1;
    public static final int FROM_ARTICLE = 2;

    private long user_id;       // 用户id
    private int start;
    /**
     * Has no default, so it stays 0 and is sent as count=0 unless setCount is called.
     */
    private int count;
    /**
     * Only the value 2 (FROM_ARTICLE) switches to the article path; any other value uses the club
     * home list.
     */
    private int from = FROM_MOMENT;         //1 朋友圈的入口，2 文章的入口

    private UserClubInfo info;

    @Override
    public String getRequestURL() {

        String url;
        if (from == 2) {
            url = String.format(Locale.US, "%s/ba/artical/club/list?_key=%s&user_id=%d&start=%d&count=%d&flag=1", HOST, WJSession.sharedWJSession().getKey(), user_id, start, count);
        } else {
            url = String.format(Locale.US, "%s/ba/club/home/list?_key=%s&user_id=%d&start=%d&count=%d&flag=1", HOST, WJSession.sharedWJSession().getKey(), user_id, start, count);
        }

        return url;
    }

    @Override
    public String getApiVersion() {
        return "20";
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject root) throws JSONException {

        if (response.getStatus() != 1) {
            return;
        }

        TableList tableList = new TableList();

        // Replacing start with the server's value makes the next request fetch the following page.
        setStart(root.optInt("start"));

        // getInt throws if "more" is missing, so parsing stops with no data set.
        tableList.setHasMore(root.getInt("more") == 0 ? false : true);

        List<UserClubInfo> result = new ArrayList<UserClubInfo>();
        JSONArray jsonClubs = root.optJSONArray("clubs");

        // The info field is overwritten on every entry and ends up holding the last club of the
        // page.
        for (int i = 0; i < jsonClubs.length(); i++) {
            info = new UserClubInfo(jsonClubs.optJSONObject(i));
            result.add(info);
        }
        tableList.getArrayList().addAll(result);

        response.setData(tableList);

        // Every page is saved under the same key, so the cache holds the most recently parsed
        // page, not necessarily the first.
        if (response.getStatus() == 1 && StringUtils.notEmpty(response.getResponseStr())) {
            ResponseCache.shareInstance().saveToCache("UserClub_" + user_id, response.getResponseStr().getBytes());
        }
    }

    /**
     * The userId argument picks the cache entry, independent of this request's user_id field.
     */
    public TableList loadCache(long userId) {
        TableList tableList = new TableList();

        try {
            // Any exception during the read or parse is printed, and the list returns with
            // whatever clubs were added before it.
            byte[] data = ResponseCache.shareInstance().loadFromCache("UserClub_" + userId);
            if (data != null) {
                String json = new String(data);
                JSONObject root = (JSONObject) new JSONTokener(json).nextValue();

                List<UserClubInfo> result = new ArrayList<>();
                JSONArray jsonClubs = root.optJSONArray("clubs");

                for (int i = 0; i < jsonClubs.length(); i++) {
                    info = new UserClubInfo(jsonClubs.optJSONObject(i));
                    result.add(info);
                }
                tableList.getArrayList().addAll(result);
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

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
