/*
 * Fetches one club's details, identified by the club_id and club_no form values, and turns the
 * reply into a ClubInfo that it stores as the response data.
 */
package com.alrelin.api.http.request.club;

import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubDetailRequest extends AsyncHttpRequest {

	private int clubId;
	private int clubNo;

	public int getClubId() {
		return clubId;
	}

	public void setClubId(int clubId) {
		this.clubId = clubId;
	}


	public int getClubNo() {
		return clubNo;
	}

	public void setClubNo(int clubNo) {
		this.clubNo = clubNo;
	}

	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(), "%s/ba/club/detail?_key=%s", HOST, WJSession.sharedWJSession().getKey());
	}

	@Override
	public void setRequestPostValue(Map<String, String> postValue) {
		// Both identifiers are always sent, and whichever one was not set goes out as "0".
		postValue.put("club_id",clubId+"");
		postValue.put("club_no",clubNo+"");
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonData) throws JSONException {
		ClubInfo info =null;
		// The data stays null unless the status is 1 and the reply holds a "club" object, so
		// getData can return null even when the status is 1.
		int status= response.getStatus();
		if(status==1){
			JSONObject obj=jsonData.optJSONObject("club");
			if(obj!=null){
				info = new ClubInfo(obj);
			}
		}
		response.setData(info);
	}

	@Override
	public String getApiVersion() {
		return "20";
	}
}
