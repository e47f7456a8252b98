/*
 * Binds an activity message into the rich-text row: its title, detail text and cover image go into
 * the views for the sender's own side or for the other party's side. The whole side layout is
 * returned, so MsgItemBase attaches the message click and long-click handlers to the entire
 * bubble.
 */
package com.alrelin.widget.msglistview.adapter;

import android.view.View;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.msglistview.data.MsgActData;
import com.alrelin.widget.msglistview.data.MsgBaseData;

public class MsgItemAct extends MsgItemBase {

    private View leftMsgView = null;
    private View rightMsgView = null;

    private TextView meTitle;
    private TextView meDesc;
    private NetImageView meCover;

    private TextView otherTitle;
    private TextView otherDesc;
    private NetImageView otherCover;

    public MsgItemAct(View convertView)
    {
        super(convertView);

        // Views for both sides are looked up once here; on each bind MsgItemBase decides which
        // side is visible and calls the matching getter.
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
        // The cast relies on MSG_ACT rows carrying MsgActData; any other data class throws
        // ClassCastException.
        MsgActData msg = (MsgActData) msgData;
        meTitle.setText(msg.title);
        meDesc.setText(msg.detail);
        meCover.load160X160Image(msg.image, 0);
        return rightMsgView;
    }

    @Override
    protected View getLeftMsgView(MsgBaseData msgData) {
        MsgActData msg = (MsgActData) msgData;
        otherTitle.setText(msg.title);
        otherDesc.setText(msg.detail);
        otherCover.load160X160Image(msg.image, 0);
        return leftMsgView;
    }
}
