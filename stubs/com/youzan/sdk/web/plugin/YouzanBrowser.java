package com.youzan.sdk.web.plugin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.youzan.sdk.YouzanToken;
import com.youzan.sdk.event.AbsChooserEvent;
import com.youzan.sdk.event.AbsShareEvent;
import com.youzan.sdk.event.AbsStateEvent;
import com.youzan.sdk.event.Event;
import com.youzan.sdk.model.goods.GoodsShareModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Youzan's store browser (web store, not rebuilt): a plain WebView that shows the
 * store pages, tells the app when a page is loaded, asks it to pick files, shares the current page,
 * and gives the page the session cookie. The store's own JS bridge (page types, login prompts)
 * is not there: getPageType() is 0 and no login is asked for.
 */
public class YouzanBrowser extends WebView {
    private static final int CHOOSER_REQUEST = 0x5a01;

    private final List<Event> events = new ArrayList<>();
    private ValueCallback<Uri[]> fileCallback;

    public YouzanBrowser(Context context) {
        this(context, null);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                for (Event e : new ArrayList<>(events)) {
                    if (e instanceof AbsStateEvent) ((AbsStateEvent) e).call(YouzanBrowser.this);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                for (Event e : events) {
                    if (e instanceof AbsChooserEvent) {
                        if (fileCallback != null) fileCallback.onReceiveValue(null);
                        fileCallback = callback;
                        ((AbsChooserEvent) e).call(YouzanBrowser.this, params.createIntent(), CHOOSER_REQUEST);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void subscribe(Event event) {
        events.add(event);
    }

    /** Gives the current page the session cookie, then reloads it. */
    public void sync(YouzanToken token) {
        String url = getUrl();
        if (token == null || url == null || token.getCookieKey() == null) return;
        CookieManager.getInstance().setCookie(url, token.getCookieKey() + "=" + token.getCookieValue());
        reload();
    }

    /** 0: the page type comes from the store's JS bridge, which the stand-in lacks. */
    public int getPageType() {
        return 0;
    }

    /** Offers the current page to the share listeners. */
    public void sharePage() {
        String url = getUrl();
        if (url == null) return;
        GoodsShareModel model = new GoodsShareModel(getTitle(), "", null, url);
        for (Event e : new ArrayList<>(events)) {
            if (e instanceof AbsShareEvent) ((AbsShareEvent) e).call(this, model);
        }
    }

    /** Hands a picked file (an activity result) to the page that asked for it. */
    public void receiveFile(int requestCode, Intent data) {
        if (fileCallback == null) return;
        Uri uri = data == null ? null : data.getData();
        fileCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        fileCallback = null;
    }

    public boolean pageCanGoBack() {
        return canGoBack();
    }

    public boolean pageGoBack() {
        if (!canGoBack()) return false;
        goBack();
        return true;
    }
}
