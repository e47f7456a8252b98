/*
 * Shows the users who are not yet in a group and lets the user pick some of them and send them an
 * invitation message. On create it reads the group from the "info" extra and requests the
 * candidate list. Replies arrive in onSuccess or onFailure, which switch on the request type
 * constant, so one listener serves both the list request and the invite request. Once a non-empty
 * list arrives, bindData2View builds the grid adapter, fills in the message and only then attaches
 * the select-all, select-none and send listeners, so every click path that touches the adapter
 * runs after it exists. A successful invite closes the screen.
 */
package com.alrelin.ui.group;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.alrelin.R;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.data.group.GroupSpaceDetailsInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.act.SendGroupNotMemberSMSRequest;
import com.alrelin.api.http.request.group.GroupOtherMemberListRequest;
import com.alrelin.ui.adapter.group.GroupUsersGridAdapter;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.List;

public class GroupUserInviteActivity extends WJBaseActivity implements View.OnClickListener {

    /*
   * 请求数据
   */
    private static final int REQUEST_DATA = 0X01;
    /*
     * 请求邀请接口
     */
    private static final int REQUEST_INVITE = 0X02;

    /*
     * 群信息
     */
    private GroupSpaceDetailsInfo mGroupInfo;

    /**
     * Payload of the last successful list reply; bindData2View reads its SMS text, so it must be
     * set before that call.
     */
    private GroupInvitePOJO mInvitePOJO;

    /*
     * 请求列表参数
     */
    private GroupOtherMemberListRequest mListRequest;

    /*
     * 非群成员列表
     */
    private List<UserInfo> mOtherMembers;

    /**
     * Created in bindData2View, so it stays null until a non-empty list has loaded; the buttons
     * whose click cases use it get their listeners at that same point.
     */
    private GroupUsersGridAdapter mUsersAdapter;

    /*
     * 视图封装类
     */
    private InviteViewHolder mViewHolder;

    /**
     * Looks up each view once against the activity's content, so it must be built after
     * setContentView, as onCreate does.
     */
    static class InviteViewHolder {

        public final ImmersiveActionBar navigationBar;

        public final View contentView;

        public final View errorView;

        public final GridView userGrid;

        public final EditText inviteContent;

        public final View bottomBar;

        public final View sendBtn;

        public final View selectAllBtn;

        public final View selectNoneBtn;

        public InviteViewHolder(Activity rootView) {

            navigationBar = (ImmersiveActionBar) rootView.findViewById(R.id.immersiveActionBar);

            contentView = rootView.findViewById(R.id.contentView);

            errorView = rootView.findViewById(R.id.error_view);

            userGrid = (GridView) rootView.findViewById(R.id.userGrid);

            inviteContent = (EditText) rootView.findViewById(R.id.invite_content);

            bottomBar = rootView.findViewById(R.id.bottomBar);

            sendBtn = rootView.findViewById(R.id.sendBtn);

            selectAllBtn = rootView.findViewById(R.id.selectAllBtn);

            selectNoneBtn = rootView.findViewById(R.id.selectNoneBtn);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_users_invite);

        // 初始化控件封装类
        mViewHolder = new InviteViewHolder(this);

        Bundle extras = getIntent().getExtras();

        // Without a group in the "info" extra there is no group id to query, so the screen closes
        // at once.
        if (extras != null && extras.getSerializable("info") != null) {

            mGroupInfo = (GroupSpaceDetailsInfo) extras.getSerializable("info");

            initTitleView();

            initEvent();

            // 请求列表数据
            fetchListData();

        } else {

            finish();
        }
    }

    private void initTitleView() {

        // immersiveActionBar comes from the base activity; this activity is passed as the home
        // button's click listener.
        immersiveActionBar.setDisplayHomeAsUp(this);
    }

