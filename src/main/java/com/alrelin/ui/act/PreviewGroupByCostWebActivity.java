/*
 * Shows a web page of the apply form from url, with a send button that opens a two-item export
 * menu: email the table for activityId to an entered address, or request its download link and
 * copy it. Both paths send a request with type 3 and share one progress dialog, shown on start and
 * dismissed on failure or success. Status 1 counts as success; anything else shows the server's
 * error message.
 */
package com.alrelin.ui.act;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.act.ExportAndSendEmailRequest;
import com.alrelin.api.http.request.act.ExportSignupDescRequest;
import com.alrelin.ui.main.WJBaseWebActivity;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;

import in.workarounds.bundler.Bundler;

public class PreviewGroupByCostWebActivity extends WJBaseWebActivity {

	String url;
	long activityId;

	private WebView webView;
	private ProgressBar mProgressBar;
	private PopupListDialogWidget exportDialog;
	private WJProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundler.inject(this);
		setContentView(R.layout.activity_preview_group_by_cost_web);
		// Launching without a url or without a positive activityId logs and closes the screen.
		if (StringUtils.isEmpty(url) || activityId <= 0) {
			KLog.e("StringUtils.isEmpty(url) || activityId <= 0");
			finish();
		}
		progressDialog = new WJProgressDialog(this);
		progressDialog.setMsgText(R.string.getting);
		init();
	}

	private void init() {
		immersiveActionBar.setDisplayHomeAsUp(this);
		immersiveActionBar.setTitle(R.string.title_apply_form);
		immersiveActionBar.setHighLightRightBtn(R.string.send, this);
		webView = findViewById(R.id.webView);
		mProgressBar = findViewById(R.id.progress_bar);
		setUpWebView(webView, false);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// The bar only moves forward; at 100 it is hidden and the web view shown.
				if (mProgressBar.getProgress() < newProgress) {
					mProgressBar.setProgress(newProgress);
				}
				if (newProgress >= 100) {
					mProgressBar.setVisibility(View.GONE);
					webView.setVisibility(View.VISIBLE);
				}
			}
		});
		gotoURL(url);
	}

	@Override
	public void onClick(View view) {
		// The superclass handles the other buttons; only the right button is handled here.
		super.onClick(view);
		if (view.getId() == R.id.right_btn) {
			showExportDialog();
		}
	}

	private void showExportDialog() {
		// The menu is built once and reused on later taps.
		if (exportDialog == null) {
			exportDialog = new PopupListDialogWidget(this);
			String[] exportItems = new String[]{StringHandler.getString(R.string.send_to_emailbox), StringHandler.getString(R.string.copy_download_url)};
			exportDialog.setAdapter(exportItems);
			exportDialog.setTitle(R.string.output_apply_table);
			exportDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
				@Override
				public void onEventClick(PopupObject popupObject) {
					// getWhat is the tapped item's index, matching the order of exportItems: 0
					// emails, 1 copies the link.
					switch (popupObject.getWhat()) {
						case 0:
							sendToEmail();
							break;
						case 1:
							copyToClipboard();
							break;
					}
				}
			});
		}
		exportDialog.showPopupWindow();
	}

	private void sendToEmail() {
		// A new input dialog is built on each use.
		final PopupInputDialogWidget mInputDialogWidget = new PopupInputDialogWidget(this);
		mInputDialogWidget.setMessage(R.string.send_to_emailbox);
		mInputDialogWidget.setEventText(R.string.send);
		mInputDialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			@Override
			public void onEventClick(PopupObject popupObject) {
				// The trimmed input must pass validEmail; otherwise a toast is shown and nothing
				// is sent.
				String name = popupObject.getValue().toString().trim();
				if (!StringUtils.validEmail(name)) {
					UIHelper.ToastErrorMessage(PreviewGroupByCostWebActivity.this, R.string.input_right_email);
					return;
				}
				exportAndSendEmail(activityId, name);
			}
		});
		mInputDialogWidget.showPopupWindow();
	}

	private void exportAndSendEmail(final long actId, final String value) {
		ExportAndSendEmailRequest exportAndSendEmail = new ExportAndSendEmailRequest();
		exportAndSendEmail.setActivity_id(actId);
		exportAndSendEmail.type = 3;
		exportAndSendEmail.setEmail(value);
		exportAndSendEmail.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
			@Override
			public void onStart(BaseResponse response) {
				progressDialog.show();
			}

			@Override
			public void onFailure(BaseResponse response) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				UIHelper.ToastErrorMessage(PreviewGroupByCostWebActivity.this, response.getError_msg());
			}

			@Override
			public void onSuccess(BaseResponse response) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				if (response.getStatus() == 1) {
					UIHelper.ToastGoodMessage(PreviewGroupByCostWebActivity.this,
							R.string.msg_send_success);

				} else {
					UIHelper.ToastErrorMessage(PreviewGroupByCostWebActivity.this, response.getError_msg());
				}
			}
		});
		exportAndSendEmail.executePost();
	}

	private void copyToClipboard() {
		// Final so the listener can read getLoadUrl from this same request after success; the
		// copied link comes from the request object.
		final ExportSignupDescRequest exportSignupDescRequest = new ExportSignupDescRequest();
		exportSignupDescRequest.setActivity_id(activityId);
		exportSignupDescRequest.type = 3;
		exportSignupDescRequest.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
			@Override
			public void onStart(BaseResponse response) {
				progressDialog.show();
			}

			@Override
			public void onFailure(BaseResponse response) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				UIHelper.ToastErrorMessage(PreviewGroupByCostWebActivity.this, response.getError_msg());
			}

			@Override
			public void onSuccess(BaseResponse response) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				if (response.getStatus() == 1) {
					UIHelper.copyToClipboard(exportSignupDescRequest.getLoadUrl());
					UIHelper.ToastGoodMessage(PreviewGroupByCostWebActivity.this,
							R.string.copy_success);
				} else {
					UIHelper.ToastErrorMessage(PreviewGroupByCostWebActivity.this, response.getError_msg());
				}
			}
		});
		exportSignupDescRequest.execute();
	}

}
