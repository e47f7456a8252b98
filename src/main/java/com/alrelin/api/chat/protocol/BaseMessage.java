/*
 * Frames JSON message bodies for a socket protocol. Each packet is a 12-byte header of three
 * big-endian ints (body length, protocol id, version) followed by the body bytes. Subclasses
 * supply the body through getContentDictionary and set their protocol id, and getMessageData
 * builds the outgoing packet. The static intToBytes and bytesToInt helpers are shared with the
 * subclass parsers that read the header back. The jsonObj field caches a body: either one set by a
 * parser, or one built lazily by getJsonObj.
 */
package com.alrelin.api.chat.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseMessage {

	public static final int WJSOCKET_LOGIN_TYPE = 21001;
    public static final int WJSOCKET_HEART_TYPE = 21002;
    public static final int WJSOCKET_SEND_TYPE = 21003;	
	public static final int WJSOCKET_REV_TYPE = 21004;
	public static final int WJSOCKET_EXIT_TYPE = 21005;
	public static final int WJSOCKET_OFFLINE_TYPE = 21006;
	public static final int WJSOCKET_READ_SEND = 21009;
	public static final int WJSOCKET_READ_RECV = 21010;
	public static final int WJSOCKET_READ_RECV_OK = 22010;
	
	public static final int WJSOCKET_CLUB_NEW_NOTIFY = 21020;
	public static final int WJSOCKET_CHAT_MSG_RECV_SETTOP = 21031;
	public static final int WJSOCKET_CLUB_NOTICE = 21021;
	public static final int WJSOCKET_CLUB_NEW_ACT = 21022;
	public static final int WJSOCKET_CLUB_NEW_ABLUM = 21023;
	public static final int WJSOCKET_CLUB_NEW_ACT_DYNAMIC = 21028;
	public static final int WJSOCKET_NEW_ACT_APPLY = 21025;       //俱乐部管理员收到新活动报名
	public static final int WJSOCKET_NEW_ACT_NOTIFY = 21026;      //活动开始前的通知
	public static final int WJSOCKET_LOGIN_REPLY = 22001;
	public static final int WJSOCKET_HEART_REPLY = 22002;
	public static final int WJSOCKET_SEND_REPLY = 22003;
	public static final int WJSOCKET_REV_OK = 22004;
	public static final int WJSOCKET_SEND_ERROR = 23003;
	public static final int WJSOCKET_LOGIN_ERROR = 23001;
	public static final int WJSOCKET_NEW_ACT_NOTIFY_IN_MSGLIST = 21027;// 开始活动 的新通知在消息列表接收的id
	
	/**
	 * Header size: three 4-byte ints at offsets 0, 4 and 8, so the body starts at this offset.
	 */
	public static final int PACKET_HEAD_LENGTH = 12;
	public static final int WJSOCKET_ACT_NEW_DYNAMIC_NOTIFY = 21024;// 新动态通知
	public static final int WJSOCKET_INFO_REPLY_NOTIFY = 21029;// 是否有新回复
	public static final int WJSOCKET_OFFLINE_MSG_RECV_CONFIRM = 21030;// 离线消息确认
	public static final int WJSOCKET_OFFLINE_MSG_RECV = 22030;// 离线消息接收
	
	public static final int WJSOCKET_MOMENTS_NEW_DYNAMIC_NOTIFY = 21037;//朋友圈新动态通知
	public static final int WJSOCKET_MOMENTS_HAVE_NEW_DYNAMIC_NOTIFY = 21038;//朋友圈有新动态
	public static final int WJSOCKET_WEB_POPUP_MSG_NOTIFY = 21039;//弹框信息
	public static final int WJSOCKET_CLUB_RANK_MSG = 21040;
	public static final int WJSOCKET_REFUND_MSG = 21041;
	public static final int WJSOCKET_MATCH_ASSISTANT = 21042;//比赛助手
	public static final int WJSOCKET_SYSTEM_CONSTANTS = 21043;//平台常量设置
	//俱乐部动态信息
	public static final int WJSOCKET_CLUB_NOTE_NOTIFY = 21053;// 活动 微记录发表新贴通知
	public static final int WJSOCKET_ACT_MSG_RECV_SIGN = 21052;
	public static final int WJSOCKET_ACT_MSG_RECV_SIGN_COLLECTION_INFO = 21033;
	public static final int WJSOCKET_ACT_MSG_RECV_SIGN_COLLECTION_FLAG = 21035;
	public static final int WJSOCKET_PAY_ORDER_NOTIFY = 21060;// 个性化交易通知
	public static final int WJSOCKET_RED_PACKET_NOTIFY = 21070;
	
	public static final int WJSOCKET_MAIN_CLUB_REDDOT_NOTIFY = 21050;//通知是否显示主界面俱乐部的小红点
	public static final int WJSOCKET_SIGN_POPUP_NOTIFY = 21051;//弹框通知
	public static final int WJSOCKET_SPORT_NOTIFY = 21080;
	

	/**
	 * Body length in bytes, not counting the header; getMessageData overwrites it with the encoded
	 * length each time it runs.
	 */
	private int PacketLen;
	private int ProtocolId;
	/**
	 * Defaults to 12, so an outgoing packet carries 12 in its third header int unless setVersion
	 * changes it.
	 */
	private int Version = PACKET_HEAD_LENGTH;
	public abstract JSONObject getContentDictionary() throws JSONException;

	/**
	 * Parsers fill this with the received JSON, so getJsonObj returns that object instead of
	 * rebuilding one from fields.
	 */
	private JSONObject jsonObj = null;
	
	/**
	 * Rebuilds header and body on every call with no caching; any exception, including a null from
	 * getContentDictionary, is printed and the method returns null.
	 */
	public byte[] getMessageData() {
		byte[] packet = null;

		try {
			JSONObject jsonObj = getContentDictionary();
			String content = jsonObj.toString();

			// getBytes uses the platform default charset and PacketLen counts these bytes, so
			// multi-byte characters make it larger than the string length.
			byte[] buffer = content.getBytes();

			// 计算size
			packet = new byte[PACKET_HEAD_LENGTH + buffer.length];
			PacketLen = buffer.length;// int (4Byte)：包内容长度
			// 写入bytes
			intToBytes(PacketLen, packet, 0);// 打包 PacketLen
			intToBytes(ProtocolId, packet, 4);// 打包 ProtocolId
			intToBytes(Version, packet, 8);// 打包 Version
			System.arraycopy(buffer, 0, packet, PACKET_HEAD_LENGTH, buffer.length);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return packet;
	}

	/**
	 * Writes value big-endian into buffer[offset..offset+3]; for example 21002 (0x520A) becomes 00
	 * 00 52 0A. The buffer must have four bytes from offset.
	 */
	public static void intToBytes(int value, byte[] buffer, int offset) {
		buffer[3 + offset] = (byte) (value & 0xff);
		buffer[2 + offset] = (byte) ((value >> 8) & 0xff);
		buffer[1 + offset] = (byte) ((value >> 16) & 0xff);
		buffer[0 + offset] = (byte) ((value >> 24) & 0xff);
	}

	public static int bytesToInt(byte[] buffer, int offset) {
		int value = 0;
		// Masking with 0xff stops sign extension: a byte 0x80 would otherwise widen to -128 and
		// set all the bits above its slot.
		value |= (buffer[offset+0] & 0xff) << 24;
		value |= (buffer[offset+1] & 0xff) << 16;
		value |= (buffer[offset+2] & 0xff) << 8;
		value |= (buffer[offset+3] & 0xff) << 0;

		return value;
	}

	public int getPacketLen() {
		return PacketLen;
	}

	public void setPacketLen(int packetLen) {
		PacketLen = packetLen;
	}

	public int getProtocolId() {
		return ProtocolId;
	}

	public void setProtocolId(int protocolId) {
		ProtocolId = protocolId;
	}
	
	public int getVersion() {
		return Version;
	}

	public void setVersion(int version) {
		Version = version;
	}


	/**
	 * Builds and caches the body on the first call when nothing was set; if getContentDictionary
	 * throws, the error is printed, null is returned and the next call tries again.
	 */
	public JSONObject getJsonObj()
	{
		try {
			if(jsonObj == null)
			{
				this.jsonObj = getContentDictionary();
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj;
	}
	
	public void setJsonObj(JSONObject jsonObj) {
		this.jsonObj = jsonObj;
	}
}
