/*
 * Submits a request to join a club. The club id and the applicant's info text are sent as form
 * values, with the session key in the URL. parseResponse only requires a status field and sets no
 * data.
 */
package com.alrelin.api.http.request.club;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubMemberJoinRequest extends AsyncHttpRequest {

    private int clubId;
    private String info;
    /**
     * Held with a getter and a setter, but not among the form values that setRequestPostValue
     * puts.
     */
    private long groupId;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getClubId() {
        return clubId;
    }

    @Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(), "%s/ba/club/memeber/join?_key=%s", HOST, WJSession.sharedWJSession().getKey());
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonData)
			throws JSONException {
		jsonData.getInt("status");
	}

	@Override
	public void setRequestPostValue(Map<String, String> postValue) {
		postValue.put("club_id",clubId+"");
		// info is put as is, and club_id goes out as "0" if setClubId was never called.
		postValue.put("info",info);

	}

    public void setClubId(int clubId) {
        this.clubId = clubId;
    }

    @Override
	public String getApiVersion() {
		return "20";
	}
}
