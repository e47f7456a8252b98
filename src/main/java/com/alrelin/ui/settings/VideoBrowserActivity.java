/*
 * Shows a web page whose address comes from the "url" intent extra, and closes at once with an
 * error toast when that extra is empty. onCreate reads the extras, then runs initTitleBar,
 * initViews and gotoURL in that order, so the title bar and WebView exist before the first load.
 * Share data comes from two sources: a serialized ShareInfo extra and JSON passed to the
 * overridden toAppShare and onParseShareResult hooks. The right title-bar button opens either the
 * share popup or a red-packet dialog, depending on which source has data. Event-bus registration
 * happens only when the share extra was supplied, and onDestroy unregisters under the same flag.
 */
package com.alrelin.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.main.WJBaseWebActivity;
import com.alrelin.ui.main.fragment.PopupShareDialog;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.UpdateUtils;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.dialog.ShareRedPacketDialog;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频播放页面
 */
public class VideoBrowserActivity extends WJBaseWebActivity {

	private WebView mWebview;
	/**
	 * Read from the "bShowTitle" extra with a default of true, and passed to setUpWebView.
	 */
	private boolean bShowTitile = true;
	/**
	 * In this class it is used only to clear its update listener in onDestroy.
	 */
	UpdateUtils updateUtil = new UpdateUtils();
    private PopupShareDialog mShareDialog;
    private ShareInfo mShareInfo;
    /**
     * Package-private so that VideoBrowserActivityBundler.Parser.into can assign it directly.
     */
    String url;
    /**
     * Set only when initTitleBar registers on the bus, so onDestroy unregisters only after a
     * matching register.
     */
    private boolean hasShareInfo = false;
    /**
     * Uses the web-package ShareInfo type, not the activity one, and stays null until toAppShare
     * first runs.
     */
    private com.alrelin.api.data.web.ShareInfo webShareInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_browser);

        url = getIntent().getStringExtra("url");
        // finish plus return stops onCreate, so no title bar, WebView setup or load happens for a
        // missing url.
        if (StringUtils.isEmpty(url)) {
            UIHelper.ToastErrorMessage(this, R.string.url_empty);
			finish();
			return;
		}
		bShowTitile = getIntent().getBooleanExtra("bShowTitle", true);
		if (bShowTitile) {
			setTitle("Loading...");
			
		}

        // Null when the caller passed no share extra, which leaves the share button hidden.
        mShareInfo = (ShareInfo) getIntent().getSerializableExtra("shareInfo");
		initTitleBar();
		initViews();
		gotoURL(url);
	}



	public void initTitleBar() {

		immersiveActionBar.setDisplayHomeAsUp();
        if (mShareInfo != null){
            immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_share, this);
            BusProvider.getDefault().register(this);
            hasShareInfo = true;
        }

	}
	
	/**
	 * 初始化控件 和 监听
	 */
	private void initViews() {
		mWebview = (WebView) findViewById(R.id.webView);
		// The base-class setup runs first, and the settings below are then applied to the same
		// WebView.
		setUpWebView(mWebview, bShowTitile);
		WebSettings webSettings = mWebview.getSettings();
		webSettings.setJavaScriptEnabled(true);// 打开支持js开关
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setAllowFileAccess(true);
		webSettings.setLoadWithOverviewMode(true);
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.right_btn){
            if(mShareInfo != null) {
                showShareDialog();
            }else if (webShareInfo.isShow && webShareInfo.shareType == 8){
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.title = webShareInfo.shareTitle;
                shareInfo.thumb = webShareInfo.shareThumb;
                shareInfo.desc = webShareInfo.shareDesc;
                shareInfo.url = webShareInfo.shareUrl;
                shareInfo.urlApp = webShareInfo.shareUrlApp;
                new ShareRedPacketDialog(this, shareInfo, webShareInfo.shareActId).show();

            }
        }
        // Runs after the share handling for every click, so base-class buttons keep working.
        super.onClick(v);
	}

	@Override
	public void toAppShare(String ret) {
		if (webShareInfo == null){
			webShareInfo = new com.alrelin.api.data.web.ShareInfo();
		}
		// Missing keys fall back to false, "", 0 and 0L. For example {"isShow":true,"shareType":8}
		// leaves every text field "". Malformed JSON throws in the constructor, so earlier values
		// are kept, and the button update below still runs.
		try {
			JSONObject jsonObj = new JSONObject(ret);
			webShareInfo.isShow = jsonObj.optBoolean("isShow");
			webShareInfo.shareTitle = jsonObj.optString("shareTitle");
			webShareInfo.shareDesc = jsonObj.optString("shareDesc");
			webShareInfo.shareUrl = jsonObj.optString("shareUrl");
			webShareInfo.shareUrlApp = jsonObj.optString("shareUrlApp");
			webShareInfo.shareThumb = jsonObj.optString("shareThumb");
			webShareInfo.shareType = jsonObj.optInt("shareType");
			webShareInfo.shareActId = jsonObj.optLong("shareActId");
		} catch (JSONException e) {
		}

        // When isShow is false, the text is cleared and the listener removed, so the right button
        // no longer reaches onClick.
        if (webShareInfo.isShow) {
            immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_share, this);
        } else {
            immersiveActionBar.getRightBtn().setText("");
            immersiveActionBar.getRightBtn().setOnClickListener(null);
        }
	}

    private void showShareDialog() {

        // Built once and reused; setInfo on every call passes the current mShareInfo, including
        // fields filled later by onParseShareResult.
        if (mShareDialog == null) {
            mShareDialog = new PopupShareDialog.Builder(this)
                    .id(0)
                    .shareInfo(mShareInfo)
                    .shareType(2)
                    .shareItems(Arrays.asList(PopupShareDialog.SHARE_WX_FRIEND,
                            PopupShareDialog.SHARE_WX,
                            PopupShareDialog.SHARE_QQ_FRIEND,
                            PopupShareDialog.SHARE_QQ_ZONE,
                            PopupShareDialog.SHARE_SMS,
                            PopupShareDialog.SHARE_LINK))
                    .build();
        }
        mShareDialog.setInfo(mShareInfo);
        mShareDialog.showPopupWindow();
    }

    @Override
    protected void onDestroy() {
        // Closes a still-visible popup before the activity is torn down.
        if (mShareDialog != null && mShareDialog.isShowPopup()) {
            mShareDialog.dismiss();
        }
        updateUtil.setOnUpdateListener(null);
        if (hasShareInfo){
            BusProvider.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onParseShareResult(String shareJson) {
        KLog.d("shareJson: " + shareJson);
        // Creates an empty ShareInfo if none exists, so a parse failure can still leave a non-null
        // mShareInfo with no fields set.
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
}
