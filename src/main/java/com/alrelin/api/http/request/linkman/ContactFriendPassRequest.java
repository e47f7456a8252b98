/*
 * Builds one request to the contact-friend endpoint that works in two modes, chosen by the
 * inherited request type. In delete mode the URL carries user_ids, and in every other mode it uses
 * the pass path with user_id. The session key is read from the WJSession singleton each time the
 * URL is built. The caller sets the id for the chosen mode and opt_ref before the request runs,
 * and opt_ref is posted in both modes.
 */
package com.alrelin.api.http.request.linkman;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关注用户或同意关注请求
 */
public class ContactFriendPassRequest extends AsyncHttpRequest{

	/**
	 * 删除好友的请求类型
	 */
	public static final int NEW_FRIEND_DELETE_REQUEST_TYPE = 2;
	/**
	 *用户id
	 */
	private long user_id;
	/**
	 *好友关系的
	 */
	private long user_ids;
	/**
	 *备注
	 */
	private String opt_ref;


	@Override
	public String getRequestURL() {
		String url = "";
		// Only the field for the active mode is read: user_ids for type 2 and user_id for any
		// other type, so an id set for the other mode is ignored and the unset one goes out as 0.
		if(getRequestType() == NEW_FRIEND_DELETE_REQUEST_TYPE){
			url = String.format(
					Locale.US,
					"%s/ba/contact/friend/delete?_key=%s&user_ids=%d", HOST,
					WJSession.sharedWJSession().getKey(),
					user_ids);
		}else{
		// Locale.US keeps %d in ASCII digits, e.g. user_id 42 gives "&user_id=42".
		url = String.format(
				Locale.US,
				"%s/ba/contact/friend/pass?_key=%s&user_id=%d", HOST,
				WJSession.sharedWJSession().getKey(),
				user_id);
		}
		
		return url;
	}
	
	@Override
	public String getApiVersion() {
		return "14";
	}

	@Override
	public void setRequestPostValue(Map<String, String> requestPostValue)  {
		requestPostValue.put("opt_ref", opt_ref);
	}
	
	@Override
	public void parseResponse(BaseResponse respone, JSONObject data)
			throws JSONException {
		if(respone.getStatus() == 1){
			
		}
	}
	
	public long getUser_id() {
		return user_id;
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}

	public String getOpt_ref() {
		return opt_ref;
	}

	public void setOpt_ref(String opt_ref) {
		this.opt_ref = opt_ref;
	}

	public void setUser_ids(long user_ids) {
		this.user_ids = user_ids;
		
	}

}
