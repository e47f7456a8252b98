/*
 * Represents a chat message carried in a packet's JSON body. Incoming packets go through
 * MessageWithPacket, which checks the header, decodes the body and hands the JSON to
 * MessageWithJSONObject. That method copies the top-level fields and uses ContentWithType to pick
 * a ContentBase subclass from the content's mtype, which then fills itself through fromJson.
 * Outgoing messages start from MessageWithContent, and getContentDictionary turns the fields back
 * into JSON for BaseMessage to frame.
 */
package com.alrelin.api.chat.protocol;

import com.alrelin.api.chat.protocol.content.ContentAct;
import com.alrelin.api.chat.protocol.content.ContentArtical;
import com.alrelin.api.chat.protocol.content.ContentBall;
import com.alrelin.api.chat.protocol.content.ContentBase;
import com.alrelin.api.chat.protocol.content.ContentGifFace;
import com.alrelin.api.chat.protocol.content.ContentImage;
import com.alrelin.api.chat.protocol.content.ContentRedPacket;
import com.alrelin.api.chat.protocol.content.ContentShare;
import com.alrelin.api.chat.protocol.content.ContentSportTop;
import com.alrelin.api.chat.protocol.content.ContentSurvey;
import com.alrelin.api.chat.protocol.content.ContentSys;
import com.alrelin.api.chat.protocol.content.ContentText;
import com.alrelin.api.chat.protocol.content.ContentVoice;
import com.alrelin.utils.klog.KLog;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ContentMessage extends BaseMessage {
	private long clientmsgid;  // clientmsgid, 客户端消息id
	private long msgid;  // msgid, 消息id
	private long sid;  // sid, 发送者
	private long rid;  // rid, 接收者
	private int rtype; // rtype, 消息类型
	private long createtime;  // createtime, 消息时间,1970年至今毫秒数
	/**
	 * Must be non-null before sending: getContentDictionary calls content.toJson(), so a null here
	 * throws and getMessageData yields null.
	 */
	private ContentBase content;  // content, 消息内容
	private int status; // status, 消息状态
	private boolean sent;  // sentflag, 是否已送达， 1已送达，0未送达
	private int ref;
	private ContentMessage(){
		super();
		// Outgoing default; MessageWithPacket replaces it with the id read from the received
		// header.
		this.setProtocolId(BaseMessage.WJSOCKET_SEND_TYPE);
	}
	@Override
	public JSONObject getContentDictionary() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("sid", sid);
		jsonObject.put("rid", rid);
		jsonObject.put("rtype", rtype);
		jsonObject.put("content", content.toJson());
		jsonObject.put("ref", ref);
		jsonObject.put("msgid", msgid);
		jsonObject.put("createtime", createtime);
		jsonObject.put("status", status);
		jsonObject.put("clientmsgid", clientmsgid);
		return jsonObject;
	}
	
	
	/**
	 * Maps a content mtype to an empty content object. Types 6 and 7 share the no-argument
	 * ContentSys while 9 passes the type on, and 99 is the value MessageWithJSONObject forces for
	 * emotion content. Any unlisted type, such as 4, returns null.
	 */
	private static ContentBase ContentWithType(int type){
		ContentBase content = null;
		switch(type){
			case 1:{
				content = new ContentText();
				break;
			}
			
			case 2:{
				content = new ContentImage();
				break;
			}
			
			case 3:{
				content = new ContentBall();
				break;
			}
			
			case 5:{
				content = new ContentVoice();
				break;
			}
			
			case 11:{
				content = new ContentAct();
				break;
			}
			
			case 12:{
				content = new ContentArtical();
				break;
			}
			
			case 13:{
				content = new ContentSurvey();
				break;
			}
			
			case 14:{
				content = new ContentSportTop();
				break;
			}
			
			case 15:{
				content = new ContentRedPacket();
				break;
			}
			case 16:
				content=new ContentShare();
				break;
			case 6:
			case 7:{
				content =  new ContentSys();
				break;
			}
			case 9:{
				content = new ContentSys(type);
				break;
			}
			case 99:{
				content = new ContentGifFace();
				break;
			}
		}
		return content;
	}
	
	public static ContentMessage MessageWithPacket(byte[] buffer){
		if (buffer.length < PACKET_HEAD_LENGTH) {
			return null;
		}
		int size = bytesToInt(buffer, 0);
		// The declared size must fit in what follows the header: with a 20-byte buffer, sizes 0 to
		// 8 pass and 9 returns null.
		if (size < 0 || size > buffer.length - PACKET_HEAD_LENGTH) {
			return null;
		}
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		byteArrayOutputStream.write(buffer, PACKET_HEAD_LENGTH, size);
		// Decodes with the platform default charset, matching how getMessageData encodes.
		String content = byteArrayOutputStream.toString();
		KLog.json("收到了socket消息", content);
		JSONTokener jsonTokener = new JSONTokener(content);
		try {
			JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();

			ContentMessage msg = MessageWithJSONObject(jsonObject);
			// Header fields are copied only after parsing succeeds; a body that is not valid JSON
			// returns null instead.
			msg.setPacketLen(size);
			msg.setProtocolId(bytesToInt(buffer, 4));
			msg.setVersion(bytesToInt(buffer, 8));
			return msg;
		} catch (JSONException e) {
			return null;
		}
	}
	
	public static ContentMessage MessageWithJSONObject(JSONObject json){
		ContentMessage msg = new ContentMessage();
		msg.setJsonObj(json);
		// Missing keys read as 0 through optInt and optLong.
		msg.rtype =  msg.getJsonObj().optInt("rtype");
		msg.sid = msg.getJsonObj().optLong("sid");
		msg.rid = msg.getJsonObj().optLong("rid");
		msg.msgid = msg.getJsonObj().optLong("msgid");
		msg.createtime = msg.getJsonObj().optLong("createtime");
		msg.status = msg.getJsonObj().optInt("status");
		msg.ref = msg.getJsonObj().optInt("ref");
		msg.clientmsgid = msg.getJsonObj().optLong("clientmsgid");
		
		int sentFlag = json.optInt("sentflag");
		// Only a sentflag of exactly 1 counts as delivered; an absent flag or any other value
		// gives false.
		if(sentFlag == 1){
			msg.setSent(true);
		}else{
			msg.setSent(false);
		}

		JSONObject contentJs = msg.getJsonObj().optJSONObject("content");
		if(contentJs != null){
			int mtype = contentJs.optInt("mtype");
			// A non-null emotion key overrides mtype to 99, so such content always becomes
			// ContentGifFace; isNull is true both for an absent key and for JSON null.
			if(!contentJs.isNull("emotion")) mtype = 99;
			msg.content = ContentWithType(mtype);
			// Unknown mtypes leave content null, and a missing content object skips this block
			// entirely, so callers of getContent must handle null.
			if(msg.content!=null){
				msg.content.fromJson(msg.getJsonObj().optJSONObject("content"));
			}
		}
		return msg;
	}
	
	//content为即将发送的数据
	public static ContentMessage MessageWithContent(ContentBase content){
		// msgid comes from the current time in milliseconds and createtime reads the clock again,
		// so the two can differ slightly; rtype is set to 1, and sid, rid and clientmsgid stay 0
		// for the caller to set.
		long mid = System.currentTimeMillis();
		ContentMessage msg = new ContentMessage();
		msg.rtype = 1;
		msg.msgid = mid;
		msg.content = content;
		msg.createtime = System.currentTimeMillis();
		return msg;
	}
	
	public long getClientmsgid() {
		return clientmsgid;
	}

	public void setClientmsgid(long clientmsgid) {
		this.clientmsgid = clientmsgid;
	}
	
	
	
	public long getMsgid() {
		return msgid;
	}

	public void setMsgid(long msgid) {
		this.msgid = msgid;
	}

	public long getSid() {
		return sid;
	}

	public void setSid(long sid) {
		this.sid = sid;
	}

	public long getRid() {
		return rid;
	}

	public void setRid(long rid) {
		this.rid = rid;
	}

	public int getRtype() {
		return rtype;
	}

	public void setRtype(int rtype) {
		this.rtype = rtype;
	}

	public long getCreatetime() {
		return createtime;
	}

	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}

	public ContentBase getContent() {
		return content;
	}

	public void setContent(ContentBase content) {
		this.content = content;
	}
	
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}


	public boolean getSent() {
		return sent;
	}

	public void setSent(boolean sent) {
		this.sent = sent;
	}
}
