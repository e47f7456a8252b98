/*
 * Shows a pull-to-refresh list of travel-note articles that can be filtered four ways, backed by a
 * per-filter cache and a network request. The constructor fills the list from the cache for the
 * default filter and calls reload when that cache is empty or its last refresh is stale. reload
 * and loadmore both go through executeReq, which runs the shared request object; the response
 * comes back to onSuccess or onFailure. onSuccess passes the rows to parseResult, which replaces
 * or appends to the one list the adapter was built on. The sliding option panel changes
 * selectType, swaps in cached rows and starts a manual refresh.
 */
package com.alrelin.ui.infomation;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.infomation.InfoArticleInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.infomation.InformationNoteRequest;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.ui.adapter.infomation.InfoNoteAdapter;
import com.alrelin.ui.main.WJBaseTableView;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.SlidingLayer;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import java.util.Arrays;

public class InfoNotePage extends WJBaseTableView implements View.OnClickListener, OnResponseListener {

    /**
     * Filter labels shown in the header, indexed 0 to 3 in the same order as the comment, time,
     * hot-article and hot-share options in onClick.
     */
    private String[] data = {"最新评论", "发布时间", "热门游记", "热门分享"};
    private View llPage;
    private MultiStateView multiState;
    private ViewHolder vh = new ViewHolder();
    /**
     * Filter code sent with the request: 4 for comment, 1 for time, 2 for hot article, 3 for hot
     * share; also the key for loadCache.
     */
    public int selectType = 4;
    /**
     * Paging value passed to the request; null asks for the first page.
     */
    private String start = null;
    private InformationNoteRequest req = new InformationNoteRequest();
    private InfoNoteAdapter mAdapter;

