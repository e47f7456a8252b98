/*
 * Fetches the club album remove list for clubId, setting a TableList of AlbumInfo as the response
 * data and storing the reply's lastRemoveTime in a public field. No start or count is sent, so
 * each call asks for the same list.
 */
package com.alrelin.api.http.request.album;

import com.alrelin.api.data.album.AlbumInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClubEmptyAlbumListRequest extends AsyncHttpRequest {
	
	/**
	 * Must be set before the request runs; formatted with %d, so it is 0 if never assigned.
	 */
	public int clubId;
	
	//---返回值---
	public long lastRemoveTime;
	
	@Override
	public String getApiVersion() {
		return "20";
	}

	@Override
	public String getRequestURL() {
		return String.format(Locale.US, "%s/ba/club/album/remove/list?_key=%s&club_id=%d", 
				HOST,
				WJSession.sharedWJSession().getKey(),
				clubId);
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
			TableList list = new TableList();
			// hasMore is recorded even though this request sends no paging cursor to follow it.
			list.setHasMore(jsonObj.optInt("more") == 1);

			ArrayList<Object> arr = new ArrayList<Object>();
			JSONArray array = jsonObj.optJSONArray("albums");
			
			// Read before the loop, so it is set even when the albums array is empty; 0 when the
			// key is absent.
			lastRemoveTime = jsonObj.optLong("lastRemoveTime");
			for(int i = 0 , len = array.length() ; i < len ; ++i){
				JSONObject atyObj = array.optJSONObject(i);

				AlbumInfo info = new AlbumInfo(atyObj);
				arr.add(info);
			}
			list.setArrayList(arr);
			response.setData(list);
		}
	}

}
