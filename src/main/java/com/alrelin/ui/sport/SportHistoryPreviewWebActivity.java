/*
 * Shows a sport history preview page in a WebView and lets the user export that history through
 * SportHistoryExportRequest. onCreate reads the page url, club id, time range and sport type from
 * Intent extras, and the same values go into every export request. The title bar's right button
 * opens a two-item list: one asks for an email address and sends a type 1 request, the other sends
 * a type 2 request and copies request.excelUrl to the clipboard. Both paths share the inherited
 * progress `dialog`, which is shown on start and dismissed on either outcome.
 */
package com.alrelin.ui.sport;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.sport.SportHistoryExportRequest;
import com.alrelin.ui.main.WJBaseWebActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidgetNew;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public class SportHistoryPreviewWebActivity extends WJBaseWebActivity
{
	private String url;
	private WebView webView;
	private long clubId;
	private String beginTime;
	private String endTime;
	private int sportType;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_browser);

		url = getIntent().getStringExtra("url");
		beginTime = getIntent().getStringExtra("beginTime");
		endTime = getIntent().getStringExtra("endTime");
		// The -1 defaults for clubId and sportType are sentinels that the check below rejects.
		clubId = getIntent().getLongExtra("clubId", -1);
		sportType = getIntent().getIntExtra("sportType", -1);

		// An empty string or a negative id means the caller left out a required extra, and the
		// activity finishes.
		if (StringUtils.isEmpty(url) || sportType < 0 || clubId < 0 || StringUtils.isEmpty(beginTime) || StringUtils.isEmpty(endTime))
		{
			finish();
		}

		initView();
	}

	private void initView()
	{

		immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
		immersiveActionBar.setDisplayHomeAsUp(this);
		immersiveActionBar.setTitleBar(R.string.title_sport_history_preview);
		immersiveActionBar.setRightBtn(R.string.send, this);

		webView = (WebView) findViewById(R.id.webView);
		setUpWebView(webView, false);
		gotoURL(url);
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		// This switch handles only the right title-bar button. Every other view id is left to the
		// base class through the super call above.
		switch (v.getId())
		{
		case R.id.right_btn:
			showExportDialog();
			break;
		default:
			break;
		}
	}

	private void showExportDialog()
	{
		PopupListDialogWidgetNew pwd = new PopupListDialogWidgetNew.Builder(this).addItem(getString(R.string.send_to_emailbox))
				.addItem(getString(R.string.copy_download_url)).build();
		pwd.setTitle(R.string.send_sport_history);
		pwd.setOnEventClickListener(new BaseEventPopup.onEventClickListener()
		{

			@Override
			public void onEventClick(PopupObject popupObject)
			{
				// Case 0 opens the email input dialog and case 1 copies the download link. Any
				// other value is ignored.
				switch (popupObject.getWhat())
				{
				case 0:
					showSendToEmailDialog();
					break;
				case 1:
					copyDownLoadUrl();
					break;
				default:
					break;
				}
			}
		});
		pwd.showPopupWindow();
	}

	private void showSendToEmailDialog()
	{
		final PopupInputDialogWidget inputDialog = new PopupInputDialogWidget(this);
		inputDialog.setMessage(R.string.send_to_emailbox);
		inputDialog.setEventText(R.string.send);
		inputDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener()
		{

			@Override
			public void onEventClick(PopupObject popupObject)
			{
				// The trimmed input must pass validEmail. If it fails, a toast is shown and no
				// request is built or sent.
				String value = popupObject.getValue().toString().trim();
				if (!StringUtils.validEmail(value))
				{
					UIHelper.ToastErrorMessage(SportHistoryPreviewWebActivity.this, R.string.input_right_email);
					return;
				}
				SportHistoryExportRequest request = new SportHistoryExportRequest();
				request.clubID = clubId;
				request.email = value;
				// The email path sends type 1. The download-link path in copyDownLoadUrl sends
				// type 2 with no email set.
				request.type = 1;
				request.sportType = sportType;
				request.beginTime = beginTime;
				request.endTime = endTime;
				request.setOnResponseListener(new OnResponseListener()
				{

					@Override
					public void onStart(BaseResponse baseResponse)
					{
						// `dialog` is the progress dialog from the base class. onStart shows it,
						// and the failure and success callbacks dismiss it only if it is still
						// showing.
						dialog.setMsgText(R.string.msg_handling);
						dialog.show();
					}

					@Override
					public void onFailure(BaseResponse baseResponse)
					{

						if (dialog.isShowing())
						{
							dialog.dismiss();
						}
						UIHelper.ToastErrorMessage(SportHistoryPreviewWebActivity.this, baseResponse.getError_msg());
					}

					@Override
					public void onSuccess(BaseResponse baseResponse)
					{
						if (dialog.isShowing())
						{
							dialog.dismiss();
						}
						// Only status 1 counts as success. Any other status shows the server's
						// error message.
						if (baseResponse.getStatus() == 1)
						{
							UIHelper.ToastGoodMessage(SportHistoryPreviewWebActivity.this, R.string.msg_send_success);
						}
						else
						{
							UIHelper.ToastErrorMessage(SportHistoryPreviewWebActivity.this, baseResponse.getError_msg());
						}
					}
				});
				request.execute();
			}
		});
		inputDialog.showPopupWindow();
	}

	private void copyDownLoadUrl()
	{
		// The request is final so the success callback can read excelUrl from this same request
		// object.
		final SportHistoryExportRequest request = new SportHistoryExportRequest();
		request.type = 2;
		request.clubID = clubId;
		request.sportType = sportType;
		request.beginTime = beginTime;
		request.endTime = endTime;
		request.setOnResponseListener(new OnResponseListener()
		{

			@Override
			public void onStart(BaseResponse baseResponse)
			{
				dialog.setMsgText(R.string.msg_handling);
				dialog.show();
			}

			@Override
			public void onFailure(BaseResponse baseResponse)
			{
				if (dialog.isShowing())
				{
					dialog.dismiss();
				}
				UIHelper.ToastErrorMessage(SportHistoryPreviewWebActivity.this, baseResponse.getError_msg());
			}

			@Override
			public void onSuccess(BaseResponse baseResponse)
			{
				if (dialog.isShowing())
				{
					dialog.dismiss();
				}
				// The clipboard copy comes before the status check, so it runs for every status
				// that reaches onSuccess, including the error branch below.
				UIHelper.copyToClipboard(request.excelUrl);
				if (baseResponse.getStatus() == 1)
				{
					UIHelper.ToastGoodMessage(SportHistoryPreviewWebActivity.this, R.string.copy_success);
				}
				else
				{
					UIHelper.ToastErrorMessage(SportHistoryPreviewWebActivity.this, baseResponse.getError_msg());
				}
			}
		});
		request.execute();
	}
}
