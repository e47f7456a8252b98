/*
 * Shows a club's sport-history ranking for a chosen date range, with a header row summarising the
 * current user's rank, avatar, distance or steps, and export actions for club managers. onCreate
 * reads the club and sport type from the intent, builds the view holder, adapter, header and one
 * shared SportHistoryQueryRequest. The user picks start and end dates through popups, then the
 * query button checks the range, stores it as yyyyMMdd strings on the request, resets paging and
 * refreshes the list. onSuccess fills the header, replaces or appends rows, and shows the export
 * button only for a manager with results. The three export actions send SportHistoryExportRequest
 * calls built from the range of the last query.
 */
package com.alrelin.ui.sport;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sport.RankingInClubInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.sport.SportHistoryExportRequest;
import com.alrelin.api.http.request.sport.SportHistoryQueryRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.adapter.sport.SportHistoryAdapter;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.ui.sport.dialog.PopupDateTimeDialog;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidgetNew;
import com.alrelin.widget.pulltorefresh.Mode;

/**
 * Acts as the response listener for the query request and as the click listener for the two date
 * rows and the query button.
 */
public class SportHistoryQueryActivity extends WJBaseTableActivity implements OnResponseListener,
        OnClickListener {
    /**
     * One request object is reused for every page; its start field is set back to "0" whenever a
     * fresh query begins.
     */
    private SportHistoryQueryRequest mQueryRequest;
    private ViewHolder vh = null;
    private SportHistoryAdapter adapter;
    /**
     * Both clubID and sportType come from intent extras; a zero in either one closes the activity.
     */
    private long clubID;
    private int sportType;


    /**
     * Both ends start at the same DateTimeUtils value, so the first range is a single point;
     * queryData rejects only startTime > endTime.
     */
    private long startTime = DateTimeUtils.getSportQueryTime();
    private long endTime = DateTimeUtils.getSportQueryTime();
    /**
     * These are set only in queryData, and all three export requests read them, so before the
     * first query they are still null.
     */
    private String startTimeYYYYMMDD;
    private String endTimeYYYYMMDD;
    /**
     * Response data from the last successful page, also used for the header.
     */
    public RankingInClubInfo info;
    /**
     * True only when the server marks the user as club manager and the list holds at least one
     * row; setExportBtn reads it.
     */
    public boolean canShare = false;//导出表格、分享
    private SportHistoryHeader header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_query);

        clubID = getIntent().getLongExtra("clubID", 0);
        sportType = getIntent().getIntExtra("sportType", 0);
        // Both extras are required; a missing one defaults to 0 and triggers finish().
        if (clubID == 0 || sportType == 0) {
            finish();
        }

        initTitle();
    	initView();

        // initView must run first, because vh is created there.
        vh.tv_start_time.setText(DateTimeUtils.timeT17(startTime));
        vh.tv_end_time.setText(DateTimeUtils.timeT17(endTime));


        // The adapter is given arrayList itself, so clearing or adding to that list and then
        // calling notifyDataSetChanged is how rows change.
        adapter = new SportHistoryAdapter(this, arrayList, sportType);
        header = new SportHistoryHeader(this);
        header.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header opens the history record screen with 0 and null.
                UIHelper.startHistoryRecordActivity(SportHistoryQueryActivity.this, 0,null);
            }
        });


        // The request is built before the list is bound, so reload and loadmore always find
        // mQueryRequest set.
        initReq();
        bindPullListViewControl(R.id.ll_history_query, header, adapter, true);
        // Pulling is switched off; data loads only through the query button's manualRefresh and
        // through loadmore.
        listView.setCanPull(false);
        setEmptyView();
    }

    /**
     * Registers this activity as listener, so the onStart, onFailure and onSuccess methods below
     * receive the query outcome.
     */
    public void initReq() {
        mQueryRequest = new SportHistoryQueryRequest(sportType, clubID);
        mQueryRequest.setOnResponseListener(this);
    }

    private void initTitle() {
        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setTitleBar(R.string.title_history_query);
        immersiveActionBar.setRightBtn(R.string.export_form,new OnClickListener(){
            @Override
            public void onClick(View v) {
                showExportDialog();
            }
        });
        // The export button stays hidden until a successful response sets canShare.
        immersiveActionBar.setRightBtnVisible(View.GONE);
    }

    private void initView() {
    	vh = new ViewHolder();
        vh.ll_start_time = (LinearLayout) findViewById(R.id.ll_start_time);
        vh.ll_end_time = (LinearLayout) findViewById(R.id.ll_end_time);
        vh.tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        vh.tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        vh.btn_query = (Button) findViewById(R.id.btn_query);
        vh.noData = (RelativeLayout) findViewById(R.id.history_empty);

        vh.ll_start_time.setOnClickListener(this);
        vh.ll_end_time.setOnClickListener(this);
        vh.btn_query.setOnClickListener(this);
    }

    private void setEmptyView() {
//  setting empty view
        if (listView.asListView().getEmptyView() == null) {
            listView.asListView().setEmptyView(vh.noData);
        }
    }



    @Override
    public void reload() {
        // A reload restarts from the first page; the dates set by queryData stay on the request.
        mQueryRequest.start = "0";
        mQueryRequest.execute();
    }

    @Override
    public void loadmore() {
        // loadmore leaves start as the request currently holds it, so the paging position is
        // whatever the request tracks.
        mQueryRequest.execute();
    }


    @Override
    public void onStart(BaseResponse mResponse) {
        super.onStart(mResponse);
    }

    @Override
    public void onFailure(BaseResponse mResponse) {
        super.onFailure(mResponse);
        // Shows the server's error message after the base class has handled the failure.
        UIHelper.ToastErrorMessage(this, mResponse.getError_msg());
    }

    @Override
    public void onSuccess(BaseResponse mResponse) {
        // Status 1 is the only success value; any other status ends the refresh and toasts the
        // server's message.
        if (mResponse.getStatus() == 1) {
            info = (RankingInClubInfo) mResponse.getData();
            // The header is rewritten on every page, including load-more pages.
            header.setData(info.ranked,info.avatar,info.sumRanges, info.sumSteps, info.nick);
            // Only a pull-from-start refresh drops the old rows; any other mode appends, which is
            // how paging builds up the list.
            if (listView.getCurrentMode() == Mode.PULL_FROM_START) {
                arrayList.clear();
            }
            listView.onRefreshComplete();
            listView.setHasMore(info.hasMore);

            arrayList.addAll(info.ranks);
            adapter.notifyDataSetChanged();
            // Example: a manager (isClubManager 1) with 5 rows gets canShare true; the same
            // manager with 0 rows gets false and the button is hidden.
            canShare = (info.isClubManager == 1 && arrayList != null && arrayList.size() > 0);//导出表格、分享
            setExportBtn();
            setEmptyView();

            // Checked after merging, so the toast appears only when the whole list is empty, not
            // when a later page adds nothing.
            if (arrayList == null || arrayList.size() == 0) {
                UIHelper.ToastErrorMessage(this, R.string.msg_no_sport_history);
            }

        } else {
            listView.onRefreshComplete();
            UIHelper.ToastErrorMessage(this, mResponse.getError_msg());
        }
    }

    /**
     * 设置导出按钮是否显示
     */
    private void setExportBtn(){
        if(canShare){
            immersiveActionBar.setRightBtnVisible(View.VISIBLE);
        }else {
            immersiveActionBar.setRightBtnVisible(View.GONE);
        }
    }

    /**
     * Row taps are ignored on this screen.
     */
    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }

    static class ViewHolder {
        TextView clubTitle;
        TextView clubSolgan;
        ImageView clubLv;
        RelativeLayout ll_title;
        NetImageView logo;

        LinearLayout ll_start_time;
        LinearLayout ll_end_time;
        TextView tv_start_time;
        TextView tv_end_time;
        ImageView iv_history_rank;
        Button btn_query;
        RelativeLayout noData;
    }

    @Override
    public void onClick(View v) {
        // Picking a date only updates the field and its label; nothing is fetched until the query
        // button is pressed.
        switch (v.getId()) {
            case R.id.ll_start_time: {
                showDateDailog(startTime, new PopupDateTimeDialog.CallBack() {
                    @Override
                    public void onDateChange(long time) {
                        startTime = time;
                        vh.tv_start_time.setText(DateTimeUtils.timeT17(startTime));
                    }
                });
                break;
            }

            case R.id.ll_end_time: {
                showDateDailog(endTime, new PopupDateTimeDialog.CallBack() {
                    @Override
                    public void onDateChange(long time) {
                        endTime = time;
                        vh.tv_end_time.setText(DateTimeUtils.timeT17(endTime));
                    }
                });
                break;
            }

            case R.id.btn_query: {
                queryData();
                break;
            }
        }

    }

    private void queryData() {
        // Example: start on the 5th and end on the 3rd gives a toast, and the current rows and
        // request stay as they were.
        if (startTime > endTime) {
            UIHelper.ToastErrorMessage(this, getString(R.string.msg_toast_start_end));
            return;
        }
        // Rows are cleared at once so results from the old range disappear while the new range
        // loads.
        arrayList.clear();
        adapter.notifyDataSetChanged();

        // These strings are also what the export requests send, so exports follow the last queried
        // range, not dates picked since then.
        startTimeYYYYMMDD = DateTimeUtils.getTimeYYYYMMDD(startTime);
        endTimeYYYYMMDD = DateTimeUtils.getTimeYYYYMMDD(endTime);
        mQueryRequest.setTime(startTimeYYYYMMDD, endTimeYYYYMMDD);
        mQueryRequest.start = "0";

        // Starts the list's refresh, which runs the request with the new dates and start "0".
        listView.manualRefresh();
    }

    /**
     * 显示时间选择控件
     */
    public void showDateDailog(long initTime, final PopupDateTimeDialog.CallBack callBack) {
        PopupDateTimeDialog popupDateTimeDialog = new PopupDateTimeDialog(SportHistoryQueryActivity.this);
        popupDateTimeDialog.setInitTime(initTime);
        // The current time is passed as the maximum, so the picker is capped at the present.
        popupDateTimeDialog.setMaxTime(System.currentTimeMillis());
        popupDateTimeDialog.setTitle("");
        popupDateTimeDialog.setCallback(callBack);
        popupDateTimeDialog.showPopupWindow(R.id.AppWidget);
    }


    /*
    * 导出对话框
    * */

    private void showExportDialog() {//导出Excel
        PopupListDialogWidgetNew popupListDialogWidget = new PopupListDialogWidgetNew.Builder(this)
                .addItem(getString(R.string.watch_table))//查看报表
                .addItem(getString(R.string.send_to_emailbox))//发送到自己邮箱
                .addItem(getString(R.string.copy_download_url))//复制下载链接
                .build();
        popupListDialogWidget.setTitle(R.string.export_sport_history);
        popupListDialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject popupObject) {
                // The what value follows the order of addItem calls: 0 view report, 1 send to
                // email, 2 copy link.
                int event = popupObject.getWhat();
                switch (event) {
                    case 0:
                        watchTable();//查看报表
                        break;
                    case 1:
                        showSendToEmailDialog();//发送到自己邮箱
                        break;
                    case 2:
                        copyDownLoadUrl();//复制下载链接
                        break;
                }
            }
        });
        popupListDialogWidget.showPopupWindow();
    }

    /*
        * 查看报表
        * */
    private void watchTable() {
        // Type 0 asks for a preview; req is final so the callback can read req.webUrl once the
        // response has arrived.
        final SportHistoryExportRequest req = new SportHistoryExportRequest();
        req.clubID = clubID;
        req.sportType = sportType;
        req.type = 0;
        req.beginTime = startTimeYYYYMMDD;
        req.endTime = endTimeYYYYMMDD;
        req.setOnResponseListener(new OnResponseListener() {
            @Override
            public void onStart(BaseResponse response) {
                // dialog is the inherited progress dialog; it is shown on start and dismissed on
                // both failure and success.
                dialog.setMsgText(R.string.msg_handling);
                dialog.show();
            }

            @Override
            public void onFailure(BaseResponse response) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                UIHelper.ToastErrorMessage(SportHistoryQueryActivity.this, response.getError_msg());
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (response.getStatus() == 1) {
                    // Only a non-empty webUrl opens the preview page, which also gets the club,
                    // sport type and queried date strings.
                    if (StringUtils.notEmpty(req.webUrl)) {
                        UIHelper.startSportHistoryPreviewWebActivity(SportHistoryQueryActivity.this, req.webUrl, clubID, sportType, startTimeYYYYMMDD, endTimeYYYYMMDD);
                    } else {
                        UIHelper.ToastErrorMessage(SportHistoryQueryActivity.this, "链接为空");
                    }
                } else {
                    UIHelper.ToastErrorMessage(SportHistoryQueryActivity.this, response.getError_msg());
                }
            }
        });
        req.execute();
    }

    /*
    * 发送到邮箱
    * */
    private void showSendToEmailDialog() {
        PopupInputDialogWidget inputDialog = new PopupInputDialogWidget(this);
        inputDialog.setMessage(R.string.send_to_emailbox);
        inputDialog.setEventText(R.string.send);
        inputDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject popupObject) {
                // The typed value is trimmed and checked; an invalid address shows a toast and
                // sends no request.
                String email = popupObject.getValue().toString().trim();
                if (!StringUtils.validEmail(email)) {
                    UIHelper.ToastErrorMessage(SportHistoryQueryActivity.this, R.string.input_right_email);
                    return;
                }

                final SportHistoryExportRequest req = new SportHistoryExportRequest();
                req.email = email;
                // Type 1 asks the server to mail the report to the given address.
                req.type = 1;
                req.clubID = clubID;
                req.sportType = sportType;
                req.beginTime = startTimeYYYYMMDD;
                req.endTime = endTimeYYYYMMDD;
                req.setOnResponseListener(new OnResponseListener() {
                    @Override
                    public void onStart(BaseResponse response) {
                        dialog.setMsgText(R.string.msg_handling);
                        dialog.show();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        UIHelper.ToastErrorMessage(SportHistoryQueryActivity.this, response.getError_msg());

                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (response.getStatus() == 1) {
                            UIHelper.ToastGoodMessage(SportHistoryQueryActivity.this, R.string.msg_send_success);
                        } else {
                            UIHelper.ToastErrorMessage(SportHistoryQueryActivity.this, response.getError_msg());
                        }

                    }
                });
                req.execute();

            }
        });
        inputDialog.showPopupWindow();
    }

    /*
    * 复制下载链接
    * */
    private void copyDownLoadUrl() {
        final SportHistoryExportRequest req = new SportHistoryExportRequest();
        // Type 2 asks for a download link, which the response puts in req.excelUrl.
        req.type = 2;
        req.clubID = clubID;
        req.sportType = sportType;
        req.beginTime = startTimeYYYYMMDD;
        req.endTime = endTimeYYYYMMDD;
        req.setOnResponseListener(new OnResponseListener() {
            @Override
            public void onStart(BaseResponse response) {
                dialog.setMsgText(R.string.msg_handling);
                dialog.show();
            }

            @Override
            public void onFailure(BaseResponse response) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                UIHelper.ToastErrorMessage(SportHistoryQueryActivity.this, response.getError_msg());
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The copy runs before the status check, so it happens for every status; only the
                // toast depends on status 1.
                UIHelper.copyToClipboard(req.excelUrl);
                if (response.getStatus() == 1) {
                    UIHelper.ToastGoodMessage(SportHistoryQueryActivity.this, R.string.copy_success);
                } else {
                    UIHelper.ToastErrorMessage(SportHistoryQueryActivity.this, response.getError_msg());
                }
            }
        });
        req.execute();
    }

    /**
     * An inner class, so it can use the activity's getString and sportType when it formats values.
     */
    public class SportHistoryHeader extends RelativeLayout {
        public TextView headname;
        public TextView headdistance;
        public TextView headergongli;
        public CircleImageView headlogo;
        public TextView headerRankNo;

        private Context mcontext;

        public SportHistoryHeader(Context context) {
            super(context);
            mcontext = context;
            initView();
        }

        private void setData(int ranked, String avatar,double ranges, long steps, String nickname) {
            // Only a positive rank shows the rank text; zero or less clears the label.
            if (ranked>0){
                headerRankNo.setText(getString(R.string.ranked, ranked));
            }else {
                headerRankNo.setText("");
            }

            // A null avatar leaves the image as it was.
            if(avatar != null) {
                headlogo.load80X80Image(avatar, 5);
            }
            // Sport type 4 shows steps and every other type shows distance converted from metres;
            // example: steps 1200 with type 4 shows "1200" with the step label.
            if (ranges > 0 || steps > 0) {
                if (sportType == 4) {
                    headergongli.setText(R.string.step);
                    headdistance.setText(steps+"");
                } else {
                    headergongli.setText(R.string.kilometre);
                    headdistance.setText(DateTimeUtils.changeMetreToKm(ranges));
                }
            } else if (ranges == 0 && steps == 0) {
                headdistance.setText("0");
                if (sportType == 4) {
                    headergongli.setText(R.string.step);
                } else {
                    headergongli.setText(R.string.kilometre);
                }
            } else {
                headdistance.setText("");
                headergongli.setText("");
            }
            headname.setText(nickname);
        }

        private void initView() {
            // The layout is inflated into this header, so the findViewById calls below search only
            // the header's own children.
            LayoutInflater.from(mcontext).inflate(R.layout.header_rank_history, this);
            headlogo = (CircleImageView) findViewById(R.id.niv_headlogo);
            headname = (TextView) findViewById(R.id.tv_rank_headname);
            headerRankNo = (TextView) findViewById(R.id.tv_headerRankNo);
            headdistance = (TextView) findViewById(R.id.tv_rank_headdistance);
            headergongli = (TextView) findViewById(R.id.tv_rank_km);
        }
    }

}
