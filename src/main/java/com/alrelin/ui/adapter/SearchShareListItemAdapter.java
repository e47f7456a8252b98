/*
 * Shows search results in a list as two kinds of rows: title rows (type 0) with a single text, and
 * person rows (type 1) with an avatar and a name. refreshList replaces the backing list and
 * keyWord is read when each person row is bound, so both should be set before the list draws. Each
 * row view keeps a view holder in its tag so recycled views skip the findViewById lookups.
 */
package com.alrelin.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.main.SearchOtherActivity;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchShareListItemAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Set from outside; passed with each person row's name to setSearchTextColor.
     */
    public String keyWord;
    private List<SearchOtherActivity.SearchBean> mList;


    public SearchShareListItemAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        mList = new ArrayList<>();
    }


    /**
     * A null or empty list only clears the rows; otherwise the elements are copied into mList, so
     * later changes to the caller's list are not seen.
     */
    public void refreshList(List<SearchOtherActivity.SearchBean> list) {

        if (list == null || list.size() == 0) {
            mList.clear();
            return;
        } else {
            mList.clear();
            mList.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public SearchOtherActivity.SearchBean getItem(int position) {
        return mList.get(position);
    }


    /**
     * The bean's type is the view type; with getViewTypeCount returning 2 it must be 0 or 1.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean isEnabled(int position) {
        // Title rows cannot be clicked or selected.
        return getItem(position).type != 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VHContent vhContent = null;
        VHTitle vhTitle = null;
        SearchOtherActivity.SearchBean bean = getItem(position);
        // A new row is inflated from the layout for its type, and its holder is stored in the tag.
        if (convertView == null) {
            final int itemViewType = getItemViewType(position);
            if (itemViewType == 0) {
                convertView = inflater.inflate(R.layout.act_item_linkman_abc, parent, false);
                vhTitle = new VHTitle();
                vhTitle.tx_title = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(vhTitle);

            } else if (itemViewType == 1) {
                convertView = inflater.inflate(R.layout.act_item_linkman, parent, false);
                vhContent = new VHContent();
                vhContent.content = (TextView) convertView.findViewById(R.id.tv_name);
                vhContent.icon = (NetImageView) convertView.findViewById(R.id.iv_avatar);
                convertView.setTag(vhContent);

            }
        } else {
            // ListView passes back only views of the same type, so the tag cast matches the holder
            // made for that type.
            final int itemViewType = getItemViewType(position);
            if (itemViewType == 0) {
                vhTitle = (VHTitle) convertView.getTag();
            } else if (itemViewType == 1) {
                vhContent = (VHContent) convertView.getTag();
            }
        }

        final int itemType = getItemViewType(position);
        switch (itemType) {
            case 0:
                vhTitle.tx_title.setText(bean.name);
                break;
            case 1:
                // The default drawable is set before loading so the row shows it until the avatar
                // arrives.
                vhContent.icon.setDefaultRes(R.drawable.default_avatar);
                vhContent.icon.load160X160Image(bean.avatar, 10);
                DateTimeUtils.setSearchTextColor(vhContent.content, keyWord, bean.name);
                break;
        }


        return convertView;
    }


    static class VHTitle {
        public TextView tx_title;
    }

    static class VHContent {
        public TextView content;
        public NetImageView icon;
    }


}
