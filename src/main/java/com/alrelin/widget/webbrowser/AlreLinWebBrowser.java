/*
 * Hosts a WebView that loads the URL passed in the launching intent's "url" extra, and lets page
 * JavaScript drive the activity through an object exposed as "weiju". Each interface method packs
 * its arguments into a Bundle and posts a Message to a handler bound to the main looper, so UI
 * work leaves the thread the JavaScript call arrived on. Message 91 sets the title and 0 finishes
 * the activity. Message 92 stores share details in the shared info field and starts a background
 * download of the share image; when it completes, the stored fields go to WeixinService. A
 * ProgressWheel tracks page loading and is hidden once progress reaches 100.
 */
package com.alrelin.widget.webbrowser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ZoomButtonsController;

import com.alrelin.R;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class AlreLinWebBrowser extends WJBaseActivity {

	private WebView myWebView = null;
	private String url = null;
	private WebSettings myWebSettings = null;
	private Handler handler = null;
	/**
	 * Holds the most recent share details from message 92; the image task reads and writes this
	 * field rather than a copy.
	 */
	private ShareInfo info = null;
	private ProgressWheel mWheel;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alrelin_web_browser);
		
		Intent intent = getIntent();
		if (intent == null) {
			finish();
		}

		url = intent.getStringExtra("url");
		if (StringUtils.isEmpty(url)) {
			finish();
		}

		initHandler();
		initWebView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back first walks the WebView's own history and only leaves the activity when there is no
		// page to return to.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && myWebView.canGoBack()) {
			myWebView.goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	class ShareInfo {
		public String title;
		public String content;
		public String imageUrl;
		public String link;
		public Bitmap shareBitmap;
	}

	private void initWebView() {

		// Must run after setContentView in onCreate, or findViewById returns null.
		myWebView = (WebView) findViewById(R.id.alrelin_web_browser);
		myWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		myWebView.setInitialScale(39);
		
		myWebSettings = myWebView.getSettings();
		myWebSettings.setBuiltInZoomControls(true);
		myWebSettings.setSupportZoom(true);
		myWebSettings.setBuiltInZoomControls(true);
		myWebSettings.setUseWideViewPort(true);
		myWebSettings.setJavaScriptEnabled(true);
		myWebSettings.setBlockNetworkImage(false);
		myWebSettings.setLoadsImagesAutomatically(true);

		myWebSettings.setSupportMultipleWindows(true);
		myWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		myWebSettings.setBlockNetworkImage(false);
		myWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		myWebSettings.setDomStorageEnabled(true);
		myWebSettings.setUseWideViewPort(true);
		myWebSettings.setLoadWithOverviewMode(true);

		// Honeycomb and later can hide the zoom buttons through settings; older versions need the
		// reflection in setZoomControlGone.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			myWebSettings.setDisplayZoomControls(false);
		} else {
			setZoomControlGone(myWebView);
		}

		myWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				if (url.startsWith("tel:")) {
					UIHelper.ToastErrorMessage(AlreLinWebBrowser.this,
							url.replace("tel:", ""));
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(String
							.format("tel://%s", url.replace("tel:", ""))));
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				} else if (url.startsWith("http://") || url.startsWith("https://")) {
					view.loadUrl(url);
				}

				// Returning true for every URL means schemes other than tel, http and https are
				// neither loaded nor passed to another app.
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
			}

		});

		mWheel = (ProgressWheel) findViewById(R.id.web_browser_progress_wheel);
		myWebView.setWebChromeClient(new WebChromeClient() {
			 
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				mWheel.incrementProgress();
				// getMathProgressWheel turns a percentage into wheel degrees, for example 50
				// becomes 150.
				mWheel.setProgress(getMathProgressWheel(newProgress));
				
				if(newProgress >= 100){
					mWheel.setVisibility(View.GONE);
				}
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
			}

			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					JsResult result) {
				
				UIHelper.ToastMessage(AlreLinWebBrowser.this, message);
				// Cancelling the result lets the script's alert call return, and returning true
				// stops the WebView from showing its own dialog, so the toast replaces the popup.
				result.cancel();
				return true;
			}
		});
		
		myWebView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition,
					String mimetype, long contentLength) {
				// Downloads are not saved here; the URL is handed to another app as browsable
				// HTML, and startActivity is not guarded against a missing handler.
				Uri uri = Uri.parse(url);  
	            Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
	            intent.setDataAndType(uri, "text/html");  
	            intent.addCategory(Intent.CATEGORY_BROWSABLE);  
	            startActivity(intent);  
			}
		});
		
		// Page scripts call these methods as weiju.methodName(...) on a thread other than the UI
		// thread.
		myWebView.addJavascriptInterface(new AlrelinWebBrowserInterface(),
				"weiju");
		myWebView.loadUrl(url);
	}

	private void initHandler() {
		// Bound to the main looper so finish, setTitleView and the task start run on the UI thread
		// whichever thread sent the message.
		handler = new Handler(Looper.getMainLooper()) {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				// getData returns an empty Bundle when sendMsgHandler attached none, so the
				// lookups below return null rather than throwing.
				Bundle data = msg.getData();
				switch (msg.what) {
				case 0:
					finish();
					break;
				case 91:
					String title = data.getString("title");
					setTitleView(title);
					break;
				case 92:
					info = new ShareInfo();
					info.title = data.getString("title");
					info.content = data.getString("content");
					info.imageUrl = data.getString("imageUrl");
					info.link = data.getString("link");

					// The download must finish before sharing because onPostExecute sends
					// info.shareBitmap, which only the task sets.
					ThreadPool.executeAsyncTask(new AsyncLocalNetBitmaTask(),
							new String[] { data.getString("imageUrl") });
					break;
				}
			}
		};
	}

	public class ChineseCharComp implements Comparator {

		@Override
		public int compare(Object a, Object b) {

			// Collator compares two Objects by casting them to String, so passing anything else
			// throws ClassCastException; any sign from the collator is reduced to -1, 0 or 1.
			Collator collator = Collator.getInstance(Locale.CHINA);

			if (collator.compare(a, b) < 0)
				return -1;
			else if (collator.compare(a, b) > 0)
				return 1;
			else
				return 0;

		}
	}

	/**
	 * 网络位图下载
	 */
	private class AsyncLocalNetBitmaTask extends
			AsyncTask<String, Integer, Bitmap> {
		@Override
		protected Bitmap doInBackground(String... params) {

			InputStream inputStream = null;
			try {
				// Copies the stream in 1024-byte chunks into memory, then decodes the whole byte
				// array at once.
				inputStream = new BufferedInputStream(new URL(
						params[0]).openStream(), 1024);
				ByteArrayOutputStream outStream = new ByteArrayOutputStream();
				BufferedOutputStream out = new BufferedOutputStream(outStream,
						1024);

				byte[] buffer = new byte[1024];
				int len = 0;

				while ((len = inputStream.read(buffer)) != -1)
					out.write(buffer, 0, len);

				out.flush();
				byte[] btImg = outStream.toByteArray();
				info.shareBitmap = BitmapFactory.decodeByteArray(btImg, 0, btImg.length);
				return info.shareBitmap;
			} catch (IOException e) {
			} finally {
				UtilTool.close(inputStream);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			// Runs on the UI thread and sends the share even when the download failed, in which
			// case info.shareBitmap is null.
			WeixinService.getInstance(AlreLinWebBrowser.this).sendUrlBmp(info.title, info.content,
					info.link, info.shareBitmap, true);
		}
	}

	class AlrelinWebBrowserInterface {

		@JavascriptInterface
		public void exitWebBrowser() {
			sendMsgHandler(0);
		}

		// 打开活动详情
		@JavascriptInterface
		public void startActDetails(String activityId) {

			Bundle data = new Bundle();
			// String.valueOf turns a null argument into "null", so parseLong throws
			// NumberFormatException for null or non-numeric ids, and that exception escapes the
			// JavaScript call.
			data.putLong("uid", Long.parseLong(String.valueOf(activityId)));
			sendMsgHandler(data, 1);
		}

		// 打开微话详情

		@JavascriptInterface
		public void startMicroDynamicDetails(String albumId) {
			Bundle data = new Bundle();
			data.putLong("uid", Long.parseLong(String.valueOf(albumId)));
			sendMsgHandler(data, 2);
		}

		// 打开用户聊天
		@JavascriptInterface
		public void startUserChat(String clientId, String avatar) {
			Bundle data = new Bundle();
			data.putLong("uid", Long.parseLong(String.valueOf(clientId)));
			data.putString("nick", String.valueOf(avatar));
			sendMsgHandler(data, 3);
		}

		// 打开微圈首页

		@JavascriptInterface
		public void startGroupSpace(String gid) {
			Bundle data = new Bundle();
			data.putLong("uid", Long.parseLong(String.valueOf(gid)));
			sendMsgHandler(data, 4);
		}

		// 打开其他用户空间
		@JavascriptInterface
		public void startOtherSpace(String clientId) {
			Bundle data = new Bundle();
			data.putLong("uid", Long.parseLong(String.valueOf(clientId)));
			sendMsgHandler(data, 5);
		}

		// 打开用户设置可用时间

		@JavascriptInterface
		public void startSetAvailable() {
			sendMsgHandler(6);
		}

		// 附近聚会

		@JavascriptInterface
		public void startNearByGroup() {
			sendMsgHandler(7);
		}

		// 淘金币充值

		@JavascriptInterface
		public void startGoldRecharge() {
			sendMsgHandler(10);
		}

		@JavascriptInterface
		public void startSixSpace() {
			sendMsgHandler(11);
		}

		// 摇一摇

		@JavascriptInterface
		public void startShake() {
			sendMsgHandler(12);
		}

		// 魅力排行

		@JavascriptInterface
		public void startCharmTop(String pageIndex) {
			Bundle data = new Bundle();
			// The page index must be a decimal integer string, for example "2".
			data.putInt("page_index", Integer.parseInt(String.valueOf(pageIndex)));
			sendMsgHandler(data, 13);
		}

		// 绑定微信

		@JavascriptInterface
		public void startWeiXinBind() {
			sendMsgHandler(14);
		}

		// 设置标题

		@JavascriptInterface
		public void setTitle(String avatar) {
			Bundle data = new Bundle();
			data.putString("title", String.valueOf(avatar));
			sendMsgHandler(data, 91);
		}

		// 设置分享内容
		@JavascriptInterface
		public void setShareContent(String title, String content,
				String imageUrl, String link) {

			Bundle data = new Bundle();
			// Null arguments from JavaScript are stored as the literal string "null", not as null.
			data.putString("title", String.valueOf(title));
			data.putString("content", String.valueOf(content));
			data.putString("imageUrl", String.valueOf(imageUrl));
			data.putString("link", String.valueOf(link));

			sendMsgHandler(data, 92);
		}
	}

	private void sendMsgHandler(int what) {
		sendMsgHandler(null, what);
	}

	private void sendMsgHandler(Bundle data, int what) {
		// obtainMessage reuses a pooled Message already targeted at this handler, so no explicit
		// target is needed.
		Message handlerMessage = handler.obtainMessage();
		handlerMessage.what = what;
		if (data != null)
			handlerMessage.setData(data);
		handler.sendMessage(handlerMessage);
	}

	@SuppressWarnings("rawtypes")
	public void setZoomControlGone(View view) {
		Class classType;
		Field field;
		try {
			classType = WebView.class;
			// Reaches WebView's private zoom controller field; if the field is absent or
			// inaccessible, the exception is printed and the default controls stay.
			field = classType.getDeclaredField("mZoomButtonsController");

			field.setAccessible(true);

			// A new controller with hidden zoom buttons is swapped into the field, so the WebView
			// shows this controller instead of its default one.
			ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(
					view);

			mZoomButtonsController.getZoomControls().setVisibility(View.GONE);

			try {
				field.set(view, mZoomButtonsController);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * 百分比提示动画
	 */
	public int getMathProgressWheel(int newProgress){ 
		
		// Values 0 to 99 scale by 3 degrees, so 99 gives 297; exactly 100 gives a full 360, and
		// anything above 100 would also scale by 3.
		if(newProgress != 100)
			return (int)(newProgress * (3.0));
		else
			return 360; 
	}

}
