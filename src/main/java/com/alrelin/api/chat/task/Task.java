/*
 * Wraps one ContentMessage with a retry counter and a send time, where 0 means not yet sent.
 */
package com.alrelin.api.chat.task;

import com.alrelin.api.chat.protocol.ContentMessage;

public class Task {
	private int retry = 0;
	private long sendTime;
	private ContentMessage data;

	public Task(ContentMessage data) {
		setData(data);
		sendTime = 0;
	}

	/**
	 * Clears the send time so the task reads as unsent again, and returns the new count, e.g. 1
	 * after the first call.
	 */
	public int retry() {
		sendTime = 0;
		retry++;
		return retry;
	}

	public long getSendTime() {
		return sendTime;
	}

	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}

	public ContentMessage getData() {
		return data;
	}

	public void setData(ContentMessage data) {
		this.data = data;
	}

}
