package com.alrelin.ui.club.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.club.PayeeInfo;
import com.alrelin.api.data.common.Tag;
import com.alrelin.api.data.constants.ClubRoleType;
import com.alrelin.api.data.sys.WJUploadInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.club.ClubDeleteRequest;
import com.alrelin.api.http.request.club.ClubDetailRequest;
import com.alrelin.api.http.request.club.ClubEditRequest;
import com.alrelin.api.http.request.club.ClubMemberListRequest;
import com.alrelin.api.http.request.club.ClubMemberQuitRequest;
import com.alrelin.api.http.request.club.PayeeInfomationRequest;
import com.alrelin.api.http.request.upload.UploadImageRequest;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.ui.adapter.club.ClubRoleUserItemAdapter;
import com.alrelin.ui.club.ClubMemberListActivity;
import com.alrelin.ui.club.ClubPayeeTypeSelectActivity;
import com.alrelin.ui.club.ClubSelectProvinceCityActivity;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.LevelUtil;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.flowlayout.FlowLayout;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;

import java.util.ArrayList;
import java.util.List;

public class ClubManagerActivity extends WJBaseActivity implements View.OnClickListener
{

	/**
	 * Request types: onSuccess matches response.getRequestType() against these. sRequestEdit and
	 * sRequestDelete (1 and 2) are also compared with child-screen result codes in
	 * onActivityResult.
	 */
	public static final int sRequestEdit = 1;
	public static final int sRequestDelete = 2;
	public static final int sRequestQuit = 3;
	public static final int sRequestList = 4;
	public static final int sRequestDetails = 5;
	public static final int sRequestPayeeInfo = 6;
	/**
	 * Request fields stay null until their method first runs; after that the same object is reused
	 * with fresh parameters.
	 */
	ClubMemberListRequest memberReq;
	ClubEditRequest editReq;
	ClubDeleteRequest deleteReq;
	ClubMemberQuitRequest quitReq;
	PayeeInfomationRequest payeeInfoRequest;
	/**
	 * View references, rebuilt from scratch each time initView runs.
	 */
	private ViewHolder vh;
	/**
	 * Created on the first logo upload and reused; its listener is replaced on every upload.
	 */
	UploadImageRequest uploadFileAdapter;
	/**
	 * Local file path of the most recently picked logo image, passed to the upload request.
	 */
	private String path;
	private ClubRoleUserItemAdapter vpAdapter;
	private List<UserInfo> vpList;
	private ClubRoleUserItemAdapter managerAdapter;
	private List<UserInfo> managerList;
	private ClubInfo mClubInfo;
	/**
	 * Set to true after any change that may matter to the caller, and returned as the "update"
	 * extra in onBackPressed.
	 */
	private boolean mNeedUpdate = false;
	/**
	 * Created at the end of initView and shown only while a logo upload is running.
	 */
	private WJProgressDialog progressDialog;
	/**
	 * Kind of profile field last returned by EditClubProfileActivity, read from the "edit_type"
	 * extra.
	 */
	private int editType;

