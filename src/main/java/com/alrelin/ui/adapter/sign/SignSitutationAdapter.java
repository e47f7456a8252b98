/*
 * Shows sign-in groups as headers (group name plus a formatted total, with an up or down arrow)
 * and their members as rows with avatar, nickname, sex and mobile. Each member row holds a hidden
 * panel with call and SMS buttons. showMore toggles that panel on a tapped row, stores the
 * member's mobile for the buttons and hides the panel on the previously opened row.
 * getRealChildView re-shows it only on the row bound to that same position. The state passed at
 * construction decides row backgrounds: with state 0 only rows in two fixed group names are white,
 * otherwise all rows are.
 */
package com.alrelin.ui.adapter.sign;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sign.SignGroupBean;
import com.alrelin.api.data.sign.SignUserBean;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.SettingLayout;

import java.util.List;

public class SignSitutationAdapter extends ExpandableListViewAdapter<SignGroupBean, SignUserBean> {

    /**
     * Views of one member row: the main line and the action panel with its description text.
     */
    static class ChildHolder {
        public SettingLayout mChildView;
        public RelativeLayout mChildMoreView;
        public TextView mChildMoreViewDesc;
    }

    static class GroupHolder {
        public SettingLayout mGroupView;
    }

    /**
     * -1 from the three-argument constructor; only 0 changes row backgrounds.
     */
    private int state;
    private int mainTextColor;
    /**
     * Mobile of the member whose panel was last opened; the panel buttons act on it.
     */
    private String mobile;

    private View.OnClickListener childViewonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

        }
    };

    /**
     * Handles the panel buttons: tv_edit opens an SMS to the stored mobile with an empty body,
     * tv_telephone opens the dialer; an empty mobile makes both do nothing.
     */
    private View.OnClickListener childViewMoreClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.tv_edit:
                    if (StringUtils.notEmpty(mobile)) {
                        UIHelper.startSendSMS(mContext
                                , mobile, "");
                    }
                    break;
                case R.id.tv_telephone:
                    if (StringUtils.notEmpty(mobile)) {
                        UIHelper.startCallDial(mContext, mobile);
                    }
                    break;
            }
        }
    };

    /**
     * Group and child position given to the last showMore call; with preV non-null they identify
     * the row whose panel is open.
     */
    private int groupPos, childPos;
    /**
     * Row view whose panel is currently shown, or null when none is open.
     */
    private View preV;

    public SignSitutationAdapter(Context context, List<SignGroupBean> mGroupList,
                                 List<List<SignUserBean>> mChildList, int state) {
        super(context, mGroupList, mChildList);
        this.state = state;
    }

    public SignSitutationAdapter(Context context, List<SignGroupBean> mGroupList,
                                 List<List<SignUserBean>> mChildList) {
        super(context, mGroupList, mChildList);
        this.state = -1;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = inflater.inflate(R.layout.item_expandablelist_title, parent, false);
            holder.mGroupView = (SettingLayout) convertView.findViewById(R.id.item_expandlist_title);
            // The transparent background is set once, when the group view is inflated.
            holder.mGroupView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        SignGroupBean groupBean = getGroup(groupPosition);

        // Minimum arrow size is 11 pixels, reapplied on every bind.
        holder.mGroupView.getArrowView().setMinimumHeight(11);
        holder.mGroupView.getArrowView().setMinimumWidth(11);
        if (isExpanded) {

            holder.mGroupView.setArrowID(R.drawable.arrow_up);
        } else {
            holder.mGroupView.setArrowID(R.drawable.arrow_down);
        }

        // The total is passed as the format argument to the title string and appended after the
        // group name.
        holder.mGroupView.setMainText(groupBean.groupName
                + mContext.getResources().getString(R.string.sign_expandlist_title,
                groupBean.total));

        return convertView;
    }


    @Override
    public void changeGroupArrow(View arrow) {
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = inflater.inflate(R.layout.item_expandlist, parent, false);
            holder.mChildView = (SettingLayout) convertView.findViewById(R.id.item_expandable);
            holder.mChildMoreView = (RelativeLayout) convertView.findViewById(R.id.item_expandlist_moreview);
            holder.mChildMoreViewDesc = (TextView) holder.mChildMoreView.findViewById(R.id.personal_desc);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        // Hide first, then re-show the panel only when this row binds the child whose panel is
        // open; that row becomes preV.
        holder.mChildMoreView.setVisibility(View.GONE);
        if (preV != null && groupPosition == groupPos && childPosition == childPos) {
            // The buttons are rewired because the recycled view now showing this child may not be
            // the one showMore set up.
            convertView.findViewById(R.id.tv_telephone).setOnClickListener(childViewMoreClickListener);
            convertView.findViewById(R.id.tv_edit).setOnClickListener(childViewMoreClickListener);
            holder.mChildMoreView.setVisibility(View.VISIBLE);
            // Pointing preV at the current view lets a later showMore hide the panel where it is
            // actually visible.
            preV = convertView;
        }

        SignUserBean bean = getChild(groupPosition, childPosition);

        // The cast needs the icon to sit in a RelativeLayout; its size is set to 40dp converted to
        // pixels on every bind.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mChildView.getIconView().getLayoutParams();
        layoutParams.height = UIHelper.dipToPx(mContext, 40.0F);
        layoutParams.width = UIHelper.dipToPx(mContext, 40.0F);
        holder.mChildView.getIconView().setLayoutParams(layoutParams);
        holder.mChildView.setShowIcon(true);
        holder.mChildView.getIconView().load160X160ImageRound(bean.avatar);


        holder.mChildView.setMainText(bean.nick);
        // Sex and mobile joined by a single space.
        holder.mChildView.setContentText(bean.sex + " " + bean.mobile);
        holder.mChildMoreViewDesc.setText(bean.applyText);

        //处理不同状态下item
        if (state == 0) {
            boolean enable = false;
            // groupName must be non-null here or equals throws.
            if (getGroup(groupPosition).groupName.equals("已到") || getGroup(groupPosition).groupName.equals("已签到")) {
                enable = true;
            }

            if (enable) {
                convertView.findViewById(R.id.root).setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                convertView.findViewById(R.id.root).setBackgroundColor(mContext.getResources().getColor(R.color.color_f5f5f5));
            }

        } else {
            // Any state other than 0 gives every row a white background.
            convertView.findViewById(R.id.root).setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        return convertView;
    }

    /**
     * Overrides the base so the list reports clicks on member rows.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * v must be a row view containing the panel. Trace: open (0,2), preV is that row; open (1,0),
     * its panel shows and the (0,2) panel hides; tap (1,0) again, the panel hides and preV becomes
     * null.
     */
    public void showMore(View v, int groupPos, int childPos) {
        this.groupPos = groupPos;
        this.childPos = childPos;

        if (v.findViewById(R.id.item_expandlist_moreview).getVisibility() == View.GONE) {
            v.findViewById(R.id.tv_telephone).setOnClickListener(childViewMoreClickListener);
            v.findViewById(R.id.tv_edit).setOnClickListener(childViewMoreClickListener);

            // The mobile is taken only when opening; closing keeps the previous value.
            mobile = getChild(groupPos, childPos).mobile;
            v.findViewById(R.id.item_expandlist_moreview).setVisibility(View.VISIBLE);
            // Closes the panel on the previously opened row so only the newly opened one stays
            // visible.
            if (preV != null && preV != v) {
                preV.findViewById(R.id.item_expandlist_moreview).setVisibility(View.GONE);
            }
            preV = v;
        } else {
            v.findViewById(R.id.item_expandlist_moreview).setVisibility(View.GONE);
            preV = null;
        }
    }
}
