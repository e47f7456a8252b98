/*
 * Shows a published article in a WebView and offers the author edit and delete buttons, a
 * cancel-pin action when opened from a group, and sharing to several platforms. onCreate reads the
 * article id and URL from the intent extras, taken either from a MyArticleInfo or from raw keys,
 * and closes the page at once if either is missing. It then builds the title, the views and the
 * WebView clients and loads the URL. Every network request reports back to onSuccess with this
 * activity as listener, and the request type tells the cases apart. WeChat shares download the
 * thumbnail on a pool thread in GetThumbTask, which passes the bitmap to WeiXinHandler in a
 * Message.
 */
package com.alrelin.ui.doc;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.alrelin.R;
import com.alrelin.api.chat.WJChatManager;
import com.alrelin.api.chat.protocol.content.ContentArtical;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.club.MyArticleInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.act.ShareInfoRequest;
import com.alrelin.api.http.request.act.ShareStatisticsRequest;
import com.alrelin.api.http.request.article.ArticleDeleteRequest;
import com.alrelin.api.http.request.group.RemoveGroupChatTopRequest;
import com.alrelin.api.manager.QQService;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.NetworkUtils;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.base.common.GlobalUrls;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.act.adapter.ActShareItemAdapter;
import com.alrelin.ui.act.dialog.PopupShareDetailDialog;
import com.alrelin.ui.main.WJBaseWebActivity;
import com.alrelin.ui.main.fragment.PopupShareDialog;
import com.alrelin.utils.AndroidForJs;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.Views;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.badge.BadgeDotWidget;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the share-item adapter callback so the chosen platform code arrives in onItemClick;
 * clicks and request results come through the overridden onClick and onSuccess.
 */
public class ArticlePublishSuccessActivity extends WJBaseWebActivity implements ActShareItemAdapter.OnItemCliker {
	private WebView webView;
	private ProgressBar progressBar;
	private View errorView;
	/** 是否显示分享 */
	private boolean bShowShare = false;
	/** 微信分享 */
	private WeiXinHandler mWeiXinHandler;
	/** QQ平台 */
	private QQService qqService = new QQService();

	/** UI控件 */
	private View mEditBtn;// 编辑按钮
	private View mDelBtn;

	/** 显示分享对话框 */
	private PopupShareDialog mShareDialog;

	/** 获取分享请求 */
	private ShareInfoRequest mShareInfoReq;
	/** 我的文章信息 */
	private MyArticleInfo mArticleInfo;
	/** 文章删除请求 */
	private ArticleDeleteRequest mArticleDelReq;
	/** 文章id */
	private long mArticleId = 0;
	/** 文章url地址 */
	private String mArticleUrl = "";
	/** 分享信息 */
	private ShareInfo mShareInfo;

	/** 文章主人iD（作者ID） */
	private long mArticleOwnerId = 0;
	// 群ID，大于0时显示取消置顶
	private long groupId = 0;
	/** 取消置顶 */
	private LinearLayout removeTop;
	// 取消置顶请求
	private RemoveGroupChatTopRequest mRemoveTopReq;

	/**
	 * Becomes 1 when the extra is absent or 0; initEvent turns 5 into 2. The value is passed to
	 * the share dialog, the share statistics and chat article messages.
	 */
	private int articleType = 1;
	// 是否预览
	private boolean isPreview;

	/**
	 * Request types let onSuccess tell results apart; the share info request uses 12 and falls
	 * into onSuccess's last branch.
	 */
	private static final int DELETE_ARTICLE_REQUEST = 122;// 删除文章请求

	/**
	 * Used as the request code for the edit screen; onActivityResult closes this page when it
	 * returns RESULT_OK.
	 */
	private static final int EDIT_ARTICLE_REQUEST = 125;// 修改文章

	private static final int REMOVE_TOP_REQUEST = 126;// 取消置顶

