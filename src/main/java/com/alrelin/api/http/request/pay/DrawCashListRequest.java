/*
 * Fetches the user's withdrawal accounts. When the status is 1, the raw response text is
 * deserialised into a DrawCashInfo for the response data and is also written to the response cache
 * when non-empty. loadCache reads that same entry back into a DrawCashInfo.
 */
package com.alrelin.api.http.request.pay;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.pay.DrawCashInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.utils.HttpUrl;
import com.alrelin.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询提现账号
 */
public class DrawCashListRequest extends AsyncHttpRequest {

	@Override
	public String getRequestURL() {
		return new HttpUrl.Builder()
				.addQueryParameter("_key",
						WJSession.sharedWJSession().getKey())
				.addPathSegment("/ba/money/gatheraccount/list").build();
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject result)
			throws JSONException {
		if (1 == response.getStatus()) {
			DrawCashInfo cdi = JSON.toObject(response.getResponseStr(),
					DrawCashInfo.class);
			if (StringUtils.notEmpty(response.getResponseStr())) {
				ResponseCache.shareInstance()
						.saveToCache(
								"gatherAccount"
										+ WJSession.sharedWJSession().getKey(),
								response.getResponseStr().getBytes());
			}
			response.setData(cdi);
		}
	}

	public DrawCashInfo loadCache() {
		try {
			// Returns null when nothing is cached or when reading or parsing throws; the exception
			// is only printed.
			byte[] jsonbyte = ResponseCache.shareInstance().loadFromCache(
					"gatherAccount" + WJSession.sharedWJSession().getKey());
			if (jsonbyte != null) {
				return JSON.toObject(new String(jsonbyte), DrawCashInfo.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
