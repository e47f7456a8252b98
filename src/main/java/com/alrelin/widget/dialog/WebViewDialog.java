/*
 * Shows info.url inside a web view in a non-cancelable dialog whose only close control is an icon.
 * The lifecycle order matters. onAttach keeps the context and onCreate reads the SysWebPopupInfo
 * from the arguments under "info". onCreateView then sets up the web view with JavaScript enabled
 * and an AndroidForJs bridge created with this fragment as its callback. Finally, onViewCreated
 * loads the page through gotoURL. gotoURL adds a scheme when none is given and appends the session
 * key plus app and platform parameters. Among the bridge callbacks here, goWebPage opens a
 * separate web screen.
 */
package com.alrelin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alrelin.R;
import com.alrelin.api.data.sys.SysWebPopupInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.AndroidForJs;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;

public class WebViewDialog extends DialogFragment implements View.OnClickListener, AndroidForJs.OnJSCallBack {
    private ViewHolder vh;
    private View view;
    private Context ctx;
    private Dialog dialog;
    SysWebPopupInfo info;
    private DialogInterface.OnDismissListener onDismissListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ctx = context;
    }

    /**
     * Returns the arguments without attaching them. The caller passes them to setArguments before
     * showing, so that initData finds info under the same key.
     */
    public Bundle createBundle(SysWebPopupInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        return bundle;
    }

    private void initData() {
        Bundle args = getArguments();
        // info is left null when there are no arguments; onViewCreated then fails when it reads
        // info.url.
        if (args == null) return;
        info = (SysWebPopupInfo) args.getSerializable("info");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        setStyle(STYLE_NO_TITLE, 0);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_webview, container, false);
        vh = new ViewHolder();
        // Back press and outside touch are ignored, leaving the close icon as the user's way out.
        setCancelable(false);
        vh.ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        vh.ivCancel.setOnClickListener(this);

        vh.webView = (CornerWebView) view.findViewById(R.id.webView);
        vh.webView.setVerticalScrollBarEnabled(false);

        WebSettings webSettings = vh.webView.getSettings();
        // Mixed-content mode exists only from API 21 on. Compatibility mode lets an HTTPS page
        // load some HTTP subresources that the default setting would block.
        if (Build.VERSION.SDK_INT >= 21) {
            vh.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);

        // Only logs each finished URL. Because a WebViewClient is set, links followed inside the
        // page keep loading in this web view.
        vh.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                KLog.d(url);
            }
        });

        vh.webView.setWebChromeClient(new WebChromeClient());
        AndroidForJs imp = new AndroidForJs(this);
        // Exposes the bridge to page scripts as the global object iwejuba.
        vh.webView.addJavascriptInterface(imp, "iwejuba");

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts here, after the view and its holder exist, because gotoURL reads
        // vh.webView.
        gotoURL(info.url);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);

        // The dialog is also kept in a field. The transparent background lets the layout's own
        // shape show instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The caller's listener runs after the fragment's own dismissal handling.
        super.onDismiss(dialog);

        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    class ViewHolder {
        ImageView ivCancel;
        CornerWebView webView;
    }

    public SysWebPopupInfo getInfo() {
        return info;
    }

    protected void gotoURL(String loc) {
        if (vh.webView == null) {
            // Debug builds throw to surface a missing web view or URL early; other builds just
            // return without loading.
            if (WJApplication.DEBUG) {
                throw new NullPointerException("webView == null");
            }
            return;
        }
        if (StringUtils.isEmpty(loc)) {
            KLog.d("empty url: " + loc);
            if (WJApplication.DEBUG) {
                throw new NullPointerException("url == null");
            }
            return;
        }

        // Because https also begins with http, any http or https URL is left as it is, and only
        // input without a scheme gets the prefix.
        if (!loc.startsWith("http") && !loc.startsWith("https")) {
            loc = "http://" + loc;
        }

        // The session key is read at load time, so the page receives whatever key the shared
        // session holds at that moment.
        if (loc.contains("?")) {
            loc = loc + "&_key=" + WJSession.sharedWJSession().getKey() + "&app_version=3.6.1&platform=2";
        } else {
            loc = loc + "?_key=" + WJSession.sharedWJSession().getKey() + "&app_version=3.6.1&platform=2";
        }
        KLog.d(loc);
        vh.webView.loadUrl(loc);
    }


    private void loadPageFinished() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.beginTransaction().remove(this).commit();
        fragmentManager.beginTransaction().add(this, "web").commit();
    }


    @Override
    public void waterMarkCamera() {

    }

    @Override
    public void goInsurPay(String value) {

    }

    @Override
    public void clearHistory(String content) {

    }

    @Override
    public void mallToPay(String value) {

    }

    @Override
    public void copyToAppClipBoard(String value) {

    }

    @Override
    public void gotoPhoto(long photoId) {
    }

    @Override
    public void gotoAct(int actId) {

    }

    @Override
    public void actAddress(String json) {

    }

    @Override
    public void webClickUser(long userId) {

    }

    @Override
    public void webClickImage(String current, int index) {

    }

    @Override
    public void onParseShareResult(String shareTo) {

    }

    @Override
    public void webClickClub(long clubId) {

    }

    @Override
    public void onItemClick(String json) {

    }

    @Override
    public void orderUnPay(long orderId) {

    }

    @Override
    public void edit() {

    }

    @Override
    public void savePhoto(String json) {

    }

    @Override
    public void shareToCollect() {

    }

    @Override
    public void publishAct() {

    }

    @Override
    public void publishArt() {

    }

    @Override
    public void invitShareResult(String shareto) {

    }

    @Override
    public void editMatchApplyInfo(String data) {

    }

    @Override
    public void clubAllActs(String id) {

    }

    @Override
    public void recognitionUrl(String url) {

    }

    @Override
    public void goBack(String data) {

    }

    @Override
    public void isAgentAct(String flag) {

    }

    @Override
    public void refundDetail(long orderId) {

    }

    @Override
    public void contactService(String data) {

    }

    @Override
    public void gotoGroup(long actId, long userId) {

    }

    @Override
    public void toAppPage(int type) {

    }

    @Override
    public void goSystemBrowser(String url) {

    }

    @Override
    public void goJinjuWeb(String url) {

    }

    @Override
    public void onCheckUpdate() {

    }

    @Override
    public void onInviteJoinClub(int clubId) {

    }

    @Override
    public void goWebPage(String url) {
        // Uses the application context, so the launch does not depend on this fragment still
        // having a context.
        UIHelper.startExWebUrlActivity(WJApplication.getAppContext(), url);
    }

    @Override
    public void gotoInsuranceShop(String homeurl) {

    }

    @Override
    public void gotoActivityIndex(String afterPayUrl) {

    }

    @Override
    public void chgeTitleName(String title) {

    }

    @Override
    public void publicActLine(String isCustomPublic) {

    }

    @Override
    public void toAppShare(String json) {

    }

    @Override
    public void gotoRewardCenters(String data) {

    }

    @Override
    public void toWeiBo(String text) {

    }

    @Override
    public void toEMail(String text) {

    }

    @Override
    public void toChallengeMatch(String matchParentTemplate) {

    }

    @Override
    public void toActShare(String data) {

    }

    @Override
    public void toShowTitle(String isShow) {

    }

    @Override
    public void toAppOtherShare(String json) {

    }
}
