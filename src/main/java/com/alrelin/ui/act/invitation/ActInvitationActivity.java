/*
 * Lets the user pick an invitation style for one activity, preview it, save the preview as a JPEG
 * and then share it. Styles load first from a local cache under the key "invitation" and then from
 * the network; each list that arrives is handed to the style-selection fragment.
 * updateInvatationStyle passes a chosen style on to ActInvitationView. The hasSave flag drives the
 * screen's two states. exchangeFragment() swaps between the selection and share fragments, onClick
 * saves a screenshot and sets the flag, and onBackPressed clears the flag before it would leave
 * the screen.
 */
package com.alrelin.ui.act.invitation;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.base.Api;
import com.alrelin.base.WJBaseRxFragmentActivity;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.base.rx.RxCache;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.databinding.ActivityActInvitationBinding;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ActInvitationActivity extends WJBaseRxFragmentActivity implements View.OnClickListener{

    /**
     * 活动Id
     */
    long actId;

    FrameLayout flActionBar;
    TextView tvBack;
    TextView tvRight;
    FrameLayout flText;
    ActInvitationView actInvitationView;

    private SelectActInvitationStyleDialogFragment select;
    private ShareActInvitationDialogFragment share;

    /**
     * False while a style is being chosen and true after a screenshot has been saved;
     * exchangeFragment(), onClick and onBackPressed all branch on it.
     */
    private boolean hasSave = false;

    /**
     * The style shown last in the preview; its id becomes part of the screenshot file name.
     */
    private InvitationInfo currentInfo;
    /**
     * Starts as an empty list and is then replaced by the cached or downloaded lists; onClick
     * refuses to save while it is null or empty.
     */
    private List<InvitationInfo> invitationInfos;

    private ActivityActInvitationBinding binding;

    private ActivityApi api;
    /**
     * Where the last screenshot was written; it is handed to the share fragment.
     */
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before anything reads actId, which network() sends with the style request.
        Bundler.inject(this);
        invitationInfos = new ArrayList<>();
        binding = ActivityActInvitationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        // Starts the data flow: cached styles first, then the network request, which is triggered
        // from loadCache's onEnd.
        loadCache();
    }

    private void init() {
        tvBack = binding.tvBack;
        tvRight = binding.tvRight;
        flText = binding.flText;
        actInvitationView = binding.actInvitationView;
        flActionBar = binding.flActionbar;
        // setElevation exists only from API 21 onward, hence the version check; the 5 dp are
        // converted to pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            actInvitationView.setElevation(UIHelper.dipToPx(this, 5f));
        }


        // Fixes a 9:16 portrait shape once the view has its height: a height of 1600 px gives a
        // width of 1600 * 9 / 16 = 900. The listener removes itself on its first call, so the
        // width is set only once. The cast assumes the view sits in a RelativeLayout.
        actInvitationView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int height = actInvitationView.getHeight();
                        actInvitationView.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                        ViewGroup.LayoutParams lp = actInvitationView.getLayoutParams();
                        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) lp;
                        rl.width = height * 9 / 16;
                        actInvitationView.setLayoutParams(rl);
                    }
                });

        tvBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        // Shows the selection fragment, since hasSave is still false. This also creates select,
        // which must exist before loadCache delivers data to it.
        exchangeFragment();
    }

    /**
     * Lets content draw behind the status bar, pushing the action bar down by the status bar
     * height so the bar does not cover it. Below API 19 nothing changes.
     */
    protected void immersiveSet() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flActionBar.getLayoutParams();
        layoutParams.topMargin = UIHelper.getStatusHeight(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The light status bar flag exists only from API 23, so there the bar is transparent with
        // dark icons. On API 21 and 22 the bar is painted with the color_cacaca colour instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(
                    Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(
                    ContextCompat.getColor(this, R.color.color_cacaca));
        }
    }

    private void loadCache() {
        // Gson needs the full List<InvitationInfo> type, which erasure hides, so TypeToken builds
        // it. The cache key matches the one network() saves under.
        Type type = TypeToken.getParameterized(List.class, InvitationInfo.class).getType();
        RxCache.<List<InvitationInfo>>load("invitation",type)
                .compose(RxSchedulers.<List<InvitationInfo>>io())
                .subscribe(new BaseSubscriber<List<InvitationInfo>>(){
                    @Override
                    public void onNext(List<InvitationInfo> infos) {
                        invitationInfos = infos;
                        select.setDatas(invitationInfos);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        network();
                    }
                });
    }

    private void network() {
        // The API proxy is created on first use and kept for later calls.
        if (api == null) {
            api = Api.getInstance().create(ActivityApi.class);
        }
        // On the way through, the response is saved under the "invitation" cache key and delivered
        // on the main thread. takeUntil stops delivery once the activity is destroyed.
        api.getInvitationList("common", actId)
                .compose(RxCache.<List<InvitationInfo>>save("invitation"))
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<List<InvitationInfo>>(this,true,R.string.loading_invitation_style) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the selection fragment still gets whatever list is held: the
                        // cached one, or the empty list from onCreate.
                        select.setDatas(invitationInfos);
                        KLog.e("ljq","获取邀请函失败：",e);
                        UIHelper.ToastErrorMessage(ActInvitationActivity.this, R.string.loading_invitation_failed);
                    }

                    @Override
                    public void onNext(List<InvitationInfo> infos) {
                        invitationInfos = infos;
                        select.setDatas(invitationInfos);
                    }
                });
    }

    /**
     * Records the chosen style, which later names the screenshot file, and redraws the preview
     * with it.
     */
    public void updateInvatationStyle(InvitationInfo info) {
        currentInfo = info;
        actInvitationView.updateInvitation(info);
    }

    /**
     * Both fragments are created once and reused, each replacing the other in fragment_container.
     * The share fragment receives the current path before it is shown. flText is visible only in
     * the saved state, and INVISIBLE keeps its space in the layout.
     */
    private void exchangeFragment() {
        if (hasSave) {
            flText.setVisibility(View.VISIBLE);
            if (share == null) {
                share = new ShareActInvitationDialogFragment();
            }
            share.updatePath(path);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, share)
                    .commit();
            tvRight.setText(R.string.finished);
            tvRight.setTextColor(getResources().getColor(R.color.green));
        } else {
            flText.setVisibility(View.INVISIBLE);
            if (select == null) {
                select = new SelectActInvitationStyleDialogFragment();
            }
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, select)
                    .commit();
            tvRight.setText(R.string.save_or_share);
            tvRight.setTextColor(getResources().getColor(R.color.text_primary));
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_back) {
            onBackPressed();
        } else if (i == R.id.tv_right) {
            // Saving needs at least one loaded style; with none, only an error toast is shown.
            if (invitationInfos == null || invitationInfos.size() <= 0) {
                UIHelper.ToastErrorMessage(this, R.string.loading_invitation_failed);
            } else {
                // In the saved state the right button reads finished and acts like back, which
                // returns to style selection.
                if (hasSave) {
                    onBackPressed();
                } else {
                    // The screenshot is taken on the io scheduler. Its file name joins the images
                    // path, actId and the style id with no separator, so actId 12 and id 3 give
                    // 123.jpeg. An empty path is turned into an exception so that the subscriber's
                    // onError shows the failure toast.
                    addSubscription(Observable.just(actInvitationView)
                            .map(new Func1<ActInvitationView, String>() {
                                @Override
                                public String call(ActInvitationView view) {
                                    String path = UtilTool.screenShot(view, FileUtils.getSaveImagesPath() + actId + currentInfo.id + ".jpeg");
                                    if (StringUtils.isEmpty(path)) {
                                        throw new NullPointerException("截图返回为空");
                                    }
                                    return path;
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(new Action1<String>() {
                                @Override
                                public void call(String s) {
                                    // setForeground on a plain View needs API 23. The overlay is
                                    // white at alpha 0xaa, stays for 100 ms and is then removed by
                                    // the next step.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        actInvitationView.setForeground(new ColorDrawable(0xaaffffff));
                                    }
                                }
                            })
                            .delay(100, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(new Action1<String>() {
                                @Override
                                public void call(String s) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        actInvitationView.setForeground(null);
                                    }
                                }
                            })
                            .subscribe(new HttpSubscriber<String>(this, true) {
                                @Override
                                public void onNext(String s) {
                                    super.onNext(s);
                                    // The path is stored before exchangeFragment() runs so that
                                    // the share fragment receives it.
                                    path = s;
                                    hasSave = true;
                                    exchangeFragment();
                                    KLog.i("ljq", "活动邀请函保存路径：", s);
                                    UIHelper.ToastGoodMessage(ActInvitationActivity.this, R.string.was_save_in_album);
                                    // The media scanner broadcast makes the new JPEG appear in the
                                    // gallery.
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    Uri uri = Uri.fromFile(new File(path));
                                    intent.setData(uri);
                                    sendBroadcast(intent);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    KLog.e("ljq", e);
                                    UIHelper.ToastErrorMessage(ActInvitationActivity.this, "获取邀请函失败");
                                }
                            }));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Pressing back in the saved state returns to style selection instead of closing the
        // screen.
        if (hasSave) {
            hasSave = false;
            exchangeFragment();
        } else {
            super.onBackPressed();
        }
    }
}
