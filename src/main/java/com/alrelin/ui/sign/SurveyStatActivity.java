/*
 * Shows live statistics for one survey in an expandable list, polls the server for fresh numbers,
 * and lets the user close the survey. A SurveyStatRequest reports back through onStart, onSuccess
 * and onFailure, which drive the refresh bar, the progress bar and the action bar's right button.
 * onSuccess refills groupInfos and childInfos in place, and the inner adapter reads those same
 * list objects. A Handler loop ticks every 500 ms and sends a new request once enough idle time
 * has built up. The finish button opens a confirmation popup that sends a FinishSurveyRequest and,
 * on success, returns FINISH_SURVEY_RESULT to the caller.
 */
package com.alrelin.ui.sign;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sign.SurveyDetailChildInfo;
import com.alrelin.api.data.sign.SurveyDetailGroupInfo;
import com.alrelin.api.data.sign.SurveyQuestionInfo;
import com.alrelin.api.data.sign.SurveyStatInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.sign.FinishSurveyRequest;
import com.alrelin.api.http.request.sign.SurveyStatRequest;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.ArrayList;
import java.util.List;

public class SurveyStatActivity extends WJBaseActivity implements OnClickListener, OnResponseListener {
    /**
     * Result code passed to setResult after the survey is finished, so the calling screen can tell
     * the survey was closed here.
     */
    public static final int FINISH_SURVEY_RESULT = 107;
    /**
     * Read from the "surveyId" intent extra, and 0 when the extra is absent; sent with both the
     * stat and the finish request.
     */
    private long surveyId;
    private SurveyStatAdapter adapter;
    private ImmersiveActionBar immersiveActionBar;

    private TextView tv_Fresh;
    private LinearLayout ll_Fresh;
    private ExpandableListView expandableListView;
    private ProgressBar progressBar;
    private WJProgressDialog progressDialog;
    /**
     * These two lists are shared with the adapter by reference, so they are cleared and refilled
     * in place and never reassigned. childInfos.get(i) holds the children of groupInfos.get(i).
     */
    private List<SurveyDetailGroupInfo> groupInfos = new ArrayList<>();
    private List<List<SurveyDetailChildInfo>> childInfos = new ArrayList<>();

