/*
 * Fetches one page of albums filtered by album_type and ref_id, turns each entry of the "albums"
 * array into an AlbumInfo inside a TableList set as the response data, and records their ids in
 * myAlbumId. A successful reply is also written raw to ResponseCache under a key built from the
 * current user id. loadCache rebuilds the album list from that saved text without any network
 * call.
 */
package com.alrelin.api.http.request.album;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.album.AlbumInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.StringUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class AlbumListRequest extends AsyncHttpRequest {
	private long album_type;
	private String ref_id;
	private String start;
	private int count;

	/**
	 * Rebuilt on every successful parse, so it holds ids from the latest page only; null before
	 * the first success.
	 */
	private ArrayList<Long> myAlbumId;


	public ArrayList<Long> getMyAlbumId() {
		return myAlbumId;
	}

	@Override
	public String getApiVersion() {
		return "20";
	}

	@Override
	public String getRequestURL() {
		return String.format(Locale.US, "%s/ba/album/list?_key=%s&album_type=%d&ref_id=%s&start=%s&count=%d", 
				AsyncHttpRequest.HOST,
				WJSession.sharedWJSession().getKey(),
				album_type,
				ref_id,
				start,
				count);
	}

	@Override
	public void setRequestPostValue(Map<String, String> map) {

	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonObj)
			throws JSONException {
		int status = response.getStatus();
		if(status == 1)
		{
			myAlbumId = new ArrayList<Long>();

			TableList list = new TableList();
			list.setHasMore(jsonObj.optInt("more") == 1);
			// Stores the server's next-page cursor, or "0" when the key is absent, so calling
			// getRequestURL again on this object asks for the following page.
			start = jsonObj.optString("start", "0");

			ArrayList<Object> arr = new ArrayList<Object>();
			JSONArray array = jsonObj.optJSONArray("albums");
			for(int i = 0 , len = array.length() ; i < len ; ++i){
				JSONObject atyObj = array.optJSONObject(i);

				AlbumInfo info = new AlbumInfo(atyObj);
				arr.add(info);
				myAlbumId.add(info.albumID);
			}
			list.setArrayList(arr);
			response.setData(list);

			if(response.getStatus() == 1 && StringUtils.notEmpty(response.getResponseStr()))
			{

				long userId = WJSession.sharedWJSession().getUserid();

				// The key ignores album_type, ref_id and start, so each later page overwrites the
				// cached text; for user 7 the key is AlbumListRequest_7.
				ResponseCache.shareInstance().saveToCache("AlbumListRequest_"+userId, response.getResponseStr().getBytes());
			}
		}
	}

	/**
	 * Returns an empty TableList when nothing is cached or the cached text can't be parsed, since
	 * every exception is caught here; hasMore is never set and myAlbumId is not filled.
	 */
	public TableList loadCache()
	{
		TableList list = new TableList();
		try
		{
			long userId = WJSession.sharedWJSession().getUserid();

			byte[] buf = ResponseCache.shareInstance().loadFromCache("AlbumListRequest_"+userId);
			if(buf != null)
			{
				String jsonStr = new String(buf);

				JSONTokener jsonTokener = new JSONTokener(jsonStr); 
				// The cast throws if the saved text's top-level value is not an object, and the
				// catch below then yields the empty list.
				JSONObject jsonObj = (JSONObject) jsonTokener.nextValue();
				if(jsonObj != null)
				{
					ArrayList<Object> arr = new ArrayList<Object>();
					JSONArray array = jsonObj.optJSONArray("albums");
					for(int i = 0 , len = array.length() ; i < len ; ++i){
						JSONObject atyObj = array.optJSONObject(i);
						AlbumInfo info = new AlbumInfo(atyObj);
						arr.add(info);
					}
					list.setArrayList(arr);
				}
			}
		} catch (Exception e) {
		}
		return list;
	}

	public long getAlbum_type() {
		return album_type;
	}

	public void setAlbum_type(long album_type) {
		this.album_type = album_type;
	}

	public String getRef_id() {
		return ref_id;
	}

	public void setRef_id(long ref_id) {
		this.ref_id = ref_id + "";
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

}
