/*
 * Sends an updated ClubInfo to the club-edit endpoint, with the session key in the query string.
 * parseResponse only requires a status field. setInfo must be called first, as every form value
 * comes from info.
 */
package com.alrelin.api.http.request.club;

import android.text.TextUtils;

import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.common.Tag;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubEditRequest extends AsyncHttpRequest {

	private ClubInfo info;

	public ClubInfo getInfo() {
		return info;
	}

	public void setInfo(ClubInfo info) {
		this.info = info;
	}

	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(), "%s/ba/club/edit?_key=%s", HOST, WJSession.sharedWJSession().getKey());
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonData)
			throws JSONException {
		jsonData.getInt("status");
	}

	@Override
	public void setRequestPostValue(Map<String, String> postValue) {
		postValue.put("title", info.title);
		postValue.put("logo", info.logo);
		postValue.put("description", info.description);
		postValue.put("slogan", info.slogan+"");
		postValue.put("city_id", info.cityID+"");
		// The club to change is taken from info.clubID, and need_join_check is sent as its string
		// form. Contact fields are not part of this form.
		postValue.put("club_id", info.clubID+"");
		postValue.put("need_join_check", info.needJoinCheck+"");

		ArrayList<Tag> feature=info.features;
		String tags="";
		if(feature!=null&&feature.size()>0){
			tags=  TextUtils.join(",",feature);
		}
		// Tags are joined with commas through each Tag's string form and posted under "features".
		// A null or empty list posts an empty string.
		postValue.put("features",tags);
	}

	@Override
	public String getApiVersion() {
		return "20";
	}
}
