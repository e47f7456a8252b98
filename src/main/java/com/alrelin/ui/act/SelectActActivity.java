/*
 * Lists the current user's managed activities so one can be chosen for a follow-up action, with
 * the purpose held in type: sending messages, starting a sign-in, or opening an activity's
 * insurance list. Cached first-page items are shown first, then a manual refresh fetches pages
 * through UserManageActRequest. Each fetched page is narrowed to MyManagerActInfo items in
 * processBeforeTable. The empty view, the item click handling and the adapter's extra row line all
 * branch on the same type. For message sending, a separate request may add a rule button to the
 * action bar.
 */
package com.alrelin.ui.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.activity.MyManagerActInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.act.FreeMsgRuleRequest;
import com.alrelin.api.http.request.act.UserManageActRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.NetImageView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Func1;

/**
 * @Description 选择活动页面
 * 消息选择活动任务的发布与签到
 */

public class SelectActActivity extends WJBaseTableActivity {
    int type = 0;//选择活动的用途（TYPE_SEND_MSG、TYPE_SIGN_UP、TYPE_ACT_INSUR）
    /**
     * signType is passed unchanged to the user picker for sign-in. activityType picks that
     * picker's boolean flag: 0 gives false, 10 gives true, and any other value makes a tap do
     * nothing.
     */
    int signType = 0;
    int activityType = 0;
    /**
     * actType selects which activities are requested and which cache page initRequest reads.
     */
    int actType = 0;
    public static final int TYPE_SEND_MSG = 1;//消息选择活动
    public static final int TYPE_SIGN_UP = 2;//我的签到页面选择活动
    public static final int TYPE_ACT_INSUR = 5;//我的签到 保险 选择活动
    public static final int SCANE_TO_SIGN = 5;
    public static final int CALL_TO_SIGN = 6;
    private SelectActAdapter adapter;
    /**
     * The paging request is built in the constructor so it already exists when onCreate configures
     * it. reload and loadmore reuse this one instance.
     */
    private UserManageActRequest req;
    private View emptyView;
    MultiStateView multiStateView;
    private Context ctx;

