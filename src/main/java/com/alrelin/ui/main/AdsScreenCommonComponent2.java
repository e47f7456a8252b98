/*
 * Drives a splash-screen advert: it shows an ad image or a fixed skip screen, counts down on the
 * main thread and tells the IScreenAds host through onFinished when time runs out or the user
 * skips. The host must be passed to setiScreenAds before any show method, because the views and
 * the timer text all come from it. Each countdown is kept in timeDown and in the shared
 * subscriptions set, and onDestroy stops both. For third-party ads, the device IP and the ad
 * view's measured size gate a request whose result is shown, stored for clicks, and reported
 * through tracking URLs and the server.
 */
package com.alrelin.ui.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import androidx.core.util.Pair;

import com.trello.navi.Listener;
import com.alrelin.api.data.sys.AdsInfo;
import com.alrelin.api.data.sys.AdsThirdPartyInfo;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.common.StoreManager;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.CollectionUtils;
import com.alrelin.utils.IScreenAds;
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

public class AdsScreenCommonComponent2 {

    /**
     * Used to read the display at setup and as the context for starting browser activities from
     * click handlers.
     */
    private final Activity appStart;
    /**
     * Read by the image click handler, which checks adsInfo first; adsOtherInfo is filled in by
     * fetchThirdPartyAds.
     */
    private AdsInfo adsInfo;
    private AdsThirdPartyInfo adsOtherInfo;
    @Inject @Named("global")
    StoreManager storeManager;
    @Inject OkHttpClient client;
    @Inject SystemApi systemApi;
    /**
     * adImage and btnSkip are the host's views, cached in setiScreenAds for direct use.
     */
    private NetImageView adImage;
    private View btnSkip;
    private IScreenAds iScreenAds;
    /**
     * Holds every countdown and the third-party request, so onDestroy can stop them with one call.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * The running countdown, if any; a later show call replaces it, and cancelTimeCountDown clears
     * it.
     */
    Subscription timeDown;

    public AdsScreenCommonComponent2(Activity appStart) {
        this.appStart = appStart;
        // Injection has to run first, because both checks below read storeManager.
        WJApplication.from(appStart)
                .getUserComponent()
                .inject(AdsScreenCommonComponent2.this);
        // The WebView user agent is read only when none is stored, then cached; it is later sent
        // as a header with each tracking request.
        if (StringUtils.isEmpty(storeManager.getString("userAgent", ""))) {
            String userAgentString = new WebView(appStart).getSettings().getUserAgentString();
            storeManager.saveString("userAgent", userAgentString);
        }
        // A stored 0 means the value has not been measured, so the display is only queried then;
        // the value saved is densityDpi, not the float density.
        if (storeManager.getInt("pixel_ratio",0) == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            appStart.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            float density = metrics.density;
            int densityDpi = metrics.densityDpi;
            storeManager.saveInt("pixel_ratio", densityDpi);
            KLog.d("ad", "density: " + density + " densityDpi: " + densityDpi);
        }
    }

    /**
     * Ends the splash screen at once; it needs setiScreenAds to have been called, or getiScreenAds
     * returns null.
     */
    public void showScreen() {
        getiScreenAds().onFinished();
    }

