/*
 * Fetches one page of recommended clubs, ten at a time, starting at offset start. parseResponse
 * runs only when the response status is 1. It copies the server's "start" back into this request's
 * field, so a later getRequestURL on the same object uses the server's offset. It also builds a
 * TableList of ClubInfo objects and sets hasMore from "more".
 */
package com.alrelin.api.http.request.act;

import android.util.Log;

import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 俱乐部首页列表
 * 俱乐部列表接口
 */
public class CollectInfoRequest extends AsyncHttpRequest {

    int start = 0;
    int count = 10;

    @Override
    public String getRequestURL() {
        String szUrl = String.format(Locale.US, "%s/ba/club/recommend/list?_key=%s&start=%s&count=%d",
                HOST, WJSession.sharedWJSession().getKey(),
                start, count);
        Log.d("信息收集", szUrl);
        return szUrl;
    }

    @Override
    public String getApiVersion() {
        return "14";
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        if (response.getStatus() == 1) {
            JSONArray jsonArray = json.getJSONArray("clubs");

            TableList tableList = new TableList();
            start = json.getInt("start");
            // Any nonzero "more" means further pages exist; only 0 means the list is finished.
            tableList.setHasMore(json.getInt("more") == 0 ? false : true);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each array element is cast to JSONObject; a non-object element would fail the
                // cast.
                JSONObject jsonObject = (JSONObject) jsonArray.opt(i);

                ClubInfo info = new ClubInfo(jsonObject);
                tableList.getArrayList().add(info);
            }
            response.setData(tableList);
        }
    }
}
