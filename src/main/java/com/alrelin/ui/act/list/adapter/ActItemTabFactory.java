/*
 * Renders an activity-list entry whose layout type is "tab" as a tab strip driven by a ViewPager.
 * The pages are empty placeholder views, so the pager exists only to give the tab layout its
 * titles and selection. When the user changes tab, the constructor-supplied callback gets the row
 * number, the item's group and the selected tab title. The titles and views lists belong to the
 * holder and are shared with its single SimplePagerAdapter.
 */
package com.alrelin.ui.act.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.alrelin.R;
import com.alrelin.api.data.activity.ActNewInfo;
import com.alrelin.base.BaseAssemblyRecyclerItem;
import com.alrelin.widget.adapter.SimplePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.functions.Action3;

public class ActItemTabFactory extends AssemblyRecyclerItemFactory<ActItemTabFactory.ActItemTabView> {

    /**
     * May be null, in which case tab changes are not reported.
     */
    private final Action3<Integer, String, String> tabChangeCallBack;

    public ActItemTabFactory(Action3<Integer, String, String> tabChangeCallBack) {
        this.tabChangeCallBack = tabChangeCallBack;
    }

    @Override
    public boolean isTarget(Object o) {
        return o instanceof ActNewInfo && ((ActNewInfo) o).getLayoutType().equals("tab");
    }

    @Override
    public ActItemTabView createAssemblyItem(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_act_tab, parent, false);
        return new ActItemTabView(itemView);
    }

    class ActItemTabView extends BaseAssemblyRecyclerItem<ActNewInfo> {
        List<View> views = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        /**
         * Built once over the views and titles lists, so the lists must be refilled in place, not
         * replaced.
         */
        SimplePagerAdapter adapter = new SimplePagerAdapter(views, titles);

        SmartTabLayout smartTab;
        ViewPager viewPager;

        public ActItemTabView(View itemView) {
            super(itemView);
            smartTab = (SmartTabLayout) itemView.findViewById(R.id.smartTab);
            viewPager = (ViewPager) itemView.findViewById(R.id.viewPager);

            smartTab.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    if (tabChangeCallBack != null) {
                        // Reports adapter position plus one; for a row at adapter position 2 with
                        // tab 1 selected, it calls (3, group, titles.get(1)).
                        tabChangeCallBack.call(getAdapterPosition() + 1, getData().getGroup(), titles.get(position));
                    }
                }
            });
        }

        @Override
        protected void onSetData(int position, ActNewInfo data) {
            super.onSetData(position, data);
            // Titles and views are cleared first so a recycled holder does not keep the previous
            // item's tabs.
            titles.clear();
            titles.addAll(data.tabs);

            // 页面只承载标签，内容为空 View
            views.clear();
            for (int i = 0; i < data.tabs.size(); i++) {
                views.add(new View(getItemView().getContext()));
            }
            // The adapter must be on the pager before setViewPager, so the tab layout reads the
            // current titles.
            viewPager.setAdapter(adapter);
            smartTab.setViewPager(viewPager);
            adapter.notifyDataSetChanged();
            // Each bind starts on the first tab.
            viewPager.setCurrentItem(0);
        }
    }
}
