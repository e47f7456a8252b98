/*
 * Hosts a WebView page and answers the calls that page makes back into the app. setUpWebView
 * configures the view, installs the JavaScript bridge object under the name "iwejuba", and routes
 * each navigation to the dialer or messaging apps, an external browser, the same WebView or a
 * warning screen. Each bridge callback parses its JSON argument, rejects zero or missing ids, and
 * opens a native screen or starts a request. Sharing follows one path: shareToItem picks the
 * channel, and a share-success event calls the page's shareSuccess() function. The saved photo
 * path and the restartReload flag carry state from one callback to a later lifecycle step.
 */
package com.alrelin.ui.main;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.trello.navi.Event;
import com.alrelin.R;
import com.alrelin.api.data.activity.ActivityDetailInfo;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.album.AlbumInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.manager.HttpManager;
import com.alrelin.api.http.request.activity.ActDetailRequest;
import com.alrelin.api.http.request.album.AlbumPhotoCreateRequest;
import com.alrelin.api.manager.QQService;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.NetworkUtils;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.base.common.GlobalUrls;
import com.alrelin.events.BusEvent;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.fragment.PopupShareDialog;
import com.alrelin.utils.AndroidForJs;
import com.alrelin.utils.AndroidUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.UpdateUtils;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;
import com.alrelin.wxapi.WXEntryActivity;

