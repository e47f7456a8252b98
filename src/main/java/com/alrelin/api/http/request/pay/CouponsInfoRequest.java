/*
 * Fetches one page of coupons filtered by type and status and parses it into a TableList of
 * CouponsInfo. The query carries the session key, type, status, a start cursor and a fixed page
 * size of 20. After a successful parse, start is replaced by the server's cursor, so calling the
 * same instance again asks for the following page. Flags for expired and usable coupons and an
 * invite link are kept on the instance for the caller to read. The raw response is cached per
 * type, status and user, and loadCache reads that entry back.
 */
package com.alrelin.api.http.request.pay;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.pay.CouponsInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;
import com.alrelin.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CouponsInfoRequest extends AsyncHttpRequest{

	public int coupon_type;
	public int coupon_status;
	/**
	 * Empty for the first page; parseResponse overwrites it with the server's cursor.
	 */
	public String start = "";
	private int count = 20;
	public boolean haveExpired;
	public boolean haveUseable;
	public String inviteURL;
	@Override
	public String getRequestURL() {
		return new HttpUrl.Builder()
				.addPathSegment("/ba/money/coupon/list")
				.addQueryParameter("_key", WJSession.sharedWJSession().getKey())
				.addQueryParameter("coupon_type", coupon_type)
				.addQueryParameter("coupon_status", coupon_status)
				.addQueryParameter("start", start)
				.addQueryParameter("count", count)
				.build();
	}

	public CouponsInfoRequest(int coupon_type, int coupon_status){
		this.coupon_type = coupon_type;
		this.coupon_status = coupon_status;
	}
	
	@Override
	public void parseResponse(BaseResponse response,
			JSONObject result) throws JSONException {

		if(response.getStatus() != 1){
			return;
		}
		TableList tableList = new TableList();
		
		JSONArray couponArray = result.optJSONArray("coupons");
		if(null != couponArray){
			for(int i = 0; i< couponArray.length(); i++){
				JSONObject option = couponArray.optJSONObject(i);
				CouponsInfo couponsInfo = new CouponsInfo(option);
				tableList.getArrayList().add(couponsInfo);
			}
		}
		// hasMore is true only when "more" is exactly 1; a missing key or any other value gives
		// false.
		tableList.setHasMore( 1 == result.optInt("more"));
		haveExpired = (1 == result.optInt("haveExpired"));
		
		haveUseable = (1 == result.optInt("haveUseable"));
		
		//邀请活动Url
		inviteURL = result.optString("inviteURL");
		
		start = result.optString("start");
		response.setData(tableList);
		// The key has the form CouponsInfo<type>_<status>_<userid>; for example, type 1, status 2
		// and user 42 give CouponsInfo1_2_42, and loadCache must build the same string to find it.
		if(response.getStatus() == 1 && StringUtils.notEmpty(response.getResponseStr())){
			ResponseCache.shareInstance().saveToCache("CouponsInfo" + coupon_type+"_" + coupon_status + "_" + WJSession.sharedWJSession().getUserid(), response.getResponseStr().getBytes());
		}
	}
	
	/**
	 * 从缓存中加载优惠券信息
	 * 
	 * @return 优惠券信息
	 */
	public CouponsInfo loadCache(int coupon_type, int coupon_status) {
		// The whole cached text is parsed as one JSON object and passed to CouponsInfo; if nothing
		// is cached or any step throws, null is returned.
		CouponsInfo couponsInfo = null;
		try {
			byte[] jsonbyte = ResponseCache.shareInstance().loadFromCache(
					"CouponsInfo" + coupon_type + "_" + coupon_status + "_" + WJSession.sharedWJSession().getUserid());
			if (jsonbyte != null) {
				String res = new String(jsonbyte);
				JSONObject obj = (JSONObject) new JSONTokener(res).nextValue();
				if (null != obj) {
					couponsInfo = new CouponsInfo(obj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return couponsInfo;
	}

}
