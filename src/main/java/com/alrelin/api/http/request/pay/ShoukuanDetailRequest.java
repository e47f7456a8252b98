/*
 * Asks the server for the proceeds detail of one activity and, when the reply status is 1, turns
 * the data into a ShoukuanDetailListInfo that becomes the response data. The URL is built from
 * actId and the session key, so actId must be set before the request is sent. Parsing first reads
 * the top-level totals and the nested activity and payee objects. It then reads five optional
 * groups, each with its own count, money sum and list of PayUserInfo. Any status other than 1
 * leaves the response data unset.
 */
package com.alrelin.api.http.request.pay;

import com.alrelin.api.data.pay.PayUserInfo;
import com.alrelin.api.data.pay.ShoukuanDetailListInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoukuanDetailRequest extends AsyncHttpRequest {
	/**
	 * Sent as activity_id; it is read only when getRequestURL builds the URL.
	 */
	public long actId;

	@Override
	public String getRequestURL() {
		HttpUrl.Builder builder = new HttpUrl.Builder()
				.addPathSegment("/ba/money/order/proceeds/detail")
				.addQueryParameter("_key",WJSession.sharedWJSession().getKey())
				.addQueryParameter("activity_id", actId);
		return builder.build();
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject dataJSON) throws JSONException {
		if (response.getStatus() == 1) {
			ShoukuanDetailListInfo info = new ShoukuanDetailListInfo();
			// optDouble with default 0 gives 0.0 when sumProceedsMoney is missing or not numeric.
			// The other totals below are kept as strings, as the server sends them.
			info.allMoney = dataJSON.optDouble("sumProceedsMoney", 0);
			info.sumThirdPartyMoney = dataJSON.optString("sumThirdPartyMoney");
			info.explainValue = dataJSON.optString("explainValue");
			info.cashBackPercent = dataJSON.optString("cashBackPercent");
			//活动
			JSONObject actJs = dataJSON.optJSONObject("activity");
			info.actId = actJs.optLong("activityID");
			info.actName = actJs.optString("title");
			info.actDetailUrl = actJs.optString("detailUrl");
			info.actType = actJs.optInt("isClubAct");
			info.actBeginTime = actJs.optLong("beginTime");
			info.actFinishTime = actJs.optLong("endTime");
			info.isProxyAct = actJs.optInt("isProxyAct");
			info.isProxyClub = actJs.optInt("isProxyClub");
			info.isLineAct = actJs.optInt("isLineAct");
			//收款用户
			JSONObject payeeJs = actJs.optJSONObject("payee");
			info.shoukuanUserId = payeeJs.optLong("userID");
			info.shoukuanUserNum = payeeJs.optLong("userNum");
			info.shoukuanUserName = payeeJs.optString("nick");
			
			//已付用户
			JSONObject paidJSON = dataJSON.optJSONObject("payApplyGroup");
			// Each group is optional. When one is absent, its count, sum and user list keep
			// whatever values ShoukuanDetailListInfo starts with.
			if (paidJSON != null) {
				info.applyCount = paidJSON.optInt("applyUserCount");
				info.applyMoney = paidJSON.optDouble("sumPayMoney", 0);
				JSONArray paidUserJA = paidJSON.optJSONArray("applys");
				// Each array element becomes one PayUserInfo, appended in server order. applyCount
				// comes from applyUserCount and is not compared with the array length.
				for (int i = 0, len = paidUserJA.length(); i < len; i++) {
					JSONObject userJs = paidUserJA.optJSONObject(i);
					info.applyUser.add(new PayUserInfo(userJs));
				}
			}
			
			//退款
			JSONObject refundJSON = dataJSON.optJSONObject("refundApplyGroup");
			// The refundApplyGroup fills the refund fields, with the same shape as the paid group.
			if (refundJSON != null) {
				info.refundCount = refundJSON.optInt("applyUserCount");
				info.refundMoney = refundJSON.optDouble("sumPayMoney", 0);
				JSONArray refundUserJA = refundJSON.optJSONArray("applys");
				for (int i = 0, len = refundUserJA.length(); i < len; i++) {
					JSONObject userJs = refundUserJA.optJSONObject(i);
					info.refundUser.add(new PayUserInfo(userJs));
				}
			}
			
			//申请退款
			JSONObject applyRefundJSON = dataJSON.optJSONObject("refundCancelGroup");
			// refundCancelGroup fills the applyRefund fields, not the refund fields above.
			if (applyRefundJSON != null) {
				info.applyRefundCount = applyRefundJSON.optInt("applyUserCount");
				info.applyRefundMoney = applyRefundJSON.optDouble("sumPayMoney", 0);
				JSONArray applyRefundUserJA = applyRefundJSON.optJSONArray("applys");
				for (int i = 0, len = applyRefundUserJA.length(); i < len; i++) {
					JSONObject userJs = applyRefundUserJA.optJSONObject(i);
					info.applyRefundUser.add(new PayUserInfo(userJs));
				}
			}
			
			//未付用户
			JSONObject unpayJSON = dataJSON.optJSONObject("unpayApplyGroup");
			// unpayApplyGroup fills daifuCount and daifuUser, but its sum goes to unpayMoney.
			if (unpayJSON != null) {
				info.daifuCount = unpayJSON.optInt("applyUserCount");
				info.unpayMoney = unpayJSON.optDouble("sumPayMoney", 0);
				JSONArray unPayUserJA = unpayJSON.optJSONArray("applys");
				for (int i = 0, len = unPayUserJA.length(); i < len; i++) {
					JSONObject userJs = unPayUserJA.optJSONObject(i);
					info.daifuUser.add(new PayUserInfo(userJs));
				}
			}
			//其他付款用户
			JSONObject otherJSON = dataJSON.optJSONObject("otherpayApplyGroup");
			// otherpayApplyGroup fills the other fields the same way.
			if (otherJSON != null) {
				info.otherCount = otherJSON.optInt("applyUserCount");
				info.otherMoney = otherJSON.optDouble("sumPayMoney", 0);
				JSONArray otherPayUserJA = otherJSON.optJSONArray("applys");
				for (int i = 0, len = otherPayUserJA.length(); i < len; i++) {
					JSONObject userJs = otherPayUserJA.optJSONObject(i);
					info.otherPayUser.add(new PayUserInfo(userJs));
				}
			}
			
			response.setData(info);
		}
	}
}
