/*
 * Runs the splash and ad stage of AppStart. The constructor finds the views, injects dependencies,
 * and saves the WebView user agent and the screen dpi in storeManager the first time only.
 * Countdowns built from Rx timers update textTime once a second and call appStart.showMainActivity
 * when they reach zero. Skip and ad clicks cancel the shared timeDown subscription before leaving.
 * Third-party ads are fetched by zipping an IP lookup with the ad view's size, then reported by
 * requesting tracking URLs through OkHttp and calling systemApi. Long-lived subscriptions go into
 * one CompositeSubscription that onDestroy releases.
 */
package com.alrelin.ui.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.trello.navi.Listener;
import com.alrelin.R;
import com.alrelin.api.data.sys.AdsInfo;
import com.alrelin.api.data.sys.AdsThirdPartyInfo;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.common.StoreManager;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.CollectionUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.NetImageView;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.MainThreadSubscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AdsScreenComponent {
    /**
     * storeManager, client and systemApi stay null until the inject call in the constructor runs.
     */
    @Inject @Named("global") StoreManager storeManager;
    @Inject OkHttpClient client;
    @Inject SystemApi systemApi;
    TextView textTime;
    NetImageView adImage;
    View btnSkip;
    RelativeLayout rl_bdAds;

    private AdsInfo adsInfo;
    /**
     * Set by fetchThirdPartyAds when a valid response arrives; clickAd falls back to it when
     * adsInfo has no clickable url.
     */
    private AdsThirdPartyInfo adsOtherInfo;
    private boolean backFromAd;
    /**
     * Holds whichever countdown is running; each show method overwrites it, and
     * cancelTimeCountDown nulls it.
     */
    Subscription timeDown;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    final AppStart appStart;

    /**
     * cancelTimeCountDown is needed as well as the composite unsubscribe, because the timer from
     * showScreen is kept only in timeDown and never added to subscriptions.
     */
    public final Listener<Void> onDestroy = new Listener<Void>() {
        @Override
        public void call(Void aVoid) {
            subscriptions.unsubscribe();
            cancelTimeCountDown();
        }
    };

    public AdsScreenComponent(AppStart appStart) {
        this.appStart = appStart;
        backFromAd = false;
        // Injection must come before the storeManager reads below, or they would hit a null field.
        WJApplication.from(appStart).getUserComponent().inject(this);
        textTime = (TextView) appStart.findViewById(R.id.text_time);
        adImage = (NetImageView) appStart.findViewById(R.id.image_ad);
        btnSkip = appStart.findViewById(R.id.btn_skip);
        rl_bdAds = (RelativeLayout) appStart.findViewById(R.id.rl_bdAds);
        adImage.setOnClickListener(this::clickAd);
        btnSkip.setOnClickListener(this::clickSkip);

        // The user agent is read once from a throwaway WebView; notifyShowAds2Company later sends
        // it as the header of every tracking request.
        if(StringUtils.isEmpty(storeManager.getString("userAgent", ""))) {
            WebSettings webSettings = (new WebView(appStart)).getSettings();
            String userAgent = webSettings.getUserAgentString();
            storeManager.saveString("userAgent", userAgent);
        }

        // A stored 0 means not yet saved; the value saved is densityDpi (for example 480), not the
        // density factor (for example 3.0).
        if(storeManager.getInt("pixel_ratio", 0) == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            appStart.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            float density = metrics.density;
            int densityDpi = metrics.densityDpi;
            storeManager.saveInt("pixel_ratio", densityDpi);
            KLog.d("ad", "density: " + density + " densityDpi: " + densityDpi);
        }
    }

    public void showScreen() {
        // Opens the main screen after a plain 1.7 s delay with no ad UI; keeping it in timeDown
        // lets skip or destroy cancel it.
        timeDown = Observable.timer(1700, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<Long>() {
            @Override
            public void onNext(Long aLong) {
                super.onNext(aLong);
                appStart.showMainActivity();
            }
        });
    }

    private void showAdsScreen(String url, int isClick, int second) {
        // Defers showAdsImage by 300 ms on the main thread.
        Observable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                showAdsImage(url, isClick, second);
            }
        });
    }

    private void showBdAdsScreen() {
        Observable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                showBdSkipView();
            }
        });
    }

    private void showBdSkipView(){
        btnSkip.setVisibility(View.VISIBLE);
        // startWith emits 4000 at once, then interval emits 0, 1, 2, 3 at one-second steps, which
        // map to 3000, 2000, 1000 and 0. The label shows 4s, 3s, 2s, 1s, 0s, and at 0 the main
        // screen opens about 4 s after the start.
        timeDown = Observable.interval(1, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).map(new Func1<Long, Integer>() {
            @Override
            public Integer call(Long delayedSecond) {
                return (4000 - (delayedSecond.intValue() + 1) * 1000);
            }
        }).startWith( 4000).subscribe(new BaseSubscriber<Integer>() {
            @Override
            public void onNext(Integer millisecond) {
                super.onNext(millisecond);
                textTime.setText((millisecond/1000) + "s");
                if (millisecond <= 0) {
                    timeDown.unsubscribe();
                    //启动主界面
                    appStart.showMainActivity();
                }
            }
        });
        subscriptions.add(timeDown);
        // Replaces the skip listener set in the constructor with one that does the same
        // cancel-then-open steps.
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelTimeCountDown();
                appStart.showMainActivity();
            }
        });
    }

    private void showAdsImage(String url, int isClick, int second) {
        if (StringUtils.notEmpty(url)) {
            if(StringUtils.isNetUrl(url))
                adImage.loaderImage(url);
            else
                adImage.loaderImage("file://" + url);
        }

        // The skip button and the countdown label appear only when isClick is 1; otherwise the
        // countdown runs unseen.
        if (isClick == 1) {
            btnSkip.setVisibility(View.VISIBLE);
        }
        // second is in milliseconds. For 3000 the emissions are 3000, 2000, 1000, 0. For 2500 they
        // are 2500, 1500, 500, -500, so the label reads 2s, 1s, 0s, 0s, because Java integer
        // division truncates -500/1000 to 0. The screen switches at -500.
        timeDown = Observable.interval(1, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).map(new Func1<Long, Integer>() {
            @Override
            public Integer call(Long delayedSecond) {
                return (second - (delayedSecond.intValue() + 1) * 1000);
            }
        }).startWith(second).subscribe(new BaseSubscriber<Integer>() {
            @Override
            public void onNext(Integer millisecond) {
                super.onNext(millisecond);
                if (isClick == 1) {
                    textTime.setText((millisecond/1000) + "s");
                }
                if (millisecond <= 0) {
                    // Stops this subscriber's own interval, so no further ticks follow the switch
                    // to the main screen.
                    unsubscribe();
                    //启动主界面
                    appStart.showMainActivity();
                }
            }
        });

        subscriptions.add(timeDown);
    }

    void clickAd(View view) {
        // Returns early only when neither an own ad (click 1 with a url) nor a third-party link
        // exists; the own ad is checked first and wins.
        if ((adsInfo == null || adsInfo.click != 1 || StringUtils.isEmpty(adsInfo.url)) && (adsOtherInfo == null || StringUtils.isEmpty(adsOtherInfo.adLink))) {
            return;
        }

        if (adsInfo != null && adsInfo.click == 1 && StringUtils.notEmpty(adsInfo.url)) {
            // Stops the countdown and opens the main screen first, so the ad target is launched on
            // top of it.
            clickSkip(view);
            // With jump 2 the url goes to an external app through ACTION_VIEW, and a missing
            // handler is only logged. Every other value opens the in-app browser.
            if (adsInfo.jump == 2) {
                Intent action = new Intent();
                action.setAction(Intent.ACTION_VIEW);
                action.setData(Uri.parse(adsInfo.url));
                try {
                    appStart.startActivity(action);
                } catch (ActivityNotFoundException e) {
                    KLog.e("ad", e);
                }
            } else {
                UIHelper.startWebBrowser(appStart, adsInfo.url);
            }
        } else if (adsOtherInfo != null && StringUtils.notEmpty(adsOtherInfo.adLink)) {
            clickSkip(view);
            UIHelper.startWebBrowser(appStart, adsOtherInfo.adLink);

            // Click tracking uses clickLinks with type 1; the fetch path reports screenLinks with
            // type 0.
            notifyShowAds2Company(adsOtherInfo.clickLinks, 1, adsOtherInfo.adLink);
        }
    }

    void clickSkip(View view) {
        cancelTimeCountDown();
        appStart.showMainActivity();
    }

    private void cancelTimeCountDown() {
        // The guard lets this run repeatedly without harm; afterwards timeDown is null until a new
        // countdown starts.
        if (timeDown != null && !timeDown.isUnsubscribed()) {
            timeDown.unsubscribe();
            timeDown = null;
        }
    }

    private void fetchThirdPartyAds() {
        // zip waits for both the IP string and the first size pair, though only the IP reaches
        // loadSystemInfo. take(1) ends the size stream after one value, which also removes its
        // layout listener.
        Subscription subscription = Observable.zip(
                SystemComponent.ipAddress(appStart).subscribeOn(rx.schedulers.Schedulers.io()),
                getAdsScreenSize(adImage).take(1), new Func2<String, Pair<Integer, Integer>, Map<String, String>>() {
                    @Override
                    public Map<String, String> call(String ipAddress, Pair<Integer, Integer> wh) {
                        return SystemComponent.loadSystemInfo(appStart, ipAddress);
                    }
                }
        ).observeOn(rx.schedulers.Schedulers.io()).flatMap(new Func1<Map<String, String>, Observable<AdsThirdPartyInfo>>() {
            @Override
            public Observable<AdsThirdPartyInfo> call(Map<String, String> map) {
                return systemApi.thirdPartyAdsShow(map);
            }
        }).filter(new Func1<AdsThirdPartyInfo, Boolean>() {
            @Override
            public Boolean call(AdsThirdPartyInfo adsThirdPartyInfo) {
                return adsThirdPartyInfo.validate();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<AdsThirdPartyInfo>() {
            @Override
            public void onNext(AdsThirdPartyInfo adsThirdPartyInfo) {
                super.onNext(adsThirdPartyInfo);
                adsOtherInfo = adsThirdPartyInfo;
                if (StringUtils.notEmpty(adsThirdPartyInfo.adImage)) {
                    adImage.loaderImage(adsThirdPartyInfo.adImage);
                }
                notifyShowAds2Company(adsOtherInfo.screenLinks, 0, adsOtherInfo.adLink);
            }
        });
        subscriptions.add(subscription);
    }

    private void notifyShowAds2Company(List<String> urls, int type, final String clickUrl) {
        // A null or empty list returns before anything is sent, including the server report below.
        if (CollectionUtils.isEmpty(urls)) {
            return;
        }
        KLog.d("ad", urls);
        KLog.d("ad", "type: " + type);
        for(String url : urls) {
            if(StringUtils.isEmpty(url))
                continue;
            // The stored user agent goes under both a userAgent header and the standard User-Agent
            // header; it is empty if never saved.
            Request adReq = new Request.Builder().url(url).removeHeader("userAgent").addHeader("userAgent", storeManager.getString("userAgent", "")).addHeader("User-Agent", storeManager.getString("userAgent", ""))
                    .get().build();
            // Requests are asynchronous, and results are only logged. Closing the response frees
            // the connection whether or not it succeeded.
            client.newCall(adReq).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    KLog.e("ad", e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if(response.isSuccessful()) {
                        KLog.d("ad", "success access ads url");
                    } else {
                        KLog.e("ad", "error access: " + response.code() + " message: " + response.message());
                    }
                    response.close();
                }
            });
        }
        // One report is sent per call, however many tracking URLs were requested.
        systemApi.thirdPartyAdsReport(clickUrl, type).subscribe(new BaseSubscriber<Integer>() {
            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                KLog.d("ad", "success notify server ads url");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                KLog.e("ad", "error notify server ads url");
                KLog.e("ad", e);
            }
        });

    }

    /**
     * A cached nonzero width and height from LocalStore is returned at once; otherwise the size
     * comes from adImage's layout.
     */
    public Observable<Pair<Integer, Integer>> getAdsScreenSize(View target) {
        int width = (int) LocalStore.shareInstance().get("ad_width", 0);
        int height = (int) LocalStore.shareInstance().get("ad_height", 0);
        if (width != 0 && height != 0) {
            return Observable.just(Pair.create(width, height));
        }

        // The stream never completes by itself and may emit on every layout pass, so callers must
        // limit it, as take(1) does.
        return Observable.unsafeCreate(new Observable.OnSubscribe<Pair<Integer, Integer>>() {
            @Override
            public void call(Subscriber<? super Pair<Integer, Integer>> subscriber) {
                final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Layout passes before adImage is measured give zero sizes and are
                        // ignored; the first real size is cached for later calls.
                        if (adImage.getMeasuredWidth() > 0 && adImage.getMeasuredHeight() > 0) {
                            int width = adImage.getMeasuredWidth();
                            int height = adImage.getMeasuredHeight();

                            LocalStore.shareInstance().put("ad_width", width);
                            LocalStore.shareInstance().put("ad_height", height);

                            subscriber.onNext(Pair.create(width, height));
                        }
                    }
                };
                adImage.getViewTreeObserver().addOnGlobalLayoutListener(listener);

                // Unsubscribing removes the layout listener on the main thread, so the view does
                // not keep calling into this subscriber.
                subscriber.add(new MainThreadSubscription() {
                    @Override
                    protected void onUnsubscribe() {
                        adImage.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
                    }
                });
            }
        });
    }

    /**
     * The constructor sets this to false.
     */
    public boolean getBackFromAd() {
        return backFromAd;
    }
}
