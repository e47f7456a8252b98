package com.alrelin.ui.adapter.club;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.alrelin.api.data.club.Node;
import com.alrelin.api.utils.TreeHelper;

import java.util.List;

/**
 * A ListView adapter showing a tree built from annotated beans (TreeHelper). Tapping a group
 * expands or collapses it; every tap is also handed to the OnTreeNodeClickListener. Subclasses
 * draw the rows.
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /** All nodes in display order */
    protected List<Node> mAllNodes;
    /** The nodes whose ancestors are all expanded */
    protected List<Node> mVisibleNodes;

    private OnTreeNodeClickListener onTreeNodeClickListener;

    public interface OnTreeNodeClickListener {
        void onClick(Node node, int position);
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    public TreeListViewAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mAllNodes = TreeHelper.getSortedNodes(datas, defaultExpandLevel);
        mVisibleNodes = TreeHelper.filterVisibleNodes(mAllNodes);

        mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                position -= ((ListView) parent).getHeaderViewsCount();
                if (position < 0 || position >= mVisibleNodes.size()) {
                    return;
                }
                expandOrCollapse(position);
                if (onTreeNodeClickListener != null) {
                    onTreeNodeClickListener.onClick(mVisibleNodes.get(position), position);
                }
            }
        });
    }

    /**
     * Opens a collapsed group or closes an open one; leaves are left as they are.
     */
    public void expandOrCollapse(int position) {
        Node node = mVisibleNodes.get(position);
        if (node != null && !node.isLeaf()) {
            node.isExpand = !node.isExpand;
            mVisibleNodes = TreeHelper.filterVisibleNodes(mAllNodes);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mVisibleNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mVisibleNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getConvertView(mVisibleNodes.get(position), position, convertView, parent);
    }

    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);
}
