/*
 * Loads a club's info tab. The "group" and "rank" sections of the reply are wrapped in
 * ClubGroupInfo and ClubRankUpInfo objects. These are stored in a TableList's extra data under
 * "club_group_info" and "club_rank_info". Each reply with status 1 is also cached whole, keyed by
 * user id followed by club id, and loadCache reads that copy back.
 */
package com.alrelin.api.http.request.club;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.club.ClubGroupInfo;
import com.alrelin.api.data.club.ClubRankUpInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.StringUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ClubDetailTabInfoRequest extends AsyncHttpRequest {

	private long club_id;

	@Override
	public String getRequestURL() {
		return String.format(Locale.US, "%s/ba/club/detail/tab/info?_key=%s&club_id=%d", HOST, WJSession.sharedWJSession().getKey(),club_id);
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonData) throws JSONException {
		int status = response.getStatus();
		if(status==1){
			TableList tableList = new TableList();
			// optJSONObject yields null when "group" is missing, and that null is passed to the
			// constructor as is.
			ClubGroupInfo groupInfo =new ClubGroupInfo(jsonData.optJSONObject("group"));
			tableList.putExtData("club_group_info",groupInfo);

			ClubRankUpInfo rankUpInfo =new ClubRankUpInfo(jsonData.optJSONObject("rank"));
			tableList.putExtData("club_rank_info",rankUpInfo);

			response.setData(tableList);

			// This tab has no paging, so every reply with status 1 and a non-empty body replaces
			// the cached copy.
			if(StringUtils.notEmpty(response.getResponseStr())){
				ResponseCache.shareInstance().saveToCache("ClubDetailTabInfo_"+ WJSession.sharedWJSession().getUserid()+club_id,response.getResponseStr().getBytes());
			}
		}
	}

	public void setClubId(long club_id) {
		this.club_id = club_id;
	}

	public TableList loadCache(){
		TableList tableList = new TableList();
		try{
			byte[] buffer = ResponseCache.shareInstance().loadFromCache("ClubDetailTabInfo_"+ WJSession.sharedWJSession().getUserid()+club_id);
			if(buffer!=null){
				String jsonStr = new String(buffer);
				JSONObject jsonObject = (JSONObject) new JSONTokener(jsonStr).nextValue();

				// Only the group section is rebuilt from the cache, so "club_rank_info" is absent
				// from a cached TableList.
				ClubGroupInfo groupInfo =new ClubGroupInfo(jsonObject.optJSONObject("group"));
				tableList.putExtData("club_group_info",groupInfo);
			}
		}catch(Exception e){
			// Failures are printed, and the TableList is returned with whatever was added before
			// the failure.
			e.printStackTrace();
		}
		return tableList;
	}

	@Override
	public String getApiVersion() {
		return "20";
	}
}
