/*
 * Loads the user's unpaid orders and builds a TableList with two lists. Pending orders whose time
 * limit is still more than 10 seconds go into the first list, and timed-out orders from "timeouts"
 * go into the second. Both arrays arrive as JSON strings and are deserialised through Gson type
 * tokens. A null result from either conversion becomes an empty list, so the caller always gets
 * both lists.
 */
package com.alrelin.api.http.request.pay;

import com.google.gson.reflect.TypeToken;
import com.alrelin.api.data.pay.DaifuInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.utils.HttpUrl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待支付订单列表
 * 
 */
public class DaifuListRequest extends AsyncHttpRequest {

	public int flag = 0;

	@Override
	public String getRequestURL() {
		return new HttpUrl.Builder()
				.addPathSegment("/ba/money/order/unpay/list")
				.addQueryParameter("_key",
						WJSession.sharedWJSession().getKey())
				.addQueryParameter("flag", flag).build();
	}

	public DaifuListRequest() {
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject result)
			throws JSONException {
		if (1 != response.getStatus()) {
			return;
		}
		TableList tableList = new TableList();

		ArrayList<DaifuInfo> unPayList = JSON.toArrayList(
				result.optString("unpays"),
				new TypeToken<List<DaifuInfo>>() {
				}.getType());

		if (unPayList == null) {
			unPayList = new ArrayList<DaifuInfo>();
		}
		if (unPayList.size() > 0) {
			for (DaifuInfo item : unPayList) {
				if (item.payTimeOut > 10 ) {
					// payTimeOut arrives as remaining seconds and becomes an absolute deadline in
					// epoch milliseconds; for example, 300 seconds at now = 1,000,000 ms becomes
					// 1,300,000. Orders with 10 seconds or less never reach the list.
					item.payTimeOut = System.currentTimeMillis() + item.payTimeOut * 1000;// 将payTimeOut秒的生存时间加到当前时间点上
					tableList.getArrayList().add(item);
				}
			}
		}

		ArrayList<DaifuInfo> unPayInvalidList = JSON.toArrayList(
				result.optString("timeouts"),
				new TypeToken<List<DaifuInfo>>() {
				}.getType());

		if (unPayInvalidList == null) {
			unPayInvalidList = new ArrayList<DaifuInfo>();
		}
		tableList.getArrayList2().addAll(unPayInvalidList);

		response.setData(tableList);
	}

}
