/*
 * Pages through a club's sport records, parsing the "sports" array with Gson into
 * ClubDynamicPageSportsInfo items inside a TableList. It advances the public start cursor from
 * each reply, so repeated execute calls walk through the pages. It caches the first page per user
 * and club for loadCache. It also copies the reply's ranked and sportType values into public
 * fields, which callers can read after parsing.
 */
package com.alrelin.api.http.request.club;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.club.ClubDynamicPageSportsInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.StringUtils;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ClubDynamicPageRequest extends AsyncHttpRequest {

	public String start = "0";
	public int count = 30;
	public int clubId;
	public int type;
	public int ranked;
	public int sportType;


	@Override
	public String getRequestURL() {
		return String.format(Locale.US, "%s/ba/club/detail/tab/sport/list?_key=%s&club_id=%d&start=%s&count=%d", HOST, WJSession.sharedWJSession().getKey(),clubId,start,count);
	}

	/**
	 * Delegates unchanged to the base class; every parameter this class sets travels in the URL.
	 */
	@Override
	public void setRequestPostValue(Map<String, String> postValue) {
		super.setRequestPostValue(postValue);
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonData) throws JSONException {
		// The status is read from the JSON body, not from the BaseResponse, so a reply without a
		// status field throws JSONException.
		int status = jsonData.getInt("status");
		if(status==1){
			if(start.equals("0")&& StringUtils.notEmpty(response.getResponseStr())){
				// Only the raw "sports" array string is cached, not the whole reply, so loadCache
				// parses the bytes directly as a list.
				ResponseCache.shareInstance().saveToCache("sports"+ WJSession.sharedWJSession().getUserid()+clubId, jsonData.getString("sports").getBytes());
			}
			TableList tableList = new TableList();
			start = jsonData.optString("start");
			int hasMore=jsonData.optInt("more");
			tableList.setHasMore(hasMore !=0);
			ranked = jsonData.optInt("ranked");
			sportType = jsonData.optInt("sportType");
			Gson gson = new Gson();
			// The anonymous TypeToken keeps the generic element type, so Gson builds
			// ClubDynamicPageSportsInfo objects rather than generic maps.
			List<ClubDynamicPageSportsInfo> sports = (List<ClubDynamicPageSportsInfo>)gson.fromJson(jsonData.getString("sports"), new TypeToken<List<ClubDynamicPageSportsInfo>>(){}.getType());
			if(sports.size()>0){
				tableList.getArrayList().addAll(sports);
			}
			response.setData(tableList);
		}
	}


	public TableList loadCache(){
		TableList tableList = new TableList();
		try{
			byte[] buffer = ResponseCache.shareInstance().loadFromCache("sports"+ WJSession.sharedWJSession().getUserid()+clubId);
			if(buffer!=null){
				String jsonStr = new String(buffer);
				List<ClubDynamicPageSportsInfo> sports = (List<ClubDynamicPageSportsInfo>)new Gson().fromJson(jsonStr, new TypeToken<List<ClubDynamicPageSportsInfo>>(){}.getType());
				// A cached string of "null" makes Gson return null, which this check skips.
				if(sports!=null){
					tableList.getArrayList().addAll(sports);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return tableList;
	}
}