    public InfoNotePage(Context context) {
        super(context);
        llPage = LayoutInflater.from(context).inflate(R.layout.info_article_page, null);

        multiState = (MultiStateView) llPage.findViewById(R.id.multistate);
        // Tapping the error view switches back to content and pulls again, so a failed first load
        // can be retried.
        View view = multiState.getView(MultiStateView.VIEW_STATE_ERROR);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    listView.manualRefresh();
                }
            });
        }

        listView = (PullToRefreshListView) llPage.findViewById(R.id.lvRefresh);
        listView.setDivider(getContext().getResources().getDrawable(R.color.color_f1f1f1));
        listView.setDividerHeight(UIHelper.sp2px(getContext(), 5.0F));

        // The list is seeded from the cache for selectType 4 before any request, so cached rows
        // appear at once.
        arrayList = req.loadCache(selectType).getArrayList();
        mAdapter = new InfoNoteAdapter(getContext(), arrayList);
        // The adapter is built on arrayList, so every later update refills this same list in place
        // instead of assigning a new one.
        bindPullListViewControl(R.id.lvRefresh, mAdapter);

        initView();
        initEvent();

        if (arrayList == null || (arrayList != null && arrayList.size() == 0)) {
            reload();
        }

        // 5 is the visit-time slot of the "latest comment" filter
        if (checkNeedUpdate(5)) {
            reload();
        }
    }

    private void initEvent() {
        vh.iv_info_article_type_select.setOnClickListener(this);
        vh.tv_comment.setOnClickListener(this);
        vh.tv_time.setOnClickListener(this);
        vh.tv_hot_article.setOnClickListener(this);
        vh.tv_hot_share.setOnClickListener(this);
        vh.rl_for_sl_click.setOnClickListener(this);
    }

    private void initView() {
        vh.iv_info_article_type_select = (TextView) llPage.findViewById(R.id.iv_info_article_type_select);
        vh.tv_info_article_type = (TextView) llPage.findViewById(R.id.tv_info_article_type);
        vh.rl_for_sl_click = (RelativeLayout) llPage.findViewById(R.id.rl_for_sl_click);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vh.rl_for_sl_click.getLayoutParams();
        // initView casts the context to Activity, so this page must be created with an Activity
        // context.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The tap area for opening the panel is a fifth of the screen width, e.g. 1080 px wide
        // gives 216 px.
        params.width = dm.widthPixels / 5;
        vh.rl_for_sl_click.setLayoutParams(params);
        // Brought to front so the tap area stays above the list and the panel and still gets
        // touches.
        vh.rl_for_sl_click.bringToFront();

        vh.sl_type_option = (SlidingLayer) llPage.findViewById(R.id.sl_info_article_type_option);
        vh.sl_type_option.setStickTo(-4);

        vh.tv_comment = (TextView) vh.sl_type_option.findViewById(R.id.tv_filter_by_comment);
        vh.tv_time = (TextView) vh.sl_type_option.findViewById(R.id.tv_filter_by_time);
        vh.tv_hot_article = (TextView) vh.sl_type_option.findViewById(R.id.tv_filter_by_hot_article);
        vh.tv_hot_share = (TextView) vh.sl_type_option.findViewById(R.id.tv_filter_by_hot_share);

        // The comment option starts highlighted, matching the default selectType of 4.
        vh.choseView = vh.tv_comment;

        req.setOnResponseListener(this);
    }

    // True when the list was visited before and the last visit is older than 15 minutes
    private boolean checkNeedUpdate(int type) {
        // A stored time of 0 means the slot was never written, so it returns false; otherwise the
        // limit is 900,000 ms, e.g. a visit stored 16 minutes (960,000 ms) ago returns true.
        return LocalStore.shareInstance().getLastTimeVisitInfo(type) != 0 && (System.currentTimeMillis() - LocalStore.shareInstance().getLastTimeVisitInfo(type) > 1000 * 60 * 15);
    }

    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as an index into arrayList.
        InfoArticleInfo article = (InfoArticleInfo) arrayList.get(position);
        LocalStore.shareInstance().setInfoIsRead(article.getArticalID());
        // Redrawn after the article is marked read so the adapter can show the new read state.
        mAdapter.notifyDataSetChanged();

        UIHelper.startWatchArticle(getContext(), 0, article.getArticalID(), article.getArticalUrl(), 1);
    }

    @Override
    public void reload() {
        // Clearing start makes the request fetch from the first page.
        start = null;
        executeReq(start, selectType);
        // Remember the refresh time in the visit-time slot of the current filter
        switch (selectType) {
            case 1:
                LocalStore.shareInstance().setLastTimeVisitInfo(System.currentTimeMillis(), 6);
                break;
            case 2:
                LocalStore.shareInstance().setLastTimeVisitInfo(System.currentTimeMillis(), 7);
                break;
            case 3:
                LocalStore.shareInstance().setLastTimeVisitInfo(System.currentTimeMillis(), 8);
                break;
            case 4:
                LocalStore.shareInstance().setLastTimeVisitInfo(System.currentTimeMillis(), 5);
                break;
        }
    }

    @Override
    public void loadmore() {
        // Paging continues from the value currently held in req.start, not from this page's own
        // start field.
        start = req.start;
        executeReq(start, selectType);
    }

    @Override
    public View getView() {
        return llPage;
    }

    /**
     * 主要处理游记资讯类型筛选
     */
    @Override
    public void onClick(View v) {
        // Each filter case follows the same order: move the highlight, close the panel, set
        // selectType, swap in that filter's cached rows, scroll to the top, then start a manual
        // refresh.
        switch (v.getId()) {
            case R.id.iv_info_article_type_select:
            case R.id.rl_for_sl_click:
                if (vh.sl_type_option.isOpened()) {
                    vh.sl_type_option.closeLayer(true);
                } else {
                    vh.sl_type_option.openLayer(true);
                }
                break;
            case R.id.tv_filter_by_comment:
                // The highlight and header label change only when a different option is picked;
                // picking the current one still reloads.
                if (vh.choseView != vh.tv_comment) {
                    updateUi(true, vh.choseView);
                    vh.choseView = vh.tv_comment;
                    updateUi(false, vh.tv_comment);
                    vh.tv_info_article_type.setText(data[0]);
                }
                vh.sl_type_option.closeLayer(true);
                selectType = 4;
                // The list is cleared and refilled from the cache before the refresh, so the
                // previous filter's rows are never mixed with the new ones.
                arrayList.clear();
                arrayList.addAll(req.loadCache(selectType).getArrayList());
                mAdapter.notifyDataSetChanged();
                listView.requestFocusFromTouch();
                listView.setSelection(0);
                listView.manualRefresh();
                break;
            case R.id.tv_filter_by_time:
                if (vh.choseView != vh.tv_time) {
                    updateUi(true, vh.choseView);
                    vh.choseView = vh.tv_time;
                    updateUi(false, vh.tv_time);
                    vh.tv_info_article_type.setText(data[1]);
                }
                vh.sl_type_option.closeLayer(true);
                selectType = 1;
                arrayList.clear();
                arrayList.addAll(req.loadCache(selectType).getArrayList());
                mAdapter.notifyDataSetChanged();
                listView.requestFocusFromTouch();
                listView.setSelection(0);
                listView.manualRefresh();
                break;
            case R.id.tv_filter_by_hot_article:
                if (vh.choseView != vh.tv_hot_article) {
                    updateUi(true, vh.choseView);
                    vh.choseView = vh.tv_hot_article;
                    updateUi(false, vh.tv_hot_article);
                    vh.tv_info_article_type.setText(data[2]);
                }
                vh.sl_type_option.closeLayer(true);
                selectType = 2;
                arrayList.clear();
                arrayList.addAll(req.loadCache(selectType).getArrayList());
                mAdapter.notifyDataSetChanged();
                listView.requestFocusFromTouch();
                listView.setSelection(0);
                listView.manualRefresh();
                break;
            case R.id.tv_filter_by_hot_share:
                if (vh.choseView != vh.tv_hot_share) {
                    updateUi(true, vh.choseView);
                    vh.choseView = vh.tv_hot_share;
                    updateUi(false, vh.tv_hot_share);
                    vh.tv_info_article_type.setText(data[3]);
                }
                vh.sl_type_option.closeLayer(true);
                selectType = 3;
                arrayList.clear();
                arrayList.addAll(req.loadCache(selectType).getArrayList());
                mAdapter.notifyDataSetChanged();
                listView.requestFocusFromTouch();
                listView.setSelection(0);
                listView.manualRefresh();
                break;
        }
    }

    private void updateUi(boolean beforeChange, TextView t) {
        // true puts the option back to the grey, unselected style; false gives it the green text
        // and light background of the current choice.
        if (beforeChange) {
            t.setTextColor(getContext().getResources().getColor(R.color.color_8e8e8e));
            t.setBackgroundColor(getContext().getResources().getColor(R.color.none));
        } else {
            t.setTextColor(getContext().getResources().getColor(R.color.color_3dd1a5));
            t.setBackgroundColor(getContext().getResources().getColor(R.color.color_f5f5f5));
        }
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);

        // The error view is shown only when nothing is listed, so cached or earlier rows stay
        // visible after a failure.
        if (arrayList.size() == 0) {
            multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // Only status 1 counts as data; any other status leaves the list as it was.
        if (response.getStatus() == 1) {
            multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            TableList result = (TableList) response.getData();
            parseResult(result);
        }

        // Called whatever the status, so the refresh indicator always stops.
        listView.onRefreshComplete();
    }

    private void parseResult(TableList result) {
        boolean hasMore = result.getHasMore();
        // A pull from the top replaces the list; any other mode, such as loading more, appends to
        // it.
        if (listView.getCurrentMode() == Mode.PULL_FROM_START) {
            arrayList.clear();
        }
        listView.setHasMore(hasMore);
        InfoArticleInfo infos[] = result.getArrayList().toArray(new InfoArticleInfo[0]);
        arrayList.addAll(Arrays.asList(infos));
        mAdapter.notifyDataSetChanged();
    }

    public void executeReq(String start, int filter_type) {
        // The request runs only with a non-empty session key; otherwise the refresh indicator is
        // just stopped and the list is left unchanged.
        if (WJSession.sharedWJSession().getKey().length() != 0) {
            req.start = start;
            req.filter_type = filter_type;
            req.execute(true);
        } else {
            listView.onRefreshComplete();
        }
    }

    /**
     * Puts the page back on the comment filter, like tapping that option, but closes an open panel
     * without animation and only if it is open.
     */
    public void reSet() {
        if (vh.choseView != vh.tv_comment) {
            updateUi(true, vh.choseView);
            vh.choseView = vh.tv_comment;
            updateUi(false, vh.tv_comment);
            vh.tv_info_article_type.setText(data[0]);
        }
        if (vh.sl_type_option.isOpened()) {
            vh.sl_type_option.closeLayer(false);
        }
        selectType = 4;
        arrayList.clear();
        arrayList.addAll(req.loadCache(selectType).getArrayList());
        mAdapter.notifyDataSetChanged();

        listView.requestFocusFromTouch();
        listView.setSelection(0);
        listView.manualRefresh();
    }

    /**
     * Holds the header and panel views found in initView; choseView always points at the option
     * shown as selected, so updateUi can restyle the old one before the new one.
     */
    class ViewHolder {
        TextView iv_info_article_type_select;
        TextView tv_info_article_type;
        TextView tv_comment;
        TextView tv_time;
        TextView tv_hot_article;
        TextView tv_hot_share;
        SlidingLayer sl_type_option;
        RelativeLayout rl_for_sl_click;

        TextView choseView;
    }
}
