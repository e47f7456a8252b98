/*
 * Carries a sender, a receiver and a last message id. It is either built for sending with
 * MessageWithContent or decoded from a received packet with MessageWithPacket. The last message id
 * travels under the JSON key msgid in both directions.
 */
package com.alrelin.api.chat.protocol;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ReadMessage extends BaseMessage {
	private long sid;  // sid, 发送者
	private long rid;  // rid, 接收者
	private long lastmsgid;
	
	private ReadMessage(){
		super();
		// Outgoing default; MessageWithPacket overwrites it with the id from the received header.
		this.setProtocolId(WJSOCKET_READ_SEND);
	}
	@Override
	public JSONObject getContentDictionary() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("sid", sid);
		jsonObject.put("rid", rid);
		jsonObject.put("msgid", lastmsgid);
		return jsonObject;
	}
	
	public static ReadMessage MessageWithPacket(byte[] buffer){
		if (buffer.length < PACKET_HEAD_LENGTH) {
			return null;
		}
		ReadMessage msg = new ReadMessage();
		msg.setPacketLen(bytesToInt(buffer, 0));
		msg.setProtocolId(bytesToInt(buffer, 4));
		msg.setVersion(bytesToInt(buffer, 8));
		// The declared body length must fit in the bytes after the header, otherwise null is
		// returned.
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
			msg.sid = msg.getJsonObj().optLong("sid");
			msg.rid = msg.getJsonObj().optLong("rid");
			// A missing msgid yields Long.MAX_VALUE rather than 0, while missing sid and rid read
			// as 0.
			msg.lastmsgid = msg.getJsonObj().optLong("msgid",Long.MAX_VALUE);
			return msg;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Sets only the three fields; the header length is filled in later by getMessageData.
	 */
	public static ReadMessage MessageWithContent(long sid, long rid, long lastmsgid){
		ReadMessage msg = new ReadMessage();
		msg.sid = sid;
		msg.rid = rid;
		msg.lastmsgid = lastmsgid;
		return msg;
	}
	
	public long getSid() {
		return sid;
	}

	public long getRid() {
		return rid;
	}

	public long getLastmsgid() {
		return lastmsgid;
	}

}
