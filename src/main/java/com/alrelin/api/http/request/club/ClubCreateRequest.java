/*
 * Sends a new club's details, read from a ClubInfo, to the club-create endpoint, with the session
 * key in the query string. setInfo must be called before the form values are built, since
 * setRequestPostValue reads every field from info. parseResponse only reads the status field,
 * which throws JSONException if it is absent, and sets no data.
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

public class ClubCreateRequest extends AsyncHttpRequest {

	private ClubInfo info;

	public ClubInfo getInfo() {
		return info;
	}

	public void setInfo(ClubInfo info) {
		this.info = info;
	}

	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(), "%s/ba/club/create?_key=%s", HOST, WJSession.sharedWJSession().getKey());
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
		postValue.put("contact_name", info.contactName);
		postValue.put("contact_tel", info.contactTel);
		// The tags are joined with commas through each Tag's string form. A null or empty list
		// posts an empty string under "feature".
		ArrayList<Tag> feature=info.features;
		String tags="";
		if(feature!=null&&feature.size()>0){
			tags=  TextUtils.join(",",feature);
		}



		postValue.put("feature",tags);
	}

	@Override
	public String getApiVersion() {
		return "20";
	}
}
