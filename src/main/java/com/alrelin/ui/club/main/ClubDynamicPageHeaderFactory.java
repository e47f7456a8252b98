/*
 * Supplies the single header row of the club dynamic list: the adapter picks this factory for a
 * HeaderInfo object and shows the club's rank. Tapping the header opens the club ranking screen,
 * using the club id and sport type stored in the same HeaderInfo.
 */
package com.alrelin.ui.club.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.utils.UIHelper;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class ClubDynamicPageHeaderFactory extends AssemblyRecyclerItemFactory<ClubDynamicPageHeaderFactory.Item> {

    @Override
    public boolean isTarget(Object data) {
        return data instanceof HeaderInfo;
    }

    @Override
    public Item createAssemblyItem(ViewGroup parent) {
        return new Item(R.layout.club_dynamic_page_header_view, parent);
    }

    /**
     * Filled once from the first feed response, with the club id, the club's rank and its sport
     * type.
     */
    public static class HeaderInfo {
        public long clubid;
        public int ranked;
        public int sportType; // 运动类型
    }

    public static class Item extends AssemblyRecyclerItem<HeaderInfo> {

        TextView tvRanking;

        public Item(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        protected void onFindViews() {
            tvRanking = (TextView) findViewById(R.id.item_ranking_header);
        }

        @Override
        protected void onConfigViews(Context context) {
        }

        @Override
        protected void onSetData(int i, final HeaderInfo info) {
            // A rank of 0 or less leaves the header text as it was.
            if (info.ranked > 0) {
                tvRanking.setText("第" + info.ranked + "名");
            }
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is reset on every bind so it always uses the current
                    // HeaderInfo.
                    UIHelper.startRankingInClubActivity(getItemView().getContext(), info.clubid, info.sportType, 1);
                }
            });
        }
    }
}
