/*
 * Shows the sign-in sessions of one activity and lets the organizer start a new one. onCreate
 * reads activity_id and sets up a list request, and onResume runs it each time the screen returns.
 * onSuccess sends each response by its request type either to bindData2View, which rebuilds the
 * header rows, picks the ongoing session and gives the fragment one expandable group of signed
 * users, or to onCreateCallBack. Tapping launch opens the ongoing session through checkSignDetail,
 * or shows a chooser whose two options open a user picker.
 */
package com.alrelin.ui.sign;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActBaseInfoInfo;
import com.alrelin.api.data.sign.ActSignListInfo;
import com.alrelin.api.data.sign.ActSignStatueInfo;
import com.alrelin.api.data.sign.SignCreateInfo;
import com.alrelin.api.data.sign.SignGroupBean;
import com.alrelin.api.data.sign.SignUserBean;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.sign.ActSignCreateRequest;
import com.alrelin.api.http.request.sign.ActSignListRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.main.fragment.WJFragmentActivity;
import com.alrelin.ui.sign.fragment.ActArrivalSitutationFragment;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *          活动签到。
 */

public class ActSignLaunchActivity extends WJFragmentActivity implements View.OnClickListener{

    private ActArrivalSitutationFragment mFragment;
    /**
     * Session with status 0 from the latest list, or the one from a create response; while null,
     * the launch button opens the chooser instead of a session.
     */
    private ActSignStatueInfo mCurrentSignInfo;
    private View mHeaderView;
    private ViewGroup mSignBtnContainer;
    private ActSignCreateRequest mSignCreateRequest;

    private LinearLayout mSignRecordList;
    private long mActivity_id;

    /**
     * Created with the activity so onCreate can set its listener, type and id before onResume
     * first executes it.
     */
    private ActSignListRequest mSignListRequest = new ActSignListRequest();

    /**
     * Tags attached to requests so onSuccess can tell which call a response belongs to.
     */
    private final static int sRequestList = 1;
    private final static int sRequestCreate = 2;

