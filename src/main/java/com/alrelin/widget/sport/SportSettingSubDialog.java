/*
 * Shows a full-width dialog at the bottom of the screen offering four preset values for the voice
 * rate (type 1) or the countdown (other types), marking the value currently stored in the sport
 * settings from LocalStore. onCreateDialog reads the type from the arguments, builds the window,
 * then init binds the views and setDefaultValue fills and marks them. Tapping an option goes
 * through onClick to setValue, which changes the settings object, saves it and dismisses the
 * dialog.
 */
package com.alrelin.widget.sport;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alrelin.R;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.sport.SportSettingInfo;
import com.alrelin.utils.StringUtils;

public class SportSettingSubDialog extends DialogFragment implements
		View.OnClickListener {
	private Dialog dialog;
	/**
	 * Loaded once when the fragment is constructed; setValue edits this same object and saves it,
	 * so a choice reaches LocalStore only through that save.
	 */
	private SportSettingInfo info = LocalStore.shareInstance()
			.getSportSettingInfo();
	/**
	 * Holds the dialog's views; each tv_Option is a tappable label and its matching iv_Option,
	 * also a TextView, is the marker made visible beside the stored value.
	 */
	class ViewHolder {
		ImageView iv_Back;
		TextView tv_Title;
		TextView tv_Option1,iv_Option1;
		TextView tv_Option2,iv_Option2;
		TextView tv_Option3,iv_Option3;
		TextView tv_Option4,iv_Option4;
	}

	private ViewHolder vh;
	/**
	 * Selects the preset set: 1 means voice rate; setDefaultValue treats any other value as
	 * countdown, while setValue changes the countdown only for 2.
	 */
	int type;

	/**
	 * Builds the arguments read in onCreateDialog; the caller has to attach them with setArguments
	 * before the dialog is created, since the type is taken from getArguments().
	 */
	public Bundle createBundle(int type) {
		Bundle data = new Bundle();
		data.putInt("type", type);
		return data;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		type = getArguments().getInt("type");
		dialog = new Dialog(getActivity());
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup_sport_setting_sub);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setWindowAnimations(R.style.sport_setting_dialog);
		dialog.getWindow().getDecorView()
				.setPadding(0, 0, 0, 0);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// init must run before setDefaultValue, which writes to the views that init stores in vh.
		init();
		setDefaultValue(type);
		return dialog;
	}

	public void setDefaultValue(int type) {
		if(type == 1){
			vh.tv_Title.setText(R.string.voice_rate);
			vh.tv_Option1.setText(getActivity().getString(R.string.mileage_string,StringUtils
					.subZeroAndDot(0.5)));
			vh.tv_Option2.setText(getActivity().getString(R.string.mileage_string,StringUtils
					.subZeroAndDot(1.0)));
			vh.tv_Option3.setText(getActivity().getString(R.string.mileage_string,StringUtils
					.subZeroAndDot(2.0)));
			vh.tv_Option4.setText(getActivity().getString(R.string.mileage_string,StringUtils
					.subZeroAndDot(5.0)));
			// Exact float comparison picks the highlighted option, e.g. a stored 2.0f colours
			// option 3 and shows its marker; a stored value outside the four presets marks none.
			if(info.voiceRate == 0.5f){
				vh.tv_Option1.setTextColor(getResources().getColor(R.color.color_3dd1a5));
				vh.iv_Option1.setVisibility(View.VISIBLE);
			}else if(info.voiceRate==1.0f){
				vh.tv_Option2.setTextColor(getResources().getColor(R.color.color_3dd1a5));
				vh.iv_Option2.setVisibility(View.VISIBLE);
			}else if(info.voiceRate==2.0f){
				vh.tv_Option3.setTextColor(getResources().getColor(R.color.color_3dd1a5));
				vh.iv_Option3.setVisibility(View.VISIBLE);
			}else if(info.voiceRate==5.0f){
				vh.tv_Option4.setTextColor(getResources().getColor(R.color.color_3dd1a5));
				vh.iv_Option4.setVisibility(View.VISIBLE);
			}
			// For the voice rate the first row, labelled and possibly marked above, is hidden, so
			// only three choices stay visible.
			vh.tv_Option1.setVisibility(View.GONE);
			vh.iv_Option1.setVisibility(View.GONE);
		}else{
			vh.tv_Title.setText(R.string.count_down_set);

			vh.tv_Option1.setText(getActivity().getString(R.string.seconds,3));
			vh.tv_Option2.setText(getActivity().getString(R.string.seconds,5));
			vh.tv_Option3.setText(getActivity().getString(R.string.seconds,10));
			vh.tv_Option4.setText(getActivity().getString(R.string.seconds,15));
			if(info.countDown== 3 ){
				vh.tv_Option1.setTextColor(getResources().getColor(R.color.color_3dd1a5));
				vh.iv_Option1.setVisibility(View.VISIBLE);
			}else if(info.countDown==5){
				vh.tv_Option2.setTextColor(getResources().getColor(R.color.color_3dd1a5));
				vh.iv_Option2.setVisibility(View.VISIBLE);
			}else if(info.countDown==10){
				vh.tv_Option3.setTextColor(getResources().getColor(R.color.color_3dd1a5));
				vh.iv_Option3.setVisibility(View.VISIBLE);
			}else if(info.countDown==15){
				vh.tv_Option4.setTextColor(getResources().getColor(R.color.color_3dd1a5));
				vh.iv_Option4.setVisibility(View.VISIBLE);
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			dismiss();
			break;

		case R.id.tv_option1:
			setValue(1);
			break;
		case R.id.tv_option2:
			setValue(2);
			break;
		case R.id.tv_option3:
			setValue(3);
			break;
		case R.id.tv_option4:
			setValue(4);
			break;
		}
	}

	/**
	 * Position follows the row order 1 to 4; with a type other than 1 or 2 no field changes, but
	 * the unchanged settings are still saved and the dialog closes.
	 */
	private void setValue(int position) {
		if (type == 1) {
			switch (position) {
				case 1:
					info.voiceRate = 1.0f;
					break;
				case 2:
					info.voiceRate = 1.0f;

					break;
				case 3:
					info.voiceRate = 2.0f;
					break;
				case 4:
					info.voiceRate = 5.0f;
					break;
			}
		} else if (type == 2) {
			switch (position) {
				case 1:
					info.countDown = 3;
					break;
				case 2:
					info.countDown = 5;
					break;
				case 3:
					info.countDown = 10;
					break;
				case 4:
					info.countDown = 15;
					break;
			}
		}
		LocalStore.shareInstance().saveSportSettingInfo(info);
		dismiss();
	}

	private void init() {
		if (vh == null) {
			vh = new ViewHolder();
		}
		vh.iv_Back = (ImageView) dialog.findViewById(R.id.iv_back);
		vh.tv_Title = (TextView) dialog.findViewById(R.id.tv_title);
		vh.tv_Option1 = (TextView) dialog.findViewById(R.id.tv_option1);
		vh.tv_Option2 = (TextView) dialog.findViewById(R.id.tv_option2);
		vh.tv_Option3 = (TextView) dialog.findViewById(R.id.tv_option3);
		vh.tv_Option4 = (TextView) dialog.findViewById(R.id.tv_option4);
		vh.iv_Option1 = (TextView) dialog.findViewById(R.id.iv_option1);
		vh.iv_Option2 = (TextView) dialog.findViewById(R.id.iv_option2);
		vh.iv_Option3 = (TextView) dialog.findViewById(R.id.iv_option3);
		vh.iv_Option4 = (TextView) dialog.findViewById(R.id.iv_option4);

		vh.iv_Back.setOnClickListener(this);
		vh.tv_Option1.setOnClickListener(this);
		vh.tv_Option2.setOnClickListener(this);
		vh.tv_Option3.setOnClickListener(this);
		vh.tv_Option4.setOnClickListener(this);
	}
}
