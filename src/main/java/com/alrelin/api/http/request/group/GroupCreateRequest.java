/*
 * Builds a group-creation call. The session key goes in the URL query, and every other field goes
 * in the POST form built by setRequestPostValue from values given to the setters.
 * setRequestPostValue reads the fields when it runs, so the setters must be called before it. On a
 * successful status, parseResponse stores the new group's id as the response data.
 */
package com.alrelin.api.http.request.group;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupCreateRequest extends AsyncHttpRequest {

	private String user_ids;     //	string	需要邀请的用户id(用逗号分隔)
    private String title;        //	 string	群名称
    private int group_class;     //	int	类型
    private String synopsis;    //string	群介绍
    private String address;      //	string	地点
    private int lat;             //	int	纬度
    private int lng;             //	int	经度
    private String photos;       //	string	图片
    private int type;            //	int	状态
	private int interest_id;     //   int 所属兴趣爱好ID;

    @Override
    public String getRequestURL() {
        // The key is read from the session singleton each time the URL is built, not captured when
        // the request is created.
        return String.format(Locale.getDefault(), "%s/group/create?_key=%s", HOST, WJSession.sharedWJSession().getKey());
    }

    @Override
    public String getApiVersion() {
        return "14";
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject json) throws JSONException {
        if(response.getStatus() == 1){
        	// A missing "GID" gives 0 instead of throwing, so callers should treat 0 as no id;
        	// when the status is not 1 the data is left untouched.
        	long gid = json.optLong("GID", 0);
            response.setData(gid);
        }
    }

	@Override
	public void setRequestPostValue(Map<String, String> value) {
		// Any String field whose setter was never called is put into the map as a null value.
		value.put("user_ids", this.user_ids);
		value.put("title", this.title);
		// Int fields are always sent, so an unset one goes out as "0"; lat and lng are sent in
		// whatever integer scale the caller chose.
		value.put("group_class", String.valueOf(this.group_class));
		value.put("synopsis", this.synopsis);
		value.put("address", this.address);
		value.put("lat", String.valueOf(this.lat));
		value.put("lng", String.valueOf(this.lng));
		value.put("photos", this.photos);
		value.put("type", String.valueOf(this.type));
		// interest_id is sent only when it is positive; for example setInterestId(0), or never
		// calling it, leaves the key out of the map entirely.
		if(interest_id >0){
			value.put("interest_id", String.valueOf(this.interest_id));
		}
	}

    public void setUser_ids(String user_ids) {
        this.user_ids = user_ids;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGroup_class(int group_class) {
        this.group_class = group_class;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLat(int lat) {
        this.lat = lat;
    }

    public void setLng(int lng) {
        this.lng = lng;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public void setType(int type) {
        this.type = type;
    }
	public void setInterestId(int interestId) {
		this.interest_id = interestId;
	}
}
