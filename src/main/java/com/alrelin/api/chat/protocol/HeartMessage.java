/*
 * Builds the heartbeat packet, with protocol id WJSOCKET_HEART_TYPE and an empty JSON body,
 * obtained through message().
 */
package com.alrelin.api.chat.protocol;

import org.json.JSONObject;

public class HeartMessage extends BaseMessage {
	private HeartMessage(){
		super();
		this.setProtocolId(WJSOCKET_HEART_TYPE);
	}
	
	@Override
	public JSONObject getContentDictionary() {
		return new JSONObject();
	}
	
	public static BaseMessage message(){
		return new HeartMessage();
	}
}
