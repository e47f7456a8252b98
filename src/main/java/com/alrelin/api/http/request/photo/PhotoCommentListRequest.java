/*
 * Pages through the comments on one photo. parseResponse maps the comments array to CommentInfo
 * through Gson, advances start and records hasMore. It then caches only the comments text under a
 * key built from the photo id. loadCache reads that text back into a TableList for a given photo.
 */
package com.alrelin.api.http.request.photo;

import com.google.gson.reflect.TypeToken;
import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.moments.CommentInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;
import com.alrelin.utils.HttpUrl;
import com.alrelin.utils.StringUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoCommentListRequest extends AsyncHttpRequest {
	
	public long photo_id;
	/**
	 * An int offset; parseResponse replaces it with the server's start after each successful page.
	 */
	public int start = 0;
	public int count = 20;
	
	public boolean hasMore;

	@Override
	public String getRequestURL() {
		HttpUrl.Builder builder = new HttpUrl.Builder()
				.addPathSegment("/ba/album/photo/comment/list")
				.addQueryParameter("_key", WJSession.sharedWJSession().getKey())
				.addQueryParameter("photo_id", photo_id)
				.addQueryParameter("start", start)
				.addQueryParameter("count", count);
		return builder.build();
	}
	
	@Override
	public void parseResponse(BaseResponse response, JSONObject dataJSON) throws JSONException {
		if (response.getStatus() == 1) {
			TableList data = new TableList();
			// The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
			// builds CommentInfo objects rather than maps.
			List<CommentInfo> tmpData = JSON.toArrayList(dataJSON.optString("comments"), 
					new TypeToken<List<CommentInfo>>(){}.getType());
			data.getArrayList().addAll(tmpData);
			// A missing start reads as 0, which would ask for the first page again.
			this.start = dataJSON.optInt("start");
            data.setHasMore(dataJSON.optInt("more") == 0 ? false : true);
            response.setData(data);
			
			// The condition checks the raw response string, but only the comments array text is
			// saved. Each page overwrites the same key.
			if (StringUtils.notEmpty(response.getResponseStr())) {
				// 将返回结果缓存
				ResponseCache.shareInstance().saveToCache("PhotoDetailComment"+photo_id, dataJSON.optString("comments").getBytes());
			}
		}
	}
	
	/**
	 * 加载缓存数据
	 */
	public TableList loadCache(long photoId) {
		// The key is built from the photoId argument, not the photo_id field, so the caller must
		// pass the same id that was used when saving.
		TableList data = new TableList();
		try {
			byte[] bytes = ResponseCache.shareInstance().loadFromCache("PhotoDetailComment"+photoId);
			if (bytes != null) {
				String responseStr = new String(bytes);
				List<CommentInfo> tmpData = JSON.toArrayList(responseStr, 
						new TypeToken<List<CommentInfo>>(){}.getType());
				data.getArrayList().addAll(tmpData);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
}
