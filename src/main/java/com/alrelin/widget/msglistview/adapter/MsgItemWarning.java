/*
 * Shows a warning TextView that is the same on both sides; no data is bound, so its text comes
 * from the layout and msgData is ignored.
 */
package com.alrelin.widget.msglistview.adapter;

import android.view.View;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.widget.msglistview.data.MsgBaseData;

public class MsgItemWarning extends MsgItemBase {
	
	
	private TextView warningText = null;
	
	public MsgItemWarning(View view){
		super(view);
		warningText = (TextView)view.findViewById(R.id.tv_warning);
	}
	
	@Override
	protected View getRightMsgView(MsgBaseData msgData) {
		return warningText;
	}

	@Override
	protected View getLeftMsgView(MsgBaseData msgData) {
		return warningText;
	}

}
