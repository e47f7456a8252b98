/*
 * Shows a store web page in a WebView, loaded from the "url" intent extra, and connects page calls
 * to native insurance payment and club invitations. goInsurPay starts a payment screen; its
 * outcome comes back as an EventBus event, which onEventPaySuccess turns into a call to
 * successPay, cancelPay or seeInsuranceList in the page. onInviteJoinClub sends the club detail
 * request (type 5). A successful reply updates info and then either requests share info (type 6)
 * or reuses the cached mShareInfo; both paths end in shareClub opening the invite popup. The bus
 * registration made in onCreate is removed in onDestroy.
 */
package com.alrelin.ui.store;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.jaeger.library.StatusBarUtil;
import com.alrelin.R;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.club.ClubDetailRequest;
import com.alrelin.api.http.request.club.ClubInviteInfoRequest;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.main.WJBaseWebActivity;
import com.alrelin.ui.main.fragment.InviteClubDialog;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SportMallWebBrowserActivity extends WJBaseWebActivity {

    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Page address from the "url" extra; when it is missing or empty the activity finishes instead
     * of loading.
     */
    private String storeUrl;
    /**
     * One detail request reused for every invite; detailReq(int) sets its club id, type 5 and
     * listener before each send.
     */
    private ClubDetailRequest detailReq = new ClubDetailRequest();
    /**
     * Club passed to the invite popup; the first detail response becomes this object and later
     * ones are copied into it field by field.
     */
    private ClubInfo info;
    /**
     * Share info cached for club_id; onInviteJoinClub clears it when the club changes, so the next
     * detail response fetches it again.
     */
    private ShareInfo mShareInfo;
    String successUrl;
    String cancelUrl;
    String myInsUrl;
    public int club_id;

    private ClubInviteInfoRequest mInviteInfoRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_web_browser);
        StatusBarUtil.setColor(this, Color.parseColor("#262626"), 0);
        storeUrl = getIntent().getStringExtra("url");
        dialog.setMsgText(R.string.load);
        dialog.show();
        initView();
        if (StringUtils.notEmpty(storeUrl)) {
            gotoURL(storeUrl);
        } else {
            finish();
        }
        addRequest(detailReq);
        BusProvider.getDefault().register(this);
    }

    @Override
    protected boolean needTransparent() {
        return false;
    }

    /**
     * Called with a JSON string from the page. The three URLs are stored first, so they are kept
     * even when payId is missing or 0 and no payment screen opens. For example {"payId":12} starts
     * payment 12 with an empty myInsUrl, since optString gives an empty string for absent keys.
     * Malformed JSON is caught and printed.
     */
    @Override
    public void goInsurPay(String data) {
        try {
            JSONObject json = new JSONObject(data);
            long payId = json.optLong("payId", 0);
            successUrl = json.optString("successUrl");
            cancelUrl = json.optString("cancelUrl");
            myInsUrl = json.optString("myInsUrl");
            if (payId == 0) {
                return;
            }
            Bundler.mallInsurancePayActivity(payId)
                    .myInsuranceUrl(myInsUrl)
                    .start(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run on the main thread because WebView methods are called here. Code 0 maps to
     * successPay, -1 to cancelPay and 1 to seeInsuranceList; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPaySuccess(BusEvent.InsuranceOrderPayEvent event) {
        if (event.event == 0) { // 支付成功，调用网页接口
            webView.loadUrl("javascript:successPay()");
        } else if (event.event == -1) {
            webView.loadUrl("javascript:cancelPay()");
        } else if (event.event == 1) {
            webView.loadUrl("javascript:seeInsuranceList()");
        }
    }

    private void initView() {
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        setUpWebView(webView, false);
        webView.setWebChromeClient(new WebChromeClient() {
            // Progress only moves forward: with the bar at 60, a late report of 40 leaves it at
            // 60. At 100 the dialog closes, the bar hides and the WebView shows.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar.getProgress() < newProgress) {
                    progressBar.setProgress(newProgress);
                }
                if (newProgress >= 100) { //加载完毕
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    progressBar.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setTextZoom(100);
    }

    /**
     * From API 19 the page's appBackPressed() decides. Its result string goes through new Boolean,
     * which is true only for "true" in any case. "false", "null" or any other text throws inside
     * the try and falls through to the normal back action, so the activity stays only when the
     * page returns true. Older versions lack evaluateJavascript and go back directly.
     */
    @Override
    public void onBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("javascript:appBackPressed()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    try {
                        Boolean back = new Boolean(s);
                        if (!back) {
                            throw new Exception("网页调用没有返回值，直接退出");
                        }
                        KLog.d(back);
                    } catch (Exception e) {
                        KLog.d(e.getMessage());
                        // The qualified super is needed because inside the anonymous callback a
                        // plain super would refer to the callback's own superclass.
                        SportMallWebBrowserActivity.super.onBackPressed();
                    }
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        BusProvider.getDefault().unregister(this);
    }

    /**
     * Switching clubs, say from 7 to 9, drops mShareInfo so the coming detail response fetches
     * share info for 9; inviting to 7 again keeps the cache and reuses it.
     */
    @Override
    public void onInviteJoinClub(int club_id) {
        super.onInviteJoinClub(club_id);
        if (this.club_id != club_id) {
            mShareInfo = null;
        }
        this.club_id = club_id;
        detailReq(club_id);
    }

    /**
     * Request type tag for invite-info responses; club detail uses 5, and onSuccess and onFailure
     * branch on these values.
     */
    private static final int sRequestInviteInfo = 6;
    private void fetchShareInfo() {
        // The request is built once, and clubId is set on every call to the current club.
        if (mInviteInfoRequest == null) {
            mInviteInfoRequest = new ClubInviteInfoRequest();
            mInviteInfoRequest.setRequestType(sRequestInviteInfo);
            mInviteInfoRequest.setOnResponseListener(this);
            addRequest(mInviteInfoRequest);
        }
        mInviteInfoRequest.clubId = club_id;
        mInviteInfoRequest.execute();
    }

    /**
     * Invite-info failures show their own toast and bypass the base handling; every other failure
     * goes to the base class.
     */
    @Override
    public void onFailure(BaseResponse response) {
        if (response.getRequestType() == sRequestInviteInfo) {
            UIHelper.ToastErrorMessage(this, R.string.error_fetch_club_invite_info);
            return;
        }
        super.onFailure(response);
    }

    /**
     * The base class sees every response first. A status other than 1 shows the server's error
     * text and stops, whichever request it came from.
     */
    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        if (response.getStatus() != 1) {
            UIHelper.ToastErrorMessage(this, response.getError_msg());
            return;
        }

        if (response.getRequestType() == sRequestInviteInfo) {
            mShareInfo = (ShareInfo) response.getData();
            shareClub(mShareInfo);
        } else if (response.getRequestType() == 5) {
            ClubInfo info = (ClubInfo) response.getData();
            if (info == null)
                return;
            // Fields are copied into this.info. When it is null the response becomes this.info.
            if (this.info == null) {
                this.info = info;
            }
            if (this.info != null) {
                this.info.clubNo = info.clubNo;
                this.info.title = info.title;
                this.info.logo = info.logo;
                this.info.memberCount = info.memberCount;
                this.info.slogan = info.slogan;
                this.info.roleType = info.roleType;
                this.info.description = info.description;
                this.info.needJoinCheck = info.needJoinCheck;
                this.info.badge = info.badge;
                this.info.payeeType = info.payeeType;
                this.info.cityID = info.cityID;
                this.info.cityName = info.cityName;
                this.info.province = info.province;
                this.info.features = info.features;
                this.info.score = info.score;
                this.info.payeeType = info.payeeType;
                this.info.activityCount = info.activityCount;
                this.info.joinCount = info.joinCount;
                this.info.wallPaperCus = info.wallPaperCus;
                this.info.shareInfo = info.shareInfo;
                this.info.markUrl = info.markUrl;

                // Share info is fetched once per club and cached. Later detail responses for the
                // same club reuse the cached copy.
                if (mShareInfo == null) {
                    fetchShareInfo();
                } else {
                    shareClub(mShareInfo);
                }
            }
        }

    }

    /**
     * Null share info shows nothing; otherwise a new invite popup is built on each call from the
     * share data and the club held in info.
     */
    private void shareClub(final ShareInfo info) {
        if (info == null) {
            return;
        }
        InviteClubDialog dialog = new InviteClubDialog(this);
        dialog.setShareData(R.id.clubId, info);
        dialog.setClubInfo(this.info);
        dialog.showPopupWindow();
    }

    /**
     * 获取club信息
     */
    private void detailReq(int club_id) {
        // Club id, type and listener are set on every call so the shared request object always
        // reports the latest club.
        detailReq.setClubId(club_id);
        detailReq.setRequestType(5);
        detailReq.setOnResponseListener(this);
        detailReq.executePost(true);
    }
}
