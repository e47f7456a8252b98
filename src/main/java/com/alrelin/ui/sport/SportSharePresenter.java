/*
 * Builds and publishes share content for a sport record. It decodes the track screenshot, has
 * SportScreenFragment.clipShareShot render it into a share image of a given type, and then does
 * one of three things: uploads the image through fileApi and posts it as a moment, decodes it back
 * into a QR share bitmap, or trades the uploaded path for a ShareInfo from sportApi. Results are
 * cached on the presenter: the decoded bitmap in trackShotBitmap, the uploaded moment image path
 * in remotePath (kept across state saves), and ShareInfo per message in shareInfos. Subscriptions
 * started here are collected so onDestroy can cancel them, while the methods that return an
 * Observable leave subscribing to the caller.
 */
package com.alrelin.ui.sport;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.linkman.UserInfo;
import com.alrelin.api.data.sport.SportRecordInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.rx.FileApi;
import com.alrelin.api.rx.FileApiHelper;
import com.alrelin.api.rx.MomentApi;
import com.alrelin.api.rx.SportApi;
import com.alrelin.base.mvp.MvpPresenter;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class SportSharePresenter extends MvpPresenter<SportShareView> {


    @Inject
    MomentApi momentApi;

    @Inject
    FileApi fileApi;

    @Inject
    SportApi sportApi;

    

    /**
     * Server path of the uploaded moment image. Once it is set, share2Moment skips rendering and
     * uploading. It is restored in onCreate and saved only when non-empty.
     */
    private String remotePath;

    /**
     * Decoded track screenshot, filled by the first loadMapBitmap that decodes successfully and
     * reused by every later share type.
     */
    private Bitmap trackShotBitmap;

   



    /**
     * Collects the subscriptions started by share2Moment and breakRecord2Moment so onDestroy can
     * cancel them together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private final String trackShot;
    private final SportRecordInfo sportInfo;
    private final UserInfo userInfo;

    /**
     * ShareInfo cache keyed by the share message, so a repeat getShareInfo with the same message
     * returns the stored entry without rendering or uploading again.
     */
    private Map<String, ShareInfo> shareInfos = new HashMap<>();


    /**
     * trackShot is the file path of the screenshot to decode. The user drawn on the share image is
     * copied from the WJSession nick, avatar and num at construction, so session changes made
     * later are not reflected.
     */
    public SportSharePresenter(String trackShot, SportRecordInfo info) {
        this.trackShot = trackShot;
        this.sportInfo = info;

        userInfo = new UserInfo();
        userInfo.nick = WJSession.sharedWJSession().getNick();
        userInfo.avatar = WJSession.sharedWJSession().getAvatar();
        userInfo.num = WJSession.sharedWJSession().getNum();
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // savedState is null on first creation. If no upload finished before the save, the key is
        // absent and remotePath stays null.
        if (savedState != null) {
            remotePath = savedState.getString("remotePath");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (StringUtils.notEmpty(remotePath)) {
            outState.putString("remotePath", remotePath);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }


    /**
     * 分享到朋友圈
     *
     * @param screenFragment
     * @param message
     * @param subscriber
     */
    public void share2Moment(final SportScreenFragment screenFragment, final String message, HttpSubscriber<String> subscriber) {
        // just(true).flatMap defers the remotePath check until subscription. A stored path is
        // reused; otherwise the screenshot is rendered as type 0, uploaded and remembered. The
        // path is then published with the message, and the result is delivered on the main thread.
        Subscription subscription = Observable.just(true).flatMap(new Func1<Boolean, Observable<String>>() {
            @Override
            public Observable<String> call(Boolean aBoolean) {
                if (StringUtils.notEmpty(remotePath)) {
                    return Observable.just(remotePath);
                }

                return loadMapBitmap().flatMap(new Func1<Bitmap, Observable<String>>() {
                    @Override
                    public Observable<String> call(Bitmap bitmap) {
                        return saveShareBitmap(screenFragment, 0, bitmap, message);
                    }
                }).flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        return fileApi.common(FileApiHelper.wrapImage(s));
                    }
                }).doOnNext(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Caching only after a successful upload means a failed attempt leaves
                        // remotePath empty, so the next call renders and uploads again.
                        remotePath = s;
                    }
                });


            }
        }).flatMap(new Func1<String, Observable<String>>() {
            @Override
            public Observable<String> call(String s) {
                return momentApi.publishMoment(message, s);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);

        subscriptions.add(subscription);
    }

    /**
     * Posts a link-style moment from an existing ShareInfo's app URL, thumbnail, title and
     * description, with no image rendering. shareInfo must be non-null because its fields are read
     * immediately.
     */
    public void breakRecord2Moment(String text, ShareInfo shareInfo, HttpSubscriber<String> subscriber) {
        Subscription subscription = momentApi.share2Moment(text, shareInfo.urlApp, shareInfo.thumb, shareInfo.title, shareInfo.desc).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(subscriber);
        subscriptions.add(subscription);

    }


    /**
     * Renders share type 2 and decodes the saved file back into a Bitmap for the caller. Nothing
     * is cached here, and the caller owns the subscription.
     */
    public Observable<Bitmap> shareExternalQr(final SportScreenFragment screenFragment, final String message) {
        return loadMapBitmap().flatMap(new Func1<Bitmap, Observable<String>>() {
            @Override
            public Observable<String> call(Bitmap bitmap) {
                return saveShareBitmap(screenFragment, 2, bitmap, message);
            }
        }).map(new Func1<String, Bitmap>() {
            @Override
            public Bitmap call(String s) {
                return BitmapFactory.decodeFile(s);
            }
        });
    }

    /**
     * Renders share type 1 and emits the local path of the saved image. getShareInfo is its only
     * caller here.
     */
    private Observable<String> shareExternal(final SportScreenFragment screenFragment, final String message) {
        return loadMapBitmap().flatMap(new Func1<Bitmap, Observable<String>>() {
            @Override
            public Observable<String> call(Bitmap bitmap) {
                return saveShareBitmap(screenFragment, 1, bitmap, message);
            }
        });
    }

    /**
     * The cache is checked when this method is called, not when the Observable is subscribed. On a
     * miss, the chain renders type 1, uploads the file, asks sportApi for the record's share data
     * using the uploaded path, and stores the result under message.
     */
    public Observable<ShareInfo> getShareInfo(final long sportId, final SportScreenFragment screenFragment, final String message) {
        ShareInfo shareInfo = shareInfos.get(message);
        if (shareInfo != null) {
            return Observable.just(shareInfo);
        }

        return shareExternal(screenFragment, message).
                flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        return fileApi.common(FileApiHelper.wrapImage(s));
                    }
                }).
                flatMap(new Func1<String, Observable<ShareInfo>>() {
                    @Override
                    public Observable<ShareInfo> call(String remotePath) {
                        return sportApi.getRecordShare(sportId, remotePath);
                    }
                }).doOnNext(new Action1<ShareInfo>() {
                    @Override
                    public void call(ShareInfo shareInfo) {
                        shareInfos.put(message, shareInfo);
                    }
                });

    }


    /**
     * The fragment combines type, record, user, map bitmap and message into a saved image and
     * emits its file path, which callers upload or decode.
     */
    private Observable<String> saveShareBitmap(final SportScreenFragment screenFragment, final int type, Bitmap bitmap, String message) {
        return screenFragment.clipShareShot(type, sportInfo, userInfo, bitmap, message);
    }

    /**
     * The decode runs inside map, so it happens on the subscribing thread. A null decode result is
     * not kept, so the next call tries to decode again.
     */
    private Observable<Bitmap> loadMapBitmap() {
        return Observable.just(trackShot).map(new Func1<String, Bitmap>() {
            @Override
            public Bitmap call(String s) {
                if (trackShotBitmap == null) {
                    trackShotBitmap = BitmapFactory.decodeFile(s);
                }
                return trackShotBitmap;

            }
        });
    }
}
