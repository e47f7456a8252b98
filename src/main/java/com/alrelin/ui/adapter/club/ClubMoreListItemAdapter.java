/*
 * Fills one list row per club from a list of plain Objects, showing the logo, name, member count,
 * slogan, feature tags and an optional level badge. Rows reuse a ViewHolder kept in the row's tag.
 * Badge taps go to the adapter's own onClick, which reads the badge URL from the badge view's tag;
 * row taps go to the optional OnItemCliker. The slogan's top margin switches between two preloaded
 * pixel sizes, depending on whether the badge or the tag row is visible.
 */
package com.alrelin.ui.adapter.club;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.utils.LevelUtil;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.flowlayout.SingleLineTagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ClubMoreListItemAdapter extends BaseAdapter implements View.OnClickListener {
    static class ViewHolder {
        public NetImageView logo;
        public TextView clubName;
        public TextView memberCount;
        public ImageView badgeView1;
        public SingleLineTagFlowLayout flowLayout;
        public TextView slogan;
    }

    private Context mContext;
    private List<Object> items; // 俱乐部列表
    private LayoutInflater inflater;
    /**
     * Pixel sizes of the dp_40 and dp_16 dimensions, read once in the constructor and used as the
     * slogan's top margin.
     */
    private int marginWithBadge;
    private int marginWithoutBadge;

    /**
     * Keeps the given list by reference, so later changes to that list show up after the next
     * redraw.
     */
    public ClubMoreListItemAdapter(Context context, ArrayList<Object> array) {
        mContext = context;
        items = array;
        inflater = LayoutInflater.from(context);
        marginWithBadge = context.getResources().getDimensionPixelSize(R.dimen.dp_40);
        marginWithoutBadge = context.getResources().getDimensionPixelSize(R.dimen.dp_16);
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem and getView are never asked for a position.
        return this.items != null ? this.items.size() : 0;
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
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_club, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.logo = (NetImageView) convertView.findViewById(R.id.logo);

            viewHolder.clubName = (TextView) convertView.findViewById(R.id.clubName);
            viewHolder.memberCount = (TextView) convertView.findViewById(R.id.memberCount);
            viewHolder.slogan = (TextView) convertView.findViewById(R.id.slogan);

            viewHolder.badgeView1 = (ImageView) convertView.findViewById(R.id.badge1);
            viewHolder.flowLayout = (SingleLineTagFlowLayout) convertView.findViewById(R.id.flowLayout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // List elements must be ClubInfo objects, or this cast throws.
        final ClubInfo info = (ClubInfo) getItem(position);
        // The tag is reset on every bind, so a recycled badge opens the URL of the club it now
        // shows.
        viewHolder.badgeView1.setOnClickListener(this);
        viewHolder.badgeView1.setTag(info.badgeUrl);

        viewHolder.flowLayout.setTags(info.features);
        viewHolder.logo.load160X160Image(info.logo, 10);
        viewHolder.clubName.setText(info.title);
        viewHolder.memberCount.setText(info.memberCount + "人");
        viewHolder.slogan.setText(info.slogan);
        // A resource id above 0 means the club has a badge image; otherwise the badge is hidden.
        // For example, an id of 0 sets the badge to GONE.
        int clubLevelResId = LevelUtil.getClubLevelResId(info.badge);
        if (clubLevelResId > 0) {
            viewHolder.badgeView1.setVisibility(View.VISIBLE);
            viewHolder.badgeView1.setImageResource(clubLevelResId);
        } else {
            viewHolder.badgeView1.setVisibility(View.GONE);
        }

        // The margin is 40dp when the badge or the flow layout is visible and 16dp otherwise. The
        // flow layout's visibility is read after setTags has run for this bind.
        if (clubLevelResId > 0 || viewHolder.flowLayout.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.slogan.getLayoutParams();
            layoutParams.setMargins(0, marginWithBadge, 0, 0);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.slogan.getLayoutParams();
            layoutParams.setMargins(0, marginWithoutBadge, 0, 0);
        }


        // A new listener is made for each bind and captures this row's ClubInfo. The null check
        // lets the adapter work without a callback.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClicker != null) {
                    onItemClicker.onItemClick(info);
                }
            }
        });
        return convertView;
    }

    /**
     * Handles only badge taps, where the tag holds the URL set in getView.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.badge1) {
            String url = (String) v.getTag();
            UIHelper.startWeb4LevelInfo(mContext, url);
        }
    }

    // 监听事件
    public interface OnItemCliker {
        /**
         * Called with the ClubInfo of the row that was tapped.
         */
        public void onItemClick(ClubInfo info);
    }

    /**
     * It can be null, in which case row taps do nothing.
     */
    private OnItemCliker onItemClicker;

    public OnItemCliker getOnItemClicker() {
        return onItemClicker;
    }

    public void setOnItemClicker(OnItemCliker onItemClicker) {
        this.onItemClicker = onItemClicker;
    }
}
