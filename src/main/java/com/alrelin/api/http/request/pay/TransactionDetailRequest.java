/*
 * Fetches one trade record by trade_id and trade_type. On status 1 it wraps the record in a
 * one-item TableList, so the result has the same shape as the paged list requests.
 */
package com.alrelin.api.http.request.pay;

import com.alrelin.api.data.pay.TradeRecordInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易详情
 */
public class TransactionDetailRequest extends AsyncHttpRequest {
	public String tradeId;
	public int tradeType;

	@Override
	public String getRequestURL() {
		HttpUrl.Builder builder = new HttpUrl.Builder()
				.addPathSegment("/ba/money/trade/record/detail")
				.addQueryParameter("_key", WJSession.sharedWJSession().getKey())
				.addQueryParameter("trade_id", tradeId)
				.addQueryParameter("trade_type", tradeType);
		return builder.build();
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject dataJSON) throws JSONException {
		if (response.getStatus() == 1) {
			TableList data = new TableList();
			// A detail reply holds a single record, so no further page is ever offered.
			data.setHasMore(false);
			// The whole dataJSON is handed to TradeRecordInfo rather than a nested field.
			TradeRecordInfo info = new TradeRecordInfo(dataJSON);
			List<TradeRecordInfo> tmpData = new ArrayList<TradeRecordInfo>();
			tmpData.add(info);
			data.getArrayList().addAll(tmpData);
			response.setData(data);
		}
	}
}