    private void showAdsScreen(final String imageUrl, final int clickable, final int stayTime) {
        // Waits 300 ms on the main thread before drawing the image and starting its countdown.
        Observable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                showAdsImage(imageUrl, clickable, stayTime);
            }
        });
    }

    private void showBdAdsScreen() {
        // Uses the same 300 ms main-thread delay before showing the skip button and the fixed
        // countdown.
        Observable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                showBdSkipView();
            }

        });
    }

    /**
     * The countdown is fixed at 4000 ms. startWith shows "4s" straight away. The interval's first
     * tick has value 0, which maps to 3000. The tick with value 3, about 4 s in, maps to 0 and
     * ends the screen.
     */
    private void showBdSkipView() {
        final int time = 4 * 1000;
        btnSkip.setVisibility(View.VISIBLE);
        timeDown = Observable.interval(1, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).map(new Func1<Long, Integer>() {
            @Override
            public Integer call(Long aLong) {
                return time - (aLong.intValue() + 1) * 1000;
            }
        }).startWith(time).subscribe(new BaseSubscriber<Integer>() {
            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                getiScreenAds().getTvTimer().setText((integer / 1000) + "s");
                if (integer <= 0) {
                    // Stopping the ticks here means onFinished is called once by this countdown.
                    timeDown.unsubscribe();
                    getiScreenAds().onFinished();
                }
            }
        });
        subscriptions.add(timeDown);
        // Skipping cancels the countdown first, so the timer cannot call onFinished as well.
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelTimeCountDown();
                getiScreenAds().onFinished();
            }
        });
    }

    /**
     * Loads the image, then counts down stayTime milliseconds, shown in whole seconds. With
     * stayTime 3500 the label reads 3s at once, then 2s, 1s and 0s, and the tick with value 3,
     * about 4 s in, gives -500 and ends the screen; a stayTime of 0 or less ends it on the first
     * value.
     */
    private void showAdsImage(String imageUrl, final int clickable, final int stayTime) {
        if (StringUtils.notEmpty(imageUrl)) {
            if (StringUtils.isNetUrl(imageUrl)) {
                if (getiScreenAds() != null)
                    getiScreenAds().getIvAd().loaderImage(imageUrl);
            } else {
                if (iScreenAds != null)
                    getiScreenAds().getIvAd().loaderImage("file://" + imageUrl);
            }
        }

        // The skip button appears and the timer text updates only when clickable is 1; otherwise
        // the ad simply runs out.
        if (clickable == 1) {
            btnSkip.setVisibility(View.VISIBLE);
        }
        timeDown = Observable.interval(1, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).map(new Func1<Long, Integer>() {
            @Override
            public Integer call(Long aLong) {
                return stayTime - (aLong.intValue() + 1) * 1000;
            }
        }).startWith(stayTime).subscribe(new BaseSubscriber<Integer>() {
            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                if (clickable == 1) {
                    getiScreenAds().getTvTimer().setText((integer / 1000) + "s");
                }
                if (integer <= 0) {
                    // Unsubscribes this subscriber so no later tick reaches onFinished again.
                    unsubscribe();
                    getiScreenAds().onFinished();
                }
            }
        });
        subscriptions.add(timeDown);
        // A click goes to the first-party ad when it is clickable and has a URL, otherwise to a
        // third-party link; in both cases the countdown is cancelled so it cannot end the screen
        // behind the opened page.
        getiScreenAds().getIvAd().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adsInfo != null && adsInfo.click == 1 && StringUtils.notEmpty(adsInfo.url)) {
                    clickSkip();
                    // Any jump value other than 2 uses the in-app browser; with 2, a device with
                    // no handler for the URL only logs the error.
                    if (adsInfo.jump == 2) {//打开浏览器
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(adsInfo.url);
                        intent.setData(uri);
                        try {
                            appStart.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            KLog.e("ad", e);
                        }
                    } else {
                        UIHelper.startWebBrowser(appStart, adsInfo.url);
                    }
                } else if (adsOtherInfo != null && StringUtils.notEmpty(adsOtherInfo.adLink)) {
                    clickSkip();
                    UIHelper.startWebBrowser(appStart, adsOtherInfo.adLink);
                    // Type 1 reports a click, using the ad's clickLinks.
                    notifyShowAds2Company(adsOtherInfo.clickLinks, 1, adsOtherInfo.adLink);
                }
            }
        });
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelTimeCountDown();
                getiScreenAds().onFinished();
            }
        });
    }

    void clickSkip() {
        cancelTimeCountDown();
    }

    private void cancelTimeCountDown() {
        // Only an active countdown is stopped and cleared; one that has already ended stays
        // assigned.
        if (timeDown != null && !timeDown.isUnsubscribed()) {
            timeDown.unsubscribe();
            timeDown = null;
        }
    }

    private void fetchThirdPartyAds() {
        // zip emits once both the IP address and the first measured size are ready; the combiner
        // ignores the size, so it only holds the request until the ad view has been laid out.
        // take(1) ends the size stream after one pair, which removes its layout listener.
        Subscription subscription = Observable.zip(SystemComponent.ipAddress(appStart).subscribeOn(Schedulers.io()), getAdsScreenSize(adImage).take(1), new Func2<String, Pair<Integer, Integer>, Map<String, String>>() {

            @Override
            public Map<String, String> call(String s, Pair<Integer, Integer> integerIntegerPair) {
                return SystemComponent.loadSystemInfo(appStart, s);
            }
        }).observeOn(Schedulers.io()).flatMap(new Func1<Map<String, String>, Observable<AdsThirdPartyInfo>>() {
            @Override
            public Observable<AdsThirdPartyInfo> call(Map<String, String> stringStringMap) {
                return systemApi.thirdPartyAdsShow(stringStringMap);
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
                // Stored before the report so the image click handler can reach the link.
                adsOtherInfo = adsThirdPartyInfo;
                if (StringUtils.notEmpty(adsThirdPartyInfo.adImage))
                    adImage.loaderImage(adsThirdPartyInfo.adImage);
                // Type 0 reports that the ad was shown, using screenLinks.
                notifyShowAds2Company(adsOtherInfo.screenLinks, 0, adsOtherInfo.adLink);
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Sends an asynchronous GET with the cached user agent to each non-empty tracking URL, then
     * reports the link and type to the server once without waiting for them. A null or empty list
     * returns before the server report too, and failures on either path are only logged.
     */
    private void notifyShowAds2Company(List<String> screenLinks, int type, String link) {
        if (CollectionUtils.isEmpty(screenLinks)) return;
        KLog.d("ad", screenLinks);
        KLog.d("ad", "type: " + type);
        for (String s : screenLinks) {
            if (StringUtils.isEmpty(s)) continue;
            Request request = new Request.Builder().url(s)
                    .removeHeader("userAgent")
                    .addHeader("userAgent", storeManager.getString("userAgent", ""))
                    .addHeader("User-Agent", storeManager.getString("userAgent", ""))
                    .get().build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    KLog.e("ad", e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        KLog.d("ad", "success access ads url");
                    } else {
                        KLog.e("ad", "error access: " + response.code() + " message: " + response.message());
                    }
                    // Closing releases the response body and its connection, whatever the status
                    // code.
                    response.close();
                }
            });
        }
        systemApi.thirdPartyAdsReport(link, type).subscribe(new BaseSubscriber<Integer>() {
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
     * Runs on the host's destroy event; clearing subscriptions also stops timeDown, since it was
     * added to that set.
     */
    public final Listener<Void> onDestroy = new Listener<Void>() {
        @Override
        public void call(Void aVoid) {
            subscriptions.unsubscribe();
            cancelTimeCountDown();
        }
    };

    /**
     * Emits the ad view's size from LocalStore when both stored values are non-zero. Otherwise it
     * listens for layouts and emits and caches the measured size on each layout where both sides
     * are positive, so it can emit more than once and callers take what they need.
     */
    public Observable<Pair<Integer, Integer>> getAdsScreenSize(final View view) {
        int width = (Integer) LocalStore.shareInstance().get("ad_width", 0);
        int height = (Integer) LocalStore.shareInstance().get("ad_height", 0);
        if (width == 0 || height == 0) {
            return Observable.unsafeCreate(new Observable.OnSubscribe<Pair<Integer, Integer>>() {
                @Override
                public void call(final Subscriber<? super Pair<Integer, Integer>> subscriber) {
                    final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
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
                    // The listener is removed on the main thread when the subscriber unsubscribes.
                    subscriber.add(new MainThreadSubscription() {
                        @Override
                        protected void onUnsubscribe() {
                            adImage.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
                        }
                    });
                }
            });
        }
        return Observable.just(Pair.create(width, height));
    }

    /**
     * Caches the host's image and skip views, which the show methods then use without null checks.
     */
    public void setiScreenAds(IScreenAds iScreenAds) {
        this.iScreenAds = iScreenAds;
        this.adImage = iScreenAds.getIvAd();
        this.btnSkip = iScreenAds.getBtnSkip();
    }

    public IScreenAds getiScreenAds() {
        return iScreenAds;
    }


}
