/*
 * One tab of ActDraftActivity: a pull-to-refresh list of the user's activities, fetched by a
 * UserActivityRequest with requestType 1 for drafts or 0 for history. The constructor builds the
 * view, request, reload popup and adapter, then shows cached rows first and refreshes from the
 * network. The page is its own response listener: onSuccess replaces rows on a refresh from the
 * start and appends them on load more, while MultiStateView switches among loading, content, empty
 * and error. A long press asks to delete a row through DelDraftRequest, and confirming the shared
 * popup given to the adapter calls ActDraftActivity.coverDraft.
 */
package com.alrelin.ui.act;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.user.UserActivityInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.userinfo.DelDraftRequest;
import com.alrelin.api.http.request.userinfo.UserActivityRequest;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.ui.adapter.ActDraftItemAdapter;
import com.alrelin.ui.main.WJBaseTableView;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.pulltorefresh.Mode;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class ActDraftBoxPage extends WJBaseTableView {

    private ActDraftItemAdapter mAdapter;
    private ActDraftActivity mActDraftActivity;
    private PopupDialogWidget mPopupDialogWidget;
    /**
     * Read by ActDraftActivity to label its button; change it only through setOnIsDelete so the
     * adapter stays in step.
     */
    public boolean isDeleteMode = false;
    private View llpage;
    private MultiStateView multiStateView;
    private boolean hasContent;

    // 1: drafts, 0: history activities
    private int requestType;

    public ActDraftBoxPage(Context context, boolean hasContent, int requestType) {
        super(context);
        this.requestType = requestType;
        // The context must be an ActDraftActivity, otherwise this cast throws ClassCastException;
        // coverDraft is later called on it.
        mActDraftActivity = (ActDraftActivity) context;
        llpage = LayoutInflater.from(context).inflate(R.layout.activity_act_draft_list, null);
        multiStateView = (MultiStateView) llpage.findViewById(R.id.multistate);
        dialog = new WJProgressDialog(context);
        this.hasContent = hasContent;

        // Order matters: the popup must exist before the adapter that receives it, and initData
        // must set req before loadCache reads it.
        initPopupDialog(context);
        initData(requestType);
        mAdapter = new ActDraftItemAdapter(context, arrayList, mPopupDialogWidget, hasContent, requestType, this);

        // listView becomes usable only after this binding, so the long-click listener is
        // registered afterwards.
        super.bindPullListViewControl(R.id.lvRefresh, mAdapter);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions count header rows. For example, with one header, position 3 maps
                // to adapter item 2. A position past the items, such as a footer, returns false so
                // the press is not consumed.
                position -= listView.getHeaderViewsCount();
                if (position >= mAdapter.getCount()) {
                    return false;
                }
                final UserActivityInfo item = (UserActivityInfo) mAdapter.getItem(position);
                onDeleteDraftItem(item, requestType);
                return true;
            }
        });
        // Both the error view and the empty view act as retry buttons: each shows loading and
        // starts a refresh.
        View empty = multiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
        if (empty != null) {
            empty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                    listView.onRefresh();
                }
            });
        }
        View over = multiStateView.getView(MultiStateView.VIEW_STATE_EMPTY);
        if (over != null) {
            over.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                    listView.onRefresh();
                }
            });
        }
        TextView tv_no_data = (TextView) llpage.findViewById(R.id.tv_no_data);
        if (tv_no_data != null) {
            tv_no_data.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // The no-data text depends on the tab type, and its default drawable is removed.
            tv_no_data.setText(requestType == 1 ? "暂无草稿" : "暂无历史活动");
        }

        // Runs last because the cache callback uses listView, mAdapter and multiStateView, which
        // are set above.
        loadCache();
    }

    private void initPopupDialog(Context context) {
        mPopupDialogWidget = new PopupDialogWidget((Activity) context);
        mPopupDialogWidget.setMessage(R.string.popup_reload_template_message);
        mPopupDialogWidget
                .setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

                    @Override
                    public void onEventClick(PopupObject obj) {
                        // The popup's value must hold an Integer activity id by the time it is
                        // confirmed, or the cast fails. For drafts, requestType == 1 passes true,
                        // so their times are kept in the copy.
                        mActDraftActivity
                                .coverDraft((Integer) mPopupDialogWidget.value, requestType == 1);
                    }
                });

    }

    private void initData(int requestType) {
        req = new UserActivityRequest(requestType);
        req.setRequestType(3);
        req.setFlag("create");
        req.setUser_id(WJSession.sharedWJSession().getUserid());
        // Responses arrive at this page's onSuccess and onFailure below.
        req.setOnResponseListener(this);
    }

    /**
     * Builds a new confirmation popup on each long press; the delete request is sent only if the
     * popup is confirmed.
     */
    public void onDeleteDraftItem(final UserActivityInfo info, final int requestType) {
        if (info == null) {
            return;
        }
        PopupDialogWidget popup = new PopupDialogWidget((Activity) getContext());
        popup.setMessage(R.string.action_delete_draft_msg);
        popup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject obj) {
                // The type and activity id are captured from the long-pressed row.
                DelDraftRequest delReq = new DelDraftRequest(requestType, info.activityID);
                delReq.setOnResponseListener(new OnResponseListener.Default(getContext()) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        super.onSuccess(response);
                        // On any status other than 1 the row stays and only a toast is shown. On
                        // success the row is removed locally, without fetching the list again.
                        if (response.getStatus() != 1) {
                            UIHelper.ToastErrorMessage(ActDraftBoxPage.this.getContext(), response.getError_msg());
                            return;
                        }
                        removeItem(info);
                        UIHelper.ToastGoodMessage(ActDraftBoxPage.this.getContext(), R.string.msg_delete_success);
                        mAdapter.notifyDataSetChanged();
                    }
                });
                delReq.executePost();
            }
        });
        popup.showPopupWindow(android.R.id.content);
    }

    private void loadCache() {
        // The cached list is read through RxSchedulers.io.
        Observable.create(new Observable.OnSubscribe<List<Object>>() {
            @Override
            public void call(Subscriber<? super List<Object>> subscriber) {
                subscriber.onNext(req.loadCache().getArrayList());
                subscriber.onCompleted();
            }
        }).compose(RxSchedulers.<List<Object>>io()).subscribe(new Action1<List<Object>>() {
            @Override
            public void call(List<Object> objects) {
                // An empty cache starts a normal refresh. A non-empty cache shows those rows at
                // once and then calls manualRefresh to update them; the cached rows stay in
                // arrayList until a refresh from the start succeeds and clears the list.
                if (objects.size() == 0) {
                    listView.onRefresh();
                } else {
                    arrayList.addAll(objects);
                    mAdapter.notifyDataSetChanged();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    listView.manualRefresh();
                }
            }
        });

    }


    public void removeItem(UserActivityInfo info) {
        if (info == null) {
            return;
        }
        // Removes the row by equals; nothing happens if it is no longer in the list.
        arrayList.remove(info);
    }


    public void setOnIsDelete(boolean isDelete) {
        this.isDeleteMode = isDelete;
        // The adapter is given the new mode and redrawn so the rows reflect it.
        mAdapter.setIsDelete(isDeleteMode);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (response.getStatus() == 1) {
            // Only a refresh from the start replaces the rows; load more appends. For example, 15
            // rows plus a load more that returns 10 gives 25.
            if (listView.getCurrentMode() == Mode.PULL_FROM_START) {
                arrayList.clear();
            }
            TableList tableList = (TableList) response.getData();
            if (tableList != null) {
                boolean hasMore = tableList.getHasMore();
                listView.setHasMore(hasMore);
                arrayList.addAll(tableList.getArrayList());
            }
            tableAdapter.notifyDataSetChanged();
            // The empty state is shown only when no rows remain after merging.
            int index = arrayList.size() == 0 ? MultiStateView.VIEW_STATE_EMPTY : MultiStateView.VIEW_STATE_CONTENT;
            multiStateView.setViewState(index);
            listView.onRefreshComplete();
        } else {
            // The error view appears only when a refresh from the start fails with no rows on
            // screen; otherwise existing rows stay and only a toast is shown.
            if (listView.getCurrentMode() == Mode.PULL_FROM_START) {
                if (arrayList.size() == 0)
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            listView.onRefreshComplete();
            UIHelper.ToastErrorMessage(getContext(),
                    response.getError_msg());
        }
    }

    @Override
    public void onFailure(BaseResponse response) {
        // Same rule as the failure branch of onSuccess, applied before the base class handles the
        // failure.
        if (listView.getCurrentMode() == Mode.PULL_FROM_START) {
            if (arrayList.size() == 0)
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
        super.onFailure(response);
    }


    @Override
    public void reload() {
        // A reload always restarts paging at offset 0 with a page size of 15.
        req.setStart(0);
        req.setCount(15);
        req.execute();
    }

    @Override
    public void loadmore() {
        // Load more sends req with whatever start value it currently holds.
        req.execute();
    }

    /**
     * Assigned in initData during construction and used by loadCache, reload and loadmore.
     */
    private UserActivityRequest req;

    @Override
    public View getView() {
        return llpage;
    }

}
