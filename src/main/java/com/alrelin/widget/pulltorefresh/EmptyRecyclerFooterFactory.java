/*
 * Supplies a RecyclerView footer item whose height comes from a Float in the adapter data:
 * isTarget claims any Float, createAssemblyItem inflates the footer layout, and each bind resizes
 * the footer text view.
 */
package com.alrelin.widget.pulltorefresh;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.utils.UIHelper;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class EmptyRecyclerFooterFactory extends AssemblyRecyclerItemFactory<EmptyRecyclerFooterFactory.EmptyItem> {

    @Override
    public boolean isTarget(Object o) {
        return o instanceof Float;
    }

    @Override
    public EmptyItem createAssemblyItem(ViewGroup viewGroup) {
        return new EmptyItem(R.layout.footer_tv_50height, viewGroup);
    }

    public static class EmptyItem extends AssemblyRecyclerItem<Float> {
        TextView tvFooter;

        public EmptyItem(int itemFactory, ViewGroup parent) {
            super(itemFactory, parent);
        }

        @Override
        protected void onConfigViews(Context context) {

        }

        @Override
        protected void onSetData(int i, Float o) {
            // The cast needs the parent of tv_footer in the footer layout to be a FrameLayout; any
            // other parent type throws ClassCastException here.
            FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) tvFooter.getLayoutParams();
            // The Float is read as dip and converted to pixels by UIHelper.dipToPx, then written
            // into the existing layout params object.
            param.height = UIHelper.dipToPx(getItemView().getContext(), o);
        }

        @Override
        protected void onFindViews() {
            // tvFooter is found here and read in onSetData, so it must be set before any bind.
            tvFooter = (TextView) findViewById(R.id.tv_footer);
        }
    }
}
