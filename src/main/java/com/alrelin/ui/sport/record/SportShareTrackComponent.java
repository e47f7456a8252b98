/*
 * Shares a finished sport record's track through a popup of share targets. The first share click
 * captures the trail map as a bitmap, which is cached for later clicks. WeChat and the moments
 * screen use local images. The other targets upload a composed screenshot and fetch ShareInfo for
 * this trackId before handing off to WeChat, QQ, the people chooser or the clipboard. All Rx work
 * is collected in one CompositeSubscription, which is cleared when the activity is destroyed.
 */
package com.alrelin.ui.sport.record;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.trello.navi.Event;
import com.trello.navi.Listener;
import com.alrelin.R;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.linkman.UserInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.manager.QQService;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.api.rx.FileApi;
import com.alrelin.api.rx.FileApiHelper;
import com.alrelin.api.rx.SportApi;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.ShareComponent;
import com.alrelin.ui.main.fragment.PopupShareDialog;
import com.alrelin.ui.sport.SportScreenFragment;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

import in.workarounds.bundler.Bundler;

import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class SportShareTrackComponent implements PopupShareDialog.OnShareItemClickListener {
    private final long trackId;
    private final SportRecordActivity activity;
    private final SportRecordTrailPage trailPage;
    /**
     * Captured map image, null until the first successful capture; it is reused for every later
     * share.
     */
    private Bitmap bitmap;
    /**
     * Temp file holding bitmap; it is written once on the first moments share and reused after
     * that.
     */
    private String bitmapPath;
    @Inject
    FileApi fileApi;
    @Inject
    SportApi sportApi;
    @Inject
    OkHttpClient okHttpClient;
    private PopupShareDialog popup;

    /**
     * Once this is unsubscribed on DESTROY, RxJava 1 unsubscribes any subscription added to it
     * afterwards right away, so late share requests stop instead of running.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private WeixinService weixinService;
    private QQService qqService;
    private UserInfo userInfo;
    private ShareComponent shareComponent;

    public SportShareTrackComponent(long trackId, SportRecordActivity activity, SportRecordTrailPage trailPage) {
        this.trackId = trackId;
        this.activity = activity;
        this.trailPage = trailPage;
        // Fills the three @Inject fields, so fileApi, sportApi and okHttpClient are usable only
        // after this line.
        WJApplication.from(activity).getUserComponent().inject(this);
        activity.getNavi().addListener(Event.DESTROY, new Listener<Void>() {
            @Override
            public void call(Void v) {
                subscriptions.unsubscribe();
            }
        });
    }

    /**
     * On the first call the path is centered before the map is snapshotted, so the captured bitmap
     * shows the whole track. If capture fails, bitmap stays null and the next click tries again.
     */
    public void clickShare() {
        if (bitmap != null) {
            showShareDialog();
        } else {
            trailPage.movePathToCenter();
            trailPage.getMapView(new SportRecordTrailPage.OnMapViewCreate() {
                @Override
                public void mapViewFailed() {
                    UIHelper.ToastErrorMessage(activity, R.string.create_share_picture_failure);
                }

                @Override
                public void mapViewCreate(Bitmap bitmap) {
                    SportShareTrackComponent.this.bitmap = bitmap;
                    showShareDialog();
                }
            });
        }
    }

    private void showShareDialog() {
        // The dialog is built once with seven items and share type 4, then reused on every click.
        if (popup == null) {
            popup = new PopupShareDialog.Builder(activity).shareInfo(null).itemClick(this)
                    .shareItems(Arrays.asList(
                            PopupShareDialog.SHARE_WX_FRIEND,
                            PopupShareDialog.SHARE_WX,
                            PopupShareDialog.SHARE_MOMENTS,
                            PopupShareDialog.SHARE_FRIEND,
                            PopupShareDialog.SHARE_QQ_FRIEND
                            , PopupShareDialog.SHARE_QQ_ZONE,
                            PopupShareDialog.SHARE_LINK))
                    .shareType(4).build();
        }

        // A dialog that is still showing is dismissed first, so showPopupWindow always starts from
        // a closed state.
        if (popup.isShowPopup()) {
            popup.dismiss();
        }
        popup.showPopupWindow(R.id.AppWidget);
    }

    @Override
    public boolean onItemClick(ShareInfo shareInfo, PopupShareDialog.ShareItemRes shareItemRes) {
        switch (shareItemRes.id) {
            case R.id.share_wxfriend:
                shareWeixinCircle();
                break;

            case R.id.share_wx:
            case R.id.share_weibo:
            case R.id.share_qq_friend:
            case R.id.share_qq_zone:
            case R.id.share_link:
                share(shareItemRes.id, 1);
                break;

            case R.id.share_friend:
                share(shareItemRes.id, 0);
                break;

            case R.id.cancel:
                if (popup != null) {
                    popup.dismiss();
                }
                break;

            case R.id.share_moments:
                // Reached only after showShareDialog, which runs once bitmap is set, so a non-null
                // image is what gets saved here.
                if (StringUtils.isEmpty(bitmapPath)) {
                    String tempFileName = FileUtils.getTempFileName();
                    FileUtils.saveBitmapToSD(tempFileName, bitmap);
                    bitmapPath = tempFileName;
                }
                Bundler.sportShareActivity(bitmapPath, activity.sportRecordInfo).start(activity);
                break;

            default:
                break;

        }

        return true;
    }

    /**
     * Composes the type-2 share image, decodes the returned file path into a Bitmap and sends it
     * to WeChat with the third argument true, without uploading anything.
     */
    private void shareWeixinCircle() {
        Subscription subscription = takeShareImage(2)
                .map(new Func1<String, Bitmap>() {
                    @Override
                    public Bitmap call(String s) {
                        return BitmapFactory.decodeFile(s);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber<Bitmap>(activity, true) {

                    @Override
                    public void onNext(Bitmap bitmap) {
                        super.onNext(bitmap);
                        getWeixinService().shareBigImage(bitmap, null, true);
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Chain: the composed screenshot path is uploaded through fileApi.common, the returned image
     * URL goes to getRecordShare with trackId, and the resulting ShareInfo is dispatched on the
     * main thread by the clicked item id. For example, share_link ends by copying info.url and
     * showing a toast. share_weibo falls through with no action.
     */
    private void share(final int id, final int shareType) {
        Subscription subscription =
                takeShareImage(shareType)
                        .flatMap(new Func1<String, Observable<String>>() {
                            @Override
                            public Observable<String> call(String s) {
                                return fileApi.common(FileApiHelper.wrapImage(s));
                            }
                        })
                        .flatMap(new Func1<String, Observable<ShareInfo>>() {
                            @Override
                            public Observable<ShareInfo> call(String imageUrl) {
                                return sportApi.getRecordShare(trackId, imageUrl);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber<ShareInfo>(activity, true, true, false) {
                            @Override
                            public void onNext(ShareInfo info) {
                                super.onNext(info);
                                switch (id) {

                                    case R.id.share_wx:
                                        share2Weixin(info);
                                        break;

                                    case R.id.share_friend:
                                        share2Friend(info);
                                        break;

                                    case R.id.share_qq_friend:
                                        share2QQ(info);
                                        break;

                                    case R.id.share_qq_zone:
                                        share2QZone(info);
                                        break;

                                    case R.id.share_link:
                                        UIHelper.copyToClipboard(info.url);
                                        UIHelper.ToastGoodMessage(activity, R.string.copy_link_success);
                                        break;
                                    case R.id.share_weibo:
                                        break;
                                }
                            }
                        });
        subscriptions.add(subscription);
    }

    /**
     * Downloads shareInfo.thumb with a blocking OkHttp call inside fromCallable, so it must run
     * off the main thread, which the compose through RxSchedulers.io() provides. The decoded
     * thumbnail is then passed to wechatShare with mode 0, url, title and desc.
     */
    private void share2Weixin(final ShareInfo shareInfo) {
        Subscription subscription = Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                Request request = new Request.Builder().get().url(shareInfo.thumb).build();
                Response response = okHttpClient.newCall(request).execute();
                try {
                    return BitmapFactory.decodeStream(response.body().byteStream());
                } finally {
                    response.body().close();
                }
            }
        })
                .compose(RxSchedulers.<Bitmap>io())
                .subscribe(new HttpSubscriber<Bitmap>(activity, true, true, false) {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        super.onNext(bitmap);
                        getWeixinService().wechatShare(0,shareInfo.url, shareInfo.title, shareInfo.desc, bitmap);
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Opens the people chooser and keeps a ShareComponent bound to this info, so the chooser's
     * activity result reaches it.
     */
    private void share2Friend(ShareInfo info) {
        UIHelper.startChoosePeople(activity);
        ensureShareComponent(info);
    }

    private void share2QQ(ShareInfo info) {
        getQQService().share(info.title, info.desc, info.thumb, info.url);
    }

    private void share2QZone(ShareInfo info) {
        getQQService().shareToQzone(info.title, info.desc, info.thumb, info.url);
    }

    /**
     * Looks up the fragment at R.id.fragment_share and casts it to SportScreenFragment; the cast
     * fails if another fragment type sits there. It passes the record, user info, cached map
     * bitmap and an empty string, and emits a file path.
     */
    private Observable<String> takeShareImage(int i) {
        return ((SportScreenFragment) activity.getSupportFragmentManager().findFragmentById(R
                .id.fragment_share)).clipShareShot(i, activity.sportRecordInfo, getUserInfo(),
                bitmap, "");
    }

    /**
     * Built once from WJSession on first use and cached, so later session changes are not
     * reflected.
     */
    public UserInfo getUserInfo(){
        if(userInfo ==null){
            this.userInfo = new UserInfo();
            userInfo.nick = WJSession.sharedWJSession().getNick();
            userInfo.avatar = WJSession.sharedWJSession().getAvatar();
            userInfo.num = WJSession.sharedWJSession().getNum();
        }
        return userInfo;
    }

    private WeixinService getWeixinService() {
        if(weixinService ==null){
            weixinService = new WeixinService(activity);
        }
        return weixinService;
    }

    /**
     * init(activity) must run before the service is used, so it happens only here on first
     * creation.
     */
    private QQService getQQService() {
        if(qqService ==null){
            qqService = new QQService();
            qqService.init(activity);
        }
        return qqService;
    }

    /**
     * The same info object keeps the current component. A different instance (reference
     * comparison) unregisters the old ACTIVITY_RESULT listener first, so only one component
     * receives results; then one recursive call takes the null branch and registers the new
     * component.
     */
    private void ensureShareComponent(ShareInfo info) {
        if (shareComponent == null) {
            shareComponent = createShareComponent(info);
            activity.getNavi().addListener(Event.ACTIVITY_RESULT, shareComponent.onActivityResult);
        } else if (shareComponent.shareInfo != info) {
            activity.getNavi().removeListener(shareComponent.onActivityResult);
            shareComponent = null;
            ensureShareComponent(info);
        }
    }

    private ShareComponent createShareComponent(ShareInfo info) {
        return new ShareComponent(activity, info, 4);
    }

}
