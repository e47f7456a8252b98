/*
 * Builds a list of survey targets: the user's managed club, followed by the managed activities
 * that have at least one approved applicant. It first requests the club, and only when that
 * succeeds does it set up the activity request, bind the pull list and start a refresh. Activity
 * pages then arrive in this activity's onSuccess, which adds heading, club and activity rows to
 * the inherited arrayList. If no target rows are found, an empty view offers to open the
 * publish-activity screen.
 */
package com.alrelin.ui.sign;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.MyManagerActInfo;
import com.alrelin.api.data.sign.SurveyInfo;
import com.alrelin.api.data.sign.SurveyTargetInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.user.UserClubInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.act.UserManageActRequest;
import com.alrelin.api.http.request.sign.UserManageClubRequest;
import com.alrelin.ui.adapter.sign.SurveyTargetAdapter;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public class SelectSurveyTargetActivity extends WJBaseTableActivity implements
		View.OnClickListener {

    public WJProgressDialog progressDialog;
    private ImmersiveActionBar immersiveActionBar;
    /**
     * Set from the club response; when it is null the club heading and club row are left out.
     */
    private UserClubInfo club;
    private UserManageClubRequest clubRequest;
    private UserManageActRequest actRequest;
    public SurveyInfo surveyInfo;

    private SurveyTargetAdapter adapter;
    private ViewHolder vh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_act);
        surveyInfo = (SurveyInfo)getIntent().getSerializableExtra("surveyInfo");
        if(surveyInfo == null){
            finish();
            KLog.e("问卷调查问卷为空");
        }
        initActionBar();
        initViewAndEvent();
        sendClubListRequest();
    }

    private void initActionBar(){
        immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitle(R.string.select_survey_target);
    }

    private void initViewAndEvent() {
        if(vh == null){
            vh = new ViewHolder();
        }
        progressDialog = new WJProgressDialog(this);
        vh.ll_NoDataView = (LinearLayout) findViewById(R.id.sign_empty_view);
        vh.btn_TryPublishAct = (Button) findViewById(R.id.btn_hot_activity);
        vh.tv_EmptyTips = (TextView) findViewById(R.id.tv_empty_tips);
    }

    private void sendClubListRequest() {
        // The request is created and registered once, but its listener is replaced on every call.
        if(clubRequest == null){
            clubRequest = new UserManageClubRequest();
            addRequest(clubRequest);
        }
        clubRequest.setOnResponseListener(new OnResponseListener() {
            @Override
            public void onStart(BaseResponse response) {
                progressDialog.show();
            }

            @Override
            public void onFailure(BaseResponse response) {
                UIHelper.ToastErrorMessage(SelectSurveyTargetActivity.this,
                        response.getError_msg());
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if(response.getStatus() == 1){
                    club = (UserClubInfo) response.getData();
                    // Created only once, even if the club response arrives again.
                    if (actRequest == null) {
                        actRequest = new UserManageActRequest();
                        addRequest(actRequest);
                    }
                    // First-page settings: an empty start, 10 items per page, and exceptProxyAct
                    // set to 1.
                    actRequest.setUserId(WJSession.sharedWJSession().getUserid());
                    actRequest.setExceptProxyAct(1);
                    actRequest.setStart("");
                    actRequest.setCount(10);
                    // Activity pages are handled by this activity's onSuccess and onFailure, not
                    // by the anonymous listener.
                    actRequest.setOnResponseListener(SelectSurveyTargetActivity.this);
                    adapter = new SurveyTargetAdapter(SelectSurveyTargetActivity.this,
                            arrayList);
                    bindPullListViewControl(R.id.listview, adapter);
                    listView.manualRefresh();
                }else{
                    UIHelper.ToastErrorMessage(SelectSurveyTargetActivity.this,
                            response.getError_msg());
                }
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }
        });
        clubRequest.execute();
    }

    @Override
    public void onStart(BaseResponse response) {

    }

    @Override
    public void onFailure(BaseResponse response) {
        listView.onRefreshComplete();
        UIHelper.ToastErrorMessage(this, response.getError_msg());
    }

    @Override
	public void onSuccess(BaseResponse response) {
		if (response.getStatus() == 1) {
            TableList tableList = (TableList) response.getData();
            boolean hasMore = tableList.getHasMore();
            // Only a pull-from-start refresh clears the list and adds the headings again;
            // load-more pages are appended.
            if(listView.getCurrentMode() == Mode.PULL_FROM_START){
                arrayList.clear();
                if(club != null) {
                    // The second constructor argument is 2 for heading rows, 0 for the club row
                    // and 1 for activity rows.
                    arrayList.add(new SurveyTargetInfo(getResources().getString(
                            R.string.club_title_label), 2));
                    arrayList.add(new SurveyTargetInfo(club,
                            0));
                }
                arrayList.add(new SurveyTargetInfo(getResources().getString(
                        R.string.act_publish_success_title),
                        2));
            }
            listView.onRefreshComplete();
            listView.setHasMore(hasMore);
            for(Object o : tableList.getArrayList()){
                MyManagerActInfo info = (MyManagerActInfo) o;
                // Activities with no approved applicants are skipped.
                if(info.applyPassCount > 0){
                    arrayList.add(new SurveyTargetInfo(o, 1));
                }
            }
            // More than one row means there is more than the activities heading; with no club and
            // no qualifying activities the size is 1, so the empty view is shown.
            if(arrayList.size() > 1){
                adapter.notifyDataSetChanged();
                listView.setVisibility(View.VISIBLE);
                vh.ll_NoDataView.setVisibility(View.GONE);
            }else{
                listView.setVisibility(View.GONE);
                vh.ll_NoDataView.setVisibility(View.VISIBLE);
                // The empty view's button gets its listener only here.
                vh.btn_TryPublishAct.setOnClickListener(this);
            }
        } else {
            listView.onRefreshComplete();
            UIHelper.ToastErrorMessage(this, response.getError_msg());
		}
	}

    @Override
    public void reload() {
        actRequest.setStart("");
        actRequest.setCount(10);
        actRequest.execute();
    }

    @Override
    public void loadmore() {
        actRequest.setCount(10);
        actRequest.execute();
    }

    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }


    class ViewHolder {
        LinearLayout ll_NoDataView;
        TextView tv_EmptyTips;
        Button btn_TryPublishAct;
    }

    @Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.btn_hot_activity: // 尝试发布活动
            // Opens the publish-activity screen and closes this one.
            UIHelper.startPublishActActivity(this);
            finish();
			break;
		}
	}
}
