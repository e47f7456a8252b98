/*
 * Tab page that lists a given user's articles inside a collapsible top layout. The constructor
 * inflates the shared article-list layout with its action bar hidden, binds the adapter to the
 * base class's arrayList, points an ArticleListRequest at the user and calls manualRefresh with
 * pull-to-refresh turned off. reload and loadmore set the request's start offset and run it, and
 * results come back through the base onSuccess. A scroll listener links the list to the
 * DragTopLayout given through setDragTopLayout, which may be null until the host sets it.
 */
package com.alrelin.ui.space;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.alrelin.R;
import com.alrelin.api.data.club.MyArticleInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.article.ArticleListRequest;
import com.alrelin.ui.adapter.MyArticlesAdapter;
import com.alrelin.ui.main.WJBaseTableView;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.Views;
import com.alrelin.widget.draglayout.AttachUtil;
import com.alrelin.widget.draglayout.DragTopLayout;

/**
 * 功能描述：TA的文章活动列表
 */
public class TaArticleActPage extends WJBaseTableView{

    private View llPage;
    private MyArticlesAdapter mAdapter;
    private ArticleListRequest mFetchListReq;
    private DragTopLayout dragTopLayout;
    /**
     * Last result of AttachUtil for the list, cached so onResume can apply it again.
     */
    private boolean canDragout = true;
    private long userId;

    public TaArticleActPage(Context context, long userId) {
        super(context);
        this.userId = userId;
        initView();
        initEvents();
    }

    @Override
    public View getView() {
        return llPage;
    }

    private void initView(){
        llPage = LayoutInflater.from(getContext()).inflate(R.layout.activity_my_article_list, null);
        // The inflated layout has its own action bar, hidden here because the page sits inside
        // another screen.
        llPage.findViewById(R.id.immersiveActionBar).setVisibility(View.GONE);
    }

    private void initEvents() {
        mAdapter = new MyArticlesAdapter(getContext(), arrayList);
        // The adapter wraps the base class's arrayList, the list the base response handling fills.
        bindPullListViewControl(R.id.article_list, mAdapter);
        mFetchListReq = new ArticleListRequest();
        mFetchListReq.setUserId(userId);
        // The page itself receives the request's callbacks, which is why onSuccess is overridden
        // here.
        mFetchListReq.setOnResponseListener(this);
        listView.manualRefresh();
        // Pull-to-refresh is off; the first load is triggered by the manualRefresh call just
        // above.
        listView.setCanPull(false);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When scrolling stops on the last item while this page is visible and the top
                // panel is expanded, the panel is collapsed to give the list more room.
                if (scrollState == SCROLL_STATE_IDLE)
                    if (view.getLastVisiblePosition() == view.getCount() - 1 && dragTopLayout != null
                            && TaArticleActPage.this.isVisible()
                            && dragTopLayout.getPanelState() == DragTopLayout.PanelState.EXPANDED)
                        dragTopLayout.toggleTopView();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                canDragout = AttachUtil.isAdapterViewAttach(view);
                // The touch mode is set only while the page is visible, so a hidden page does not
                // change a layout another page is using.
                if (dragTopLayout != null && isVisible()) {
                    dragTopLayout.setTouchMode(canDragout);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the cached value again, since onScroll skipped setTouchMode while the page was
        // hidden.
        if (dragTopLayout != null) {
            dragTopLayout.setTouchMode(canDragout);
        }
    }

    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
        MyArticleInfo item = (MyArticleInfo) mAdapter.getItem(position);
        UIHelper.startWatchArticle(getContext(), item);
    }

    @Override
    public void reload() {
        // Start 0 loads from the top of the list.
        executeReq(0);
    }

    @Override
    public void loadmore() {
        // Continues from the start value the request currently holds; this page itself only sets
        // it to 0 in reload.
        executeReq(mFetchListReq.getStart());
    }

    @Override
    public void onSuccess(BaseResponse req) {
        super.onSuccess(req);
        // The empty view is installed only once, on the first successful response, and its
        // write-article button is hidden because the articles are another user's.
        if (listView.getEmptyView() == null) {
            ViewGroup emptyView = (ViewGroup) Views.findViewById(getView(), R.id.empty_view);
            listView.setEmptyView(emptyView);
            View bt = emptyView.findViewById(R.id.btn_write_article);
            bt.setVisibility(View.INVISIBLE);
        }
    }

    private void executeReq(int start) {
        mFetchListReq.setStart(start);
        mFetchListReq.execute();
    }

    public void setDragTopLayout(DragTopLayout dragTopLayout) {
        this.dragTopLayout = dragTopLayout;
    }
}
