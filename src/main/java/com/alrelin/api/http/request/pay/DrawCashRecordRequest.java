/*
 * Pages through withdrawal records, 20 at a time by default, starting at 0. Each successful parse
 * deserialises the "record" array into the TableList and sets hasMore from "more". It also moves
 * start to the server's cursor, so the next call on the same instance fetches the next page. Only
 * the first page is cached, keyed by user id, and loadCache rebuilds a TableList from it.
 */
package com.alrelin.api.http.request.pay;

import com.google.gson.reflect.TypeToken;
import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.pay.DrawCashRecordInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.utils.HttpUrl;
import com.alrelin.utils.StringUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现记录
 */
public class DrawCashRecordRequest extends AsyncHttpRequest {

	public int start;
	public int count;

	public DrawCashRecordRequest() {
		start = 0;
		count = 20;
	}

	@Override
	public String getRequestURL() {
		return new HttpUrl.Builder()
				.addQueryParameter("_key", WJSession.sharedWJSession().getKey())
				.addPathSegment("/ba/money/withdraw/list")
				.addQueryParameter("start", start)
				.addQueryParameter("count", count).build();
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject result)
			throws JSONException {
		if (1 == response.getStatus()) {

			TableList tableList = new TableList();
			tableList.setArrayList(JSON.toArrayList(result.optString("record"),
					new TypeToken<ArrayList<DrawCashRecordInfo>>() {
					}.getType()));

			tableList.setHasMore(result.optInt("more") == 1);

			response.setData(tableList);

			// This check reads start before the line below overwrites it, so only a request made
			// with start 0 writes the cache. Later pages leave the first page's entry as it was.
			if (StringUtils.notEmpty(result.optString("record")) && start == 0) {
				ResponseCache.shareInstance().saveToCache(
						"CashRecord" + WJSession.sharedWJSession().getUserid(),
						result.optString("record").getBytes());
			}
			start = result.optInt("start");
		}
	}

	public TableList loadCache() {
		// Always returns a TableList, empty if nothing is cached or parsing throws; hasMore is
		// never set from the cache.
		TableList response = new TableList();
		try {
			byte[] jsonbyte = ResponseCache.shareInstance().loadFromCache(
					"CashRecord" + WJSession.sharedWJSession().getUserid());
			if (jsonbyte != null) {
				response.setArrayList(JSON.toArrayList(new String(jsonbyte),
						new TypeToken<ArrayList<DrawCashRecordInfo>>() {
						}.getType()));

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;

	}

}
