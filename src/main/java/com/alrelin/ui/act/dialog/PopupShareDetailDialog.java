/*
 * Shows a share preview popup filled from a ShareInfo, with an OK button that notifies the base
 * event listener and a cancel button. The constructor finds the views in the page inflated by
 * getView, fills in the title, thumbnail and description, and wires both buttons.
 */
package com.alrelin.ui.act.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.popup.BaseEventPopup;

public class PopupShareDetailDialog extends BaseEventPopup {
	public final ShareInfo shareInfo;
	private View rlPage;
	private Button btn_ok,btn_cancel;
	private TextView tx_title,tx_content;
	private NetImageView icon;

	public PopupShareDetailDialog(Activity eventActivity, ShareInfo shareInfo) {
		super(eventActivity);
		this.shareInfo = shareInfo;

		// rlPage is read right after super(...), so getView must already have set it from the base
		// constructor.
		btn_ok = (Button) rlPage.findViewById(R.id.btn_done);
		btn_cancel = (Button) rlPage.findViewById(R.id.btn_cancel);
		
		tx_title = (TextView) rlPage.findViewById(R.id.share_detail_title);
		tx_content = (TextView) rlPage.findViewById(R.id.share_detail_content);
		
		icon = (NetImageView)rlPage.findViewById(R.id.share_detail_icon);
		// With no share info, the fields stay unfilled and the popup is dismissed at once; the
		// buttons are still wired below.
		if (shareInfo == null) {
			dismiss();
		} else {
			tx_title.setText(shareInfo.title);
			icon.loaderImage(shareInfo.thumb, 0);
			tx_content.setText(shareInfo.desc);
		}
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without an eventListener the OK tap does nothing; with one, the popup is
				// dismissed first and the listener is then called with null.
				if (eventListener != null) {
					dismiss();
                    eventListener.onEventClick(null);
                }
			}
		});
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	@Override
	public View getView() {
		rlPage = LayoutInflater.from(getContext()).inflate(R.layout.popup_share_detail_view, null);

		return rlPage;
	}

	@Override
	public View getStartAnimViewGroup() {
		return rlPage.findViewById(R.id.popup_parent_layout);
	}
}
