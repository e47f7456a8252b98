/*
 * Generic base for animated expandable lists that keeps a group list and a parallel list of child
 * lists, where child list i holds the children of group i. It answers counts, items and ids from
 * those lists and leaves group and child view creation to subclasses. The counts tolerate null
 * lists and a child list shorter than the group list; the item getters do not.
 */
package com.alrelin.ui.adapter.sign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrelin.widget.AnimatedExpandableListView;

import java.util.List;

public abstract class ExpandableListViewAdapter<P, C> extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    protected List<P> mGroupList;
    protected List<List<C>> mChildList;
    protected LayoutInflater inflater;
    protected Context mContext;

    public ExpandableListViewAdapter(Context context, List<P> mGroupList, List<List<C>> mChildList) {
        this.mContext = context;
        this.mGroupList = mGroupList;
        this.mChildList = mChildList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // A null or empty list gives zero groups.
        if (mGroupList != null && mGroupList.size() > 0) {
            return mGroupList.size();
        }
        return 0;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // A group with no matching child list gets zero children, e.g. 3 groups with 2 child lists
        // leave group 2 empty.
        if (mChildList != null && mChildList.size() > 0 && mChildList.size() > groupPosition) {
            return mChildList.get(groupPosition).size();
        }
        return 0;
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public abstract View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                                      ViewGroup parent);

    @Override
    public abstract View getRealChildView(int groupPosition, int childPosition,
                                          boolean isLastChild, View convertView, ViewGroup parent);

    /**
     * No bounds check: the position must be valid for the group list.
     */
    @Override
    public P getGroup(int groupPosition) {
        return mGroupList.get(groupPosition);
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        return mChildList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * The id is the child position alone, so ids repeat across groups; hasStableIds returns false
     * accordingly.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Children are not selectable here; subclasses may override.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Empty hook for subclasses that turn a group arrow.
     */
    public void changeGroupArrow(View arrow) {
    }
}
