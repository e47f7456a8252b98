/*
 * Fetches recommended clubs of one of three types. The URL carries only the session key, and
 * location, start, count and type are sent in the POST body. parseResponse advances start to the
 * value the server returns. The raw reply is cached under a per-type key only when the request
 * began at start 0. As a result, loadCache restores the first page of the most recent refresh for
 * the current type.
 */
package com.alrelin.api.http.request.club;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.StringUtils;

import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 取推荐俱乐部列表
 */
public class ClubRecommandListRequest extends AsyncHttpRequest {
    /**
     * These are the values of type sent to the server: 1 same city, 2 active, 3 star.
     */
    public final static int TYPE_CLUB_CITY_WIDE = 1;        //同城
    public final static int TYPE_CLUB_ACTIVE = 2;            //活跃
    public final static int TYPE_CLUB_STAR = 3;                //明星

    /**
     * param 取数据起始位置
     */
    public int start;
    /**
     * param 每次获取的记录条数
     */
    public int count;
    /**
     * 类型 1同城 2活跃 3明星
     */
    public int type;
    /**
     * 当前位置字符串
     */
    public String location;

    public ClubRecommandListRequest() {
        super();
        this.start = 0;
        this.count = 10;
        this.type = TYPE_CLUB_CITY_WIDE;
        this.location = "";
    }

    @Override
    public String getRequestURL() {
        String szUrl;
        // Both branches build the same URL, so type reaches the server only through
        // setRequestPostValue.
        if (type == TYPE_CLUB_CITY_WIDE)
            szUrl = String.format(Locale.getDefault(), "%s/ba/club/recommend/list?_key=%s", HOST, WJSession.sharedWJSession().getKey());
        else
            szUrl = String.format(Locale.getDefault(), "%s/ba/club/recommend/list?_key=%s", HOST, WJSession.sharedWJSession().getKey());
        return szUrl;
    }

    @Override
    public String getApiVersion() {
        return "14";
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        int originStart = this.start;
        // Status is read straight from the JSON with getInt. A missing "status", "start", "more"
        // or "clubs" key throws a JSONException out of parseResponse.
        if (json.getInt("status") == 1) {
            TableList tableList = new TableList();
            this.start = json.getInt("start");
            tableList.setHasMore(json.getInt("more") == 0 ? false : true);
            JSONArray jsonarray = json.getJSONArray("clubs");
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject obj = (JSONObject) jsonarray.opt(i);
                ClubInfo inf = new ClubInfo(obj);
                tableList.getArrayList().add(inf);
            }
            response.setData(tableList);
        }

        //刷新时保存缓存
        if (response.getStatus() == 1 && originStart == 0 && StringUtils.notEmpty(response.getResponseStr())) {
            // The key is the prefix plus the type, for example "ClubRecommandList2" for active
            // clubs. It has no user id, so the entry is shared across accounts on the device.
            ResponseCache.shareInstance().saveToCache("ClubRecommandList" + type, response.getResponseStr().getBytes());
        }
    }

    /**
     * Reads the cached first page for the current type. It returns an empty TableList when nothing
     * is cached or parsing fails, and hasMore is not restored.
     */
    public TableList loadCache() {
        TableList tableList = new TableList();

        try {
            byte[] data = ResponseCache.shareInstance().loadFromCache("ClubRecommandList" + type);
            if (data != null) {
                String response = new String(data);
                JSONTokener jsonParser = new JSONTokener(response);
                JSONObject base = (JSONObject) jsonParser.nextValue();
                JSONArray jsonarray = base.getJSONArray("clubs");
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject obj = (JSONObject) jsonarray.opt(i);
                    ClubInfo inf = new ClubInfo(obj);
                    tableList.getArrayList().add(inf);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tableList;
    }


    @Override
    public void setRequestPostValue(Map<String, String> params) {
        params.put("location", location);
        // Numbers become strings by concatenation, for example start 10 becomes "10". location
        // defaults to "" rather than null.
        params.put("start", start + "");
        params.put("count", count + "");
        params.put("type", type + "");
    }

}
