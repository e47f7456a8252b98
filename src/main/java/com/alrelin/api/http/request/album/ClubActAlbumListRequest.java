/*
 * Pages through a club's album tab, converting each "albums" entry into an AlbumInfo inside a
 * TableList set as the response data. The first page of a successful reply is saved raw to
 * ResponseCache under a key combining the user id and ref_id. loadCache rebuilds an album list
 * from that text. Callers read and write start and count directly; start begins at "0" and count
 * at 30.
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

public class ClubActAlbumListRequest extends AsyncHttpRequest {
	private long album_type;
	private String ref_id;
	/**
	 * Public cursor: parseResponse replaces it with the server's start, so the same object asks
	 * for the next page on its next run.
	 */
	public String start = "0";
	public int count = 30;
	

	@Override
	public String getApiVersion() {
		return "20";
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

	@Override
	public String getRequestURL() {
		return String.format(Locale.US, "%s/ba/club/detail/tab/album/list?_key=%s&album_type=%d&ref_id=%s&start=%s&count=%d", 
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
			// Only the first page is cached
			if(start.equals("0") && StringUtils.notEmpty(response.getResponseStr()))
			{
				// The start check above runs before start is overwritten, so it sees the cursor
				// this reply answers. For user 7 and ref_id "12" the key is ClubActAlbumList712,
				// the two values joined with no separator.
				ResponseCache.shareInstance().saveToCache("ClubActAlbumList" + WJSession.sharedWJSession().getUserid() + ref_id, response.getResponseStr().getBytes());
			}

			TableList list = new TableList();
			// No default is given, so a missing key sets start to an empty string, which is not
			// "0" and so skips caching on the next call.
			start = jsonObj.optString("start");
			// Any nonzero more value counts as more pages.
			list.setHasMore(jsonObj.optInt("more") != 0);

			ArrayList<Object> arr = new ArrayList<Object>();
			JSONArray array = jsonObj.optJSONArray("albums");
			for(int i = 0 , len = array.length() ; i < len ; ++i){
				JSONObject atyObj = array.optJSONObject(i);

				AlbumInfo info = new AlbumInfo(atyObj);
				arr.add(info);
			}
			list.setArrayList(arr);
			response.setData(list);
		}
	}

	/**
	 * Returns an empty TableList if nothing is cached or parsing fails, in which case the
	 * exception is only printed; hasMore is left unset and start is not touched.
	 */
	public TableList loadCache()
	{
		TableList list = new TableList();

		try
		{
			byte[] buf = ResponseCache.shareInstance().loadFromCache("ClubActAlbumList" + WJSession.sharedWJSession().getUserid()  + ref_id);

			if(buf != null)
			{
				String jsonString = new String(buf);

				JSONTokener jsonTokener = new JSONTokener(jsonString); 
				JSONObject jsonObj = (JSONObject) jsonTokener.nextValue();
				ArrayList<Object> arr = new ArrayList<Object>();
				JSONArray array = jsonObj.optJSONArray("albums");
				for(int i = 0 , len = array.length() ; i < len ; ++i){
					JSONObject atyObj = array.optJSONObject(i);
					AlbumInfo info = new AlbumInfo(atyObj);
					arr.add(info);
				}
				list.setArrayList(arr);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}

}
