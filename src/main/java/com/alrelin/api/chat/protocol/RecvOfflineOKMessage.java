/*
 * Builds the confirmation packet for a received offline message, with protocol id
 * WJSOCKET_OFFLINE_MSG_RECV_CONFIRM and a body holding only msgid, created through
 * messageWithMsgid. Its layout matches RecvOKMessage except for the protocol id.
 */
package com.alrelin.api.chat.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class RecvOfflineOKMessage extends BaseMessage {
	private long msgid;
	
	private RecvOfflineOKMessage(long msgid){
		super();
		this.msgid = msgid;
		this.setProtocolId(WJSOCKET_OFFLINE_MSG_RECV_CONFIRM);
	}
	
	@Override
	public JSONObject getContentDictionary() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("msgid", getMsgid());
		
		return jsonObject;
	}
	
	public static BaseMessage messageWithMsgid(long msgid){
		return new RecvOfflineOKMessage(msgid);
	}

	public long getMsgid() {
		return msgid;
	}

	public void setMsgid(long msgid) {
		this.msgid = msgid;
	}
}
