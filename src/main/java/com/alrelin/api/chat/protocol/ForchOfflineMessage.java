/*
 * Parses a received packet whose JSON body holds a text under MSG and an optional phone inside an
 * auth object. getContentDictionary returns null, so getMessageData on this class prints the
 * resulting exception and returns null.
 */
package com.alrelin.api.chat.protocol;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ForchOfflineMessage extends BaseMessage {
	private String msg;
	private String phone;
	public static ForchOfflineMessage messageWithPacket(byte[] buffer){
		if (buffer.length < PACKET_HEAD_LENGTH) {
			return null;
		}
		ForchOfflineMessage msg = new ForchOfflineMessage();
		msg.setPacketLen(bytesToInt(buffer, 0));
		msg.setProtocolId(bytesToInt(buffer, 4));
		msg.setVersion(bytesToInt(buffer, 8));
		// Rejects lengths that do not fit after the 12 header bytes.
		if (msg.getPacketLen() < 0 || msg.getPacketLen() > buffer.length - PACKET_HEAD_LENGTH) {
			return null;
		}
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		byteArrayOutputStream.write(buffer, PACKET_HEAD_LENGTH, msg.getPacketLen());
		String content = byteArrayOutputStream.toString();
		JSONTokener jsonTokener = new JSONTokener(content);
		try{
			JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
			msg.setJsonObj(jsonObject);
			JSONObject jo = msg.getJsonObj();
			msg.msg = jo.optString("MSG");
			JSONObject auth=jo.optJSONObject("auth");
			// phone stays null when auth is absent, and becomes an empty string when auth exists
			// without a phone key.
			if(auth!=null){
				msg.phone=auth.optString("phone","");
			}
			return msg;
		}catch(JSONException e){
			e.printStackTrace();
			return null;
		}
			
	}
	
	public String getMsg(){
		return msg;
	}
	
	public String getPhone(){
		return phone;
	}

	@Override
	public JSONObject getContentDictionary() throws JSONException {
		return null;
	}
}
