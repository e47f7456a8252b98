/*
 * Binds group members into grid cells with an avatar, a nickname and, in manage mode, a checkbox
 * for picking members. Selection lives in each UserInfo's isChecked flag, which survives view
 * recycling. mSelectUsers mirrors the checked items as boxes toggle and is passed to the
 * OnSelectChangeListener after every change. getSelectedUsers rebuilds the id string and member
 * count from the flags, and getSelectMemberCount returns the count from the latest such call. The
 * protected overrides supply the layout, holder and per-cell binding to WJBaseAdapter.
 */
package com.alrelin.ui.adapter.group;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.ExCheckBox;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.adapter.WJBaseAdapter;

import java.util.LinkedList;
import java.util.List;

public class GroupUsersGridAdapter extends WJBaseAdapter<UserInfo, GroupUsersGridAdapter.ViewHolder> {
    private Context context;
    /**
     * Fixed at construction; when false, the checkboxes stay hidden and no selection can happen.
     */
    private boolean isInManageMode;
    private List<UserInfo> mSelectUsers;
    private int mSelectMemberCount = 0;
    private OnSelectChangeListener mSelectChangeListener;
    /**
     * When false, avatars get no click handler, so tapping one opens no profile screen.
     */
    private boolean canCheckPersonInfo = true;

    public GroupUsersGridAdapter(Activity context, boolean isInManageMode) {
        super(context);
        this.context = context;
        this.isInManageMode = isInManageMode;
        mSelectUsers = new LinkedList<>();
    }

    public void setCanCheckPersonInfo(boolean canCheckPersonInfo) {
        this.canCheckPersonInfo = canCheckPersonInfo;
    }

    /**
     * Walks datas and joins the ids of checked users with commas, counting them as it goes. For
     * example, checked users 3 and 8 give "3,8" and a count of 2. The selection list is emptied
     * along the way.
     */
    public String getSelectedUsers() {
        mSelectMemberCount = 0;
        mSelectUsers.clear();
        StringBuilder sb = new StringBuilder("");
        boolean isFirst = true;
        for (UserInfo info : datas) {
            if (info.isChecked) {
                mSelectMemberCount++;
                if (isFirst) {
                    sb.append(info.userId);
                    isFirst = false;
                } else {
                    sb.append(",");
                    sb.append(info.userId);
                }
            }
        }
        return sb.toString();
    }

    public int getSelectMemberCount() {
        return mSelectMemberCount;
    }

    /**
     * Clears only the count and the list, then notifies the listener with the empty list. Each
     * item's isChecked flag keeps its value.
     */
    public void reset(){
        mSelectMemberCount = 0;
        mSelectUsers.clear();
        if(mSelectChangeListener != null){
            mSelectChangeListener.onSelect(mSelectUsers);
        }
    }

    public void setSelectChangeListener(OnSelectChangeListener selectChangeListener) {
        mSelectChangeListener = selectChangeListener;
    }

    @Override
    protected ViewHolder initViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindData2View(UserInfo item, ViewHolder holder, int i) {
        final UserInfo info = getItem(i);

        if (isInManageMode) {
            holder.cb.setVisibility(View.VISIBLE);
            // A new listener is set on every bind, so the box writes to the item now shown rather
            // than to the item a recycled cell showed before.
            holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    info.isChecked = isChecked;
                    if (isChecked) {
                        mSelectUsers.add(info);
                    } else {
                        mSelectUsers.remove(info);
                    }
                    if (mSelectChangeListener != null) {
                        mSelectChangeListener.onSelect(mSelectUsers);
                    }
                }
            });
            holder.cb.setChecked(info.isChecked, false);
        } else {
            holder.cb.setVisibility(View.GONE);
        }

        // Only ids above zero get an avatar and a click handler. Other cells have both cleared, so
        // a recycled cell keeps nothing from its previous user.
        if (info.userId > 0) {
            holder.iv.load160X160ImageRound(info.avatar);
            if (canCheckPersonInfo) {
                holder.iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.startOtherSpaceWjbaActivity(context,info.userId);
                    }
                });
            } else {
                holder.iv.setOnClickListener(null);
            }
        } else {
            holder.iv.setImageDrawable(null);
            holder.iv.setOnClickListener(null);
        }
        holder.nick.setText(info.nick);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.adapter_item_group_users_grid;
    }

    static class ViewHolder {
        NetImageView iv;
        TextView nick;
        ExCheckBox cb;

        public ViewHolder(View view) {
            iv = (NetImageView) view.findViewById(R.id.iv_avatar);
            nick = (TextView) view.findViewById(R.id.nick);
            cb = (ExCheckBox) view.findViewById(R.id.cb);
        }
    }

    public interface OnSelectChangeListener {
        void onSelect(List<UserInfo> mSelectUsers);
    }
}
