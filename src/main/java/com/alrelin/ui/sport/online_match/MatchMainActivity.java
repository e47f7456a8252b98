/*
 * Hosts the main screen of one online match. It reads matchID from the launch extras, loads the
 * match info, and puts one of two components into the content frame depending on whether the user
 * has applied. The multi-state view cycles through loading, error and content; an error tap or a
 * matching apply-success bus event triggers a re-fetch. The components call back into setupTab to
 * build one MatchItemListFragment tab per match item. They also call getShareInfo, which fetches
 * share data once, caches it, and then opens the share popup.
 */
package com.alrelin.ui.sport.online_match;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.kennyc.view.MultiStateView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.sport.MatchMainInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.rx.MatchApi;
import com.alrelin.base.Api;
import com.alrelin.base.WJBaseRxFragmentActivity;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.databinding.ActivityMatchMainBinding;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.main.ShareComponent;
import com.alrelin.ui.main.fragment.PopupShareDialog;
import com.alrelin.utils.UIHelper;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class MatchMainActivity extends WJBaseRxFragmentActivity {
    private ActivityMatchMainBinding binding;

    /**
     * Runs on the main thread because it changes views. Events for other matches are ignored. It
     * is registered in onCreate and unregistered in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BusEvent.MatchApplySuccess applySuccess) {
        if (applySuccess.macthId == matchID) {
            multiState.setViewState(MultiStateView.VIEW_STATE_LOADING);
            getMatchMainInfo();
        }
    }

    long matchID;
    MatchApi matchApi;
    private MatchMainInfo info;
    private ShareComponent shareComponent;
    private ShareInfo shareInfo;
    /**
     * Created lazily on first use and then reused. Each component's updateView rebuilds the
     * content frame.
     */
    private MatchApplyComponent applyComponent;
    private MatchNoApplyComponent noApplyComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMatchMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // Fills matchID from the intent extras. When no match id arrives, the field stays 0 and
        // the activity closes without fetching. matchApi is created before getMatchMainInfo, which
        // uses it.
        Bundler.inject(this);
        matchApi = Api.getInstance().create(MatchApi.class);
        BusProvider.getDefault().register(this);
        if (matchID == 0) {
            finish();
        } else {
            getMatchMainInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getDefault().unregister(this);
    }

    MultiStateView multiState;
    FrameLayout content;

    private void initView() {
        multiState = binding.multistate;
        content = binding.content;
        // Tapping the error state retries the fetch.
        View view = multiState.getView(MultiStateView.VIEW_STATE_ERROR);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    multiState.setViewState(MultiStateView.VIEW_STATE_LOADING);
                    getMatchMainInfo();
                }
            });
        }
    }

    private void getMatchMainInfo() {
        matchApi.getMatchMainInfo(matchID).observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<MatchMainInfo>(this, false, true) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }

                    @Override
                    public void onNext(MatchMainInfo matchMainInfo) {
                        super.onNext(matchMainInfo);
                        // A null body is treated the same as a failure and shows the error view.
                        if (matchMainInfo != null) {
                            multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            info = matchMainInfo;
                            updateView(info);
                        } else {
                            multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }
                });
    }

    private void updateView(MatchMainInfo matchMainInfo) {
        // applyStatus 1 selects the applied layout. Every other value, including 0, selects the
        // not-applied layout. Both write into the same content frame.
        if(matchMainInfo.applyStatus==1){
            if(applyComponent==null){
                applyComponent=new MatchApplyComponent(this);
            }
            applyComponent.updateView(matchMainInfo);
        }else {
            if(noApplyComponent==null){
                noApplyComponent=new MatchNoApplyComponent(this);
            }
            noApplyComponent.updateView(matchMainInfo);
        }

    }

    /**
     * With no items the method returns before any adapter is set, so the pager and tab strip stay
     * empty.
     */
    void setupTab(ViewPager viewPager, SmartTabLayout tabLayout, MatchMainInfo info) {
        if (info.items == null || info.items.size() == 0) {
            return;
        }
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        for (MatchMainInfo.ItemInfoBean item : info.items) {
            Bundle bundle;
            // Only group matches (type 4) pass the match and club IDs through to the fragment's
            // GroupMatchFactory; other types pass 0.
            if (info.matchType == 4) {
                bundle = MatchItemListFragment.createBundle(item.itemId, info.matchType, matchID, info.clubID);
            } else {
                bundle = MatchItemListFragment.createBundle(item.itemId, info.matchType, 0, 0);
            }
            // Tab titles are cut to their first 12 characters; for example, a 15-character name
            // shows only its first 12.
            creator.add(item.itemName.length() > 12 ? item.itemName.substring(0, 12) : item.itemName, MatchItemListFragment.class, bundle);
        }
        FragmentPagerItems pages = creator.create();
        viewPager.setAdapter(new FragmentStatePagerItemAdapter(getSupportFragmentManager(), pages));
        // The offscreen limit equals the item count, so every item page stays alive while swiping
        // instead of being destroyed and rebuilt.
        viewPager.setOffscreenPageLimit(info.items.size());
        tabLayout.setViewPager(viewPager);
        // A single item hides the tab strip. Two or fewer tabs share the width evenly. With more
        // than two, each tab gets a fixed 40% of the screen width (432px on a 1080px screen) and
        // the strip scrolls.
        tabLayout.setVisibility(info.items.size() > 1 ? View.VISIBLE : View.GONE);
        tabLayout.setDistributeEvenly(info.items.size() <= 2);
        if (info.items.size() > 2) {
            int tabWidth = (int) (UIHelper.getScreenPixWidth(this) * 0.4);
            for (int i = 0; i < info.items.size(); i++) {
                TextView tvTab = (TextView) tabLayout.getTabAt(i);
                tvTab.setLayoutParams(new LinearLayout.LayoutParams(tabWidth, LinearLayout.LayoutParams.MATCH_PARENT));
                String name = info.items.get(i).itemName;
                // Names of 8–9 characters drop to 13sp and longer names to 11sp. Names of 7
                // characters or fewer keep the layout's size.
                if (name.length() > 7 && name.length() <= 9) {
                    tvTab.setTextSize(13);
                } else if (name.length() > 9) {
                    tvTab.setTextSize(11);
                }
            }
        }
        // Opens on the tab of the item the user joined. If no itemId matches, the pager stays on
        // the first tab.
        for (int i = 0; i < info.items.size(); i++) {
            if (info.userJoinItemId == info.items.get(i).itemId) {
                viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    void getShareInfo() {
        // Share data is cached after the first successful fetch, so only the first tap goes to the
        // network.
        if (shareInfo != null) {
            showShareDialog();
            return;
        }
        matchApi.getMatchMainShareInfo(8, matchID)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<ShareInfo>(this, true, true) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        UIHelper.ToastErrorMessage(MatchMainActivity.this, "获取分享信息失败");
                    }

                    @Override
                    public void onNext(ShareInfo shareInfo) {
                        super.onNext(shareInfo);
                        if (shareInfo == null) {
                            UIHelper.ToastErrorMessage(MatchMainActivity.this, "获取分享信息失败");
                            return;
                        }
                        MatchMainActivity.this.shareInfo = shareInfo;
                        showShareDialog();
                    }
                });
    }

    private void showShareDialog() {
        // Created once, so the activity-result listener is added to navi only once however often
        // the dialog opens. The component keeps the shareInfo it was built with.
        if (shareComponent == null) {
            shareComponent = new ShareComponent(this, shareInfo);
            navi.addListener(Event.ACTIVITY_RESULT, shareComponent.onActivityResult);
        }
        new PopupShareDialog.Builder(this)
                .id(WJSession.sharedWJSession().getUserid())
                .shareInfo(shareInfo)
                .shareType(8)
                .build()
                .showPopupWindow(android.R.id.content);
    }
}
