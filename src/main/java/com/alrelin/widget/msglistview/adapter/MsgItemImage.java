/*
 * Loads an image message's URL into the sender's or the other party's NetImageView and returns
 * that view, so only the image takes the message click handlers.
 */
package com.alrelin.widget.msglistview.adapter;

import android.view.View;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.msglistview.data.MsgBaseData;
import com.alrelin.widget.msglistview.data.MsgImageData;

public class MsgItemImage extends MsgItemBase {
	private NetImageView meMsgImage = null;
	private NetImageView otherMsgImage = null;
	
	public MsgItemImage(View convertView)
	{
		super(convertView);
		meMsgImage = (NetImageView)convertView.findViewById(R.id.meMsgImage);		
		otherMsgImage = (NetImageView)convertView.findViewById(R.id.otherMsgImage);
	}

	@Override
	protected View getRightMsgView(MsgBaseData msgData) 
	{
		// The cast relies on MSG_IMAGE rows carrying MsgImageData; any other data class throws
		// ClassCastException.
		MsgImageData msg = (MsgImageData)msgData;
		meMsgImage.loaderImage(msg.getImgUrl() );

		return meMsgImage;
	}

	@Override
	protected View getLeftMsgView(MsgBaseData msgData) 
	{
		MsgImageData msg = (MsgImageData)msgData;
		otherMsgImage.loaderImage(msg.getImgUrl());

		return otherMsgImage;
	}
}