    /**
     * True once the server reports that the survey is no longer processing; it hides the refresh
     * bar and the finish button.
     */
    private boolean isFinish;
    private SurveyStatRequest surveyStatRequest = new SurveyStatRequest();
    private Handler handler;
    private Runnable runnable;
    /**
     * Milliseconds counted by the polling loop since the last refresh, in 500 ms steps, and only
     * while no request is in flight.
     */
    private long timer = 0;//计时器
    /**
     * Default polling interval of 3000 ms; onSuccess replaces it only with server values above
     * 1000 ms.
     */
    private long refreshTimer = 3000;//刷新间隔时长
    /**
     * False from onStart until onSuccess or onFailure, so sendRequest does nothing while a request
     * is in flight and the timer stops counting.
     */
    private boolean canRefresh = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The action bar and views must exist before sendRequest, because its onStart callback
        // writes to tv_Fresh, progressBar and immersiveActionBar.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_stat);
        surveyId = getIntent().getLongExtra("surveyId", 0);
        initActionBar();
        initView();
        sendRequest();
        refreshTimer();
    }

    private void initView() {
        progressDialog = new WJProgressDialog(this);
        ll_Fresh = (LinearLayout) findViewById(R.id.ll_fresh);
        tv_Fresh = (TextView) findViewById(R.id.tv_fresh);
        expandableListView = (ExpandableListView) findViewById(R.id.listview);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        ll_Fresh.setOnClickListener(this);
    }

    private void initActionBar() {
        immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setTitle(R.string.survey);
    }

    @Override
    public void onClick(View v) {
        // left_btn and right_btn reach this listener through the action bar: right_btn is wired to
        // this in onSuccess by setHighLightRightBtn.
        switch (v.getId()) {
            case R.id.left_btn: {
                finish();
                break;
            }
            case R.id.right_btn: {
                beSureTofinishSurvey();
                break;
            }
            case R.id.ll_fresh: {
                // A manual refresh also resets the counter, so the next automatic poll waits a
                // full interval.
                sendRequest();
                timer = 0;
                break;
            }
        }
    }

    private void sendRequest() {
        if (surveyStatRequest == null) {
            surveyStatRequest = new SurveyStatRequest();
            addRequest(surveyStatRequest);
        }
        // Skips the call while a request is still running, so taps and timer ticks never stack
        // requests on one another.
        if (canRefresh) {
            surveyStatRequest.surveyId = surveyId;
            // The listener is set before each execute, so every response returns to this
            // activity's onStart, onSuccess and onFailure.
            surveyStatRequest.setOnResponseListener(this);
            surveyStatRequest.execute();
        }
    }

    @Override
    public void onFailure(BaseResponse baseResponse) {
        super.onFailure(baseResponse);
        // Puts the refresh bar back to its idle text and allows refreshing again, so the polling
        // loop starts counting and retries later.
        tv_Fresh.setText(R.string.click_to_refresh);
        progressBar.setVisibility(View.GONE);
        // The finish button is cleared on failure too; it comes back only after a successful
        // response that says the survey is still open.
        immersiveActionBar.setRightBtn("", null);
        canRefresh = true;
    }

    @Override
    public void onStart(BaseResponse baseResponse) {
        super.onStart(baseResponse);
        tv_Fresh.setText(R.string.refreshing);
        canRefresh = false;
        progressBar.setVisibility(View.VISIBLE);
        // The finish button is hidden while loading, so the survey cannot be finished against
        // stale counts.
        immersiveActionBar.setRightBtn("", null);
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        super.onSuccess(baseResponse);
        tv_Fresh.setText(R.string.click_to_refresh);
        progressBar.setVisibility(View.GONE);
        SurveyStatInfo infos;
        // A status of 1 means success; any other status shows the server's error message and
        // leaves the list unchanged.
        if (baseResponse.getStatus() == 1) {
            infos = (SurveyStatInfo) baseResponse.getData();
            // The title becomes the survey name followed by the total count, formatted through the
            // man_count string resource.
            immersiveActionBar.setTitle(getResources().getString(R.string.survey) +
                    String.format(getResources().getString(R.string.man_count), infos.surveyCount));
            groupInfos.clear();
            childInfos.clear();
            groupInfos.addAll(infos.groupInfos);
            childInfos.addAll(infos.childInfos);
            // 当前展开的是用户的选择项
            if (adapter != null && adapter.exchangeInfo != null && adapter.exchangeInfo.isExpand) {
                setAChildItemExpand(adapter.exchangeInfo, childInfos);
            }
            // Values of 1000 ms or less are ignored, so a server value of 500 keeps the current
            // interval. A value of 5000 makes later polls wait for timer to exceed 5000.
            if (infos.refreshTimer > 1000) {
                refreshTimer = infos.refreshTimer;
            }
            //是否还在投票中
            isFinish = !infos.isProcessing;
            // 初始化
            if(adapter == null){
                adapter = new SurveyStatAdapter(this, groupInfos, childInfos);
                expandableListView.setAdapter(adapter);
                int colorInt = getResources().getColor(R.color.color_f1f1f1);
                ColorDrawable colorDrawable = new ColorDrawable(colorInt);
                expandableListView.setDivider(colorDrawable);
                expandableListView.setChildDivider(colorDrawable);
                expandableListView.setDividerHeight(UIHelper.dipToPx(this, 1));//设置分割线高度
            }
            adapter.notifyDataSetChanged();
        } else {
            UIHelper.ToastErrorMessage(this, baseResponse.getError_msg());
        }
        // The counter is reset even when the status is an error, so the next automatic attempt
        // waits a full interval.
        canRefresh = true;
        timer = 0;
        // This runs for error statuses too, using whatever isFinish holds from the last successful
        // response.
        if (isFinish) {
            ll_Fresh.setVisibility(View.GONE);
            immersiveActionBar.setRightBtn("", null);
        } else {
            ll_Fresh.setVisibility(View.VISIBLE);
            immersiveActionBar.setHighLightRightBtn(R.string.finished, this);
        }

    }

    private void beSureTofinishSurvey() {
        PopupDialogWidget popupDialog = new PopupDialogWidget(this);

        // The popup is built and shown only when there are more than three child lists, because
        // the message reads the sizes of lists 2 and 3. With fewer, tapping finish does nothing.
        if(childInfos != null && groupInfos != null && childInfos.size() > 3){
            // These two counts fill the placeholders of the collect_suretofinish message, in this
            // order.
            int numberOfUnjoin = childInfos.get(2).size();
            int numberOfChoice = childInfos.get(3).size();

            popupDialog.setMessage(
                    getResources().getString(
                            R.string.collect_suretofinish, numberOfUnjoin, numberOfChoice));
            popupDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                @Override
                public void onEventClick(PopupObject popupObject) {
                    FinishSurveyRequest finishSurveyRequest = new FinishSurveyRequest(surveyId);
                    finishSurveyRequest.setOnResponseListener(new OnResponseListener() {
                        @Override
                        public void onStart(BaseResponse baseResponse) {
                            // The progress dialog stays up until either response callback
                            // dismisses it.
                            progressDialog.show();
                        }

                        @Override
                        public void onFailure(BaseResponse baseResponse) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            UIHelper.ToastErrorMessage(SurveyStatActivity.this, baseResponse.getError_msg());
                        }

                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            if (baseResponse.getStatus() == 1) {
                                UIHelper.ToastGoodMessage(SurveyStatActivity.this, R.string.opera_success);
                                // The caller receives result code 107. The activity stays open,
                                // and only the finish button is removed.
                                setResult(FINISH_SURVEY_RESULT);
                                immersiveActionBar.setRightBtn(null, null);
                            } else {
                                UIHelper.ToastErrorMessage(SurveyStatActivity.this, baseResponse.getError_msg());
                            }
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    });
                    finishSurveyRequest.execute(true);
                }
            });
            popupDialog.showPopupWindow(android.R.id.content);
        }

    }

    /**
     * Starts a self-repeating 500 ms tick. Each tick either sends a request once timer exceeds
     * refreshTimer or adds 500 to timer while canRefresh is true. With the default 3000, timer
     * reaches 3500 on the seventh tick after a reset, and the eighth tick, about 4 seconds in,
     * sends the request.
     */
    private void refreshTimer() {
        if (handler == null) {
            handler = new Handler();
        }
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Stops the loop without posting again once the activity is finishing, so no
                    // request is sent from a closing screen.
                    if (isFinishing()) {
                        return;
                    }
                    if (timer > refreshTimer) {
                        sendRequest();
                        // Resetting here matters only if the request does not start at once;
                        // onSuccess resets it again when the response comes back.
                        timer = 0;
                    } else {
                        if (canRefresh) {
                            timer += 500;
                        }
                    }
                    // The tick posts itself again, so the loop runs until onDestroy removes it or
                    // isFinishing stops it.
                    handler.postDelayed(runnable, 500);
                }
            };
        }
        // onCreate calls this once. A second call would post the same runnable twice and double
        // the tick rate.
        handler.postDelayed(runnable, 500);
    }

    @Override
    protected void onDestroy() {
        // Removes any pending tick so the Handler no longer holds the runnable after the activity
        // is destroyed.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    /**
     * Scans every child of every group in the new data for the user whose row was open before the
     * refresh. It marks each match as expanded and makes it the adapter's exchangeInfo. If several
     * rows match, all of them open and the last one scanned becomes exchangeInfo.
     */
    public void setAChildItemExpand(SurveyDetailChildInfo surveyDetailChildInfo, List<List<SurveyDetailChildInfo>> surveyDetailChildInfos) {
        for (List<SurveyDetailChildInfo> detailChildInfos : surveyDetailChildInfos) {
            for (SurveyDetailChildInfo childInfo : detailChildInfos) {
                // 用户项：userId 为 0 时按 applyId 匹配，否则按 userId 匹配
                if (childInfo.type == 1) {
                        if (childInfo.userInfo.userId == 0) {
                            if (childInfo.userInfo.applyId == surveyDetailChildInfo.userInfo.applyId) {
                                childInfo.isExpand = true;
                                adapter.exchangeInfo = childInfo;
                            }
                        } else {
                            if (childInfo.userInfo.userId == surveyDetailChildInfo.userInfo.userId) {
                                childInfo.isExpand = true;
                                adapter.exchangeInfo = childInfo;
                            }
                        }
                }
            }
        }
    }


    //================================================adapter=============

    class SurveyStatAdapter extends BaseExpandableListAdapter {
        /**
         * Each holder field points to the holder of the row most recently bound; it is reassigned
         * on every getGroupView or getChildView call.
         */
        Context context;
        LayoutInflater inflater;
        SurveyStatAdapter.GroupHolder gh;
        SurveyStatAdapter.ChildHolder ch;
        SurveyStatAdapter.ChildHolder2 ch2;
        List<SurveyDetailGroupInfo> groups;
        List<List<SurveyDetailChildInfo>> childs;

        /**
         * The user row most recently tapped, kept so only one row is expanded at a time and so the
         * activity can reopen that row after a refresh.
         */
        public SurveyDetailChildInfo exchangeInfo;

        public SurveyStatAdapter(Context context, List<SurveyDetailGroupInfo> groupInfos, List<List<SurveyDetailChildInfo>> childInfos) {
            super();
            this.context = context;
            inflater = LayoutInflater.from(context);
            groups = groupInfos;
            childs = childInfos;
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Returns 0 for a group that has no matching child list, so groups and child lists of
            // different lengths do not cause an index error.
            if (childs != null && childs.size() > 0 && childs.size() > groupPosition) {
                return childs.get(groupPosition).size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return childs.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }


        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                gh = new SurveyStatAdapter.GroupHolder();
                convertView = inflater.inflate(R.layout.survey_expandablelistview_group, parent, false);
                gh.tv_Title = (TextView) convertView.findViewById(R.id.tv_title);
                gh.iv_Arraw = (ImageView) convertView.findViewById(R.id.iv_arrow);
                convertView.setTag(gh);
            } else {
                gh = (SurveyStatAdapter.GroupHolder) convertView.getTag();
            }
            SurveyDetailGroupInfo info = (SurveyDetailGroupInfo) getGroup(groupPosition);
            // The arrow shows the expanded state whatever the group type; types 1 and 3 display
            // it, while type 2 hides it.
            gh.iv_Arraw.setImageResource(isExpanded ? R.drawable.ba_item_v_arrow : R.drawable.item_arrow);

            // Group type 1 is a large dark header and type 2 a small grey row on a grey
            // background. Type 3 adds the formatted man_count to its title. Any other type leaves
            // the recycled view's earlier text and style in place.
            switch (info.type) {
                case 1: {
                    gh.tv_Title.setText(info.title);
                    gh.tv_Title.setTextSize(16);
                    gh.tv_Title.setTextColor(getResources().getColor(R.color.color_1a1a1a));
                    gh.iv_Arraw.setVisibility(View.VISIBLE);
                    break;
                }
                case 2: {
                    gh.tv_Title.setText(info.title);
                    gh.tv_Title.setTextSize(13);
                    gh.tv_Title.setTextColor(getResources().getColor(R.color.color_8e8e8e));
                    gh.iv_Arraw.setVisibility(View.GONE);
                    convertView.setBackgroundColor(context.getResources().getColor(R.color.color_f1f1f1));
                    break;
                }
                case 3: {
                    gh.tv_Title.setText(info.title +
                            String.format(context.getResources().getString(R.string.man_count), info.count));
                    gh.tv_Title.setTextSize(13);
                    gh.tv_Title.setTextColor(getResources().getColor(R.color.color_1a1a1a));
                    gh.iv_Arraw.setVisibility(View.VISIBLE);
                    break;
                }
            }
            return convertView;
        }

        @Override
        public int getChildType(int groupPosition, int childPosition) {
            // The child's own type is also its view type, so it must be 0 or 1 to fit
            // getChildTypeCount. The list then passes a convertView inflated from the matching
            // layout.
            return ((SurveyDetailChildInfo) getChild(groupPosition, childPosition)).type;
        }

        @Override
        public int getChildTypeCount() {
            return 2;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            int childType = getChildType(groupPosition, childPosition);
            switch (childType) {
                case 0: {
                    if (convertView == null) {
                        ch2 = new SurveyStatAdapter.ChildHolder2();
                        convertView = inflater.inflate(R.layout.survey_stat_question_item, parent, false);
                        ch2.tv_Title = (TextView) convertView.findViewById(R.id.tv_question_title);
                        ch2.ll_Items = (LinearLayout) convertView.findViewById(R.id.ll_options);
                        convertView.setTag(ch2);
                    } else {
                        ch2 = (SurveyStatAdapter.ChildHolder2) convertView.getTag();
                    }
                    SurveyDetailChildInfo info = (SurveyDetailChildInfo) getChild(groupPosition, childPosition);
                    ch2.tv_Title.setText(info.question.questionTitle);
                    // The option rows are built again on every bind, so the old ones are cleared
                    // first; otherwise a recycled view would keep options from a different
                    // question.
                    if (ch2.ll_Items.getChildCount() > 0) {
                        ch2.ll_Items.removeAllViews();
                    }
                    for (SurveyQuestionInfo.Option option : info.question.options) {
                        TextView textView = new TextView(context);
                        // Each option line is its title followed by its count, formatted through
                        // the count string resource.
                        textView.setText(option.optionTitle + String.format(context.getResources().getString(R.string.count), option.count));
                        textView.setTextColor(context.getResources().getColor(R.color.color_3dd1a5));
                        textView.setTextSize(12);
                        textView.setPadding(0, UIHelper.dipToPx(context, 6), 0, 0);
                        ch2.ll_Items.addView(textView);
                    }
                    // An option list with no entries hides the container instead of leaving an
                    // empty gap.
                    if (ch2.ll_Items.getChildCount() > 0) {
                        ch2.ll_Items.setVisibility(View.VISIBLE);
                    } else {
                        ch2.ll_Items.setVisibility(View.GONE);
                    }
                    break;
                }
                case 1: {
                    if (convertView == null) {
                        ch = new SurveyStatAdapter.ChildHolder();
                        convertView = inflater.inflate(R.layout.survey_expandablelistview_user, parent, false);
                        ch.niv_avatar = (NetImageView) convertView.findViewById(R.id.iv_avatar);
                        ch.tv_Name = (TextView) convertView.findViewById(R.id.tv_name);
                        ch.tv_Gender = (TextView) convertView.findViewById(R.id.tv_gender);
                        ch.tv_Phone = (TextView) convertView.findViewById(R.id.tv_phone);
                        ch.tv_Call = (TextView) convertView.findViewById(R.id.tv_call_phone);
                        ch.tv_SendMsg = (TextView) convertView.findViewById(R.id.tv_send_msg);
                        ch.ll_Choices = (LinearLayout) convertView.findViewById(R.id.ll_choices);
                        ch.rl_Extra = (RelativeLayout) convertView.findViewById(R.id.rl_extra);
                        ch.rl_Choices = (RelativeLayout) convertView.findViewById(R.id.rl_choices);
                        ch.tv_HelpMan = (TextView) convertView.findViewById(R.id.tv_help_man);
                        convertView.setTag(ch);
                    } else {
                        ch = (SurveyStatAdapter.ChildHolder) convertView.getTag();
                    }
                    final SurveyDetailChildInfo childInfo = (SurveyDetailChildInfo) getChild(groupPosition, childPosition);

                    ch.niv_avatar.load80X80Image(childInfo.userInfo.avatar, 0);
                    ch.tv_Name.setText(childInfo.userInfo.nick);
                    ch.tv_Gender.setText(childInfo.userInfo.sex);
                    ch.tv_Phone.setText(childInfo.userInfo.phone + "");
                    // 是否为帮加  0：非帮加用户；大于0：帮加用户
                    ch.tv_HelpMan.setVisibility(childInfo.userInfo.applyId > 0 ? View.VISIBLE : View.GONE);
                    if(childInfo.userInfo.applyId > 0){
                        ch.tv_HelpMan.setText(String.format(context.getResources().getString(R.string.help_apply), childInfo.userInfo.helperName));
                    }
                    // Choices are cleared and added again for the same recycling reason as the
                    // question options above.
                    if (ch.ll_Choices.getChildCount() > 0) {
                        ch.ll_Choices.removeAllViews();
                    }
                    for (String choices : childInfo.userInfo.responseChoices) {
                        TextView textView = new TextView(context);
                        textView.setText(choices);
                        textView.setTextSize(13);
                        textView.setTextColor(context.getResources().getColor(R.color.color_8e8e8e));
                        ch.ll_Choices.addView(textView);

                    }
                    if (childInfo.userInfo.responseChoices.size() > 0) {
                        ch.rl_Choices.setVisibility(View.VISIBLE);
                    } else {
                        ch.rl_Choices.setVisibility(View.GONE);
                    }

                    // Fresh listeners are attached on each bind, so a recycled row always dials or
                    // texts the phone of the user now shown in it.
                    ch.tv_Call.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.startCallDial(context, childInfo.userInfo.phone);
                        }
                    });
                    ch.tv_SendMsg.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.startSendSMS(context, childInfo.userInfo.phone, "");
                        }
                    });
                    // The extra panel follows the data's isExpand flag rather than the view, so
                    // the state survives scrolling and view recycling.
                    if(childInfo.isExpand){
                        ch.rl_Extra.setVisibility(View.VISIBLE);
                    } else{
                        ch.rl_Extra.setVisibility(View.GONE);
                    }

                    // Tapping a user row collapses the row open before and toggles this one, so at
                    // most one row is open through this path. Example: tap A and A opens; tap B
                    // and A closes while B opens; tap B again and B closes, but exchangeInfo stays
                    // on B with isExpand false, so a refresh reopens nothing.
                    convertView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (exchangeInfo != null && exchangeInfo != childInfo) {
                                exchangeInfo.isExpand = false;
                            }
                            exchangeInfo = childInfo;
                            childInfo.isExpand = !childInfo.isExpand;
                            adapter.notifyDataSetChanged();
                        }
                    });
                    break;
                }
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children are not selectable through the list. Expanding a row relies on the click
            // listener set on each user row view.
            return false;
        }

        class GroupHolder {
            TextView tv_Title;
            ImageView iv_Arraw;
        }

        /**
         * View holder for user rows (type 1); rl_Extra is the collapsible panel that isExpand
         * toggles.
         */
        class ChildHolder {
            NetImageView niv_avatar;
            TextView tv_Name;
            TextView tv_Gender;
            TextView tv_Phone;
            TextView tv_Call;
            TextView tv_SendMsg;
            TextView tv_HelpMan;
            LinearLayout ll_Choices;
            RelativeLayout rl_Extra;
            RelativeLayout rl_Choices;
        }

        /**
         * View holder for question rows (type 0), whose ll_Items container is refilled on every
         * bind.
         */
        class ChildHolder2 {
            TextView tv_Title;
            LinearLayout ll_Items;
        }
    }
}
