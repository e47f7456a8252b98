/*
 * Hosts the information screen: a title bar with back and contribute buttons, and a tab strip over
 * a ViewPager holding five prebuilt pages. All page views are created up front in a fixed order
 * that matches the tab titles. The latest page is refreshed on open; the others refresh when their
 * tab is selected and their stored last-visit time is more than 15 minutes old. Returning from
 * publishing with request code 60 reloads the note page.
 */
package com.alrelin.ui.infomation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alrelin.R;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.ui.main.fragment.WJFragmentActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.titlebar.ImmersiveActionBar;
import com.alrelin.widget.viewpager.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class InfomationsActivity extends WJFragmentActivity implements
        View.OnClickListener {
    private ViewHolder holder;
    private Context context;
    private InfoLatestPage latestPage;
    private InfoTopicsPage topicsPage;
    private InfoNewsPage newsPage;
    private InfoGeekPage geekPage;
    private InfoNotePage notePage;
    private ArrayList<View> viewList;
    private ViewPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infomations);

        context = this;

        initView();

    }

    private void initView() {

        holder = new ViewHolder();
        holder.immersiveActionBar = (ImmersiveActionBar)findViewById(R.id.immersiveActionBar);
        holder.immersiveActionBar.setTitle(R.string.title_infomation);
        holder.immersiveActionBar.setRightBtn(R.string.contribute_article, this);
        holder.immersiveActionBar.setLeftBtn(R.string.discover, this);


        holder.ll_main = findViewById(R.id.ll_main);
        holder.ll_tab_header = findViewById(R.id.ll_tab_header);

        holder.tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        holder.vp = (ViewPager) findViewById(R.id.vp);
        initPager(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            // Opens the article-publishing screen.
            case R.id.right_btn:
                UIHelper.startPublishArticle(this,false, true);
                break;

            default:
                break;
        }
    }

    private void initPager(Context context) {
        // Unselected titles use one color while the selected title and the indicator share
        // another; an underline color of 0 is fully transparent.
        holder.tabs.setTextColor(0xFF8E8E8E);
        holder.tabs.setShouldExpand(true);
        holder.tabs.setTextSize(UIHelper.dipToPx(context, 16));
        holder.tabs.setLightTextColor(0xFF3ED1A5);
        holder.tabs.setIndicatorTextColor(true);
        holder.tabs.setIndicatorColor(0xFF3ED1A5);
        holder.tabs.setUnderlineHeight(2);
        holder.tabs.setUnderlineColor(0);
        viewList = new ArrayList<View>();

        // The order of adds sets each page's tab position and must match the TITLES order in the
        // adapter.
        latestPage = new InfoLatestPage(context, 0);
        viewList.add(latestPage.getView());
        topicsPage = new InfoTopicsPage(context);
        viewList.add(topicsPage.getView());
        newsPage = new InfoNewsPage(context);
        viewList.add(newsPage.getView());
        geekPage = new InfoGeekPage(context);
        viewList.add(geekPage.getView());
        notePage = new InfoNotePage(context);
        viewList.add(notePage.getView());


        adapter = new ViewPagerAdapter(viewList);
        holder.vp.setAdapter(adapter);
        // A limit of 5 keeps all five pages attached, so their lists and state are never torn down
        // when switching tabs.
        holder.vp.setOffscreenPageLimit(5);
        holder.tabs.setViewPager(holder.vp);
        holder.tabs.setOnPageChangeListener(getOnPageChangeListener());
        adapter.notifyDataSetChanged();
        refreshLatest();
    }

    public void refreshLatest() {
        if (latestPage != null)
            latestPage.reFresh();
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each tab passes its own key to checkNeedUpdate, e.g. tab 2 checks key 3; a visit
                // 16 minutes ago gives 960000 > 900000, so that page refreshes.
                switch (position) {
                    case 0:
                        if (checkNeedUpdate(1)) {
                            latestPage.reFresh();
                        }
                        break;

                    case 1:
                        if (checkNeedUpdate(2)) {
                            topicsPage.reFresh();
                        }
                        break;

                    case 2:
                        if (checkNeedUpdate(3)) {
                            newsPage.reFresh();
                        }
                        break;

                    case 3:
                        if (checkNeedUpdate(4)) {
                            geekPage.reFresh();
                        }
                        break;
                    case 4:
                        // The note tab is always reset on selection, with no time check.
                        notePage.reSet();
                    default:
                        break;
                }
            }
        };
    }

    // 距上次访问超过15分钟则需要刷新
    private boolean checkNeedUpdate(int type) {
        long now = System.currentTimeMillis();
        long time = LocalStore.shareInstance().getLastTimeVisitInfo(type);
        // 900000 ms is 15 × 60 × 1000.
        if (now - time > 900000L)
            return true;
        else
            return false;
    }

    static class ViewHolder {
        ViewPager vp;
        PagerSlidingTabStrip tabs;
        View ll_main;
        View ll_tab_header;

        ImmersiveActionBar immersiveActionBar;
    }

    public void setPage(int positon) {
        holder.vp.setCurrentItem(positon);
    }


    /**
     * Serves the prebuilt page views; each view is its own key object, which is why
     * isViewFromObject compares identity.
     */
    private class ViewPagerAdapter extends PagerAdapter {

        private final String[] TITLES = {
                getResources().getString(R.string.tab_title_latest),
                getResources().getString(R.string.tab_title_topics),
                getResources().getString(R.string.tab_title_info),
                getResources().getString(R.string.tab_title_geek),
                getResources().getString(R.string.act_article_title)};
        public List<View> mListViews;

        public ViewPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mListViews.get(position));
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

    }

    // 发表知点返回后刷新页面
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if(Activity.RESULT_OK == resultCode && 60 == requestCode){
            // The note page is reloaded with select type 6 and its previous type is restored right
            // after, so only this reload uses 6.
            int savedSelectType = notePage.selectType;
            notePage.selectType = 6;
            notePage.reload();
            notePage.selectType = savedSelectType;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees decoded images cached in memory by the shared image loader once the screen is
        // gone.
        ImageLoader.getInstance().clearMemoryCache();
    }
}
