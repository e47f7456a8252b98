/*
 * Feeds a MessageListView's message list to the ListView, one row per MsgBaseData. Each message's
 * getType() serves as the row view type. getView inflates a layout and a matching MsgItemBase
 * holder only for fresh rows, and reuses the holder stored in the view tag for recycled ones.
 * Every bind then gives the holder the view's current event listener and the message, and the
 * holder fills the left or right side of the row.
 */
package com.alrelin.widget.msglistview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alrelin.R;
import com.alrelin.widget.msglistview.MessageListView;
import com.alrelin.widget.msglistview.data.MsgBaseData;
import com.alrelin.widget.msglistview.data.MsgDataType;

import java.util.LinkedList;

public class MsgAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private LinkedList<MsgBaseData> messageList = null;
	private MessageListView list;
	
	public MsgAdapter(Context context, MessageListView list)
	{	
		this.list = list;
		messageList = list.getMessagelist();
		mInflater = LayoutInflater.from(context);
	}
	/**
	 * Prepends to the shared list without notifying the ListView, so callers need
	 * notifyDataSetChanged before the row appears; every later position shifts by one.
	 */
	public void addFirst(MsgBaseData msgData){
		messageList.addFirst(msgData);
	}
	@Override
	public int getViewTypeCount() {
		// ListView requires every getItemViewType result to lie between 0 and this count minus
		// one, so every MsgDataType value returned by getType() must stay below it.
		return 102;
	}
	
	@Override
	public int getCount() {
		return messageList.size();
	}

	@Override
	public MsgBaseData getItem(int position) {
		if(messageList == null)
			return null;
		
		return messageList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		return getItem(position).getType();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MsgBaseData msgData = getItem(position);
		MsgItemBase msgItem = null;
		
		if(convertView == null)
		{
			switch ( getItemViewType(position) )
			{
				case MsgDataType.MSG_IMAGE:		
					convertView = mInflater.inflate(R.layout.message_item_image, null);
					msgItem = new MsgItemImage(convertView);
					break;
					
				case MsgDataType.MSG_GIF:			
					convertView = mInflater.inflate(R.layout.message_item_gifface, null);
					msgItem = new MsgItemGifFace(convertView);
					break;
					
				case MsgDataType.MSG_VOICE:			
					convertView = mInflater.inflate(R.layout.message_item_voice, null);
					msgItem = new MsgItemVoice(convertView);
					break;
					
				case MsgDataType.MSG_WARNING:		
					convertView = mInflater.inflate(R.layout.message_item_warning, null);
					msgItem = new MsgItemWarning(convertView);
					break;
					
				case MsgDataType.MSG_PROMPT:		
					convertView = mInflater.inflate(R.layout.message_item_prompt, null);
					msgItem = new MsgItemPrompt(convertView);
					break;
					
				case MsgDataType.MSG_BALL:	
					convertView = mInflater.inflate(R.layout.message_item_ball, null);
					msgItem = new MsgItemBall(convertView);					
					break;
					
				// Act, sport top, article, survey, red packet and share rows share the rich-text
				// layout but keep separate view types, so a recycled row carries the holder
				// subclass whose cast matches its data.
				case MsgDataType.MSG_ACT:
					convertView = mInflater.inflate(R.layout.message_item_richtext, null);
					msgItem = new MsgItemAct(convertView);				
					break;
					
				case MsgDataType.MSG_SPORT_TOP:
					convertView = mInflater.inflate(R.layout.message_item_richtext, null);
					msgItem = new MsgItemSportTop(convertView);				
					break;
					
				case MsgDataType.MSG_ARTICLE:
					convertView = mInflater.inflate(R.layout.message_item_richtext, null);
					msgItem = new MsgItemArtical(convertView);				
					break;
					
				case MsgDataType.MSG_SURVEY:
					convertView = mInflater.inflate(R.layout.message_item_richtext, null);
					msgItem = new MsgItemSurvey(convertView);					
					break;
					
				case MsgDataType.MSG_RED_PACKET:
					convertView = mInflater.inflate(R.layout.message_item_richtext, null);
					msgItem = new MsgItemRedPacket(convertView);					
					break;
					
				case MsgDataType.MSG_SHARE:
					convertView = mInflater.inflate(R.layout.message_item_richtext, null);
					msgItem = new MsgItemMatch(convertView);
					break;
					
				case MsgDataType.MSG_TEXT:
					convertView = mInflater.inflate(R.layout.message_item_text, null);
					msgItem = new MsgItemText(convertView);
					break;
				// A type with no case leaves convertView and msgItem null, so nothing is tagged or
				// bound and null is returned.
				default:
					break;
			}
			
			if ( convertView != null )
			{
				convertView.setTag( msgItem );
			}
		}
		else
		{
			msgItem = (MsgItemBase)convertView.getTag();
		}
		
		//刷新ListView对应item数据
		if ( msgItem != null )
		{
			// The listener is read from the list on every bind, so a holder reused from another
			// row gets the current listener before setMsgData runs.
			msgItem.setMessageEventListener( list.getMessageEventListener() );		
			msgItem.setMsgData(msgData);
		}

		return convertView;
	}
}
