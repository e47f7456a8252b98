/*
 * Shows an activity's detail page in a WebView and lets the user share it, withdraw its pin from a
 * group chat, and reload after payment or edit events. onCreate reads the intent extras,
 * configures the WebView and its two clients, and fetches share data through infoReq when none was
 * passed in. The response lands in onSuccess, which fills the shareInfo field. The share dialog,
 * the item clicks, the chat-forward result and the page's JavaScript callbacks all read or replace
 * that field. Page loading drives a timed fake progress bar and the error view through the shared
 * loadError flag, which onPageFinished consumes.
 */
package com.alrelin.ui.act;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alrelin.ui.linkman.ChoosePeopleActivity;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.chat.WJChatManager;
import com.alrelin.api.chat.protocol.content.ContentAct;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.ShareCollectionRequest;
import com.alrelin.api.http.request.act.ShareInfoRequest;
import com.alrelin.api.http.request.act.ShareStatisticsRequest;
import com.alrelin.api.http.request.group.RemoveGroupChatTopRequest;
import com.alrelin.api.manager.QQService;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.NetworkUtils;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.base.common.GlobalUrls;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.databinding.ActivityActDetailBinding;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.events.ScreenShareListener;
import com.alrelin.ui.act.adapter.ActShareItemAdapter;
import com.alrelin.ui.act.dialog.PopupShareDetailDialog;
import com.alrelin.ui.main.ShareComponent;
import com.alrelin.ui.main.WJBaseWebActivity;
import com.alrelin.ui.main.fragment.PopupShareDialog;
import com.alrelin.utils.AndroidForJs;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.badge.BadgeDotWidget;
import com.alrelin.widget.dialog.ActShareDialog;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import in.workarounds.bundler.Bundler;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Also serves as the click callback of the share item list, so onItemClick receives the chosen
 * share code.
 */
public class ActDetailActivity extends WJBaseWebActivity implements ActShareItemAdapter.OnItemCliker {
    
    /**
     * View binding inflated in onCreate; the view fields below are copied out of it there and are
     * null before that point.
     */
    private ActivityActDetailBinding binding;
    
    View errorView;
    ImmersiveActionBar immersiveActionBar;
    ProgressBar progressBar;
    TextView removeTop;
    WebView webView;
    
    /**
     * Read from the "isFromPayActivity" extra; orderUnPay uses it to decide between returning a
     * result to the caller and handling the order itself.
     */
    public boolean isFromPayActivity;
    /**
     * Null until it is passed as the "info" extra, returned by infoReq, or built by toAppShare;
     * the share paths check for null before using it.
     */
    private ShareInfo shareInfo;
    private QQService qqService = new QQService();
    private int activityId;
    /**
     * When true, infoReq fetches nothing and initTitleView shows no share button.
     */
    private boolean isPreview = false;
    
    private String detailURL;
    /**
     * Set by the error callbacks during a load and cleared in onPageFinished, so one failed load
     * shows the error view once.
     */
    boolean loadError = false;
    
    /**
     * Reported by the page through isAgentAct and passed to ActShareDialog; it stays 0 until the
     * page sends a value.
     */
    private int isProxyAct = 0;
    
    /**
     * Read from the "groupId" extra; a positive id shows the remove-top button and is the group
     * the removal request targets.
     */
    private long groupId = 0;
    
    /**
     * One request object is reused for every share info fetch; it is registered with addRequest
     * only in onCreate.
     */
    ShareInfoRequest infoReq = new ShareInfoRequest();
    ShareStatisticsRequest stReq = new ShareStatisticsRequest();
    

    /**
     * Hooks the screen share listener into the pause, resume and destroy events of the inherited
     * navi lifecycle source, before onCreate runs.
     */
    public ActDetailActivity(){
        super();
        ScreenShareListener shareListener = new ScreenShareListener(this);
        super.navi.addListener(Event.PAUSE, shareListener.PAUSE);
        super.navi.addListener(Event.RESUME, shareListener.RESUME);
        super.navi.addListener(Event.DESTROY, shareListener.DESTORY);
    }
    
    /**
     * Needs a positive activityId and a non-preview page, otherwise it only logs. Request type 3
     * makes onSuccess store the returned data in shareInfo, so callers that clear shareInfo first
     * get fresh data back.
     */
    private void infoReq(boolean isShowProgress) {
        if (activityId > 0 && !isPreview) {
            infoReq.setOnResponseListener(this);
            infoReq.setId(activityId);
            infoReq.setRequestType(3);
            infoReq.execute(isShowProgress);
        } else {
            KLog.i("activityId为空，无法获取分享信息！");
        }
    }
    
