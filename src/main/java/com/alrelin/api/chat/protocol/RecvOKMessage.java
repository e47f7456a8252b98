/*
 * Builds the acknowledgement packet for one received message, with protocol id WJSOCKET_REV_OK and
 * a body holding only msgid. The private constructor makes messageWithMsgid the only way to create
 * one.
 */
package com.alrelin.api.chat.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class RecvOKMessage extends BaseMessage {
	private long msgid;
	
	private RecvOKMessage(long msgid){
		super();
		this.msgid = msgid;
		this.setProtocolId(WJSOCKET_REV_OK);
	}
	
	@Override
	public JSONObject getContentDictionary() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("msgid", getMsgid());
		
		return jsonObject;
	}
	
	public static BaseMessage messageWithMsgid(long msgid){
		return new RecvOKMessage(msgid);
	}

	public long getMsgid() {
		return msgid;
	}

	public void setMsgid(long msgid) {
		this.msgid = msgid;
	}
}
