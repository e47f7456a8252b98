/*
 * Hosts a store web view (YouzanBrowser) that loads the URL passed in the intent, and wires the
 * browser's events to the activity. Auth events supply a login token: the token cached in
 * StoreManager is used on first load, and otherwise a network refresh fetches a new one, caches it
 * and syncs it into the browser. Share events open a share popup and keep one ShareComponent
 * listening for activity results. Chooser events launch pickers whose successful results go back
 * to the browser. State events update the title and show the share button on some page types, and
 * back presses step through web history first.
 */
package com.alrelin.ui.store;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.mall.YouzanServerToken;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.ShareComponent;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.ui.main.fragment.PopupShareDialog;
import com.alrelin.utils.AndroidUtils;
import com.youzan.sdk.YouzanToken;
import com.youzan.sdk.event.AbsAuthEvent;
import com.youzan.sdk.event.AbsChooserEvent;
import com.youzan.sdk.event.AbsShareEvent;
import com.youzan.sdk.event.AbsStateEvent;
import com.youzan.sdk.model.goods.GoodsShareModel;
import com.youzan.sdk.web.plugin.YouzanBrowser;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@RequireBundler
public class YouzanShopActivity extends WJBaseActivity {

    /**
     * Set while a token request is in flight and reset in onEnd, so auth events that arrive during
     * a refresh do not start a second request.
     */
    private boolean refreshToken = false;

    @Inject
    StoreManager store;

    @Inject
    SystemApi systemApi;

    /**
     * Created lazily by ensureShareComponent and replaced whenever a different ShareInfo is
     * shared; while it is current, its onActivityResult is registered with navi.
     */
    protected ShareComponent shareComponent;

    /**
     * Filled from the intent extras in onCreate; stays null if the extra is absent.
     */
    @Arg
    String url;
    @BindView(R.id.youzan)
    YouzanBrowser youzan;

    /**
     * Last token synced into the browser; it stays null until the first auth event is handled,
     * which is how that handler tells a first load from a token that needs refreshing.
     */
    private YouzanToken token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Parsing and injection come before any listener is created, so url, store and systemApi
        // are set by the time the listeners run.
        YouzanShopActivityBundler.parse(getIntent()).into(this);
        WJApplication.from(this).getUserComponent().inject(this);

        setContentView(R.layout.activity_youzan_shop);
        // Must follow setContentView, because binding looks up the youzan view in the inflated
        // layout.
        ButterKnife.bind(this);

        immersiveActionBar.setDisplayHomeAsUp(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        immersiveActionBar.setRightBtn(R.string.share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                youzan.sharePage();
            }
        });
        // The share button starts hidden; the state listener shows it once a page of a matching
        // type loads.
        immersiveActionBar.setRightBtnVisible(View.GONE);

        youzan.subscribe(new AbsAuthEvent() {
            @Override
            public void call(View view, boolean needLogin) {
                if (!refreshToken) {//没有正在刷新token
                    if (token != null) {//如果非token本地过期，刷新token
                        refreshToken();
                    } else {//第一次加载
                        // A token cached under "youzan_token" by refreshToken lets a new activity
                        // instance sync without calling the server.
                        YouzanServerToken obj = store.getObject("youzan_token", YouzanServerToken.class);
                        if (obj != null) {//本地存在
                            YouzanToken token = new YouzanToken();
                            token.setAccessToken(obj.access_token);
                            token.setCookieKey(obj.cookie_key);
                            token.setCookieValue(obj.cookie_value);
                            YouzanShopActivity.this.token = token;
                            youzan.sync(token);
                        } else {
                            refreshToken();
                        }
                    }
                }
            }
        });


        //监听分享
        youzan.subscribe(new AbsShareEvent() {
            @Override
            public void call(View view, GoodsShareModel shareModel) {
                share(shareModel);
            }
        });

        // 监听文件选择
        youzan.subscribe(new AbsChooserEvent() {
            @Override
            public void call(View view, Intent intent, int requestCode) throws ActivityNotFoundException {
                startActivityForResult(intent, requestCode);
            }
        });

        youzan.subscribe(new AbsStateEvent() {
            @Override
            public void call(View view) {
                immersiveActionBar.setTitle(youzan.getTitle());
                int pageType = youzan.getPageType();
                // Page types 1 and 17 show the share button, and any other type hides it; for
                // example, type 2 gives GONE.
                boolean show = pageType == 1 || pageType == 17;
                immersiveActionBar.setRightBtnVisible(show ? View.VISIBLE : View.GONE);

            }
        });
        // Called last, after all four listeners are subscribed.
        youzan.loadUrl(url);
    }

    /**
     * Requests a token for this device id, caches it, then builds a YouzanToken on the main thread
     * and syncs it into the browser.
     */
    private void refreshToken() {
        refreshToken = true;
        systemApi.refreshYouzanToken(AndroidUtils.getDeviceId())
                .doOnNext(new Action1<YouzanServerToken>() {
                    @Override
                    public void call(YouzanServerToken youzanServerToken) {
                        // Caching before delivery lets later auth events and later activity
                        // instances reuse this token from the store.
                        store.saveObject("youzan_token", youzanServerToken);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<YouzanServerToken>(YouzanShopActivity.this, true, true, false) {
                    @Override
                    public void onNext(YouzanServerToken youzanServerToken) {
                        super.onNext(youzanServerToken);

                        YouzanToken token = new YouzanToken();
                        token.setAccessToken(youzanServerToken.access_token);
                        token.setCookieKey(youzanServerToken.cookie_key);
                        token.setCookieValue(youzanServerToken.cookie_value);
                        YouzanShopActivity.this.token = token;
                        youzan.sync(token);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Reset so that a later auth event can start another refresh.
                        refreshToken = false;
                    }
                });

    }

    /**
     * Ignores a null model. Otherwise it copies title, description, image and link into a new
     * ShareInfo, using the same link for url and urlApp, shows the popup over the content view and
     * makes that info the current component's.
     */
    private void share(GoodsShareModel shareModel) {
        if (shareModel != null) {
            ShareInfo info = new ShareInfo();
            info.title = shareModel.getTitle();
            info.desc = shareModel.getDesc();
            info.thumb = shareModel.getImgUrl();
            info.url = info.urlApp = shareModel.getLink();
            new PopupShareDialog.Builder(this)
                    .shareInfo(info)
                    .shareType(10)
                    .build().showPopupWindow(android.R.id.content);
            ensureShareComponent(info);
        }
    }

    /**
     * Keeps one ShareComponent registered for activity results. A ShareInfo that is a different
     * instance (compared by reference) unregisters the old listener and recurses once to build a
     * new one. Because share creates a new ShareInfo on every call, each share replaces the
     * component.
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

    protected ShareComponent createShareComponent(ShareInfo shareInfo) {
        // The 10 matches the shareType that share passes to the popup.
        return new ShareComponent(this, shareInfo, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handed to the browser; results with any other code are
        // dropped.
        if (resultCode == RESULT_OK) {
            youzan.receiveFile(requestCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Web history is tried first; the activity closes only when the browser cannot go back or
        // pageGoBack reports it did not handle the step.
        if (youzan.pageCanGoBack()) {
            boolean handle = youzan.pageGoBack();
            if (handle) {
                return;
            }
        }
        super.onBackPressed();
    }
}
