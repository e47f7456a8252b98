/*
 * Shows a string array as a list of radio buttons, one option per row. When a button becomes
 * checked, the option text and its position go to an OnItemSelectListener. Rows are reused through
 * a ViewHolder, and the array is fixed at construction with no setter.
 */
package com.alrelin.ui.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.alrelin.R;

public class ActOptionSelectItemAdapter extends BaseAdapter {
    private String[] array;
    private LayoutInflater inflater;
    private Context ctx;
    private OnItemSelectListener onItemListener;

    public OnItemSelectListener getOnItemListener() {
        return onItemListener;
    }

    public void setOnItemListener(OnItemSelectListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public ActOptionSelectItemAdapter(Context ctx, String[] array) {
        inflater = LayoutInflater.from(ctx);
        this.array = array;
        this.ctx = ctx;
    }

    @Override
    public int getCount() {
        return array.length;
    }

    @Override
    public Object getItem(int i) {
        return array[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.listitem_act_option_view, null);
            holder.radio = (RadioButton) view.findViewById(R.id.option);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        // Indexes the array directly, so position must stay below array.length, which is what
        // getCount reports.
        final String option = array[position];

        holder.radio.setText(option);

        // The listener is replaced on every bind so a recycled button reports its current option
        // and position. Unchecking (b false) is ignored, so only selections reach the listener.
        holder.radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (onItemListener != null && b)
                    onItemListener.onItemSelect(option, position);
            }
        });

        return view;
    }

    static class ViewHolder {
        public RadioButton radio;
    }

    public static interface OnItemSelectListener {
        public void onItemSelect(String option, int position);
    }
}
