/*
 * Shows a shop web page whose address is injected into url from the intent; the right title button
 * opens a share popup for that same address with a fixed title and description.
 */
package com.alrelin.ui.store;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.ui.main.WJBaseWebActivity;
import com.alrelin.ui.main.fragment.PopupShareDialog;

import in.workarounds.bundler.Bundler;

public class YouzanNormalShopActivity extends WJBaseWebActivity {
    WebView webView;
    String url;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before gotoURL(url), as url is only filled here from the intent
        // extras.
        Bundler.inject(this);
        setContentView(R.layout.activity_web_browser);
        webView = (WebView) findViewById(R.id.webView);
        setUpWebView(webView, true);

        initTitleBar();

        gotoURL(url);
    }

    public void initTitleBar() {
        immersiveActionBar.setDisplayHomeAsUp();
    }

    private void share() {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.title = "发现一家好店：示例商城";
        shareInfo.desc = "示例自属运动商城";
        shareInfo.thumb = "";
        // The same address serves as both the web and the app share link; the thumbnail is left
        // empty.
        shareInfo.url = shareInfo.urlApp = url;

        PopupShareDialog shareDialog = new PopupShareDialog.Builder(this)
                .shareInfo(shareInfo)
                .shareType(10)
                .build();
        shareDialog.showPopupWindow(android.R.id.content);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.right_btn) {
            share();
        }
    }

}
