/*
 * Lists the surveys of one activity, whose ID comes from the "actId" extra, in a pull-to-refresh
 * list. A refresh runs the survey request through reload, and onSuccess swaps the list contents
 * and ends the refresh. The header button opens survey creation, or, when a loaded survey is still
 * in progress, that survey's stats screen. The list reloads when a stats screen returns
 * FINISH_SURVEY_RESULT.
 */
package com.alrelin.ui.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.alrelin.R;
import com.alrelin.api.data.sign.SurveyInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.sign.ActSurveyRequest;
import com.alrelin.ui.adapter.sign.ActSurveyListAdapter;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 问卷调查展示
 */
public class ActSurveyActivity extends WJBaseTableActivity implements OnResponseListener, View.OnClickListener {

	private Button btn_AddCollectInfo;

	private long activity_id;

	ActSurveyRequest actSurveyRequest;

	/**
	 * Shared with the adapter, so it is cleared and refilled in place rather than replaced.
	 */
	List<Object> surveyInfos = new ArrayList<Object>();

	ActSurveyListAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_act_survey);
		activity_id = getIntent().getLongExtra("actId", 0);
		// A missing or non-positive ID is logged and the activity is finished.
		if (activity_id <= 0l) {
			KLog.e("活动ID为：" + activity_id);
			finish();
		}
		actSurveyRequest = new ActSurveyRequest(activity_id);
		addRequest(actSurveyRequest);
		initNavigationBar();

		adapter = new ActSurveyListAdapter(this, surveyInfos);
		actSurveyRequest.setOnResponseListener(this);
		super.bindPullListViewControl(R.id.lv_collect_info, getHeadView(), adapter, false);
		// Triggers the first load. List data only arrives through reload and onSuccess.
		listView.manualRefresh();
	}

	private void initNavigationBar() {
		immersiveActionBar.setDisplayHomeAsUp(this);
		immersiveActionBar.setTitleBar(R.string.survey);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_add_collect_info:
				createSurvey();
				break;
			case R.id.left_btn:
				finish();
				break;
			default:
				break;
		}
	}

	private View getHeadView() {
		View headView = LayoutInflater.from(this).inflate(R.layout.collect_info_head, null, false);
		btn_AddCollectInfo = (Button) headView.findViewById(R.id.btn_add_collect_info);
		return headView;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == SurveyStatActivity.FINISH_SURVEY_RESULT) {
			listView.manualRefresh();
		}
	}

	@Override
	public void reload() {
		actSurveyRequest.execute();
	}

	@Override
	public void onStart(BaseResponse data) {
		super.onStart(data);
	}

	@Override
	public void onFailure(BaseResponse data) {
		super.onFailure(data);
	}

	@Override
	public void onSuccess(BaseResponse data) {
		int status = data.getStatus();
		// Only status 1 changes the list. On any other status the old items stay. The refresh ends
		// either way.
		if (status == 1) {
			TableList tableList = (TableList) data.getData();
			if(surveyInfos != null){
				surveyInfos.clear();
			}
			for (Object entity : tableList.getArrayList()) {
				surveyInfos.add(entity);
			}
			adapter.notifyDataSetChanged();
			// The header button gets its listener only after a successful load. Until then taps on
			// it do nothing, so createSurvey always works on loaded data.
			btn_AddCollectInfo.setOnClickListener(this);
		}
		listView.onRefreshComplete();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void createSurvey() {
		boolean canCreate = true;
		SurveyInfo surveyInfo = null;
		// Creation is allowed only when no loaded survey is in progress. If several are, the last
		// one in list order is opened.
		for (SurveyInfo info : (List<SurveyInfo>)(List<?>)surveyInfos) {
			if (info.isProgressing) {
				canCreate = false;
				surveyInfo = info;
			}
		}
		if(canCreate) {
			UIHelper.startCreateSurveyActivity(this, activity_id);
		} else {
			UIHelper.startSurveyStatActivity(this, surveyInfo.surveyId);
		}
	}

	@Override
	public void OnItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}

	@Override
	public void loadmore() {

	}
}
