/*
 * Lists club members grouped under alphabet headers, with a check box on each member row. Every
 * entry is a UserInfo: entries with isLetter set become act_item_linkman_abc header rows that show
 * nick as the letter, and the rest become listitem_club_member_py rows with avatar, level icon,
 * name and check box. Checking a box writes isChecked back onto that UserInfo, and
 * getSelectedUsers later joins the ids of all checked entries. Avatar taps go to
 * OnAvaterClickListener with the member's userId.
 */
package com.alrelin.ui.adapter.club;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.utils.LevelUtil;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;

public class ClubMemberListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Shared with the caller; setItems only swaps the reference without notifying, so the caller
     * must call notifyDataSetChanged.
     */
    private ArrayList<Object> items;

    private OnAvaterClickListener onAvaterClickListener;

    public void setOnAvaterClickListener(OnAvaterClickListener onAvaterClickListener) {
        this.onAvaterClickListener = onAvaterClickListener;
    }

    public static class ViewHolderUserItem {
        public NetImageView iv_avatar;
        public TextView tv_name;
        public CheckBox cb;
		public ImageView lvIcon;
    }

    public static class ViewHolderABCIndex {
        public TextView tvABCIndex;
    }

    /**
     * Scratch holders shared across getView calls; each call assigns the holder for its row type
     * before using it, so their values carry no meaning between calls.
     */
    private ViewHolderABCIndex vhABCIndex;
    private ViewHolderUserItem vhUserItem;

    public ClubMemberListAdapter(Context context, ArrayList<Object> items) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    public void setItems(ArrayList<Object> items) {
        this.items = items;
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

    /**
     * Header rows are disabled so the list does not treat them as clickable.
     */
    @Override
    public boolean isEnabled(int position) {

        UserInfo b = (UserInfo) items.get(position);
        return !b.isLetter;
    }

    /**
     * Must match the two types returned by getItemViewType, so ListView only hands back a recycled
     * view of the same type and the tag cast in getView gets the right holder.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;

        UserInfo b = (UserInfo) items.get(position);
        if (b.isLetter) {
            type = 0;//字母，布局
        } else {
            type = 1;//用户信息布局
        }

        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (convertView == null) {
            if (0 == type) {
                convertView = inflater.inflate(R.layout.act_item_linkman_abc, null);
                vhABCIndex = new ViewHolderABCIndex();
                vhABCIndex.tvABCIndex = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(vhABCIndex);

            } else if (1 == type) {
                convertView = inflater.inflate(R.layout.listitem_club_member_py, null);

                vhUserItem = new ViewHolderUserItem();
                vhUserItem.iv_avatar = (NetImageView) convertView.findViewById(R.id.iv_avatar);
                vhUserItem.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                vhUserItem.cb = (CheckBox) convertView.findViewById(R.id.cb);
				vhUserItem.lvIcon=(ImageView)convertView.findViewById(R.id.lvIcon);
                convertView.setTag(vhUserItem);
            }
        } else {
            if (0 == type) {
                vhABCIndex = (ViewHolderABCIndex) convertView.getTag();
            } else if (1 == type) {
                vhUserItem = (ViewHolderUserItem) convertView.getTag();
            }
        }

        final UserInfo info = (UserInfo) items.get(position);
        if (0 == type) {
            vhABCIndex.tvABCIndex.setText(info.nick);
        } else if (1 == type) {

            vhUserItem.iv_avatar.load160X160Image(info.avatar, 10);
			vhUserItem.lvIcon.setImageResource(LevelUtil.getUserLevelResId(info.badge));
            // A new listener per bind captures this row's info, so a recycled avatar reports the
            // current member's id.
            vhUserItem.iv_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAvaterClickListener != null) {
                        onAvaterClickListener.onClick(info.userId);
                    }
                }
            });

            vhUserItem.tv_name.setText(info.nick);

            // The listener is replaced before setChecked; otherwise setChecked on a recycled box
            // would fire the previous row's listener and write into that other member's isChecked.
            vhUserItem.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    info.isChecked = isChecked;
                }
            });
            vhUserItem.cb.setChecked(info.isChecked);
        }

        return convertView;
    }

    /**
     * 获取选择的好友
     */
    public String getSelectedUsers() {
        // Returns the checked members' userIds joined by commas in list order, so checked ids 5
        // and 9 give 5,9, and nothing is appended when no one is checked. isUsed stays true until
        // the first id is written, which keeps a comma from leading the string. The cast requires
        // every entry to be a UserInfo.
        StringBuilder sb = new StringBuilder("");

        boolean isUsed = true;
        for (UserInfo b : (ArrayList<UserInfo>) (ArrayList) items) {

            if (b.isChecked) {
                if (isUsed) {
                    sb.append(b.userId);
                    isUsed = false;
                } else {
                    sb.append(",").append(b.userId);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Receives the userId of the member whose avatar was tapped.
     */
    public interface OnAvaterClickListener {
        void onClick(long userid);
    }
}