    public SelectActActivity() {
        super();
        req = new UserManageActRequest();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_act);
        multiStateView = (MultiStateView) findViewById(R.id.multistate);
        // Bundler.inject runs before initView and initRequest, so any fields it injects are set
        // before type and actType are read.
        Bundler.inject(this);
        ctx = this;
        initView();
        initRequest();
    }

    private void initView() {
        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setTitle(R.string.select_act);
        // The adapter wraps the base class's arrayList itself. Items added there by the cache load
        // or by responses appear after notifyDataSetChanged.
        adapter = new SelectActAdapter(this, arrayList);
        super.bindPullListViewControl(R.id.listview, adapter, true);
        setupEmptyView(type);
    }

    /**
     * Sets the empty-state tip and button for the given purpose. Message sending offers publishing
     * an activity, sign-in offers the hot activity list, and insurance hides the button; other
     * values keep the layout's defaults.
     */
    public void setupEmptyView(int type) {
        emptyView = findViewById(R.id.sign_empty_view);
        Button btn = (Button) findViewById(R.id.btn_hot_activity);
        TextView tv = (TextView) findViewById(R.id.tv_empty_tips);
        switch (type) {
            case TYPE_SEND_MSG:
                tv.setText(R.string.no_act_tips_for_sendmsg);
                btn.setText(R.string.try_to_publish_act);
                btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        UIHelper.startPublishActActivity(SelectActActivity.this);
                    }
                });
                break;
            case TYPE_SIGN_UP:
                tv.setText(R.string.no_act_tips_for_signup);
                btn.setText(R.string.go_to_hotactivity);
                btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The stored recommend-list action chooses the screen: the value 1 opens
                        // startActHotActivity, and any other value opens startActHotOldActivity.
                        if (LocalStore.shareInstance().getActRecommendListAction() == 1) {
                            UIHelper.startActHotActivity(SelectActActivity.this);
                        } else {
                            UIHelper.startActHotOldActivity(SelectActActivity.this);
                        }
                    }
                });
                break;
            case TYPE_ACT_INSUR:
                tv.setText(R.string.no_act_tips_for_insurence);
                btn.setVisibility(View.GONE);
            default:
                break;
        }

    }

    /**
     * Configures the shared request, then shows page 1 of the cache for actType before the network
     * refresh.
     */
    private void initRequest() {
        req.setOnResponseListener(this);
        // start stays null here until reload sets it to "0".
        req.setStart(null);
        req.setUserId(WJSession.sharedWJSession().getUserid());
        req.setExceptProxyAct(1);
        req.setType(actType);
        if (type == TYPE_SEND_MSG) {
            initMsgRuleReq();
        }

        // The cache is read inside fromCallable so it runs on the scheduler that RxSchedulers.io()
        // applies. Its mixed-type list is flattened and filtered with ofType, so only
        // MyManagerActInfo rows reach arrayList.
        Observable.fromCallable(new Callable<List<Object>>() {
            @Override
            public List<Object> call() throws Exception {
                return UserManageActRequest.loadCache(1, actType).getArrayList();
            }
        })
        .flatMap(new Func1<List<Object>, Observable<Object>>() {
            @Override
            public Observable<Object> call(List<Object> objects) {
                return Observable.from(objects);
            }
        })
        .ofType(MyManagerActInfo.class)
        .toList()
        .compose(RxSchedulers.<List<MyManagerActInfo>>io())
        .subscribe(new BaseSubscriber<List<MyManagerActInfo>>() {
            @Override
            public void onEnd() {
                super.onEnd();
                // When the cache load ends, manualRefresh starts the network load, so any cached
                // rows are seen first and the network data follows.
                listView.manualRefresh();
            }

            @Override
            public void onNext(List<MyManagerActInfo> o) {
                super.onNext(o);
                arrayList.addAll(o);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Asks the server for the free-SMS rule page. This local request is separate from the paging
     * field req and is sent once, from initRequest.
     */
    private void initMsgRuleReq() {
        FreeMsgRuleRequest req = new FreeMsgRuleRequest();
        req.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                // The rule button is added only for a status of 1 and a non-empty URL string;
                // otherwise the action bar stays unchanged.
                if (response.getStatus() != 1) {
                    return;
                }
                // The data is cast to String, so the response must carry the URL as its data.
                final String sendSmsRuleURL = (String) response.getData();
                if (StringUtils.isEmpty(sendSmsRuleURL)) {
                    return;
                }
                immersiveActionBar.setRightBtn(R.string.msg_rule, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.startWebBrowser(SelectActActivity.this, sendSmsRuleURL);
                    }
                });
            }
        });
        req.execute();
    }

    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position indexes arrayList directly, and each purpose has its own guard before acting.
        MyManagerActInfo itemInfo = (MyManagerActInfo) arrayList.get(position);
        switch (type) {
            case TYPE_SEND_MSG:
                // Sending a message needs at least one approved applicant. The activity ID and the
                // remaining free SMS count go to the user picker.
                if (itemInfo.applyPassCount > 0) {
                    UIHelper.startSelectUserActivity(SelectActActivity.this,
                            SelectUserActivity.SEND_MESSAGE, 0, itemInfo.activityID, itemInfo.freeSmsCount);
                } else {
                    UIHelper.ToastErrorMessage(SelectActActivity.this, R.string.act_not_have_apply_tips);
                }
                break;
            case TYPE_SIGN_UP:
                // 屏蔽处于发起签到的活动
                if (itemInfo.processingSignID == 0) {
                    // activityType 0 and 10 differ only in the last flag passed to the picker; any
                    // other value ignores the tap.
                    if (activityType == 0) {
                        UIHelper.startSelectUserActivity(SelectActActivity.this,
                                SelectUserActivity.SIGN_UP, signType,
                                itemInfo.activityID, false);
                    } else if (activityType == 10) {
                        UIHelper.startSelectUserActivity(SelectActActivity.this,
                                SelectUserActivity.SIGN_UP, signType,
                                itemInfo.activityID, true);
                    }
                } else {
                    UIHelper.ToastErrorMessage(SelectActActivity.this, R.string.msg_sign_ongoing);
                }
                break;
            case TYPE_ACT_INSUR:
                // An activity ID of 0 opens nothing.
                if (itemInfo.activityID != 0)
                    Bundler.insuranceListActivity(itemInfo.activityID).start(ctx);
                break;
            default:
                break;
        }
    }

    @Override
    public void reload() {
        // Reload restarts paging from "0", while loadmore sends the same request with whatever
        // start it currently holds.
        req.setStart("0");
        req.execute();
    }

    @Override
    public void loadmore() {
        req.execute();
    }

    @Override
    protected void processBeforeTable(final TableList table) {
        super.processBeforeTable(table);
        // Keeps only the MyManagerActInfo entries of the page, in order; for example, a page of
        // info, other, info becomes info, info. toList emits only after the whole source list has
        // been read, and no scheduler is applied. The table is therefore rewritten synchronously
        // before this method returns.
        Observable.from(table.getArrayList())
                .ofType(MyManagerActInfo.class)
                .toList()
                .subscribe(new BaseSubscriber<List<MyManagerActInfo>>() {
                    @Override
                    public void onNext(List<MyManagerActInfo> myActs) {
                        super.onNext(myActs);
                        KLog.d("after filter with the left: " + myActs.size());
                        table.getArrayList().clear();
                        table.getArrayList().addAll(myActs);
                    }
                });
    }

    @Override
    protected void processAfterTable(TableList list) {
        super.processAfterTable(list);
        // An empty page increases the request's counter. It then passes scroll state 0, which is
        // AbsListView's SCROLL_STATE_IDLE, to the list's scroll handler, as though scrolling had
        // just stopped.
        if (list.getArrayList().size() == 0) {
            req.increaseCount();
            listView.onScrollStateChanged(listView.asListView(), 0);
        }
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        // The error state replaces the list only when nothing is shown yet; if rows are already on
        // screen, a failed page leaves them visible.
        if (arrayList == null || arrayList.size() <= 0) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            // Tapping the error view retries with a manual refresh and switches back to the
            // content state at once.
            multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listView.manualRefresh();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
            });
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        // The empty view follows arrayList as it stands after super.onSuccess has run.
        if (arrayList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);

        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Each row shows the cover, title, start time, an open or ended status and the approved
     * applicant count, plus an extra line chosen by the enclosing type.
     */
    class SelectActAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<Object> datas;
        private LayoutInflater inflater;
        /**
         * vh is reassigned on every getView call and only refers to the row being bound at that
         * moment.
         */
        private ViewHolder vh;

        public SelectActAdapter(Context context, ArrayList<Object> list) {
            this.context = context;
            datas = list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = inflater.inflate(
                        R.layout.item_select_act_listview, parent, false);
                vh.niv_Cover = (NetImageView) convertView
                        .findViewById(R.id.niv_cover);
                vh.tv_Title = (TextView) convertView
                        .findViewById(R.id.tv_title);
                vh.tv_Time = (TextView) convertView.findViewById(R.id.tv_time);
                vh.tv_Status = (TextView) convertView
                        .findViewById(R.id.tv_status);
                vh.tv_ApplyCount = (TextView) convertView
                        .findViewById(R.id.tv_apply_count);
                vh.iv_Select = (ImageView) convertView
                        .findViewById(R.id.iv_select);
                vh.onGoing = (TextView) convertView
                        .findViewById(R.id.tv_survey_status);
                vh.tv_msg_rest = (TextView) convertView.findViewById(R.id.tv_msg_rest);

                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            final MyManagerActInfo info = (MyManagerActInfo) getItem(position);
            vh.niv_Cover.load80X80Image(info.cover, 0);
            vh.tv_Title.setText(info.title);
            vh.tv_Time.setText(DateTimeUtils.timeT8(info.begin));
            // 判断状态
            if (info.activityStatus == 0) {
                // activityStatus 0 shows the applying label on green; every other value shows the
                // ended label on gray.
                vh.tv_Status.setText(R.string.applying);
                vh.tv_Status.setBackgroundResource(R.drawable.bg_green);
            } else {
                vh.tv_Status.setText(R.string.has_end);
                vh.tv_Status.setBackgroundResource(R.drawable.bg_gray);
            }
            // The count is followed directly by the signup string, with no separator.
            vh.tv_ApplyCount.setText(info.applyPassCount
                    + context.getResources().getString(R.string.signup));
            switch (type) {
                case TYPE_SEND_MSG:
                    /*
					 * 显示免费短信数量
					 */
                    vh.tv_msg_rest.setText("可发免费短信" + info.freeSmsCount + "条");
                    // The prefix 可发免费短信 is six characters, so the digits start at index 6 and the
                    // span's end grows with the digit count. For 25 messages the text is
                    // 可发免费短信25条, and the span covers indices 6 to 8, colouring 25.
                    SpannableStringBuilder style = new SpannableStringBuilder(vh.tv_msg_rest.getText().toString());
                    ForegroundColorSpan greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_3ed1a5));
                    if (info.freeSmsCount < 10)
                        style.setSpan(greenSpan, 6, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    else if (info.freeSmsCount >= 10 && info.freeSmsCount < 100)
                        style.setSpan(greenSpan, 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    else if (info.freeSmsCount >= 100 && info.freeSmsCount < 1000)
                        style.setSpan(greenSpan, 6, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    else if (info.freeSmsCount >= 1000)
                        style.setSpan(greenSpan, 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // The styled count is shown only when freeSmsCount is above 0. Otherwise the
                    // line shows fornow_no_msg when there are no approved applicants, or
                    // you_free_msg_use_up when there are.
                    vh.onGoing.setVisibility(View.GONE);
                    vh.tv_msg_rest.setVisibility(View.VISIBLE);
                    if (info.freeSmsCount > 0) {
                        vh.tv_msg_rest.setText(style);
                    } else {
                        vh.tv_msg_rest.setText(info.applyPassCount <= 0 ? R.string.fornow_no_msg : R.string.you_free_msg_use_up);
                    }
                    break;
                case TYPE_SIGN_UP:
                    // For sign-in, the SMS line is hidden. The ongoing label marks activities
                    // whose processingSignID is nonzero, which OnItemClick refuses.
                    vh.tv_msg_rest.setVisibility(View.GONE);
                    if (info.processingSignID != 0) {
                        vh.onGoing.setVisibility(View.VISIBLE);
                    } else {
                        vh.onGoing.setVisibility(View.GONE);
                    }
                    break;
            }

            return convertView;
        }

        class ViewHolder {
            NetImageView niv_Cover;
            TextView tv_Title;
            TextView tv_Time;
            TextView tv_Status;
            TextView tv_ApplyCount;
            ImageView iv_Select;
            TextView onGoing;
            TextView tv_msg_rest;
        }

    }

    /**
     * Accepts every activity, except that for sign-in it rejects those with no approved
     * applicants. It also rejects those whose end plus one day (86,400,000 ms) is earlier than
     * System.currentTimeMillis().
     */
    Func1<MyManagerActInfo, Boolean> predicate = new Func1<MyManagerActInfo, Boolean>() {
        @Override
        public Boolean call(MyManagerActInfo myManagerActInfo) {
            switch (type) {
                case TYPE_SIGN_UP:
                    return (myManagerActInfo.end + 24 * 60 * 60 * 1000 >=
                            System.currentTimeMillis()) && myManagerActInfo.applyPassCount != 0;
            }

            return true;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and the request code are checked independently. A result code of 3840
        // closes this screen, and a return for request code 35 reloads the list, so both can
        // happen for one result.
        switch (resultCode) {
            case 3840:
                finish();
                break;
        }

        switch (requestCode) {
            case 35:
                listView.manualRefresh();
                break;
        }
    }
}
