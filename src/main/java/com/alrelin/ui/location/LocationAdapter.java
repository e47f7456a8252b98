/*
 * Backs the POI result list and remembers one selected row by index, which the activity reads to
 * scope searches and to build its result.
 */
package com.alrelin.ui.location;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.alrelin.R;
import com.alrelin.utils.Views;
import com.alrelin.widget.adapter.WJBaseAdapter;

import java.util.List;

public class LocationAdapter extends WJBaseAdapter<PoiItem, LocationAdapter.LocationViewHolder> {

    /**
     * -1 means no row is selected.
     */
    private int selectIndex = -1;

    public LocationAdapter(Context context) {
        super(context);
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override public void setDatas(List<PoiItem> datas) {
        super.setDatas(datas);
        // Each new list selects its first row, or none when the list is null or empty, so fresh
        // results always come with a default pick.
        selectIndex = datas != null && datas.size() > 0 ? 0 : -1;
    }

    public PoiItem getSelectedLocation() {
        // An index outside the current list yields null instead of an exception.
        return selectIndex >= 0 && selectIndex < getCount() ? getItem(selectIndex) : null;
    }

    @Override
    protected LocationViewHolder initViewHolder(View view) {
        return new LocationViewHolder(view);
    }

    @Override
    protected void bindData2View(PoiItem poiItem, LocationViewHolder holder, int position) {
        holder.titleView.setText(poiItem.getTitle());
        holder.contentView.setText(poiItem.getSnippet());
        // INVISIBLE keeps the check mark's space, so rows stay aligned whether or not they are
        // selected.
        holder.checkBox.setVisibility(position == selectIndex ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.listitem_activity_publish_create_position;
    }

    public static class LocationViewHolder {
        public final TextView titleView, contentView;
        public final ImageView checkBox;

        public LocationViewHolder(View v) {
            titleView = Views.findViewById(v, R.id.title);
            contentView = Views.findViewById(v, R.id.content);
            checkBox = Views.findViewById(v, R.id.check);
        }
    }
}
