/*
 * Builds the GET address for the sport rank like endpoint from public fields the caller sets,
 * adding range_date only when date_type is 2. The response is checked for status alone: nothing is
 * parsed or attached to it.
 */
package com.alrelin.api.http.request.sport;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SportHistoryLikeRequest extends AsyncHttpRequest {

	public long club_id;
	public long user_id;
	public int sport_type;
	public int date_type;
	/**
	 * 仅在 date_type=2 时发送
	 */
	public String range_date;
	public int flag;
	
	
	
	@Override
	public String getRequestURL()
	{
		// For any other date_type, range_date is left out of the query, so whatever it holds is
		// ignored.
		if(date_type == 2){
			return String.format(Locale.US,"%s/ba/sport/rank/like?_key=%s&club_id=%d&user_id=%d&sport_type=%d&date_type=%d&range_date=%s&flag=%d",
					HOST, WJSession.sharedWJSession().getKey(), club_id, user_id,sport_type,date_type,range_date,flag);
		}else{
			return String.format(Locale.US,"%s/ba/sport/rank/like?_key=%s&club_id=%d&user_id=%d&sport_type=%d&date_type=%d&flag=%d",
					HOST, WJSession.sharedWJSession().getKey(), club_id, user_id,sport_type,date_type,flag);
		}
		
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject value)
			throws JSONException {

		
		int errno = response.getStatus();
		if (errno != 1) {
			return;
		}

	}

}
