/*
 * Loads the current user's groups and arranges them into three sections: common, club and activity
 * groups. Each section is a list that starts with a title entry, built from a string resource and
 * the section's group count, followed by one ClubGroupInfo per group. The three section lists sit
 * at indices 0, 1 and 2 of the TableList. The raw response is cached per user, and the static
 * loadCache rebuilds the same structure from that cache, so the two parsing paths must change
 * together.
 */
package com.alrelin.api.http.request.linkman;

import android.content.res.Resources;

import com.alrelin.R;
import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.club.ClubGroupInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GroupRequest extends AsyncHttpRequest{

	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(),HOST + "/ba/group/list?_key=%s",
                WJSession.sharedWJSession().getKey());
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonObject) throws JSONException {
		if (response.getStatus() == 1) {
			
			TableList tableList = new TableList();
			ArrayList<Object> listAll = new ArrayList<Object>();
			ArrayList<ClubGroupInfo> commonGroups =  new ArrayList<ClubGroupInfo>();
			ArrayList<ClubGroupInfo> clubGroups =  new ArrayList<ClubGroupInfo>();
			ArrayList<ClubGroupInfo> actGroups =  new ArrayList<ClubGroupInfo>();
			
			JSONArray commonGroupArray = jsonObject.optJSONArray("commonGroup");
			// The application context is used rather than a caller's, which lets the static
			// loadCache resolve the same section titles without one.
			Resources resources = WJApplication.getAppContext().getResources();
			// The header count is the array length and does not include the header itself; with
			// three common groups the section list holds four entries, header first.
			commonGroups.add( new ClubGroupInfo(resources.getString(R.string.group_chat),commonGroupArray.length()));
			for (int i = 0, n = commonGroupArray.length(); i < n; i++) {
				ClubGroupInfo clubGroupInfo = new ClubGroupInfo(commonGroupArray.optJSONObject(i));
				commonGroups.add(clubGroupInfo);
			}
			
			JSONArray clubGroupArray = jsonObject.optJSONArray("clubGroup");
			clubGroups.add( new ClubGroupInfo(resources.getString(R.string.club_group),clubGroupArray.length()));
			for (int j = 0, n2 = clubGroupArray.length(); j < n2; j++) {
				ClubGroupInfo clubGroupInfo2 = new ClubGroupInfo(clubGroupArray.optJSONObject(j));
				clubGroups.add(clubGroupInfo2);
			}
			
			JSONArray actGroupArray = jsonObject.optJSONArray("actGroup");
			actGroups.add( new ClubGroupInfo(resources.getString(R.string.act_group1),actGroupArray.length()));
			for (int k = 0, n3 = actGroupArray.length(); k < n3; k++) {
				ClubGroupInfo clubGroupInfo3 = new ClubGroupInfo(actGroupArray.optJSONObject(k));
				actGroups.add(clubGroupInfo3);
			}
			
			// Explicit indices fix the section order that readers of the list rely on: common,
			// then club, then activity.
			listAll.add(0, commonGroups);
			listAll.add(1, clubGroups);
			listAll.add(2, actGroups);
			
			tableList.setArrayList(listAll);
			
			response.setData(tableList);


			
			if (response.getStatus() == 1) {
				
				// Caches only non-empty response text, under a key that includes the user id so
				// that different accounts don't share cached groups.
				if (StringUtils.notEmpty(response.getResponseStr())) {

					ResponseCache.shareInstance().saveToCache(
							 "GroupRequest" + WJSession.sharedWJSession().getUserid(),
							response.getResponseStr().getBytes());
				}
				
			}


			
		}
	}
	
	/**
	 * Never returns null. On a cache miss or a parse error the empty TableList created here comes
	 * back, because its list is set only after all three sections are built.
	 */
	public static TableList loadCache(){
		
		TableList tableList = new TableList();
		try {
			
			byte []  b = ResponseCache.shareInstance().loadFromCache("GroupRequest" + WJSession.sharedWJSession().getUserid());
			if ( b != null ){
				// new String uses the platform default charset, matching the getBytes call that
				// wrote the cache in parseResponse.
				JSONObject jsonObject = (JSONObject) new JSONTokener(new String(b)).nextValue();
				
				ArrayList<Object> listAll = new ArrayList<Object>();
				ArrayList<ClubGroupInfo> commonGroups =  new ArrayList<ClubGroupInfo>();
				ArrayList<ClubGroupInfo> clubGroups =  new ArrayList<ClubGroupInfo>();
				ArrayList<ClubGroupInfo> actGroups =  new ArrayList<ClubGroupInfo>();
				
				JSONArray commonGroupArray = jsonObject.optJSONArray("commonGroup");
				Resources resources = WJApplication.getAppContext().getResources();
				commonGroups.add( new ClubGroupInfo(resources.getString(R.string.group_chat),commonGroupArray.length()));
				for (int i = 0, n = commonGroupArray.length(); i < n; i++) {
					ClubGroupInfo clubGroupInfo = new ClubGroupInfo(commonGroupArray.optJSONObject(i));
					commonGroups.add(clubGroupInfo);
				}
				
				JSONArray clubGroupArray = jsonObject.optJSONArray("clubGroup");
				clubGroups.add( new ClubGroupInfo(resources.getString(R.string.club_group),clubGroupArray.length()));
				for (int j = 0, n2 = clubGroupArray.length(); j < n2; j++) {
					ClubGroupInfo clubGroupInfo2 = new ClubGroupInfo(clubGroupArray.optJSONObject(j));
					clubGroups.add(clubGroupInfo2);
				}
				
				JSONArray actGroupArray = jsonObject.optJSONArray("actGroup");
				actGroups.add( new ClubGroupInfo(resources.getString(R.string.act_group1),actGroupArray.length()));
				for (int k = 0, n3 = actGroupArray.length(); k < n3; k++) {
					ClubGroupInfo clubGroupInfo3 = new ClubGroupInfo(actGroupArray.optJSONObject(k));
					actGroups.add(clubGroupInfo3);
				}
				
				listAll.add(0, commonGroups);
				listAll.add(1, clubGroups);
				listAll.add(2, actGroups);
				
				tableList.setArrayList(listAll);
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tableList;
	}

	@Override
	public String getApiVersion() {
		return "20";
	}
}
