/*
 * Renders an activity-list entry whose layout type is "page" as a swipeable pager, four entries
 * per page. Each page is its own two-column grid RecyclerView filled by ActItemSimpleFactory. The
 * view holder keeps one list of page views shared with the pager adapter, and each bind clears and
 * rebuilds that list. The page indicator is shown only when there is more than one page.
 */
package com.alrelin.ui.act.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActNewInfo;
import com.alrelin.base.BaseAssemblyRecyclerItem;
import com.alrelin.widget.GridSpaceItemDecoration;
import com.alrelin.widget.adapter.SimplePagerAdapter;
import com.alrelin.widget.viewpager.ViewPageIndicator;

import java.util.ArrayList;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class ActItemPageFactory extends AssemblyRecyclerItemFactory<ActItemPageFactory.ActItemPageView> {

    @Override
    public boolean isTarget(Object o) {
        // The assembly adapter uses this factory only for ActNewInfo items whose layout type is
        // exactly "page".
        return o instanceof ActNewInfo && ((ActNewInfo) o).getLayoutType().equals("page");
    }

    @Override
    public ActItemPageView createAssemblyItem(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_act_page, parent, false);
        return new ActItemPageView(itemView);
    }

    /**
     * Holds one pager, its indicator and the reusable page list across binds of different data.
     */
    class ActItemPageView extends BaseAssemblyRecyclerItem<ActNewInfo> {
        List<View> views = new ArrayList<>();
        ViewPageIndicator indicator;
        ViewPager viewPager;
        /**
         * Gap in pixels between grid cells, read once from the dp_16 dimension and used for every
         * page's decoration.
         */
        int space;

        public ActItemPageView(View itemView) {
            super(itemView);

            viewPager = (ViewPager) itemView.findViewById(R.id.viewPager);
            indicator = (ViewPageIndicator) itemView.findViewById(R.id.indicator);

            space = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_16);

            // Binds the indicator to the pager once, so later binds only need to refresh it.
            SimplePagerAdapter adapter = new SimplePagerAdapter(views);
            viewPager.setAdapter(adapter);
            indicator.setViewPager(viewPager);
        }

        @Override
        protected void onSetData(int i, final ActNewInfo info) {
            super.onSetData(i, info);

            // Pages from the previously bound item must be dropped, or a recycled holder would
            // show stale pages.
            views.clear();

            // 每页最多显示 4 项
            int pageCount = (int) Math.ceil(info.infos.size() / 4.0);

            // Builds one RecyclerView per page, each holding its own slice of info.infos.
            for (int i1 = 0; i1 < pageCount; i1++) {
                views.add(getPageView(getItemView().getContext(), info, i1));
            }

            SimplePagerAdapter adapter = new SimplePagerAdapter(views);

            // A fresh adapter over the same list is set so the pager drops any pages it had built
            // for the old data.
            viewPager.setAdapter(adapter);
            indicator.notifyDataSetChanged();
            // With zero or one page the indicator stays INVISIBLE, so it still keeps its layout
            // space.
            indicator.setVisibility(pageCount <= 1 ? View.INVISIBLE : View.VISIBLE);


        }

        /**
         * Builds the grid for page index, covering items [index*4, min(index*4+4, size)).
         */
        View getPageView(Context context, ActNewInfo info, int index) {
            RecyclerView recyclerView = new RecyclerView(context);
            AssemblyRecyclerAdapter adapter = new AssemblyRecyclerAdapter(new ArrayList());
            adapter.addItemFactory(new ActItemSimpleFactory());
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, space, false));

            recyclerView.setAdapter(adapter);


            int start = index * 4;
            // The last page is clamped to the list end; with 9 items, page 2 gets start 8 and end
            // 9, so it holds one entry.
            int end = start + 4 > info.infos.size() ? info.infos.size() : start + 4;

            adapter.addAll(info.infos.subList(start, end));
            return recyclerView;
        }
    }
}
