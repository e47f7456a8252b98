/*
 * Lets the user pick members of an event from a grouped, expandable list, then acts on them
 * according to the mode in the ActivityType extra: send an SMS, target a survey, or create a
 * sign-in. onCreate reads the extras and builds the header and SelectMembersAdapter, and initReq
 * fires ActAllUserRequest; its success in onSuccess binds the groups and children and stores the
 * free SMS quota. The adapter reports selection changes through onSelectCountChange, which updates
 * the title and the SMS header. The right title button leads to clickEvent, which opens the
 * message screen, calls createSurvey, or posts a sign-create request whose reply returns through
 * onSuccess.
 */
package com.alrelin.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.chat.protocol.content.ContentSurvey;
import com.alrelin.api.data.sign.SignCreateInfo;
import com.alrelin.api.data.sign.SurveyInfo;
import com.alrelin.api.data.sign.SurveyQuestionInfo;
import com.alrelin.api.data.sign.SurveyStatInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.sign.ActAllUserRequest;
import com.alrelin.api.http.request.sign.ActSignCreateRequest;
import com.alrelin.api.http.request.sign.CreateSurveyRequest;
import com.alrelin.ui.adapter.SelectMembersAdapter;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.ui.sign.ActSurveyActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.AnimatedExpandableListView;
import com.alrelin.widget.dialog.WJProgressDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectUserActivity extends WJBaseActivity implements
		View.OnClickListener, SelectMembersAdapter.OnSelectCountChangeListener {

	private final static String TAG = "SelectUserActivity";
	public final static String TYPE_ACTIVITY = "ActivityType";
	public final static String TYPE_ACTION = "ActionType";

	/**
	 * Mode values for the TYPE_ACTIVITY extra. SCANE_TO_SIGN and CALL_TO_SIGN are compared against
	 * mActionType, which comes from the TYPE_ACTION extra.
	 */
	public static final int MANAGER = 1;
	public static final int SEND_MESSAGE = 2;
	public static final int SURVEY = 3;
	public static final int SIGN_UP = 4;
	public static final int SURVEY_FROM_ACT_MANAGE = 5;
	public static final int SCANE_TO_SIGN = 5;
	public static final int CALL_TO_SIGN = 6;

	public static final String ACTYVITY_ID = "activityId";
	public static final int RESULT_CODE = 0x23;
	/**
	 * Source-retention marker on mActivityType; it lists no allowed values, so it restricts
	 * nothing at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface ActivityType{ }

	/**
	 * Request codes that let the shared onSuccess and onFailure handlers tell the two requests
	 * apart.
	 */
	private final int REQ_SIGNCREATE = 17;
	private final int REQ_ACTMEMBERS = 18;

	private ActSignCreateRequest rSignCreateReq;
	private ActAllUserRequest actAllUserReq;

	private View headerView;
	private ImageView headerViewCheck;
	private View headerCheckLayout;
	private AnimatedExpandableListView mExpandableListView;
	private SelectMembersAdapter mAdapter;

	private ArrayList<Object> mGroupList;
	private ArrayList<Object> mChildList;
	@ActivityType
	private int mActivityType = -1;

	/**
	 * msgCount is the free SMS quota taken from the member request. restMsg is that quota minus
	 * the current selection; setHeaderText updates it, and clickEvent forwards it to the message
	 * screen.
	 */
	private int msgCount;
	private int restMsg;

	private int mActionType = -1;

	private TextView tv_msg_rest;

	private long mActivityId = 0L;
	// 是否来自首页
	private boolean fromIndex = false;

	/**
	 * Lets bindData2View select every group on the first data load only.
	 */
	private boolean isFirst = true;

	private WJProgressDialog progressDialog;

	private SurveyInfo surveyInfo;

	private int isACTEnd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_user);
		mActivityType = getIntent().getIntExtra(TYPE_ACTIVITY, -1);
		mActionType = getIntent().getIntExtra(TYPE_ACTION, -1);
		mActivityId = getIntent().getLongExtra(ACTYVITY_ID, 0L);

		// Survey modes require the SurveyInfo extra, and its actId replaces the value read from
		// the ACTYVITY_ID extra.
		if (mActivityType == SURVEY
				|| mActivityType == SURVEY_FROM_ACT_MANAGE) {
			surveyInfo = (SurveyInfo) getIntent().getSerializableExtra(
					"SurveyInfo");
			if (surveyInfo == null) {
				KLog.e("来自SelectSurveyTargetActivity的问卷调查题目信息为空");
				finish();
				return;
			}
			progressDialog = new WJProgressDialog(this);
			mActivityId = surveyInfo.actId;
		}

		// A missing mode or a zero id closes the screen; SIGN_UP also requires an action type.
		if (mActivityType == -1 || mActivityId == 0L) {
			KLog.e(TAG, "窗口类型不可以为空或-1或者活动ID不能为0");
			finish();
		} else if (mActivityType == SIGN_UP) {
			if (mActionType == -1) {
				KLog.e(TAG, "签到类型不可以为空或-1");
				finish();
			}
		}

		fromIndex = getIntent().getBooleanExtra("fromIndex", false);

		mGroupList = new ArrayList<Object>();
		mChildList = new ArrayList<Object>();
		// initHeaderView uses this list as the parent for inflation. It must run before the
		// adapter is created, because the adapter receives the header's check image and layout.
		mExpandableListView = (AnimatedExpandableListView) findViewById(R.id.select_memeber_list);
		// 创建头部
		initHeaderView();
		// 加载数据
		mAdapter = new SelectMembersAdapter(this, mGroupList, mChildList,
				headerViewCheck, headerCheckLayout, mActivityType);
		mAdapter.setOnSelectCountChangeListener(this);
		mExpandableListView.setAdapter(mAdapter);

		setListener();
		initTitle();
		initEvent();
		initReq();
		isFirst = true;
	}

	// 初始化头部
	private void initHeaderView() {
		headerView = LayoutInflater.from(this).inflate(
				R.layout.act_item_head_select, mExpandableListView, false);
		TextView tv = ((TextView) headerView.findViewById(R.id.tv_title));
		tv.setText(R.string.select_all);
		tv_msg_rest = (TextView) headerView.findViewById(R.id.tv_msg_rest);
		if (mActivityType == SEND_MESSAGE) {
			tv_msg_rest.setVisibility(View.VISIBLE);
		} else {
			tv_msg_rest.setVisibility(View.GONE);
		}

		headerCheckLayout = headerView.findViewById(R.id.iv_select_layout);
		headerCheckLayout.setOnClickListener(this);
		// The tag holds the select-all state that onClick reads; it starts false, so the first tap
		// selects everything.
		headerCheckLayout.setTag(false);
		headerViewCheck = (ImageView) headerView.findViewById(R.id.iv_select);
		mExpandableListView.addHeaderView(headerView);
	}

	/**
	 * Without SMS permission (canSendSms not 1) or with no quota left, the header shows a fixed
	 * notice. When the selection exceeds the quota, the text is left unchanged, although restMsg
	 * still goes negative. Relies on actAllUserReq, which initReq creates.
	 */
	public void setHeaderText(int count) {

		if (actAllUserReq.canSendSms != 1) {
			tv_msg_rest.setText(R.string.clock_over_no_more_msg_service);
			return;
		}

		restMsg = msgCount - count;

		if (msgCount <= 0) {
			tv_msg_rest.setText("免费短信已经全部使用完");
			return;
		}

		if (restMsg >= 0) {
			tv_msg_rest.setText("向" + count + "人发送免费短信，（发送后剩余"
					+ (restMsg) + "条）");
			SpannableStringBuilder builder = new SpannableStringBuilder(
					tv_msg_rest.getText().toString());

			ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources()
					.getColor(R.color.color_3ed1a5));
			// The span starts after the one-character prefix and covers one index per digit of
			// count. For example, with msgCount 50 and count 25, restMsg is 25 and indices 1 to 3
			// colour the digits "25".
			if (count < 10) {
				builder.setSpan(redSpan, 1, 2,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else if (count >= 10 && count < 100) {
				builder.setSpan(redSpan, 1, 3,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else if (count >= 100 && count < 1000) {
				builder.setSpan(redSpan, 1, 4,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else if (count >= 1000) {
				builder.setSpan(redSpan, 1, 5,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			tv_msg_rest.setText(builder);
		}
	}

	private void initTitle() {
		// MANAGER and CALL_TO_SIGN leave the title bar untouched. Sending modes add a right button
		// that calls back into onClick.
		switch (mActivityType) {
		case MANAGER:
			break;

		case SEND_MESSAGE:
			immersiveActionBar.setDisplayHomeAsUp();
			immersiveActionBar.setTitleBar(R.string.title_select_members);
			immersiveActionBar.setHighLightRightBtn(R.string.next, this);
			break;
		case SURVEY:
		case SURVEY_FROM_ACT_MANAGE:
			immersiveActionBar.setDisplayHomeAsUp();
			immersiveActionBar.setTitleBar(R.string.title_select_members);
			immersiveActionBar.setHighLightRightBtn(R.string.send, this);
			break;
		case SIGN_UP:
			immersiveActionBar.setDisplayHomeAsUp();
			immersiveActionBar.setTitleBar(R.string.title_select_members);
			immersiveActionBar.setHighLightRightBtn(R.string.send, this);
			break;
		case CALL_TO_SIGN:
			break;
		}
	}

	/**
	 * The sign-create request is only prepared here and is posted later from clickEvent; the
	 * member list request runs at once.
	 */
	private void initReq() {
		rSignCreateReq = new ActSignCreateRequest();
		rSignCreateReq.setRequestType(REQ_SIGNCREATE);
		rSignCreateReq.setOnResponseListener(this);

		actAllUserReq = new ActAllUserRequest();
		actAllUserReq.activity_id = mActivityId;
		if (mActivityType == SURVEY || mActivityType == SURVEY_FROM_ACT_MANAGE) {
			actAllUserReq.type = 1;// 类型 0发送消息 1 参与调查
		} else {
			actAllUserReq.type = 0;
		}
		actAllUserReq.setRequestType(REQ_ACTMEMBERS);
		actAllUserReq.setOnResponseListener(this);
		actAllUserReq.execute(true);
	}

	/**
	 * After the adapter data is replaced, every group is expanded.
	 */
	private void bindData2View(List<Object> groupList, List<Object> childList) {
		mAdapter.updataListData(groupList, childList);
		if (isFirst) {
			mAdapter.selectAllGroup(headerCheckLayout);
			isFirst = false;
		}
		// 默认全部展开
		for (int i = 0; i < groupList.size(); i++) {
			mExpandableListView.expandGroup(i);
		}
	}

	/**
	 * Blocks repeated sign-create posts from repeated taps. It is set in clickEvent and cleared on
	 * a non-1 status or a failure so the user can retry; on success the screen finishes.
	 */
	private boolean isPostSignRequest = false;

	@Override
	public void onSuccess(BaseResponse response) {
		super.onSuccess(response);
		if (response.getStatus() != 1) {
			if (response.getRequestType() == REQ_SIGNCREATE)
				isPostSignRequest = false;
			return;
		}
		if (response.getStatus() == 1) {
			switch (response.getRequestType()) {
			case REQ_SIGNCREATE:
				SignCreateInfo info = (SignCreateInfo) response.getData();
				// Opens either the sign detail screen or the scan screen according to the action
				// type; a launch from the index screen passes the extra argument 10. The screen
				// then finishes in every case.
				if (mActionType == CALL_TO_SIGN) {
					if (!fromIndex) {
						UIHelper.startActSignDetailActivity(this,
								info.actSignStatueInfo);
					} else {
						UIHelper.startActSignDetailActivity(this,
								info.actSignStatueInfo, 10);
					}
				}
				if (mActionType == SCANE_TO_SIGN) {
					if (!fromIndex) {
						UIHelper.startActSignScanActivity(this,
								info.actSignStatueInfo);
					} else {
						UIHelper.startActSignScanActivity(this,
								info.actSignStatueInfo, 10);
					}
				}

				finish();
				break;
			case REQ_ACTMEMBERS:
				TableList tableList = (TableList) response.getData();
				// The quota and canSendSms are read from the request object once it completes, not
				// from the response data; the adapter keeps its own copy of the quota.
				msgCount = actAllUserReq.freeSmsCount;
				mAdapter.freeMsg = msgCount;
				if (actAllUserReq.canSendSms != 1) {
					immersiveActionBar.setRightTextColor(R.color.color_bfbfbf);
					immersiveActionBar.setRightBtnAlpha(0.4f);
				}
				bindData2View(tableList.getArrayList(),
						tableList.getArrayList2());
				// Runs after bindData2View, which on the first load selects all groups.
				if (actAllUserReq.canSendSms != 1) {
					mAdapter.invisitableAll();
				}

				break;
			}

		}
	}

	@Override
	public void onFailure(BaseResponse response) {
		super.onFailure(response);
		if (response.getRequestType() == REQ_SIGNCREATE)
			isPostSignRequest = false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.right_btn:
			clickEvent(v);
			break;
		case R.id.iv_select_layout:
			// The tag toggles between clearing and selecting all groups. The adapter receives the
			// view so it can update the view's tag and image.
			if ((Boolean) v.getTag()) {
				mAdapter.clearSelectAllGroup(v);
			} else {
				mAdapter.selectAllGroup(v);
			}
			break;
		case R.id.left_btn:
			finish();
			break;
		}
	}

	private void clickEvent(View v) {
		switch (mActivityType) {
		case MANAGER:
			break;
		case SEND_MESSAGE:
			if (actAllUserReq.canSendSms != 1)
				return;

			// Joins the selected ids with commas, for example 3 and 7 become "3,7". An empty
			// result shows a toast instead.
			String applies = "";
			for (Object object : mAdapter.getResultListForSendMsg()) {
				if (StringUtils.isEmpty(applies)) {
					applies = object + "";
				} else {
					applies += "," + object;
				}
			}
			if (StringUtils.notEmpty(applies)) {
				UIHelper.startSendGroupMessageActivity(this, applies,
						mActivityId, restMsg);
			} else {
				UIHelper.ToastErrorMessage(this,
						R.string.please_select_a_user_at_least);
			}
			break;
		case SURVEY_FROM_ACT_MANAGE:
		case SURVEY:
			createSurvey();
			break;


		case SIGN_UP:
			ArrayList<Object> resultList = mAdapter.getResultList();
			if (resultList.size() <= 0) {
				UIHelper.ToastErrorMessage(this,
						R.string.please_select_users);
				return;
			}
			// Type 1 is sent for call-to-sign and 2 for scan-to-sign; any other action type keeps
			// the previous value. The applies field is the comma-joined selection, for example
			// "3,7".
			if (!isPostSignRequest) {
				isPostSignRequest = true;
				if(mActionType == CALL_TO_SIGN)
				{
					rSignCreateReq.type = 1;
				}
				else if(mActionType == SCANE_TO_SIGN)
				{
					rSignCreateReq.type = 2;
				}
				rSignCreateReq.activity_id = mActivityId;
				rSignCreateReq.applies = TextUtils.join(",", resultList);
				rSignCreateReq.executePost(true);
			}
			break;
		}
	}

	private void setListener() {

		// 绑定分组Group的点击事件
		mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			// Returning true marks the click as handled, so the list's own expand behaviour does
			// not also run; the toggle is done here.
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				if (mExpandableListView.isGroupExpanded(groupPosition)) {
					mExpandableListView.collapseGroup(groupPosition);
				} else {
					mExpandableListView.expandGroup(groupPosition);
				}
				return true;
			}
		});

		// 绑定孩子Item的点击事件
		mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			// A child tap only changes the adapter's selection; returning true marks it as
			// handled.
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				// 更新UI
				mAdapter.updataSelectUi(groupPosition, childPosition);
				return true;
			}
		});
	}

	@Override
	public void onSelectCountChange(final int count) {
		KLog.v(TAG, "当前选中的数据是--------    " + count);

		// A count of 0 shows the plain title; otherwise the formatted person count is appended.
		setHeaderText(count);
		if (count != 0) {
			String sub = String.format(Locale.getDefault(),
					getResources().getString(R.string.person_count), count);
			immersiveActionBar.setTitleBar(getResources().getString(
					R.string.title_select_members)
					+ sub);
		} else {
			immersiveActionBar.setTitleBar(R.string.title_select_members);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 0xF00 from any screen started here is passed back to this screen's caller
		// and closes it, whatever the request code.
		switch (resultCode) {
		case 0xF00:
			setResult(0xF00);
			finish();
			break;
		default:
			break;
		}
	}

	private void initEvent() {
	}

	/**
	 * The first list from getUserd becomes userIds and the second becomes applyIds, and both
	 * lists' elements are unboxed as Long. A request is sent only when the survey has a non-empty
	 * title and at least one question; otherwise the method returns without any message.
	 */
	private void createSurvey() {
		TableList tableList = mAdapter.getUserd();
		if (tableList.getArrayList2().size() <= 0
				&& tableList.getArrayList().size() <= 0) {
			UIHelper.ToastErrorMessage(this,
					R.string.please_select_a_user_at_least);
			return;
		}

		String applies = "";
		for (long applicat : (ArrayList<Long>) (ArrayList) tableList.getArrayList()) {
			if (StringUtils.isEmpty(applies)) {
				applies = applicat + "";
			} else {
				applies += "," + applicat;
			}
		}
		String user_invisible = "";
		for (long applicat : (ArrayList<Long>) (ArrayList) tableList.getArrayList2()) {
			if (StringUtils.isEmpty(user_invisible)) {
				user_invisible = applicat + "";
			} else {
				user_invisible += "," + applicat;
			}
		}

		if (surveyInfo != null && !StringUtils.isEmpty(surveyInfo.title)
				&& surveyInfo.questions.size() > 0) {
			String questions = "";
			// The question ids are comma-joined in the same way as the user ids.
			for (SurveyQuestionInfo info : (ArrayList<SurveyQuestionInfo>) (ArrayList) surveyInfo.questions) {
				if (StringUtils.isEmpty(questions)) {
					questions = info.questionId + "";
				} else {
					questions += "," + info.questionId;
				}
			}

			CreateSurveyRequest request = new CreateSurveyRequest();
			request.title = surveyInfo.title;
			request.type = surveyInfo.type;
			request.actId = surveyInfo.actId;
			request.applyIds = user_invisible;
			request.userIds = applies;
			request.questions = questions;
			// On success a toast is shown and the next screen opens with CLEAR_TOP: plain SURVEY
			// mode goes through UIHelper, and the other survey mode opens ActSurveyActivity for
			// the same actId. Errors show the server's message.
			addRequest(request);
			request.setOnResponseListener(new OnResponseListener.Default(this) {
				public void onSuccess(BaseResponse response) {
					super.onSuccess(response);
					if (response.getStatus() == 1) {
						UIHelper.ToastGoodMessage(SelectUserActivity.this,
								R.string.create_success);

						if (mActivityType == SURVEY) {
							UIHelper.startSurveyActivity(
									SelectUserActivity.this,
									Intent.FLAG_ACTIVITY_CLEAR_TOP);
						} else {
							// 活动管理里面的
							Intent intent = new Intent(
									SelectUserActivity.this,
									ActSurveyActivity.class);
							intent.putExtra("actId", surveyInfo.actId);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
						}
					} else {
						UIHelper.ToastErrorMessage(SelectUserActivity.this,
								response.getError_msg());
					}
				};

				public void onFailure(
						com.alrelin.api.http.BaseResponse response) {
					super.onFailure(response);
					UIHelper.ToastErrorMessage(SelectUserActivity.this,
							response.getError_msg());
				};
			});
			request.executePost();
		}
	}

	/**
	 * The id and title come from statInfo, but the question titles come from surveyInfo, joined
	 * with the NUL character; titles "A" and "B" give "A\0B".
	 */
	private ContentSurvey createContentSurvey(SurveyStatInfo statInfo) {
		ContentSurvey surver = new ContentSurvey();
		surver.surveyID = statInfo.surveyId;
		surver.title = statInfo.surveyTitle;
		for (SurveyQuestionInfo question : (ArrayList<SurveyQuestionInfo>) (ArrayList) surveyInfo.questions) {
			if (StringUtils.isEmpty(surver.text)) {
				surver.text = question.questionTitle;
			} else {
				surver.text += "\0" + question.questionTitle;
			}
		}
		return surver;
	}
}
