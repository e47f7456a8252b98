/*
 * Shows a user's medals as one swipeable page per medal group, with custom image tabs and a
 * collapsing header whose title and bar background fade in as it scrolls. onCreate binds the
 * views, then init() sets up the bar and scroll fade, and network() loads the groups. On success,
 * updateUi() builds one MyMedalFragment page per group and wires tab highlighting through the
 * shared preTab field. The share button appears only when the viewed user is the signed-in user;
 * it fetches share info for the current page's group and opens a share popup. medalGroupInfos
 * holds the last loaded list, which both tab rendering and sharing read.
 */
package com.alrelin.ui.sport.online_match.medal;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.jaeger.library.StatusBarUtil;
import com.kennyc.view.MultiStateView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.rx.MatchApi;
import com.alrelin.base.Api;
import com.alrelin.base.WJBaseRxFragmentActivity;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.databinding.ActivityMyMedalBinding;
import com.alrelin.ui.main.ShareComponent;
import com.alrelin.ui.main.fragment.PopupShareDialog;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import in.workarounds.bundler.Bundler;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class MyMedalActivity extends WJBaseRxFragmentActivity implements View.OnClickListener{
    /**
     * Filled by Bundler.inject in onCreate from the launch intent's "user_id" extra when present,
     * otherwise left at 0; both the share-button check and the medal request read it.
     */
    long userID;

    FragmentPagerItemAdapter adapter;
    SmartTabLayout tabs;
    ViewPager viewPager;
    MultiStateView stateView;
    AppBarLayout appBar;
    Toolbar toolBar;
    /**
     * Tab view currently drawn as selected; onPageSelected swaps its look with the newly selected
     * tab and then replaces it.
     */
    View preTab; //保存前一个tab
    /**
     * Groups from the last successful load; null until then, which getShareInfo checks before
     * using it.
     */
    List<MedalGroupInfo> medalGroupInfos;

    private ActivityMyMedalBinding binding;

    MatchApi api;
    ShareComponent shareComponent;


    @Override protected boolean needTransparent() {
        return false;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before init() and network(), since both read userID.
        Bundler.inject(this);
        binding=ActivityMyMedalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tabs=binding.tabs;
        viewPager=binding.viewPager;
        stateView=binding.multistate;
        appBar=binding.appBar;
        toolBar=binding.toolBar;

        StatusBarUtil.setTransparentForImageView(this, findViewById(R.id.act_cover));

        immersiveActionBar=binding.immersiveActionBar;
        immersiveActionBar.setDisplayHomeAsUpLight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        api = Api.getInstance().create(MatchApi.class);
        init();
        network();
    }

    private void init(){

        // The share button is added only when viewing one's own medals, so onClick's right_btn
        // branch can only fire in that case.
        if (userID == WJSession.sharedWJSession().getUserid()) {
            immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_share_white, this);
        }
        immersiveActionBar.setTitle(R.string.my_medal);
        immersiveActionBar.setTitleTextColor(R.color.white);
        final TextView tvTitle=immersiveActionBar.getTitleTv();
        setTitle(R.string.my_medal);
        // On API 19 and up the content draws under the status bar, so the toolbar grows and the
        // bar is padded by the status bar height to keep its contents below it.
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams params = toolBar.getLayoutParams();
            params.height += UIHelper.getStatusHeight(this);
            toolBar.setLayoutParams(params);
            immersiveActionBar.setPadding(0, UIHelper.getStatusHeight(this), 0, 0);
        }

        // Fade in the title and the bar background while the app bar collapses
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Scroll range over which the fade runs: the app bar height minus the action bar
                // and tab strip, which stay visible. Example: 600 - 150 - 100 = 350, so an offset
                // of -175 gives an alpha ratio of 0.5.
                int distance = appBarLayout.getMeasuredHeight() - immersiveActionBar.getMeasuredHeight() -tabs.getMeasuredHeight();
                float distanceToFinish = (float)(Math.abs(i) * 1.0 / distance);
                tvTitle.setAlpha(distanceToFinish);
                immersiveActionBar.setBackgroundColor( getColorWithAlpha(ContextCompat.getColor(MyMedalActivity.this, R.color.nav_bar_bg), distanceToFinish));
            }
        });
    }

    /**
     * Keeps the RGB channels and scales only alpha by ratio. Example: a color with alpha 255 and
     * ratio 0.5 gives round(127.5) = 128.
     */
    private int getColorWithAlpha(int color, float ratio) {
        int alpha = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(alpha, r, g, b);
    }

    private void immersiveStatusBar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            //SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN:Activity全屏显示，但状态栏不会被隐藏覆盖，状态栏依然可见，Activity顶端布局部分会被状态遮住
            getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void network(){
        // takeUntil DESTROY stops results from reaching the views after the activity is destroyed.
        api.getMyMedalInfos(userID)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<HttpPageResult<List<MedalGroupInfo>>>(this, false) {
                    @Override public void onStart() {
                        super.onStart();
                        // Shows the loading state when the request starts, including on each retry
                        // started from the error state.
                        stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                    }

                    @Override public void onNext(HttpPageResult<List<MedalGroupInfo>> result) {
                        super.onNext(result);
                        // Stored before updateUi so the tab provider and getShareInfo can read the
                        // same list.
                        medalGroupInfos = result.data;
                        stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        updateUi(result.data);
                    }

                    // HTTP errors only show a toast here. The error view and its tap-to-retry
                    // listener are set in onError.
                    @Override public void onHttpError(int code, String msg) {
                        super.onHttpError(code, msg);
                        UIHelper.ToastErrorRequestMessage(MyMedalActivity.this, code, msg);
                    }

                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        // Tapping the error view calls network() again, which resubscribes and
                        // goes back to the loading state.
                        stateView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                network();
                            }
                        });
                    }
                });
    }

    private void updateUi(List<MedalGroupInfo> medalGroupInfos){

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        // An empty list shows a toast and builds no pages, so the state view stays on content with
        // an empty pager. A single group hides the tab strip because there is nothing to switch
        // to.
        if(medalGroupInfos.size()<1){
            UIHelper.ToastErrorMessage(this, R.string.have_not_medal);
            return;
        }else if(medalGroupInfos.size()==1){
            tabs.setVisibility(View.GONE);
        }else {
            tabs.setVisibility(View.VISIBLE);
        }

        for(MedalGroupInfo medalGroupInfo : medalGroupInfos){
            creator.add(medalGroupInfo.title, MyMedalFragment.class, MyMedalFragment.createBundle(medalGroupInfo, userID));
        }
        adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), creator.create());
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so every group's fragment stays alive while the user
        // swipes.
        viewPager.setOffscreenPageLimit(adapter.getCount());

        tabs.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                // Highlight is decided by the pager's page when the tab view is built, which is 0
                // right after setAdapter. Later changes are handled in onPageSelected.
                int page=viewPager.getCurrentItem();
                View v= LayoutInflater.from(MyMedalActivity.this).inflate(R.layout.smarttab_my_medal, container, false);
                NetImageView iv=(NetImageView)  v.findViewById(R.id.niv_bg);
                TextView tv=(TextView) v.findViewById(R.id.tv_title);
                MedalGroupInfo medalGroupInfo=medalGroupInfos.get(position);
                tv.setText(medalGroupInfo.title);

                iv.loaderImage(page==position? medalGroupInfo.tabImgOn: medalGroupInfo.tabImgOff);
                tv.setTextColor(page==position? ContextCompat.getColor(MyMedalActivity.this, R.color.white): ContextCompat.getColor(MyMedalActivity.this, R.color.color_8e8e8e));
                // The group is stored in the tag so onPageSelected can read the on/off images of
                // both the new and the previous tab.
                v.setTag(medalGroupInfo);
                return v;
            }
        });
        tabs.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                View v = tabs.getTabAt(position);
                // Runs only when the selection moves to a different tab and a previous tab is
                // known. It turns the new tab to the "on" image and white text and turns the
                // previous tab back to "off" with grey text.
                if (v != preTab && preTab != null) {
                    MedalGroupInfo info=(MedalGroupInfo) v.getTag();
                    MedalGroupInfo preInfo=(MedalGroupInfo)preTab.getTag();
                    NetImageView iv = (NetImageView) v.findViewById(R.id.niv_bg);
                    iv.loaderImage(info.tabImgOn);

                    TextView tv = (TextView) v.findViewById(R.id.tv_title);
                    tv.setTextColor(ContextCompat.getColor(MyMedalActivity.this, R.color.white));

                    NetImageView iv2 = (NetImageView) preTab.findViewById(R.id.niv_bg);
                    iv2.loaderImage(preInfo.tabImgOff);
                    TextView tv2 = (TextView) preTab.findViewById(R.id.tv_title);
                    tv2.setTextColor(ContextCompat.getColor(MyMedalActivity.this, R.color.color_8e8e8e));

                    preTab = v;
                }
            }
        });
        // The tab views are created by setViewPager, so preTab can only be read from the tabs
        // after this call; it starts at tab 0, the first selected page.
        tabs.setViewPager(viewPager);
        preTab = tabs.getTabAt(0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_btn) {
            getShareInfo();
        }
    }

    /**
     * 获取分享信息
     */
    private void getShareInfo() {
        // Ignores the tap before a load succeeds or when no groups came back, since there would be
        // no current group to share.
        if(medalGroupInfos==null || medalGroupInfos.isEmpty()) return;
        // Shares the group on the page currently shown; the pager index matches the list because
        // pages were added in list order.
        MedalGroupInfo medalGroupInfo=medalGroupInfos.get(viewPager.getCurrentItem());
        api.getMatchMainShareInfo(medalGroupInfo.type, 0L)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<ShareInfo>(this, true, R.string.getting_share_info) {
                    @Override
                    public void onNext(ShareInfo shareActivityInfo) {
                        super.onNext(shareActivityInfo);
                        shareAction(shareActivityInfo);
                    }

                    @Override
                    public void onHttpError(int code, String msg) {
                        super.onHttpError(code, msg);
                        UIHelper.ToastErrorRequestMessage(MyMedalActivity.this, code, msg);
                    }
                });
    }

    /**
     * 分享操作
     */
    private void shareAction(ShareInfo shareActivityInfo) {
        PopupShareDialog build = new PopupShareDialog.Builder(this)
                .id(WJSession.sharedWJSession().getUserid())
                .shareInfo(shareActivityInfo)
                .shareType(9)
                .build();
        build.showPopupWindow(android.R.id.content);


        // The ShareComponent is created and registered for activity results only once, so repeated
        // shares don't add duplicate listeners. It keeps the ShareInfo from the first share.
        if (shareComponent == null) {
            shareComponent = new ShareComponent(this, shareActivityInfo);
            navi.addListener(Event.ACTIVITY_RESULT, shareComponent.onActivityResult);
        }

    }



}
