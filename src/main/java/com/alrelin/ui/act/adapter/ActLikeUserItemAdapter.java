/*
 * Feeds a list of users to an AdapterView as one square avatar image per row, reading from the
 * List<UserInfo> the caller passes in. addItem puts a user at the front and removeItem drops every
 * entry with a matching userId. Neither method calls notifyDataSetChanged, so the caller must
 * refresh the list after changing it. Taps are forwarded by position through the optional
 * OnItemCliker.
 */
package com.alrelin.ui.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.alrelin.R;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.widget.NetImageView;

import java.util.Iterator;
import java.util.List;

public class ActLikeUserItemAdapter extends BaseAdapter {
    private List<UserInfo> items;
    private LayoutInflater inflater;
    private OnItemCliker onItemClicker;
    private Context ctx;

    public List<UserInfo> getItems() {
        return items;
    }

    public void setItems(List<UserInfo> items) {
        this.items = items;
    }

    public ActLikeUserItemAdapter(Context ctx, List<UserInfo> items) {
        this.items = items;
        inflater = LayoutInflater.from(ctx);
        this.ctx = ctx;
    }

  /**
   * Inserting at index 0 makes the newest user show first; items must be non-null and modifiable.
   */
  public void addItem(UserInfo userInfo) {
     items.add(0, userInfo);
  }

    /**
     * An explicit Iterator lets entries be removed mid-loop without
     * ConcurrentModificationException, and every match is removed, so two rows for user 7 both
     * vanish. A null or empty list is left alone.
     */
    public void removeItem(long userId) {
        if (items != null && items.size() > 0) {
            Iterator<UserInfo> iterator = items.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().userId == userId) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.apply_user_item_view, null);
            holder = new ViewHolder();
            // The layout's root view is itself the NetImageView, so it is cast directly instead of
            // being looked up by id.
            holder.icon = (NetImageView) view;
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final UserInfo info = (UserInfo) getItem(position);

        holder.icon.load160X160Image(info.avatar, 10);

        // Inflating with a null parent drops the XML layout params, so every bind sets explicit
        // list params to make the row a dp_35 square in pixels.
        int size = ctx.getResources().getDimensionPixelSize(R.dimen.dp_35);
        holder.icon.setLayoutParams(new AbsListView.LayoutParams(size, size));

        // A new listener is set on each bind so the captured position matches the row now shown;
        // with no callback set, a tap does nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClicker != null)
                    onItemClicker.onItemClick(position);

            }
        });


        return view;
    }

    public OnItemCliker getOnItemClicker() {
        return onItemClicker;
    }

    public void setOnItemClicker(OnItemCliker onItemClicker) {
        this.onItemClicker = onItemClicker;
    }

    public static interface OnItemCliker {
        public void onItemClick(int pos);
    }

    static class ViewHolder {
        public NetImageView icon;

    }

}
