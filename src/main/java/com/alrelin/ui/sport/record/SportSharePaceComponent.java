/*
 * Shares a finished workout's pace picture from SportRecordActivity through a popup of share
 * targets. Every path starts by asking the activity's PaceShareFragment to render a share image to
 * a local path. Some paths use that image directly (moments, WeChat big image). The others upload
 * it, fetch a server share template, fill its placeholders and send the result to WeChat, QQ, QQ
 * zone, a chosen friend or the clipboard. The constructor injects FileApi, SportApi and
 * OkHttpClient before any share can run, and all Rx work goes into one CompositeSubscription that
 * is cancelled when the activity is destroyed.
 */
package com.alrelin.ui.sport.record;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.trello.navi.Event;
import com.trello.navi.Listener;
import com.alrelin.R;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.linkman.UserInfo;
import com.alrelin.api.data.sport.SportRecordInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.manager.QQService;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.api.rx.FileApi;
import com.alrelin.api.rx.FileApiHelper;
import com.alrelin.api.rx.SportApi;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.ShareComponent;
import com.alrelin.ui.main.fragment.PopupShareDialog;
import com.alrelin.ui.sport.PaceShareFragment;
import com.alrelin.utils.UIHelper;

import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * 类描述：配速分享组件
 */
public class SportSharePaceComponent implements PopupShareDialog.OnShareItemClickListener {

    private final SportRecordActivity activity;
    private final long trackId;
    private final SportRecordPacePage pacePage;
    /**
     * Filled by the injector during construction; the fields are package-private so the injector
     * class in this package can assign them.
     */
    @Inject
    FileApi fileApi;
    @Inject
    SportApi sportApi;
    @Inject
    OkHttpClient okHttpClient;

    private String bitmapPath;
    private Bitmap bitmap;
    private ShareComponent shareComponent;
    private WeixinService weixinService;
    private QQService qqService;
    private PopupShareDialog popup;
    private UserInfo userInfo;
    /**
     * Collects every share request so they are cancelled together on activity destroy; in RxJava
     * 1, any subscription added after that is unsubscribed at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public SportSharePaceComponent(long trackId, SportRecordActivity activity, SportRecordPacePage pacePage) {
        this.trackId = trackId;
        this.activity = activity;
        this.pacePage = pacePage;
        // Injection happens here, so the three injected fields are set before showShareDialog can
        // lead to any share.
        WJApplication.from(activity).getUserComponent().inject(this);
        activity.getNavi().addListener(Event.DESTROY, new Listener<Void>() {
            @Override
            public void call(Void aVoid) {
                subscriptions.unsubscribe();
            }
        });
    }

    /**
     * 显示分享弹窗
     */
    public void showShareDialog() {
        // The popup is built once, with a null shareInfo, and then reused; the share data is
        // fetched only after an item is picked.
        if (null == popup) {
            popup = new PopupShareDialog.Builder(activity)
                    .shareInfo(null)
                    .itemClick(this)
                    .shareItems(Arrays.asList(
                            PopupShareDialog.SHARE_WX_FRIEND,
                            PopupShareDialog.SHARE_WX,
                            PopupShareDialog.SHARE_MOMENTS,
                            PopupShareDialog.SHARE_FRIEND,
                            PopupShareDialog.SHARE_QQ_FRIEND,
                            PopupShareDialog.SHARE_QQ_ZONE,
                            PopupShareDialog.SHARE_LINK
                    ))
                    .shareType(4)
                    .build();
        }

        // Dismissing first means a repeated call reopens the popup instead of showing it twice.
        if (popup.isShowPopup()) {
            popup.dismiss();
        }
        popup.showPopupWindow(R.id.AppWidget);
    }

    @Override
    public boolean onItemClick(ShareInfo shareInfo, PopupShareDialog.ShareItemRes itemRes) {
        // The moments and WeChat-friend items use the local image directly, while the other listed
        // targets go through share, which uploads the image and fetches a template first. The
        // method returns true for every id, including unlisted ones.
        switch (itemRes.id) {
            case R.id.share_moments:
                share2Moment();
                break;
            case R.id.share_wxfriend:
                share2WeixinCircle();
                break;
            case R.id.share_wx:
            case R.id.share_link:
            case R.id.share_qq_friend:
            case R.id.share_qq_zone:
            case R.id.share_weibo:
            case R.id.share_friend:
                share(2, itemRes.id);
                break;
            case R.id.cancel:
                if (null != popup) {
                    popup.dismiss();
                }
                break;
        }
        return true;
    }

