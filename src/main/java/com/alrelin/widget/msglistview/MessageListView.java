/*
 * ListView for chat messages that owns the message list and its MsgAdapter, creating both in init
 * and installing the adapter as soon as the view is built. The event listener is only stored and
 * handed back here for other code to use.
 */
package com.alrelin.widget.msglistview;

import android.content.Context;
import android.util.AttributeSet;

import com.alrelin.widget.msglistview.adapter.MsgAdapter;
import com.alrelin.widget.msglistview.data.MsgBaseData;
import com.alrelin.widget.msglistview.event.MessageEventListener;

import java.util.LinkedList;

/**
 * 聊天对话主类
 * 
 */
public class MessageListView extends MessageListViewBase {

	private LinkedList<MsgBaseData>		messagelist		= null;
	private MsgAdapter					msgAdapter		= null;
	private MessageEventListener		messageEventListener		= null;

	public MessageListView(Context context) {
		super(context);
		init(context);
	}

	public MessageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// Created before the adapter, so the list already exists when the adapter is constructed
		// with this view.
		this.messagelist = new LinkedList<MsgBaseData>();
		msgAdapter = new MsgAdapter(context, this);
		setAdapter(msgAdapter);
	}

	public LinkedList<MsgBaseData> getMessagelist() {
		return messagelist;
	}

	public MsgAdapter getMsgAdapter() {
		return msgAdapter;
	}

	/**
	 * 获取消息监听器
	 */
	public MessageEventListener getMessageEventListener() {
		return messageEventListener;
	}

	/**
	 * 设置消息监听器
	 */
	public void setMessageEventListener(MessageEventListener messageEventListener) {
		this.messageEventListener = messageEventListener;
	}
}
