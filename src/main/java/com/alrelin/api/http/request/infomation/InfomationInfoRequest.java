/*
 * Loads a paged list of articles for one type. A null start marks the first page. parseJSON fills
 * a TableList from "articals", refills the shared topList from "top", sets hasMore, and copies the
 * response's "start" back into the field so the next getRequestURL call continues from there. The
 * raw text of each successful first page is cached under "Infomation_" plus the type, and
 * loadCache feeds that text through the same parseJSON, so loading the cache also updates start
 * and topList.
 */
package com.alrelin.api.http.request.infomation;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.infomation.InfomationInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.ui.infomation.InfoPageHeaderView;
import com.alrelin.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 资讯相关接口
 *
 */
public class InfomationInfoRequest extends AsyncHttpRequest {

    public int type;//资讯列表的类型
    /**
     * null means the first page; String.format writes it into the query as the text "null".
     */
    public String start = null;
    public int count = 20;

    /**
     * Shared across calls and only replaced when a response contains a "top" array; otherwise it
     * keeps its earlier contents.
     */
    public List<InfoPageHeaderView.ImageInfo> topList = new ArrayList<InfoPageHeaderView.ImageInfo>();

    @Override
    public String getRequestURL() {
        return String.format(Locale.US,  "%s/ba/info/list?_key=%s&type=%d&start=%s&count=%d", HOST, WJSession.sharedWJSession().getKey(),type,start,count);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        if(response.getStatus() == 1)
        {
            //请求成功 并且 start字段为空的时候 缓存数据
            if (response.getStatus() == 1 && StringUtils.notEmpty(response.getResponseStr()) && start == null) {
                // getBytes and the later new String(bytes) both use the platform default charset,
                // so the cached text round-trips on the same device.
                ResponseCache.shareInstance().saveToCache("Infomation_" + type, response.getResponseStr().getBytes());
            }

            TableList tableList = new TableList();
            parseJSON(tableList, json);
            response.setData(tableList);

        }

    }

    /**
     * 加载本地缓存
     * @param type 资讯列表的类型
     * @return 缓存中的资讯集合
     */
    public  TableList loadCache(int type)
    {
        TableList tableList = new TableList();

        try {
            // Any failure, including a cached value that is not a JSON object and so fails the
            // cast, is caught and leaves the list empty or partly filled.
            byte[] bytes = ResponseCache.shareInstance().loadFromCache("Infomation_" + type);
            if (bytes != null) {
                String response = new String(bytes);
                JSONTokener jsonParser = new JSONTokener(response);
                JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
                if(jsonObject != null)
                {
                    parseJSON(tableList, jsonObject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tableList;
    }

    /**
     * 解析数据
     * @param tableList 资讯集合
     * @param json 服务器返回的json对象
     */
    public void parseJSON(TableList tableList, JSONObject json)
    {
        if (json != null) {
            JSONArray articals = json.optJSONArray("articals");
            if(articals != null)
            {
                for (int i = 0; i < articals.length(); i++) {
                    JSONObject jsonObject = articals.optJSONObject(i);
                    InfomationInfo info = new InfomationInfo(jsonObject);
                    tableList.getArrayList().add(info);
                }

                //如果top字段不为空
                {
                    JSONArray jsonArray = json.optJSONArray("top");
                    if(jsonArray != null)
                    {
                        topList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            InfomationInfo info = new InfomationInfo(jsonObject);
                            // Each top article becomes a header image built from its cover, title,
                            // id and url, with "" as the third argument.
                            InfoPageHeaderView.ImageInfo imageInfo = new InfoPageHeaderView.ImageInfo(info.cover,info.title,"",info.articalId,info.articalUrl);
                            topList.add(imageInfo);
                        }
                    }

                }

                // optInt gives 0 when "more" is absent, so only an exact 1 sets hasMore; a value
                // of 2 counts as false.
                int has = json.optInt("more");
                boolean hasMore = false;
                if (has == 1) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
                tableList.setHasMore(hasMore);

                // A missing "start" resets the field to null, so the next request is treated as a
                // first page again and its response is cached.
                start = json.optString("start", null);
            }
        }
    }
}
