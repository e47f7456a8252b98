/*
 * Fills the rich-text row for an article message, putting its title, detail and cover image into
 * either the sender's or the other party's layout. It returns that layout so that MsgItemBase can
 * hang the message click and long-click handlers on the whole bubble.
 */
package com.alrelin.widget.msglistview.adapter;

import android.view.View;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.msglistview.data.MsgArticalData;
import com.alrelin.widget.msglistview.data.MsgBaseData;

public class MsgItemArtical extends MsgItemBase {
    private View leftMsgView = null;
    private View rightMsgView = null;

    private TextView meTitle;
    private TextView meDesc;
    private NetImageView meCover;

    private TextView otherTitle;
    private TextView otherDesc;
    private NetImageView otherCover;

    public MsgItemArtical(View convertView)
    {
        super(convertView);

        // Both side layouts and their child views are found once per holder and then refilled on
        // every bind that reuses this row.
        leftMsgView = convertView.findViewById(R.id.rl_otherLayout);
        rightMsgView = convertView.findViewById(R.id.rl_meLayout);

        meTitle = (TextView) convertView.findViewById(R.id.meTitle);
        meDesc = (TextView) convertView.findViewById(R.id.meDesc);
        meCover = (NetImageView) convertView.findViewById(R.id.meCover);

        otherTitle = (TextView) convertView.findViewById(R.id.otherTitle);
        otherDesc = (TextView) convertView.findViewById(R.id.otherDesc);
        otherCover = (NetImageView) convertView.findViewById(R.id.otherCover);
    }
    @Override
    protected View getRightMsgView(MsgBaseData msgData) {
        // The cast holds only while MSG_ARTICLE rows carry MsgArticalData; any other data class
        // throws ClassCastException.
        MsgArticalData msg = (MsgArticalData) msgData;
        meTitle.setText(msg.title);
        meDesc.setText(msg.detail);
        meCover.load160X160Image(msg.image, 0);
        return rightMsgView;
    }

    @Override
    protected View getLeftMsgView(MsgBaseData msgData) {
        MsgArticalData msg = (MsgArticalData) msgData;
        otherTitle.setText(msg.title);
        otherDesc.setText(msg.detail);
        otherCover.load160X160Image(msg.image, 0);
        return leftMsgView;
    }
}
