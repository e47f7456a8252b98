/*
 * Shows AMap input tips as rows of listitem_activity_publish_create_position, with each tip's name
 * as the title and its district as the content, and supplies a Filter for the list.
 */
package com.alrelin.ui.location;

import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.alrelin.R;
import com.alrelin.utils.Views;
import com.alrelin.widget.adapter.WJBaseAdapter;

public class TipsAdapter extends WJBaseAdapter<Tip, TipsAdapter.TipViewHolder>
        implements Filterable {

    public TipsAdapter(Context context) {
        super(context);
    }

    @Override
    protected TipViewHolder initViewHolder(View convertView) {
        return new TipViewHolder(convertView);
    }

    @Override
    protected void bindData2View(Tip data, TipViewHolder viewHolder, int position) {
        viewHolder.title.setText(data.getName());
        viewHolder.content.setText(data.getDistrict());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.listitem_activity_publish_create_position;
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new InputFilter wrapping this adapter.
        return new InputFilter(this);
    }

    /**
     * Holds the row's two TextViews, looked up once by the ids title and content when the holder
     * is built.
     */
    class TipViewHolder {
        public final TextView title;
        public final TextView content;

        public TipViewHolder(View rootView) {
            title = (TextView) Views.findViewById(rootView, R.id.title);
            content = (TextView) Views.findViewById(rootView, R.id.content);
        }
    }
}
