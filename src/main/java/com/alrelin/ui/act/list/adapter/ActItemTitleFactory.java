/*
 * Renders an activity-list entry whose layout type is "title" as a heading row. If the item
 * carries a non-empty rule, a trailing "more" icon is shown and tapping the row opens an activity
 * built by Bundler from that rule. Icon and click use the same emptiness check, so the icon
 * appears exactly on rows that respond to taps.
 */
package com.alrelin.ui.act.list.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActNewInfo;
import com.alrelin.base.BaseAssemblyRecyclerItem;
import com.alrelin.utils.StringUtils;

import in.workarounds.bundler.Bundler;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class ActItemTitleFactory extends AssemblyRecyclerItemFactory<ActItemTitleFactory.ActItemTitleView> {

    @Override
    public boolean isTarget(Object o) {
        return o instanceof ActNewInfo && ((ActNewInfo) o).getLayoutType().equals("title");
    }

    @Override
    public ActItemTitleView createAssemblyItem(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_act_title, parent, false);
        return new ActItemTitleView(itemView);
    }

    class ActItemTitleView extends BaseAssemblyRecyclerItem<ActNewInfo> {

        TextView textTitle;
        /**
         * Loaded once per holder and reused on every bind.
         */
        Drawable moreDrawable;

        public ActItemTitleView(final View itemView) {
            super(itemView);
            textTitle = (TextView) itemView.findViewById(R.id.text_title);
            // Context.getDrawable(int) is only available from API level 21.
            moreDrawable = itemView.getContext().getDrawable(R.drawable.icon_act_title_more);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click listener is set once, so it reads the rule from the currently
                    // bound data at tap time.
                    if (StringUtils.isEmpty(getData().getRule())) {
                        return;
                    }
                    Bundler.allianceActsForJoinActivity(false, getData().getRule()).start(itemView.getContext());
                }
            });

        }

        @Override
        protected void onSetData(int i, ActNewInfo actNewInfo) {
            super.onSetData(i, actNewInfo);

            textTitle.setText(actNewInfo.getTitle());

            Drawable r = StringUtils.notEmpty(actNewInfo.getRule()) ? moreDrawable : null;
            // Passing null clears the end drawable, which matters when a recycled row goes from
            // having a rule to having none.
            textTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, r, null);
        }
    }
}
