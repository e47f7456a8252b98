/*
 * Shows one transaction's record list under a header that summarizes it. onCreate reads a
 * serialized TransactionInfo from the intent extras, picks a header layout by its tradeType, binds
 * the pull-to-refresh list and sends a TransactionDetailRequest keyed by that trade's id and type;
 * without the extra the activity finishes. Every refresh or load-more sends the same request
 * again. onSuccess appends the returned records, and when the list was empty it takes the first
 * record as the header's source and fills the header through updateView. tradeType, read in
 * initView, updateView and onClick, decides which header views exist and whether tapping the
 * header opens a detail page.
 */
package com.alrelin.ui.pay;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.pay.BaseOrderInfo;
import com.alrelin.api.data.pay.TradeDetailInfo;
import com.alrelin.api.data.pay.TradeRecordInfo;
import com.alrelin.api.data.pay.TransactionInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.pay.TransactionDetailRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.adapter.pay.TradeRecordDetailListItemAdapter;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;

public class TransactionRecordDetailsActivity extends WJBaseTableActivity implements View.OnClickListener{

    /**
     * Transaction passed in under the extra key "info". Its tradeID and tradeType fill the
     * request, and its tradeType chooses the header layout and the branches below.
     */
    private TransactionInfo info;
    private TradeRecordDetailListItemAdapter adapter;
    private ArrayList<TradeRecordInfo> arrayList;
    /**
     * First record of a page that arrived while the list was empty; updateView builds the header
     * from it.
     */
    private TradeRecordInfo recordInfo;
    private TransactionDetailRequest request;
    /**
     * Detail of recordInfo, null until the first successful load; onClick reads its activityID and
     * detailUrl.
     */
    private TradeDetailInfo detailInfo;
    private Context context;
    private PullToRefreshListView mListView;
    private ViewHolder viewHolder;
    private View headerView;


    /**
     * Header views found in initView. Only the fields the chosen tradeType uses get set: for type
     * 5 only tvBalance and tv_count, while the listed types set everything except tv_count.
     */
    private static class ViewHolder {
        ImageView img_right_arrow;
        TextView tvBalance;
        TextView tv_title;
        TextView tv_count_value;
        TextView tv_count;
        TextView tv_time;
        RelativeLayout rl_total_item;
    }

