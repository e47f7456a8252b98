/*
 * Appeal popup for a sport record, built on PopupDialogWidget with its own layout; it labels both
 * buttons and gives them the same blue text colour.
 */
package com.alrelin.widget.popup.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.alrelin.R;

/**
 * 运动申诉弹框
 */
public class PopupSportAppealDialog extends PopupDialogWidget {

	public PopupSportAppealDialog(Activity context) {
		super(context);
		setDoubleEventText(R.string.i_know_it);
		setEventText(R.string.action_appeal);

		btnDoubleEvent.setTextColor(Color.parseColor("#0079e9"));
		btnEvent.setTextColor(Color.parseColor("#0079e9"));
	}

	@Override
	public View getView() {
		// Inflates only once; later calls return the same view.
		if (rlPage == null)
			rlPage = getContext().getLayoutInflater().inflate(R.layout.popup_sport_appeal, null);

		return rlPage;
	}

}