    private void initEvent() {

        // Only the error view is wired here; the bottom bar buttons wait for data in
        // bindData2View.
        mViewHolder.errorView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.error_view:

                fetchListData();
                break;

            case R.id.left_btn:

                finish();
                break;


            // Swaps the toggle to select-none, marks every loaded user checked, redraws the grid
            // and enables send.
            case R.id.selectAllBtn:

                mViewHolder.selectAllBtn.setVisibility(View.GONE);
                mViewHolder.selectNoneBtn.setVisibility(View.VISIBLE);

                List<UserInfo> datas = mUsersAdapter.getDatas();

                if (datas != null && datas.size() > 0) {

                    for (UserInfo info : datas) {

                        info.isChecked = true;
                    }

                    mUsersAdapter.notifyDataSetChanged();
                }


                mViewHolder.sendBtn.setEnabled(true);

                break;

            // Mirror of select-all: every user unchecked and send disabled again.
            case R.id.selectNoneBtn:

                mViewHolder.selectAllBtn.setVisibility(View.VISIBLE);
                mViewHolder.selectNoneBtn.setVisibility(View.GONE);

                List<UserInfo> mDatas = mUsersAdapter.getDatas();

                if (mDatas != null && mDatas.size() > 0) {

                    for (UserInfo info : mDatas) {

                        info.isChecked = false;
                    }

                    mUsersAdapter.notifyDataSetChanged();
                }

                mViewHolder.sendBtn.setEnabled(false);

                break;

            case R.id.sendBtn:

                String userIds = mUsersAdapter.getSelectedUsers();

                // Both checks toast and stop before any request is sent: no selected user ids, or
                // an empty message, since the prefilled text can be cleared by the user.
                if (StringUtils.isEmpty(userIds)) {

                    UIHelper.ToastErrorMessage(this, R.string.select_user_not_null);
                    return;
                }

                String content = mViewHolder.inviteContent.getText().toString();

                if (StringUtils.isEmpty(content)) {

                    UIHelper.ToastErrorMessage(this, R.string.empty_invite_msg);
                    return;
                }

                // 邀请非群成员
                SendGroupNotMemberSMSRequest inviteRequest = new SendGroupNotMemberSMSRequest();
                inviteRequest.setOnResponseListener(this);
                // The request type tag is what lets onSuccess and onFailure tell this reply from
                // the list reply.
                inviteRequest.setUserIds(userIds)
                        .setContent(content)
                        .setRequestType(REQUEST_INVITE);
                inviteRequest.executePost(true);
                break;

            default:
                break;
        }
    }

    /*
   * 请求数据
   */
    private void fetchListData() {

        // The list request is built once and reused on retries from the error view; only the group
        // id is set again on every call.
        if (mListRequest == null) {

            mListRequest = new GroupOtherMemberListRequest();
            mListRequest.setOnResponseListener(this);
            mListRequest.setRequestType(REQUEST_DATA);
        }
        mListRequest.setGroup_id(mGroupInfo.getGroupId());
        mListRequest.execute(true);
    }

    @Override
    public void onFailure(BaseResponse response) {

        super.onFailure(response);

        // A failed list load swaps in the error view, which refetches when tapped; a failed invite
        // only shows the server message and keeps the current selection.
        switch (response.getRequestType()) {

            case REQUEST_DATA:

                mViewHolder.errorView.setVisibility(View.VISIBLE);
                mViewHolder.contentView.setVisibility(View.GONE);
                break;

            case REQUEST_INVITE:

                UIHelper.ToastErrorMessage(this, response.getError_msg());
                break;
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {

        super.onSuccess(response);

        switch (response.getRequestType()) {

            case REQUEST_DATA:

                onRequestData(response);
                break;

            case REQUEST_INVITE:

                // Status 1 means the invite went through and the screen closes; any other status
                // is shown as an error while the screen stays open.
                if (response.getStatus() == 1) {

                    UIHelper.ToastGoodMessage(this, R.string.msg_send_success);
                    finish();

                } else {

                    UIHelper.ToastErrorMessage(this, response.getError_msg());
                }
                break;
        }
    }

    private void onRequestData(BaseResponse response) {

        // A reply with a status other than 1 is treated like a network failure and shows the
        // tappable error view.
        if (response.getStatus() != 1) {

            mViewHolder.errorView.setVisibility(View.VISIBLE);
            mViewHolder.contentView.setVisibility(View.GONE);
            return;
        }

        mViewHolder.errorView.setVisibility(View.GONE);
        mViewHolder.contentView.setVisibility(View.VISIBLE);

        mInvitePOJO = (GroupInvitePOJO) response.getData();

        // With a null payload the content view stays shown but nothing is bound to it.
        if (mInvitePOJO != null) {

            mOtherMembers = mInvitePOJO.getOtherMembers();
            bindData2View();
        }
    }

    private void bindData2View() {

        // An empty candidate list returns before the adapter is created, so the select and send
        // buttons never get listeners.
        if (mOtherMembers == null || mOtherMembers.size() == 0) {

            return;
        }

        // The title is formatted with the candidate count, so a list of 12 users puts 12 into the
        // invite title string.
        immersiveActionBar.setTitleBar(getString(R.string.invite_group_member_count, mOtherMembers.size()));

        mViewHolder.bottomBar.setVisibility(View.VISIBLE);

        mViewHolder.selectAllBtn.setOnClickListener(this);
        mViewHolder.selectNoneBtn.setOnClickListener(this);
        mViewHolder.sendBtn.setOnClickListener(this);
        // Send starts disabled; the select-change callback below and the select-all and
        // select-none buttons toggle it afterwards.
        mViewHolder.sendBtn.setEnabled(false);

        mViewHolder.inviteContent.setText(mInvitePOJO.getSmsInfo());

        mUsersAdapter = new GroupUsersGridAdapter(this, true);
        mUsersAdapter.setCanCheckPersonInfo(false);
        mUsersAdapter.setDatas(mOtherMembers);
        mViewHolder.userGrid.setAdapter(mUsersAdapter);

        mUsersAdapter.setSelectChangeListener(new GroupUsersGridAdapter.OnSelectChangeListener() {

            @Override
            public void onSelect(List<UserInfo> datas) {

                // Enabled only while the list handed to the callback is non-null and non-empty.
                mViewHolder.sendBtn.setEnabled(datas != null && datas.size() > 0);
            }
        });
    }

    /**
     * Body of the list reply: the suggested invite text and the users who are not in the group.
     */
    public static class GroupInvitePOJO {

        private String smsInfo;

        private List<UserInfo> otherMembers;

        public String getSmsInfo() {

            return smsInfo;
        }

        public void setSmsInfo(String smsInfo) {

            this.smsInfo = smsInfo;
        }

        public List<UserInfo> getOtherMembers() {

            return otherMembers;
        }

        public void setOtherMembers(List<UserInfo> otherMembers) {

            this.otherMembers = otherMembers;
        }
    }
}
