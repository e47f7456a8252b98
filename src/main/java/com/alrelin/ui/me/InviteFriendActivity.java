/*
 * Shows the invite-friends web page named by the "url" extra in a WebView, with a MultiStateView
 * that switches among loading, content and error states, and a progress bar fed by the chrome
 * client. The WebViewClient callbacks share the loaderror flag: an error callback sets it and
 * shows the error state, and onPageFinished then hides the content and clears the flag. Share data
 * arrives as JSON through toAppShare, which decides whether the title bar's share button is shown.
 * Tapping that button calls showShareDialog, which copies the parsed fields into a ShareInfo for
 * the popup share dialog.
 */
package com.alrelin.ui.me;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.manager.QQService;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.main.WJBaseWebActivity;
import com.alrelin.ui.main.fragment.PopupShareDialog;
import com.alrelin.utils.AndroidForJs;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteFriendActivity extends WJBaseWebActivity {

    private String detailURL;
    private WebView webView;
    private ShareInfo shareInfo;
    private ProgressBar mProgressBar;
    private PopupShareDialog mShareDialog;
    /**
     * Created with the activity and initialized with it near the end of onCreate, just before the
     * first page load.
     */
    private QQService qqService = new QQService();

    private MultiStateView multiStateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_publish_success_main);
        BusProvider.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            // detailURL is the one page this screen loads, and every retry from the error view
            // reloads this same address.
            detailURL = intent.getStringExtra("url");
        }
        if (intent == null || StringUtils.isEmpty(detailURL)) {
            finish();
        }
        initTitleView();
        initView();
        webView = (WebView) findViewById(R.id.webView);
        content = findViewById(R.id.content);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        int sysVersion = Build.VERSION.SDK_INT;
        webSettings.setDefaultTextEncodingName("GBK");//设置编码,防止中文乱码
        // Page scripts reach an AndroidForJs bound to this activity through the global name
        // iwejuba.
        webView.addJavascriptInterface(new AndroidForJs(this), "iwejuba");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Dial and messaging schemes go to another app through ACTION_VIEW, and every
                // other URL loads in this same WebView. Returning true in both cases keeps WebView
                // from handling the navigation itself.
                String url = request.getUrl().toString();
                if (url == null) return true;
                if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("smsto:") || url.startsWith("mms:") || url.startsWith("mmsto:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        KLog.e("no app to handle " + url);
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every page start, including retries, puts the view back into the loading state
                // until onPageFinished decides between content and error.
                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // An error callback during this load set loaderror, so the content is hidden and
                // the error state stays visible. The flag is cleared here so the next load starts
                // clean.
                if (loaderror) {
                    content.setVisibility(View.GONE);
                    loaderror = false;
                } else {
                    content.setVisibility(View.VISIBLE);
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
                KLog.d("web", "WebView Finish");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                KLog.d("web", "WebView Error", error.getErrorCode(), error.getDescription());
                // Only main-frame failures switch to the error state; failing subresources and
                // errors with code -6 are only logged.
                if (request.isForMainFrame() && error.getErrorCode() != -6) {
                    loaderror = true;
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    // Tapping the error view reloads detailURL rather than the URL that failed.
                    multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gotoURL(detailURL);
                        }
                    });
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                KLog.d("web", errorResponse.getStatusCode(), errorResponse.getReasonPhrase());
                // Main-frame status codes from 200 to 299 and all subresource responses are
                // ignored. For example, a 404 on the page itself sets loaderror and shows the
                // error state, while a 500 on an image does nothing.
                if (!request.isForMainFrame() || errorResponse.getStatusCode() <= 299 && errorResponse.getStatusCode() >= 200) {
                    return;
                } else {
                    loaderror = true;
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gotoURL(detailURL);
                        }
                    });
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load, so the page never shows over an invalid
                // certificate.
                handler.cancel();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar only moves forward: after the retry sets it to 15, a report of 10 is
                // ignored and a report of 30 is applied.
                if (mProgressBar.getProgress() < newProgress)
                    mProgressBar.setProgress(newProgress);
                // At full progress the bar is hidden and the WebView, which a retry made
                // invisible, is shown again.
                if (newProgress >= 100) {
                    mProgressBar.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                // Downloads are handed to whatever app handles the URL through ACTION_VIEW, with
                // no catch here if no app does.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        qqService.init(this);
        // First load; everything the callbacks use is already set up at this point.
        gotoURL(detailURL);
    }


    private void initTitleView() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        setTitleView(R.string.invite_friend);
    }

    private void initView() {
        multiStateView = (MultiStateView) findViewById(R.id.multistate);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_btn:
                this.finish();
                break;
            case R.id.right_btn:
                showShareDialog();
                break;
            case R.id.error_view:
                // Retry from the error view: the page is hidden and the bar restarts at 15, so
                // progress reports below 15 are ignored.
                webView.setVisibility(View.INVISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(15);
                gotoURL(detailURL);
                break;
            default:
                break;
        }
    }

    /**
     * Stays null until the first toAppShare call; showShareDialog checks for null and shows an
     * error toast instead of opening the dialog.
     */
    com.alrelin.api.data.web.ShareInfo webShareInfo;
    View content;
    /**
     * Set by the error callbacks and read and reset in onPageFinished.
     */
    boolean loaderror = false;

    @Override
    public void toAppShare(String json) {
        // The same instance is reused across calls, so a later call overwrites the earlier fields.
        if (webShareInfo == null)
            webShareInfo = new com.alrelin.api.data.web.ShareInfo();
        try {
            // The opt getters fall back to defaults for missing keys, so only malformed JSON
            // throws here. Then the fields keep their earlier values; on a first call that means a
            // fresh instance with isShow false, which hides the share button.
            JSONObject object = new JSONObject(json);

            webShareInfo.isShow = object.optBoolean("isShow");
            webShareInfo.shareTitle = object.optString("shareTitle");
            webShareInfo.shareDesc = object.optString("shareDesc");
            webShareInfo.shareUrl = object.optString("shareUrl");
            webShareInfo.shareUrlApp = object.optString("shareUrlApp");
            webShareInfo.shareThumb = object.optString("shareThumb");
            webShareInfo.shareType = object.optInt("shareType");
            webShareInfo.shareActId = object.optLong("shareActId");
        } catch (JSONException e) {
        }
        // isShow controls the share button: true sets the icon with this activity as the click
        // listener, and false clears the text and the listener.
        if (webShareInfo.isShow) {
            immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_share, this);
        } else {
            immersiveActionBar.getRightBtn().setText("");
            immersiveActionBar.getRightBtn().setOnClickListener(null);
        }
    }

    private void showShareDialog() {
        if (webShareInfo == null) {
            UIHelper.ToastErrorMessage(InviteFriendActivity.this, R.string.get_shareinfo_failure);
            return;
        }
        if (shareInfo == null) {
            shareInfo = new ShareInfo();
        }
        // The latest values from toAppShare are copied in on every call, even when the dialog
        // already exists.
        shareInfo.desc = webShareInfo.shareDesc;
        // Appends a fixed size suffix to the thumbnail, so "abc" becomes "abc_160x160.jpeg".
        shareInfo.thumb = webShareInfo.shareThumb + "_160x160.jpeg";
        shareInfo.title = webShareInfo.shareTitle;
        shareInfo.url = webShareInfo.shareUrl;
        shareInfo.urlApp = webShareInfo.shareUrlApp;

        // The dialog is built only once, with the shareActId known at that moment; later calls
        // reuse it and only refill shareInfo.
        if (mShareDialog == null) {
            mShareDialog = new PopupShareDialog.Builder(this)
                    .id(webShareInfo.shareActId)
                    .shareInfo(shareInfo)
                    .shareType(0)
                    .shareItems(Arrays.asList(PopupShareDialog.SHARE_WX_FRIEND, PopupShareDialog.SHARE_WX,
                            PopupShareDialog.SHARE_QQ_FRIEND, PopupShareDialog.SHARE_QQ_ZONE,
                            PopupShareDialog.SHARE_SMS, PopupShareDialog.SHARE_LINK))
                    .build();
        }
        mShareDialog.showPopupWindow();
    }

    @Override
    public void onBackPressed() {
        // The back key always closes the screen, even after the WebView has moved on to other
        // pages.
        this.finish();
    }

}
