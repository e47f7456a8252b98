/*
 * Fetches notification counters for orders and coupons. When the status is 1, it copies each
 * counter into the LocalStore singleton and then returns the parsed PayOrderCountInfo as the
 * response data. The stored counts change only as a side effect of a successful parse; any other
 * status leaves the previous stored values in place.
 */
package com.alrelin.api.http.request.pay;

import com.alrelin.api.data.pay.PayOrderCountInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.utils.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderCountRequest extends AsyncHttpRequest {

	@Override
	public String getRequestURL() {
		return new HttpUrl.Builder()
		.addPathSegment("/ba/money/pac/notify/count")
		.addQueryParameter("_key", WJSession.sharedWJSession().getKey())
		.build();
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject result)
			throws JSONException {
		if(1 == response.getStatus()){
			PayOrderCountInfo info = new PayOrderCountInfo(result);
			//订单提醒消息
			LocalStore.shareInstance().
			setPayOrderTotalCount(info.totalCount);
			
			//未读回执订单
			LocalStore.shareInstance().
			setUnReadPayOrderCount(info.unreadReceiptCount);
			
			//未支付订单
			LocalStore.shareInstance().
			setUnPayOrderCount(info.unpayCount);
			
			//优惠券
			LocalStore.shareInstance().
			setCouponCount(info.couponCount);
			
			//未读商城优惠券
			LocalStore.shareInstance().
			setUnreadMallCouponCount(info.unreadMallCouponCount);
			
			//未读线下活动优惠券
			LocalStore.shareInstance().
			setUnreadActCouponCount(info.unreadActCouponCount);
			response.setData(info);
		}
	}

}
