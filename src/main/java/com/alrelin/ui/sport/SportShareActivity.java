/*
 * Shows the sharing screen for a finished sport record and sends a caption to a chosen WeChat or
 * QQ target. It shows either the track screenshot or, when a ShareInfo came with the intent, that
 * record's thumbnail and description, and it prefills an editable caption from a JSON list of
 * stored phrases. The share button first posts the caption through the presenter (share2Moment, or
 * breakRecord2Moment when shareInfo is set). Only after that post succeeds does it call
 * thirdPartShare, which picks a route from the highlighted icon's view id. A trimmed caption equal
 * to preShareWord skips the post and goes straight to the third-party step.
 */
package com.alrelin.ui.sport;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.sport.SportRecordInfo;
import com.alrelin.api.manager.QQService;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.base.common.StoreManager;
import com.alrelin.base.mvp.MvpActivity;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.databinding.ActivitySportShareBinding;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.CollectionUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.listeners.SimpleTextWatcher;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import in.workarounds.bundler.Bundler;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.functions.Func1;

public class SportShareActivity extends MvpActivity<SportShareView, SportSharePresenter> implements SportShareView {

    @Inject
    @Named("global")
    StoreManager globalStore;
    @Inject
    OkHttpClient okHttpClient;
    @Inject
    Gson gson;
    //toolbar
    ImmersiveActionBar immersiveActionBar;
    //图片
    NetImageView imageMap;
    EditText editInput;
    //温馨提示
    TextView textTip;
    //微信朋友圈图标
    TextView btnWeixinMoment;
    //图标叠加文字内容
    TextView textTopDistance;

    TextView textInputCount;
    TextView textTipButton;

    /**
     * Path of the track screenshot: the image shown when shareInfo is null, and the file decoded
     * with BitmapFactory.decodeFile for WeChat friend sharing. onCreate finishes the activity when
     * it is empty.
     */
    String trackShot;

    SportRecordInfo sportInfo;

    //破纪录进详情，分享参数，有分享参数就走纪录分享流程
    ShareInfo shareInfo;

    /**
     * Copied from sportInfo in onCreate; getShareInfo uses it to fetch link details when no
     * shareInfo was passed in.
     */
    private long recordId;

    private QQService qqService;
    private WeixinService weixinService;

    /**
     * Captions parsed from the global store; may be null if the stored JSON is "null".
     * dynamicIndex counts taps on the switch button, and taking it modulo the list size picks the
     * caption.
     */
    private List<String> shareDynamics;
    private int dynamicIndex = 0;
    String preShareWord;//分享过的文案，在这里进行存贮

    /**
     * Currently highlighted target icon, or null. shareType holds that icon's view id, or 0 when
     * none is chosen.
     */
    private View preShareItemView;
    private int shareType;

    private ActivitySportShareBinding binding;

    @Override
    protected SportSharePresenter createPresenter() {
        // Reads trackShot and sportInfo, so Bundler.inject must already have filled them.
        return getUserComponent().inject(new SportSharePresenter(trackShot, sportInfo));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Bundler fills trackShot, sportInfo and shareInfo, and restoreState brings back only
        // preShareWord; both run, along with Dagger injection, before super.onCreate.
        Bundler.inject(this);
        SportShareActivityBundler.restoreState(this, savedInstanceState);

        WJApplication.from(this).getUserComponent().inject(this);
        super.onCreate(savedInstanceState);

        binding = ActivitySportShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both values are required by the screen; without them it closes instead of showing a
        // blank share page.
        if (StringUtils.isEmpty(trackShot) || sportInfo == null) {
            finish();
            return;
        }

        recordId = sportInfo.sportMainInfo.sportRecordID;

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SportShareActivityBundler.saveState(this, outState);
    }

