/*
 * Binds group members into a grid four to a row, where each row item carries up to four UserInfo
 * slots shown as avatar, nickname and, in manage mode, a checkbox. Ticking a box sets the user's
 * isChecked flag, adds or removes the user in a shared selection list and passes that list to the
 * select-change listener. getSelectedUsers reads the list back as a comma-separated id string and
 * recounts the selection, and only it and reset update the count that getSelectMemberCount
 * returns. Tapping the avatar of a user with a positive id opens that user's space screen.
 */
package com.alrelin.ui.adapter.group;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.ui.group.GroupUsersGridActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.ExCheckBox;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.adapter.WJBaseAdapter;

import java.util.LinkedList;
import java.util.List;

public class GroupUsersManagerGridAdapter extends WJBaseAdapter<GroupUsersGridActivity.GroupMemberItemInfo, GroupUsersManagerGridAdapter.ColumnHolder> implements View.OnClickListener {
    private boolean isInManageMode;
    private Context context;
    /**
     * Users ticked in manage mode, in tick order; the same list object goes to the listener each
     * time, so a listener that keeps it sees later changes.
     */
    private List<UserInfo> mSelectUsers;
    /**
     * Stays at its last value until getSelectedUsers recounts or reset zeroes it.
     */
    private int mSelectMemberCount = 0;
    private OnSelectChangeListener mSelectChangeListener;

    /**
     * When false, bindData2Item skips attaching the avatar click handler and tag.
     */
    private boolean canCheckPersonInfo = true;

    public void setCanCheckPersonInfo(boolean canCheckPersonInfo) {
        this.canCheckPersonInfo = canCheckPersonInfo;
    }

    /**
     * @return 获取选中的在群成员
     */
    public String getSelectedUsers() {
        // Zeroed first so the count matches the returned string; e.g. checked users 5 then 9 give
        // "5,9" and a count of 2, and an empty selection gives "" and 0.
        mSelectMemberCount = 0;
        String ret = "";
        boolean isFirst = true;
        for (UserInfo u : mSelectUsers) {
            // Only entries still flagged isChecked are counted, so a listed user whose flag was
            // cleared is skipped.
            if (u.isChecked) {
                mSelectMemberCount++;
                if (isFirst) {
                    ret = "" + u.userId;
                    isFirst = false;
                } else {
                    ret += "," + u.userId;
                }
            }
        }
        return ret;
    }

    public int getSelectMemberCount() {
        return mSelectMemberCount;
    }

    /**
     * Empties the selection and tells the listener with the now-empty list.
     */
    public void reset() {
        mSelectMemberCount = 0;
        mSelectUsers.clear();
        if (mSelectChangeListener != null) {
            mSelectChangeListener.onSelect(mSelectUsers);
        }
    }

    public void setSelectChangeListener(OnSelectChangeListener selectChangeListener) {
        this.mSelectChangeListener = selectChangeListener;
    }

    public GroupUsersManagerGridAdapter(Activity context, boolean isInManageMode) {
        super(context);
        this.context = context;
        this.isInManageMode = isInManageMode;
        mSelectUsers = new LinkedList<>();
    }

    @Override
    protected ColumnHolder initViewHolder(View convertView) {
        return new ColumnHolder(convertView);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.adapter_column_group_users_grid;
    }

    @Override
    protected void bindData2View(GroupUsersGridActivity.GroupMemberItemInfo item, ColumnHolder viewHolder, int position) {
        // Reads the row by position and binds its four slots in column order.
        GroupUsersGridActivity.GroupMemberItemInfo info = getItem(position);
        bindData2Item(info.item1, viewHolder.view1);
        bindData2Item(info.item2, viewHolder.view2);
        bindData2Item(info.item3, viewHolder.view3);
        bindData2Item(info.item4, viewHolder.view4);
    }

    private void bindData2Item(final UserInfo info, ViewHolder viewHolder) {

        // INVISIBLE rather than GONE keeps an empty slot's space, so a short last row stays
        // aligned to four columns.
        viewHolder.rootView.setVisibility(info == null ? View.INVISIBLE : View.VISIBLE);
        if(info != null){
            if(isInManageMode) {
                viewHolder.cb.setVisibility(View.VISIBLE);
                // A fresh listener is attached on every bind so a recycled checkbox updates the
                // user now shown, not the one bound before.
                viewHolder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
                // Restores the box from the user's stored flag so each recycled view shows its own
                // user's state.
                viewHolder.cb.setChecked(info.isChecked, false);
            }else{
                viewHolder.cb.setVisibility(View.GONE);
            }
            // Users with an id of zero or less get the default avatar and a cleared listener and
            // tag, so onClick has nothing to open.
            if(info.userId > 0) {
                viewHolder.iv.load160X160ImageRound(info.avatar);
                if(canCheckPersonInfo) {
                    viewHolder.iv.setOnClickListener(this);
                    viewHolder.iv.setTag(info);
                }
            } else {
                viewHolder.iv.setImageResource(R.drawable.default_avatar);
                viewHolder.iv.setOnClickListener(null);
                viewHolder.iv.setTag(null);
            }
            viewHolder.nick.setText(info.nick);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the UserInfo set in bindData2Item; a null tag means no space screen is
        // opened.
        UserInfo info = (UserInfo) v.getTag();
        if(info != null) {
            UIHelper.startOtherSpaceWjbaActivity(context, info.userId);
        }
    }

    public interface OnSelectChangeListener {
        void onSelect(List<UserInfo> userInfos);
    }

    static class ViewHolder {
        final View rootView;
        NetImageView iv;
        TextView nick;
        ExCheckBox cb;
        public ViewHolder(View convertView) {
            rootView = convertView;
            iv = (NetImageView)convertView.findViewById(R.id.iv_avatar);
            nick = (TextView)convertView.findViewById(R.id.nick);
            cb = (ExCheckBox)convertView.findViewById(R.id.cb);
        }
    }

    /**
     * One grid row: four slot holders found under item1 to item4 of the row layout.
     */
    static class ColumnHolder {
        ViewHolder view1;
        ViewHolder view2;
        ViewHolder view3;
        ViewHolder view4;

        public ColumnHolder(View convertView) {
            view1 = new ViewHolder(convertView.findViewById(R.id.item1));
            view2 = new ViewHolder(convertView.findViewById(R.id.item2));
            view3 = new ViewHolder(convertView.findViewById(R.id.item3));
            view4 = new ViewHolder(convertView.findViewById(R.id.item4));
        }
    }
}
