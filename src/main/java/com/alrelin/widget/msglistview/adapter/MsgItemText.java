/*
 * Shows a chat text message in an HttpTextView on either side and caps its width so the bubble
 * never spans the whole screen.
 */
package com.alrelin.widget.msglistview.adapter;

import android.view.View;

import com.alrelin.R;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.HttpTextView;
import com.alrelin.widget.msglistview.data.MsgBaseData;
import com.alrelin.widget.msglistview.data.MsgTextData;

/**
 * 文字Item
 */
public class MsgItemText extends MsgItemBase {
	
	private HttpTextView rightMsgText = null;
	private HttpTextView leftMsgText = null;

	public MsgItemText(View view){
		super(view);
		
		rightMsgText = (HttpTextView)view.findViewById(R.id.meMsgText);
		leftMsgText = (HttpTextView)view.findViewById(R.id.otherMsgText);
		
		// The cap is the screen width minus the pixel value UIHelper returns for 120; on a
		// 1080-pixel screen where 120 converts to 360, the cap is 720.
		rightMsgText.setMaxWidth(UIHelper.getScreenPixWidth(view.getContext())-UIHelper.dipToPx(view.getContext(),120));
	}
	
	@Override
	protected View getRightMsgView(MsgBaseData msgData) {
		final MsgTextData textData = (MsgTextData)msgData;
		rightMsgText.setText(textData.getMsgText());
		// The cap is recomputed on every bind from the application context; the left text gets its
		// cap only here, never in the constructor.
		int screenPixWidth = UIHelper.getScreenPixWidth(WJApplication.getAppContext());
		int dipToPx = UIHelper.dipToPx(WJApplication.getAppContext(), 120);
		rightMsgText.setMaxWidth(screenPixWidth - dipToPx );
		return rightMsgText;
	}

	@Override
	protected View getLeftMsgView(MsgBaseData msgData) {
		final MsgTextData textData = (MsgTextData)msgData;
		leftMsgText.setText(textData.getMsgText());
		leftMsgText.setMaxWidth(UIHelper.getScreenPixWidth(WJApplication.getAppContext()) - UIHelper.dipToPx(WJApplication.getAppContext(), 120));
		return leftMsgText;
	}

}