	/**
	 * Created only when the dot branch in onCreate runs, so it may stay null; hidden by a
	 * ShareRedDotEvent of type 2.
	 */
	private BadgeDotWidget mShareDot;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_article_publish_success);

		// With no extras at all, the id stays 0 and the check below finishes the activity.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Defaults to true when the key is absent, so sharing is shown unless a caller turns
			// it off.
			bShowShare = extras.getBoolean("share", true);
			mArticleInfo = (MyArticleInfo) extras.getSerializable("article");
			if (mArticleInfo != null) {
				// The owner id is set only on this path; with raw extras it stays 0, and this
				// affects which buttons show and get listeners.
				mArticleId = mArticleInfo.articalID;
				mArticleUrl = mArticleInfo.articalUrl;
				mArticleOwnerId = mArticleInfo.userID;
			} else {
				mArticleId = extras.getLong("article_id");
				mArticleUrl = extras.getString("url");
			}
			groupId = extras.getLong("groupId");
			articleType = extras.getInt("article_type", 1);
			// An explicit 0 is treated like the default type 1.
			if (articleType == 0) {
				articleType = 1;
			}

			isPreview = extras.getBoolean("isPreview", false);
		}

		// ID等信息错误
		if (mArticleId == 0 || StringUtils.isEmpty(mArticleUrl)) {
			finish();
			return;
		}

		// 初始化界面
		initTitleView();
		initView();
		initEvent();

		// 初始化分享
		mWeiXinHandler = new WeiXinHandler();
		// 初始QQ
		qqService.init(this);

		// 非预览且未显示过高亮时显示分享红点
		if (!isPreview && !LocalStore.shareInstance().isShownCollectionHightLight() && bShowShare) {
			// The activity registers on the bus only while the dot is shown, which is why
			// onDestroy checks registration first.
			BusProvider.getDefault().register(this);
			mShareDot = new BadgeDotWidget(this, immersiveActionBar.getRightBtn());
			mShareDot.setBadgeMargin(0, 10, 4, 0);
			mShareDot.show();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Needed because registration is conditional in onCreate.
		if (BusProvider.getDefault().isRegistered(this)) {
			BusProvider.getDefault().unregister(this);
		}
	}

	/** 初始化标题 */
	private void initTitleView() {

		// In preview the right button is not set at all; otherwise it shows either the share icon
		// or a close text, and onClick's right_btn branch uses bShowShare to choose between
		// sharing and finishing.
		if (!isPreview) {
			if (bShowShare) {
				immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_share, this);
			} else {
				immersiveActionBar.setRightBtn(R.string.act_publish_success_close, this);
			}
		}
		immersiveActionBar.setDisplayHomeAsUp(this);
	}

	/** 初始化界面 */
	private void initView() {
		View buttonContainer = findViewById(R.id.button_container);
		// Only the author sees the edit/delete container.
		buttonContainer.setVisibility(mArticleOwnerId == WJSession.sharedWJSession().getUserid() ? View.VISIBLE : View.GONE);

		mEditBtn = (View) Views.findViewById(this, R.id.btn_edit);
		mDelBtn = (View) Views.findViewById(this, R.id.btn_delete);

		// 编辑按钮显示
		if (mArticleInfo != null) {
			// Editing needs both ownership and canEdit == 1; without article info the button stays
			// hidden.
			int editableVisibility = (mArticleOwnerId == WJSession.sharedWJSession().getUserid()
					&& mArticleInfo.canEdit == 1) ? View.VISIBLE : View.GONE;
			mEditBtn.setVisibility(editableVisibility);
		} else {
			mEditBtn.setVisibility(View.GONE);
		}

		// The divider follows the edit button, so it disappears when only delete is shown.
		findViewById(R.id.divide_line).setVisibility(mEditBtn.getVisibility());

		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		int sdk = Build.VERSION.SDK_INT;
		WebSettings s = webView.getSettings();
		// GBK is the fallback encoding for pages that declare no charset.
		s.setDefaultTextEncodingName("GBK");

		// Offline, cached copies are used where possible instead of failing straight away.
		if (NetworkUtils.isNetworkConnected(this)) {
			s.setCacheMode(WebSettings.LOAD_DEFAULT);
		} else {
			s.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}

		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		errorView = findViewById(R.id.error_view);

		removeTop = (LinearLayout) findViewById(R.id.remove_top);
		removeTop.setOnClickListener(this);

		// In a group context the cancel-pin action replaces the author buttons, overriding the
		// visibility set above.
		if (groupId > 0) {
			removeTop.setVisibility(View.VISIBLE);
			findViewById(R.id.button_container).setVisibility(View.GONE);
		}
	}

	/** 初始化事件 */
	private void initEvent() {
		// Type 1 shows the note title; every other type shows the info title.
		if (articleType == 1) {
			setTitleView(R.string.title_note);
		} else if (articleType == 5) {
			setTitleView(R.string.title_info);
			articleType = 2;
		} else {
			setTitleView(R.string.title_info);
		}

		// Listeners are attached only for the author; for others the buttons are hidden and do
		// nothing.
		if (mArticleOwnerId == WJSession.sharedWJSession().getUserid()) {
			mEditBtn.setOnClickListener(this);
			mDelBtn.setOnClickListener(this);
		}

		errorView.setOnClickListener(this);

		// Page scripts can reach AndroidForJs through the global name "iwejuba".
		webView.addJavascriptInterface(new AndroidForJs(this), "iwejuba");

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String loadUrl) {

				// A null URL is consumed so the WebView does not try to load it.
				if (loadUrl == null) {
					return true;
				}

				// Phone and messaging schemes go to system apps; if no app handles them, the
				// failure is only logged.
				if (loadUrl.startsWith("tel:") || loadUrl.startsWith("sms:") || loadUrl.startsWith("smsto:")
						|| loadUrl.startsWith("mms:") || loadUrl.startsWith("mmsto:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loadUrl));
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						KLog.e("no app to handle " + loadUrl);
					}
				} else {
					// 判断是否为广告
					if (loadUrl.contains("ad=true")) {
						KLog.e("跳转广告页面");
						UIHelper.startWebBrowserWithNewTask(ArticlePublishSuccessActivity.this, loadUrl, true);
					} else if (GlobalUrls.isSafe(ArticlePublishSuccessActivity.this, loadUrl)) {
						view.loadUrl(loadUrl);
					} else {
						UIHelper.startOutSideWarningActivity(ArticlePublishSuccessActivity.this, loadUrl);
					}

				}
				// Always returns true, so the WebView never navigates by itself; in-place loads
				// happen only through view.loadUrl above.
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// The error view is clickable, and onClick's error_view branch hides it and
				// reloads the URL.
				webView.setVisibility(View.GONE);
				progressBar.setVisibility(View.GONE);

				errorView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Any certificate error aborts the load.
				handler.cancel();
			}

		});

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Progress only moves forward, so the 15 set on retry is not lowered by smaller
				// early reports.
				if (progressBar.getProgress() < newProgress) {
					progressBar.setProgress(newProgress);
				}
				// At 100 the page is revealed, and a non-empty page title replaces the action bar
				// title set in initEvent.
				if (newProgress >= 100) {
					progressBar.setVisibility(View.GONE);
					webView.setVisibility(View.VISIBLE);

					// 显示网页内容里面的title
					String title = webView.getTitle();
					if (StringUtils.notEmpty(title)) {
						setTitleView(title);
					}
				}
			}

		});

		// onCreate has already rejected an empty URL, so this normally reaches gotoURL.
		if (TextUtils.isEmpty(mArticleUrl)) {
			UIHelper.ToastErrorMessage(this, R.string.article_link_empty);
		} else {
			gotoURL(mArticleUrl);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.right_btn: {
			if (bShowShare) {
				// The first tap fetches share info, which onSuccess caches and then shows; later
				// taps reuse the cached value without a request.
				if (mShareInfo == null) {
					mShareInfoReq = new ShareInfoRequest();
					mShareInfoReq.setOnResponseListener(this);
					mShareInfoReq.setId((int) mArticleId);
					mShareInfoReq.setRequestType(12);
					mShareInfoReq.execute(true);
				} else {
					showShareDialog();
				}
			} else {
				finish();
			}
			break;
		}
		case R.id.left_btn:
			// Hides the keyboard before closing so it does not stay open over the previous screen.
			if (getCurrentFocus() != null) {
				UIHelper.hideInputMethod(getCurrentFocus());
			}
			finish();
			break;
		case R.id.btn_edit:
			UIHelper.startEditArticle(this, mArticleInfo, EDIT_ARTICLE_REQUEST);
			break;
		case R.id.btn_delete:
			deleteArticleDlg();
			break;
		case R.id.remove_top:
			removeTopReq();
			break;
		case R.id.error_view:
			// INVISIBLE keeps the WebView's layout space while the progress bar restarts at 15.
			webView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setProgress(15);
			errorView.setVisibility(View.GONE);
			gotoURL(mArticleUrl);
			break;
		default:
			break;
		}
	}

	/** 删除文章确认对话框 */
	private void deleteArticleDlg() {

		PopupDialogWidget dlg = new PopupDialogWidget(this);
		dlg.setTitle(R.string.remind);
		dlg.setDoubleEventColor(R.color.color_3399ff);
		dlg.setEventColor(R.color.color_ff4c48);
		dlg.setEventText(R.string.delete);
		// Status 0 and any other status get different confirmation texts.
		if (mArticleInfo.status == 0) {
			dlg.setMessage(R.string.delete_dilog_msg);
		} else {
			dlg.setMessage(R.string.delete_dilog_msg1);
		}
		dlg.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			@Override
			public void onEventClick(PopupObject dobj) {
				deleteArticle();
			}
		});
		dlg.showPopupWindow();
	}

	/** 发送删除文章请求 */
	private void deleteArticle() {
		// The result arrives in onSuccess under type 122.
		mArticleDelReq = new ArticleDeleteRequest();
		mArticleDelReq.setOnResponseListener(this);
		mArticleDelReq.setRequestType(DELETE_ARTICLE_REQUEST);
		mArticleDelReq.setArticleId(mArticleId);
		mArticleDelReq.execute(true);
	}

	/** 确认后发送取消置顶请求 */
	private void removeTopReq() {

		PopupDialogWidget dlg = new PopupDialogWidget(this);
		dlg.setMessage(R.string.sure_remove_top);
		dlg.setHiddenCancel(false);
		dlg.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			@Override
			public void onEventClick(PopupObject dobj) {
				// Runs only after the user confirms; the result arrives in onSuccess under type
				// 126.
				mRemoveTopReq = new RemoveGroupChatTopRequest();
				mRemoveTopReq.setOnResponseListener(ArticlePublishSuccessActivity.this);
				mRemoveTopReq.setRequestType(REMOVE_TOP_REQUEST);
				mRemoveTopReq.setGroupId(groupId);
				mRemoveTopReq.execute(true);
			}
		});
		dlg.showPopupWindow();
	}

	@Override
	public void onSuccess(BaseResponse request) {
		super.onSuccess(request);

		// After a successful delete, a local broadcast with action 18 notifies in-process
		// receivers before this page closes; a failed status only shows the server's error
		// message.
		if (request.getRequestType() == DELETE_ARTICLE_REQUEST) {
			if (1 != request.getStatus()) {
				UIHelper.ToastErrorMessage(this, request.getError_msg());
				return;
			}
			UIHelper.ToastGoodMessage(this, R.string.delete_article_success);
			Intent delResultIntent = new Intent("com.alrelin.article.ACTION");
			delResultIntent.putExtra("action", 18);
			LocalBroadcastManager.getInstance(this).sendBroadcast(delResultIntent);
			finish();
		} else {
			// Any successful result other than delete or cancel-pin is taken as the share info
			// response; it is cached and the dialog opens.
			if (1 == request.getStatus()) {

				if (request.getRequestType() == REMOVE_TOP_REQUEST) {
					UIHelper.ToastGoodMessage(this, "操作成功");
					finish();
				} else {
					mShareInfo = (ShareInfo) request.getData();
					showShareDialog();
				}
			} else {
				UIHelper.ToastErrorMessage(this, request.getError_msg());
			}
		}
	}

	@Override
	public void edit() {

		// Applies the same owner and canEdit check as the edit button.
		if (mArticleInfo != null) {
			if (mArticleOwnerId == WJSession.sharedWJSession().getUserid() && mArticleInfo.canEdit == 1) {
				UIHelper.startEditArticle(this, mArticleInfo, EDIT_ARTICLE_REQUEST);
			} else {
				UIHelper.ToastErrorMessage(this, R.string.cannot_edit_article);
			}
		} else if (mArticleId != 0 && !mArticleUrl.equals("")) { // 根据文章id和url构造文章信息
			mArticleOwnerId = WJSession.sharedWJSession().getUserid();

			mArticleInfo = new MyArticleInfo();
			mArticleInfo.articalID = mArticleId;
			mArticleInfo.articalUrl = mArticleUrl;
			mArticleInfo.canEdit = 1;
			UIHelper.startEditArticle(this, mArticleInfo, EDIT_ARTICLE_REQUEST);
		}
	}

	@Override
	public void goSystemBrowser(String loadUrl) {
	}

	@Override
	public void onItemClick(String code) {

		// Item clicks before share info has loaded are ignored.
		if (mShareInfo == null) {
			return;
		}

		// SMS opens a composer with title and URL, and the link option copies the URL. QQ, QQ zone
		// and moments share directly. Any remaining code needs an http thumbnail, loaded off the
		// main thread; without one, nothing happens.
		if (code.equals(ActShareItemAdapter.CODE_MSG)) {
			Uri smsToUri = Uri.parse("smsto:");
			Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
			intent.putExtra("sms_body", mShareInfo.title + " " + mShareInfo.url);
			startActivity(intent);
		} else if (code.equals(ActShareItemAdapter.CODE_LINK)) {
			UIHelper.copyToClipboard(mShareInfo.url);
			UIHelper.ToastGoodMessage(this, R.string.copy_link_success);
		} else if (code.equals(ActShareItemAdapter.CODE_QQ)) {
			qqService.share(mShareInfo.title, mShareInfo.desc, mShareInfo.thumb, mShareInfo.url);
		} else if (code.equals(ActShareItemAdapter.CODE_QQ_ZONE)) {
			qqService.shareToQzone(mShareInfo.title, mShareInfo.desc, mShareInfo.thumb, mShareInfo.url);
		} else if (code.equals(ActShareItemAdapter.CODE_MOMENTS)) {//微聚时刻
			UIHelper.startRepostMomentsDynamicActivity(this, 2, mArticleId, null, mShareInfo);
		} else if (StringUtils.notEmpty(mShareInfo.thumb) && NetworkUtils.isHttpUrl(mShareInfo.thumb)) {
			// 具体平台分享
			ThreadPool.execute(new GetThumbTask(code, mShareInfo, mWeiXinHandler));
		}
	}

	/**
	 * Static so it holds no activity reference; created on the main thread in onCreate with the
	 * no-argument constructor, so messages are handled on that thread.
	 */
	static class WeiXinHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// 取出参数
			Bundle bd = msg.getData();
			// The keys "info" and "code" match those written by GetThumbTask.sendMsgHanlder.
			ShareInfo si = (ShareInfo) bd.getSerializable("info");
			Bitmap bm = (Bitmap) msg.obj;

			// 分享处理
			share(bd.getString("code"), si, bm);
		}

		/**
		 * 微信分享
		 */
		public void share(String type, ShareInfo si, Bitmap bm) {

			// The WeChat zone code uses scene 1 and the plain WeChat code scene 0; any other code
			// is ignored.
			if (type.equals(ActShareItemAdapter.CODE_WX_ZONE)) {
				WeixinService.getInstance(WJApplication.getAppContext())
						.wechatShare(1, si.url, si.title, si.desc, bm);
			} else if (type.equals(ActShareItemAdapter.CODE_WX)) {
				WeixinService.getInstance(WJApplication.getAppContext())
						.wechatShare(0, si.url, si.title, si.desc, bm);
			}
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

		// A successful edit closes this page.
		if (requestCode == EDIT_ARTICLE_REQUEST && resultCode == RESULT_OK) {
			finish();
		} else if (resultCode == RESULT_OK && requestCode == 291) {
			final long id = data.getLongExtra("ID", 0);
			final int chatType = data.getIntExtra("type", 0);

			if (id > 0 && mShareInfo != null) {
				PopupShareDetailDialog dlg = new PopupShareDetailDialog(this, mShareInfo);
				dlg.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
					@Override
					public void onEventClick(PopupObject dobj) {
						// 发送聊天内容
						ShareStatisticsRequest.statistics(articleType, 0, (int) mArticleId);

						ContentArtical artical = new ContentArtical();
						artical.articalID = mArticleId;
						artical.detail = mShareInfo.desc;
						artical.image = mShareInfo.thumb;
						artical.title = mShareInfo.title;
						// Chat messages carry urlApp rather than the web url used by other share
						// options.
						artical.url = mShareInfo.urlApp;
						artical.articleType = articleType;
						WJChatManager.shareInstance().sendArticle(artical, id, chatType);

						//分享成功
						UIHelper.ToastShareSuccess(ArticlePublishSuccessActivity.this, R.string.forward_success);
					}
				});
				dlg.showPopupWindow();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/** 显示分享对话框 */
	private void showShareDialog() {
		// Recreated on each call from the current share info, id and article type.
		mShareDialog = new PopupShareDialog.Builder(ArticlePublishSuccessActivity.this).id(mArticleId)
				.shareInfo(mShareInfo).shareType(articleType).build();
		mShareDialog.setInfo(mShareInfo);
		mShareDialog.showPopupWindow();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(BusEvent.ShareRedDotEvent event) {
		// Only type 2 hides the dot; other types are ignored.
		if (event.type == 2) {
			if (mShareDot != null) {
				mShareDot.hide();
			}
		}
	}

	/**
	 * Runs on ThreadPool because Glide's submit().get() blocks the calling thread until the bitmap
	 * loads; if loading fails, the stack trace is printed and nothing is shared.
	 */
	static class GetThumbTask implements Runnable {

		private ShareInfo shareInfo;
		private String code;
		private Handler handler;

		public GetThumbTask(String code, ShareInfo shareInfo, Handler h) {
			this.code = code;
			this.shareInfo = shareInfo;
			this.handler = h;
		}

		@Override
		public void run() {
			try {
				Bitmap bm = Glide.with(WJApplication.getAppContext()).
						asBitmap().load(shareInfo.thumb)
						.submit()
						.get();
				sendMsgHanlder(code, shareInfo, bm);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * 发送消息处理
		 */
		private void sendMsgHanlder(String code, ShareInfo shareInfo, Bitmap bm) {

			// obtainMessage returns a pooled Message already targeted at this handler, so
			// sendMessage delivers it to WeiXinHandler.handleMessage.
			Message msg = handler.obtainMessage();

			Bundle b = new Bundle();
			b.putSerializable("info", shareInfo);
			b.putString("code", code);

			msg.obj = bm;
			msg.setData(b);

			handler.sendMessage(msg);
		}
	}
}
