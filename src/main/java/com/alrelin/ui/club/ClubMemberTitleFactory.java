/*
 * Supplies the header rows of a collapsible club member tree. Any String in the tree becomes a
 * title row, and each bind sets its text and turns the arrow to show whether the node is expanded.
 */
package com.alrelin.ui.club;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.lib.widget.tree.TreeNode;
import com.alrelin.lib.widget.tree.TreeViewItem;
import com.alrelin.lib.widget.tree.TreeViewItemFactory;

public class ClubMemberTitleFactory extends TreeViewItemFactory<ClubMemberTitleFactory.ClubMemberItemView>{
    @Override
    public boolean isTreeTarget(Object o) {
        return o instanceof String;
    }

    @Override
    public ClubMemberItemView createAssemblyItem(ViewGroup viewGroup) {
        return new ClubMemberItemView(R.layout.listitem_club_member_title, viewGroup);
    }

    public static class ClubMemberItemView extends TreeViewItem<String> {

        TextView title;
        ImageView arrow;

        public ClubMemberItemView(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }

        @Override
        protected void onFindViews() {
            title = (TextView)findViewById(R.id.title);
            arrow = (ImageView)findViewById(R.id.arrow);
        }

        @Override
        public void onSetContent(int position, TreeNode node, String s) {
            title.setText(s);
            // An expanded node rotates the arrow by 90 degrees and a collapsed one resets it to 0,
            // so a recycled row never keeps a stale angle.
            arrow.setRotation(node.isExpand() ? 90 : 0);
        }

        /**
         * Exposes the arrow view to code outside the row.
         */
        public ImageView getArrow() {
            return arrow;
        }
    }
}
