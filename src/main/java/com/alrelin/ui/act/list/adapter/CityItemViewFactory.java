/*
 * Renders CityInfo items as fixed-height selectable rows that show the city name. A tick image is
 * shown on the right of selected cities and hidden on all others. Tapping a row passes its
 * currently bound CityInfo to the action given to the constructor. The layout is shared with other
 * lists, so the holder changes height, background and arrow visibility in code.
 */
package com.alrelin.ui.act.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sys.CityInfo;
import com.alrelin.base.BaseAssemblyRecyclerItem;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.functions.Action1;

public class CityItemViewFactory extends AssemblyRecyclerItemFactory<CityItemViewFactory.CityItemView> {

    private final Action1<CityInfo> clickAction;

    public CityItemViewFactory(Action1<CityInfo> clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public boolean isTarget(Object o) {
        // Matches every CityInfo, with no further check on its fields.
        return o instanceof CityInfo;
    }

    @Override
    public CityItemView createAssemblyItem(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_title, parent, false);
        return new CityItemView(view);
    }

    class CityItemView extends BaseAssemblyRecyclerItem<CityInfo> {

        TextView titleView;
        ImageView arrow;
        /**
         * Right margin in pixels for the tick, read from dp_15.
         */
        int padding;
        /**
         * Fixed row height in pixels from dp_44, overriding the inflated layout's height.
         */
        int height;

        public CityItemView(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.title);
            arrow = (ImageView) itemView.findViewById(R.id.iv_arrow);

            height = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_44);
            padding = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_15);
            // The arrow in the shared layout starts hidden and is shown only as the selection
            // tick.
            arrow.setVisibility(View.GONE);
            itemView.setBackgroundResource(R.drawable.common_bg_selector);

            // Changes the height in place on the existing layout params, which the inflate call
            // with a parent has already created.
            itemView.getLayoutParams().height = height;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickAction.call(getData());
                }
            });
        }

        @Override
        protected void onSetData(int i, CityInfo o) {
            super.onSetData(i, o);
            titleView.setText(o.getName());
            // Both branches set visibility, so a recycled row never keeps the previous city's
            // tick.
            if (o.selected) {
                ViewGroup.MarginLayoutParams arrowLayoutParams = (ViewGroup.MarginLayoutParams) arrow.getLayoutParams();
                // Sets the margin on every selected bind, since the tick reuses the arrow slot's
                // layout params.
                arrowLayoutParams.rightMargin = padding;

                arrow.setVisibility(View.VISIBLE);
                arrow.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                arrow.setImageResource(R.drawable.icon_item_tick);
            } else {
                arrow.setVisibility(View.GONE);
            }

        }
    }
}
