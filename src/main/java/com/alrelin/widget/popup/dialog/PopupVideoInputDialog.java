/*
 * Shows a modal dialog that asks for a video address, offers a help link and shows a
 * supported-sites tip, then hands the trimmed text to a callback. Empty input shows an error in
 * the tip line. Otherwise the callback's Boolean decides whether the dialog closes, and without a
 * callback it closes at once.
 */
package com.alrelin.widget.popup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.common.GlobalUrls;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;

import rx.functions.Func1;

/**
 * Desc:视频输入对话框
 */
public class PopupVideoInputDialog extends Dialog {

	private EditText edt;
	private Func1<String, Boolean> inputCallBack;
	private TextView textSupportTips;

	public PopupVideoInputDialog(Context context) {
		super(context);
		// requestFeature must run before setContentView, or Android throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.popup_input_video_dialog_view);
		// A fully transparent background, so only the layout's own drawing shows.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		// The back key cannot close it; only cancel, or done with accepted input, does.
		setCancelable(false);
		initView();
	}

	private void initView() {
		edt = (EditText) findViewById(R.id.popup_input_message);
		textSupportTips = (TextView) findViewById(R.id.tv_tip);
		findViewById(R.id.button_question).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String url = GlobalUrls.getInstance().videoHelp()
								.build();
						UIHelper.startWebBrowser(getContext(), url);
					}
				});
		findViewById(R.id.btn_cancel).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (edt != null) {
							UIHelper.hideInputMethod(edt);
						}
						dismiss();
					}
				});
		findViewById(R.id.btn_done).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						UIHelper.hideInputMethod(edt);
						String message = edt.getText().toString().trim();
						if (StringUtils.isEmpty(message)) {
							showError(getContext().getString(
									R.string.msg_input_empty));
							return;
						}
						// When the callback returns false the dialog stays open with the text
						// intact, so the caller can report a problem through showError.
						if (inputCallBack != null) {
							if (inputCallBack.call(message)) {
								dismiss();
							}
						} else {
							dismiss();
						}
					}
				});

		// 获取视频支持的网址
		final String tipAddress = (String) LocalStore.shareInstance().get(
				"support_video", "");
		if (StringUtils.notEmpty(tipAddress)) {
			textSupportTips.setText(tipAddress);
			KLog.d(tipAddress);
		}

	}

	/**
	 * Raises the keyboard for the input once the dialog's window exists.
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		UIHelper.showInputMethod(edt);
	}

	public void setInputCallBack(Func1<String, Boolean> inputCallBack) {
		this.inputCallBack = inputCallBack;
	}

	/**
	 * 显示错误信息
	 */
	public void showError(String error) {
		TextView tvMessage = (TextView) findViewById(R.id.tv_tip);
		tvMessage.setTextColor(getContext().getResources().getColor(R.color.color_ff7e56));
		tvMessage.setText(error);
	}
}
