/*
 * Shows sport statistics in four swipeable pages (week, month, year and total), with a tab strip
 * bound to the pager. Each page is a SportStatsPage built for the injected userId. On creation the
 * activity sends a type request. A response with status 1 stores the type list and builds the
 * selection dialog once. Each entry flagged as default then pushes its type to all four pages and
 * sets the title button. Tapping the title opens the dialog, and its change callback reruns the
 * same default lookup. The pages are released in onDestroy.
 */
package com.alrelin.ui.sport.stats;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.trello.navi.Event;
import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.events.ScreenShareListener;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.viewpager.PagerSlidingTabStrip;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class SportStatsActivity extends WJBaseActivity implements View.OnClickListener, SportStatsSelectTypeDialog.OnSportTypeChangeListener{

    long userId;

    private PageAdapter adapter;

    private ViewPager viewPager;

    private PagerSlidingTabStrip topTabs;

    private SportStatsPage week;
    private SportStatsPage month;
    private SportStatsPage year;
    private SportStatsPage all;

    private ArrayList<View> pages;

    private SportStatsTypeRequest typeRequest;
    private ArrayList<SportStatsTypeInfo> types;


    private SportStatsSelectTypeDialog typeDialog;

    /**
     * Registered in the constructor so the screen-share listener follows this activity's pause,
     * resume and destroy events.
     */
    public SportStatsActivity(){
        ScreenShareListener screenShareListener = new ScreenShareListener(this);
        navi.addListener(Event.PAUSE, screenShareListener.PAUSE);
        navi.addListener(Event.RESUME, screenShareListener.RESUME);
        navi.addListener(Event.DESTROY, screenShareListener.DESTORY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before init, because the pages and the type request read userId; without a
        // passed user id, userId keeps its default of 0.
        Bundler.inject(this);
        setContentView(R.layout.activity_sport_stats);
        init();
    }

    private void init(){
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitle(R.string.sport_stats);
        topTabs = (PagerSlidingTabStrip) findViewById(R.id.top_tabs);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        //设置tab样式
        topTabs.setTextColor(0xFF8E8E8E);
        topTabs.setShouldExpand(true);
        topTabs.setTextSize(UIHelper.sp2px(this, 14));
        topTabs.setLightTextColor(0xFF3ED1A5);
        topTabs.setIndicatorTextColor(true);
        topTabs.setIndicatorColor(0xFF3ED1A5);
        topTabs.setIndicatorHeight(UIHelper.dipToPx(this, 3));

        // The codes 1 to 4 line up by position with the tab titles given to the adapter below.
        week = new SportStatsPage(this, 1, userId);
        month = new SportStatsPage(this, 2, userId);
        year = new SportStatsPage(this, 3, userId);
        all = new SportStatsPage(this, 4, userId);

        pages = new ArrayList<>();
        pages.add(week.getView());
        pages.add(month.getView());
        pages.add(year.getView());
        pages.add(all.getView());
        // Titles are looked up by page position, so this array must keep the same order and length
        // as pages.
        adapter = new PageAdapter(pages, new String[]{"周", "月", "年", "总"});
        viewPager.setAdapter(adapter);
        topTabs.setViewPager(viewPager);

        topTabs.setOnPageChangeListener(getOnPageChangeListener());

        sendTypeRequst();

    }

    private ViewPager.SimpleOnPageChangeListener getOnPageChangeListener(){
        return new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {

            }
        };
    }

    /**
     * The request is created and registered only once; later calls reuse it, refreshing userId
     * before each execute.
     */
    private void sendTypeRequst(){
        if (typeRequest == null) {
            typeRequest = new SportStatsTypeRequest();
            typeRequest.setOnResponseListener(this);
            addRequest(typeRequest);
        }
        typeRequest.userId = userId;
        typeRequest.execute(true);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        if (response.getStatus() == 1) {
            // Unchecked cast: the response data is assumed to be an ArrayList of
            // SportStatsTypeInfo. Any status other than 1 shows an error toast instead.
            types = (ArrayList<SportStatsTypeInfo>) response.getData();
            setSportType();
        } else {
            UIHelper.ToastErrorRequestMessage(this, response);
        }
    }

    private void setSportType(){
        // A null or empty list leaves the pages and the title untouched.
        if (types == null || types.size() == 0) {
            return;
        }
        // The dialog is built from the first list it receives and keeps that instance afterwards.
        if (typeDialog == null) {
            typeDialog = new SportStatsSelectTypeDialog(this, types);
            typeDialog.setOnSPortTypeChange(this);
        }
        // The loop does not stop at the first match; if two entries are flagged default, both
        // update the pages and the later one sets the final title.
        for (SportStatsTypeInfo typeInfo : types) {
            if (typeInfo.isDefault == 1) {
                //update page
                updatePageSportType(typeInfo.type);
                int drawablePadding = getResources().getDimensionPixelSize(R.dimen.dp5);
                immersiveActionBar.getTitleTv().setCompoundDrawablePadding(drawablePadding);
                // Types other than 1, 2 and 3 still update the pages but leave the title button as
                // it was; passing this routes title taps to onClick.
                switch (typeInfo.type) {
                    case 1:
                        immersiveActionBar.setTitleBtn(R.string.run_stats, R.drawable.icon_abc_dropdown, this);
                        break;
                    case 2:
                        immersiveActionBar.setTitleBtn(R.string.hike_stats, R.drawable.icon_abc_dropdown, this);
                        break;
                    case 3:
                        immersiveActionBar.setTitleBtn(R.string.bike_stats, R.drawable.icon_abc_dropdown, this);
                        break;
                }
            }
        }
    }

    /**
     * Applies one type to all four pages; the null checks skip any page not yet built.
     */
    private void updatePageSportType(int type) {
        if (week != null) {
            week.updateSportType(type);
        }
        if (month != null) {
            month.updateSportType(type);
        }
        if (year != null) {
            year.updateSportType(type);
        }
        if (all != null) {
            all.updateSportType(type);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.title:
                // typeDialog stays null until a successful type response with a non-empty list, so
                // taps before that do nothing.
                if (typeDialog != null) {
                    typeDialog.showPopupWindow();
                }
                break;
        }
    }

    /**
     * Called by the dialog after a selection; it reuses the stored types list, so it depends on
     * that list showing the new default.
     */
    @Override
    public void change() {
        setSportType();
    }

    /**
     * Serves a fixed list of views; the same View instance is added back on instantiateItem and
     * removed on destroyItem, and isViewFromObject compares by identity.
     */
    class PageAdapter extends PagerAdapter{

        private ArrayList<View> pages;

        private String[] titles;

        public PageAdapter(ArrayList<View> pages, String[] titles){
            this.pages = pages;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position), 0);
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each page is released separately; the null checks cover pages that were never created.
        if (week != null) {
            week.OnDestory();
        }
        if (month != null) {
            month.OnDestory();
        }
        if (year != null) {
            year.OnDestory();
        }
        if (all != null) {
            all.OnDestory();
        }
    }
}
