/*
 * Shows a ball message's text in an EmojiTextView on the sender's or the other party's side of the
 * row.
 */
package com.alrelin.widget.msglistview.adapter;

import android.view.View;

import com.alrelin.R;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.msglistview.data.MsgBallData;
import com.alrelin.widget.msglistview.data.MsgBaseData;

public class MsgItemBall extends MsgItemBase {
	private EmojiTextView meMsgText = null;
	private EmojiTextView otherMsgText = null;
	
	public MsgItemBall(View convertView)
	{
		super(convertView);
		meMsgText = (EmojiTextView)convertView.findViewById(R.id.meMsgText);
		otherMsgText = (EmojiTextView)convertView.findViewById(R.id.otherMsgText);
	}
	
	@Override
	public View getRightMsgView(MsgBaseData msgData) 
	{
		MsgBallData msg = (MsgBallData)msgData;
		meMsgText.setText(msg.getMsgText());

		// The text view itself is returned, so only the text area receives the message click and
		// long-click handlers.
		return meMsgText;
	}

	@Override
	public View getLeftMsgView(MsgBaseData msgData) 
	{
		MsgBallData msg = (MsgBallData)msgData;
		otherMsgText.setText(msg.getMsgText());

		return otherMsgText;
	}
}
