/*
 * Shows a web page named by the "url" extra and handles sharing, event-bus messages and back
 * navigation around it. onCreate loads the page and then registers on the event bus; onNewIntent
 * loads a new address in the same instance. Bus events either reload with an edited url or close
 * the screen. Share data is held in two fields: mShareInfo from the intent extra or
 * onParseShareResult, and webShareInfo from toAppShare. The share popup prefers webShareInfo
 * whenever both are set.
 */
package com.alrelin.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.main.WJBaseWebActivity;
import com.alrelin.ui.main.fragment.PopupShareDialog;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.dialog.ShareRedPacketDialog;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WebBrowserActivity extends WJBaseWebActivity {

    private WebView mWebview;
    private boolean bShowTitile = true;
    private PopupShareDialog mShareDialog;
    private ShareInfo mShareInfo;
    private boolean hasShareInfo = false;
    private ShareInfo webShareInfo;
    /**
     * Read from the "close" extra with a default of false, and used only in onBackPressed.
     */
    private boolean forceClose = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser);

        String url = getIntent().getStringExtra("url");
        forceClose = getIntent().getBooleanExtra("close", false);
        if (StringUtils.isEmpty(url)) {
            UIHelper.ToastErrorMessage(this, R.string.url_empty);
            finish();
            return;
        }
        bShowTitile = getIntent().getBooleanExtra("bShowTitle", true);
        if (bShowTitile) {
            setTitle("Loading...");

        }

        mShareInfo = (ShareInfo) getIntent().getSerializableExtra("shareInfo");
        initTitleBar();
        initViews();
        gotoURL(url);
        // Reached only for a non-empty url, after the first load has been started.
        BusProvider.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String newUrl = intent.getStringExtra("url");
        // An empty or missing url in the new intent leaves the current page as it is. Otherwise
        // clearHistory empties the WebView's back/forward list after the new load starts.
        if (StringUtils.notEmpty(newUrl)) {
            gotoURL(newUrl);
            mWebview.clearHistory();
        }
    }
    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the WebView load in gotoURL
     * must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEditApply(BusEvent.ActApplyEditEvent event) {
        restartReload = false;
        gotoURL(event.applyUrl);
    }
    /**
     * Any AllianceActPublishEvent closes this screen, whatever page is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAlliacePublish(BusEvent.AllianceActPublishEvent event) {
        finish();
    }


    public void initTitleBar() {

        immersiveActionBar.setDisplayHomeAsUp();
        if (mShareInfo != null){
            immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_share, this);
            hasShareInfo = true;
        }

    }

    /**
     * 初始化控件 和 监听
     */
    private void initViews() {
        mWebview = (WebView) findViewById(R.id.webView);
        setUpWebView(mWebview, bShowTitile);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.right_btn){
            if(mShareInfo != null) {
                showShareDialog();
            }else if (webShareInfo != null && webShareInfo.shareType == 8){
                new ShareRedPacketDialog(this, webShareInfo, webShareInfo.id).show();
                ensureShareComponent(webShareInfo);
            }else {
                showShareDialog();
            }
        }
        super.onClick(v);
    }

    @Override
    public void toAppShare(String ret) {
        if (webShareInfo == null){
            webShareInfo = new ShareInfo();
        }
        try {
            JSONObject jsonObj = new JSONObject(ret);
            webShareInfo.title = jsonObj.optString("shareTitle");
            webShareInfo.desc = jsonObj.optString("shareDesc");
            webShareInfo.url = jsonObj.optString("shareUrl");
            webShareInfo.urlApp = jsonObj.optString("shareUrlApp");
            webShareInfo.thumb = jsonObj.optString("shareThumb");
            webShareInfo.shareType = jsonObj.optInt("shareType");
            // shareActId is read as an int into id; a missing key gives 0.
            webShareInfo.id = jsonObj.optInt("shareActId");
        } catch (JSONException e) {
        }

        // The share icon is set on every call, even when the JSON failed to parse, because
        // webShareInfo is already non-null.
        immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_share, this);
    }

    private void showShareDialog() {

        // With no share data from either source there is nothing to show, so no dialog is built.
        if (webShareInfo == null && mShareInfo == null){
            return;
        }
        // A new dialog is built on every call, replacing mShareDialog, so it carries the current
        // share data and listener.
        mShareDialog = new PopupShareDialog.Builder(this)
                .id(0)
                .shareInfo(mShareInfo)
                .shareType(2)
                .shareItems(Arrays.asList(PopupShareDialog.SHARE_WX_FRIEND,
                        PopupShareDialog.SHARE_WX,
                        PopupShareDialog.SHARE_FRIEND,
                        PopupShareDialog.SHARE_MOMENTS,
                        PopupShareDialog.SHARE_QQ_FRIEND,
                        PopupShareDialog.SHARE_QQ_ZONE,
                        PopupShareDialog.SHARE_SMS,
                        PopupShareDialog.SHARE_LINK))
                .itemClick(new PopupShareDialog.OnShareItemClickListener() {
                    @Override
                    public boolean onItemClick(ShareInfo info, PopupShareDialog.ShareItemRes item) {
                        // For the moments item, the repost screen opens with page info preferred
                        // over the extra, passing 7 and that share's id, and true is returned.
                        // Every other item returns false.
                        if (item.id == R.id.share_moments){
                            ShareInfo share = (webShareInfo!=null?webShareInfo:mShareInfo);
                            if (share!=null) {
                                UIHelper.startRepostMomentsDynamicActivity(WebBrowserActivity.this,
                                        7, share.id, null, share);
                            }else {
                                KLog.d("share info is null");
                            }
                            return true;
                        }
                        return false;
                    }
                }).build();

        // setInfo replaces the mShareInfo given to the builder whenever page-supplied info exists.
        // For example, after toAppShare runs, the popup shares webShareInfo even if the intent
        // carried a share extra.
        if (webShareInfo != null) {
            mShareDialog.setInfo(webShareInfo);
            ensureShareComponent(webShareInfo);
        }else if (mShareInfo != null){
            mShareDialog.setInfo(mShareInfo);
            ensureShareComponent(mShareInfo);
        }
        // The popup is anchored to the activity's content root view.
        mShareDialog.showPopupWindow(android.R.id.content);
    }

    @Override
    protected void onDestroy() {
        if (mShareDialog != null && mShareDialog.isShowPopup()) {
            mShareDialog.dismiss();
        }
        BusProvider.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onParseShareResult(String shareJson) {
        KLog.d("shareJson: " + shareJson);
        if (mShareInfo == null) {
            mShareInfo = new ShareInfo();
        }
        try {
            JSONObject jsonObj = new JSONObject(shareJson);
            mShareInfo.title = jsonObj.optString("shareTitle");
            mShareInfo.desc = jsonObj.optString("shareDesc");
            mShareInfo.url = jsonObj.optString("shareUrl");
            mShareInfo.urlApp = jsonObj.optString("shareUrlApp");
            mShareInfo.thumb = jsonObj.optString("shareThumb");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // With forceClose set, finish is called and super.onBackPressed still runs, so the
        // activity closes instead of the base class handling back.
        if (forceClose){
            finish();
        }
        super.onBackPressed();
    }
}
