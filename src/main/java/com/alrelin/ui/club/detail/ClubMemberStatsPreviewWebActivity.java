/*
 * Shows a club member statistics page in a WebView and lets the user export the same statistics
 * from the title bar. onCreate reads the page url, orderBy, queryBy and clubId from the intent,
 * then initView configures the bar and loads the url. The export button opens a two-item list: the
 * first item leads to an email input dialog that sends a ClubMemberStatsExportRequest with type 1,
 * and the second sends one with type 2 and copies the returned link to the clipboard. Both
 * requests carry the clubId, queryBy and orderBy from the intent. Both share the activity's
 * `dialog` as a progress indicator, shown on start and dismissed on failure or success.
 */
package com.alrelin.ui.club.detail;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.club.ClubMemberStatsExportRequest;
import com.alrelin.ui.main.WJBaseWebActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidgetNew;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * 俱乐部成员 预览web页面
 */
public class ClubMemberStatsPreviewWebActivity extends WJBaseWebActivity {

    /**
     * Set once in onCreate; clubId, queryBy and orderBy are copied into every export request, so
     * the export uses the same club, query and ordering as the previewed page.
     */
    private WebView webView;
    private String url;
    private int orderBy;
    private int queryBy;
    private long clubId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser);

        url = getIntent().getStringExtra("url");
        // The -1 defaults make a missing extra fail the negative-value check below, the same as an
        // explicitly negative one.
        orderBy = getIntent().getIntExtra("orderBy", -1);
        queryBy = getIntent().getIntExtra("queryBy", -1);
        clubId = getIntent().getLongExtra("clubId", -1);
        if (StringUtils.isEmpty(url) || orderBy < 0 || queryBy < 0 || clubId < 0) {
            KLog.e("(StringUtils.isEmpty(url) || orderBy < 0 || queryBy < 0 || clubId < 0)");
            finish();
        }

        initView();

    }

    private void initView() {
        // The right-hand button is registered with this activity as its listener, so its clicks
        // arrive in onClick as R.id.right_btn.
        immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitleBar(R.string.club_member_stats);
        immersiveActionBar.setHighLightRightBtn(R.string.export, this);
        webView = (WebView) findViewById(R.id.webView);
        // The WebView is handed to the base activity's setup before gotoURL, so the page loads
        // with that configuration already applied.
        setUpWebView(webView, false);

        gotoURL(url);
    }

    @Override
    public void onClick(View v) {
        // The base class's onClick runs first so it can handle its own ids, such as the home-as-up
        // button, before the export case is checked.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.right_btn:
                // 导出
                showExportDialog();
                break;
            default:
                break;
        }
    }

    private void showExportDialog() {
        PopupListDialogWidgetNew exportDialog = new PopupListDialogWidgetNew.Builder(this)
                .addItem(getString(R.string.send_to_emailbox))
                .addItem(getString(R.string.copy_download_url))
                .build();
        exportDialog.setTitle(R.string.export_form);
        exportDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject event) {

                // getWhat() follows the order of the addItem calls above: 0 is the first item
                // (send to email) and 1 is the second (copy download link); reordering the items
                // requires swapping these cases, and any other value does nothing.
                switch (event.getWhat()){
                    case 0:
                        // 发送到邮箱
                        showSendToEmailDialog();
                        break;
                    case 1:
                        // 复制下载链接
                        copyDownLoadUrl();
                        break;
                }

            }
        });
        exportDialog.showPopupWindow();
    }


    /**
     * 发送到邮箱的对话框
     */
    private void showSendToEmailDialog(){
        // The input dialog's event value is the typed text; it is read only when the send button
        // fires the event.
        PopupInputDialogWidget inputDialog = new PopupInputDialogWidget(this);
        inputDialog.setMessage(R.string.send_to_emailbox);
        inputDialog.setEventText(R.string.send);
        inputDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject object) {
                String email = object.getValue().toString().trim();
                // The address is trimmed before validation; an invalid one shows a toast and
                // returns without building a request.
                if (!StringUtils.validEmail(email)) {
                    UIHelper.ToastErrorMessage(ClubMemberStatsPreviewWebActivity.this, R.string.input_right_email);
                    return;
                }
                ClubMemberStatsExportRequest request = new ClubMemberStatsExportRequest();
                request.clubId = clubId;
                request.email = email;
                // Type 1 is the emailing mode; copyDownLoadUrl sends type 2 with no email, so this
                // field is what distinguishes the two exports.
                request.type = 1;
                request.queryBy = queryBy;
                request.orderBy = orderBy;
                request.setOnResponseListener(new OnResponseListener() {
                    @Override
                    public void onStart(BaseResponse response) {
                        // Showing the progress dialog in onStart and dismissing it in both
                        // onFailure and onSuccess ensures it closes whichever way the request
                        // ends; the isShowing checks make a second dismiss harmless.
                        dialog.setMsgText(R.string.msg_handling);
                        dialog.show();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        UIHelper.ToastErrorMessage(ClubMemberStatsPreviewWebActivity.this, response.getError_msg());
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // A status of 1 counts as success; any other status shows the server's
                        // error_msg instead.
                        if (response.getStatus() == 1) {
                            UIHelper.ToastGoodMessage(ClubMemberStatsPreviewWebActivity.this, R.string.msg_send_success);
                        } else {
                            UIHelper.ToastErrorMessage(ClubMemberStatsPreviewWebActivity.this, response.getError_msg());
                        }
                    }
                });
                request.execute();
            }
        });
        inputDialog.showPopupWindow();
    }

    /**
     * 复制下载url到剪切板
     */
    private void copyDownLoadUrl() {
        // Builds the same export request as the email path but with type 2 and no email, so the
        // server returns a download link instead of sending mail.
        ClubMemberStatsExportRequest request = new ClubMemberStatsExportRequest();
        request.clubId = clubId;
        request.queryBy = queryBy;
        request.orderBy = orderBy;
        request.type = 2;
        request.setOnResponseListener(new OnResponseListener() {
            @Override
            public void onStart(BaseResponse response) {
                dialog.setMsgText(R.string.msg_handling);
                dialog.show();
            }

            @Override
            public void onFailure(BaseResponse response) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                UIHelper.ToastErrorMessage(ClubMemberStatsPreviewWebActivity.this, response.getError_msg());
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The response data is cast to String and put on the clipboard, then the toast
                // follows the status: 1 gives the copy-success message, anything else the server's
                // error_msg.
                String url = (String) response.getData();
                UIHelper.copyToClipboard(url);
                if (response.getStatus() == 1) {
                    UIHelper.ToastGoodMessage(ClubMemberStatsPreviewWebActivity.this, R.string.copy_success);
                } else {
                    UIHelper.ToastErrorMessage(ClubMemberStatsPreviewWebActivity.this, response.getError_msg());
                }
            }
        });
        request.execute();

    }

}
