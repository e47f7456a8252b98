/*
 * Fills a card message from MsgSportTopData: title and detail text, plus a cover loaded through
 * load160X160Image. The constructor finds the views for both sides once, and they are reused, so
 * each bind overwrites the text and image on the side it returns.
 */
package com.alrelin.widget.msglistview.adapter;

import android.view.View;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.msglistview.data.MsgBaseData;
import com.alrelin.widget.msglistview.data.MsgSportTopData;

public class MsgItemSportTop extends MsgItemBase {
	
	private View leftMsgView = null;
	private View rightMsgView = null;
    private TextView meTitle;
    private TextView meDesc;
    private NetImageView meCover;

    private TextView otherTitle;
    private TextView otherDesc;
    private NetImageView otherCover;
	
	public MsgItemSportTop(View view){
		super(view);
		leftMsgView = view.findViewById(R.id.rl_otherLayout);
		rightMsgView = view.findViewById(R.id.rl_meLayout);
        meTitle = (TextView)view.findViewById(R.id.meTitle);
        meDesc = (TextView)view.findViewById(R.id.meDesc);
        meCover = (NetImageView) view.findViewById(R.id.meCover);
        otherTitle = (TextView)view.findViewById(R.id.otherTitle);
        otherDesc = (TextView)view.findViewById(R.id.otherDesc);
        otherCover = (NetImageView) view.findViewById(R.id.otherCover);
	}
	
	@Override
	protected View getRightMsgView(MsgBaseData msgData) {
        // The right side uses the "me" widgets inside rl_meLayout, and the left getter below
        // mirrors this with the "other" widgets and rl_otherLayout. A non-MsgSportTopData argument
        // fails at this cast.
        MsgSportTopData  data = (MsgSportTopData) msgData;
        meTitle.setText(data.title);
        meDesc.setText(data.detail);
        meCover.load160X160Image(data.image, 0);
		return rightMsgView;
	}

	@Override
	protected View getLeftMsgView(MsgBaseData msgData) {
        MsgSportTopData data = (MsgSportTopData)msgData;
        otherTitle.setText(data.title);
        otherDesc.setText(data.detail);
        otherCover.load160X160Image(data.image, 0);
		return leftMsgView;
	}
}
