/*
 * Lists the members of a survey's club, all checked at first, lets the user toggle single members
 * or all of them, and sends a create-survey request for the checked members. onCreate reads the
 * SurveyInfo extra and requests the member list, and onSuccess fills the inherited arrayList that
 * the adapter also renders. Every row click or header click changes isChecked flags and then calls
 * getSelected, which rebuilds users, the header icon and the title count. createSurvey reads only
 * users, so each change to the flags must be followed by getSelected before sending.
 */
package com.alrelin.ui.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.chat.protocol.content.ContentSurvey;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.data.sign.SurveyInfo;
import com.alrelin.api.data.sign.SurveyQuestionInfo;
import com.alrelin.api.data.sign.SurveyStatInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.club.ClubMemberListRequest;
import com.alrelin.api.http.request.sign.CreateSurveyRequest;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.LevelUtil;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.ArrayList;
import java.util.List;

public class SelectClubUserActivity extends WJBaseTableActivity implements
		View.OnClickListener {

	private ImmersiveActionBar immersiveActionBar;
	/**
	 * Kept in a field so that reload re-sends it with the same club id, result type and flag.
	 */
	private ClubMemberListRequest req = new ClubMemberListRequest();
	private UserAdapter adapter;
	private ViewHolder vh;
	/**
	 * The checked subset of arrayList, rebuilt from scratch by getSelected; createSurvey builds
	 * its id list from it.
	 */
	private ArrayList<UserInfo> users = new ArrayList<>();
	private SurveyInfo surveyInfo;
    /**
     * True only when every loaded member is checked; the header click selects the opposite of this
     * value.
     */
    private boolean isSelectAll = false;
	private WJProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.normal_pulllist);
		// Survey drafted on an earlier screen; its clubId chooses whose members are listed.
		surveyInfo = (SurveyInfo) getIntent().getSerializableExtra("surveyInfo");
		initView();
		req.setResultType(ClubMemberListRequest.TYPE_USER_INFO);
		req.setClubId((int) surveyInfo.clubId);
		req.setFlag(0);
		addRequest(req);
		// The listener is set before executePost so the response arrives in this activity's
		// onSuccess.
		req.setOnResponseListener(this);
		req.executePost();
		// The adapter holds the same arrayList reference, so onSuccess's changes appear after
		// notifyDataSetChanged.
		adapter = new UserAdapter(this, arrayList);
		super.bindPullListViewControl(R.id.listview, getHeaderView(), adapter, false);
	}


	private void initView(){
		if(vh == null){
			vh = new ViewHolder();
		}
		progressDialog = new WJProgressDialog(this);
		immersiveActionBar = (ImmersiveActionBar)findViewById(R.id.immersiveActionBar);
		immersiveActionBar.setDisplayHomeAsUp(this);
		immersiveActionBar.setTitle(R.string.title_select_members);
	}

	@Override
	public void reload() {
		req.executePost();
	}

	@Override
	public void loadmore() {

	}

	@Override
	public void OnItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onSuccess(BaseResponse response) {
		if(response.getStatus() == 1){
			// The send button is set up only after a successful load.
			immersiveActionBar.setHighLightRightBtn(R.string.send, this);
			listView.onRefreshComplete();
			List<UserInfo> ds = (List<UserInfo>)response.getData();
			arrayList.clear();
			// Every member starts checked; with 12 members loaded, getSelected shows a count of 12
			// and the header icon as checked.
			for(UserInfo info : ds){
				info.isChecked = true;
				arrayList.add(info);
			}
			adapter.notifyDataSetChanged();
			getSelected();
		}else{
			listView.onRefreshComplete();
			UIHelper.ToastErrorMessage(this, response.getError_msg());
		}
	}

	/**
	 * Builds the select-all header row and fills vh, whose icon getSelected later updates.
	 */
	private View getHeaderView() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.act_item_head_select, null, false);
		vh.tv_Quanxuan = (TextView) view.findViewById(R.id.tv_title);
		vh.iv_Selected = (ImageView) view.findViewById(R.id.iv_select);
		vh.tv_Quanxuan.setText(R.string.select_all);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If all are checked this unchecks everyone; if even one is unchecked it checks
				// everyone.
				selectAll(!isSelectAll);
				getSelected();
				adapter.notifyDataSetChanged();
			}
		});
		return view;
	}

	class ViewHolder {
		TextView tv_Quanxuan;
		ImageView iv_Selected;
	}

	  @Override
	    public void onClick(View view) {
	        switch (view.getId()) {
	            case R.id.left_btn:
	                finish();
	                break;
	            case R.id.right_btn:
	                createSurvey();
	                break;
	        }
	    }

	private void createSurvey() {
		// Needs at least one checked member and a survey with a title and at least one question;
		// otherwise it only shows a toast or writes a log.
		if(users != null && users.size() > 0){
			String userIds = "";
			for(UserInfo u : users){
				// Leaves out the comma before the first id, so users 3, 7 and 9 give "3,7,9";
				// question ids are joined the same way below.
				if(StringUtils.isEmpty(userIds)){
					userIds = userIds + u.userId;
				}else{
					userIds = userIds +"," + u.userId;
				}
			}
			if(surveyInfo != null && !StringUtils.isEmpty(surveyInfo.title) && surveyInfo.questions.size() > 0){
				String qid = "";
				for(Object o : surveyInfo.questions){
					SurveyQuestionInfo question = (SurveyQuestionInfo) o;
					if(StringUtils.isEmpty(qid)){
						qid = qid + question.questionId;
					}else{
						qid = qid +"," + question.questionId;
					}
				}
				CreateSurveyRequest request = new CreateSurveyRequest();
				request.title = surveyInfo.title;
				request.type = surveyInfo.type;
				request.clubId = surveyInfo.clubId;
				request.userIds = userIds;
				request.questions = qid;
				addRequest(request);
				// The progress dialog is shown on start and dismissed after failure or after the
				// success handling.
				request.setOnResponseListener(new OnResponseListener() {
					@Override
					public void onStart(BaseResponse response) {
						progressDialog.show();
					}

					@Override
					public void onFailure(BaseResponse response) {
						if(progressDialog.isShowing()){
							progressDialog.dismiss();
						}
						UIHelper.ToastErrorMessage(SelectClubUserActivity.this, response.getError_msg());
					}

					@Override
					public void onSuccess(BaseResponse response) {
						if(response.getStatus() == 1){
							UIHelper.ToastGoodMessage(SelectClubUserActivity.this, R.string.create_success);
							// Goes back to the survey screen with FLAG_ACTIVITY_CLEAR_TOP, which
							// clears the activities above it.
							UIHelper.startSurveyActivity(SelectClubUserActivity.this, Intent.FLAG_ACTIVITY_CLEAR_TOP);
						}else{
							UIHelper.ToastErrorMessage(SelectClubUserActivity.this, response.getError_msg());
						}
						if(progressDialog.isShowing()){
							progressDialog.dismiss();
						}
					}
				});
				request.executePost();
			}else{
				// Only logs; the user sees no message in this case.
				KLog.e("问卷信息错误");
			}
		}else{
			UIHelper.ToastErrorMessage(this, R.string.please_select_a_user_at_least);
		}
	}

	/**
	 * Renders the shared list and reuses row views through the AdapterViewHolder stored as the
	 * view tag.
	 */
	class UserAdapter extends BaseAdapter{
		private LayoutInflater inflater;
        private Context context;
        private ArrayList<Object> datas;

		public UserAdapter(Context context, ArrayList<Object> data){
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.datas = data;
        }

		@Override
		public int getCount() {
			return datas.size();
		}

		@Override
		public Object getItem(int i) {
			return datas.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			AdapterViewHolder avh ;
			if(view == null){
				avh = new AdapterViewHolder();
				view = inflater.inflate(R.layout.select_club_member_item, viewGroup, false);
				avh.niv_Avatar =(NetImageView) view.findViewById(R.id.niv_avatar);
                avh.iv_Badge = (ImageView) view.findViewById(R.id.iv_badge);
				avh.tv_Name =(TextView) view.findViewById(R.id.tv_name);
				avh.iv_Selected = (ImageView) view.findViewById(R.id.iv_selected);
				view.setTag(avh);
			}else{
				avh = (AdapterViewHolder)view.getTag();
			}
			final UserInfo info = (UserInfo)getItem(i);
			avh.niv_Avatar.load80X80Image(info.avatar, 5);
            avh.iv_Badge.setImageResource(LevelUtil.getUserLevelResId(info.badge));
            avh.tv_Name.setText(info.nick);
            avh.iv_Selected.setImageResource(info.isChecked?R.drawable.ico_checked:R.drawable.ico_unchecked);
			// The listener is set again on each bind so a recycled row toggles the item now shown,
			// not the one it showed earlier.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// getSelected runs before notifyDataSetChanged so the title count and header
					// icon agree with the row icons.
					info.isChecked = !info.isChecked;
					getSelected();
					notifyDataSetChanged();
				}
			});
			return view;
		}

		class AdapterViewHolder{
			NetImageView niv_Avatar;
            ImageView iv_Badge;
            TextView tv_Name;
			ImageView iv_Selected;
		}
	}

	/**
	 * Recomputes users from the flags; with 5 of 5 checked the header shows checked, with 4 of 5
	 * unchecked, and an empty list counts as all selected because 0 equals 0.
	 */
	private void getSelected(){
		users.clear();
		for(Object o : arrayList){
			UserInfo info = (UserInfo)o;
			if(info.isChecked){
				users.add(info);
			}
		}
        if(users.size() == arrayList.size()){
            vh.iv_Selected.setImageResource(R.drawable.ico_checked);
            isSelectAll = true;
        } else {
            isSelectAll = false;
            vh.iv_Selected.setImageResource(R.drawable.ico_unchecked);
        }
		// Appends the checked count, formatted with the man_count string, to the title.
		immersiveActionBar.setTitle(getResources().getString(R.string.title_select_members)+String.format(getResources().getString(R.string.man_count), users.size()));
	}

	/**
	 * Changes flags only; callers must call getSelected and notifyDataSetChanged afterwards.
	 */
	private void selectAll(boolean all){
		if(all){
			for(Object o : arrayList){
				UserInfo info = (UserInfo)o;
				info.isChecked = true;
			}
		}else{
			for(Object o : arrayList){
				UserInfo info = (UserInfo)o;
				info.isChecked = false;
			}
		}
	}


	/**
	 * 创建调查数据实体类
	 */
	private ContentSurvey createContentSurvey(SurveyStatInfo surveyStatInfo){
		ContentSurvey cs = new ContentSurvey();
		cs.surveyID = surveyStatInfo.surveyId;
		cs.title = surveyStatInfo.surveyTitle;
		// Joins question titles with a NUL character and no leading separator, so titles A and B
		// give "A\0B".
		for(Object o : surveyInfo.questions){
			SurveyQuestionInfo surveyQuestionInfo = (SurveyQuestionInfo) o;
			if(StringUtils.isEmpty(cs.text))
				cs.text = surveyQuestionInfo.questionTitle;
			else cs.text = cs.text+"\0"+surveyQuestionInfo.questionTitle;
		}
		return cs;
	}

}