    /**
     * The request and the backing list are created before onCreate, so initView can hand arrayList
     * to the adapter and onCreate can fill in the request.
     */
    public TransactionRecordDetailsActivity() {
        super();
        request  = new TransactionDetailRequest();
        arrayList = new ArrayList<>();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_transaction_record_detail);
        // With no extras, or no "info" entry, info stays null and the else branch below finishes
        // the activity.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            info = (TransactionInfo) bundle.getSerializable("info");
        }
        initTitlebBar();
        initView();
        if (info != null) {
            // Trade id and type pick the record set to fetch; the listener sends results to
            // onSuccess and onFailure in this class.
            request.tradeId = info.tradeID;
            request.tradeType = info.tradeType;
            request.setOnResponseListener(this);
            addRequest(request);
            mListView.manualRefresh();     //启动下拉刷新
        } else {
            finish();
        }
    }

    private void initTitlebBar() {
        this.immersiveActionBar.setDisplayHomeAsUp();
        setTitleView(R.string.transaction_record);
    }

    public void initView() {
        mListView = findViewById(R.id.lvRefresh);
        int layoutId = R.layout.activity_transaction_record_detail_header;
        // Type 5 gets its own header layout; every other type shares the default one.
        if (info.tradeType == 5) {
            layoutId = R.layout.activity_transaction_record_detail_header_tx;
        }
        headerView = LayoutInflater.from(this).inflate(layoutId, null);
        mListView.addHeaderView(headerView);
        adapter = new TradeRecordDetailListItemAdapter(context, arrayList);
        super.bindPullListViewControl(R.id.lvRefresh, adapter);
        viewHolder = new ViewHolder();
        viewHolder.tvBalance = (TextView) headerView.findViewById(R.id.tv_balance);
        // The type 5 header only needs its count text. For the listed types, the view with id
        // tv_count is used as the time line, stored in tv_time, next to the title, total row and
        // arrow.
        switch (info.tradeType) {
            case 5: {
                viewHolder.tv_count = (TextView) headerView.findViewById(R.id.tv_count);
            }
            break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 13:
                viewHolder.tv_title = (TextView) headerView.findViewById(R.id.tv_title);
                viewHolder.tv_time = (TextView) headerView.findViewById(R.id.tv_count);
                viewHolder.tv_count_value = (TextView) headerView.findViewById(R.id.tv_count_value);
                viewHolder.rl_total_item = (RelativeLayout) headerView.findViewById(R.id.rl_total_item);
                viewHolder.img_right_arrow  = (ImageView) headerView.findViewById(R.id.img_right_arrow);
                break;
        }
        // 类型3、4的头部不显示箭头
        if (info.tradeType == 4 || info.tradeType == 3) {
            viewHolder.img_right_arrow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Header tap: types 3 and 4 have no arrow and do nothing, while other types open the
            // activity detail named by detailInfo.
            case R.id.rl_header:

                if(info.tradeType == 4 || info.tradeType == 3){
                    return;
                }

                UIHelper.startActViewDetail(context,detailInfo.activityID,detailInfo.detailUrl);
                break;
            default:
                break;
        }
    }

    @Override
    public void reload() {
        // Refresh and load-more both send the identical request object; this class changes no
        // request field between pages.
        executeReq();
    }

    @Override
    public void loadmore() {
        executeReq();
    }

    public void executeReq() {
        // addRequest is called again on each run, as well as once in onCreate.
        addRequest(request);
        request.execute();
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        // Ends the refresh state so the list can be pulled again, then shows a failure toast.
        listView.onRefreshComplete();
        UIHelper.ToastErrorMessage(this, "加载失败");
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // Only status 1 is treated as success; any other status ends the refresh and shows the
        // same failure toast as onFailure.
        if (response.getStatus() == 1) {
            @SuppressWarnings("unchecked")
            TableList datas = (TableList) response.getData();
            boolean hasMore = datas.getHasMore();
            // A pull from the top replaces the rows, so the old ones are cleared before the new
            // ones are added; load-more keeps them.
            if(listView.getCurrentMode() == Mode.PULL_FROM_START){
                arrayList.clear();
            }
            listView.onRefreshComplete();
            listView.setHasMore(hasMore);
            // An empty result gives a zero-length array, so the header branch is skipped and
            // nothing is appended.
            TradeRecordInfo[] items = datas.getArrayList().toArray(new TradeRecordInfo[]{});

            //默认显示第一条
            if(items != null){
                // The header is set only when arrayList is empty, which is on the first load or
                // after a top-refresh clear; load-more pages never change it. For example, a
                // refresh returning 3 records builds the header from record 0 and the list then
                // holds all 3.
                if(items.length > 0 && arrayList.isEmpty()){
                    recordInfo = items[0];
                    detailInfo = recordInfo.tradeDetailInfo;
                    updateView();
                }
            }

            arrayList.addAll(Arrays.asList(items));
            adapter.setItems(arrayList);

        } else {
            listView.onRefreshComplete();
            UIHelper.ToastErrorMessage(this, "加载失败");
        }
    }

    private void updateView(){
        mListView.setFooterTextViewVisibility(View.GONE);
        // The balance line shows only for records created at or after this fixed cutoff; for older
        // records it is hidden but keeps its space.
        if(recordInfo.createTime >= 1555689600000l) {
            viewHolder.tvBalance.setText("账户余额：¥ " + recordInfo.balance);
        }
        else
            viewHolder.tvBalance.setVisibility(View.INVISIBLE);

        // This checks the record's own tradeType, not info.tradeType. It returns early, so the
        // detailInfo branches below are skipped for type 13.
        if (recordInfo.tradeType == 13) {
            viewHolder.tv_title.setText(recordInfo.title);
            if (StringUtils.notEmpty(recordInfo.detail)) {
                viewHolder.tv_time.setText(recordInfo.detail);
            }
            // With no url the arrow is hidden and no header click listener is set; with a url the
            // header opens it in a browser.
            if (StringUtils.isEmpty(recordInfo.url)) {
                viewHolder.img_right_arrow.setVisibility(View.GONE);
            } else {
                viewHolder.img_right_arrow.setVisibility(View.VISIBLE);
                headerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.startWebBrowser(TransactionRecordDetailsActivity.this, recordInfo.url);
                    }
                });
            }
            return;
        }

        // Without detailInfo the header keeps only the balance line.
        if(detailInfo != null){
            if(info.tradeType == 1){


                // For type 1, the total row shows the record's tradeMoney only when the detail
                // holds two or more orders; a single order hides the row.
                if(detailInfo.orderInfos.size() > 1){
                    viewHolder.rl_total_item.setVisibility(View.VISIBLE);
                    viewHolder.tv_count_value.setText(recordInfo.tradeMoney);
                }else{
                    viewHolder.rl_total_item.setVisibility(View.GONE);
                }
            }

            switch (info.tradeType) {
                case 1:
                case 2:{
                    viewHolder.tv_title.setText(detailInfo.title);
                    // The time line uses a two-argument string resource filled with the detail's
                    // begin and end times, each formatted by timeT8.
                    viewHolder.tv_time.setText(getString(R.string.transaction_record_detail_header_time, DateTimeUtils.timeT8(detailInfo.beginTime), DateTimeUtils.timeT8(detailInfo.endTime)));
                    headerView.setOnClickListener(this);
                    break;
                }
                case 5: {
                    viewHolder.tv_count.setVisibility(View.VISIBLE);
                    viewHolder.tv_count.setText(recordInfo.tradeMoney);
                    break;
                }
                case 7:
                case 8:
                case 12:
                case 10:
                case 11: {
                    // These types show the transaction type name as the title and the detail's
                    // title as the second line.
                    viewHolder.tv_title.setText(info.tradeTypeName);
                    viewHolder.tv_time.setText(detailInfo.title);
                    headerView.setOnClickListener(this);
                    break;
                }
                case 3:
                case 4: {
                    // Only the first order is used; its orderInfo becomes the header title.
                    BaseOrderInfo order = detailInfo.orderInfos.get(0);
                    viewHolder.tv_title.setText(order.orderInfo);
                    viewHolder.tv_time.setText(detailInfo.title);
                    headerView.setOnClickListener(this);
                    break;
                }
            }
        }
    }

    /**
     * Tapping a row does nothing.
     */
    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
