/*
 * Shows a web page in a WebView, loaded either from a plain "url" extra or from a serialized
 * RefreshBannerInfo when the "flag" extra is true. onCreate reads the extras first, then initShare
 * sets the fixed title and optional share button from the banner info, and initWebView configures
 * the view, its clients and the "weiju" JavaScript bridge before loading the page. Bridge methods
 * pack a Bundle keyed by action and post it to a main-looper Handler, which updates the title or
 * overwrites the share fields of info and starts a background image download. When the download
 * finishes, the image is handed to WeixinService for sharing.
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
import com.alrelin.api.data.common.RefreshBannerInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.business.OperationsShareStatisticsRequest;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Locale;

public class WebBrowserView extends WJBaseActivity implements View.OnClickListener {
	
	private WebView myWebView;
	/**
	 * Page address from the "url" extra, used only when hasBannerInfo is false.
	 */
	private String url;
	private WebSettings myWebSettings;
	private ProgressWheel mWheel;
	
	/**
	 * Title bar text: it starts as the app_market string and may be replaced by info.title in
	 * initShare or by the page title in onReceivedTitle.
	 */
	private String title;
	private boolean isReadHtmlJS = false;
	
	/**
	 * Written by AsyncLocalNetBitmaTask and read in its onPostExecute; an IOException leaves any
	 * earlier value in place.
	 */
	private Bitmap shareBitmap;
	/**
	 * True when the launching intent's "flag" extra is true; it selects info over url for loading,
	 * titling and sharing.
	 */
	private boolean hasBannerInfo;
	/**
	 * Shared with the JS handler, which overwrites its title, share, imageUrl and link fields.
	 */
	private RefreshBannerInfo info;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser_view);
        title = getResources().getString(R.string.app_market);
        
        // The extras must be parsed before initShare and initWebView, because both branch on
        // hasBannerInfo and read info or url.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
        	hasBannerInfo = bundle.getBoolean("flag", false);
			if (hasBannerInfo) {
				info = (RefreshBannerInfo) bundle.getSerializable("ShareInfo");
				
				KLog.i(info.toString());
			} else {
	        	url =  bundle.getString("url");
	        	
	        	KLog.i("浏览器Url:" + url );
	        	if(url==null || url.length()==0)
	        		finish();
			}
        } else {
        	finish();
        }
        // initShare runs before setTitleView, so the title bar already shows info.title when
        // useWebTitle is 0.
        initShare();
        initWebView();
        setTitleView(title);
	}
	

	private void initWebView() {

		mWheel = (ProgressWheel) findViewById(R.id.web_browser_progress_wheel);

		myWebView = (WebView) findViewById(R.id.web_browser_view);
		myWebSettings = myWebView.getSettings();
		
		
		myWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		// 设置默认大小，绑定手势缩放
		myWebView.setInitialScale(37);
		myWebView.getSettings().setBuiltInZoomControls(true);
		myWebView.getSettings().setSupportZoom(true);
		myWebSettings.setBuiltInZoomControls(true);
		// Wide viewport together with overview mode lays the page out at its own viewport width
		// and then zooms out to fit the screen.
		myWebSettings.setUseWideViewPort(true);
		myWebSettings.setJavaScriptEnabled(true);
		myWebSettings.setBlockNetworkImage(false);
		myWebSettings.setLoadsImagesAutomatically(true);
		myWebSettings.setSupportMultipleWindows(true);
		myWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		myWebSettings.setBlockNetworkImage(false);

		// 缓存
		myWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		myWebSettings.setDomStorageEnabled(true);
		
		myWebSettings.setUseWideViewPort(true);
		myWebSettings.setLoadWithOverviewMode(true);

		// From Honeycomb on, the zoom buttons are hidden through settings while pinch zoom stays
		// on; older versions go through setZoomControlGone instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			myWebSettings.setDisplayZoomControls(false);
		} else {

			setZoomControlGone(myWebView);
			
		}

		// 添加WebViewClient
		myWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("tel:")) {
					
					UIHelper.ToastErrorMessage(WebBrowserView.this, url.replace("tel:", ""));
					
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(String.format("tel://%s", url.replace("tel:", ""))));
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						KLog.e("no app to handle " + url);
					}
				} else if (url.startsWith("http://") || url.startsWith("https://")) {
					view.loadUrl(url);
				}
				return true;
			}
			
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
			}

		});

		// 添加WebChromeClient
		myWebView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);

				// The wheel takes degrees rather than percent; for example, 50 becomes 150, and
				// 100 becomes 360, after which the wheel is hidden.
				mWheel.incrementProgress();
				mWheel.setProgress(getMathProgressWheel(newProgress));

				if (newProgress == 100) {
					mWheel.setVisibility(View.GONE);
				}
			}

			@Override
			public void onReceivedTitle(WebView view, String Stitle) {
				super.onReceivedTitle(view, Stitle);
				KLog.i("网页标题:" + Stitle);
				// In banner mode with useWebTitle 0, the fixed title set in initShare is kept and
				// the page title is ignored.
				if(hasBannerInfo) {
					if(info.useWebTitle == 0) 
						return;					
				}
				title = Stitle;
				setTitleView(title);
			}
			
			@Override  
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {  
				// The alert text is shown as a toast; cancelling the result lets the page script
				// continue, and returning true suppresses the default dialog.
				UIHelper.ToastMessage(WebBrowserView.this, message);
				result.cancel();  
				return true;  
			  }  

		});

		myWebView.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

				// Downloads are not saved here; the URL is handed to another app as browsable
				// text/html content.
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(uri, "text/html");
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				startActivity(intent);

			}
		});

		/** 设置一个JS与Java交互*/
		myWebView.addJavascriptInterface(new WJWebBrowserInterface(), "weiju");

		// Banner mode loads info.url; otherwise the url extra read in onCreate is loaded.
		if (hasBannerInfo) {
			myWebView.loadUrl(info.url);
			
		} else {
			myWebView.loadUrl(url);
		}
	}

	/**
	 * Adds a share button only when showShareButton is 1, and replaces the default title with
	 * info.title only when useWebTitle is 0.
	 */
	private void initShare() {
		if(hasBannerInfo) {
			if(info.useWebTitle == 0) {
				title = info.title;
			}
			if(info.showShareButton == 1) {
				setRightBtnHighLight(R.string.share, 0, new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						isReadHtmlJS = true;
						// Calls iweju_share() defined by the page, which can answer through the
						// bridge's setShareContent; the click is then reported with status 301.
						myWebView.loadUrl("javascript:iweju_share()");
						
						getOperationRequest(301);
					}
				});
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 改写物理按键——返回的逻辑

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Back first walks the WebView history; only when there is none does the activity
			// handle the key.
			if (myWebView.canGoBack()) {

				myWebView.goBack();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Swaps WebView's private mZoomButtonsController field for a new controller whose zoom
	 * controls are GONE. A missing field or denied access is only logged, leaving the default
	 * controls in place.
	 */
	public void setZoomControlGone(View view) {

		Class<?> classType;
		Field field;

		try {
			classType = WebView.class;
			field = classType.getDeclaredField("mZoomButtonsController");

			field.setAccessible(true);
			ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(view);
			mZoomButtonsController.getZoomControls().setVisibility(View.GONE);

			try {
				field.set(view, mZoomButtonsController);
			} catch (IllegalArgumentException e) {
				KLog.w(e);
			} catch (IllegalAccessException e) {
				KLog.w(e);
			}

		} catch (SecurityException e) {
			KLog.w(e);
		} catch (NoSuchFieldException e) {
			KLog.w(e);
		}

	}

	/**
	 * Bridge exposed to page JavaScript as "weiju"; its methods run on a WebView thread rather
	 * than the UI thread, so each posts a Bundle through sendMsgHandler. Each Bundle carries a
	 * boolean key naming the action plus its arguments, and String.valueOf turns a null string
	 * argument into "null".
	 */
	class WJWebBrowserInterface {
		@JavascriptInterface
		public void setTitle(String title) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("setWebTitle", true);
			bundle.putString("title", String.valueOf(title));
			sendMsgHandler(bundle);
		}
		
		@JavascriptInterface
		public void setShareContent(String title, String content, String imgUrl, String link) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("setShareContent", true);
			bundle.putString("title", String.valueOf(title));
			bundle.putString("content", String.valueOf(content));
			bundle.putString("imageUrl", String.valueOf(imgUrl));
			bundle.putString("link", String.valueOf(link));
			sendMsgHandler(bundle);
		}

		@JavascriptInterface
		public void startActDetails(String id) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("startActDetails", true);
			// A non-numeric id throws NumberFormatException here, on the calling thread, before
			// anything is posted.
			bundle.putLong("uid", Long.parseLong(String.valueOf(id)));
			sendMsgHandler(bundle);
		}

		@JavascriptInterface
		public void startMicroDynamicDetails(String id) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("startMicroDynamicDetails", true);
			bundle.putLong("uid", Long.parseLong(String.valueOf(id)));
			sendMsgHandler(bundle);
		}
		
		@JavascriptInterface
		public void startUserChat(String id, String nick) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("startUserChat", true);
			bundle.putLong("uid", Long.parseLong(String.valueOf(id)));
			bundle.putString("nick", String.valueOf(nick));
			sendMsgHandler(bundle);
		}
		
		@JavascriptInterface
		public void startGroupSpace(String id) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("startGroupSpace", true);
			bundle.putLong("uid", Long.parseLong(String.valueOf(id)));
			sendMsgHandler(bundle);
		}
		
		@JavascriptInterface
		public void startOtherSpace(String id) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("startOtherSpace", true);
			bundle.putLong("uid", Long.parseLong(String.valueOf(id)));
			sendMsgHandler(bundle);
		}
		
		@JavascriptInterface
		public void startSetAvailable() {
			Bundle bundle = new Bundle();
			bundle.putBoolean("startSetAvailable", true);
			sendMsgHandler(bundle);
		}
		
		@JavascriptInterface
		public void startNearByGroup() {
			Bundle bundle = new Bundle();
			bundle.putBoolean("startNearByGroup", true);
			sendMsgHandler(bundle);
		}
		
		@JavascriptInterface
		public void startGoldRecharge() {
			Bundle bundle = new Bundle();
			bundle.putBoolean("startGoldRecharge", true);
			sendMsgHandler(bundle);
		}
		
		@JavascriptInterface
		public void startShake() {
			Bundle bundle = new Bundle();
			bundle.putBoolean("startShake", true);
			sendMsgHandler(bundle);
		}
		
		@JavascriptInterface
		public void startCharmTop(String index) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("startCharmTop", true);
			// Parsed in base 10, so "3" gives index 3.
			bundle.putInt("index", Integer.parseInt(String.valueOf(index), 10));
			sendMsgHandler(bundle);
		}
	}

	
	/**
	 * obtainMessage takes a pooled Message already targeted at handler.
	 */
	private void sendMsgHandler(Bundle bundle) {
		Message msg = handler.obtainMessage();
		msg.setData(bundle);
		handler.sendMessage(msg);
	}
	
	/**
	 * Bound to the main looper so that title and info changes happen on the UI thread. Keys are
	 * checked in order and the first match wins; any exception is logged and the message is
	 * dropped.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				Bundle data = msg.getData();
					
				if(data.containsKey("setWebTitle")) {
					KLog.i(" --> set Title !");
					String title = data.getString("title");
					setTitleView(title);
				} else if (data.containsKey("setShareContent")) {
					KLog.i(" --> Share Content model !");
					// Outside banner mode info is null, so share content from the page is ignored.
					if (info != null) {
						info.title = data.getString("title");
						info.share = data.getString("content");
						info.imageUrl = data.getString("imageUrl");
						info.link = data.getString("link");
						
						KLog.i("handler js share : " + info.toString());
						// The image URL is downloaded off the main thread; sharing happens once it
						// completes.
						ThreadPool.executeAsyncTask(new AsyncLocalNetBitmaTask(), data.getString("imageUrl"));
					}
				}
			} catch (Exception e) {
				KLog.w(e);
			}

		}
	};

	@Override
	public void onClick(View v) {
		
	}
	
	/**
	 * Reads the whole image into memory in 1024-byte chunks, decodes it, and stores the result in
	 * shareBitmap.
	 */
	private class AsyncLocalNetBitmaTask extends AsyncTask<String, Integer, Bitmap> {
	
		@Override
		protected Bitmap doInBackground(String... params) {
			KLog.i("Async Locale : ß " + params[0]);
			InputStream is = null;
			BufferedInputStream bis = null;
			ByteArrayOutputStream baos = null;
			BufferedOutputStream bos = null;
			byte[] bt =null;
			try{
			   URL url = new URL(params[0]);
			   is=url.openStream();
			   bis = new BufferedInputStream(is,1024);
			   baos = new ByteArrayOutputStream();
			   bos = new BufferedOutputStream(baos,1024);
			   byte[] buffer = new byte[1024];
			   int read = 0;
			   
			   while ((read = bis.read(buffer)) != -1) {
			    bos.write(buffer, 0, read);
			   }
			   bos.flush();
			   bt = baos.toByteArray();
			   shareBitmap= BitmapFactory.decodeByteArray(bt,0,bt.length);
			   return shareBitmap;
			}catch(IOException e){
			   KLog.w(e);
			   
			   return null;
			} finally {
			   // Closing the buffered wrapper also closes the underlying stream; if the wrapper
			   // was never created, the raw stream is closed instead.
			   UtilTool.close(bis != null ? bis : is);
			}
		}
		
		
		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			// An empty link falls back to the page URL; for example, link "" shares info.url.
			String url = info.link;
			if (url.length() == 0) {
				url = info.url;
			}
			
			WeixinService.getInstance(WebBrowserView.this).sendUrlBmp(
					info.title, 
					info.share, 
					url, 
					shareBitmap, 						
					true);
		}
	}
	
	private void getOperationRequest(int status) {
		if( info != null ) {
			String url = info.link;
			// Here a null link also falls back to info.url.
			if( url == null || url.length() == 0) {
				url = info.url;
			}
			LocalStore.shareInstance().setShareType(String.format(Locale.getDefault(), "%d;%s", info.type.getValue(), url));
			OperationsShareStatisticsRequest req = new OperationsShareStatisticsRequest();
			req.setFlat(url);
			req.setType(info.type);
			req.setStatus(status);
			req.setOnResponseListener(new OnResponseListener() {

				@Override
				public void onStart(BaseResponse r) {
				}

				@Override
				public void onSuccess(BaseResponse r) {
					if (r.getStatus() != 1) {
						UIHelper.ToastErrorMessage(WebBrowserView.this, r.getError_msg());
					}
				}

				@Override
				public void onFailure(BaseResponse r) {
					UIHelper.ToastErrorMessage(WebBrowserView.this, r.getError_msg());
				}
			});
			req.executePost();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Clears the share type recorded by getOperationRequest once the page is closed.
		LocalStore.shareInstance().setShareType("");
	}
	
	/**
	 * Maps 0 to 100 percent onto degrees by multiplying by 3, so 99 gives 297. 100 is forced to
	 * 360 so the wheel closes fully instead of stopping at 300.
	 */
	public int getMathProgressWheel(int newProgress) {

		int degrees = 0;

		if (newProgress == 100) {

			degrees = 360;
		} else {
			degrees = (int) (newProgress * 3.0);
		}

		return degrees;

	}
}
