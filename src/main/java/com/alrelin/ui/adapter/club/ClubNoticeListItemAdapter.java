/*
 * Lists club notices with their content, their date, and, when present, the poster's name. In
 * normal mode each row also shows a read count and a copy label. Edit mode, switched by
 * changeEditMode, replaces those two with a delete icon. Row taps and delete taps go to the
 * OnItemCliker.
 */
package com.alrelin.ui.adapter.club;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.NoticeInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.StringUtils;

import java.util.ArrayList;

/**
 * 俱乐部公告列表item适配器
 */
public class ClubNoticeListItemAdapter extends BaseAdapter {

    /**
     * changeEditMode redraws the list, but setEditMode does not, so a caller of setEditMode must
     * call notifyDataSetChanged itself.
     */
    private boolean isEditMode = false;
    private LayoutInflater inflater;
    private ArrayList<Object> items;
    private OnItemCliker onItemClicker;

    public ClubNoticeListItemAdapter(Context context, ArrayList<Object> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public void changeEditMode() {
        this.isEditMode = !this.isEditMode;
        this.notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return isEditMode;

    }

    public void setEditMode(boolean isMode) {
        this.isEditMode = isMode;
    }

    public ArrayList<Object> getItems() {
        return items;
    }

    public void setItems(ArrayList<NoticeInfo> items) {
        // The notices are copied into a new list, so the list returned earlier by getItems no
        // longer tracks the adapter. No redraw is triggered here.
        this.items = new ArrayList<>();
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_club_notice, parent, false);
            holder = new ViewHolder();
            holder.delIcon = (ImageView) convertView.findViewById(R.id.delIcon);
            holder.notice = (TextView) convertView.findViewById(R.id.notice);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.tv_readCount = (TextView) convertView.findViewById(R.id.tv_readCount);
            holder.tvCopy = (TextView) convertView.findViewById(R.id.tv_copy);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every entry is cast to NoticeInfo. When an entry is null, the binding is skipped, but
        // the row click below still passes null to onItemClick.
        final NoticeInfo info = (NoticeInfo)getItem(position);
        if(info != null) {
            holder.notice.setText(info.content);
            String time = DateTimeUtils.getTimeYYYYMMDD(info.createTime);
            if(StringUtils.notEmpty(info.username)){
                // The poster's name is appended after two spaces, only when it is not empty.
                time = time + "  " + info.username;
            }
            holder.time.setText(time);

            if (isEditMode) {
                // New listeners are made on each bind and capture the final info, so a reused row
                // reports its current notice rather than the notice it showed before.
                holder.delIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClicker != null)
                            onItemClicker.onRemove(info);
                    }
                });
                holder.delIcon.setVisibility(View.VISIBLE);
                holder.tv_readCount.setVisibility(View.GONE);
                holder.tvCopy.setVisibility(View.GONE);
            } else {
                holder.delIcon.setVisibility(View.GONE);
                holder.tv_readCount.setVisibility(View.VISIBLE);
                // The count is turned into a String first, because setText with an int would be
                // read as a string resource id.
                holder.tv_readCount.setText(info.viewCount+"");
                holder.tvCopy.setVisibility(View.VISIBLE);
            }
        }
        // The row click is attached in both modes.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClicker != null)
                onItemClicker.onItemClick(info);
            }
        });
        return convertView;
    }

    public OnItemCliker getOnItemClicker() {
        return onItemClicker;
    }

    public void setOnItemClicker(OnItemCliker onItemClicker) {
        this.onItemClicker = onItemClicker;
    }

    public interface OnItemCliker {
        void onItemClick(NoticeInfo info);

        void onRemove(NoticeInfo info);
    }

    static class ViewHolder {
        public ImageView delIcon;
        public TextView notice, time, tv_readCount;
        TextView tvCopy;
    }
}
