/*
 * Builds the exit packet, with protocol id WJSOCKET_EXIT_TYPE and an empty JSON body, created only
 * through message().
 */
package com.alrelin.api.chat.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class ExitMessage extends BaseMessage {
	private ExitMessage(){
		super();
		this.setProtocolId(WJSOCKET_EXIT_TYPE);
	}
	
	@Override
	public JSONObject getContentDictionary() throws JSONException {
		return new JSONObject();
	}
	
	public static BaseMessage message(){
		return new ExitMessage();
	}
}
