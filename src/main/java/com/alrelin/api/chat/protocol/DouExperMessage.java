/*
 * Decodes a packet whose JSON body describes an item owned by a user, with a title and two display
 * values, and can serialize those fields back. Reading takes the title from the key text and
 * displayTimes from ttl, but getContentDictionary writes them as title and displayTimes. A
 * serialized object therefore does not parse back into the same fields.
 */
package com.alrelin.api.chat.protocol;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * No constructor sets a protocol id, so an instance not built from a packet keeps 0 in the header.
 */
public class DouExperMessage extends BaseMessage {
	private long userID;					//体验券所属用户
	private String title;					//体验券标题
	private long display;					//体验券显示时间
	private long displayTimes;				//体验券显示时间
	
	
	
	@Override
	public JSONObject getContentDictionary() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("userID", userID);
		jsonObject.put("title", title);
		jsonObject.put("display", display);
		jsonObject.put("displayTimes", displayTimes);
		return jsonObject;
	}
	
	public static DouExperMessage messageWithPacket(byte[] buffer){
		if (buffer.length < PACKET_HEAD_LENGTH) {
			return null;
		}
		DouExperMessage msg = new DouExperMessage();
		msg.setPacketLen(bytesToInt(buffer, 0));
		msg.setProtocolId(bytesToInt(buffer, 4));
		msg.setVersion(bytesToInt(buffer, 8));
		// The header ints are read first and then checked: the declared length must fit in the
		// bytes after the 12-byte header.
		if (msg.getPacketLen() < 0 || msg.getPacketLen() > buffer.length - PACKET_HEAD_LENGTH) {
			return null;
		}
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		byteArrayOutputStream.write(buffer, PACKET_HEAD_LENGTH, msg.getPacketLen());
		String content = byteArrayOutputStream.toString();
		JSONTokener jsonTokener = new JSONTokener(content);
		try {
			JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
			msg.setJsonObj(jsonObject);
			// Absent keys give 0, or an empty string for the title.
			msg.userID = msg.getJsonObj().optLong("userID");
			msg.title = msg.getJsonObj().optString("text");
			msg.display = msg.getJsonObj().optLong("display");
			msg.displayTimes = msg.getJsonObj().optLong("ttl");
			return msg;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public long getUserID() {
		return userID;
	}

	public void setUserID(long userID) {
		this.userID = userID;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public long getDisplay() {
		return display;
	}

	public void setDisplay(long display) {
		this.display = display;
	}
	
	public long getDisplayTimes() {
		return displayTimes;
	}

	public void setDisplayTimes(long displayTimes) {
		this.displayTimes = displayTimes;
	}
}
