/*
 * Renders ActNewInfo entries with layout type "more" as a static row from the more layout. Binding
 * sets no views, and a tap uses Bundler to start the screen built by allianceActsForJoinActivity,
 * passing false and the item's rule.
 */
package com.alrelin.ui.act.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActNewInfo;
import com.alrelin.base.BaseAssemblyRecyclerItem;

import in.workarounds.bundler.Bundler;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class ActItemMoreFactory extends AssemblyRecyclerItemFactory<ActItemMoreFactory.ActItemMoreView> {

    @Override
    public boolean isTarget(Object itemData) {
        return itemData instanceof ActNewInfo && ((ActNewInfo) itemData).getLayoutType().equals("more");
    }

    @Override
    public ActItemMoreView createAssemblyItem(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_act_more, parent, false);
        return new ActItemMoreView(view);
    }

    class ActItemMoreView extends BaseAssemblyRecyclerItem<ActNewInfo> {

        public ActItemMoreView(View itemView) {
            super(itemView);
            // The listener reads getData() at click time, so a recycled holder passes the rule of
            // the item it was last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundler.allianceActsForJoinActivity(false, getData().rule).start(itemView.getContext());
                }
            });

        }

        @Override
        protected void onSetData(int position, ActNewInfo item) {
            super.onSetData(position, item);

        }

    }
}
