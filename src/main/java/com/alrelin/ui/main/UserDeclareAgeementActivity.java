/*
 * Walks the user through up to three declaration web pages in one web view, with a cancel button
 * and a confirm button. declareCount, taken from the intent with 1 as default, records the current
 * page: confirm on page 1 loads the permission page, confirm on page 2 loads the third page and
 * relabels the button, and confirm on page 3 closes the screen. Cancel closes only on page 3. With
 * no "url" extra the first declaration page loads and the right button is relabelled; a later
 * intent with a url loads it in place.
 */
package com.alrelin.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.alrelin.R;
import com.alrelin.events.BusProvider;
import com.alrelin.utils.StringUtils;

public class UserDeclareAgeementActivity extends WJBaseWebActivity {
    private WebView mWebview;
    /**
     * Comes from the "bShowTitle" extra, default true; it sets the "Loading..." title and is
     * passed to setUpWebView.
     */
    private boolean bShowTitile = true;
    private int declareCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser);

        String url = getIntent().getStringExtra("url");
        declareCount = getIntent().getIntExtra("declareCount", 1);
        bShowTitile = getIntent().getBooleanExtra("bShowTitle", true);
        if (bShowTitile)
            setTitle("Loading...");

        initTitleBar();
        initViews();

        // The right button set by initTitleBar is replaced here, so initTitleBar has to run first.
        if (StringUtils.isEmpty(url)) {
            immersiveActionBar.setRightBtn("下一个", this);
            url = "https://im.app-host.example/declare/declare.html";
        }
        gotoURL(url);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String url = intent.getStringExtra("url");
        if (StringUtils.notEmpty(url)) {
            gotoURL(url);
            // Empties the web view's back/forward list right after starting the new load.
            mWebview.clearHistory();
        }
    }

    public void initTitleBar() {
        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setLeftBtn(R.string.cancel, this);
        immersiveActionBar.setRightBtn("确认", this);
    }

    private void initViews() {
        mWebview = (WebView) findViewById(R.id.webView);
        setUpWebView(mWebview, bShowTitile);
    }

    @Override
    public void onClick(View v) {
        // declareCount only grows on the right button, from 1 to 2 to 3. Example: starting at 1,
        // two confirms load the second and third pages and a third confirm finishes. A count
        // outside 1 to 3 makes both buttons do nothing here.
        switch (v.getId()) {
            case R.id.left_btn:
                if (declareCount == 3)
                    finish();
                break;
            case R.id.right_btn:
                if (declareCount == 3)
                    finish();
                else if (declareCount == 1) {
                    ++declareCount;
                    gotoURL("https://im.app-host.example/declare/permission_declare.html");
                } else if (declareCount == 2) {
                    ++declareCount;
                    gotoURL("https://im.app-host.example/declare/个人信息共享清单.html");
                    immersiveActionBar.setRightBtn("完成", this);
                }
                break;
        }
        // Every click, including cancel and confirm, is also passed on to
        // WJBaseWebActivity.onClick.
        super.onClick(v);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the event bus before the base class tears the activity down.
        BusProvider.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
