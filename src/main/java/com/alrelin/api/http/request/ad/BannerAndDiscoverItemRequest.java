/*
 * Loads server constants (discover banners, discover menu, message banners) into a
 * BannerAndDiscoverItemInfo. It also keeps the raw reply in ResponseCache under a key built from
 * names and the user id, so loadCache can rebuild the same object without a request. parseResponse
 * and loadCache share parseJson, and the cache key must be built identically in both. A retry
 * counter lets callers try three times, and every parsed reply resets it.
 */
package com.alrelin.api.http.request.ad;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.ad.BannerAndDiscoverItemInfo;
import com.alrelin.api.data.ad.BannerInfo;
import com.alrelin.api.data.sys.ExtraItemInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.utils.HttpUrl;
import com.alrelin.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BannerAndDiscoverItemRequest extends AsyncHttpRequest {
	/**
	 * 要获取的常量名，多个值以逗号分隔
	 */
	public String names = "DISCOVER_BANNERS,DISCOVER_MENU,MESSAGE_BANNERS";
	private int retry = 0;

	@Override
	public String getRequestURL() {
		String index = names;
		String  url =new HttpUrl.Builder().addPathSegment("/ba/sys/constants")
						.addQueryParameter("_key", WJSession.sharedWJSession().getKey())
						.addQueryParameter("names", index)
						.build();

		return url;
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jobject) throws JSONException {
		if (response.getStatus() == 1) {
			response.setData(parseJson(jobject.optJSONObject("constants")));
		}

		// The raw response string is cached, not the parsed object, so loadCache must parse again
		// and can also read the top-level ts field.
		if (response.getStatus() == 1 && StringUtils.notEmpty(response.getResponseStr())) {
			ResponseCache.shareInstance().saveToCache(
					"BannerAndDiscoverItem_" + names + "_" + WJSession.sharedWJSession().getUserid(),
					response.getResponseStr().getBytes());
		}
		retry = 0;
	}

	public BannerAndDiscoverItemInfo loadCache() {
		BannerAndDiscoverItemInfo info = null;
		try {
			// Must match the key written in parseResponse; a different names value or user id
			// reads a different entry.
			byte[] cacheData = ResponseCache.shareInstance().loadFromCache("BannerAndDiscoverItem_" + names  + "_" + WJSession.sharedWJSession().getUserid());
			if (cacheData != null) {
				// Any exception, including a cast failure when the cached text is not a JSON
				// object, is caught below and leaves the result null.
				Object json = new JSONTokener(new String(cacheData)).nextValue();
				JSONObject jobject = (JSONObject) json;
				JSONObject constants = jobject.optJSONObject("constants");
				if(jobject != null && constants != null){
					info = parseJson(constants);
					// updateTime comes from the top-level ts of the cached reply; it is 0 when
					// missing.
					info.updateTime = jobject.optLong("ts");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

	private BannerAndDiscoverItemInfo parseJson(JSONObject jobject) throws JSONException {
		BannerAndDiscoverItemInfo info = new BannerAndDiscoverItemInfo();

		JSONArray msg_banner = jobject.optJSONArray("MESSAGE_BANNERS");
		// Each list is optional; an absent key leaves that collection as BannerAndDiscoverItemInfo
		// created it.
		if (msg_banner != null) {
			int size = msg_banner.length();
			for (int i = 0; i < size; i++) {
				BannerInfo ifo = new BannerInfo(msg_banner.optJSONObject(i));
				info.msgBannerInfos.add(ifo);
			}
		}

		JSONArray discover_banner = jobject.optJSONArray("DISCOVER_BANNERS");
		if (discover_banner != null) {
			int size = discover_banner.length();
			for (int i = 0; i < size; i++) {
				BannerInfo ifo = new BannerInfo(discover_banner.optJSONObject(i));
				info.discoverBannerInfos.add(ifo);
			}
		}

		JSONArray extra_item = jobject.optJSONArray("DISCOVER_MENU");
		if (extra_item != null) {
			int size = extra_item.length();
			for (int i = 0; i < size; i++) {
				ExtraItemInfo item = new ExtraItemInfo(extra_item.optJSONObject(i));
				info.extraItemInfos.add(item);
			}
		}

		// Runs only when the reply includes MATCH_STATUS; 1 turns the match entrance on, and the
		// value is written to LocalStore, also when rebuilding from cache.
		if (jobject.has("MATCH_STATUS")) {
			info.showOnlineMatch = jobject.optInt("MATCH_STATUS") == 1 ? true : false;
			LocalStore.shareInstance().setMatchEntrance(info.showOnlineMatch);
		}

		return info;
	}

	public boolean retry() {
		// The old value is compared before the increment, so calls return true while the count is
		// 0, 1 or 2, then false until parseResponse resets it.
		return retry++ < 3;
	}
}
