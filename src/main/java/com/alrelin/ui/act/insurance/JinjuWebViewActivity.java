/*
 * Hosts an insurance purchase web page in a WebView, loading the URL from the launch intent's
 * "url" extra. setWebView configures the view and routes each navigation. WeChat pay and phone or
 * SMS schemes go to external apps, "ad=true" links open through UIHelper, "isRedirect" links load
 * normally, and every other link is reloaded with a Referer header taken from the "referer" extra.
 * Once a wx.tenpay.com URL is seen, hasPay makes back and the left button show a notice dialog
 * before leaving. Each destroy posts an InsuranceOrderPayEvent on the bus.
 */
package com.alrelin.ui.act.insurance;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.jaeger.library.StatusBarUtil;
import com.alrelin.R;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;

import java.util.HashMap;
import java.util.Map;

public class JinjuWebViewActivity extends WJBaseActivity  implements View.OnClickListener{
    private String url;
    private WebView webView;
    private ProgressBar progressBar;
    private JinjuWebViewActivity activity;
    /**
     * Holds only the Referer header, and only links reissued by the catch-all branch of
     * shouldOverrideUrlLoading send it; the first loadUrl in initView goes without headers.
     */
    private Map<String, String> extraHeaders;
    /**
     * Becomes true the first time any navigation URL contains wx.tenpay.com and is never reset, so
     * from then on every exit by back or the left button shows the notice dialog.
     */
    private boolean hasPay = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinju_webview);
        activity = this;
        StatusBarUtil.setColor(this, Color.parseColor("#262626"),0);
        url = getIntent().getStringExtra("url");
        String referer = getIntent().getStringExtra("referer");

        // The map is filled before initView starts the first load, so any navigation that load
        // triggers already finds the header in place.
        extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", referer);

        initView();
    }

    private void initView() {
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progress_bar);
        immersiveActionBar.setLeftBtn(R.drawable.back_arrow_gray, R.string.act_publish_success_close, this);
        immersiveActionBar.setTitle("金桔投保系统");
        // Settings and both clients must be attached before loadUrl, or the first page would load
        // without JavaScript and without the URL routing.
        setWebView(webView);


        KLog.e("JinjuWebView", "金桔投保url为：" + url);
        webView.loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void setWebView(WebView webView) {

        WebSettings mWebSettings = webView.getSettings();
        // A fixed 100 percent text zoom keeps page text from scaling with the system font size.
        mWebSettings.setTextZoom(100);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        // setMixedContentMode exists only from Lollipop (API 21) on, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url1) {
                KLog.d("url", url1);
                if (null == url1)
                    return true;

                if (url1.contains("wx.tenpay.com")) {
                    hasPay = true;
                }
                if (url1.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url1));
                    JinjuWebViewActivity.this.startActivity(intent);
                    return true;
                } else if (url1.startsWith("tel:") || url1.startsWith("sms:")
                        || url1.startsWith("smsto:") || url1.startsWith("mms:")
                        || url1.startsWith("mmsto:")) {

                    // If no app can take the link, the failure is only logged and the branch falls
                    // through to the final return true, so the WebView never tries to load the
                    // scheme.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url1));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        KLog.e("JinjuWebView", "no app to handle " + url1);
                    }
                }
                else if (url1.contains("ad=true")) {
                    UIHelper.startWebBrowserWithNewTask(JinjuWebViewActivity.this, url1, true);
                    return true;
                } else if (url1.contains("isRedirect")) {
                    KLog.e("9981-----------------isRedirect", url1);
                    // Returning false lets the WebView load the link itself, so no Referer header
                    // is added to it.
                    return false;
                }
                else {
                    KLog.e("9981-----------------", url1);
                    // The link is reissued with extraHeaders and true is returned so the default
                    // load does not also run. For example, a tenpay link reaches this point and is
                    // loaded with the Referer header.
                    view.loadUrl(url1, extraHeaders);

                    return true;
                }

                return true;
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // the default implementation cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar only moves forward: at 80, a new page reporting 30 leaves it at 80. Once
                // it reaches 100 the bar is hidden, and nothing here shows it again.
                if (progressBar.getProgress() < newProgress)
                    progressBar.setProgress(newProgress);

                if (newProgress >= 100)
                    progressBar.setVisibility(View.GONE);
                activity.webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // The page title replaces the fixed title set in initView as soon as the page
                // reports one.
                immersiveActionBar.setTitle(title);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history, and hasPay matters only once the first page is
        // reached.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (hasPay) {
            finishActivity(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // super is called directly because calling onBackPressed here would re-enter
                    // this override and, with no history left and hasPay true, show the dialog
                    // again.
                    JinjuWebViewActivity.super.onBackPressed();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether or not hasPay was ever set.
        BusProvider.getDefault().post(new BusEvent.InsuranceOrderPayEvent());
    }

    /**
     * Shows a cancelable notice dialog. Leaving happens only through the listener on its positive
     * button, so dismissing it by tapping outside or pressing back keeps the activity open.
     */
    private void finishActivity(DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(this)
                .setTitle("投保提示")
                .setMessage("如果您已经支付成功，请耐心等待保险公司出单，根据投保人数的多少，可能需要1-30分钟才能完成投保，请耐心等待系统出保，切勿重复投保购买，您可以前往我的保单页面查看已出保的保单。")
                .setCancelable(true)
                .setPositiveButton("知道了", onClickListener)
                .create()
                .show();
    }

    @Override
    public void onClick(View v) {
        // Unlike back, the left button ignores WebView history and closes the whole screen.
        if (v.getId() == R.id.left_btn) {
            if (hasPay) {
                finishActivity(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
            } else {
                finish();
            }
        }
    }
}
