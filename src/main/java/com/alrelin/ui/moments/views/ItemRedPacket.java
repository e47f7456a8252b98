/*
 * Binds an original moment whose shared content is a red packet: the share text, and the packet's
 * cover and title, or a default image and blank title when none is attached. Tapping the card
 * passes the packet's detail URL to UIHelper.startWebBrowser after the base click handling.
 */
package com.alrelin.ui.moments.views;

import android.view.View;

import com.alrelin.R;
import com.alrelin.ui.moments.RedPacketInfo;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;

/**
 *
 * 描述：分享内容是红包的item
 */
public class ItemRedPacket extends MultiBaseItem {
	private NetImageView redPacketIco;


	private EmojiTextView redPacketDesc;
	public ItemRedPacket(View itemView) {
		super(itemView);
		redPacketIco = (NetImageView) itemView.findViewById(R.id.moment_red_packet_iv_icon);
		redPacketDesc = (EmojiTextView) itemView.findViewById(R.id.moment_red_packet_title);
		shareContentLayout.setOnClickListener(this);
	}

	@Override
	public void onBindData(int position, Object bean) {
		super.onBindData(position, bean);
		// actLine may be null, so it is checked before it is hidden.
		if (actLine != null) {
			actLine.setVisibility(View.GONE);
		}
		String text = getContentText();
		adjustContentPadding(shareContentLayout, StringUtils.isEmpty(text));
		mContent.setText(text);
		RedPacketInfo redPacketInfo = mContentInfo.redPacket;
		if (redPacketInfo != null) {
			redPacketIco.load160X160Image(redPacketInfo.cover, 0);
			redPacketDesc.setText(redPacketInfo.title);
		}else {
			redPacketIco.setImageResource(R.drawable.default_image);
			redPacketDesc.setText("");
		}
	}

	@Override
	protected String getContentText() {
		return mContentInfo.shareText != null ? mContentInfo.shareText : "";
	}

	@Override
	public void onClick(View v) {
		// Set before super.onClick so the base handling sees it for this click.
		shieldShareLayout = true;
		super.onClick(v);
		if (v == shareContentLayout) {
			if (mContentInfo.redPacket != null) {
				RedPacketInfo redPacketInfo = mContentInfo.redPacket;
				UIHelper.startWebBrowser(mContext,redPacketInfo.detailUrl);
			}
		}
	}
}
