/*
 * Warns before starting a sport session while the GPS signal is weak, with an icon chosen by sport
 * mode 1, 2 or 3. The constructor keeps mode, signal and target; onCreate loads the layout, init
 * binds the views and picks the icon, then setGpsSignal reworks the dialog when mode 3 has no
 * signal. The main button then either starts the session or just closes the dialog.
 */
package com.alrelin.widget.sport;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sport.SportTargetInfo;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.service.sport.SportService;
import com.alrelin.utils.UIHelper;

public class StartSportWithWeakGpsDialog extends Dialog implements
		View.OnClickListener {
	private ViewHolder vh;
	private int sportMode;
	private int gpsSignal;
	private SportTargetInfo targetInfo;
	class ViewHolder {
		ImageView iv_SportMode;
		TextView tv_SportingAnyway;
		ImageView iv_Cancle;

	}

	public StartSportWithWeakGpsDialog(Context context, int sportMode,
			int gpsSignal, SportTargetInfo targetInfo) {
		super(context);
		this.sportMode = sportMode;
		this.gpsSignal = gpsSignal;
		this.targetInfo = targetInfo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_start_sport_and_no_gps);
		// Replaces the default window background with a transparent one, so only the inflated
		// layout is visible.
		getWindow().setBackgroundDrawable(
				new ColorDrawable(getContext().getResources().getColor(
						android.R.color.transparent)));
		init();
		setGpsSignal(gpsSignal);
	}

	private void init() {
		if (vh == null) {
			vh = new ViewHolder();
		}
		vh.tv_SportingAnyway = (TextView) findViewById(R.id.tv_sporting_anyway);
		vh.tv_SportingAnyway.setOnClickListener(this);
		vh.iv_Cancle = (ImageView) findViewById(R.id.iv_cancel);
		vh.iv_Cancle.setOnClickListener(this);
		vh.iv_SportMode = (ImageView) findViewById(R.id.iv_sport_mode);
		switch (sportMode) {
		case 1:
			vh.iv_SportMode.setImageResource(R.drawable.ico_run_no_gps);
			break;
		case 2:
			vh.iv_SportMode.setImageResource(R.drawable.ico_hike_no_gps);
			break;
		case 3:
			vh.iv_SportMode.setImageResource(R.drawable.ico_bike_no_gps);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_cancel:
			dismiss();
			break;
		case R.id.tv_sporting_anyway:
			// setGpsSignal sets this button's text to the cancel string when mode 3 has no signal;
			// only when the text differs is the target saved under SportTargetInfo_1, the service
			// started and the sporting screen opened, and the dialog closes in both cases.
			if (!getContext().getString(R.string.cancel).equals(
					vh.tv_SportingAnyway.getText())) {
				LocalStore.shareInstance().putClazz("SportTargetInfo_1",
						targetInfo);
				SportService.startSportService(getContext(), sportMode);
				UIHelper.startSportingActivity(getContext(), false);
			}
			dismiss();
			break;

		}
	}

	/**
	 * Uses vh, so it needs onCreate to have run init first; for a signal of 1 or more, or modes
	 * other than 3, the layout stays as inflated.
	 */
	public void setGpsSignal(int signal) {
		// 骑行模式下没有GPS信号时只允许取消
		if (sportMode == 3) {
			if (signal < 1) {
				vh.iv_Cancle.setVisibility(View.INVISIBLE);
				vh.tv_SportingAnyway.setText(R.string.cancel);
				((TextView) findViewById(R.id.title))
						.setText(R.string.GPS_searching2);
				((TextView) findViewById(R.id.content))
						.setText(R.string.poor_signal_tip2);
			}
		}
	}

}
