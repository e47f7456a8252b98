/*
 * Lists one user's articles, by default the signed-in user, with pull-to-refresh paging. For the
 * signed-in user's own list, a delete icon switches on a selection mode. Tapped rows are then kept
 * in a map keyed by position and deleted in one request that joins their ids with commas. Another
 * user's list gets a different title, no delete icon and no write buttons. A local broadcast
 * carrying CREATE, UPDATE or DELETE refreshes the list; its receiver is registered in initEvents
 * and unregistered in onDestroy. A progress dialog shows while a request runs, unless the response
 * reports isShowProgress.
 */
package com.alrelin.ui.doc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alrelin.R;
import com.alrelin.api.data.club.MyArticleInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.article.ArticleDoubleRequest;
import com.alrelin.api.http.request.article.ArticleListRequest;
import com.alrelin.ui.adapter.MyArticlesAdapter;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.Views;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyArticleListActivity extends WJBaseTableActivity implements
        View.OnClickListener {
    /**
     * The three action codes are matched against the broadcast's "action" extra. DELETE is also
     * checked as a request code in onActivityResult.
     */
    public static final int DELETE = 18;
    public static final int UPDATE = 20;
    public static final int CREATE = 22;
    public static final String ARTICLE_ACTION = "com.alrelin.article.ACTION";
    private PullToRefreshListView articleViews;
    /**
     * Defaults to the signed-in user; an explicit "userId" extra overrides it in onCreate.
     */
    private long userId = WJSession.sharedWJSession().getUserid();
    private MyArticlesAdapter mAdapter;
    private ArticleListRequest mFetchListReq;
    /**
     * Stays 0 unless the "from" extra is given. The publish header is shown only when it is 0 and
     * the list is the user's own.
     */
    private int from;
    private LinearLayout llDeleteMyarticle;
    private boolean selectMode = false;

    private ArticleDoubleRequest articleDoubleRequest;
    /**
     * Selected rows keyed by list position. Before a delete it is replaced by the adapter's map.
     */
    HashMap<Integer, MyArticleInfo> map = new HashMap<Integer, MyArticleInfo>();
    private ArticleBroadcast mArticleBroadCast;
    List<Object> ArticalID = new ArrayList<Object>();
    WJProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_article_list);

        // hasExtra guards keep the defaults when the caller omits an extra.
        if (getIntent() != null && getIntent().hasExtra("userId")) {
            userId = getIntent().getLongExtra("userId", WJSession
                    .sharedWJSession().getUserid());
        }
        if (getIntent() != null && getIntent().hasExtra("from")) {
            from = getIntent().getIntExtra("from", 0);
        }

        initTitleView();
        initView();
        initEvents();
    }

    private void initTitleView() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        // Only the signed-in user's own list gets the delete icon that starts selection mode.
        if (userId == WJSession.sharedWJSession().getUserid()) {
            setTitleView(R.string.pubdoc_itme_label);
            immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_delete, this);
        } else {
            setTitleView(R.string.ta_article);
        }
    }

    private void initView() {
        progressDialog = new WJProgressDialog(this);
        llDeleteMyarticle = (LinearLayout) findViewById(R.id.llDeleteMyarticle);
        llDeleteMyarticle.setOnClickListener(this);

        articleViews = (PullToRefreshListView) Views.findViewById(this,
                R.id.article_list);
        if (from == 0 && userId == WJSession.sharedWJSession().getUserid()) {
            articleViews.addHeaderView(setHeaderView());
        }
        mAdapter = new MyArticlesAdapter(this, arrayList);
        articleViews.setAdapter(mAdapter);
    }

    private void initEvents() {
        bindPullListViewControl(R.id.article_list, mAdapter, true);
        mFetchListReq = new ArticleListRequest();
        mFetchListReq.setUserId(userId);
        mFetchListReq.setOnResponseListener(this);
        // Loads the first page at once. The receiver below is registered after the request has
        // been set up.
        executeReq(0);

        IntentFilter articleAction = new IntentFilter(ARTICLE_ACTION);
        mArticleBroadCast = new ArticleBroadcast();
        // Registered with LocalBroadcastManager, so it only receives broadcasts sent inside this
        // app; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                mArticleBroadCast, articleAction);
    }

    private View setHeaderView() {
        View view = View.inflate(this, R.layout.header_my_article_list, null);
        view.findViewById(R.id.btn_publish_article).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_publish_article:
            // The header button and the empty view's button both open the publish screen.
            case R.id.btn_write_article:
                UIHelper.startPublishArticle(this, false);
                break;
            case R.id.left_btn:
                // In selection mode the left button leaves the mode and clears the selection
                // instead of closing the screen.
                if (selectMode) {
                    selectMode = false;
                    mAdapter.setSelectMode(selectMode);
                    llDeleteMyarticle.setVisibility(View.GONE);
                    mAdapter.MapClear();
                } else {
                    finish();
                }
                break;
            case R.id.right_btn:
                // With no articles there is nothing to select, so the mode is not entered.
                if (arrayList.size() == 0) {
                    return;
                }
                selectMode = !selectMode;
                mAdapter.setSelectMode(selectMode);
                llDeleteMyarticle.setVisibility(View.VISIBLE);
                UpdateTitlecencot();
                UpdateTietleDelect();
                mAdapter.MapClear();
                break;
            case R.id.llDeleteMyarticle:
                // The adapter's map is taken as the selection to delete.
                map = mAdapter.getHashMap();
                if (map.size() < 1) {
                    UIHelper.ToastErrorMessage(this, R.string.select_delete_travel);
                    return;
                }

                // If any selected article has status 0, the dialog shows the other message.
                boolean isdraft = false;
                for (Map.Entry<Integer, MyArticleInfo> m : map.entrySet()) {
                    MyArticleInfo value = m.getValue();
                    if (value.status == 0) {
                        isdraft = true;
                    }
                }

                PopupDialogWidget widget = new PopupDialogWidget(this);
                widget.setTitle(R.string.title_at_tip);
                widget.setEventText(R.string.delete);
                widget.setDoubleEventColor(R.color.color_3399ff);
                widget.setEventColor(R.color.color_ff4c48);
                if (isdraft) {
                    widget.setMessage(R.string.delete_dilog_msg);
                } else {
                    widget.setMessage(R.string.delete_dilog_msg1);
                }
                // The delete request is sent only after the user confirms in the dialog.
                widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                    @Override
                    public void onEventClick(PopupObject object) {
                        DeleteRequest();
                    }
                });
                widget.showPopupWindow(android.R.id.content);
                break;
            default:
                break;
        }
    }

    /**
     * 删除选中的文章
     */

    public void DeleteRequest() {
        // Ids are joined with a trailing comma. For example, ids 7 and 9 give "7,9,", which the
        // substring cuts to "7,9". The caller has already checked that the map is not empty, so
        // there is a comma to cut. The id order follows HashMap iteration.
        String articleID = "";
        for (Map.Entry<Integer, MyArticleInfo> m : map.entrySet()) {
            MyArticleInfo info = m.getValue();
            long articalID = info.articalID;
            articleID = articleID + articalID + ",";
            Log.i("\u6587\u7ae0IDval", articalID + "valvalvalvalvalval");
        }
        String result = articleID.substring(0, articleID.length() - 1);

        articleDoubleRequest = new ArticleDoubleRequest();
        articleDoubleRequest.setArticalId(result);
        articleDoubleRequest.setOnResponseListener(new OnResponseListener() {
            @Override
            public void onSuccess(BaseResponse result) {
                progressDialog.dismiss();
                // Status 1 shows a success toast and status 0 a failure toast; other statuses show
                // none. The list is refreshed in every case.
                if (result.getStatus() == 1) {
                    UIHelper.ToastGoodMessage(MyArticleListActivity.this,
                            R.string.msg_delete_success);
                } else if (result.getStatus() == 0) {
                    UIHelper.ToastErrorMessage(MyArticleListActivity.this,
                            R.string.msg_delete_failed);
                }
                articleViews.manualRefresh();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onStart(BaseResponse result) {
                // Leaves selection mode before the dialog appears, so the list is not left in the
                // mode during the delete.
                UpdateTitleReturnAndDelete();
                progressDialog.setMsgText(getResourcesData(R.string.now_delete));
                progressDialog.show();
            }

            @Override
            public void onFailure(BaseResponse result) {
                progressDialog.dismiss();
            }
        });
        articleDoubleRequest.execute();
    }

    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        MyArticleInfo item = (MyArticleInfo) mAdapter.getItem(position);
        if (!selectMode) {
            UIHelper.startWatchArticle(this, item);
        } else {
            // Tapping a selected row again removes it, so each tap toggles that position.
            if (!map.containsKey(position)) {
                map.put(position, item);
                mAdapter.setHashMap(map);
            } else {
                map.remove(position);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void processAfterTable(TableList tableList) {
        // The empty view is set up only once, on the first table result. For another user's list
        // its write button is hidden.
        if (articleViews.getEmptyView() == null) {
            ViewGroup emptyView = (ViewGroup) Views.findViewById(this, R.id.empty_view);
            articleViews.setEmptyView(emptyView);
            if (userId == WJSession.sharedWJSession().getUserid()) {
                emptyView.findViewById(R.id.btn_write_article)
                        .setOnClickListener(this);
            } else {
                emptyView.findViewById(R.id.btn_write_article).setVisibility(
                        View.GONE);
            }
        }
    }

    @Override
    public void reload() {
        executeReq(0);
    }

    @Override
    public void loadmore() {
        // Uses the start offset the request holds now.
        executeReq(mFetchListReq.getStart());
    }

    private void executeReq(int start) {
        mFetchListReq.setStart(start);
        mFetchListReq.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only when a screen started with request code DELETE comes back with RESULT_OK.
        if (requestCode == DELETE && resultCode == RESULT_OK) {
            listView.manualRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears this activity as the listener and drops the request.
        if (mFetchListReq != null) {
            mFetchListReq.setOnResponseListener(null);
            mFetchListReq = null;
        }
        if (mArticleBroadCast != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(
                    mArticleBroadCast);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In selection mode, Back leaves the mode, restores the delete icon and the home
            // button, and returns without calling super, so the activity stays open.
            if (selectMode) {
                selectMode = false;
                mAdapter.setSelectMode(selectMode);
                llDeleteMyarticle.setVisibility(View.GONE);
                immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_delete,
                        this);
                immersiveActionBar.setDisplayHomeAsUp(this);
                mAdapter.MapClear();
                return false;
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onStart(BaseResponse result) {
        super.onStart(result);
        // The activity's own dialog is shown only when the response's isShowProgress is false. The
        // same check is used to dismiss it.
        if (!result.isShowProgress()) {
            progressDialog.setMsgText(getResourcesData(R.string.load));
            progressDialog.show();
        }
    }

    @Override
    public void onFailure(BaseResponse result) {
        super.onFailure(result);
        if (!result.isShowProgress()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(BaseResponse result) {
        // The dialog is dismissed before the base class handles the loaded table.
        if (!result.isShowProgress()) {
            progressDialog.dismiss();
        }
        super.onSuccess(result);
    }

    class ArticleBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives 0, which matches no case, so the broadcast is ignored.
            int action = intent.getIntExtra("action", 0);
            switch (action) {
                case CREATE:
                    articleViews.onRefresh();
                    break;
                case UPDATE:
                    articleViews.onRefresh();
                    break;
                case DELETE:
                    articleViews.onRefresh();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Turns the left button into Cancel, which leaves selection mode through
     * UpdateTitleReturnAndDelete.
     */
    public void UpdateTitlecencot() {
        this.immersiveActionBar.setLeftBtn(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateTitleReturnAndDelete();
            }
        });
    }

    public void UpdateTitleReturnAndDelete() {
        // Acts only in selection mode. It sets a new right-button listener that checks for an
        // empty list and then enters selection mode again.
        if (selectMode) {
            selectMode = !selectMode;
            mAdapter.setSelectMode(selectMode);
            llDeleteMyarticle.setVisibility(View.GONE);
            mAdapter.MapClear();

            immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (arrayList.size() == 0) {
                        return;
                    }
                    selectMode = !selectMode;
                    mAdapter.setSelectMode(selectMode);
                    llDeleteMyarticle.setVisibility(View.VISIBLE);
                    UpdateTietleDelect();
                    UpdateTitlecencot();
                }
            });
            immersiveActionBar.setDisplayHomeAsUp();
        }
    }

    public void UpdateTietleDelect() {
        // Passes no icon and no listener, removing the right button's action while selecting.
        this.immersiveActionBar.setRightBtnIcon(0, null);
    }
}
