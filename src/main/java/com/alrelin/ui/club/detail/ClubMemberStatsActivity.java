/*
 * Shows a club's member statistics in a pull-to-refresh list and lets the user export them in
 * three ways. One ClubMemberStatsRequest, created once in initRequest and registered with
 * addRequest, holds the shared state. The header's query-by dropdown, the order toggle and the
 * search button all read or change its queryBy and orderBy, then trigger manualRefresh. reload
 * restarts from start "0", while loadmore re-executes with the current start. Each export action
 * builds a separate ClubMemberStatsExportRequest that copies the current queryBy and orderBy and
 * is distinguished by type: 0 opens a preview, 1 emails the table, and 2 copies a download URL.
 */
package com.alrelin.ui.club.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubMemberStatsInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.club.ClubMemberStatsExportRequest;
import com.alrelin.api.http.request.club.ClubMemberStatsRequest;
import com.alrelin.ui.adapter.club.ClubMemberStatsAdapter;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.club.ClubMemberStatsQueryByDialog;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidgetNew;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public class ClubMemberStatsActivity extends WJBaseTableActivity implements View.OnClickListener, ClubMemberStatsQueryByDialog.OnQueryByChangedListener {

    /**
     * Intent extra key for the club id; callers must supply a positive long, or the activity
     * finishes.
     */
    public static final String CLUB_ID = "clubId";
    private ViewHolder vh;
    private long clubId;
    private View headerView;
    private ClubMemberStatsAdapter adapter;
    private ClubMemberStatsRequest request;
    private ClubMemberStatsQueryByDialog queryByDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_member_stats);
        // The default of -1 makes a missing extra fail the check below.
        clubId = getIntent().getLongExtra(CLUB_ID, -1);
        if (clubId <= 0) {
            KLog.e("clubId错误");
            // finish only schedules the close; this method keeps running, so initView below still
            // executes.
            finish();
        }
        initView();
    }

    private void initView() {
        vh = new ViewHolder();
        vh.immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        vh.immersiveActionBar.setDisplayHomeAsUp(this);
        vh.immersiveActionBar.setRightBtn(R.string.export, this);
        vh.immersiveActionBar.setSearchListener(this);
        // Must run before the adapter is built, because the adapter constructor reads
        // request.queryBy.
        initRequest();
        adapter = new ClubMemberStatsAdapter(this, arrayList, request.queryBy);
        headerView = getHeaderView();
        bindPullListViewControl(R.id.listview, headerView, adapter, true);
        // Matches the queryBy 0 set in initRequest, and uses the same label as case 0 in
        // queryBy().
        vh.tv_QueryBy.setText(R.string.club_integal);
        listView.setDividerHeight(UIHelper.dipToPx(this, 0.5f));
        listView.setFooterDividersEnabled(false);
        listView.manualRefresh();
    }

    /**
     * The null guard keeps repeated calls from creating and registering a second request with
     * addRequest.
     */
    private void initRequest() {
        if (request == null) {
            request = new ClubMemberStatsRequest();
            request.clubId = clubId;
            request.setQueryBy(0);
            request.setOnResponseListener(this);
            addRequest(request);
        }
    }

    /**
     * Changes both dimensions at once and also clears start to an empty string before refreshing,
     * unlike setOrderBy and queryBy, which leave start alone.
     */
    private void setRequest(int queryBy, int orderBy) {
        request.setQueryBy(queryBy);
        request.setOrderBy(orderBy);
        request.start = "";
        listView.manualRefresh();
    }

    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the click position directly as an index into arrayList, casts the row to
        // ClubMemberStatsInfo and opens that member's detail screen for this club.
        ClubMemberStatsInfo stats = (ClubMemberStatsInfo) this.arrayList.get(position);
        UIHelper.startClubMemberStatsDetailActivity(this, clubId, stats.userID);
    }

    @Override
    public void reload() {
        // Resetting start to "0" makes a refresh fetch from the beginning; loadmore keeps whatever
        // start the request currently holds.
        request.start = "0";
        request.execute();
    }

    @Override
    public void loadmore() {
        request.execute();
    }

    public View getHeaderView() {
        // Inflated with no parent, so the header is not attached to anything here; it is handed to
        // bindPullListViewControl instead.
        View view = LayoutInflater.from(this).inflate(R.layout.club_member_stats_header, null, false);
        vh.tv_QueryBy = (TextView) view.findViewById(R.id.tv_query_by);
        vh.tv_OrderBy = (TextView) view.findViewById(R.id.tv_order_by);
        vh.fl_OrderBy = (FrameLayout) view.findViewById(R.id.fl_order_by);
        vh.fl_OrderBy.setOnClickListener(this);
        vh.fl_QueryBy = (FrameLayout) view.findViewById(R.id.fl_query_by);
        vh.fl_QueryBy.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                // Passes the current dimensions so the search screen starts with the same query
                // and order.
                UIHelper.startClubMemberStatsSearchActivity(this, clubId, request.queryBy, request.orderBy);
                break;
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn://导出表格,发送至邮箱，复制下载连接
                showExportDialog();
                break;
            case R.id.fl_query_by://查询维度
                // Any exception from building or showing the dropdown is logged as a warning, and
                // no dropdown appears.
                try {
                    queryByDialog = new ClubMemberStatsQueryByDialog(this, request.queryBy);
                    queryByDialog.setOnQueryByChangedListener(this);
                    // Anchored below the list header; the choice comes back through queryBy().
                    queryByDialog.showAsDropDown(headerView);
                } catch (Exception e) {
                    KLog.w(e);
                }
                break;
            case R.id.fl_order_by://排序维度
                setOrderBy();
                break;
        }
    }

    /**
     * Flips between 0 and 1; any value other than 1 becomes 1. For example, 0 becomes 1 and 1
     * becomes 0.
     */
    private void setOrderBy() {
        if(request.orderBy==1){
            request.setOrderBy(0);
        }else{
            request.setOrderBy(1);
        }
        listView.manualRefresh();
    }

    @Override
    public void onSuccess(BaseResponse data) {
        // Set before super.onSuccess, so the adapter already has the current dimension when the
        // base class handles the response.
        adapter.setBy(request.queryBy);
        super.onSuccess(data);
        if (data.getStatus() == 1) {
            // orderBy 0 shows the descending icon and anything else shows ascending. The icon only
            // changes on status 1, so after a failed response it keeps showing the previous order.
            int drawable = request.orderBy == 0 ? R.drawable.ico_order_by_desc : R.drawable.ico_order_by_asc;
            vh.tv_OrderBy.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0);
        }
    }

    /**
     * The switch below assumes getWhat equals the position in which items were added, 0 to 2;
     * reordering addItem calls would change which action runs.
     */
    private void showExportDialog() {
        PopupListDialogWidgetNew popupDialog = new PopupListDialogWidgetNew.Builder(this)
                .addItem(StringHandler.getString(R.string.watch_table))
                .addItem(StringHandler.getString(R.string.send_to_emailbox))
                .addItem(StringHandler.getString(R.string.copy_download_url)).build();
        popupDialog.setTitle(R.string.export_form);
        popupDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject object) {
                switch (object.getWhat()) {
                    case 0://查看表格
                        watchTable();
                        break;
                    case 1://发送到邮箱
                        showSendToEmailDialog();
                        break;
                    case 2://复制下载链接
                        copyDownLoadUrl();
                        break;
                }
            }
        });
        popupDialog.showPopupWindow();
    }

    @Override
    public void queryBy(int queryBy) {
        switch (queryBy) {
            case 0:
                vh.tv_QueryBy.setText(R.string.club_integal);
                break;
            case 1:
                vh.tv_QueryBy.setText(R.string.act_apply);
                break;
            case 2:
                vh.tv_QueryBy.setText(R.string.act_sign_in);
                break;
            case 3:
                vh.tv_QueryBy.setText(R.string.upload_club_album);
                break;
            case 4:
                vh.tv_QueryBy.setText(R.string.publish_article_in_club);
                break;
            case 5:
                vh.tv_QueryBy.setText(R.string.apply_act_time_at_last);
                break;
            case 6:
                vh.tv_QueryBy.setText(R.string.undo_apply_or_audit_fail);
                break;
            case 7:
                vh.tv_QueryBy.setText(R.string.sport_times);
                break;
            default:
                break;
        }
        request.setQueryBy(queryBy);//查询维度
        listView.manualRefresh();
    }

    private void watchTable() {
        // type 0 asks the server for a table URL, which is returned as data on status 1.
        ClubMemberStatsExportRequest exportRequest = new ClubMemberStatsExportRequest();
        exportRequest.clubId = clubId;
        exportRequest.type = 0;
        exportRequest.queryBy = request.queryBy;
        exportRequest.orderBy = request.orderBy;
        exportRequest.setOnResponseListener(new OnResponseListener() {
            @Override
            public void onStart(BaseResponse data) {
                // dialog is the progress dialog from the base class. It is shown on start and
                // dismissed on failure or success only if it is still showing.
                ClubMemberStatsActivity.this.dialog.setMsgText(R.string.msg_handling);
                ClubMemberStatsActivity.this.dialog.show();
            }
            @Override
            public void onFailure(BaseResponse data) {
                if (ClubMemberStatsActivity.this.dialog.isShowing()) {
                    ClubMemberStatsActivity.this.dialog.dismiss();
                }
                UIHelper.ToastErrorMessage(ClubMemberStatsActivity.this, data.getError_msg());
            }
            @Override
            public void onSuccess(BaseResponse data) {
                if (ClubMemberStatsActivity.this.dialog.isShowing()) {
                    ClubMemberStatsActivity.this.dialog.dismiss();
                }
                if (data.getStatus() == 1) {
                    String url = (String) data.getData();
                    // Reads request.orderBy and request.queryBy when the response arrives, not the
                    // values copied into exportRequest, so a change made while waiting is what
                    // gets passed.
                    UIHelper.startClubMemberStatsPreviewWebActivity(ClubMemberStatsActivity.this, url, request.orderBy, request.queryBy, clubId);
                } else {
                    UIHelper.ToastErrorMessage(ClubMemberStatsActivity.this, data.getError_msg());
                }
            }
        });
        exportRequest.execute();
    }

    private void showSendToEmailDialog() {
        PopupInputDialogWidget mInputDialogWidget = new PopupInputDialogWidget(this);
        mInputDialogWidget.setMessage(R.string.send_to_emailbox);
        mInputDialogWidget.setEventText(R.string.send);
        mInputDialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject object) {
                // The popup value is converted with toString and trimmed before validation.
                String email = object.getValue().toString().trim();
                // An invalid address only shows a toast; no request is sent.
                if (!StringUtils.validEmail(email)) {
                    UIHelper.ToastErrorMessage(ClubMemberStatsActivity.this, R.string.input_right_email);
                } else {
                    ClubMemberStatsExportRequest exportRequest = new ClubMemberStatsExportRequest();
                    exportRequest.clubId = clubId;
                    exportRequest.email = email;
                    // type 1 tells the server to email the table to the address set above.
                    exportRequest.type = 1;
                    exportRequest.queryBy = request.queryBy;
                    exportRequest.orderBy = request.orderBy;
                    exportRequest.setOnResponseListener(new OnResponseListener() {
                        @Override
                        public void onStart(BaseResponse data) {
                            ClubMemberStatsActivity.this.dialog.setMsgText(R.string.msg_handling);
                            ClubMemberStatsActivity.this.dialog.show();
                        }
                        @Override
                        public void onFailure(BaseResponse data) {
                            if (ClubMemberStatsActivity.this.dialog.isShowing()) {
                                ClubMemberStatsActivity.this.dialog.dismiss();
                            }
                            UIHelper.ToastErrorMessage(ClubMemberStatsActivity.this, data.getError_msg());
                        }
                        @Override
                        public void onSuccess(BaseResponse data) {
                            if (ClubMemberStatsActivity.this.dialog.isShowing()) {
                                ClubMemberStatsActivity.this.dialog.dismiss();
                            }
                            if (data.getStatus() == 1) {
                                UIHelper.ToastGoodMessage(ClubMemberStatsActivity.this, R.string.msg_send_success);
                            } else {
                                UIHelper.ToastErrorMessage(ClubMemberStatsActivity.this, data.getError_msg());
                            }
                        }
                    });
                    exportRequest.execute();
                }
            }
        });
        mInputDialogWidget.showPopupWindow();
    }

    private void copyDownLoadUrl() {
        ClubMemberStatsExportRequest exportRequest = new ClubMemberStatsExportRequest();
        exportRequest.clubId = clubId;
        exportRequest.queryBy = request.queryBy;
        exportRequest.orderBy = request.orderBy;
        // type 2 asks the server for a download URL to copy.
        exportRequest.type = 2;
        exportRequest.setOnResponseListener(new OnResponseListener() {
            @Override
            public void onStart(BaseResponse data) {
                ClubMemberStatsActivity.this.dialog.setMsgText(R.string.msg_handling);
                ClubMemberStatsActivity.this.dialog.show();
            }

            @Override
            public void onFailure(BaseResponse data) {
                if (ClubMemberStatsActivity.this.dialog.isShowing()) {
                    ClubMemberStatsActivity.this.dialog.dismiss();
                }
                UIHelper.ToastErrorMessage(ClubMemberStatsActivity.this, data.getError_msg());
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (ClubMemberStatsActivity.this.dialog.isShowing()) {
                    ClubMemberStatsActivity.this.dialog.dismiss();
                }
                String url = (String) data.getData();
                // Copies data to the clipboard before checking status, so whatever data holds is
                // copied even when status is not 1.
                UIHelper.copyToClipboard(url);
                if (data.getStatus() == 1) {
                    UIHelper.ToastGoodMessage(ClubMemberStatsActivity.this, R.string.copy_success);
                } else {
                    UIHelper.ToastErrorMessage(ClubMemberStatsActivity.this, data.getError_msg());
                }
            }
        });
        exportRequest.execute();
    }

    /**
     * 资源类
     */
    class ViewHolder {
        /**
         * Views filled in by initView and getHeaderView and read when labels and icons change.
         */
        FrameLayout fl_OrderBy;
        FrameLayout fl_QueryBy;
        TextView tv_OrderBy;
        TextView tv_QueryBy;
        ImmersiveActionBar immersiveActionBar;
    }
}
