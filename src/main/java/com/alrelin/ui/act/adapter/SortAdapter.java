package com.alrelin.ui.act.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.CityModel;

import java.util.List;
import java.util.Locale;

/**
 * Cities sorted by their initial letter; the first city of each letter shows the letter above it,
 * and getPositionForSection finds where a letter starts (for the A-Z side bar).
 */
public class SortAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<CityModel> list;

    public SortAdapter(Context context, List<CityModel> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sort_city, parent, false);
            holder = new ViewHolder();
            holder.tvLetter = (TextView) convertView.findViewById(R.id.tv_catalog);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_city_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CityModel city = list.get(position);
        int section = getSectionForPosition(position);
        if (section != 0 && position == getPositionForSection(section)) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(String.valueOf((char) section));
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(city.name);
        return convertView;
    }

    /**
     * The upper-case initial letter of the city at position, or 0 when it has none.
     */
    public int getSectionForPosition(int position) {
        CityModel city = list.get(position);
        String letters = !TextUtils.isEmpty(city.index) ? city.index
                : !TextUtils.isEmpty(city.sortPinyin) ? city.sortPinyin : city.pinyin;
        if (TextUtils.isEmpty(letters)) {
            return 0;
        }
        return letters.toUpperCase(Locale.ENGLISH).charAt(0);
    }

    /**
     * The position of the first city whose initial is section, or -1 when there is none.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (getSectionForPosition(i) == Character.toUpperCase(section)) {
                return i;
            }
        }
        return -1;
    }

    static class ViewHolder {
        TextView tvLetter;
        TextView tvName;
    }
}
