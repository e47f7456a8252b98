/*
 * Pages through a club's activity list and keeps a per-user, per-club copy of the first page.
 * getRequestURL puts club_id, the start cursor and count in the query. parseResponse turns the
 * "acts" array into ClubActInfo items inside a TableList and records whether more pages exist. It
 * then replaces start with the cursor the server returns, so calling execute again fetches the
 * next page. loadCache rebuilds the items from the saved first page without making a request.
 */
package com.alrelin.api.http.request.club;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.activity.ClubActInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.StringUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ClubDetailTabActListRequest extends AsyncHttpRequest {

	private long club_id;

	/**
	 * Opaque paging cursor: "0" means the first page, and the server's "start" value overwrites it
	 * after each successful parse.
	 */
	public String start = "0";
	public int count = 30;

	public void setClubId(long club_id) {
		this.club_id = club_id;
	}


	@Override
	public String getRequestURL() {
		return String.format(Locale.US, "%s/ba/club/detail/tab/act/list?_key=%s&club_id=%d&start=%s&count=%d", HOST, WJSession.sharedWJSession().getKey(),club_id,start,count);
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonData) throws JSONException {
		int status = response.getStatus();
		if(status==1){
			// Only the first page is cached, keyed by user id followed by club id, so later pages
			// never overwrite it. For example, user 12 and club 7 give the key
			// "ClubDetailTabActList127".
			if(start.equals("0")&& StringUtils.notEmpty(response.getResponseStr())){
				ResponseCache.shareInstance().saveToCache("ClubDetailTabActList"+ WJSession.sharedWJSession().getUserid()+club_id, response.getResponseStr().getBytes());
			}
			TableList tableList = new TableList();
			start = jsonData.optString("start");
			int hasMore = jsonData.optInt("more");
			// Any non-zero "more" value counts as more pages, and a missing field reads as 0.
			tableList.setHasMore(hasMore !=0);

			ArrayList<Object> arrayList = new ArrayList<Object>();
			JSONArray jsonArray = jsonData.optJSONArray("acts");
			for(int i=0,size = jsonArray.length();i<size;i++){
				ClubActInfo info = new ClubActInfo(jsonArray.optJSONObject(i));
				arrayList.add(info);
			}
			tableList.setArrayList(arrayList);
			response.setData(tableList);
		}
	}

	public TableList loadCache(){
		TableList tableList = new TableList();
		try{
			byte[] buffer = ResponseCache.shareInstance().loadFromCache("ClubDetailTabActList"+ WJSession.sharedWJSession().getUserid()+club_id);
			if(buffer!=null){
				// The cache holds the whole raw reply, so the same "acts" array is read here.
				// hasMore and start are not set from the cached copy.
				String jsonStr = new String(buffer);
				JSONObject jsonObject = (JSONObject) new JSONTokener(jsonStr).nextValue();

				ArrayList<Object> arrayList = new ArrayList<Object>();
				JSONArray jsonArray = jsonObject.optJSONArray("acts");
				for(int i=0,size = jsonArray.length();i<size;i++){
					ClubActInfo info = new ClubActInfo(jsonArray.optJSONObject(i));
					arrayList.add(info);
				}
				tableList.setArrayList(arrayList);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return tableList;
	}

	@Override
	public String getApiVersion() {
		return "20";
	}
}
