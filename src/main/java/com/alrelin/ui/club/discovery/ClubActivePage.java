/*
 * Shows the club recommendation list fetched with request type 2 in a pull-to-refresh list, and
 * coordinates its scrolling with an optional DragTopLayout. The constructor builds the view, wires
 * the listeners, shows any cached list at once and then triggers a refresh. reload posts from
 * start 0, while loadmore reposts with whatever start the request currently holds. Scroll
 * callbacks record in canDragout whether the list sits at its top and set the drag layout's touch
 * mode to match; onResume reapplies that state. Tapping a club opens its detail screen.
 */
package com.alrelin.ui.club.discovery;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.request.club.ClubRecommandListRequest;
import com.alrelin.ui.adapter.club.ClubMoreListItemAdapter;
import com.alrelin.ui.main.WJBaseTableView;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.draglayout.AttachUtil;
import com.alrelin.widget.draglayout.DragTopLayout;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

public class ClubActivePage extends WJBaseTableView implements ClubMoreListItemAdapter.OnItemCliker {
    private View llPage;
    private Context context;
    private ClubMoreListItemAdapter adapter;
    private ClubRecommandListRequest req = new ClubRecommandListRequest();
    private DragTopLayout draglayout;
    /**
     * Last result of AttachUtil.isAdapterViewAttach, kept so that onResume can reapply it; it
     * starts true before any scroll.
     */
    private boolean canDragout = true;

    public ClubActivePage(Context context){
        super(context);
        this.context = context;
        // initView must run first, because initEvent uses the adapter and list view that it
        // creates.
        initView();
        initEvent();

        req.type = 2;
        TableList tableList = req.loadCache();
        // Cached rows fill the list before the network refresh, and only when the cache holds at
        // least one row.
        if (null != tableList && tableList.getArrayList().size() > 0) {
            arrayList.addAll(tableList.getArrayList());
            adapter.notifyDataSetChanged();
        }
        listView.manualRefresh();
    }

    private void initEvent() {
        req.setOnResponseListener(this);
        listView.setOnPullRefreshListScrollListener(new PullToRefreshListView.onPullRefreshListScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // When scrolling stops with the last row visible, an expanded top panel is
                        // collapsed, but only while this page is visible.
                        if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                            if (draglayout != null && ClubActivePage.this.isVisible() && draglayout.getPanelState() == DragTopLayout.PanelState.EXPANDED) {
                                draglayout.toggleTopView();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only the visible page updates canDragout and the drag layout's touch mode.
                if (ClubActivePage.this.isVisible()) {
                    canDragout = AttachUtil.isAdapterViewAttach(view);
                    if (draglayout != null) {
                        draglayout.setTouchMode(canDragout);//滚动是否到顶
                    }
                }
            }
        });

        adapter.setOnItemClicker(this);
    }

    private void initView() {
       llPage = LayoutInflater.from(context).inflate(R.layout.activity_common_pulllist, null);
        listView = (PullToRefreshListView)(llPage.findViewById(R.id.lvRefresh));

        adapter = new ClubMoreListItemAdapter(getContext(), arrayList);
        super.bindPullListViewControl(R.id.lvRefresh, adapter);
        listView.setCanPull(true);
    }

    /**
     * Row taps arrive through the adapter's clicker in onItemClick(ClubInfo), so this list-level
     * callback does nothing.
     */
    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void reload() {
        // Resetting start makes the post fetch from offset 0; loadmore leaves start as it is.
        req.start = 0;
        req.executePost();
    }

    @Override
    public void loadmore() {
        req.executePost();
    }

    @Override
    public View getView() {
        return llPage;
    }

    public void setDraglayout(DragTopLayout draglayout) {
        this.draglayout = draglayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (draglayout != null) {
            draglayout.setTouchMode(canDragout);
            // Points the drag layout at this page's list and restores the last recorded touch
            // mode.
            draglayout.setListView(listView.asListView());
        }
    }

    @Override
    public void onItemClick(ClubInfo info) {
        UIHelper.startClubDetail((Activity)context, info);
    }

    public void refresh(){
        listView.manualRefresh();
    }

}
