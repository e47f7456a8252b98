/*
 * Pages through the user's trade records. getRequestURL sends the current start cursor and count.
 * parseResponse then builds a TableList of TransactionInfo, replaces start with the server's value
 * so the next call asks for the following page, and caches the raw reply under a per-user key.
 * loadCache rebuilds a list from that cached text without any network call.
 */
package com.alrelin.api.http.request.pay;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.pay.TransactionInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;
import com.alrelin.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class TransactionListRequest extends AsyncHttpRequest {
	/**
	 * A string cursor; "0" asks for the first page, and parseResponse overwrites it after each
	 * successful reply.
	 */
	public String start = "0";
	public int count = 20;

	@Override
	public String getRequestURL() {
		HttpUrl.Builder builder = new HttpUrl.Builder()
				.addPathSegment("/ba/money/trade/record/list")
				.addQueryParameter("_key", WJSession.sharedWJSession().getKey())
				.addQueryParameter("start", start)
				.addQueryParameter("count", count);
		return builder.build();
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject dataJSON) throws JSONException {
		if (response.getStatus() == 1) {
			TableList data = new TableList();
			this.start = dataJSON.optString("start");
			// Any nonzero more, for example 1 or 2, sets hasMore true; a missing more reads as 0
			// and gives false.
			data.setHasMore(dataJSON.optInt("more") == 0 ? false : true);
			JSONArray tradeArray = dataJSON.optJSONArray("tradeRecords");
			List<TransactionInfo> tmpData = new ArrayList<TransactionInfo>();
			for (int i = 0, len = tradeArray.length(); i < len; i++) {
				tmpData.add(new TransactionInfo(tradeArray.optJSONObject(i)));
			}
			if (tmpData.size() > 0) {
				data.getArrayList().addAll(tmpData);
			}
			response.setData(data);
		}
		
		// The full raw response string is cached, keyed by user id. Every page uses the same key,
		// so the cache holds only the most recently loaded page.
		if (response.getStatus() == 1 && StringUtils.notEmpty(response.getResponseStr())) {
			// 将返回结果缓存
			ResponseCache.shareInstance().saveToCache("TransactionList_"+WJSession.sharedWJSession().getUserid(), response.getResponseStr().getBytes());
		}
	}

	/**
	 * 加载缓存数据
	 */
	public TableList loadCache() {
		TableList data = new TableList();
		try {
			// The key must match the one built in parseResponse.
			byte[] bytes = ResponseCache.shareInstance().loadFromCache("TransactionList_"+WJSession.sharedWJSession().getUserid());
			if (bytes != null) {
				String responseStr = new String(bytes);
				JSONTokener jsonTokener = new JSONTokener(responseStr);
				JSONObject dataJSON = (JSONObject) jsonTokener.nextValue();
				// Only tradeRecords is read back; start and hasMore are not restored from the
				// cache.
				JSONArray tradeArray = dataJSON.optJSONArray("tradeRecords");
				List<TransactionInfo> tmpData = new ArrayList<TransactionInfo>();
				for (int i = 0, len = tradeArray.length(); i < len; i++) {
					tmpData.add(new TransactionInfo(tradeArray.optJSONObject(i)));
				}
				if (tmpData.size() > 0) {
					data.getArrayList().addAll(tmpData);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Never null: with no cache, the caller gets an empty list.
		return data;

	}
}
