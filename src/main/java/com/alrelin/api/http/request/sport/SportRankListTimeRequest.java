/*
 * Requests the time-based rank list for one sport type within one club and wraps a successful
 * response in SportRankListTimeInfo. It also stores the raw response text so loadByCache can
 * rebuild the same object later. The cache key combines sport type, club id and the current user
 * id. An entry is therefore found only with the same pair, under the same logged-in user.
 */
package com.alrelin.api.http.request.sport;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.sport.SportRankListTimeInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;
import com.alrelin.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SportRankListTimeRequest extends AsyncHttpRequest {

	public int sportType;
	/* 俱乐部ID */
	public long club_id;

	public SportRankListTimeRequest(int sportType, long club_id) {
		this.sportType = sportType;
		this.club_id = club_id;
	}

	@Override
	public String getRequestURL() {
		return new HttpUrl.Builder().addPathSegment("/ba/sport/rank/list/time")
				.addQueryParameter("_key", WJSession.sharedWJSession().getKey())
				.addQueryParameter("sport_type", sportType)
				.addQueryParameter("club_id", club_id).build();
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject value)
			throws JSONException {
		if (response.getStatus() == 1) {
			response.setData(new SportRankListTimeInfo(value));

		}

		// 把请求缓存到本地
		if (response.getStatus() == 1
				&& StringUtils.notEmpty(response.getResponseStr())) {
			// Type and club id are joined with no separator: type 2 and club 15 give
			// SportRankListTimeInfo_215_<userid>.
			ResponseCache.shareInstance().saveToCache(
					"SportRankListTimeInfo_"
							+ sportType
							+ club_id
							+ "_"
							+ WJSession.sharedWJSession().getUserid(),
					response.getResponseStr().getBytes());
		}

	}

	/**
	 * Uses its arguments rather than the instance fields, so any instance can read any pair. Any
	 * failure, including cached text that is not a JSON object, returns null.
	 */
	public SportRankListTimeInfo loadByCache(int sportType, long club_id) {
		SportRankListTimeInfo sportRankListTimeInfo = null;
		String cacheString = null;

		try {
			byte[] data = ResponseCache.shareInstance().loadFromCache(
					"SportRankListTimeInfo_" + sportType + club_id + "_"
							+ WJSession.sharedWJSession().getUserid());
			if (data != null) {
				cacheString = new String(data);
				JSONTokener jsonTokener = new JSONTokener(cacheString);
				JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
				if (jsonObject != null) {
					sportRankListTimeInfo = new SportRankListTimeInfo(
							jsonObject);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return sportRankListTimeInfo;
	}
}
