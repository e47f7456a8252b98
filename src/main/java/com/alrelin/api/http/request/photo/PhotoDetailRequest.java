/*
 * Fetches one photo's detail by photoId. It maps the photoDetail object to a PhotoDetailInfo
 * through JSON.toObject, sets it as the response data and caches the photoDetail text under
 * "PhotoDetail" plus the id. loadCache parses that text back later.
 */
package com.alrelin.api.http.request.photo;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.photo.PhotoDetailInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.utils.HttpUrl;
import com.alrelin.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoDetailRequest extends AsyncHttpRequest {
	
	public long photoId;
	
	@Override
	public String getRequestURL() {
		HttpUrl.Builder builder = new HttpUrl.Builder()
				.addPathSegment("/ba/album/photo/detail")
				.addQueryParameter("_key", WJSession.sharedWJSession().getKey())
				.addQueryParameter("photo_id", photoId);
		return builder.build();
	}
	
	@Override
	public void parseResponse(BaseResponse response, JSONObject dataJSON) throws JSONException {
		if (response.getStatus() == 1) {
			PhotoDetailInfo data = JSON.toObject(dataJSON.optString("photoDetail"), PhotoDetailInfo.class);
			response.setData(data);
			
			// Only the photoDetail portion is stored, so loadCache can pass it straight to
			// toObject without unwrapping.
			if (StringUtils.notEmpty(response.getResponseStr())) {
				// 将返回结果缓存
				ResponseCache.shareInstance().saveToCache("PhotoDetail"+photoId, dataJSON.optString("photoDetail").getBytes());
			}
		}
	}
	
	/**
	 * 加载缓存数据
	 */
	public PhotoDetailInfo loadCache(long photoId) {
		PhotoDetailInfo data = null;
		try {
			// Uses the photoId argument, which must match the id used when saving.
			byte[] bytes = ResponseCache.shareInstance().loadFromCache("PhotoDetail"+photoId);
			if (bytes != null) {
				String responseStr = new String(bytes);
				data = JSON.toObject(responseStr, PhotoDetailInfo.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
}
