/*
 * Builds the login packet: the given key goes under the JSON name _key, with protocol id
 * WJSOCKET_LOGIN_TYPE. The private constructor makes messageWithKey the only way to create one.
 */
package com.alrelin.api.chat.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginMessage extends BaseMessage {
	private String key;
	
	private LoginMessage(String key){
		super();
		this.setProtocolId(WJSOCKET_LOGIN_TYPE);
		this.setKey(key);
	}
	
	@Override
	public JSONObject getContentDictionary() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("_key", getKey());
		
		return jsonObject;
	}
	
	public static LoginMessage messageWithKey(String key){
		return new LoginMessage(key);
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
