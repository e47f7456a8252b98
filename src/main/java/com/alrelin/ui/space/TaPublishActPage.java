/*
 * Tab page that lists the activities a given user has published, inside a collapsible top layout.
 * The constructor inflates a common list layout, binds an adapter over the base class's arrayList,
 * points a UserPublishActRequest at the user and calls manualRefresh with pull-to-refresh turned
 * off. reload resets the request to start "0" with a count of 15; loadmore runs the request again
 * as it is. A scroll listener links the list to the DragTopLayout given through setDragTopLayout,
 * which may be null until the host sets it.
 */
package com.alrelin.ui.space;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.MyManagerActInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.act.UserPublishActRequest;
import com.alrelin.ui.act.adapter.MyPublishActItemAdapter;
import com.alrelin.ui.main.WJBaseTableView;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.Views;
import com.alrelin.widget.draglayout.AttachUtil;
import com.alrelin.widget.draglayout.DragTopLayout;

/**
 * 功能描述：TA的约TA
 *
 */
public class TaPublishActPage extends WJBaseTableView {
    /**
     * One request object is reused for every load, so its start and count carry over between
     * reload and loadmore.
     */
    private UserPublishActRequest req = new UserPublishActRequest();
    private MyPublishActItemAdapter adapter;
    private View llPage;
    private DragTopLayout dragTopLayout;
    /**
     * Last result of AttachUtil for the list, cached so onResume can apply it again.
     */
    private boolean canDragout = true;

    public TaPublishActPage(Context context, long userId) {
        super(context);

        this.llPage = LayoutInflater.from(context).inflate(R.layout.activity_common_pulllist_notitlebar_with_empty_view, null);
        // Adapter over the base class's arrayList; the last argument is passed to the adapter as
        // given.
        this.adapter = new MyPublishActItemAdapter(getContext(), arrayList, 2);
        super.bindPullListViewControl(R.id.lvRefresh, adapter);
        req.setUserId(userId);
        req.setOnResponseListener(this);
        listView.manualRefresh();
        // Pull-to-refresh is off, so only the manualRefresh call just above triggers the first
        // load.
        listView.setCanPull(false);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When scrolling stops on the last item while this page is visible and the top
                // panel is expanded, the panel is collapsed to show more of the list.
                if (scrollState == SCROLL_STATE_IDLE)
                    if (view.getLastVisiblePosition() == view.getCount() - 1
                            && dragTopLayout != null
                            && TaPublishActPage.this.isVisible()
                            && dragTopLayout.getPanelState() == DragTopLayout.PanelState.EXPANDED) {
                        dragTopLayout.toggleTopView();
                    }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                canDragout = AttachUtil.isAdapterViewAttach(view);
                // Only a visible page sets the touch mode, so a hidden page does not override the
                // one on screen.
                if (dragTopLayout != null && isVisible()) {
                    dragTopLayout.setTouchMode(canDragout);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the cached value again, since onScroll skips setTouchMode while the page is
        // hidden.
        if (dragTopLayout != null){
            dragTopLayout.setTouchMode(canDragout);
        }
    }

    @Override
    public View getView() {
        return llPage;
    }

    /*
   * 下拉刷新.刷新数据
   * @see com.alrelin.ui.main.WJBaseTableView#reload()
   */
    @Override
    public void reload() {
        // Start is set as a string here, and the page size is 15.
        req.setStart("0");
        req.setCount(15);
        req.execute();
    }

    @Override
    public void loadmore() {
        // The page does not change start or count before running the request again.
        req.execute();
    }

    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // The item is read from arrayList by the position the click reports.
        MyManagerActInfo myPublishActInfo = (MyManagerActInfo) arrayList.get(position);
        UIHelper.startActViewDetail(getContext(), myPublishActInfo.activityID,
                myPublishActInfo.detailUrl);
    }

    @Override
    public void onSuccess(BaseResponse req) {
        super.onSuccess(req);
        // Set up once on the first success: the tip text is changed to say nothing is published,
        // and the write-article button of the shared empty layout is hidden.
        if (listView.getEmptyView() == null) {
            ViewGroup emptyView = (ViewGroup) Views.findViewById(getView(), R.id.empty_view);
            TextView tv = (TextView) emptyView.findViewById(R.id.tv_tip);
            tv.setText(R.string.msg_not_publish_act);
            listView.setEmptyView(emptyView);
            View bt = emptyView.findViewById(R.id.btn_write_article);
            bt.setVisibility(View.INVISIBLE);
        }

    }

    public void setDragTopLayout(DragTopLayout dragTopLayout) {
        this.dragTopLayout = dragTopLayout;
    }
}
