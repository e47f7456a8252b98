/*
 * Abstract list activity that wires a PullToRefreshListView to an adapter. Pulling up calls
 * loadmore, pulling down calls reload, and item clicks are translated into adapter positions
 * before reaching OnItemClick. Request results of type 0 with status 1 are read as a TableList and
 * merged into arrayList, which the adapter is expected to display. A pull-from-start replaces the
 * list, and other loads append to it.
 */
package com.alrelin.ui.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.pulltorefresh.RefreshListener;

import java.util.ArrayList;

public abstract class WJBaseTableActivity extends WJBaseActivity {
    protected PullToRefreshListView listView;
    protected BaseAdapter tableAdapter;
    protected ArrayList<Object> arrayList = new ArrayList<Object>();
    protected ArrayList<Object> arrayList2 = new ArrayList<Object>();

    /**
     * Delegates with isScroll = true; the three-argument overload does not read isScroll.
     */
    protected void bindPullListViewControl(int resourceId, BaseAdapter adapter){
        bindPullListViewControl(resourceId, adapter, true);
    }

    protected void bindPullListViewControl(int resourceId, BaseAdapter adapter, boolean isScroll){
        tableAdapter = adapter;
        listView = (PullToRefreshListView) findViewById(resourceId);
        listView.setAdapter(tableAdapter);
        listView.setOnRefreshListener(new RefreshListener() {

            @Override
            public void onPullUpToRefresh() {
                loadmore();
            }

            @Override
            public void onPullDownToRefresh() {
                reload();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions count header views, so clicks on headers or past the adapter's items
                // are dropped. With 1 header and 10 items, start = 1 and end = 11: position 0 and
                // position 11 are ignored, and position 3 becomes item 2.
                int start = listView.getHeaderViewsCount();
                int end = start + tableAdapter.getCount();
                if (position >= end) {
                    return;
                }
                if (position < start) {
                    return;
                }

                OnItemClick(parent, view, position - start, id);
            }
        });
    }
    //添加 headerView
    protected void bindPullListViewControl(int resourceId, View headerView, BaseAdapter adapter, boolean isScroll){
        tableAdapter = adapter;
        listView = (PullToRefreshListView) findViewById(resourceId);
        // The header is added before setAdapter, so it is part of the list's header count used in
        // the click check.
        listView.addHeaderView(headerView);
        listView.setAdapter(tableAdapter);
        listView.setOnRefreshListener(new RefreshListener() {

            @Override
            public void onPullUpToRefresh() {
                loadmore();
            }

            @Override
            public void onPullDownToRefresh() {
                reload();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                int start = listView.getHeaderViewsCount();
                int end = start + tableAdapter.getCount();
                if (position >= end) {
                    return;
                }
                if (position < start) {
                    return;
                }

                OnItemClick(parent, view, position - start, id);
            }
        });
    }


    /**
     * Left empty, so this layer never shows the progress dialog when a request starts.
     */
    @Override
    public void onStart(BaseResponse response) {
    }

    @Override
    public void onFailure(BaseResponse response) {

        if (response != null) {
            UIHelper.ToastErrorRequestMessage(this, response);
        }
        // Stops the refresh indicator so the list can be pulled again after a failed load.
        if (listView != null) {
            listView.onRefreshComplete();
        }
    }

    protected void processError(BaseResponse response){
        if (response != null) {
            UIHelper.ToastErrorRequestMessage(this, response);
        }
    }

    protected void processBeforeTable(TableList tableList){

    }

    protected void processAfterTable(TableList tableList) {
    }


    /**
     * Only requestType 0 is handled; other types are ignored. listView and tableAdapter are used
     * without null checks, so a bindPullListViewControl method must run before any request
     * completes.
     */
    @Override
    public void onSuccess(BaseResponse response) {
        KLog.i("OnSuccess !!");
        int type = response.getRequestType();
        if (type == 0) {
            KLog.i("OnSuccess Type == 0 !!");
            if (1 == response.getStatus()) {
                KLog.i("OnSuccess Status == 1 !!");
                // The cast assumes status 1 responses of type 0 carry a TableList.
                TableList tableList = (TableList) response.getData();
                boolean hasMore = tableList.getHasMore();
                processBeforeTable(tableList);
                // A pull-down refresh clears old rows first, so the new page replaces them; a
                // pull-up load keeps them and the new page is appended.
                if (listView.getCurrentMode() == Mode.PULL_FROM_START) {
                    arrayList.clear();
                }
                listView.onRefreshComplete();
                listView.setHasMore(hasMore);
                KLog.i(" tableList Size : " + tableList.getArrayList().size());
                arrayList.addAll(tableList.getArrayList());
                KLog.i(" ArrayList Size : " + arrayList.size());
                tableAdapter.notifyDataSetChanged();
                processAfterTable(tableList);
            } else {
                // A non-1 status ends the refresh and passes the response to processError, which
                // subclasses may override.
                listView.onRefreshComplete();
                processError(response);
                KLog.i("OnSuccess Status == 0 !!");
            }
        }
    }


    public abstract void loadmore();

    public abstract void reload();

    public abstract void OnItemClick(AdapterView<?> parent, View view, int position, long id);
}
