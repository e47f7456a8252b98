/*
 * Binds a voice message: a duration label and a play-state icon inside one of two bubble groups,
 * plus an unread marker shown only for incoming messages. Each getter first picks the bubble into
 * curMSgVoice and loads the still and animated icon ids into resIds. SetPlayState then uses both,
 * so that order must be kept.
 */
package com.alrelin.widget.msglistview.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.chat.MessageState;
import com.alrelin.widget.msglistview.data.MsgBaseData;
import com.alrelin.widget.msglistview.data.MsgVoiceData;

public class MsgItemVoice extends MsgItemBase {
	private ViewGroup meMsgVoice = null;
	private ViewGroup otherMsgVoice = null;
	/**
	 * Holds the bubble chosen by the latest getter; SetPlayState reads it, so calling SetPlayState
	 * before any getter hits a null pointer.
	 */
	private ViewGroup curMSgVoice = null;

	private View otherMsgRead = null;
	// [0]: 静止图片, [1]: 播放动画
	private int[] resIds = new int[2];
	public MsgItemVoice(View view){
		super(view);
		// findViewById
		meMsgVoice = (ViewGroup)view.findViewById(R.id.meMsgVoice);
		otherMsgVoice = (ViewGroup)view.findViewById(R.id.otherMsgVoice);

		otherMsgRead = view.findViewById(R.id.otherMsgRead);


	}
	
	private void SetPlayState(MsgVoiceData.PLAY_STATE state){
		// Child 0 of the bubble is the duration TextView and child 1 is the icon ImageView, so the
		// layout must keep that order.
		ImageView pointView = (ImageView) curMSgVoice.getChildAt(1);
		if(state == MsgVoiceData.PLAY_STATE.STOP){
			Drawable backgroud = pointView.getDrawable();
			if(backgroud instanceof AnimationDrawable){
				AnimationDrawable ad = ((AnimationDrawable)backgroud);
				ad.stop();
			}
			pointView.setImageResource(resIds[0]);
		}
		else{
			pointView.setImageResource(resIds[1]);
			// The cast holds only if resIds[1] inflates to an AnimationDrawable, which the getters
			// ensure by setting it from anim resources.
			AnimationDrawable ad = ((AnimationDrawable) pointView.getDrawable());
			ad.start();
		}
	}
	
	@Override
	protected View getRightMsgView(MsgBaseData msgData) {
		// 得到数据
		final MsgVoiceData voiceData = (MsgVoiceData)msgData;
		
		// 设置数据给控件
		curMSgVoice = meMsgVoice;
		TextView playText = (TextView) curMSgVoice.getChildAt(0);
		// A play time of 12 shows as 12 followed by a double quote.
		playText.setText(Long.toString(voiceData.getPlayTime())+"\"");
		resIds[0] = R.drawable.sender_voice_playing4;
		resIds[1] = R.anim.sender_voice_playing;
		SetPlayState(voiceData.getPlayState());
		otherMsgRead.setVisibility(View.GONE);
		return meMsgVoice;
	}

	@Override
	protected View getLeftMsgView(MsgBaseData msgData) {
		// 得到数据
		final MsgVoiceData voiceData = (MsgVoiceData)msgData;
		
		curMSgVoice = otherMsgVoice;
		TextView playText = (TextView) curMSgVoice.getChildAt(0);
		playText.setText(Long.toString(voiceData.getPlayTime())+"\"");
		resIds[0] = R.drawable.receiver_voice_playing4;
		resIds[1] = R.anim.receiver_voice_playing;

        System.out.println("语音状态 ---------------"+msgData.getStatus()+"------"+MessageState.MSG_READ_NOT.ordinal());
        // Status is compared with enum ordinals, so reordering MessageState changes which messages
        // show the unread marker.
        if(msgData.getStatus() == MessageState.MSG_READ_NOT.ordinal() || msgData.getStatus() == MessageState.MSG_SEND_ING.ordinal()) {
            otherMsgRead.setVisibility(View.VISIBLE);
        }else{
            otherMsgRead.setVisibility(View.GONE);
        }
		SetPlayState(voiceData.getPlayState());
		
		return otherMsgVoice;
	}
	

}
