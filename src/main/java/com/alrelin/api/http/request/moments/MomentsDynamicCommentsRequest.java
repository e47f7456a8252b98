/*
 * Fetches the comments on one dynamic page by page, eight per page by default. Each successful
 * reply supplies a start cursor and a more flag. start is written back onto the request so the
 * same instance asks for the next page, and the parsed CommentInfo list is wrapped in a TableList
 * as the response data.
 */
package com.alrelin.api.http.request.moments;

import com.google.gson.reflect.TypeToken;
import com.alrelin.api.data.moments.CommentInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function ：圈子动态评论列表
 */
public class MomentsDynamicCommentsRequest extends AsyncHttpRequest {
    public long dynamicId;
    public String start; // 起始页
    public int count = 8;// 每页默认大小

    @Override
    public String getRequestURL() {
        // start is a String, so on the first call it is formatted as null unless a value was set.
        return String.format(Locale.US, "%s/ba/quan/dynamic/comment/list?_key=%s&dynamic_id=%d&start=%s&count=%d", HOST,
                WJSession.sharedWJSession().getKey(), dynamicId, start, count);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        int status = response.getStatus();

        if (status == 1) {
            TableList tList = new TableList();
            // Only the value 1 counts as more; any other number, or a missing field, ends paging.
            boolean hasmore = json.optInt("more") == 1;
            tList.setHasMore(hasmore);

            // A missing cursor falls back to 0 rather than an empty string.
            start = json.optString("start", "0");

            String strMoments = json.optString("dynamicComments");
            ArrayList<CommentInfo> oList = JSON.toArrayList(strMoments, new TypeToken<ArrayList<CommentInfo>>() {}.getType());
            // A null result and an empty one both leave the TableList empty.
            if (oList != null && oList.size() > 0) {
                tList.getArrayList().addAll(oList);
            }
            response.setData(tList);
        }
    }
}
