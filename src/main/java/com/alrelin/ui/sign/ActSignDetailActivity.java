/*
 * Shows the live attendance detail for one sign session. The status object passed in the intent
 * picks the header layout: a finish time when the session is finished, or a stop button when it is
 * in progress. Detail responses fill the fragment list, the per-group summary rows and the title.
 * While the session is not finished, a Handler loop re-requests the detail at the interval the
 * server sends. Ending a session takes three steps: fetch current counts, show them in a confirm
 * dialog, then send the finish request and navigate according to activityType.
 */
package com.alrelin.ui.sign;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sign.ActSignStatueInfo;
import com.alrelin.api.data.sign.SignCreateInfo;
import com.alrelin.api.data.sign.SignDetailGroupInfo;
import com.alrelin.api.data.sign.SignGroupBean;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.sign.ActSignDetailRequest;
import com.alrelin.api.http.request.sign.ActSignFinishRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.act.ActSignUpActivity;
import com.alrelin.ui.main.fragment.WJFragmentActivity;
import com.alrelin.ui.sign.fragment.ActArrivalSitutationFragment;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.AnimatedExpandableListView;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupTableMenu;

import java.util.Locale;

public class ActSignDetailActivity extends WJFragmentActivity implements View.OnClickListener {
    View headerView;
    private LinearLayout mGroupDetail;
    private ActArrivalSitutationFragment mFragment;
    private ActSignDetailRequest mSignDetailRequest;
    private ActSignDetailRequest mServerCountRequest;
    private ActSignStatueInfo mStatueInfo;
    private ActSignFinishRequest mSignFinishRequest;
    private SignCreateInfo mCreateInfo;
    /**
     * Set true once the last detail request has been answered, whether by success, by an error
     * status or by failure. The timer sends a new detail request only while this is true and then
     * clears it, so timed requests never stack up behind a slow response.
     */
    private boolean hasLastData = false;
    /**
     * Values of the activityType extra, which is read in onCreate and defaults to
     * ACTIVITY_FROM_ORIGINAL. After a successful finish they choose which screen to return to.
     */
    public static final int ACTIVITY_FROM_ORIGINAL = 0;
    public static final int ACTIVITY_FROM_INDEX = 10;
    private int activityType;


    /**
     * 定时刷新
     */

    int reFreshTime;
    /**
     * The runnable and the Handler are created together in timingToRefresh. A non-null mHandler
     * therefore marks the loop as already running. reFreshTime is overwritten by every detail
     * response and is read again on each repost, so the delay follows the latest server interval.
     */
    private Runnable refreshRunnable;
    private Handler mHandler;

    private Animation rotateAnim;

    /**
     * Modes for getData. elseRefresh is the initial load and calls execute(true). The timer and
     * the manual refresh link call execute(false), and only the manual link also starts the
     * spinner.
     */
    private static final int personalClick = 22;
    private static final int isTiming = 11;
    private static final int elseRefresh = 33;


    /**
     * Request-type tags shared by all three requests that report to this activity. onSuccess and
     * onFailure compare them only for equality.
     */
    private static final int sRequestDetail = 0x01;
    private static final int sRequestFinish = 0x02;
    private static final int sRequestCount = 0x04;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the status extra the screen closes before any layout is set. Every later method
        // reads mStatueInfo without a null check.
        mStatueInfo = (ActSignStatueInfo) getIntent().getSerializableExtra("statueInfo");
        if (mStatueInfo == null) {
            finish();
            return;
        }
        activityType = getIntent().getIntExtra("activityType", ACTIVITY_FROM_ORIGINAL);

        setContentView(R.layout.activity_act_sign_detail);