    @Override
    protected void initView() {
        immersiveActionBar = binding.immersiveActionBar;
        imageMap = binding.imageTrack;
        editInput = binding.editInput;
        textTip = binding.textTip;
        btnWeixinMoment = binding.btnWxMoment;
        textTopDistance = binding.textTopDistance;
        textInputCount = binding.textInputCount;
        textTipButton = binding.textTipButton;

        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setTitle(R.string.action_share_moment);

        String key;
        String json;
        // Ordinary shares read phrases from "dynamic_share_text" and record-break shares from
        // "sport_share_text". The "[]" default parses to an empty list when the key is missing.
        if (shareInfo == null) {
            key = "dynamic_share_text";
            json = globalStore.getString(key, "[]");
            shareDynamics = gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        } else {
            key = "sport_share_text";
            json = globalStore.getString(key, "[]");
            shareDynamics = gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        }

        // Shows the first phrase with the cursor at its end, which matches dynamicIndex starting
        // at 0.
        if (shareDynamics != null && shareDynamics.size() > 0) {
            editInput.setText(shareDynamics.get(0));
            editInput.setSelection(shareDynamics.get(0).length());
        }

        // Preselects WeChat moments: preShareItemView is still null here, so the icon goes to full
        // alpha and shareType becomes R.id.btn_wx_moment.
        onViewClicked(btnWeixinMoment);

        // A record-break share shows the server thumbnail plus its description overlaid on top;
        // otherwise the local screenshot is shown.
        if (shareInfo != null) {
            imageMap.loaderImage(shareInfo.thumb);
            textTopDistance.setVisibility(View.VISIBLE);
            textTopDistance.setText(shareInfo.desc);
        } else {
            imageMap.loaderImage(trackShot);
        }

        editInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                inputChange(s);
            }
        });

        // WeChat moments is chosen above; tapping one of these four icons changes the choice.
        btnWeixinMoment.setOnClickListener(this::onViewClicked);
        binding.btnWxFriend.setOnClickListener(this::onViewClicked);
        binding.btnQqFriend.setOnClickListener(this::onViewClicked);
        binding.btnQqZone.setOnClickListener(this::onViewClicked);
        binding.btnClear.setOnClickListener(v -> editInput.setText(""));
        binding.btnSwitch.setOnClickListener(this::onBtnSwitchClicked);
        binding.btnShare.setOnClickListener(this::onBtnShareClicked);

    }

    /**
     * Shows how many of 30 characters remain, e.g. 12 typed gives "18/30". Nothing limits the
     * length here, so 35 characters gives "-5/30".
     */
    void inputChange(Editable s) {
        String text = s.toString();
        textInputCount.setText(30 - text.length() + "/30");
    }

    /**
     * Tapping a new icon dims the old one to 0.3 and lights the new one: moments then QQ friend
     * leaves shareType at the QQ friend id. Tapping the lit icon again dims it and sets shareType
     * to 0, so sharing then only posts the caption.
     */
    public void onViewClicked(View view) {
        if (preShareItemView != null) {
            preShareItemView.setAlpha(0.3f);
        }
        if (view == preShareItemView) {
            shareType = 0;
            preShareItemView = null;
        } else {
            view.setAlpha(1.0f);
            preShareItemView = view;
            shareType = view.getId();
        }
    }

    /**
     * The index advances before the check, so the first tap shows element 1. With three phrases,
     * taps show 1, 2, 0, 1 and so on. With no phrases or one, the text is left unchanged.
     */
    public void onBtnSwitchClicked(View view) {
        dynamicIndex++;
        if (CollectionUtils.isEmpty(shareDynamics) || shareDynamics.size() == 1) {
            return;
        } else {
            int i = dynamicIndex % shareDynamics.size();
            String s = shareDynamics.get(i);
            editInput.setText(s);
            editInput.setSelection(editInput.getText().length());
        }
    }

    /**
     * The caption is trimmed before it is compared and sent, so trailing spaces do not count as a
     * new caption.
     */
    public void onBtnShareClicked(View view) {
        final String word = editInput.getText().toString().trim();

        if (preShareWord != null && preShareWord.equals(word)) {//上次已分享过成功，直接进行第三方分享
            thirdPartShare(word);
            return;
        }
        // No shareInfo means an ordinary sport share posted with the screen fragment. Otherwise
        // the record-break post carries shareInfo instead.
        if (null == shareInfo) {
            getPresenter().share2Moment(getScreenFragment(), word, new HttpSubscriber<String>(this, true, true, false) {

                @Override
                public void onNext(String s) {
                    super.onNext(s);

                    preShareWord = word;//动态内容分享成功，标记

                    UIHelper.ToastShareSuccess(SportShareActivity.this, R.string.share_success);

                    // Runs only from onNext, so a failed post never reaches WeChat or QQ and
                    // leaves preShareWord unchanged.
                    thirdPartShare(word);
                }
            });
        } else {
            //破纪录，使用另一种分享：
            getPresenter().breakRecord2Moment(word, shareInfo, new HttpSubscriber<String>(this, true, true, false) {

                @Override
                public void onNext(String s) {
                    super.onNext(s);

                    preShareWord = word;//动态内容分享成功，标记

                    UIHelper.ToastShareSuccess(SportShareActivity.this, R.string.share_success);

                    thirdPartShare(word);
                }
            });
        }
    }

    /**
     * shareType 0 means no icon is highlighted, so only the caption post happens. Each case
     * matches one of the four icon ids set by onViewClicked.
     */
    private void thirdPartShare(String word) {
        if (shareType == 0) {
            return;
        }

        switch (shareType) {
            case R.id.btn_wx_friend:
                share2WxFriend(word);
                break;
            case R.id.btn_qq_friend:
                share2QQFriend(word);
                break;
            case R.id.btn_qq_zone:
                share2QQZone(word);
                break;
            case R.id.btn_wx_moment:
                share2WxMoment(word);
                break;
        }
    }

    /**
     * With shareInfo, it downloads the thumbnail and sends a link share, passing 1 where
     * share2WxFriend passes 0. Otherwise the presenter builds a QR image from the screen fragment
     * and caption, and that image is shared whole. takeUntil on DESTROY drops results that arrive
     * after the activity is gone.
     */
    private void share2WxMoment(String word) {
        if (shareInfo != null) {
            loadThumbBitmap(shareInfo.thumb)
                    .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                    .subscribe(new HttpSubscriber<Bitmap>(this, true) {
                        @Override
                        public void onNext(Bitmap thumb) {
                            super.onNext(thumb);
                            getWeixinService().wechatShare(1, shareInfo.url, word, shareInfo.desc, thumb);
                        }
                    });
        } else {
            getPresenter()
                    .shareExternalQr(getScreenFragment(), word)
                    .compose(RxSchedulers.io())
                    .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                    .subscribe(new HttpSubscriber<Bitmap>(this, true) {
                        @Override
                        public void onNext(Bitmap bitmap) {
                            super.onNext(bitmap);
                            getWeixinService().shareBigImage(bitmap, null, true);
                        }
                    });
        }
    }

    /**
     * Without shareInfo, it fetches link details for recordId and pairs them with the decoded
     * screenshot. The card then uses the server title, and the caption goes only to getShareInfo.
     */
    private void share2WxFriend(String word) {
        if (shareInfo != null) {
            loadThumbBitmap(shareInfo.thumb)
                    .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                    .subscribe(new HttpSubscriber<Bitmap>(this, true) {
                        @Override
                        public void onNext(Bitmap thumb) {
                            super.onNext(thumb);
                            getWeixinService().wechatShare(0, shareInfo.url, word, shareInfo.desc, thumb);
                        }
                    });
        } else {
            getPresenter().getShareInfo(recordId, getScreenFragment(), word)
                    .map(new Func1<ShareInfo, Pair<ShareInfo, Bitmap>>() {
                        @Override
                        public Pair<ShareInfo, Bitmap> call(ShareInfo shareInfo) {
                            Bitmap screenshot = BitmapFactory.decodeFile(trackShot);
                            return new Pair<>(shareInfo, screenshot);
                        }
                    })
                    .compose(RxSchedulers.io())
                    .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                    .subscribe(new HttpSubscriber<Pair<ShareInfo, Bitmap>>(this, true) {
                        @Override
                        public void onNext(Pair<ShareInfo, Bitmap> pair) {
                            super.onNext(pair);
                            // This local shadows the shareInfo field, which is null on this
                            // branch.
                            ShareInfo shareInfo = pair.first;
                            getWeixinService().wechatShare(0, shareInfo.url, shareInfo.title, shareInfo.desc, pair.second);
                        }
                    });
        }
    }

    /**
     * With shareInfo, the thumbnail is passed as a URL string, so no download is needed and the
     * caption becomes the title. Otherwise it fetches details for recordId and uses the server
     * title.
     */
    private void share2QQFriend(String word) {
        if (shareInfo != null) {
            getQQService().share(word, shareInfo.desc, shareInfo.thumb, shareInfo.url);
        } else {
            getPresenter().getShareInfo(recordId, getScreenFragment(), word)
                    .compose(RxSchedulers.io())
                    .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                    .subscribe(new HttpSubscriber<ShareInfo>(this, true, true, false) {
                        @Override
                        public void onNext(ShareInfo shareInfo) {
                            super.onNext(shareInfo);
                            getQQService().share(shareInfo.title, shareInfo.desc, shareInfo.thumb, shareInfo.url);
                        }
                    });
        }
    }

    /**
     * Same flow as share2QQFriend, but it goes through shareToQzone.
     */
    private void share2QQZone(String word) {
        if (shareInfo != null) {
            getQQService().shareToQzone(word, shareInfo.desc, shareInfo.thumb, shareInfo.url);
        } else {
            getPresenter().getShareInfo(recordId, getScreenFragment(), word)
                    .compose(RxSchedulers.io())
                    .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                    .subscribe(new HttpSubscriber<ShareInfo>(this, true, true, false) {
                        @Override
                        public void onNext(ShareInfo shareInfo) {
                            super.onNext(shareInfo);
                            getQQService().shareToQzone(shareInfo.title, shareInfo.desc, shareInfo.thumb, shareInfo.url);
                        }
                    });
        }
    }

    /**
     * Observable.fromCallable runs the blocking OkHttp call only when subscribed, on the scheduler
     * set by RxSchedulers.io(). An IOException from execute reaches the subscriber as onError. The
     * finally block closes the body even if decoding throws.
     */
    private Observable<Bitmap> loadThumbBitmap(final String url) {

        return Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                Request request = new Request.Builder().get().url(url).build();
                Response response = okHttpClient.newCall(request).execute();
                try {
                    return BitmapFactory.decodeStream(response.body().byteStream());
                } finally {
                    response.body().close();
                }
            }
        }).compose(RxSchedulers.io());
    }

    /**
     * Looks up the fragment placed at R.id.fragment_share and passes it to every presenter call
     * that takes a screen fragment.
     */
    private SportScreenFragment getScreenFragment() {
        return (SportScreenFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_share);
    }

    /**
     * Created on first use and reused for the rest of this activity's life.
     */
    private WeixinService getWeixinService() {
        if (weixinService == null) {
            this.weixinService = new WeixinService(this);
        }
        return weixinService;
    }

    /**
     * init runs once, when the instance is first created.
     */
    private QQService getQQService() {
        if (qqService == null) {
            this.qqService = new QQService();
            qqService.init(this);
        }
        return qqService;
    }
}