    /**
     * 分享到健友圈
     */
    private void share2Moment() {
        // Uses image type 2; the emitted value is passed as the only picture path to the publish
        // screen on the main thread.
        final Subscription subscription = takeShareImage(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<String>(activity, true) {
                    @Override
                    public void onNext(String imgUrl) {
                        super.onNext(imgUrl);
                        String[] picturePaths = new String[1];
                        picturePaths[0] = imgUrl;
                        UIHelper.startPublishMomentsDynamicActivity(activity, 0, picturePaths);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 分享到微信朋友圈
     */
    private void share2WeixinCircle() {
        // Uses image type 3; the file is decoded into a Bitmap on whatever thread the image
        // observable emits on, before the switch to the main thread.
        final Subscription subscription = takeShareImage(3)
                .map(new Func1<String, Bitmap>() {
                    @Override
                    public Bitmap call(String path) {
                        return BitmapFactory.decodeFile(path);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<Bitmap>(activity, true) {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        super.onNext(bitmap);
                        getWeixinService().shareBigImage(bitmap, null, true);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 分享入口
     *
     * @param type 分享图片类型
     * @param id   分享项的 id
     */
    private void share(int type, final int id) {
        // Chain: render image type 2, upload it, request the pace share template for the current
        // user, fill it, then dispatch by id on the main thread. If any step fails, the chain ends
        // and no target is called.
        final Subscription subscription = takeShareImage(type)
                // upload image
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String path) {
                        // From here on, the upload result replaces the local path; it becomes the
                        // thumbnail and fills "#shareImg#".
                        return fileApi.common(FileApiHelper.wrapImage(path));
                    }
                })
                .flatMap(new Func1<String, Observable<ShareInfo>>() {
                    @Override
                    public Observable<ShareInfo> call(final String shareImg) {
                        return sportApi.getPaceShare(WJSession.sharedWJSession().getUserid())
                                .doOnNext(new Action1<ShareInfo>() {
                                    @Override
                                    public void call(ShareInfo shareInfo) {
                                        // Placeholders are replaced literally. For example, a
                                        // title "#sportTypeStr##distance#" on a mode-1 record with
                                        // distance 5.2 becomes "跑了5.2". A mode other than 1 or 2
                                        // leaves the sport word empty.
                                        shareInfo.thumb = shareImg;
                                        shareInfo.url = shareInfo.url.replace("#shareImg#", shareImg);
                                        shareInfo.urlApp = shareInfo.urlApp.replace("#shareImg#", shareImg);

                                        SportRecordInfo sportRecordInfo = activity.sportRecordInfo;
                                        String sportTypeStr = "";
                                        switch (sportRecordInfo.sportMode) {
                                            case 1:
                                                sportTypeStr = "跑了";
                                                break;
                                            case 2:
                                                sportTypeStr = "走了";
                                                break;
                                        }

                                        shareInfo.title = shareInfo.title.replace("#sportTypeStr#", sportTypeStr);
                                        shareInfo.title = shareInfo.title.replace("#distance#", "" + sportRecordInfo.distance);
                                        shareInfo.desc = shareInfo.desc.replace("#paceAvg#", sportRecordInfo.averagePace);
                                        // The fastest pace is minPace, since a smaller pace value
                                        // means less time per distance.
                                        shareInfo.desc = shareInfo.desc.replace("#paceMax#", sportRecordInfo.minPace.paceString);
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ShareInfo>(activity, true, true, false) {
                    @Override
                    public void onNext(ShareInfo shareInfo) {
                        super.onNext(shareInfo);
                        switch (id) {
                            case R.id.share_wx:
                                share2Weixin(shareInfo);
                                break;
                            case R.id.share_qq_friend:
                                share2QQ(shareInfo);
                                break;
                            case R.id.share_qq_zone:
                                share2QZone(shareInfo);
                                break;
                            case R.id.share_friend:
                                share2Friend(shareInfo);
                                break;
                            case R.id.share_link:
                                // The copied link is the url after "#shareImg#" was replaced with
                                // the uploaded image.
                                UIHelper.copyToClipboard(shareInfo.url);
                                UIHelper.ToastGoodMessage(activity, R.string.copy_link_success);
                                break;
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 分享给微信好友
     *
     * @param shareInfo
     */
    private void share2Weixin(final ShareInfo shareInfo) {
        // Downloads the uploaded thumbnail with a blocking OkHttp call inside fromCallable, so the
        // request starts only on subscription and runs on the scheduler that RxSchedulers.io()
        // applies. The response body is closed in finally, even if decoding throws.
        final Subscription subscription = Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                Request req = new Request.Builder()
                        .get()
                        .url(shareInfo.thumb)
                        .build();
                Response res = okHttpClient.newCall(req).execute();
                try {
                    return BitmapFactory.decodeStream(res.body().byteStream());
                } finally {
                    res.body().close();
                }
            }
        }).compose(RxSchedulers.<Bitmap>io())
                .subscribe(new HttpSubscriber<Bitmap>(activity, true, true, false) {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        super.onNext(bitmap);
                        // The downloaded bitmap is the preview image; the link, title and
                        // description come from the filled template.
                        getWeixinService().wechatShare(0, shareInfo.url, shareInfo.title, shareInfo.desc, bitmap);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 分享到好友
     *
     * @param shareInfo
     */
    private void share2Friend(ShareInfo shareInfo) {
        // The chooser is opened and the share component registered in the same call, so the
        // ACTIVITY_RESULT listener is already in place when the chosen contact comes back.
        UIHelper.startChoosePeople(activity);
        ensureShareComponent(shareInfo);
    }

    /**
     * 分享给QQ好友
     *
     * @param shareInfo
     */
    private void share2QQ(ShareInfo shareInfo) {
        getQQService().share(shareInfo.title, shareInfo.desc, shareInfo.thumb, shareInfo.url);
    }

    /**
     * 分享到QQ空间
     *
     * @param shareInfo
     */
    private void share2QZone(ShareInfo shareInfo) {
        getQQService().shareToQzone(shareInfo.title, shareInfo.desc, shareInfo.thumb, shareInfo.url);
    }

    /**
     * 获取分享图片
     *
     * @param type 分享图片类型
     * @return Observable<String> - 图片本地路径
     */
    private Observable<String> takeShareImage(int type) {
        // The pace share fragment must be present in the activity; the cast and the call fail
        // otherwise.
        PaceShareFragment fragment = (PaceShareFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_share_pace);
        return fragment.clipShareShot(type, activity.sportRecordInfo, getUserInfo());
    }

    /**
     * Built from the session on first use and then cached, so later changes to nick, avatar or
     * number in the session are not picked up here.
     */
    public UserInfo getUserInfo(){
        if (userInfo == null){
            userInfo = new UserInfo();
            userInfo.nick = WJSession.sharedWJSession().getNick();
            userInfo.avatar = WJSession.sharedWJSession().getAvatar();
            userInfo.num = WJSession.sharedWJSession().getNum();
        }
        return userInfo;
    }
    /**
     * Created on the first share and reused; QQService below also needs init with the activity
     * before its first use.
     */
    private WeixinService getWeixinService() {
        if (weixinService == null) {
            weixinService = new WeixinService(activity);
        }
        return weixinService;
    }

    private QQService getQQService() {
        if (qqService == null) {
            qqService = new QQService();
            qqService.init(activity);
        }
        return qqService;
    }

    /**
     * 选择好友分享
     *
     * @param shareInfo
     */
    private void ensureShareComponent(ShareInfo shareInfo) {
        // Keeps one ShareComponent listening for activity results. A different shareInfo (compared
        // by reference) removes the old listener and recurses once, landing in the first branch to
        // build and register a new component; the same object leaves everything as it is.
        if (null == shareComponent) {
            shareComponent = createShareComponent(shareInfo);
            activity.getNavi().addListener(Event.ACTIVITY_RESULT, shareComponent.onActivityResult);
        } else if (shareComponent.shareInfo != shareInfo) {
            activity.getNavi().removeListener(shareComponent.onActivityResult);
            shareComponent = null;
            ensureShareComponent(shareInfo);
        }
    }

    private ShareComponent createShareComponent(ShareInfo shareInfo) {
        return new ShareComponent(activity, shareInfo, 4);
    }
}