        initView();
        // The timer is not started here. It starts from the first successful detail response, once
        // reFreshTime holds the server's interval.
        getData(elseRefresh);
        rotateAnim = AnimationUtils.loadAnimation(this, R.anim.common_loading);
    }


    /**
     * Called only from onSuccess, when mHandler is still null and the status is not 1, so at most
     * one loop exists. The runnable reposts itself until the activity is finishing or onDestroy
     * removes it.
     */
    private void timingToRefresh() {
        //定时刷新
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                //防止重复刷新
                if (hasLastData) {
                    getData(isTiming);
                    hasLastData = false;
                }
                if (isFinishing()) {
                    return;
                }
                // For example, a refreshInterval of 5000 schedules the next tick five seconds
                // later.
                mHandler.postDelayed(this,reFreshTime);
            }
        };
        mHandler = new Handler();
        mHandler.postDelayed(refreshRunnable, reFreshTime);
    }

    /**
     * One request object is reused for all three modes. Its type, listener and sign_id are set
     * again on every call before it executes.
     */
    private void getData(int type) {
        if (mSignDetailRequest == null) {
            mSignDetailRequest = new ActSignDetailRequest();
        }
        mSignDetailRequest.setRequestType(sRequestDetail);
        mSignDetailRequest.setOnResponseListener(this);
        mSignDetailRequest.sign_id = mStatueInfo.signID;
        switch (type) {
            case elseRefresh:
                mSignDetailRequest.execute(true);
                break;
            case isTiming:
                mSignDetailRequest.execute(false);
                break;
            case personalClick:
                mSignDetailRequest.execute(false);
                // The icon keeps spinning until a detail response with a status clears it.
                refreshProgress.startAnimation(rotateAnim);
                refreshProgress.setVisibility(View.VISIBLE);
                break;
        }

    }

    private ImageView refreshProgress;
    private LinearLayout line;

    /**
     * Group rows in the header carry their SignDetailGroupInfo as the view tag, set in
     * addGroupDetail. A click opens that group's detail screen, and a view without a tag is
     * ignored.
     */
    private View.OnClickListener mGroupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SignDetailGroupInfo info = (SignDetailGroupInfo) v.getTag();
            if (info != null) {
                UIHelper.startActSignGroupDetailActivity(v.getContext(), info);
            }

        }
    };

    /**
     * The header is inflated with the list as its parent but not attached, and is then added as a
     * list header. The group container, the line and the refresh views used later all come from
     * this header.
     */
    private void initView() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitleBar(R.string.signup_for_activity);
        immersiveActionBar.setRightBtn(R.string.export, this);

        mFragment = (ActArrivalSitutationFragment) getSupportFragmentManager()
                .findFragmentById(R.id.list);
        // The fragment must exist in the layout under the id list. bindData2View later hands it
        // the list data.
        AnimatedExpandableListView mListView = mFragment.getExpandableListView();
        /**add Header*/

        headerView = getLayoutInflater().inflate(R.layout.include_act_sign_detail_header, mListView, false);
        mListView.addHeaderView(headerView);
        /**旋转刷新图标*/
        refreshProgress = (ImageView) headerView.findViewById(R.id.head_progressBar);
        /**手动刷新事件*/
        View personalRefresh = headerView.findViewById(R.id.txt_click_to_refresh);
        personalRefresh.setOnClickListener(this);

        mGroupDetail = (LinearLayout) headerView.findViewById(R.id.header_signup_container);
        line = (LinearLayout) headerView.findViewById(R.id.all);
        // This branch uses the status from the intent, not from the server. Status 1 shows the
        // finish time formatted by DateTimeUtils.timeT2 and hides the group line. Any other status
        // shows the signing container, labels the sign type by signType 1 versus other values, and
        // wires the stop button.
        if (mStatueInfo.status == 1) {
            TextView mTxtFinish = (TextView) headerView.findViewById(R.id.txt_finish_time);
            mTxtFinish.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
            String time = DateTimeUtils.timeT2(mStatueInfo.finishTime);
            mTxtFinish.setText(getString(R.string.label_sign_finish, time));
        } else {
            View mContainerSigning = headerView.findViewById(R.id.container_signing);
            mContainerSigning.setVisibility(View.VISIBLE);
            TextView mTxtSignType = (TextView) headerView.findViewById(R.id.txt_sign_type);
            mTxtSignType.setText(
                    mStatueInfo.signType == 1 ? R.string.label_sign_signing
                            : R.string.label_sign_scanning);
            View mBtnStopSign = headerView.findViewById(R.id.btn_finish);
            mBtnStopSign.setOnClickListener(this);
        }

    }

    /**
     * Rebuilds the group rows from scratch on every response, so repeated refreshes do not
     * duplicate them. A null or empty group list hides both the container and the line. A null
     * info leaves the header unchanged.
     */
    private void updateHeaderView(SignCreateInfo mCreateInfo) {
        if (mCreateInfo == null) {
            return;
        }
        if (mCreateInfo.mSignDetailGroupInfo != null && mCreateInfo.mSignDetailGroupInfo.size() > 0) {
            if (mGroupDetail.getChildCount() > 0) {
                mGroupDetail.removeAllViews();
            }
            for (SignDetailGroupInfo infos : mCreateInfo.mSignDetailGroupInfo) {
                mGroupDetail.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                addGroupDetail(infos);
            }
        } else {
            mGroupDetail.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    private void addGroupDetail(SignDetailGroupInfo info) {
        View groupView = getLayoutInflater().inflate(R.layout.item_actsign_header_group,
                mGroupDetail, false);
        String groupDetailFormat = getResources().getString(R.string.signup_header_group_detail);
        // The format receives the present, absent and other counts in that order, using the
        // default locale.
        String groupDetailStr = String.format(Locale.getDefault(), groupDetailFormat,
                info.presentCount, info.absentCount, info.otherCount);

        TextView groupId = (TextView) groupView.findViewById(R.id.item_header_group_id);
        groupId.setText(info.groupName);
        TextView groupDetail = (TextView) groupView.findViewById(R.id.item_header_group_detail);
        groupDetail.setText(groupDetailStr);
        groupView.setTag(info);
        groupView.setOnClickListener(mGroupClickListener);

        mGroupDetail.addView(groupView);
    }

    @Override
    public void onFailure(BaseResponse baseResponse) {
        super.onFailure(baseResponse);
        // Only a failed detail request reopens the timer gate. Failures of the count or finish
        // requests leave it as it is.
        if (baseResponse.getRequestType() == sRequestDetail) {
            hasLastData = true;
        }
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        super.onSuccess(baseResponse);
        // Any request with a status other than 1 shows its error message as a toast. For a detail
        // request this also reopens the gate and hides the spinner as INVISIBLE, which keeps the
        // layout space.
        if (baseResponse.getStatus() != 1) {
            UIHelper.ToastErrorMessage(this, baseResponse.getError_msg());
            if (baseResponse.getRequestType() == sRequestDetail) {
                hasLastData = true;
                refreshProgress.clearAnimation();
                refreshProgress.setVisibility(View.INVISIBLE);
            }
            return;
        }
        switch (baseResponse.getRequestType()) {
            case sRequestDetail:
                mCreateInfo = (SignCreateInfo) baseResponse.getData();
                bindData2View(mCreateInfo);
                updateHeaderView(mCreateInfo);
                // reFreshTime is stored before the timer may be started below, so the very first
                // delay already uses the server's interval.
                reFreshTime = mCreateInfo.refreshInterval;
                int status = mCreateInfo.actSignStatueInfo.status;
                hasLastData = true;
                refreshProgress.clearAnimation();
                refreshProgress.setVisibility(View.INVISIBLE);
                // The null check starts the loop at most once. A session reported as finished
                // (status 1) never starts it.
                if (mHandler == null) {
                    if (status != 1) {
                        timingToRefresh();
                    }
                }
                // For a finished session the spinner is removed entirely (GONE), together with the
                // manual refresh link, because there is nothing left to refresh.
                if (status == 1) {
                    refreshProgress.clearAnimation();
                    refreshProgress.setVisibility(View.GONE);
                    headerView.findViewById(R.id.txt_click_to_refresh)
                            .setVisibility(View.GONE);
                }
                break;
            case sRequestFinish:
                // Both targets are opened with CLEAR_TOP, and this screen then finishes. The
                // original entry returns to the launch screen with the activity id, and the index
                // entry returns to the sign-up screen. Any other activityType value stays on this
                // screen.
                switch (activityType) {
                    case ACTIVITY_FROM_ORIGINAL:
                        Intent intent = new Intent(this, ActSignLaunchActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("activity_id", mStatueInfo.actID);
                        startActivity(intent);
                        finish();
                        break;
                    case ACTIVITY_FROM_INDEX:
                        Intent i = new Intent(this, ActSignUpActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();
                        break;
                }
                break;
            case sRequestCount:
                // The count response also refreshes the list, so the figures in the confirm dialog
                // match what is on screen.
                SignCreateInfo info = (SignCreateInfo) baseResponse.getData();
                bindData2View(info);
                showConfirmPopup(info);
                break;
            default:
                break;
        }
    }

    /**
     * The list gets the groups, the users and the server status. The title starts with the sign-up
     * text when the status is 0; otherwise it uses the call label for signType 1 and the scan
     * label for anything else. The formatted applyCount suffix is then appended, so status 1 with
     * signType 2 gives the scan label plus the count suffix.
     */
    private void bindData2View(SignCreateInfo createInfo) {
        if (createInfo == null) {
            return;
        }

        mFragment.setListAdapter(createInfo.groups, createInfo.users,
                createInfo.actSignStatueInfo.status);
        String titleStr;
        if (createInfo.actSignStatueInfo.status == 0) {
            titleStr = getString(R.string.signup_for_activity);
        } else {
            titleStr = getString(
                    (createInfo.actSignStatueInfo.signType == 1) ? R.string.action_call
                            : R.string.action_scan);
        }
        immersiveActionBar.setTitleBar(titleStr + getString(R.string.sign_expandlist_title,
                createInfo.actSignStatueInfo.applyCount));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.btn_finish:
                checkServerSignCount();
                break;
            case R.id.right_btn:
                // The sign id is narrowed to int for the menu, the same form in which the group
                // screen passes it.
                PopupTableMenu menu = new PopupTableMenu(this, PopupTableMenu.TABLE_SIGN_MENU, PopupTableMenu.TABLE_SIGN, mStatueInfo.actID, (int) mStatueInfo.signID);
                menu.showPopupWindow();
                break;
            case R.id.txt_click_to_refresh:
                getData(personalClick);
                break;
        }

    }

    //请求服务器确认签到总人数
    private void checkServerSignCount() {
        // The count request is created once with its type and listener. Only sign_id is assigned
        // again on each call.
        if (mServerCountRequest == null) {
            mServerCountRequest = new ActSignDetailRequest();
            mServerCountRequest.setRequestType(sRequestCount);
            mServerCountRequest.setOnResponseListener(this);
        }
        mServerCountRequest.sign_id = mStatueInfo.signID;
        mServerCountRequest.execute(true);
    }

    /**
     * 显示确认结束对话框并执行请求
     */
    private void showConfirmPopup(SignCreateInfo info) {
        // Each group adds its name immediately followed by its total and the people string, then a
        // space. For example, group A with total 3 yields "A3" plus that string. A newline and the
        // confirmation text follow. Every confirmation creates a fresh finish request.
        if(info == null){
            return;
        }
        PopupDialogWidget popupDialogWidget = new PopupDialogWidget(this);
        StringBuilder sb = new StringBuilder();
        for (SignGroupBean tem : info.groups) {
            sb.append(tem.groupName);
            sb.append(tem.total);
            sb.append(getString(R.string.people));
            sb.append(" ");
        }
        sb.append("\n");
        sb.append(getString(R.string.label_sign_sign_finish_dialog_message));
        popupDialogWidget.setMessage(sb.toString());
        popupDialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject object) {
                mSignFinishRequest = new ActSignFinishRequest();
                mSignFinishRequest.sign_id = mStatueInfo.signID;
                mSignFinishRequest.setOnResponseListener(ActSignDetailActivity.this);
                mSignFinishRequest.setRequestType(sRequestFinish);
                mSignFinishRequest.execute(true);
            }
        });
        popupDialogWidget.showPopupWindow(android.R.id.content);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mHandler stays null when the timer never started, for example for a finished session.
        // Otherwise the pending tick is removed so it cannot fire after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacks(refreshRunnable);
        }
    }
}
