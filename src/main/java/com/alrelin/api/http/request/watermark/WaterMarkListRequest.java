/*
 * Fetches the watermark list of one type from the server and turns the "photos" array into
 * WaterMark objects. On a successful response it stores the raw response body in ResponseCache.
 * loadCache reads the same key back and parses it the same way, so a caller can show the last list
 * before the network answers. The cache key is the tag, the type and the session's user id, so a
 * cached list is found only while the same user is signed in.
 */
package com.alrelin.api.http.request.watermark;

import com.google.gson.reflect.TypeToken;
import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.watermark.WaterMark;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.utils.HttpUrl;
import com.alrelin.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class WaterMarkListRequest extends AsyncHttpRequest {

	private static final String TAG = "WaterMarkListRequest";

	public static final String TYPE_COMMON = "common";
	public static final String TYPE_SPORT = "sport";

	/**
	 * Goes into both the query string and the cache key, so common and sport lists are cached
	 * apart.
	 */
	private final String type;

	public static WaterMarkListRequest commonRequest(){
		return new WaterMarkListRequest(TYPE_COMMON);
	}

	public static WaterMarkListRequest sportRequest(){
		return new WaterMarkListRequest(TYPE_SPORT);
	}

	public WaterMarkListRequest(String type) {
		this.type = type;
	}

	@Override
	public String getRequestURL() {
		return new HttpUrl.Builder()
				.addPathSegment("/ba/sys/watermark/list")
				.addQueryParameter("_key", WJSession.sharedWJSession().getKey())
				.addQueryParameter("type", type)
				.addQueryParameter("versionCode", 202401240)
				.build();
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonObj)
			throws JSONException {
		// Any status other than 1 leaves the data unset and skips caching, so the previous cached
		// list survives a failed call.
		if (response.getStatus() != 1){
			return;
		}
		ArrayList<WaterMark> waterMarks = JSON.toArrayList(jsonObj.optString("photos"), new TypeToken<ArrayList<WaterMark>>() {}.getType());
		response.setData(waterMarks);

		// The whole response string is cached, not the parsed list; loadCache extracts "photos"
		// again.
		if (StringUtils.notEmpty(response.getResponseStr())) {
			// For type "sport" and user id 42 the key is "WaterMarkListRequestsport42"; getBytes
			// and new String in loadCache both use the default charset.
			ResponseCache.shareInstance().saveToCache(TAG + type + WJSession.sharedWJSession().getUserid(), response.getResponseStr().getBytes());
		}
	}

	public List<WaterMark> loadCache(){
		// This empty list is returned when nothing is cached or parsing fails, and it cannot be
		// added to.
		List<WaterMark> result = Collections.emptyList();
		try {
			byte[] data = ResponseCache.shareInstance().loadFromCache(TAG + type + WJSession.sharedWJSession().getUserid());
			if (data != null){
				String s = new String(data);
				// The cast throws if the cached text is not a JSON object; the catch below turns
				// that into an empty result.
				JSONObject jsonObj = (JSONObject) new JSONTokener(s).nextValue();
				result = JSON.toArrayList(jsonObj.optString("photos"), new TypeToken<ArrayList<WaterMark>>() {}.getType());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
