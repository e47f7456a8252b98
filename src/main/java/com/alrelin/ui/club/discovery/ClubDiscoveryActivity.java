/*
 * Hosts the club discovery screen. onCreate injects ClubApi and inflates the binding, then
 * initView wires three pages of discovery fragments, the ranking shortcut and an inline search
 * panel. The ranking shortcut shows a club logo with a red dot when an unread rank message exists
 * whose rank differs from the stored one. Tapping the shortcut updates the read flag, redraws the
 * icon and opens the ranking index. While the search panel is open it covers the header;
 * confirming starts the main search, and back or a tap on the panel closes it instead of leaving
 * the screen.
 */
package com.alrelin.ui.club.discovery;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.badgeview.BGABadgeFrameLayout;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.club.ClubCreateCheckInfo;
import com.alrelin.api.rx.ClubApi;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.databinding.LayoutActivityClubDiscoveryBinding;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.club.ClubRankMsgInfo;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.listeners.SimpleTextWatcher;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class ClubDiscoveryActivity extends WJBaseActivity {

    private LayoutActivityClubDiscoveryBinding binding;

    /**
     * Set by the user component in onCreate; it must be present before onCreateClubClicked can
     * run.
     */
    @Inject
    ClubApi clubApi;

    /**
     * These view fields are copied from the binding in initView and stay null until it runs.
     */
    ImmersiveActionBar immersiveActionBar;
    SmartTabLayout tabLayout;
    ViewPager viewPager;
    LinearLayout headerLayout;
    EditText searchText;
    Button cfmBtn;
    LinearLayout searchClubLayout;
    LinearLayout llCreateClub;
    LinearLayout llSearchClub;
    CircleImageView ivClubCover;
    BGABadgeFrameLayout bgaRedDot;
    LinearLayout llClubRanking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens before the views are wired, so clubApi is ready before any click
        // listener can fire.
        WJApplication.from(this).getUserComponent().inject(this);
        binding = LayoutActivityClubDiscoveryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        immersiveActionBar = binding.immersiveActionBar;
        llSearchClub = binding.includeDiscovery.llSearchClub;
        llCreateClub = binding.includeDiscovery.llCreateClub;
        llClubRanking = binding.includeDiscovery.llClubRanking;
        headerLayout = binding.includeDiscovery.headerLayout;
        ivClubCover = binding.includeDiscovery.ivClubCover;
        bgaRedDot = binding.includeDiscovery.bgaRedDot;
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        searchText = binding.includeSearch.searchText;
        cfmBtn = binding.includeSearch.cfmBtn;
        searchClubLayout = binding.includeSearch.searchClubLayout;

        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setTitleBar(R.string.club_main_title);

        FragmentPagerItems items = FragmentPagerItems.with(this)
                .add(R.string.club_city_wide_label, ClubDiscoveryFragment.class, ClubDiscoveryFragment.createBundle(1))
                .add(R.string.club_active_label, ClubDiscoveryFragment.class, ClubDiscoveryFragment.createBundle(2))
                .add(R.string.club_star_label, ClubDiscoveryFragment.class, ClubDiscoveryFragment.createBundle(3))
                .create();
        // The offscreen limit equals the page count (3), so none of the pages is destroyed while
        // the user moves between tabs.
        viewPager.setOffscreenPageLimit(items.size());
        viewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), items));
        tabLayout.setViewPager(viewPager);

        // The icon is drawn once at creation from the current rank message. After that it is
        // redrawn only from onClubRankingClicked.
        updateClubRankIcon(ClubRankMsgInfo.getRanking());


        llSearchClub.setOnClickListener(this::onSearchClubClicked);
        llCreateClub.setOnClickListener(this::onCreateClubClicked);
        llClubRanking.setOnClickListener(this::onClubRankingClicked);
        cfmBtn.setOnClickListener(this::onConfirmSearchClicked);
        searchClubLayout.setOnClickListener((v) -> {onDismissSearchClicked();});

        searchText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Confirm is enabled for any text of one or more characters. The check is on raw
                // text, so a query of only spaces enables it and is sent trimmed to empty.
                cfmBtn.setEnabled(editable.length() >= 1);
            }
        });
    }

    private void updateClubRankIcon(ClubRankMsgInfo rank) {
        // The badge path needs an unread message with a rank from 1 to 500. Rank 0, rank 501 or a
        // message already read all fall to the default icon with no badge.
        if (rank != null && !rank.hasRead && rank.ranking <= 500 && rank.ranking > 0) {
            // Ranking unchanged from the stored one: show the default icon without a badge
            if (LocalStore.shareInstance().getMyClubRanking(rank.clubID, rank.type, 3) == rank.ranking) {
                ivClubCover.setImageResource(R.drawable.icon_club_ranking);
                bgaRedDot.hiddenBadge();
            } else {
                // Example: rank 12 stored as 9 with a logo shows the logo and a dot. With an empty
                // logo neither branch runs, so the icon and badge keep whatever they showed
                // before.
                if (StringUtils.notEmpty(rank.clubLogo)) {
                    ivClubCover.loaderImage(rank.clubLogo);
                    bgaRedDot.showCirclePointBadge();
                }
            }
        } else {
            ivClubCover.setImageResource(R.drawable.icon_club_ranking);
            bgaRedDot.hiddenBadge();
        }

    }

    /**
     * INVISIBLE keeps the header's space while the search panel shows. Focus is made possible and
     * requested so the keyboard opens straight on the field.
     */
    public void onSearchClubClicked(View v) {
        headerLayout.setVisibility(View.INVISIBLE);
        searchClubLayout.setVisibility(View.VISIBLE);
        searchText.setFocusable(true);
        searchText.setFocusableInTouchMode(true);
        searchText.requestFocus();
        UIHelper.showInputMethod(searchText);
    }

    public void onCreateClubClicked(View v) {
        // Asks the server whether a club may be created. A check of 0 toasts the server's msg, and
        // any other value opens club creation. takeUntil drops the answer if the activity is
        // destroyed first.
        clubApi.clubCreateCheck()
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<ClubCreateCheckInfo>(this, true, true, false) {
                    @Override
                    public void onNext(ClubCreateCheckInfo clubCreateCheckInfo) {
                        super.onNext(clubCreateCheckInfo);
                        if (clubCreateCheckInfo.check == 0) {
                            UIHelper.ToastMessage(ClubDiscoveryActivity.this, clubCreateCheckInfo.msg);
                        } else {
                            UIHelper.startCreateClub(ClubDiscoveryActivity.this);
                        }
                    }
                });
    }

    public void onClubRankingClicked(View v) {
        // The read flag is updated before updateClubRankIcon reads the rank message again, so the
        // redraw happens after that change.
        ClubRankMsgInfo.setRead(true);
        updateClubRankIcon(ClubRankMsgInfo.getRanking());
        UIHelper.startClubRankIndexActivity(this);
    }

    public void onConfirmSearchClicked(View v) {
        // The query is trimmed before it is sent. The panel is then closed so the header shows
        // when the user returns.
        UIHelper.startMainSearch(this, searchText.getText().toString().trim());
        onDismissSearchClicked();
    }

    public void onDismissSearchClicked() {
        // Clearing the text also fires the watcher, which disables the confirm button for the next
        // search.
        searchText.setText("");
        headerLayout.setVisibility(View.VISIBLE);
        searchClubLayout.setVisibility(View.GONE);
        UIHelper.hideInputMethod(searchText);
    }

    @Override
    public void onBackPressed() {
        // While the search panel is open, back only closes it; the activity is left only when the
        // panel is hidden.
        if (searchClubLayout.getVisibility() == View.VISIBLE) {
            onDismissSearchClicked();
        } else {
            super.onBackPressed();
        }
    }
}
