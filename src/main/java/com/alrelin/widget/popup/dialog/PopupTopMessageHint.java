/*
 * Shows a hint popup as wide as the screen and as tall as the screen below the status bar; tapping
 * either the acknowledge button or the close icon dismisses it.
 */
package com.alrelin.widget.popup.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.alrelin.R;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseDoubleEventPopup;

public class PopupTopMessageHint extends BaseDoubleEventPopup implements
		View.OnClickListener {

	Window wm;
	View view;

	public PopupTopMessageHint(Activity activity) {
		super(activity);
		// Height leaves out the status bar: a 1920-pixel screen with a 72-pixel status bar gives a
		// 1848-pixel popup.
		this.setPopupLayoutParams(UIHelper.getScreenPixWidth(activity),
				UIHelper.getScreenPixHeight(activity)
						- UIHelper.getStatusHeight(activity));
	}

	@Override
	public View getView() {
		view = LayoutInflater.from(getContext()).inflate(
				R.layout.top_message_hint, null);
		return view;
	}

	/**
	 * Both controls share this object as their listener, and onClick dismisses for either id.
	 */
	@Override
	public void findEventByID() {
		view.findViewById(R.id.btn_i_know_it).setOnClickListener(this);
		view.findViewById(R.id.iv_close_hint).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_i_know_it:
		case R.id.iv_close_hint:
			this.dismiss();
			break;
		}
	}
}
