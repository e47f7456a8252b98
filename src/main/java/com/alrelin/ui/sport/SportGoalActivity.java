/*
 * A screen for choosing a sport goal. It shows three pages in a tabbed ViewPager, for distance,
 * time and calorie goals, built as GoalSportPage types 0, 1 and 2. When SportGoalPickerActivity
 * returns its result code, the SportTargetInfo extra is passed on through finishSelect.
 * finishSelect sets result code 64 under the same "SportTargetInfo_1" key and closes this screen.
 */
package com.alrelin.ui.sport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.R;
import com.alrelin.api.data.sport.SportTargetInfo;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.viewpager.PagerSlidingTabStrip;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class SportGoalActivity extends WJBaseActivity implements View.OnClickListener {
    public static final int RESULT_CODE = 64;
    private PagerSlidingTabStrip topTabs;
    private ViewPager viewPager;
    private ViewAdapter adapter;
    private GoalSportPage page1;
    private GoalSportPage page2;
    private GoalSportPage page3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Bundler injection runs before super.onCreate so any injected fields are set before
        // setup.
        Bundler.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_goal);
        init();
    }

    private void init() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitle(R.string.goal_sport);

        topTabs = (PagerSlidingTabStrip) findViewById(R.id.top_tabs);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        ArrayList<View> views = new ArrayList<View>();
        page1 = new GoalSportPage(this, 0);
        page2 = new GoalSportPage(this, 1);
        page3 = new GoalSportPage(this, 2);
        views.add(page1.getView());
        views.add(page2.getView());
        views.add(page3.getView());
        // The page order here must match the title order in ViewAdapter, which is distance, time,
        // calorie.
        adapter = new ViewAdapter(this, views);

        viewPager.setAdapter(adapter);
        topTabs.setViewPager(viewPager);
        topTabs.setTextColor(0xFF8E8E8E);
        topTabs.setShouldExpand(true);
        topTabs.setTextSize(UIHelper.sp2px(this, 14));
        topTabs.setLightTextColor(0xFF3ED1A5);
        topTabs.setIndicatorTextColor(true);
        topTabs.setIndicatorColor(0xFF3ED1A5);
        topTabs.setBackgroundColor(getResources().getColor(R.color.nav_bar_bg));
        topTabs.setIndicatorHeight(UIHelper.dipToPx(this, 3));

    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
        }
    }

    /**
     * Holds a fixed list of prebuilt page views. Each view is its own key, so isViewFromObject
     * compares them by identity.
     */
    class ViewAdapter extends PagerAdapter {
        private Context context;
        private ArrayList<View> views;
        private String[] titles = {StringHandler.getString(R.string.distance), StringHandler.getString(R.string.time),
                StringHandler.getString(R.string.calorie)};

        public ViewAdapter(Context context, ArrayList<View> views) {
            this.context = context;
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page view is attached when it is needed and detached again in destroyItem.
            container.addView(views.get(position), 0);
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Sends the chosen target back to the caller under "SportTargetInfo_1", with result code 64,
     * and closes.
     */
    public void finishSelect(SportTargetInfo target) {
        Intent intent = new Intent();
        intent.putExtra("SportTargetInfo_1", target);
        setResult(RESULT_CODE, intent);
        finish();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the picker's code 70 is handled. Any other result, such as backing out of the
        // picker, leaves this screen open.
        if (resultCode == SportGoalPickerActivity.RESULE_CODE) {
            Bundle extras = intent.getExtras();
            SportTargetInfo target = intent.getParcelableExtra("SportTargetInfo_1");
            finishSelect(target);
        }
    }
}
