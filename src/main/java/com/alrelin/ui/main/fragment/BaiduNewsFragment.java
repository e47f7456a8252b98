/*
 * Shows a web page in a WebView, using the URL passed in the fragment arguments under the key
 * "url". initViews only inflates the layout, and the WebView is configured and loaded later in
 * onLazyLoad, so that hook must run after initViews has stored fragmentView. While a page loads, a
 * text view shows the progress shifted up by 20 and hides once that value reaches 100. The
 * fragment registers with the event bus in onAttach and unregisters in onDestroy, and the WebView
 * is destroyed after a delay once the view is torn down.
 */
package com.alrelin.ui.main.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.base.WJBaseRxFragment;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.utils.klog.KLog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-百度新闻联盟页
 */

public class BaiduNewsFragment extends WJBaseRxFragment {
    WebView webView;
    TextView tvProgress;
    View fragmentView;
    private String url;
    private static String TAG = "百度内容联盟首页";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        BusProvider.getDefault().register(this);
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because initWebView looks up the WebView and progress text in this same
        // view later, during the lazy load.
        fragmentView = inflater.inflate(R.layout.page_baidu, container, false);
        return fragmentView;
    }

    private void initWebView() {

        webView = (WebView) fragmentView.findViewById(R.id.web_view);
        tvProgress = (TextView) fragmentView.findViewById(R.id.tv_progress);
        // The fragment must be created with an arguments Bundle that holds "url"; the value is
        // loaded only at the end of this method, after both clients are installed.
        url = this.getArguments().getString("url");
        //设置WebSetting的参数
        WebSettings settings = webView.getSettings();//获取WebSetting对象

        //设置是否支持JavaScript
        settings.setJavaScriptEnabled(true); //JavaScript

        //设置WebView的一些展示模式
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);  //隐藏webview缩放按钮
        // A cached copy is used whenever one exists, even if stale, and the network is used only
        // when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // 访问本地资源
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        //设置默认字符编码
        settings.setDefaultTextEncodingName("utf-8");

        //设置WebViewClient
        webView.setWebViewClient(new WebViewClient() {

            //即将开始加载
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                KLog.d(TAG, "开始加载");
            }

            //加载完毕
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                KLog.d(TAG, "加载结束");
            }

            //将要在当前webview加载的url  true：拦截  false：不拦截
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                KLog.d(TAG, "Url：" + url);
                // Loading the link into this same view and returning true keeps all navigation
                // inside this WebView instead of handing it to another app.
                view.loadUrl(url);//在当前webview中加载
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Example: a reported 30 shows "50%", and any report of 80 or more gives 100 or
                // more, which hides the text.
                newProgress = 20 + newProgress;//进度值加20
                if (newProgress >= 100) {
                    tvProgress.setVisibility(View.GONE);
                } else {
                    tvProgress.setVisibility(View.VISIBLE);
                    tvProgress.setText(newProgress + "%");
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                KLog.d(TAG, "标题：" + title);
            }
        });

        webView.loadUrl(url);
    }

    @Override
    protected void onLazyLoad() {
        initWebView();
    }

    private void destoryWebView() {

        if (webView != null) {
            // The Handler is bound to the calling thread's looper, and the destroy waits the
            // system zoom-controls timeout plus 200 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        webView.destroy();
                    } catch (Exception e) {
                        // A failure here is only logged, so teardown continues.
                        KLog.e("BaiduNews", "销毁WebView时出现异常");
                    }
                }
            }, ViewConfiguration.getZoomControlsTimeout() + 200);

        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        KLog.e("-----------------onResume-------------------" + webView);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destoryWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onAttach, so events can arrive during the whole attached
        // lifetime, even between views.
        BusProvider.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEditApply(BusEvent.NewsOut news) {

    }

}