import in.workarounds.bundler.Bundler;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WJBaseWebActivity extends WJBaseActivity implements View.OnClickListener, AndroidForJs.OnJSCallBack {

    /**
     * Comes from the layout in onContentChanged, or from the view passed to setUpWebView; every
     * web call below uses this reference.
     */
    private WebView mWebView;

    /**
     * When true, the activity title is set from the page title each time loading reaches 100
     * percent.
     */
    protected boolean mShowWebTitle;

    /**
     * Created on the first onCheckUpdate call; onDestroy clears its listener.
     */
    private UpdateUtils updateUtil;

    protected ShareComponent shareComponent;

    /**
     * Built and initialised on first use by getQQService, so activities that never share to QQ
     * never create it.
     */
    private QQService qqService;

    /**
     * Created on the first mallToPay call and bound to this activity's destroy event at that
     * moment.
     */
    private WebJsComponent jsComponent;

    /**
     * Holds the share data from the last toAppOtherShare call, so the dialog's click listener can
     * read it after the callback has returned.
     */
    private ShareInfo toAppOtherShare;

    /**
     * 是否需要在Activity重启的时候强制刷新一次
     */
    protected boolean restartReload = false;

    /**
     * Picks up the WebView by id as soon as a layout is set. Subclasses can still set or replace
     * it through setUpWebView.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        mWebView = (WebView) findViewById(R.id.webView);
    }

    /**
     * Reloads at most once per flag set: the flag is cleared only after the reload is issued, so
     * it stays set while no WebView exists.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (restartReload) {
            if (mWebView != null) {
                mWebView.reload();
                restartReload = false;
            }
        }
    }

    /**
     * Clears the update listener so an update check that is still running holds no reference to
     * this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (updateUtil != null) {
            updateUtil.setOnUpdateListener(null);
        }
        // The destroy call waits for the zoom-controls timeout plus 200 ms. Any exception it
        // throws by then is swallowed.
        if (mWebView != null) {
            // destroy the WebView only after its zoom controls have timed out
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        mWebView.destroy();
                    } catch (Exception e) {
                    }
                }
            }, ViewConfiguration.getZoomControlsTimeout() + 200);
        }
    }

    /**
     * Must run before any page is loaded, because it installs the clients, the download listener
     * and the JavaScript bridge. A null view fails at once with the message "webView == null"
     * instead of failing later.
     */
    protected void setUpWebView(WebView webView, boolean showWebTitle) {
        mWebView = Objects.requireNonNull(webView, "webView == null");
        mShowWebTitle = showWebTitle;

        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, compatibility mode lets some insecure content load inside
            // secure pages.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The database path setting applies only below API 19.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mWebView.getSettings().setDatabasePath(FileUtils.getTempPath());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        mWebView.getSettings().setDomStorageEnabled(true);
        // The page reaches every bridge callback in this class through the object injected as
        // "iwejuba"; AndroidForJs receives this activity as its callback target.
        mWebView.addJavascriptInterface(new AndroidForJs(this), "iwejuba");
        // Turns on the window progress bar that onProgressChanged feeds.
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                KLog.d("url", url);
                if (url == null) return true;
                // Phone and messaging schemes go to a system app. If no app can take them, the
                // error is logged and the WebView still ignores the URL.
                if (url.startsWith("tel:") || url.startsWith("sms:")
                        || url.startsWith("smsto:") || url.startsWith("mms:")
                        || url.startsWith("mmsto:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        KLog.e("no app to handle " + url);
                    }
                    return true;
                } else if (url.contains("ad=true")) {
                    UIHelper.startWebBrowserWithNewTask(WJBaseWebActivity.this, url, true);
                    return true;
                } else if (url.contains("isRedirect")) {
                    return false;
                } else if (GlobalUrls.isSafe(WJBaseWebActivity.this, url)) {
                    view.loadUrl(url);
                } else {
                    UIHelper.startOutSideWarningActivity(WJBaseWebActivity.this, url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs on every finished load, so each page gets a call to its own getShareInfo()
                // function.
                super.onPageFinished(view, url);
                mWebView.loadUrl("javascript:getShareInfo()");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Window progress runs from 0 to 10000, so page progress 0 to 100 is multiplied by
                // 100; progress 45 becomes 4500.
                WJBaseWebActivity.this.setProgress(progress * 100);
                if (100 == progress && mShowWebTitle) {
                    WJBaseWebActivity.this.setTitle(view.getTitle());
                }
            }
        });
        // Downloads are not handled in the WebView. The URL is passed as a VIEW intent to whatever
        // app can open it.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                WJBaseWebActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Steps back through the WebView history first, and leaves the activity only when no history
     * is left. If the default back handling throws, finish() ends the activity.
     */
    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            try {
                super.onBackPressed();
            } catch (Exception e) {
                finish();
            }
        }
    }

    @Override
    public void shareToCollect() {

    }

    @Override
    public void webClickClub(long clubID) {
        if (clubID > 0) {
            UIHelper.startClubDetail(this, clubID);
        }
    }

    @Override
    public void webClickUser(long userID) {
        if (userID > 0) {
            UIHelper.startOtherSpaceWjbaActivity(this, userID);
        }
    }

    /**
     * The url argument is a comma-separated list. For "a.jpg,b.jpg" with position 1, the viewer
     * opens on the second image; a position of 2 or more opens nothing.
     */
    @Override
    public void webClickImage(String url, int position) {
        String[] strUrl = url.split(",");
        if (strUrl != null && strUrl.length > 0 && position < strUrl.length) {
            UIHelper.startPictureViewerActivity(this, strUrl, position);
        }
    }

    @Override
    public void onInviteJoinClub(int clubId) {
    }

    /**
     * An album id of 0 is ignored. Otherwise a minimal AlbumInfo, holding only the id and a fixed
     * label, is enough to open the photo list with mode 4.
     */
    @Override
    public void gotoPhoto(long albumID) {
        if (albumID == 0) {
            return;
        }
        AlbumInfo albumInfo = new AlbumInfo();
        albumInfo.albumID = albumID;
        albumInfo.title = getString(R.string.club_tab_album_label);
        UIHelper.startMyAlbumPhotosListActivity(this, albumInfo, 4);
    }

    @Override
    public void gotoGroup(long type, long id) {
        if (id > 0) {
            UIHelper.startGroupChat(WJBaseWebActivity.this, id);
        }
    }

    /**
     * Fetches the activity detail first, because the detail screen needs both the activity id and
     * data.share.urlApp from the response. Status 1 counts as success; any other status shows the
     * server's error message.
     */
    @Override
    public void gotoAct(int actId) {
        if (actId <= 0) {
            return;
        }
        ActDetailRequest actDetailRequest = new ActDetailRequest();
        // The request is registered with the activity before it is configured and sent.
        addRequest(actDetailRequest);
        actDetailRequest.setActivityId(actId);
        actDetailRequest.setOnResponseListener(new OnResponseListener.Default(this) {
            @Override
            public void onFailure(BaseResponse error) {
                super.onFailure(error);
                UIHelper.ToastErrorMessage(null, "查看活动详情失败");
            }

            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);

                if (response.getStatus() == 1) {
                    if (response.getData() != null) {
                        ActivityDetailInfo data = (ActivityDetailInfo) response.getData();
                        UIHelper.startActViewDetail(WJBaseWebActivity.this, data.activityId, data.share.urlApp);
                    }
                } else {
                    UIHelper.ToastErrorMessage(null, response.getError_msg());
                }
            }
        });
        actDetailRequest.executePost(true);
    }

    /**
     * 分享结果
     *
     * @param msg
     */
    @Override
    public void onParseShareResult(String msg) {

    }

    /**
     * 分享
     * <p>
     * shareType<br/>
     * 1:微信好友<br/>
     * 2:微信朋友圈<br/>
     * 3:qq好友<br/>
     * 4:qq空间<br/>
     * 5:应用内朋友圈 *<br/>
     * 6:应用内好友 *<br/>
     * 8:复制链接<br/>
     * 9:发起活动邀请<br/>
     *
     * @param message
     */
    @Override
    public void invitShareResult(String message) {
        // The page sends JSON with shareDesc, shareTitle, shareUrl, shareThumb and type. Missing
        // strings become empty, and a missing or zero type ends the call without sharing.
        if (message == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(message);
            ShareInfo shareInfo = new ShareInfo();

            shareInfo.desc = jsonObject.optString("shareDesc");
            shareInfo.title = jsonObject.optString("shareTitle");
            shareInfo.url = jsonObject.optString("shareUrl");
            shareInfo.thumb = jsonObject.optString("shareThumb");
            int shareType = jsonObject.optInt("type", 0);
            if (shareType == 0) {
                return;
            }
            shareToItem(shareType, shareInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses one UpdateUtils instance but installs a new no-op listener on each call; the check is
     * started with false as its second argument.
     */
    @Override
    public void onCheckUpdate() {
        if (updateUtil == null) {
            updateUtil = new UpdateUtils();
        }
        updateUtil.setOnUpdateListener(new UpdateUtils.OnUpdateListener() {
            @Override
            public void showMainActivity() {
            }

            @Override
            public void showWelcome() {
            }

            @Override
            public void updateProgress(int progress, int total) {
            }
        });
        updateUtil.checkUpdate(this, false);
    }

    /**
     * The full URL is kept for saving to the device. The path alone goes to serverPhotoUrl for the
     * move-to-album step, with any "_w.jpeg" marker cut off. For the path "/p/abc_w.jpeg" the last
     * seven characters are dropped, which leaves "/p/abc".
     */
    @Override
    public void savePhoto(String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }

        final String photoUrl = url;

        try {
            URI uri = new URI(url);

            String path = uri.getPath();
            // A URL with no path ends the call here, so the menu is not shown and serverPhotoUrl
            // keeps the value it had before.
            if (StringUtils.isEmpty(path)) {
                return;
            }
            if (path.contains("_w.jpeg")) {
                serverPhotoUrl = path.substring(0, path.length() - 7);
            } else {
                serverPhotoUrl = path;
            }

        } catch (URISyntaxException e) {
            e.printStackTrace();
            return;
        }

        // Item 0 saves the photo from the full URL. Item 1 opens the album picker, and the photo
        // is added later in onActivityResult.
        String[] items = {"保存相片", "移动到我的相册"};
        PopupListDialogWidget listDialogWidget = new PopupListDialogWidget(this);

        listDialogWidget.setTitleVisible(false);
        listDialogWidget.setAdapter(items);
        listDialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject object) {
                int which = object.getWhat();
                switch (which) {
                    case 0:
                        UtilTool.savePhoto(WJBaseWebActivity.this, photoUrl);
                        break;
                    case 1:
                        UIHelper.startMyAlbumActivity(WJBaseWebActivity.this);
                        break;
                }
            }
        });
        listDialogWidget.showPopupWindow();
    }

    /**
     * The server path of the last photo passed to savePhoto, which onActivityResult sends when an
     * album is picked.
     */
    private String serverPhotoUrl;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on request code 102 with result code 111 and a data intent. The album id comes
        // from the "SelectedAlbumID" extra, which defaults to 0 when absent.
        if (requestCode == 102) {
            if (resultCode == 111 && data != null) {
                // Without a stored photo path there is nothing to move, so no request is sent.
                if (StringUtils.isEmpty(serverPhotoUrl)) {
                    return;
                }
                long albumId = data.getLongExtra("SelectedAlbumID", 0);

                AlbumPhotoCreateRequest albumPhotoCreateRequest = new AlbumPhotoCreateRequest();
                addRequest(albumPhotoCreateRequest);
                albumPhotoCreateRequest.setAlbum_id(albumId);
                albumPhotoCreateRequest.setPhotos(serverPhotoUrl);
                albumPhotoCreateRequest.setOnResponseListener(new OnResponseListener.Default(this) {
                    @Override
                    public void onFailure(BaseResponse error) {
                        super.onFailure(error);
                        UIHelper.ToastErrorMessage(WJBaseWebActivity.this.getBaseContext(), R.string.move_failed);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        super.onSuccess(response);
                        if (response.getStatus() == 1) {
                            UIHelper.ToastGoodMessage(WJBaseWebActivity.this.getBaseContext(), R.string.move_success);
                        } else {
                            UIHelper.ToastErrorMessage(WJBaseWebActivity.this.getBaseContext(), R.string.move_failed);
                        }
                    }
                });
                albumPhotoCreateRequest.execute(true);
            }
        }
    }

    /**
     * Maps the page's share type to a channel. Types 1 and 2 go through weixinShare, 3 and 4 go to
     * QQ, 5 and 6 share inside the app, 8 copies the link, and 9 calls actInvitation. Any other
     * value, including 7, does nothing.
     */
    private void shareToItem(int shareType, ShareInfo shareInfo) {
        if (shareType <= 0 || shareInfo == null) {
            return;
        }
        switch (shareType) {
            case 1:
                weixinShare(shareType, shareInfo);
                break;
            case 2:
                weixinShare(shareType, shareInfo);
                break;
            case 3:
                getQQService().share(shareInfo.title, shareInfo.desc, shareInfo.thumb, shareInfo.url);
                // The isWebShare flag is set after share() is called on the QQService instance.
                getQQService().isWebShare = true;
                break;
            case 4:
                getQQService().shareToQzone(shareInfo.title, shareInfo.desc, shareInfo.thumb, shareInfo.url);
                getQQService().isWebShare = true;
                break;
            case 5:
                shareToMoments(shareInfo);
                break;
            case 6:
                shareToFriend(shareInfo);
                break;
            case 8:
                UIHelper.copyToClipboard(shareInfo.url);
                UIHelper.ToastGoodMessage(this, "链接已复制");
                break;
            case 9:
                actInvitation(shareInfo);
                break;
        }
    }

    /**
     * 发起邀请
     *
     * @param shareInfo
     */
    protected void actInvitation(ShareInfo shareInfo) {
    }

    protected void shareToMoments(ShareInfo shareInfo) {
        UIHelper.startRepostMomentsDynamicActivity(this,
                7, 0L, null, shareInfo);
    }

    /**
     * Opens the people picker and binds a share component for this ShareInfo, which listens for
     * the activity result.
     */
    private void shareToFriend(ShareInfo shareInfo) {
        UIHelper.startChoosePeople(this);
        ensureShareComponent(shareInfo);
    }

    private QQService getQQService() {
        if (qqService == null) {
            qqService = new QQService();
            qqService.init(this);
        }
        return qqService;
    }

    /**
     * Loads the thumbnail first when it is an http URL. Both a load failure and a missing
     * thumbnail still share, just without a bitmap, so a failed thumbnail never blocks the share.
     */
    private void weixinShare(final int shareType, final ShareInfo bean) {
        if (!TextUtils.isEmpty(bean.thumb) && NetworkUtils.isHttpUrl(bean.thumb)) {
            ImageRequest imageloads = new ImageRequest(bean.thumb,
                    new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap bitmap) {
                            share(shareType, bean, bitmap);
                        }
                    }, 0, 0, ImageView.ScaleType.CENTER, null, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    share(shareType, bean, null);
                }
            });
            // The image request runs on HttpManager's queue, and Volley calls the listener back
            // once the load ends.
            HttpManager.getInstance().execute(imageloads);
        } else {
            share(shareType, bean, null);
        }
    }

    /**
     * Can run after the image load finishes, so it does nothing if the activity is already
     * finishing. Type 1 passes scene 0 and type 2 passes scene 1 to wechatShare; other types are
     * ignored.
     */
    public void share(int shareType, final ShareInfo bean, Bitmap bitmap) {
        if (isFinishing()) {
            return;
        }
        switch (shareType) {
            case 1:
                WeixinService.getInstance(this).wechatShare(0, bean.url,
                        bean.title, bean.desc, bitmap);
                WXEntryActivity.isWebShare = true;
                break;
            case 2:
                WeixinService.getInstance(this).wechatShare(1, bean.url,
                        bean.title, bean.desc, bitmap);
                WXEntryActivity.isWebShare = true;
                break;
            default:
                break;
        }
    }

    /**
     * Both bus handlers react only to events with type 4, and then tell the page that the share
     * succeeded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webShare2Wechat(BusEvent.ShareToWeChatEvent event) {
        if (event.type == 4) {
            webShareStats();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webShare2QQ(BusEvent.ShareToQQEvent event) {
        if (event.type == 4) {
            webShareStats();
        }
    }

    /**
     * 分享成功回调
     */
    private void webShareStats() {
        // Calls the page's shareSuccess() function if a WebView exists.
        if (mWebView != null) {
            mWebView.loadUrl("javascript:shareSuccess()");
        }
    }

    /**
     * An empty service id shows an error toast. Otherwise the id string is parsed to a long to
     * open the chat.
     */
    @Override
    public void contactService(String serviceId) {
        if (StringUtils.isEmpty(serviceId)) {
            UIHelper.ToastErrorMessage(this, R.string.service_id_error);
            return;
        }
        UIHelper.startChatActivity(this, Long.valueOf(serviceId));
    }

    protected void gotoURL(String url) {

        if (mWebView == null) {
            if (WJApplication.DEBUG) {
                throw new NullPointerException("webView == null");
            }
            return;
        }
        if (StringUtils.isEmpty(url)) {
            KLog.d("empty url: " + url);
            if (WJApplication.DEBUG) {
                throw new NullPointerException("url == null");
            }
            return;
        }

        // The "http" test also covers "https", so only bare hosts get the prefix.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            url = "http://" + url;
        }
        String finalUrl;
        if (url.contains("?")) {
            finalUrl = url + "&_key=" + WJSession.sharedWJSession().getKey() +
                    "&app_version=3.6.1&platform=2";
        } else {
            finalUrl = url + "?_key=" + WJSession.sharedWJSession().getKey() +
                    "&app_version=3.6.1&platform=2";
        }

        // 替换为App专用页面
        if (finalUrl.contains("pages/informationdetail.html")) {
            finalUrl = finalUrl.replace("pages/informationdetail.html",
                    "pages/informationdetail_app.html");
        } else if (finalUrl.contains("pages/actdetail.html")) {
            finalUrl = finalUrl.replace("pages/actdetail.html",
                    "pages/actdetail_app.html");
        } else if (finalUrl.contains("pages/artdetail.html")) {
            finalUrl = finalUrl.replace("pages/artdetail.html",
                    "pages/artdetail_app.html");
        }

        KLog.d("url", finalUrl);

        mWebView.loadUrl(finalUrl);
    }

    @Override
    public void goWebPage(String target) {
    }

    /**
     * Runs the same safety check as shouldOverrideUrlLoading. A safe URL with no WebView falls
     * through to the warning screen as well.
     */
    @Override
    public void recognitionUrl(String url) {
        if (GlobalUrls.isSafe(this, url) && mWebView != null) {
            mWebView.loadUrl(url);
        } else {
            UIHelper.startOutSideWarningActivity(this, url);
        }
    }

    @Override
    public void edit() {

    }

    /**
     * Sets the flag so that coming back from the order screen reloads the page once, in onRestart.
     */
    @Override
    public void orderUnPay(long orderId) {
        restartReload = true;
        UIHelper.startDaifuOrderDetailActivity(this,
                orderId, 1);
    }

    /**
     * The component is built with whatever mWebView holds on the first call.
     */
    @Override
    public void mallToPay(String data) {
        if (jsComponent == null) {
            jsComponent = new WebJsComponent(this, mWebView);
            navi.addListener(Event.DESTROY, jsComponent.DESTROY);
        }

        jsComponent.mallToPay(data);

    }

    /**
     * Ends this activity whatever page code the page sends.
     */
    @Override
    public void toAppPage(int pageCode) {
        finish();
    }

    @Override
    public void gotoRewardCenters(String url) {
        UIHelper.startSportWebBrowserActivity(this, url, 2);
    }

    /**
     * Checks that some app can handle a mailto intent before showing the chooser. The same toast
     * appears when no app resolves and when starting the chooser throws.
     */
    protected void sendEmail(String sendObj) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        String data = "mailto:" + sendObj;
        intent.setData(Uri.parse(data));
        if (intent.resolveActivity(getPackageManager()) == null) {
            UIHelper.ToastErrorMessage(this, "请先下载邮箱客户端");
        } else {
            try {
                startActivity(Intent.createChooser(intent, "选择邮件客户端"));
            } catch (Exception e) {
                e.printStackTrace();
                UIHelper.ToastErrorMessage(this, "请先下载邮箱客户端");
            }
        }
    }

    /**
     * Uses the app's own URI scheme when AndroidUtils reports the app as installed, and a web
     * profile URL otherwise. Both carry the user id as the uid parameter.
     */
    protected void jumpToWeiboProfileInfo(Context context, String userID) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        if (AndroidUtils.isSinaWeiboInstalled(context)) {
            i.setData(Uri.parse("sinaweibo://userinfo?uid=" + userID));
        } else {
            i.setData(Uri.parse("http://weibo.cn/qr/userinfo?uid=" + userID));
        }
        context.startActivity(i);
    }

    @Override
    public void toAppShare(String data) {

    }

    @Override
    public void toActShare(String data) {

    }

    @Override
    public void publishArt() {
        UIHelper.startPublishArticle(this, true);
    }

    @Override
    public void publishAct() {
        UIHelper.startPublishActActivity(this);
    }

    /**
     * A non-positive id shows it in a toast and opens nothing.
     */
    @Override
    public void refundDetail(long id) {
        if (id <= 0) {
            UIHelper.ToastErrorMessage(this, "orderId = " + id);
            return;
        }
        Bundler.refundDetailActivity(id).start(this);
    }

    /**
     * optInt returns 0 for missing keys, so both values stay -1 only when the JSON fails to parse.
     * With {"showTitleBar":0,"showShareButton":1} the bar slides away and a share icon is shown;
     * any showTitleBar value other than 0 leaves the bar as it is.
     */
    @Override
    public void toShowTitle(String json) {
        int showTitleBar = -1;
        int showShareButton = -1;
        try {
            JSONObject jsonObject = new JSONObject(json);
            showTitleBar = jsonObject.optInt("showTitleBar");
            showShareButton = jsonObject.optInt("showShareButton");
        } catch (Exception e) {
            KLog.e("ljq", e);
        }
        if (showTitleBar != -1 && showShareButton != -1 && immersiveActionBar != null) {
            if (showTitleBar == 0)
                setImmersiveActionBarHide(true);
            if (showShareButton == 1) {
                immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_share, this);
            } else {
                immersiveActionBar.setRightBtnIcon(0, null);
            }
        }
    }

    /**
     * Non-positive applyType or matchId throw on purpose, so they reach the same parameter-error
     * toast as bad JSON.
     */
    @Override
    public void toChallengeMatch(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            int applyType = jsonObject.optInt("applyType");
            long matchId = jsonObject.optLong("matchId");
            int roleType = jsonObject.optInt("roleType");
            if (applyType <= 0 || matchId <= 0) {
                throw new IllegalArgumentException();
            }
            Bundler.onlineMatchApplyActivity(applyType, matchId).start(this);
        } catch (Exception e) {
            UIHelper.ToastGoodMessage(this, "参数错误：" + data);
        }
    }

    /**
     * Same checks as toChallengeMatch, but matchId is read as an int and passed to the edit screen
     * before applyType.
     */
    @Override
    public void editMatchApplyInfo(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            int applyType = jsonObject.optInt("applyType");
            int matchId = jsonObject.optInt("matchId");
            if (applyType <= 0 || matchId <= 0) {
                throw new IllegalArgumentException();
            }
            Bundler.onlineMatchEditActivity(matchId, applyType).start(this);
        } catch (Exception e) {
            UIHelper.ToastGoodMessage(this, "参数错误：" + data);
        }
    }

    /**
     * 返回
     *
     * @param data
     */
    @Override
    public void goBack(String data) {
        onBackPressed();
    }

    /**
     * If parsing fails, the field keeps any earlier value; the dialog is skipped only while it is
     * null.
     */
    @Override
    public void toAppOtherShare(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            toAppOtherShare = new ShareInfo();
            toAppOtherShare.title = jsonObject.optString("shareTitle");
            toAppOtherShare.desc = jsonObject.optString("shareDesc");
            toAppOtherShare.url = jsonObject.optString("shareUrl");
            toAppOtherShare.urlApp = jsonObject.optString("shareUrlApp");
            toAppOtherShare.thumb = jsonObject.optString("shareThumb");
        } catch (JSONException e) {
        }

        if (toAppOtherShare != null) {
            List<PopupShareDialog.ShareItemRes> shareItems = Arrays.asList(
                    PopupShareDialog.SHARE_WX_FRIEND,
                    PopupShareDialog.SHARE_WX,
                    PopupShareDialog.SHARE_MOMENTS,
                    PopupShareDialog.SHARE_FRIEND,
                    PopupShareDialog.SHARE_QQ_FRIEND,
                    PopupShareDialog.SHARE_QQ_ZONE,
                    PopupShareDialog.SHARE_SMS,
                    PopupShareDialog.SHARE_LINK
            );
            PopupShareDialog shareDialog = new PopupShareDialog.Builder(this)
                    .id(0)
                    .shareItems(shareItems)
                    .shareInfo(toAppOtherShare)
                    .shareType(10)
                    .itemClick(new PopupShareDialog.OnShareItemClickListener() {
                        // Only the moments item is handled here and returns true, reposting with
                        // type 7 and the share's id. Every other item returns false.
                        @Override
                        public boolean onItemClick(ShareInfo shareInfo, PopupShareDialog.ShareItemRes shareItemRes) {
                            if (shareItemRes.id == R.id.share_moments) {
                                if (toAppOtherShare != null) {
                                    UIHelper.startRepostMomentsDynamicActivity(WJBaseWebActivity.this,
                                            7,
                                            toAppOtherShare.id, null, toAppOtherShare);
                                } else {
                                    KLog.d("share info is null");
                                }
                                return true;
                            }
                            return false;
                        }
                    }).build();
            shareDialog.showPopupWindow(android.R.id.content);
            // Binds a share component to this ShareInfo so results from the share screens reach
            // it.
            ensureShareComponent(toAppOtherShare);
        }
    }

    @Override
    public void clearHistory(String data) {
        // Assumes the WebView exists; the data argument is not used.
        mWebView.clearHistory();
    }

    //修改标题名称
    @Override
    public void chgeTitleName(String data) {
        // The title changes only when the activity has an immersive action bar.
        if (immersiveActionBar != null)
            immersiveActionBar.setTitle(data);
    }

    @Override
    public void onItemClick(String item) {
    }

    /**
     * Moves the bar over 300 ms by up to 75 dp. Hiding goes from 0 to -75 dp and sets the bar GONE
     * once the fraction passes 0.95. Showing goes from -75 dp to 0 and makes the bar visible once
     * the fraction passes 0.05.
     */
    private void setImmersiveActionBarHide(final boolean hide) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(300);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = animation.getAnimatedFraction();
                if (hide) {
                    immersiveActionBar.setTranslationY(-animatedValue * UIHelper.dipToPx(WJBaseWebActivity.this, 75));
                    if (animatedValue > 0.95) {
                        immersiveActionBar.setVisibility(View.GONE);
                        try {
                            // Any exception from removeImmersive is swallowed, so the animation
                            // keeps running.
                            immersiveActionBar.removeImmersive();
                        } catch (Exception e) {
                        }
                    }
                } else {
                    immersiveActionBar.setTranslationY((animatedValue - 1) * UIHelper.dipToPx(WJBaseWebActivity.this, 75));
                    if (animatedValue > 0.05) {
                        immersiveActionBar.setVisibility(View.VISIBLE);
                        immersiveActionBar.setImmersive(true);

                    }
                }
            }
        });
        valueAnimator.start();
    }

    @Override
    public void isAgentAct(String data) {

    }

    @Override
    public void waterMarkCamera() {
        Bundler.waterMarkCameraActivity().start(this);
    }

    /**
     * A clubId that is missing or 0 is ignored; exceptions from parsing are printed.
     */
    @Override
    public void clubAllActs(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            KLog.d(jsonObject);
            int clubId = jsonObject.optInt("clubId", 0);
            if (clubId == 0) return;//俱乐部Id为0，不允许操作
            UIHelper.startClubDetail(this, clubId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Either coordinate being 0, or missing and so defaulting to 0, stops the call, so a point on
     * the equator or the prime meridian is also rejected.
     */
    @Override
    public void actAddress(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            double lng = jsonObject.optDouble("lng", 0);
            double lat = jsonObject.optDouble("lat", 0);
            String address = jsonObject.optString("address", "");
            //经纬度为0，不允许操作
            if (lat == 0 || lng == 0) return;
            Bundler.locationDetailActivity(lat, lng, address).start(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * lineCount defaults to 2 when the page leaves it out, and the publish screen also gets 0 as
     * its second argument.
     */
    @Override
    public void publicActLine(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            int id = jsonObject.optInt("id", 0);
            int lineCount = jsonObject.optInt("lineCount", 2);
            if (id == 0) return;//Id为0，不允许操作
            Bundler.allianceActPublishActivity(id, 0).lineCount(lineCount).start(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only uid decides the jump; an empty uid stops it.
     */
    @Override
    public void toWeiBo(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String account = jsonObject.optString("account");
            String uid = jsonObject.optString("uid");
            if (StringUtils.isEmpty(uid)) return;//uid为空，不允许操作
            jumpToWeiboProfileInfo(this, uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toEMail(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String account = jsonObject.optString("account");
            if (StringUtils.isEmpty(account)) return;//邮箱地址为空，不允许操作
            sendEmail(account);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing or zero userId opens nothing.
     */
    @Override
    public void gotoActivityIndex(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            long userId = jsonObject.optLong("userId");
            if (userId == 0) return;
            UIHelper.startUserActivity(this, userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void gotoInsuranceShop(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String url = jsonObject.optString("url");
            if (StringUtils.isEmpty(url)) return;
            UIHelper.startSportMallWebBrowserActivity(this, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void copyToAppClipBoard(String data) {
        UIHelper.copyToClipboard(data);
    }

    /**
     * The string goes straight into a VIEW intent without the GlobalUrls check; if no app handles
     * it, the error is logged.
     */
    @Override
    public void goSystemBrowser(String data) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            KLog.e("no app to handle " + data);
        }
    }

    @Override
    public void goInsurPay(String data) {

    }

    /**
     * Both "url" and "referer" are required, because getString throws when either is missing and
     * shows the parse-failure dialog. On success this activity finishes after starting the new
     * one.
     */
    @Override
    public void goJinjuWeb(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            UIHelper.startJinJuWeb(this, jsonObject.getString("url"), jsonObject.getString("referer"));
            finish();
        } catch (JSONException e) {
            UIHelper.dialogTips(this, "数据解析失败");
        }
    }

    /**
     * Keeps one component per ShareInfo instance, compared by reference. A different instance
     * unregisters the old result listener and rebuilds, so only one component ever receives
     * activity results.
     */
    protected void ensureShareComponent(ShareInfo shareInfo) {
        if (shareComponent == null) {
            shareComponent = createShareComponent(shareInfo);
            navi.addListener(Event.ACTIVITY_RESULT, shareComponent.onActivityResult);
        } else if (shareComponent.shareInfo != shareInfo) {
            navi.removeListener(shareComponent.onActivityResult);
            shareComponent = null;
            ensureShareComponent(shareInfo);
        }
    }

    /**
     * Subclasses can override this to supply their own component; the default passes 0 as the
     * third argument.
     */
    protected ShareComponent createShareComponent(ShareInfo shareInfo) {
        return new ShareComponent(this, shareInfo, 0);
    }
}
