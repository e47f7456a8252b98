/*
 * Renders a tree of club members as list rows, using the inherited inflater, context and node
 * lists. Nodes that are not leaves become grey group headers showing their child count. Leaf nodes
 * become member rows with avatar, level badge, role label and a checkbox shown only when
 * isShowChecked is set. addExtraNode adds a child node to both the parent's children and the flat
 * mAllNodes list, then rebuilds mVisibleNodes so all three stay in step.
 */
package com.alrelin.ui.adapter.club;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.Node;
import com.alrelin.api.utils.TreeHelper;
import com.alrelin.utils.LevelUtil;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.club.UserLebel;

import java.util.List;

public class ClubMemberTreeListViewAdapter<T> extends TreeListViewAdapter<T> implements View.OnClickListener {

    // 是否显示选择框
    private boolean isShowChecked = false;
    private Context ctx;

    /**
     * isShowChecked only affects leaf rows; group rows never show the checkbox.
     */
    public ClubMemberTreeListViewAdapter(ListView mTree, Context context,
                                         List<T> datas, int defaultExpandLevel, boolean isShowChecked)
            throws IllegalArgumentException, IllegalAccessException {
        super(mTree, context, datas, defaultExpandLevel);
        ctx = context;
        this.isShowChecked = isShowChecked;
    }

    @Override
    public View getConvertView(Node node, int position, View convertView,
                               ViewGroup parent) {

        System.out.println("node nick---" + node.name);

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.listitem_club_member,
                    parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mIcon = (ImageView) convertView
                    .findViewById(R.id.id_item_icon);
            viewHolder.lvIcon = (ImageView) convertView.findViewById(R.id.lvIcon);
            viewHolder.mText = (TextView) convertView.findViewById(R.id.id_item_text);
            viewHolder.mCb = (CheckBox) convertView.findViewById(R.id.cb);
            viewHolder.mUserIcon = (NetImageView) convertView.findViewById(R.id.user_icon);
            viewHolder.userLebel = (UserLebel) convertView.findViewById(R.id.user_lebel);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 设置内容
        if (node.icon == -1) {
            // An icon value of -1 means no icon, so the view is hidden instead of loaded.
            viewHolder.mIcon.setVisibility(View.GONE);
        } else {
            viewHolder.mIcon.setVisibility(View.VISIBLE);
            viewHolder.mIcon.setImageResource(node.icon);
        }

        // The checkbox is hidden for every row first, so a recycled leaf row that showed it does
        // not carry it into a group row.
        viewHolder.mCb.setVisibility(View.GONE);

        if (!node.isLeaf()) {
            viewHolder.mUserIcon.setVisibility(View.GONE);
            viewHolder.userLebel.setVisibility(View.GONE);
            viewHolder.lvIcon.setVisibility(View.GONE);
            // The count includes every child, extra nodes included; a group named Admins with
            // three children reads Admins(3).
            viewHolder.mText.setText(node.name + "(" + node.children.size() + ")");
            convertView.setBackgroundResource(R.color.color_f1f1f1);
        } else {
            convertView.setBackgroundResource(R.drawable.common_bg_selector);
            viewHolder.mUserIcon.setVisibility(View.VISIBLE);

            viewHolder.lvIcon.setVisibility(View.VISIBLE);
            viewHolder.lvIcon.setImageResource(LevelUtil.getUserLevelResId(node.badge));
            // One adapter-wide listener serves all rows, so the badge URL travels as the icon's
            // tag and onClick reads it back.
            viewHolder.lvIcon.setOnClickListener(this);
            viewHolder.lvIcon.setTag(node.badgeUrl);

            viewHolder.mUserIcon.load160X160Image(node.logo, 10);
            viewHolder.userLebel.setVisibility(View.VISIBLE);
            viewHolder.userLebel.setLabel(node.roleType);
            if (isShowChecked) {
                viewHolder.mCb.setVisibility(View.VISIBLE);
                viewHolder.mCb.setChecked(node.isChecked);
            }
            viewHolder.mText.setText(node.name);
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Only clicks from the level icon are acted on; other ids are ignored.
        if (v.getId() == R.id.lvIcon) {
            String badgeUrl = (String) v.getTag();
            UIHelper.startWeb4LevelInfo(mContext, badgeUrl);
        }
    }

    /**
     * position indexes the visible list, so it must be a currently shown row. The new node gets id
     * -1 and the clicked node's id as parent id. It is inserted directly after its parent in
     * mAllNodes, ahead of the parent's existing children, but appended last in node.children.
     */
    public void addExtraNode(int position, String extra) {
        Node node = mVisibleNodes.get(position);
        int indexOf = mAllNodes.indexOf(node);
        Node extraNode = new Node(-1, node.id, extra, false);
        extraNode.parent = node;
        node.children.add(extraNode);
        mAllNodes.add(indexOf + 1, extraNode);
        // The visible list is rebuilt from mAllNodes so the inserted node is included, and then
        // the list is redrawn.
        mVisibleNodes = TreeHelper.filterVisibleNodes(mAllNodes);
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        ImageView mIcon;
        TextView mText;
        CheckBox mCb;
        NetImageView mUserIcon;
        ImageView lvIcon;
        UserLebel userLebel;
    }
}