    /**
     * Set by initView when the activity ended more than a day ago; bindData2View then shows the
     * ended label.
     */
    private boolean isActEnd = false;
    /**
     * One day in milliseconds: 1000 * 60 * 60 * 24 = 86,400,000.
     */
    private long dayTime = 1000 * 60 * 60 * 24;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_sign_launch);
        initView();

        // A missing extra yields the default 0, which is treated as no activity and closes the
        // screen.
        mActivity_id = getIntent().getLongExtra("activity_id", 0);
        if(mActivity_id == 0){
            finish();
        }

        mSignListRequest.setOnResponseListener(this);
        // Responses carry this type back, so onSuccess routes them to bindData2View.
        mSignListRequest.setRequestType(sRequestList);
        mSignListRequest.activityId = mActivity_id;
    }

    private void initView() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitleBar(R.string.signup_for_activity);
        // The fragment comes from the inflated layout, so this must run after setContentView.
        mFragment = (ActArrivalSitutationFragment) getSupportFragmentManager()
                .findFragmentById(R.id.list);
        AnimatedExpandableListView listView = mFragment.getExpandableListView();
        // Inflated against the list so it gets list layout params, but it is not attached here;
        // addHeaderView places it.
        mHeaderView = getLayoutInflater().inflate(R.layout.include_act_sign_launch_header, listView, false);
        listView.addHeaderView(mHeaderView);
        mSignRecordList = (LinearLayout) mHeaderView.findViewById(R.id.container_sign_list);
        // Hidden until the first list response fills it.
        mSignRecordList.setVisibility(View.GONE);

        mSignBtnContainer = (ViewGroup) findViewById(R.id.sign_btn_container);
        // A listener makes the container clickable, and onClick has no case for its id, so taps on
        // it do nothing and don't reach the views beneath.
        mSignBtnContainer.setOnClickListener(this);

        View launchBtn = mHeaderView.findViewById(R.id.btn_launch);
        launchBtn.setOnClickListener(this);
        findViewById(R.id.call_to_sign_layout).setOnClickListener(this);
        findViewById(R.id.scan_to_sign_layout).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        ActBaseInfoInfo actBaseInfo = (ActBaseInfoInfo) getIntent()
				.getSerializableExtra("activity_info");
        if (actBaseInfo != null) {
			// The button stays visible for a day after the end: if the activity ended 23 hours
			// ago, endTime + 86,400,000 is still after now. With no activity_info, the layout's
			// visibility stays and isActEnd stays false.
			if (actBaseInfo.endTime + dayTime >= System.currentTimeMillis()) {
			    launchBtn.setVisibility(View.VISIBLE);
			} else {
			    isActEnd = true;
			    launchBtn.setVisibility(View.GONE);
			}
		}
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        // Status 1 means success; any other status shows the server's error message instead.
        if(response.getStatus() == 1){
            int requestType = response.getRequestType();
            switch (requestType){
                case sRequestList:
                    bindData2View((ActSignListInfo) response.getData());
                    break;
                case sRequestCreate:
                    onCreateCallBack(response);
                    break;
            }
        }else{
            UIHelper.ToastErrorMessage(this, response.getError_msg());
        }
    }

    private void bindData2View(ActSignListInfo response) {
        if(response == null){
            return;
        }
        List<ActSignStatueInfo> signList = response.mSignStatueList;
        if(signList != null && signList.size() >= 0){
        	
        	if(isActEnd){
        		mHeaderView.findViewById(R.id.txt_sign_end).setVisibility(View.VISIBLE);
        	}
        	
            mSignRecordList.setVisibility(View.VISIBLE);
            // Rows from an earlier response are cleared because the list is fetched again on every
            // resume.
            if(mSignRecordList.getChildCount() > 0) {
                mSignRecordList.removeAllViews();
            }
            mCurrentSignInfo = null;
            for(ActSignStatueInfo sign : signList){
                // Only an entry with status 0 replaces mCurrentSignInfo. If several match, the
                // last one wins. If none match, it stays null.
                if(sign.status == 0){
                    mCurrentSignInfo = sign;
                }
                mSignRecordList.addView(generateSignItemView(sign));
            }
        }

        // Always one group; its total is the signed-user count, and with no users the child list
        // is left empty.
        List<SignGroupBean> groupList = new ArrayList<SignGroupBean>(1);

        SignGroupBean group = new SignGroupBean();
        group.canExpand = true;
        group.groupName = getString(R.string.label_activity_list);
        group.total = response.mSignUser != null ? response.mSignUser.size() : 0;
        groupList.add(group);
        List<List<SignUserBean>> childList = new ArrayList<List<SignUserBean>>();
        if(response.mSignUser != null){
            childList.add(response.mSignUser);
        }

        mFragment.setListAdapter(groupList,childList);
    }

    private View generateSignItemView(ActSignStatueInfo sign) {
        // Inflated against the chooser container only for layout params; callers add the row to
        // mSignRecordList.
        View v = getLayoutInflater().inflate(R.layout.listitem_act_sign_status,mSignBtnContainer,false);
        TextView signTypeTx = (TextView) v.findViewById(R.id.txt_act_sign_action);
        TextView signTimeTx = (TextView) v.findViewById(R.id.txt_act_sign_finish_time);
        TextView signStatusTx = (TextView) v.findViewById(R.id.txt_act_sign_statue);

        // signType 1 shows the call label, any other value the scan label.
        signTypeTx.setText(sign.signType == 1 ? R.string.action_call : R.string.action_scan);
        // Ongoing rows are orange with no time; others are grey, show signCount out of applyCount,
        // and show the finish time.
        if(sign.status == 0){
        	signStatusTx.setTextColor(getResources().getColor(R.color.color_ff7044));
            signTimeTx.setText("");
            signStatusTx.setText(getResources().getString(R.string.ongoing));
            // The tag is what signItemClickListener reads back to open the session.
            v.setTag(sign);
        }else{
        	signStatusTx.setTextColor(getResources().getColor(R.color.color_8e8e8e));
            signStatusTx.setText(getString(R.string.has_sign_count,sign.signCount,sign.applyCount));
            signTimeTx.setText(DateTimeUtils.timeT8(sign.finishTime));
            v.setTag(sign);
        }
        v.setOnClickListener(signItemClickListener);
        return v;
    }

    View.OnClickListener signItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ActSignStatueInfo signInfo = (ActSignStatueInfo) v.getTag();
            checkSignDetail(signInfo);
        }
    };

    /**
     * A new session that is not finished (status other than 1) becomes current and is put on top
     * at index 0 without refetching; details open in every case.
     */
    private void onCreateCallBack(BaseResponse response) {
        SignCreateInfo signCreateInfo = (SignCreateInfo) response.getData();

        if(signCreateInfo == null){
            return;
        }
        if(signCreateInfo.actSignStatueInfo.status != 1){
            mCurrentSignInfo = signCreateInfo.actSignStatueInfo;
            View v = generateSignItemView(mCurrentSignInfo);
            mSignRecordList.setVisibility(View.VISIBLE);
            mSignRecordList.addView(v,0);
        }

        checkSignDetail(signCreateInfo.actSignStatueInfo);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.left_btn:
                finish();
                break;
            case R.id.btn_launch:
                // With no ongoing session the chooser opens; otherwise the existing one is shown.
                if(mCurrentSignInfo == null){
                    mSignBtnContainer.setVisibility(View.VISIBLE);
                }else {
                    checkSignDetail(mCurrentSignInfo);
                }
                break;
            case R.id.btn_cancel:
                mSignBtnContainer.setVisibility(View.GONE);
                break;
            case R.id.call_to_sign_layout:
                // The call option passes 6 and the scan option 5 to the user picker; the chooser
                // closes after either.
                createSign(6);
                mSignBtnContainer.setVisibility(View.GONE);
                break;
            case R.id.scan_to_sign_layout:
                createSign(5);
                mSignBtnContainer.setVisibility(View.GONE);
                break;
        }
    }

    private void checkSignDetail(ActSignStatueInfo signInfo) {
        if(signInfo == null) return;
        // Finished sessions and signType 1 open the detail screen; an unfinished signType 2 opens
        // the scan screen; other cases do nothing.
        if(signInfo.status == 1 || signInfo.signType == 1){
             UIHelper.startActSignDetailActivity(this,signInfo);
        }else if(signInfo.signType == 2){
            UIHelper.startActSignScanActivity(this,signInfo);
        }
    }

    private void createSign(int type) {
       UIHelper.startSelectUserActivity(this,4,type,mActivity_id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume after onCreate and after returning from detail or scan screens,
        // so counts and the current session refresh.
        mSignListRequest.execute(true);
    }
}
