/*
 * Shows a club's profile from a ClubInfo passed in the launching intent, and lets the user join or
 * leave the club. onCreate reads the "info" extra, then sets the title, binds views and fills them
 * from mClubInfo, and wires the click listeners. Clicks on the bottom button go through an
 * optional confirmation or message dialog to joinReq or quitReq. Both requests answer in
 * onSuccess, which tells them apart by request type, changes mClubInfo's role and member count in
 * place, and redraws the button and count. The update flag records such a change and is handed
 * back to the caller in onBackPressed.
 */
package com.alrelin.ui.club.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.chat.store.ClubNoteMsgStore;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.common.Tag;
import com.alrelin.api.data.constants.ClubRoleType;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.club.ClubMemberJoinRequest;
import com.alrelin.api.http.request.club.ClubMemberQuitRequest;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.LevelUtil;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.flowlayout.FlowLayout;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;

import java.util.Locale;

public class ClubProfileActivity extends WJBaseActivity implements View.OnClickListener {
	private ViewHolder vh;
	/**
	 * Both request objects are created on first use and then reused, so repeated taps send the
	 * same registered request instead of adding new ones.
	 */
	private ClubMemberJoinRequest mJoinRequest;
	private ClubMemberQuitRequest mQuitRequest;
	private ClubInfo mClubInfo;
	/**
	 * Tags set on the requests so onSuccess can tell which call answered; the two values must stay
	 * distinct.
	 */
	private static final int sRequestJoin = 1;
	private static final int sRequestQuit = 2;
	/**
	 * Becomes true after a direct join or a quit succeeds, and is returned as the "update" result
	 * extra so the caller knows the club data changed.
	 */
	private boolean update = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_club_profile);
		// With no extras, or no "info" entry, mClubInfo stays null and the activity finishes
		// before any view is touched, so later methods rely on mClubInfo being non-null.
		Bundle b = getIntent().getExtras();
		if (b != null) {
			mClubInfo = (ClubInfo) b.getSerializable("info");
		}
		if (mClubInfo == null) {
			finish();
			return;
		}
		initTitleView();
		initView();
		initEvents();
	}

	private void initTitleView() {
		immersiveActionBar.setDisplayHomeAsUp();
		setTitleView(R.string.club_profile);
	}

	private void initView() {
		if (vh == null) {
			vh = new ViewHolder();
		}
		vh.club_detail_act_count = (TextView) findViewById(R.id.club_detail_act_count);
		vh.tv_club_detail_club_name = (TextView) findViewById(R.id.tv_club_detail_club_name);
		vh.tv_club_detail_club_id = (TextView) findViewById(R.id.tv_club_detail_club_id);
		vh.tv_club_detail_club_level = (TextView) findViewById(R.id.tv_club_detail_club_level);
		vh.local = (TextView) findViewById(R.id.local);
		vh.tv_club_detail_club_slogan = (TextView) findViewById(R.id.tv_club_detail_club_slogan);
		vh.tv_club_detail_club_profile = (TextView) findViewById(R.id.tv_club_detail_club_description);
		vh.tv_member_count = (TextView) findViewById(R.id.tv_member_count);
		vh.club_detail_member_count = (TextView) findViewById(R.id.club_detail_member_count);
		vh.tv_bottom_button = (TextView) findViewById(R.id.tv_bottom_button);
		vh.ll_member = (LinearLayout) findViewById(R.id.ll_member);
		vh.logo = (NetImageView)findViewById(R.id.logo);
		vh.quitLayout = (RelativeLayout)findViewById(R.id.quitLayout);
		vh.rl_club_level = (RelativeLayout)findViewById(R.id.rl_club_level);
		vh.ll_club_major = (FlowLayout)findViewById(R.id.ll_club_major);

		if (mClubInfo != null) {
			vh.logo.load160X160Image(mClubInfo.logo, 10);
			vh.tv_club_detail_club_id.setText(String.valueOf(mClubInfo.clubNo));
			vh.tv_club_detail_club_name.setText(mClubInfo.title);
			// The level icon is drawn on the left of the score text and is chosen from the club's
			// badge value.
			vh.tv_club_detail_club_level.setCompoundDrawablesWithIntrinsicBounds(LevelUtil.getClubLevelResId(mClubInfo.badge), 0, 0, 0);
			vh.tv_club_detail_club_level.setText(mClubInfo.score + "分");

            updateMemberCount();

            // nullToEmpty keeps the formatted text from containing "null"; for example a province
            // "A" with a null city gives "A ".
            String province = StringUtils.nullToEmpty(mClubInfo.province);
            String cityName = StringUtils.nullToEmpty(mClubInfo.cityName);
            String local = String.format(Locale.getDefault(), "%s %s", province, cityName);
            vh.local.setText(local);
            // When the raw province equals the zhixiashi string resource, the combined text is
            // replaced by the city name alone; a null province never matches.
            if (getString(R.string.zhixiashi).equals(mClubInfo.province)) {
                vh.local.setText(cityName);
			}
			vh.tv_club_detail_club_slogan.setText(mClubInfo.slogan);
			vh.tv_club_detail_club_profile.setText(mClubInfo.description);
			vh.club_detail_act_count.setText(String.valueOf(mClubInfo.activityCount));
			vh.club_detail_member_count.setText(String.valueOf(mClubInfo.joinCount));
			// Old tags are cleared first so filling the views again does not duplicate them; tags
			// with empty names are skipped, and each tag view is inflated against the flow layout
			// without attaching, then added explicitly.
			vh.ll_club_major.removeAllViews();
			if (mClubInfo.features != null && mClubInfo.features.size() > 0) {
				for (Tag tag : mClubInfo.features){
					if (StringUtils.notEmpty(tag.name)) {
						TextView view = (TextView) getLayoutInflater()
								.inflate(R.layout.view_tag_club, vh.ll_club_major, false);
						view.setText(tag.name);
						vh.ll_club_major.addView(view);
					}
				}
			}
			updateBottomButton();
		}
	}

	/**
	 * Any role below TYPE_MENMBER counts as not joined and gets the join label; members get the
	 * quit label on a red background. onSuccess calls this again after changing the role.
	 */
	private void updateBottomButton() {
		if (mClubInfo.roleType < ClubRoleType.TYPE_MENMBER) {
			vh.tv_bottom_button.setText(R.string.join_club);
			vh.quitLayout.setBackgroundResource(R.drawable.search_cfm_selector);
		} else {
			vh.tv_bottom_button.setText(R.string.quit_club);
			vh.quitLayout.setBackgroundResource(R.drawable.bg_red_btn);
		}
	}

	private void initEvents() {
        vh.quitLayout.setOnClickListener(this);
        vh.ll_member.setOnClickListener(this);
		vh.rl_club_level.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			onBackPressed();
			break;
		case R.id.quitLayout:
				// Among roles below the member level, only TYPE_NO_MENMBER starts a join; any
				// other such role does nothing. Clubs that need review first ask for an
				// application message, others join at once with an empty message. Members get a
				// confirmation dialog before quitReq is sent.
				if (mClubInfo.roleType < ClubRoleType.TYPE_MENMBER) {
					if (mClubInfo.roleType == ClubRoleType.TYPE_NO_MENMBER) {
						if (mClubInfo.needJoinCheck == ClubInfo.TYPE_NEED_CHECK) {
							showPopupInputDialog();
						} else {
							joinReq("");
						}
					}
				} else {
					PopupDialogWidget dialog = new PopupDialogWidget(this);
					dialog.setTitle(R.string.remind);
					dialog.setMessage(R.string.pop_quit_club);
					dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
						@Override
						public void onEventClick(PopupObject obj) {
							quitReq();
						}
					});
					dialog.showPopupWindow();
				}
			break;
		case R.id.ll_member:
			// A non-member is asked to join instead of seeing the list; confirming takes the same
			// review-or-direct join path as the bottom button. Every other role opens the member
			// list.
			if (mClubInfo.roleType == ClubRoleType.TYPE_NO_MENMBER) {
				PopupDialogWidget dialog = new PopupDialogWidget(this);
				dialog.setTitle(R.string.prompt);
				dialog.setMessage(R.string.look_club_not_club_member_tips);
				dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
					@Override
					public void onEventClick(PopupObject obj) {
						if (mClubInfo.needJoinCheck == ClubInfo.TYPE_NEED_CHECK) {
							showPopupInputDialog();
						} else {
                            joinReq("");
						}
					}
				});
				dialog.showPopupWindow();
			} else {
				UIHelper.startClubMemberListActivity(this, mClubInfo);
			}
			break;
		case R.id.rl_club_level:
			UIHelper.startWeb4LevelInfo(this, mClubInfo.badgeUrl);
			break;
		}
	}

	private void showPopupInputDialog() {
		PopupInputDialogWidget dialog = new PopupInputDialogWidget(this);
		dialog.setTitle(R.string.club_check_msg);
		dialog.setMessage(R.string.join_club_check_tips);
		// The input is prefilled from a template formatted with the current session's nickname.
		dialog.setInputText(StringHandler.getString(R.string.join_club_default_value,
                WJSession.sharedWJSession().getNick()));
		dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			@Override
			public void onEventClick(PopupObject obj) {
				// An empty entry shows an error toast and sends nothing; otherwise the trimmed
				// text becomes the join message.
				String device = obj.getValue();
				if (StringUtils.isEmpty(device)) {
					UIHelper.ToastErrorMessage(ClubProfileActivity.this, R.string.enter_request_info);
					return;
				}
				String info = device.trim();
				joinReq(info.trim());
			}
		});
		dialog.showPopupWindow();
	}

    /**
     * Creation, registration through addRequest, tagging and listener binding happen only on the
     * first call; the club id and message are set on every call because the same object is reused.
     */
    private void joinReq(String info){
        if (mJoinRequest == null){
            mJoinRequest = new ClubMemberJoinRequest();
            addRequest(mJoinRequest);
            mJoinRequest.setRequestType(sRequestJoin);
            mJoinRequest.setOnResponseListener(this);
        }
        mJoinRequest.setClubId(mClubInfo.clubID);
        mJoinRequest.setInfo(info);
        mJoinRequest.executePost(true);
    }

	private void quitReq(){
		if (mQuitRequest == null){
			mQuitRequest = new ClubMemberQuitRequest();
			addRequest(mQuitRequest);
			mQuitRequest.setRequestType(sRequestQuit);
			mQuitRequest.setOnResponseListener(this);
		}
		mQuitRequest.setClubId(mClubInfo.clubID);
		mQuitRequest.executePost(true);
	}
	
	@Override
	public void onSuccess(BaseResponse data){
		super.onSuccess(data);
		// Any status other than 1 shows the server's error text and returns, so local state only
		// changes on status 1.
		if (data.getStatus() != 1){
			UIHelper.ToastErrorMessage(this, data.getError_msg());
			return;
		}

		if (data.getRequestType() == sRequestJoin){
			// For clubs needing review, success only means the application was sent, so role,
			// count and the update flag stay as they were. Otherwise the user becomes a member and
			// the count rises, for example 20 to 21, and both views are redrawn.
			if (mClubInfo.needJoinCheck == ClubInfo.TYPE_NEED_CHECK) {
				UIHelper.ToastGoodMessage(this, R.string.apply_join_club_tips);
			} else {
				UIHelper.ToastGoodMessage(this, R.string.join_success);
				update = true;
				mClubInfo.roleType = ClubRoleType.TYPE_MENMBER;
				mClubInfo.memberCount ++;
				updateBottomButton();
				updateMemberCount();
			}
		} else if (data.getRequestType() == sRequestQuit){
			// Leaving mirrors joining: role drops to non-member and the count falls by one. Stored
			// club notes for this club id are also removed from ClubNoteMsgStore.
			update = true;
			mClubInfo.roleType = ClubRoleType.TYPE_NO_MENMBER;
			mClubInfo.memberCount--;
			updateBottomButton();
			updateMemberCount();
			ClubNoteMsgStore.shareInstance().removeByClubId(mClubInfo.clubID);
		}
		
	}

    private void updateMemberCount() {
        // The club_member_count resource is used as a format pattern, with memberCount as its only
        // argument.
        vh.tv_member_count.setText(String.format(getString(R.string.club_member_count), mClubInfo.memberCount));
    }

    @Override
	public void onBackPressed() {
		// Result code 2 with the update flag is set on every back press, whether or not anything
		// changed, and it is set before the default back handling runs.
		Intent data = new Intent();
		data.putExtra("update", update);
		setResult(2, data);
		super.onBackPressed();
	}

	/**
	 * Holds the views found once in initView, so later updates do not repeat the lookups.
	 */
	static class ViewHolder {
		TextView club_detail_act_count;
		TextView club_detail_member_count;
		TextView tv_club_detail_club_name;
		TextView tv_club_detail_club_id;
		TextView tv_club_detail_club_level;
		TextView local;
		TextView tv_club_detail_club_slogan;
		TextView tv_club_detail_club_profile;
		TextView tv_member_count;
		TextView tv_bottom_button;
		LinearLayout ll_member;
		NetImageView logo;
		RelativeLayout quitLayout;
		RelativeLayout rl_club_level;
		FlowLayout ll_club_major;
	}
}
