/*
 * Shows a web page from the "url" intent extra and lets that page offer sharing. The page sends
 * share data as JSON to toAppShare, which fills shareInfo and shows or hides the share button.
 * Pressing the button copies that data into a ShareInfo and builds a share dialog whose items
 * depend on the dialog type. Moments and collect items are handled in onItemClick. An OK result in
 * onActivityResult sends the shared content as a chat message to the chosen id. The "type" extra
 * changes how the back button and title bar behave.
 */
package com.alrelin.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alrelin.R;
import com.alrelin.api.chat.WJChatManager;
import com.alrelin.api.chat.protocol.content.ContentAct;
import com.alrelin.api.chat.protocol.content.ContentShare;
import com.alrelin.api.chat.protocol.content.ContentSportTop;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.act.dialog.PopupShareDetailDialog;
import com.alrelin.ui.main.WJBaseWebActivity;
import com.alrelin.ui.main.fragment.PopupShareDialog;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;

import in.workarounds.bundler.Bundler;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class SportWebBrowserActivity extends WJBaseWebActivity implements PopupShareDialog.OnShareItemClickListener {

    /**
     * Values for the "type" extra: FROM_JLZX sets the home button again once the page is fully
     * loaded, and FROM_SPORT_TIPS makes back close the screen at once.
     */
    public  static final  int  FROM_JLZX = 1;
    public  static final  int  FROM_OTHER = 2;
	public  static final  int  FROM_SPORT_TIPS = 3;
	
	private int  type;

    private WebView              webView;
    
    private PopupShareDialog mShareDialog;
    /**
     * Only set at its declaration, so it stays true; it is passed to setUpWebView and decides
     * whether "Loading..." is shown.
     */
    private boolean bShowTitile = true;
    /**
     * Holds what the page sent through toAppShare, while info below is the form used by the share
     * dialog and chat messages, rebuilt from this each time the dialog opens.
     */
    private com.alrelin.api.data.web.ShareInfo shareInfo;
    private ShareInfo info;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_browser);
        BusProvider.getDefault().register(this);

        this.type      = getIntent().getIntExtra("type", 0);
        String  weburl = getIntent().getStringExtra("url");
        // An empty URL ends the activity before any view is set up; the return keeps the rest of
        // onCreate from running.
        if(StringUtils.isEmpty(weburl)) {
            UIHelper.ToastErrorMessage(SportWebBrowserActivity.this, R.string.url_empty);
            finish();
            return;
        }
        if (bShowTitile){
            setTitle("Loading...");
		}
        initTitleBar();
        initViews();
        gotoURL(weburl);
    }

	public void initTitleBar() {
		immersiveActionBar.setDisplayHomeAsUp();

		// The icon is set here only if shareInfo already exists; otherwise toAppShare adds it when
		// the page sends share data.
		if (shareInfo != null) {
			immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_share, this);
		}

	}

    private void initViews() {
		webView = (WebView) findViewById(R.id.webView);
		setUpWebView(webView, bShowTitile);
		webView.setVerticalScrollBarEnabled(false);
        webView.setWebChromeClient(new WebChromeClient()
		{
			@Override
			public void onProgressChanged(WebView view, int newProgress)
			{

				// WebView progress runs 0 to 100 and the activity progress scale runs 0 to 10000,
				// so 50 becomes 5000.
				setProgress(newProgress * 100);
				// The title is taken only at full load and only when mShowWebTitle is set.
				if (100 == newProgress && mShowWebTitle)
				{
					setTitle(view.getTitle());
					if(type == FROM_JLZX) {
						immersiveActionBar.setDisplayHomeAsUp(SportWebBrowserActivity.this);
					}

				}
			}
		});
    }
    
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.right_btn:
			showShareDialog();
			break;
        }
		// The base onClick runs after the switch for every view, including right_btn.
		super.onClick(v);
    }

    @Override
    public void onBackPressed() {
        // For sports tips, back closes the screen outright instead of going through the base
        // class's back handling.
        if(this.type == FROM_SPORT_TIPS) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void showShareDialog(){
		// Share data comes only from toAppShare; until the page has sent it, the button shows an
		// error toast.
		if(shareInfo == null){
			UIHelper.ToastErrorMessage(this, R.string.get_shareinfo_failure);
			return;
		}

		// info is reused across openings with its fields overwritten, so onActivityResult reads
		// the data of the last dialog shown.
		if(info == null){
			info = new ShareInfo();
		}
		info.desc = shareInfo.shareDesc;
		info.thumb = shareInfo.shareThumb;
		info.title = shareInfo.shareTitle;
		info.url = shareInfo.shareUrl;
		info.urlApp = shareInfo.shareUrlApp;
// Dialog type 0 lists six fixed share targets with shareType 0. Type 8 passes shareType 8, and any
// other value passes shareType 4; both build without an explicit item list.
if (shareInfo.getPopupShareDialogType() == 0) {
	mShareDialog = new PopupShareDialog.Builder(this).id(shareInfo.shareActId).shareInfo(info).shareType(0).shareItems(Arrays.asList(
			PopupShareDialog.SHARE_WX_FRIEND,
			PopupShareDialog.SHARE_WX,
			PopupShareDialog.SHARE_QQ_FRIEND,
			PopupShareDialog.SHARE_QQ_ZONE,
			PopupShareDialog.SHARE_SMS,
			PopupShareDialog.SHARE_LINK
	)).itemClick(this).build();
} else if (shareInfo.getPopupShareDialogType() == 8) {
	mShareDialog = new PopupShareDialog.Builder(this).id(shareInfo.shareActId).shareInfo(info).shareType(8).itemClick(this).build();
} else {
	mShareDialog = new PopupShareDialog.Builder(this).id(shareInfo.shareActId).shareInfo(info).shareType(4).itemClick(this).build();
}
mShareDialog.showPopupWindow();
    }
    
    @Override
    protected void onDestroy() {
        // An open share popup is dismissed before the activity is torn down.
        if(mShareDialog != null){
            if(mShareDialog.isShowPopup()) {
                mShareDialog.dismiss();
            }
        }
	super.onDestroy();
        // Pairs with the register call at the start of onCreate.
        BusProvider.getDefault().unregister(this);
    }
    
    @Override
    public void toAppShare(String share)
    {
    	// Created on the first call and then reused, so each later call overwrites its fields.
    	if (shareInfo == null)
    		shareInfo = new com.alrelin.api.data.web.ShareInfo();
    	try {
			// Only the JSONObject constructor can throw here, because the opt methods fall back to
			// defaults for missing keys; on malformed JSON every field keeps its earlier value.
			JSONObject json = new JSONObject(share);
			shareInfo.isShow = json.optBoolean("isShow");
			shareInfo.shareTitle = json.optString("shareTitle");
			shareInfo.shareDesc = json.optString("shareDesc");
			shareInfo.shareUrl = json.optString("shareUrl");
            shareInfo.shareUrlApp = json.optString("shareUrlApp");
			shareInfo.shareThumb = json.optString("shareThumb");
			shareInfo.shareType  = json.optInt("shareType");
			shareInfo.shareActId = json.optLong("shareActId");
		} catch (JSONException e) {
		}

    	// When hidden, the right button's text and listener are cleared, so clicks no longer reach
    	// showShareDialog.
    	if (shareInfo.isShow)
    	{
            immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_share, this);
    	}
    	else
    	{
			immersiveActionBar.getRightBtn().setText("");
			immersiveActionBar.getRightBtn().setOnClickListener(null);
    	}
    }

	@Override
	public boolean onItemClick(ShareInfo item, PopupShareDialog.ShareItemRes shareItem) {

		boolean  handled = false;
					switch (shareItem.id) {
						case  R.id.share_moments:
							// Moments and collect act only when shareType is 1 or 2. Otherwise handled
							// stays false. The dialog is dismissed in every case.
							if( shareInfo.shareType == 1 || shareInfo.shareType == 2){
								handled = true;
								Bundler.publishMomentsDynamicActivity(3).webShareWebImgUrl(shareInfo.shareThumb).start(SportWebBrowserActivity.this);
							}
							break;
						case R.id.share_collect:
							if( shareInfo.shareType == 1 || shareInfo.shareType == 2){
								handled = true;
								UIHelper.ToastGoodMessage(this,R.string.action_collect_success);
							}
							break;
			default:
						}

		if (mShareDialog.isShowPopup()){
			mShareDialog.dismiss();
		}
		return  handled;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only an OK result for request code 291 is handled; the chosen chat target arrives as the
		// "ID" and "type" extras.
		if(resultCode == Activity.RESULT_OK && requestCode == 291){
			final long id =data.getLongExtra("ID",0);
			// This local shadows the field type, so messages are sent with the type from the
			// result, not the screen's "type" extra.
			final int  type= data.getIntExtra("type",0);
			// info is set only after showShareDialog has run, so without an earlier share dialog,
			// or with an id of zero or less, nothing is sent.
			if (id > 0 && info != null) {
				final PopupShareDetailDialog dialog = new PopupShareDetailDialog(this, info);
				dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
					@Override
					public void onEventClick(PopupObject popupObject) {
						// Picks the message kind by the page's shareType: 1 and 2 send a sport-top
						// card, 3 an activity card, and 8 or any other value a generic share card,
						// each filled with the same four fields from info.
						switch (shareInfo.shareType) {
							case 1:
							case 2:
								ContentSportTop sportTopShare = new ContentSportTop();
								sportTopShare.title = info.title;
								sportTopShare.detail = info.desc;
								sportTopShare.image=info.thumb;
								sportTopShare.url=info.urlApp;
								WJChatManager.shareInstance().sendSportTop(sportTopShare, id, type);

								break;
							case 3:
								ContentAct contentAct=new ContentAct();
								contentAct.title = info.title;
								contentAct.detail = info.desc;
								contentAct.image=info.thumb;
								contentAct.url=info.urlApp;
								WJChatManager.shareInstance().sendActivity(contentAct, id, type);
								break;
							case 8:
								ContentShare dataContent = new ContentShare();
								dataContent.title = info.title;
								dataContent.detail = info.desc;
								dataContent.image=info.thumb;
								dataContent.url=info.urlApp;
								WJChatManager.shareInstance().sendShare(dataContent, id, type);
								break;
							default:
								dataContent = new ContentShare();
								dataContent.url =info.urlApp;
								dataContent.detail=info.desc;
								dataContent.image=info.thumb;
								dataContent.title=info.title;
								WJChatManager.shareInstance().sendShare(dataContent, id, type);

						}
						// Shown after whichever send ran.
						UIHelper.ToastShareSuccess(SportWebBrowserActivity.this,R.string.forward_success);

					}
				});
				dialog.showPopupWindow();
			}
		}

	}
}
