/*
 * Shows one club ranking, chosen by the "type" extra, as three swipeable tabs (weekly, monthly and
 * overall), each a ClubRankListFragment. A type of 0, meaning a missing extra, closes the screen.
 * The type also sets the title and the help page opened from the right button.
 */
package com.alrelin.ui.club;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.alrelin.R;
import com.alrelin.base.WJBaseRxFragmentActivity;
import com.alrelin.base.common.GlobalUrls;
import com.alrelin.ui.club.fragment.ClubRankListFragment;
import com.alrelin.utils.UIHelper;

public class ClubRankListActivity extends WJBaseRxFragmentActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private SmartTabLayout toptaps;
    public int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_rank_list);
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            finish();
            return;
        }
        initView();
    }

    private void initView() {
        // The codes match those sent by ClubRankIndexActivity: 5 activity, 2 hiking, 3 cycling, 1
        // running.
        int title = 0;
        switch (type) {
            case 5:
                title = R.string.title_act_ranking;
                break;
            case 2:
                title = R.string.title_hike_ranking;
                break;
            case 3:
                title = R.string.title_bike_ranking;
                break;
            case 1:
                title = R.string.title_run_ranking;
                break;
        }

        immersiveActionBar.setTitle(title);
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_help, this);

        viewPager = (ViewPager) findViewById(R.id.vp_list_view);
        toptaps = (SmartTabLayout) findViewById(R.id.top_taps);



        // Each tab's fragment gets a period code in its bundle: 3 for the week tab, 2 for the
        // month tab and 4 for the total tab.
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add("周榜", ClubRankListFragment.class, ClubRankListFragment.createBundle(3))
                .add("月榜", ClubRankListFragment.class, ClubRankListFragment.createBundle(2))
                .add("总榜", ClubRankListFragment.class, ClubRankListFragment.createBundle(4))
                .create();

        FragmentStatePagerItemAdapter pagerAdapter = new FragmentStatePagerItemAdapter(
                getSupportFragmentManager(), pages);
        viewPager.setAdapter(pagerAdapter);
        // With a limit of 3 and only three pages, every tab's fragment stays alive once created,
        // so switching tabs does not rebuild it.
        viewPager.setOffscreenPageLimit(3);
        toptaps.setViewPager(viewPager);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn:
                // The help page address is built from the ranking type, so each ranking opens its
                // own description.
                UIHelper.startClubRankingHelp(this, GlobalUrls.getInstance().listDescription(type).build());
                break;
        }
    }

}
