/*
 * Shows one web page inside the app: the constructor inflates page_baidu, configures the WebView's
 * settings and clients, and then loads the given url. Links opened from the page stay in the same
 * WebView. The latest page title is kept in webTitle, while start, finish and progress events are
 * only logged. Callers embed the layout through getView, use goBack to step back through the
 * WebView's history before leaving, and call destoryWebView when the page is no longer needed.
 */
package com.alrelin.ui.infomation;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alrelin.R;
import com.alrelin.ui.main.WJBaseView;
import com.alrelin.utils.klog.KLog;

/**
 * 百度内容联盟页面,使用WebView加载指定地址
 */
public class InfoBaiduPage extends WJBaseView {

	/**
	 * Log tag shared by every KLog call made from the two web clients below.
	 */
	private static String TAG = "百度内容联盟";
	private View llPage;

	private WebView webView;

	private String url;
	private String title;

	/**
	 * Holds the most recent title reported through onReceivedTitle; it stays null until the page
	 * reports a title.
	 */
	private String webTitle;

	public InfoBaiduPage(Context context, String url, String title) {
		super(context);

		this.url = url;
		this.title = title;
		llPage = LayoutInflater.from(getContext()).inflate(
				R.layout.page_baidu, null);
		webView = (WebView) llPage.findViewById(R.id.web_view);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);//使用到JavaScript
		// Wide viewport together with overview mode makes pages laid out for a wider screen open
		// zoomed out to fit the screen width.
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);

		// Pinch zoom stays available while the on-screen zoom buttons are hidden.
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);

		// A cached copy is used whenever one exists, even if it is stale, and the network is used
		// only when nothing is cached.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webSettings.setAllowFileAccess(true);

		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setDefaultTextEncodingName("utf-8");

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) { // 网页开始加载的时候
				super.onPageStarted(view, url, favicon);
				KLog.d(TAG, "开始加载");
			}

			@Override
			public void onPageFinished(WebView view, String url) { // 网页加载结束的时候
				super.onPageFinished(view, url);
				KLog.d(TAG, "加载结束");
			}

			// 拦截webview的url
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Each navigated url is loaded into this same WebView and true is returned, so
				// link taps never hand off to an external browser.
				KLog.d(TAG, "Url：" + url);
				view.loadUrl(url);
				return true;
			}

		});
		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				KLog.d(TAG, "newProgress：" + newProgress);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				webTitle = title;
				KLog.d(TAG, "标题：" + title);
			}
		});

		// The first load is started only after both clients are set, so its start, progress, title
		// and finish events reach them.
		webView.loadUrl(url);
	}

	@Override
	public View getView() {
		return llPage;
	}

	/**
	 * 返回上页
	 * 
	 * @return 是否已在网页内后退
	 */
	public boolean goBack() {
		// Returns true when the WebView used the back step itself; a caller should close the page
		// only on false.
		if (webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return false;
	}

	public void destoryWebView() {
		if (webView != null) {
			// 缩放控件超时后再延迟0.2秒销毁
			Handler handler = new Handler();
			// new Handler() binds to the calling thread's Looper, so this must be called on a
			// thread that has one, normally the UI thread; any exception from destroy is only
			// logged.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						webView.destroy();
					} catch (Exception e) {
						KLog.e("dev", "销毁WebView时出现异常");
					}
				}
			}, ViewConfiguration.getZoomControlsTimeout() + 200L);
		}
	}
}