	/**
	 * Set only when the intent carries no ClubInfo; a nonzero value makes onCreate fetch the full
	 * details.
	 */
	private int clubId;
	/**
	 * Null until a payee-info reply arrives; the account row's click behaviour depends on whether
	 * it is set.
	 */
	private PayeeInfo mPayeeInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_club_manager);
		// A caller either passes the whole ClubInfo as "info" or only a "clubId".
		mClubInfo = (ClubInfo) getIntent().getSerializableExtra("info");
		if (mClubInfo == null) {
			clubId = getIntent().getIntExtra("clubId", 0);
			// An id of 0 means no club was given, so the screen closes and the rest of setup never
			// runs.
			if (clubId == 0) {
				finish();
				return;
			}
			mClubInfo = new ClubInfo();
			mClubInfo.roleType = ClubRoleType.TYPE_MASTER;
			mClubInfo.clubID = clubId;
		}
		// initView must run before initEvents, because initEvents reads the ViewHolder that
		// initView creates.
		initTitleView();
		initView();
		initEvents();
		// When details are fetched, onSuccess replaces mClubInfo and reruns initView and
		// initEvents with the real role.
		if(clubId != 0){
			fetchClubDetails(clubId);
		}

		// The member list is always requested; its reply fills the vice-president and manager
		// grids.
		memberReq();
		
		// Payee info is fetched early for non-masters in a club with no payee account, so that a
		// tap on the account row can act without waiting.
		if(mClubInfo.roleType != ClubRoleType.TYPE_MASTER && mClubInfo.payeeType == ClubPayeeTypeSelectActivity.NO_ACCOUNT){
			payeeInfoReq();
		}
	}

	private void initTitleView()
	{
		immersiveActionBar.setDisplayHomeAsUp();
		setTitleView(R.string.club_profile);
	}

	/**
	 * Posts the whole of mClubInfo, so callers change the fields first and then call this. The
	 * reply is handled under sRequestEdit.
	 */
	private void editReq()
	{
		if (this.editReq == null) {
			editReq = new ClubEditRequest();
			addRequest(editReq);
			editReq.setOnResponseListener(this);
			editReq.setRequestType(sRequestEdit);
		}
		editReq.setInfo(mClubInfo);
		editReq.executePost();
	}

	/**
	 * Runs only after confirmation in deleteDlg; on success onSuccess sends the user to the main
	 * activity.
	 */
	private void deleteReq()
	{
		if (this.deleteReq == null) {
			deleteReq = new ClubDeleteRequest();
			addRequest(deleteReq);
			deleteReq.setRequestType(sRequestDelete);
			deleteReq.setOnResponseListener(this);
		}
		deleteReq.setClubId(mClubInfo.clubID);
		deleteReq.executePost(true);

	}

	/**
	 * Runs only after confirmation in quitDlg; on success the screen closes with mNeedUpdate set.
	 */
	private void quitReq()
	{
		if (this.quitReq == null) {
			quitReq = new ClubMemberQuitRequest();
			addRequest(quitReq);
			quitReq.setRequestType(sRequestQuit);
			quitReq.setOnResponseListener(this);
		}
		quitReq.setClubId(mClubInfo.clubID);
		quitReq.executePost(true);

	}

	/**
	 * Asks for members as user info; onSuccess splits the reply by role into the two grids.
	 */
	private void memberReq()
	{
		if (this.memberReq == null) {
			memberReq = new ClubMemberListRequest();
			addRequest(memberReq);
			memberReq.setRequestType(sRequestList);
			memberReq.setOnResponseListener(this);
		}
		memberReq.setClubId(mClubInfo.clubID);
		memberReq.setResultType(ClubMemberListRequest.TYPE_USER_INFO);
		memberReq.executePost(true);
	}
	
	/**
	 * On later calls the existing request is cancelled before it is sent again, so only one payee
	 * lookup is in flight.
	 */
	private void payeeInfoReq(){
		if(payeeInfoRequest == null){
			payeeInfoRequest = new PayeeInfomationRequest();
			payeeInfoRequest.setRequestType(sRequestPayeeInfo);
			payeeInfoRequest.setOnResponseListener(this);
			addRequest(payeeInfoRequest);
		}else{
			payeeInfoRequest.cancel();
		}
		payeeInfoRequest.execute();
	}

	private void initEvents()
	{
		// Only vice-presidents and masters get click handlers on the profile rows. Other roles
		// have them cleared with null, which matters because this method can run again after the
		// details change the role.
		if (mClubInfo.roleType == ClubRoleType.TYPE_VP || mClubInfo.roleType == ClubRoleType.TYPE_MASTER) {
			vh.rl_club_name.setOnClickListener(this);
			vh.logoLayout.setOnClickListener(this);
			vh.localLayout.setOnClickListener(this);

			vh.rl_club_major.setOnClickListener(this);
			vh.joinMethodLayout.setOnClickListener(this);
			vh.rl_club_detail_description.setOnClickListener(this);
			vh.rl_club_detail_slogan.setOnClickListener(this);

		} else {
			vh.rl_club_name.setOnClickListener(null);
			vh.logoLayout.setOnClickListener(null);
			vh.localLayout.setOnClickListener(null);
			vh.rl_club_major.setOnClickListener(null);
			vh.joinMethodLayout.setOnClickListener(null);
			vh.rl_club_detail_description.setOnClickListener(null);
			vh.rl_club_detail_slogan.setOnClickListener(null);
		}
		// These rows get handlers for every role; initView hides the ones a role may not use.
		vh.msgLayout.setOnClickListener(this);
		vh.quitLayout.setOnClickListener(this);
		vh.removeLayout.setOnClickListener(this);
		vh.vpLayout.setOnClickListener(this);
		vh.managerLayout.setOnClickListener(this);
		vh.delLayout.setOnClickListener(this);

		// A tap on any manager avatar opens the same manager-grant screen as managerLayout,
		// whichever item was tapped.
		vh.managerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				UIHelper.startClubMemberGrant(ClubManagerActivity.this, ClubMemberListActivity.GRANT_MANAGER,
						mClubInfo);
			}
		});
		vh.rl_club_account.setOnClickListener(this);
		vh.ll_member.setOnClickListener(this);
		vh.rl_club_level.setOnClickListener(this);
	}

	private void initView()
	{
		// A new holder on every call, because onSuccess calls initView again after fetching
		// details.
		vh = new ViewHolder();
		vh.checkMsgRightIcon = (ImageView) findViewById(R.id.arrow10);

		vh.msgLayout = (RelativeLayout) findViewById(R.id.msgLayout);
		vh.joinMethodLayout = (RelativeLayout) findViewById(R.id.joinMethodLayout);
		vh.localLayout = (RelativeLayout) findViewById(R.id.localLayout);
		vh.quitLayout = (RelativeLayout) findViewById(R.id.quitLayout);
		vh.removeLayout = (RelativeLayout) findViewById(R.id.removeLayout);
		vh.joinMethod = (TextView) findViewById(R.id.joinMethod);
		vh.local = (TextView) findViewById(R.id.local);
		vh.msgCount = (TextView) findViewById(R.id.msgCount);

		vh.logoLayout = (RelativeLayout) findViewById(R.id.logoLayout);
		vh.logo = (NetImageView) findViewById(R.id.logo);
		vh.clubName = (TextView) findViewById(R.id.tv_club_detail_club_name);
		vh.slogan = (TextView) findViewById(R.id.tv_club_detail_club_slogan);
		vh.desc = (TextView) findViewById(R.id.tv_club_detail_club_description);

		vh.vpLayout = (RelativeLayout) findViewById(R.id.vpLayout);
		vh.managerLayout = (RelativeLayout) findViewById(R.id.managerLayout);
		vh.delLayout = (RelativeLayout) findViewById(R.id.delLayout);
		vh.managerGrid = (GridView) findViewById(R.id.managerGrid);
		vh.vpGrid = (GridView) findViewById(R.id.vpGrid);
		vh.noVp = (TextView) findViewById(R.id.noVp);
		vh.noManager = (TextView) findViewById(R.id.noManager);

		vh.rl_main1 = (LinearLayout) findViewById(R.id.rl_main1);
		vh.rl_club_major = (RelativeLayout) findViewById(R.id.rl_club_major);
		vh.ll_club_major = (FlowLayout) findViewById(R.id.ll_club_major);

		vh.tv_club_detail_club_id = (TextView) findViewById(R.id.tv_club_detail_club_id);
		vh.tv_club_detail_club_level = (TextView) findViewById(R.id.tv_club_detail_club_level);
		vh.rl_club_account = (RelativeLayout) findViewById(R.id.rl_club_account);
		vh.ll_member = (LinearLayout) findViewById(R.id.ll_member);

		vh.tv_member_count = (TextView) findViewById(R.id.tv_member_count);
		vh.rl_club_level = (RelativeLayout) findViewById(R.id.rl_club_level);
		vh.tv_club_account_type = (TextView) findViewById(R.id.tv_club_account_type);
		vh.tv_club_account_type = (TextView) findViewById(R.id.tv_club_account_type);
		vh.rl_club_name = (RelativeLayout) findViewById(R.id.rl_club_name);
		vh.rl_club_detail_description = (RelativeLayout) findViewById(R.id.rl_club_detail_description);
		vh.rl_club_detail_slogan = (RelativeLayout) findViewById(R.id.rl_club_detail_slogan);
		vh.divide_line = findViewById(R.id.divide_line);

		vh.club_detail_member_count = (TextView) findViewById(R.id.club_detail_member_count);
		vh.club_detail_act_count = (TextView) findViewById(R.id.club_detail_act_count);

		// For managers the profile rows become read-only: arrows and row icons are removed, text
		// is left-aligned, and the LEFT_OF rules on the logo and level views are cleared by
		// passing 0 as the anchor.
		if (mClubInfo.roleType == ClubRoleType.TYPE_MANAGER) {
			vh.clubName.setGravity(Gravity.LEFT);
			vh.clubName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			vh.tv_club_detail_club_id.setGravity(Gravity.LEFT);
			findViewById(R.id.logo_arrow).setVisibility(View.INVISIBLE);
			RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) vh.logo.getLayoutParams();
			layout.leftMargin = getResources().getDimensionPixelOffset(R.dimen.dp_80);
			layout.addRule(RelativeLayout.LEFT_OF, 0);
			RelativeLayout.LayoutParams layout2 = (RelativeLayout.LayoutParams) vh.tv_club_detail_club_level
					.getLayoutParams();
			layout2.addRule(RelativeLayout.LEFT_OF, 0);
			vh.tv_club_detail_club_level.setLayoutParams(layout2);
			vh.local.setGravity(Gravity.LEFT);
			vh.local.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			vh.slogan.setGravity(Gravity.LEFT);
			vh.slogan.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			vh.desc.setGravity(Gravity.LEFT);
			vh.desc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			findViewById(R.id.arrow77).setVisibility(View.INVISIBLE);
			vh.ll_club_major.setGravity(Gravity.LEFT);
		}
		vh.logo.load160X160Image(mClubInfo.logo, 10);

		vh.clubName.setText(mClubInfo.title);
		// Shows "province city". When the province equals the zhixiashi string resource, only the
		// city name is shown.
		vh.local.setText(mClubInfo.province + " " + mClubInfo.cityName);
		if (getResources().getString(R.string.zhixiashi).equals(mClubInfo.province)) {
			vh.local.setText(mClubInfo.cityName);
		}

		vh.slogan.setText(mClubInfo.slogan);
		vh.desc.setText(mClubInfo.description);
		vh.tv_club_detail_club_id.setText(String.valueOf(mClubInfo.clubNo));
		updateMajorUI();
		vh.tv_club_detail_club_level.setCompoundDrawablesWithIntrinsicBounds(LevelUtil.getClubLevelResId(mClubInfo.badge), 0, 0, 0);
		// Level row: the club's badge icon followed by the score and a literal suffix.
		vh.tv_club_detail_club_level.setText(String.valueOf(mClubInfo.score)+ "分");
		// Relies on the numeric order of the role constants: master and any higher role see the
		// stats label, others a formatted member count.
		if(mClubInfo.roleType >= ClubRoleType.TYPE_MASTER){
			vh.tv_member_count.setText(StringHandler.getString(R.string.club_member_stats)+ StringHandler.getString(R.string.count, mClubInfo.memberCount));
		}else{
			vh.tv_member_count.setText(String.format(getString(R.string.club_member_count), mClubInfo.memberCount));
		}
		
		// A payeeType outside these three cases leaves the label as it is in the layout.
		switch(mClubInfo.payeeType){
		case ClubPayeeTypeSelectActivity.NO_ACCOUNT:
			vh.tv_club_account_type.setText(R.string.data_no_set);
			break;
		case ClubPayeeTypeSelectActivity.CLUB_OWNER_ACCOUNT:
			vh.tv_club_account_type.setText(R.string.club_owner_account);
			break;
		case ClubPayeeTypeSelectActivity.MANAGER_ACCOUNT:
			vh.tv_club_account_type.setText(R.string.manager_account);
			break;
		}
		// needJoinCheck 0 means joining needs no review; any other value shows the review option.
		// showJoinOptionMenu uses the same mapping.
		if (mClubInfo.needJoinCheck == 0) {
			vh.joinMethod.setText(R.string.club_msg_check_option1);
		} else {
			vh.joinMethod.setText(R.string.club_msg_check_option2);
		}

		// The pending-request badge appears only when at least one join request is unchecked.
		if (mClubInfo.joinUnCheckNum > 0) {
			vh.msgCount.setVisibility(View.VISIBLE);
			vh.msgCount.setText(String.valueOf(mClubInfo.joinUnCheckNum));
		} else {
			vh.msgCount.setVisibility(View.GONE);
		}
		vh.club_detail_act_count.setText(String.valueOf(mClubInfo.activityCount));
		vh.club_detail_member_count.setText(String.valueOf(mClubInfo.joinCount));
		// Chooses the action rows by role. Masters can delete the club but not quit it, other
		// members can quit, and roles not listed here see none of the management rows.
		if(mClubInfo.roleType == ClubRoleType.TYPE_MASTER){
			vh.quitLayout.setVisibility(View.GONE);
			vh.removeLayout.setVisibility(View.VISIBLE);
		} else if (mClubInfo.roleType == ClubRoleType.TYPE_VP) {
			vh.quitLayout.setVisibility(View.VISIBLE);
			vh.removeLayout.setVisibility(View.GONE);
			vh.vpLayout.setVisibility(View.GONE);
		} else if(mClubInfo.roleType == ClubRoleType.TYPE_MANAGER){
			vh.joinMethodLayout.setVisibility(View.GONE);
			vh.quitLayout.setVisibility(View.VISIBLE);
			vh.removeLayout.setVisibility(View.GONE);
			vh.divide_line.setVisibility(View.GONE);
			vh.vpLayout.setVisibility(View.GONE);
			vh.managerLayout.setVisibility(View.GONE);
		} else if(mClubInfo.roleType == ClubRoleType.TYPE_MENMBER){
			vh.quitLayout.setVisibility(View.VISIBLE);
			vh.removeLayout.setVisibility(View.GONE);
			vh.joinMethodLayout.setVisibility(View.GONE);
			vh.vpLayout.setVisibility(View.GONE);
			vh.managerLayout.setVisibility(View.GONE);
			vh.delLayout.setVisibility(View.GONE);
		} else {
			vh.quitLayout.setVisibility(View.GONE);
			vh.removeLayout.setVisibility(View.GONE);
			vh.joinMethodLayout.setVisibility(View.GONE);
			vh.vpLayout.setVisibility(View.GONE);
			vh.managerLayout.setVisibility(View.GONE);
			vh.delLayout.setVisibility(View.GONE);
			
		}
		
		// The payee-account row is shown only for roles numerically above TYPE_MENMBER.
		if(mClubInfo.roleType > ClubRoleType.TYPE_MENMBER){
			vh.rl_club_account.setVisibility(View.VISIBLE);
		} else {
			vh.rl_club_account.setVisibility(View.GONE);
		}
		progressDialog = new WJProgressDialog(this);

	}
	/**
	 * Rebuilds the tag row from mClubInfo.features. It is cleared first so repeated calls do not
	 * duplicate tags, and a null or empty list leaves it empty.
	 */
	private void updateMajorUI(){
		vh.ll_club_major.removeAllViews();
		
		if(mClubInfo.features == null || mClubInfo.features.size() <= 0){
			return;
		}
		Tag tag;
		TextView textView;
		for (int i = 0; i < mClubInfo.features.size(); i++)
		{
			tag = mClubInfo.features.get(i);
			// Tags with an empty name are skipped, so the number of views can be smaller than the
			// number of features.
			if( !StringUtils.notEmpty(tag.name)){
				continue;
			}
			// Inflated with the flow layout as parent only for its layout params (attach false),
			// then added by hand.
			textView = (TextView) (getLayoutInflater().inflate(R.layout.view_tag_club, vh.ll_club_major,false));
			textView.setText(tag.name);
			vh.ll_club_major.addView(textView);
		}
	}

	@Override
	public void onClick(View v)
	{
		// Dispatches on the clicked view's id; rows without a handler from initEvents never reach
		// this method.
		switch (v.getId()) {
		case R.id.msgLayout:
			UIHelper.startClubMsgCheck(this, mClubInfo);
			// The badge is hidden at once, and mNeedUpdate tells the caller to refresh once this
			// screen closes.
			vh.msgCount.setVisibility(View.GONE);
			mNeedUpdate = true;
			break;
		case R.id.joinMethodLayout:
			showJoinOptionMenu(ClubManagerActivity.this);
			break;
		case R.id.localLayout:
			// The city picker returns ClubSelectProvinceCityActivity.RESULT_CODE, which
			// onActivityResult handles.
			UIHelper.startSelectCity(this, 0);
			break;
		case R.id.logoLayout:
			// Picks one picture cropped to 800 by 800; the path comes back through the
			// image-selector branch of onActivityResult.
			ImageSelectorUtils.getSinglePictureAndCrop(this, 800, 800);
			break;
		case R.id.quitLayout:
			quitDlg();
			break;
		case R.id.removeLayout:
			deleteDlg();
			break;
		case R.id.left_btn:
			onBackPressed();
			break;
		case R.id.vpLayout:
			UIHelper.startClubMemberGrant(this, ClubMemberListActivity.GRANT_VP, mClubInfo);
			break;
		// managerGrid shares this case with managerLayout, although grid item taps are handled by
		// the listener set in initEvents.
		case R.id.managerGrid:
		case R.id.managerLayout:
			UIHelper.startClubMemberGrant(this, ClubMemberListActivity.GRANT_MANAGER, mClubInfo);
			break;
		case R.id.delLayout:
			UIHelper.startClubMemberRemoveActivity(this, mClubInfo);
			break;
		case R.id.rl_club_account:// 选择收款账户
			// 如果是队长，直接过去
			if(mClubInfo.roleType == ClubRoleType.TYPE_MASTER){
				UIHelper.startSelectClubAccountType(this, mClubInfo.payeeType, mClubInfo.clubID,mClubInfo.roleType,false);
				return;
			}
			//如果圈子的收款账户还没设置
			if(mClubInfo.payeeType == ClubPayeeTypeSelectActivity.NO_ACCOUNT){
				//还没有收款方信息时先去获取
				if(mPayeeInfo == null){
					// This tap only starts the lookup; onSuccess just stores the reply, so the
					// user must tap again to go on.
					payeeInfoReq();
				} else {
					//如果队长没有设置收款方，弹窗提示无法设置
					if(!mPayeeInfo.isPayeeAccount){
						showNoAccountPopup();
					} else {
					//如果队长设置了收款方，执行选择
						UIHelper.startSelectClubAccountType(this, mClubInfo.payeeType, mClubInfo.clubID,mClubInfo.roleType,false);
					}
				}
			} else {
			//如果已设置收款账号，直接过去
				UIHelper.startSelectClubAccountType(this, mClubInfo.payeeType, mClubInfo.clubID,mClubInfo.roleType,false);
			}
			break;
		case R.id.ll_member:
			// Same role threshold as the member-count label in initView: masters and above get the
			// stats screen, others the plain member list.
			if (mClubInfo.roleType >= ClubRoleType.TYPE_MASTER) {
				UIHelper.startClubMemberStatsActivity(this, mClubInfo.clubID);
			} else {
				UIHelper.startClubMemberListActivity(this, mClubInfo);
			}

			break;
		case R.id.rl_club_level:// 跳转到Web
			UIHelper.startWeb4LevelInfo(this, mClubInfo.badgeUrl);
			break;
		case R.id.rl_club_major:
			// The tag screen's result is recognised in onActivityResult by resultCode 777.
			UIHelper.startSetClubMajorTag(this, 777, mClubInfo, mClubInfo.features, 0);
			break;
		case R.id.rl_club_name:
			// The three edit rows share one edit screen, told apart by the EDIT_* kind, which
			// comes back with EditClubProfileActivity.RESULT_CODE.
			UIHelper.startEditClubProfile(this, EditClubProfileActivity.EDIT_NAME, mClubInfo, mClubInfo.title);
			break;
		case R.id.rl_club_detail_slogan:
			UIHelper.startEditClubProfile(this, EditClubProfileActivity.EDIT_SLOGAN, mClubInfo, mClubInfo.slogan);
			break;
		case R.id.rl_club_detail_description:
			UIHelper.startEditClubProfile(this, EditClubProfileActivity.EDIT_DESCRIPTION, mClubInfo, mClubInfo.description);
			break;
		}

	}

	/**
	 * Offers the contact whose nick is in the message a way to reach them, when no payee account
	 * has been set. Nothing happens while mPayeeInfo is null.
	 */
	public void showNoAccountPopup(){
		final PayeeInfo info = mPayeeInfo;
		if(info == null) return;
		final PopupListDialogWidget dialogWidget = new PopupListDialogWidget(this);
		dialogWidget.setMessageVisible(true);
		dialogWidget.setMessage(getString(R.string.no_account_tips,info.nick));
		final List<String> options = new ArrayList<String>();
		// Kept final so the click listener can compare the chosen label against them.
		final String call,sms;
		call = getString(R.string.call);
		// Call and message options appear only when a mobile number or a user id exists, so their
		// positions in the list vary.
		if(StringUtils.notEmpty(info.mobile)){
			options.add(call);
		}
		sms = getString(R.string.send_sms);
		if(info.userID != 0){
			options.add(sms);
		}
		
		options.add(getString(R.string.catch_later));
		
		final String[] adapter = new String[options.size()];
		options.toArray(adapter);
		dialogWidget.setAdapter(adapter);
		dialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener()
		{
			
			@Override
			public void onEventClick(PopupObject object)
			{
				// The clicked index is turned back into a label through the same options list and
				// then compared with the labels, not with fixed positions. Example: empty mobile
				// and userID 5 give [sms, later], so index 0 opens the chat. The "later" entry
				// matches neither branch and does nothing.
				String option = options.get(object.getWhat());
				if(call.equals(option)){
					confirmTel(info.nick,info.mobile);
				} else if(sms.equals(option)){
					UIHelper.startChatActivity(ClubManagerActivity.this, info.userID);
				}
				
			}
		});
		dialogWidget.setHiddCancel();
		dialogWidget.showPopupWindow();
	}
	
	/**
	 * Asks for confirmation, showing the nick and number, before opening the dialer with that
	 * number.
	 */
	private void confirmTel(final String nick,final String mobile)
	{
		PopupDialogWidget dialogWidget = new PopupDialogWidget(this);
		dialogWidget.setTitle(R.string.remind);
		dialogWidget.setMessage(getString(R.string.call_tip,nick,mobile));
		dialogWidget.setEventText(R.string.call_label);
		dialogWidget.setDoubleEventText(R.string.cancel);
		dialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener()
		{

			@Override
			public void onEventClick(PopupObject object)
			{
				UIHelper.startCallDial(ClubManagerActivity.this,mobile);
			}
		});
		dialogWidget.showPopupWindow();
	}

	/**
	 * Quit is sent only when the dialog's event fires.
	 */
	private void quitDlg()
	{
		PopupDialogWidget dialogWidget = new PopupDialogWidget(this);
		dialogWidget.setTitle(R.string.remind);
		dialogWidget.setMessage(R.string.pop_quit_club);
		dialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener()
		{

			@Override
			public void onEventClick(PopupObject object)
			{
				quitReq();
			}
		});
		dialogWidget.showPopupWindow();
	}

	/**
	 * Club deletion is likewise sent only after the dialog's event fires.
	 */
	private void deleteDlg()
	{
		PopupDialogWidget dialogWidget = new PopupDialogWidget(this);
		dialogWidget.setTitle(R.string.remind);
		dialogWidget.setMessage(R.string.msg_quit_club);
		dialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener()
		{

			@Override
			public void onEventClick(PopupObject object)
			{
				deleteReq();
			}
		});
		dialogWidget.showPopupWindow();
	}

	/**
	 * The list index maps straight onto needJoinCheck: 0 means no review, 1 means review. The
	 * label changes at once, before the edit reply arrives.
	 */
	public void showJoinOptionMenu(final Activity context)
	{
		PopupListDialogWidget dialogWidget = new PopupListDialogWidget(context);
		dialogWidget.setTitle(R.string.club_msg_check_option_title);
		dialogWidget.setAdapter(new String[] { getString(R.string.club_msg_check_option1),
				getString(R.string.club_msg_check_option2) });
		dialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener()
		{

			@Override
			public void onEventClick(PopupObject object)
			{
				switch (object.getWhat()) {
				case 0:// 不用审核
					vh.joinMethod.setText(R.string.club_msg_check_option1);
					mClubInfo.needJoinCheck = 0;
					editReq();
					break;
				case 1:// 需要审核
					vh.joinMethod.setText(R.string.club_msg_check_option2);
					mClubInfo.needJoinCheck = 1;
					editReq();
					break;
				}
			}
		});
		dialogWidget.showPopupWindow(R.id.AppWidget);

	}

	/**
	 * Most branches are chosen by resultCode, not requestCode. Only image-selector results are
	 * recognised by their request code, so that check runs first.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (ImageSelectorUtils.isImagaSelectorResult(requestCode)) {
			String pickedPath = ImageSelectorUtils.parseSinglePictureActivityResult(requestCode, resultCode, data);
			// An empty path (for example, the picker was cancelled) changes nothing.
			if (StringUtils.notEmpty(pickedPath)) {
				path = pickedPath;
				// Shows the local file as a preview at once; the uploaded URL only replaces
				// mClubInfo.logo once the upload succeeds.
				vh.logo.loaderImage(path);
				exeuteUploadAndCreate();

			}
		} else if (resultCode == ClubSelectProvinceCityActivity.RESULT_CODE) {
			data.getIntExtra("selected_province_int", 0);
			cityId = data.getIntExtra("selected_city_int", 0);
			province = data.getStringExtra("selected_province_str");
			cityName = data.getStringExtra("selected_city_str");

			// Uses the same display rule as initView: "province city", or only the city when the
			// province matches the zhixiashi string.
			if (StringUtils.notEmpty(province) && StringUtils.notEmpty(cityName)) {
				vh.local.setText(province + " " + cityName);
			}
			if (StringUtils.notEmpty(province) && province.equals(getString(R.string.zhixiashi))) {
				vh.local.setText(cityName);
			}

			// Only the city id is written into mClubInfo before saving; the names stay in this
			// activity's fields for display.
			mClubInfo.cityID = cityId;
			editReq();
		} else if (resultCode == sRequestDelete || resultCode == sRequestEdit) {
			Bundle bundle = data.getExtras();
			if (bundle == null)
				return;
			boolean update = bundle.getBoolean("update");
			if (update) {
				mNeedUpdate = true;
				memberReq();
			}
		} else if(resultCode == ClubPayeeTypeSelectActivity.RESULT_CODE){
			Bundle bundle = data.getExtras();
			if (bundle == null)
				return;
			// A new payee type from the selection screen; updatePayeeType refreshes the label.
			mClubInfo.payeeType = bundle.getInt("payeeType");
			mNeedUpdate = true;
			updatePayeeType();
		} else if (resultCode == EditClubProfileActivity.RESULT_CODE) {
			Bundle bundle = data.getExtras();
			if (bundle == null)
				return;
			mNeedUpdate = true;
			// The kind of field arrives under "edit_type" and the new text under "editType". An
			// unknown kind is ignored, though mNeedUpdate is already set.
			editType = bundle.getInt("edit_type");
			String editedText = bundle.getString("editType");
			switch (editType) {
			case EditClubProfileActivity.EDIT_NAME:
				mClubInfo.title = editedText;
				vh.clubName.setText(editedText);
				break;
			case EditClubProfileActivity.EDIT_SLOGAN:
				mClubInfo.slogan = editedText;
				vh.slogan.setText(editedText);
				break;
			case EditClubProfileActivity.EDIT_DESCRIPTION:
				mClubInfo.description = editedText;
				vh.desc.setText(editedText);
				break;
			default:
				break;
			}
		} else if (resultCode == 777) {
			ArrayList<Tag> features = data.getParcelableArrayListExtra("features");
			// A null or empty tag list leaves the current features unchanged.
			if (features != null && features.size() > 0) {
				mNeedUpdate = true;
				mClubInfo.features = features;
				updateMajorUI();
			}
		}
	}
	
	/**
	 * Only the two account types are handled; NO_ACCOUNT leaves the label as it was.
	 */
	private void updatePayeeType(){
		switch(mClubInfo.payeeType){
		case ClubPayeeTypeSelectActivity.CLUB_OWNER_ACCOUNT:
			vh.tv_club_account_type.setText(R.string.club_owner_account);
			break;
		case ClubPayeeTypeSelectActivity.MANAGER_ACCOUNT:
			vh.tv_club_account_type.setText(R.string.manager_account);
			break;
		}
	}

	@Override
	public void onSuccess(BaseResponse response)
	{
		super.onSuccess(response);
		// A status of 1 means success in every branch below.
		if (response.getRequestType() == sRequestEdit) {
			if (response.getStatus() == 1) {
				UIHelper.ToastGoodMessage(this, R.string.edit_success_tips);
				mNeedUpdate = true;
			} else {
				UIHelper.ToastErrorMessage(this, R.string.edit_fail_tips);
			}
		} else if (response.getRequestType() == sRequestDetails) {
			if (response.getStatus() == 1) {
				mClubInfo = (ClubInfo) response.getData();
				initView();
				initEvents();
			}
		} else if (response.getRequestType() == sRequestQuit) {
			if (response.getStatus() == 1) {
				UIHelper.ToastGoodMessage(this, R.string.quit_club_succ);
				mNeedUpdate = true;
				// Closes through onBackPressed so the caller receives update = true.
				onBackPressed();
			} else {
				UIHelper.ToastErrorMessage(this, R.string.quit_club_fail);
			}
		} else if (response.getRequestType() == sRequestDelete) {
			if (response.getStatus() == 1) {
				UIHelper.ToastGoodMessage(this, R.string.delete_club_check_succ);
				UIHelper.startMainActivity(this, 0, false);
			} else {
				UIHelper.ToastErrorMessage(this, R.string.delete_club_fail);
			}
		} else if(response.getRequestType() == sRequestPayeeInfo){
			// Stored whatever the status; the next tap on the account row reads it.
			mPayeeInfo = (PayeeInfo) response.getData();
		} else if (response.getRequestType() == sRequestList) {
			if (response.getStatus() != 1) {
				UIHelper.ToastErrorMessage(this, response.getError_msg());
				return;
			}
			List<UserInfo> datas = (List<UserInfo>) response.getData();
			vpList = getMenmberByJob(datas, ClubMemberListActivity.GRANT_VP);
			if (vpList.size() > 0) {
				vh.vpGrid.setVisibility(View.VISIBLE);
				vh.noVp.setVisibility(View.GONE);
				vpAdapter = new ClubRoleUserItemAdapter(this, vpList);
				vh.vpGrid.setAdapter(vpAdapter);
				// The VP grid is as wide as its members in dp_40 units, with no cap: 3 VPs give 3
				// × dp_40.
				int width = vpList.size();
				vh.vpGrid.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.dp_40) * width;
				vpAdapter.notifyDataSetChanged();
			} else {
				vh.vpGrid.setVisibility(View.GONE);
				vh.noVp.setVisibility(View.VISIBLE);
			}

			managerList = getMenmberByJob(datas, ClubMemberListActivity.GRANT_MANAGER);
			if (managerList.size() > 0) {
				// The manager grid is capped at 5 columns of dp_43. For example, 7 managers give a
				// width of 5 × dp_43 and 5 columns, so the last 2 go onto a second row.
				int width = managerList.size();
				if (width > 5) {
					width = 5;
				}
				vh.managerGrid.setVisibility(View.VISIBLE);
				vh.noManager.setVisibility(View.GONE);
				managerAdapter = new ClubRoleUserItemAdapter(this, managerList);
				vh.managerGrid.setAdapter(managerAdapter);
				ViewGroup.LayoutParams params = vh.managerGrid.getLayoutParams();
				params.width = getResources().getDimensionPixelSize(R.dimen.dp_43) * width;
				vh.managerGrid.setNumColumns(width);
				vh.managerGrid.setLayoutParams(params);
				managerAdapter.notifyDataSetChanged();
			} else {
				vh.managerGrid.setVisibility(View.GONE);
				vh.noManager.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Keeps the users whose roleType equals the given grant constant. A null list gives an empty
	 * list, so callers can always check size().
	 */
	private List<UserInfo> getMenmberByJob(List<UserInfo> list, int job)
	{
		if (list == null) {
			return new ArrayList<UserInfo>();
		}
		List<UserInfo> job_user = new ArrayList<UserInfo>();
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).roleType == job) {
				job_user.add(list.get(i));
			}
		}
		return job_user;
	}

	/**
	 * Plain references to the screen's views, filled by initView.
	 */
	static class ViewHolder
	{
		public RelativeLayout quitLayout;
		public RelativeLayout removeLayout;
		public TextView joinMethod;
		public TextView local;
		public TextView msgCount;

		public ImageView checkMsgRightIcon;
		public RelativeLayout msgLayout;
		public RelativeLayout joinMethodLayout;
		public RelativeLayout localLayout;

		RelativeLayout vpLayout;
		RelativeLayout logoLayout;
		RelativeLayout managerLayout;
		RelativeLayout delLayout;
		GridView managerGrid;
		GridView vpGrid;
		NetImageView logo;
		TextView clubName;
		TextView slogan;
		TextView desc;
		TextView noVp;
		TextView noManager;

		LinearLayout rl_main1;

		RelativeLayout rl_club_major;
		FlowLayout ll_club_major;

		TextView tv_club_detail_club_id;
		TextView tv_club_detail_club_level;
		RelativeLayout rl_club_account;

		LinearLayout ll_member;// 圈子成员layout
		TextView tv_member_count;
		RelativeLayout rl_club_level;
		TextView tv_club_account_type;
		RelativeLayout rl_club_name;
		RelativeLayout rl_club_detail_description;
		RelativeLayout rl_club_detail_slogan;

		TextView club_detail_member_count;
		TextView club_detail_act_count;
		View divide_line;
	}

	/**
	 * The last province, city name and city id returned by the city picker.
	 */
	private String province;
	private String cityName;
	private int cityId;

	private void exeuteUploadAndCreate()
	{
		if (uploadFileAdapter == null) {
			// Created once and reused; only the file name and listener change on each upload.
			uploadFileAdapter = new UploadImageRequest(2);
			addRequest(uploadFileAdapter);
		}
		uploadFileAdapter.setFilename(path);
		uploadFileAdapter.setOnResponseListener(new OnResponseListener.Default(this)
		{

			@Override
			public void onStart(BaseResponse response)
			{
				// The progress dialog is shown when the upload starts and dismissed on failure or
				// success.
				progressDialog.setMsgText("正在上传封面");
				progressDialog.show();
			}

			@Override
			public void onFailure(BaseResponse response)
			{
				progressDialog.dismiss();
			}

			@Override
			public void onSuccess(BaseResponse response)
			{
				super.onSuccess(response);
				progressDialog.dismiss();
				WJUploadInfo info = (WJUploadInfo) response.getData();
				// A null upload result leaves the logo URL unchanged and saves nothing; otherwise
				// the new URL is saved with editReq.
				if (info != null) {
					mClubInfo.logo = info.getUrl();
					editReq();
				}
			}
		});
		uploadFileAdapter.executePost();
	}

	@Override
	public void onBackPressed()
	{
		// The result must be set before super.onBackPressed() finishes the activity, or the caller
		// never receives the "update" flag.
		Intent data = new Intent();
		data.putExtra("update", mNeedUpdate);
		setResult(2, data);
		super.onBackPressed();
	}

	/**
	 * Builds a new request on every call instead of caching one; the reply is handled under
	 * sRequestDetails.
	 */
	private void fetchClubDetails(int clubId){
		ClubDetailRequest request = new ClubDetailRequest();
		addRequest(request);
		request.setRequestType(sRequestDetails);
		request.setClubId(clubId);
		request.setOnResponseListener(this);
		request.executePost(true);
	}
}
