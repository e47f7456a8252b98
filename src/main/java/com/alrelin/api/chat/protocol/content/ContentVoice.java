/*
 * Carries a voice message's audio url and play time, exposed through getAudioUrl and getPlayTime
 * and written as audioHTTP and time in the message JSON.
 */
package com.alrelin.api.chat.protocol.content;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音消息
 * 
 */
public class ContentVoice extends ContentBase {
	private String audioHTTP; // 音频对应的http url
	private long time;

	public ContentVoice(){
		setMtype(TYPE_VOICE);
	}
	
	public String getAudioUrl() {
		return audioHTTP;
	}

	public void setAudioUrl(String audioHTTP) {
		this.audioHTTP = audioHTTP;
	}

	public long getPlayTime() {
		return time;
	}

	public void setPlayTime(long time) {
		this.time = time;
	}

	@Override
	protected void fromExtJson(JSONObject jo) {
		// The time is read with optInt and widened into the long field, and a missing key gives 0.
		time = jo.optInt("time");
		audioHTTP = jo.optString("audioHTTP");
	}

	@Override
	protected void toExtJson(JSONObject jo) throws JSONException {
		jo.put("audioHTTP", audioHTTP);
		jo.put("time", time);
	}


}
