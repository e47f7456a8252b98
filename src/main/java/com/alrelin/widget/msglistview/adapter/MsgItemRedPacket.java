/*
 * Binds a red-packet card (title, detail and cover image) with a two-sided pattern. The
 * constructor looks up every widget once, and each bind writes only the side it returns: the "me"
 * layout for the right and the "other" layout for the left.
 */
package com.alrelin.widget.msglistview.adapter;

import android.view.View;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.msglistview.data.MsgBaseData;
import com.alrelin.widget.msglistview.data.MsgRedPacketData;

public class MsgItemRedPacket extends MsgItemBase {
	
	private View leftMsgView = null;
	private View rightMsgView = null;
    private TextView meTitle;
    private TextView meDesc;
    private NetImageView meCover;

    private TextView otherTitle;
    private TextView otherDesc;
    private NetImageView otherCover;
	
	public MsgItemRedPacket(View view){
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
        // The cast assumes only MsgRedPacketData reaches this item, and other data types throw
        // ClassCastException here. It reads the same title, detail and image fields as the share
        // card.
        MsgRedPacketData  data = (MsgRedPacketData) msgData;
        meTitle.setText(data.title);
        meDesc.setText(data.detail);
        meCover.load160X160Image(data.image, 0);
		return rightMsgView;
	}

	@Override
	protected View getLeftMsgView(MsgBaseData msgData) {
        MsgRedPacketData data = (MsgRedPacketData)msgData;
        otherTitle.setText(data.title);
        otherDesc.setText(data.detail);
        otherCover.load160X160Image(data.image, 0);
		return leftMsgView;
	}

}