    private void stReq(int platform) {
        stReq.setId(activityId);
        stReq.setType(platform);
        stReq.setOnResponseListener(this);
        stReq.execute();
    }
    
    /**
     * Request type that lets onSuccess tell the remove-top response apart from the share info
     * response.
     */
    private static final int REMOVE_TOP_REQUEST = 139;
    
    private RemoveGroupChatTopRequest mRemoveTopReq;
    
    /**
     * Asks for confirmation first. A new request is built and registered only when the user
     * confirms, and a successful answer finishes the activity.
     */
    private void removeTopRequest() {
        
        PopupDialogWidget widget = new PopupDialogWidget(this);
        widget.setMessage(R.string.sure_remove_top);
        widget.setHiddenCancel(false);
        widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject popupObject) {
                mRemoveTopReq = new RemoveGroupChatTopRequest();
                ActDetailActivity.this.addRequest(mRemoveTopReq);
                mRemoveTopReq.setOnResponseListener(ActDetailActivity.this);
                mRemoveTopReq.setRequestType(REMOVE_TOP_REQUEST);
                mRemoveTopReq.setGroupId(groupId);
                mRemoveTopReq.execute(true);
            }
        });
        widget.showPopupWindow();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityActDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        immersiveActionBar = binding.immersiveActionBar;
        webView = binding.webView;
        progressBar = binding.progressBar;
        removeTop = binding.removeTop;
        errorView = binding.errorView.getRoot();
        BusProvider.getDefault().register(this);
        // Extras are optional; with no bundle every field keeps its default, so activityId stays 0
        // and infoReq will not fetch.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shareInfo = (ShareInfo) bundle.getSerializable("info");
            activityId = bundle.getInt("activityId");
            detailURL = bundle.getString("url");
            groupId = bundle.getLong("groupId");
            isFromPayActivity = bundle.getBoolean("isFromPayActivity");
            isPreview = bundle.getBoolean("isPreview");
        }
        initTitleView();
        // Share data passed in the intent is used as is; only when it is missing is it fetched,
        // quietly and without a progress dialog.
        if (shareInfo == null) {
            addRequest(infoReq);
            infoReq(false);
        }
        removeTop.setOnClickListener(this);
        if (groupId > 0) {
            removeTop.setVisibility(View.VISIBLE);
        }
        final int version = Build.VERSION.SDK_INT;
        // 设置支持javascript脚本
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("GBK");
        // Online the WebView uses the normal cache rules; offline it prefers cached pages even
        // when they are stale, so a page seen before can still open.
        if (NetworkUtils.isNetworkConnected(this)) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        
        // Exposes AndroidForJs to page scripts under the name "iwejuba"; the page callbacks
        // overridden below, such as isAgentAct and toAppShare, are reached through it.
        webView.addJavascriptInterface(new AndroidForJs(this), "iwejuba");
        gotoURL(detailURL);
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                final String url = request.getUrl().toString();
                KLog.d("shouldOverrideUrlLoading(request) : " + url);
                if (url == null) return true;
                if (url.startsWith("tel:") || url.startsWith("sms:")
                        || url.startsWith("smsto:") || url.startsWith("mms:")
                        || url.startsWith("mmsto:")) {
                    Intent call = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // A device with no app for the scheme throws ActivityNotFoundException; it is
                    // logged so the page stays usable.
                    try {
                        startActivity(call);
                    } catch (ActivityNotFoundException e) {
                        KLog.e("no app to handle " + url);
                    }
                } else if (url.contains("ad=true")) {
                    UIHelper.startWebBrowserWithNewTask(ActDetailActivity.this, url, true);
                } else if (GlobalUrls.isSafe(ActDetailActivity.this, url)) {
                    view.loadUrl(url);
                } else {
                    UIHelper.startOutSideWarningActivity(ActDetailActivity.this, url);
                }
                return true;
            }
            
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                KLog.d("shouldOverrideUrlLoading(url) : " + url);
                if (StringUtils.notEmpty(url)) {
                    if (url.startsWith("tel:") || url.startsWith("sms:")
                            || url.startsWith("smsto:") || url.startsWith("mms:")
                            || url.startsWith("mmsto:")) {
                        Intent call = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            startActivity(call);
                        } catch (ActivityNotFoundException e) {
                            KLog.e("no app to handle " + url);
                        }
                        return true;
                    }
                    if (!GlobalUrls.isSafe(ActDetailActivity.this, url)) {
                        UIHelper.startOutSideWarningActivity(ActDetailActivity.this, url);
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
            
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                KLog.d("ljq", "WebView Start");
                webView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                startProgressTrick();
            }
        
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                stopProgressTrick();
                if (loadError) {
                    loadError = false;
                    contentErrorSwitch(false);
                } else {
                    contentErrorSwitch(true);
                }
                progressBar.setVisibility(View.GONE);
                KLog.d("ljq", "WebView Finish");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                KLog.d("ljq", "WebView Error", error.getErrorCode(), error.getDescription());
                if (request.isForMainFrame() && error.getErrorCode() != -6) //-6错误不当成服务器错误处理
                    loadError = true; 
                stopProgressTrick();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                KLog.d("ljq", errorResponse.getStatusCode(), errorResponse.getReasonPhrase());
                // A main-frame status outside 200 to 299 counts as a failure; for example 404 sets
                // loadError, while 204 does not.
                if (request.isForMainFrame() && !(errorResponse.getStatusCode() < 300 && errorResponse.getStatusCode() >= 200))
                    loadError = true;
                stopProgressTrick();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时取消加载
                super.onReceivedSslError(view, handler, error);
            }
        });
        
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                KLog.d("ljq", "newProgress: " + newProgress);
                if (progressBar.getProgress() < newProgress) progressBar.setProgress(newProgress);
                if (newProgress >= 100) progressBar.setVisibility(View.GONE);
            }
        });
        
        // Created on the main thread during onCreate, so the messages posted from the thread pool
        // in onItemClick are handled on the main thread.
        handler = new MyHandler();
        qqService.init(this);
        
        // The badge on the share button is shown only while the collection highlight has not been
        // recorded as shown; mShareDot stays null otherwise, which the red dot event handler
        // checks.
        if (!LocalStore.shareInstance().isShownCollectionHightLight()) {
            mShareDot = new BadgeDotWidget(this, immersiveActionBar.getRightBtn());
            mShareDot.setBadgeMargin(0, 10, 4, 0);
            mShareDot.show();
        }
        // Tapping the error view hides it again and reloads the current page; a failure on that
        // load brings it back in onPageFinished.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentErrorSwitch(true);
                webView.reload();
            }
        });
    }
    
    /**
     * Shows exactly one of the WebView and the error view.
     */
    private void contentErrorSwitch(boolean isSuccess) {
        webView.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
        errorView.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String url = intent.getStringExtra("url");
        if (StringUtils.notEmpty(url)) {
            gotoURL(url);
            restartReload = false;
        }
    }
    
    @Override
    protected void shareToMoments(ShareInfo info) {
        UIHelper.startRepostMomentsDynamicActivity(this, 3, activityId, null, info);
    }
    
    @Override
    protected ShareComponent createShareComponent(ShareInfo info) {
        ShareComponent component = new ShareComponent(this, info, 0);
        component.id = activityId;
        return component;
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent.PayResultEvent result) {
        if(result.code == 0 || result.code == 9000) {
            if(StringUtils.notEmpty(detailURL)) {
                gotoURL(detailURL);
            }
        }
    }

    @Override
    public void goSystemBrowser(String url) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEditApply(BusEvent.ActApplyEditEvent e) {
        restartReload = false;
        gotoURL(e.applyUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (BusProvider.getDefault().isRegistered(this))
            BusProvider.getDefault().unregister(this);
    }

    @Override
    protected void onRestart() {
        if(restartReload) {
            if(StringUtils.notEmpty(detailURL)) {
                gotoURL(detailURL);
                restartReload = false;
            }
        }

        super.onRestart();
    }
    
    /**
     * Runs share on the main thread with the code, share info and bitmap that sendMsgHanlder
     * packed into the message.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            ShareInfo info = (ShareInfo) bundle.getSerializable("info");
            Bitmap bitmap = (Bitmap) msg.obj;
            String code = bundle.getString("code");
            share(code, info, bitmap);
        }
    }
    
    /**
     * Preview pages get no share button, so R.id.right_btn never fires there.
     */
    private void initTitleView() {
        if(!isPreview)
            immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_share, this);
        immersiveActionBar.setDisplayHomeAsUp(this);
        setTitleView(R.string.act_publish_success_title);
    }

    @Override
    public void onSuccess(BaseResponse r) {
        super.onSuccess(r);
        if (1 == r.getStatus()) {
            if (r.getRequestType() == REMOVE_TOP_REQUEST) { //删除置顶活动
                UIHelper.ToastGoodMessage(this, "操作成功");
                finish();
            } else {
                shareInfo = (ShareInfo) r.getData();
            }
        } else {
            UIHelper.ToastErrorMessage(this, r.getError_msg());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The error view also gets a separate listener in onCreate, which replaces this activity
        // as its click handler.
        if (id == R.id.error_view) {
            progressBar.setVisibility(View.VISIBLE);
            gotoURL(detailURL);
        } else if (id == R.id.remove_top) {
            removeTopRequest();
        } else if (id == R.id.right_btn) {
            // Without share data the tap only starts a fetch with a progress dialog; onSuccess
            // stores the result but does not open the dialog, so the user taps again.
            if (shareInfo != null) {
                ActShareDialog actShareDialog = new ActShareDialog(this, activityId, shareInfo);
                actShareDialog.isProxyAct = (isProxyAct);
                actShareDialog.show();
            } else {
                infoReq(true);
            }
        }
    }

    @Override
    public void edit() {
        UIHelper.startPublishActActivity(this, activityId);
    }

    @Override
    public void shareToCollect() {
        ShareCollectionRequest.collect(activityId, 0);
    }

    @Override
    public void onItemClick(final String code) {
        // Copied to a final local so the background thread keeps using the same share info even if
        // the field is replaced meanwhile.
        final ShareInfo info = shareInfo;
        if (info == null || info.thumb == null) return;
        if (code.equals(ActShareItemAdapter.CODE_FRIEND)) {
            UIHelper.startChoosePeople(this);
        } else if (code.equals(ActShareItemAdapter.CODE_MSG)) {
            Uri smsToUri = Uri.parse("smsto:");
            Intent intent = new Intent(
                    android.content.Intent.ACTION_SENDTO, smsToUri);
            intent.putExtra("sms_body", info.title + " " + info.url);
            startActivity(intent);
            // The statistic is sent as soon as the message app is started; whether the message is
            // actually sent is not known here.
            ShareStatisticsRequest.statistics(0, 5, activityId);
        } else if (code.equals(ActShareItemAdapter.CODE_LINK)) {
            UIHelper.copyToClipboard(info.url);
            UIHelper.ToastGoodMessage(this, "活动链接已复制，现在可以发送给好友邀请报名！");
        } else if (code.equals(ActShareItemAdapter.CODE_QQ)) {
            qqService.share(info.title, info.desc, info.thumb, info.url);
            ShareStatisticsRequest.statistics(0, 3, activityId);
        } else if (code.equals(ActShareItemAdapter.CODE_QQ_ZONE)) {
            qqService.shareToQzone(info.title, info.desc, info.thumb, info.url);
            ShareStatisticsRequest.statistics(0, 4, activityId);
        } else if (code.equals(ActShareItemAdapter.CODE_MOMENTS)) {
            if (PopupShareDialog.generateRepostData(activityId, info, 0) != null) {
                UIHelper.startRepostMomentsDynamicActivity(this, 3, activityId, null, info);
            }
        } else {
            // The remaining codes need the thumbnail as a bitmap; Glide's get() blocks, so it runs
            // on the pool and the result goes back through the handler to share.
            ThreadPool.execute(new Runnable() {
                
                @Override
                public void run() {
                    try {
                        Bitmap bitmap = Glide.with(ActDetailActivity.this)
                                .asBitmap()
                                .load(info.thumb)
                                .submit()
                                .get();
                        sendMsgHanlder(code, info, bitmap);
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                
                private void sendMsgHanlder(String code, ShareInfo info, Bitmap bitmap) {
                    Message msg = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", info);
                    bundle.putString("code", code);
                    msg.obj = bitmap;
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
            });
        }
    }

    private MyHandler handler;
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (resultCode == RESULT_OK && requestCode == ChoosePeopleActivity.REQUEST_PEOPLE) {
            final long id = data.getLongExtra("ID", 0);
            final int chatType = data.getIntExtra("type", 0);
            if (id > 0 && shareInfo != null) {
                PopupShareDetailDialog dialog = new PopupShareDetailDialog(this, shareInfo);
                dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                    @Override
                    public void onEventClick(PopupObject popupObject) {
                        ShareStatisticsRequest.statistics(0, 0, activityId);
                        ContentAct act = new ContentAct();
                        act.actID = activityId;
                        act.detail = shareInfo.desc;
                        act.image = shareInfo.thumb;
                        act.title = shareInfo.title;
                        // The chat card uses the in-app URL (urlApp), while the other share paths
                        // use url.
                        act.url = shareInfo.urlApp;
                        WJChatManager.shareInstance().sendActivity(act, id, chatType);
                        UIHelper.ToastShareSuccess(ActDetailActivity.this, R.string.forward_success);
                    }
                });
                dialog.showPopupWindow();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
        
    }
    
    private BadgeDotWidget mShareDot;
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent.ShareRedDotEvent e) {
        if (e.type == 2) { //红点消失
            if (mShareDot != null)
                mShareDot.hide();
        }
    }

    /**
     * Called from MyHandler once the thumbnail bitmap is ready. Only the two codes shown here do
     * anything; any other code is ignored.
     */
    public void share(final String code, ShareInfo info, Bitmap remoteBitmap) {
        if (code.equals(ActShareItemAdapter.CODE_WX_ZONE)) {
            WeixinService.getInstance(this).wechatShare(1, info.url, info.title, info.desc, remoteBitmap);
            ShareStatisticsRequest.statistics(0, 1, activityId);

        } else if (code.equals(ActShareItemAdapter.CODE_WX)) {
            // A shareType of 100 switches to weappShareAct; both branches report the same
            // statistic number 2.
            if (info.shareType == 100) {//小程序分享
                WeixinService.getInstance(this).weappShareAct(activityId, info.url, info.title, info.desc, remoteBitmap);
            } else { //普通分享
                WeixinService.getInstance(this).wechatShare(0, info.url, info.title, info.desc, remoteBitmap);
            }
            ShareStatisticsRequest.statistics(0, 2, activityId);
        }
    }

    @Override
    public void orderUnPay(long unPayId) {
        if (unPayId > 0) {
            restartReload = true;
            if (isFromPayActivity) {
                Intent i = new Intent();
                i.putExtra("unPayId", unPayId);
                setResult(273, i);
                finish();
            } else {
                super.orderUnPay(unPayId);
            }
        } else {
            UIHelper.ToastErrorMessage(this, "订单错误,请联系客服！ unPayId = " + unPayId);
        }
    }

    @Override
    public void isAgentAct(String params) {
        if (params == null) return;
        
        try {
            JsonParser parser = new JsonParser();
            JsonObject object = (JsonObject) parser.parse(params);
            isProxyAct = object.getAsJsonPrimitive("actType").getAsInt();
            if (isProxyAct == 1) { //代理活动，重新加载数据
                shareInfo = null;
                infoReq(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toActShare(String params) {
        if (params == null) return;
        try {
            JsonParser parser = new JsonParser();
            JsonObject object = (JsonObject) parser.parse(params);
            activityId = object.getAsJsonPrimitive("actId").getAsInt();
            shareInfo = null;
            infoReq(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toAppShare(String params) {
        try {
            shareInfo = new ShareInfo();
            JSONObject data = new JSONObject(params);
            shareInfo.title = data.optString("shareTitle");
            shareInfo.desc = data.optString("shareDesc");
            shareInfo.url = data.optString("shareUrl");
            shareInfo.urlApp = data.optString("shareUrlApp");
            shareInfo.thumb = data.optString("shareThumb");
            shareInfo.shareType = data.optInt("shareType");
            shareInfo.id = data.optInt("shareActId");
            if (shareInfo.shareType == 100) {//小程序图片
                String img = shareInfo.thumb;
                // Swaps the size suffix for a larger one; "_160x160.jpeg" is 13 characters, so
                // "a_160x160.jpeg" becomes "a_500x500.jpeg".
                if (img.endsWith("_160x160.jpeg")) {
                    img = img.substring(0, img.length() - 13).concat("_500x500.jpeg");
                    shareInfo.thumb = img;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void actInvitation(ShareInfo shareInfo) {
        super.actInvitation(shareInfo);

        //获取邀请列表
        Bundler.actInvitationActivity(activityId)
                .start(this);
    }
    
    /**
     * At most one fake progress run exists at a time; startProgressTrick cancels the previous one
     * before storing a new one.
     */
    private Subscription progressSubscription;
    
    /**
     * Counts up every 330 ms on the main thread, starting at once. take(97) emits 0 to 96, so the
     * timer alone never reaches 100 and stops after about 31.7 seconds (96 × 330 ms). The run also
     * ends when navi reports destroy, and each tick only moves the bar while it is visible.
     */
    private void startProgressTrick() {
        stopProgressTrick();
        progressSubscription = Observable.interval(0, 330, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .take(97)
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new BaseSubscriber<Long>(){
                    @Override
                    public void onNext(Long aLong) {
                        super.onNext(aLong);
                        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                            progressBar.setProgress(aLong.intValue());
                            KLog.d("ljq", aLong.intValue());
                        }
                    }
                });
    }

    /**
     * Safe to call repeatedly; the field is cleared so the next start makes a fresh subscription.
     */
    private void stopProgressTrick() {
        if (progressSubscription != null && !progressSubscription.isUnsubscribed()) {
            progressSubscription.unsubscribe();
            progressSubscription = null;
        }
    }

}
