/*
 * Fetches one page of the user's e-ticket list from /ba/activity/qr/list, sending the session key,
 * userId, start and count as query parameters. parseResponse turns the eTickets JSON array into
 * ActTicketInfo objects inside a TableList, records whether more pages exist, and moves start to
 * the server's returned offset so the next call fetches the following page. The raw array from a
 * first-page reply is stored in ResponseCache under a per-user key, and loadCache parses it back
 * into a TableList without any network call.
 */
package com.alrelin.api.http.request.sign;

import com.google.gson.reflect.TypeToken;
import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.sign.ActTicketInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.utils.HttpUrl;
import com.alrelin.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页电子票列表接口
 */
public class ActTicketCheckRequest extends AsyncHttpRequest {

    /**
     * Offset of the first row; parseResponse replaces it with the server's start value, and only a
     * request sent with 0 refreshes the cache.
     */
    public int start = 0;// 起始条
    public int count = 20;// 查询条数
    public long userId; //用户ID

    @Override
    public String getRequestURL() {
        return new HttpUrl.Builder().addPathSegment("/ba/activity/qr/list")
                .addQueryParameter("_key", WJSession.sharedWJSession().getKey())
                .addQueryParameter("user_id", userId)
                .addQueryParameter("start", start)
                .addQueryParameter("count", count)
                .build();
    }

    @Override
    public void parseResponse(BaseResponse response, final JSONObject data) throws JSONException {
        if (response.getStatus() == 1) {

            // The eTickets value is read as a JSON string and deserialized into ActTicketInfo
            // items.
            ArrayList ticketList = JSON.toArrayList(data.optString("eTickets"), new TypeToken<List<ActTicketInfo>>() {
            }.getType());

            TableList tableList = new TableList();

            // Keeps the offset this request was sent with, because the next line overwrites start
            // and the cache check below needs the original value.
            int requestStart = start;
            start = data.optInt("start");

            // Uses getInt, so a reply without a "more" field throws JSONException instead of
            // defaulting to no more pages.
            tableList.setHasMore(data.getInt("more") != 0);

            tableList.getArrayList().addAll(ticketList);

            response.setData(tableList);
            // Only a non-empty eTickets string from the first page is cached, keyed per userId. loadCache parses that
            // same raw array back.
            if (requestStart == 0 && StringUtils.notEmpty(data.optString("eTickets"))) {
                ResponseCache.shareInstance().saveToCache("IndexTicket"+ userId, data.optString("eTickets").getBytes());
            }
        }
    }

    /**
     * Reads the key "IndexTicket" plus userId, so userId must hold the same value it had when the
     * first page was saved.
     */
    public TableList loadCache() {

        TableList tableList = new TableList();

        try {
            byte[] cache = ResponseCache.shareInstance().loadFromCache("IndexTicket"+userId);

            ArrayList ticketList = null;
            if (cache != null) {
                ticketList = JSON.toArrayList(new String(cache), new TypeToken<List<ActTicketInfo>>() {
                }.getType());
            }
            tableList.getArrayList().addAll(ticketList);
        } catch (Exception e) {
            // Any failure while loading or parsing is printed, and the TableList built so far,
            // with no rows added, is returned.
            e.printStackTrace();
        }

        return tableList;
    }
}
