/*
 * Shows a GIF face message on either side of the row. The chosen FaceGifView gets the package id,
 * local path and download URL, then starts loading, and that view is returned for the message
 * click handlers.
 */
package com.alrelin.widget.msglistview.adapter;

import android.view.Gravity;
import android.view.View;

import com.alrelin.R;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.gif.FaceGifView;
import com.alrelin.widget.msglistview.data.MsgBaseData;
import com.alrelin.widget.msglistview.data.MsgGifData;

public class MsgItemGifFace extends MsgItemBase {
	private FaceGifView meMsgFaceView = null;
	private FaceGifView otherMsgFaceView = null;
	
	private FaceGifView currMsgFaceView = null;
	
	public MsgItemGifFace(View convertView)
	{
		super(convertView);

		meMsgFaceView = (FaceGifView)convertView.findViewById(R.id.meMsgImage);
		// Both views are top-aligned once here, since the holder reuses them across binds.
		meMsgFaceView.setGravity(Gravity.TOP);

		otherMsgFaceView = (FaceGifView)convertView.findViewById(R.id.otherMsgImage);
		otherMsgFaceView.setGravity(Gravity.TOP);
	}

	@Override
	public View getRightMsgView(MsgBaseData msgData) 
	{
		MsgGifData msg = (MsgGifData)msgData;
		
		// currMsgFaceView records the side bound last; every setter runs before loadGif so it
		// loads from the current message's sources.
		currMsgFaceView = meMsgFaceView;
		currMsgFaceView.setAutoSize(true);
		
		currMsgFaceView.setPackateID(msg.getPackageID());
		currMsgFaceView.setGifPath(msg.getGifPath());

        /*不处理显示gif的地址是下载地址url*/
        currMsgFaceView.setGifUrl(msg.getGifUrl());
		
		currMsgFaceView.loadGif();	
	
		return meMsgFaceView;
	}

	@Override
	public View getLeftMsgView(MsgBaseData msgData) 
	{
		MsgGifData msg = (MsgGifData)msgData;
		
		currMsgFaceView = otherMsgFaceView;	
		// A missing left view yields null, which setMsgData treats as having no clickable content.
		if(currMsgFaceView==null){
			KLog.d("getLeftMsgView():::::currMsgFaceView为空了，消息无法正常发送");
			return null;
		}

		currMsgFaceView.setAutoSize(true);
		
		currMsgFaceView.setPackateID(msg.getPackageID());
		currMsgFaceView.setGifPath(msg.getGifPath());

        /*不处理显示gif的地址是下载地址url*/
        currMsgFaceView.setGifUrl(msg.getGifUrl());

		currMsgFaceView.loadGif();		
	
		return otherMsgFaceView;
	}
}
