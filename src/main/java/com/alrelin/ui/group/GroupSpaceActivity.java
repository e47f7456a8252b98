/*
 * Shows a group's space (details, settings and activity info) in a pull-to-refresh list and sends
 * the network requests behind it. It needs a non-zero "groupID" extra. fetchDetails loads the
 * details, and every request reports to this activity's onSuccess and onFailure, which route by
 * the request-type constants. updateMsgMode, updateManageMode, initGroupExit and
 * getGroupInfoIntent read mDetailInfo, so they need a successful details load first. Back
 * navigation returns result 6 when messages were cleared, or 7 with the new name after a rename,
 * and onDestroy detaches the stored requests' listeners.
 */
package com.alrelin.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.alrelin.R;
import com.alrelin.api.chat.store.ChatMsgStore;
import com.alrelin.api.chat.store.GroupMsgStore;
import com.alrelin.api.chat.store.RecentContactStore;
import com.alrelin.api.data.activity.ClubActInfo;
import com.alrelin.api.data.group.GroupSpaceDetailsInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.activitydynamic.ClubDetailActInfoRequest;
import com.alrelin.api.http.request.group.GroupExitRequest;
import com.alrelin.api.http.request.group.GroupSpaceDetailsRequest;
import com.alrelin.api.http.request.group.GroupUpdateSetRequest;
import com.alrelin.api.http.request.userinfo.UserBasicInfoRequest;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.adapter.space.GroupSpaceAdapter;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.pulltorefresh.RefreshListener;

/**
 * 群空间
 *
 */
public class GroupSpaceActivity extends WJBaseActivity implements View.OnClickListener {
    /**
     * Request-type tags let the shared callbacks tell responses apart; REQUEST_EDIT_GROUP_NAME is
     * instead a startActivityForResult code, checked in onActivityResult.
     */
    private final static int REQUEST_DETAILS = 1;

    private final static int REQUEST_EXIT = 2;

    private final static int REQUEST_UPDATE_SETTINGS_MANAGE_MODE = 3;
    private final static int REQEUST_ACT_INFO = 4;
    private final static int REQUEST_UPDATE_SETTINGS_MsG_MODE = 5;

    /**
     * 修改群名
     */
    public final static int REQUEST_EDIT_GROUP_NAME = 20;

    private GroupSpaceAdapter mAdapter;

    private PullToRefreshListView listView;

    // 群详情请求
    private GroupSpaceDetailsRequest mDetailRequest;
    // 群详情
    private GroupSpaceDetailsInfo mDetailInfo;
    // 更新看板相关权限
    private GroupUpdateSetRequest mUpdateManageModeRequest;
    // 群消息相关设置
    private GroupUpdateSetRequest mUpdateMsgModeRequest;
    // 群ID
    private long groupID;
    //从什么页面进入该群
    private boolean isFromGroupChat;

    private ClubDetailActInfoRequest mActInfoRequest;
    /**
     * Set by result code 6 from a child screen or by markClearMsg, and makes back navigation
     * return result 6.
     */
    boolean isClearMsg = false;
    boolean isGroupNameChanged = false;//修改过群名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_space);
        setTitleView(R.string.title_group_space);
        immersiveActionBar.setDisplayHomeAsUp(this);

        final Bundle bundle = getIntent().getExtras();
        // 拿到群ID
        if (null != bundle && bundle.getLong("groupID") != 0) {
            groupID = bundle.getLong("groupID");
            // "flag" tells the adapter whether the screen was opened from the group chat.
            isFromGroupChat = bundle.getBoolean("flag");
        } else {
            // The setup below still runs after finish; groupID stays 0, so fetchDetails returns
            // without sending anything.
            finish();
        }
        initView();
        initEvent();
        fetchDetails();
    }

    private void initView() {
        listView = (PullToRefreshListView) findViewById(R.id.group_space_list);
        mAdapter = new GroupSpaceAdapter(this, isFromGroupChat);
        listView.setAdapter(mAdapter);
    }

    private void initEvent() {
        // Pulling down reloads the details; pulling up does nothing.
        listView.setOnRefreshListener(new RefreshListener() {

            @Override
            public void onPullDownToRefresh() {
                fetchDetails();
            }

            @Override
            public void onPullUpToRefresh() {

            }
        });

    }

    @Override
    public void onClick(View v) {
        // When both flags are set, result 6 wins over 7; when neither is set, the screen finishes
        // with no result set.
        switch (v.getId()) {
            case R.id.left_btn:
                if (isClearMsg) {
                    setResult(6);
                } else if (isGroupNameChanged) {
                    setResult(7, getGroupInfoIntent());
                }
                finish();
                break;
        }
    }

    /**
     * 群消息相关设置
     *
     * @param mode
     */
    public void updateMsgMode(int mode) {
        // Built once and reused; each call only replaces the group id and the mode. mDetailInfo
        // must already be loaded.
        if (mUpdateMsgModeRequest == null) {
            mUpdateMsgModeRequest = new GroupUpdateSetRequest();
            mUpdateMsgModeRequest.setOnResponseListener(this);
            mUpdateMsgModeRequest.setRequestType(REQUEST_UPDATE_SETTINGS_MsG_MODE);
        }

        mUpdateMsgModeRequest.setGroupID(mDetailInfo.getGroupId());
        mUpdateMsgModeRequest.setIsBanMsg(mode);
        mUpdateMsgModeRequest.executePost(true);
    }

    /**
     * 看板相关权限设置
     *
     * @param mode
     */
    public void updateManageMode(int mode) {
        if (mUpdateManageModeRequest == null) {
            mUpdateManageModeRequest = new GroupUpdateSetRequest();
            mUpdateManageModeRequest.setOnResponseListener(this);
            mUpdateManageModeRequest.setRequestType(REQUEST_UPDATE_SETTINGS_MANAGE_MODE);
        }

        mUpdateManageModeRequest.setGroupID(mDetailInfo.getGroupId());
        mUpdateManageModeRequest.setIsInManageMode(mode);
        mUpdateManageModeRequest.executePost(true);
    }

    /**
     * 退出该群
     */
    public void initGroupExit() {
        // A new request is created on each call, so it is never stored and onDestroy does not
        // detach it.
        GroupExitRequest mExitRequest = new GroupExitRequest();
        mExitRequest.setGroup_id(mDetailInfo.getGroupId());
        mExitRequest.setOnResponseListener(this);
        mExitRequest.setRequestType(REQUEST_EXIT);
        mExitRequest.executePost(true);
    }

    private void fetchDetails() {
        if (groupID <= 0) {
            return;
        }

        if (mDetailRequest == null) {
            mDetailRequest = new GroupSpaceDetailsRequest();
            mDetailRequest.setRequestType(REQUEST_DETAILS);
            mDetailRequest.setOnResponseListener(this);
        }
        // The id is set on every call, so the reused request always targets the current groupID.
        mDetailRequest.setGroup_id(groupID);
        mDetailRequest.execute(true);
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        // A details failure ends the refresh and shows the error, a settings failure shows a toast
        // and undoes its checkbox, and exit or activity-info failures get only the base handling.
        switch (response.getRequestType()) {
            case REQUEST_DETAILS:
                listView.onRefreshComplete();
                if (response != null) {
                    UIHelper.ToastErrorRequestMessage(this, response);
                }
                break;
            case REQUEST_UPDATE_SETTINGS_MANAGE_MODE:
            case REQUEST_UPDATE_SETTINGS_MsG_MODE:
                UIHelper.ToastErrorMessage(this, R.string.update_setting_fail);
                // Both setting types land here. The checkbox to reset is chosen by the failed
                // request's type, and only when that request holds a mode other than -1.
                if (response.getRequestType() == REQUEST_UPDATE_SETTINGS_MsG_MODE
                        && mUpdateMsgModeRequest != null && mUpdateMsgModeRequest.getMsgMode() != -1) {
                    mAdapter.resetMsgCBox();
                } else {
                    if (response.getRequestType() == REQUEST_UPDATE_SETTINGS_MANAGE_MODE
                            && mUpdateManageModeRequest != null && mUpdateManageModeRequest.getManageMode() != -1) {

                        mAdapter.resetManageCBox();
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);

        // Only status 1 counts as success. Any other status undoes the settings checkbox when a
        // mode other than -1 was sent, or ends the details refresh, and then returns before
        // dispatch. For example, a manage-mode change answered with status 0 resets the manage
        // checkbox and never reaches onRequestBackSettings.
        if (response.getStatus() != 1) {
            UIHelper.ToastErrorMessage(this, response.getError_msg());
            if (response.getRequestType() == REQUEST_UPDATE_SETTINGS_MANAGE_MODE) {
                if (mUpdateManageModeRequest.getManageMode() != -1) {
                    mAdapter.resetManageCBox();
                }
            } else if (response.getRequestType() == REQUEST_UPDATE_SETTINGS_MsG_MODE) {
                if (mUpdateMsgModeRequest.getMsgMode() != -1) {
                    mAdapter.resetMsgCBox();
                }
            } else if (response.getRequestType() == REQUEST_DETAILS) {
                listView.onRefreshComplete();
            }
            return;
        }

        switch (response.getRequestType()) {
            case REQEUST_ACT_INFO:
                onRequestBackActInfo(response);
                break;
            case REQUEST_DETAILS:
                onRequestBackDetails(response);
                break;
            case REQUEST_UPDATE_SETTINGS_MsG_MODE:
            case REQUEST_UPDATE_SETTINGS_MANAGE_MODE:
                onRequestBackSettings(response);
                break;
            case REQUEST_EXIT:
                onRequestBackExit(response);
                break;
        }
    }


    private void onRequestBackDetails(BaseResponse response) {
        listView.onRefreshComplete();
        if (response.getStatus() == 1) {
            mDetailInfo = (GroupSpaceDetailsInfo) response.getData();
            if (mDetailInfo == null) {
                finish();
                return;
            }


            // Content is shown only for type 2 groups or when myRole is non-zero; a type 1 group
            // with myRole 0 leaves the list as it was.
            if (mDetailInfo.getGroupType() == 2 || mDetailInfo.getMyRole() != 0) {
                if (mDetailInfo.getGroupType() == 1) {
                    // For type 1 groups, a name equal to the unnamed placeholder string is shown
                    // as the generic group-chat title.
                    if (getString(R.string.unnamed).equals(mDetailInfo.getGroupName())) {
                        setTitleView(R.string.group_chat);
                    } else {
                        setTitleView(mDetailInfo.getGroupName());
                    }
                } else {
                    setTitleView(mDetailInfo.getGroupName());
                }

                mAdapter.setGroupSpaceDetailsInfo(mDetailInfo);
                mAdapter.setRole(mDetailInfo.getRole());
                mAdapter.notifyDataSetChanged();

                // Activity info is fetched only for type 2 groups when myRole is at least 2. The
                // request keeps the act id from the first details load, and later refreshes reuse
                // it.
                if (mDetailInfo.getGroupType() == 2 && mDetailInfo.getMyRole() >= 2) {
                    if (mActInfoRequest == null) {
                        mActInfoRequest = new ClubDetailActInfoRequest();
                        mActInfoRequest.setOnResponseListener(this);
                        mActInfoRequest.setAct_id(mDetailInfo.getGroup().actID);
                        mActInfoRequest.setRequestType(REQEUST_ACT_INFO);
                    }
                    mActInfoRequest.execute();
                }
            } else {
                return;
            }

        } else {
            UIHelper.ToastErrorMessage(this, response.getError_msg());
            finish();
        }
    }

    /**
     * 看板以及消息设置
     *
     * @param response
     */
    private void onRequestBackSettings(BaseResponse response) {
        if (response.getStatus() == 1) UIHelper.ToastGoodMessage(this, R.string.msg_setting_success);
        // This depends on the message-mode request holding a mode other than -1, not on which
        // request answered; the saved value is read from the adapter's checkbox.
        if (mUpdateMsgModeRequest != null && mUpdateMsgModeRequest.getMsgMode() != -1) {
            LocalStore.shareInstance().setGroupNeverDisturb(mDetailInfo.getGroupId(), mAdapter.getMsgCBoxCheck());
        }
    }

    /**
     * 退出群、解散群.
     */
    private void onRequestBackExit(BaseResponse response) {
        // The toast depends on the group: type 1 reports a deletion; otherwise a role above 1
        // reports a dissolution and any other role an exit.
        if (mDetailInfo.getGroupType() == 1) {
            UIHelper.ToastGoodMessage(this, getString(R.string.msg_delete_success));
        } else if (mDetailInfo.getRole() > 1) {
            UIHelper.ToastGoodMessage(this, getString(R.string.msg_disolution_group_success));
        } else {
            UIHelper.ToastGoodMessage(this, getString(R.string.msg_exit_group_success));
        }
        // Local cleanup for the group: its messages, recent-contact entries and @-user data are
        // removed, a SysMsgEvent(99) is posted, the main screen opens at index 0, and
        // never-disturb is cleared.
        GroupMsgStore.shareInstance().deleteMsgs(mDetailInfo.getGroupId());

        ChatMsgStore.shareInstance().deleteRecentContact(mDetailInfo.getGroupId());
        RecentContactStore.shareInstance().removeRecentContact(mDetailInfo.getGroupId());

        BusProvider.getDefault().post(new SysMsgEvent(99));
        WJApplication.from(this).getUserComponent().getGroupAtUsersStore().removeGroup(mDetailInfo.getGroupId());

        UIHelper.startMainActivity(this, 0);
        LocalStore.shareInstance().setGroupNeverDisturb(mDetailInfo.getGroupId(), false);

        if (mDetailInfo.getGroupType() == 3) {
            // Type 3 groups also post a club event with the club id and code 2.
            BusProvider.getDefault().post(new BusEvent.ClubEvent((int) mDetailInfo.getGroup().clubID, 2));
        }
    }


    private void onRequestBackActInfo(BaseResponse response) {
        if (response.getStatus() == 1) {
            TableList tableList = (TableList) response.getData();
            // The activity info comes from the "act_info" extra of the TableList response.
            ClubActInfo info = (ClubActInfo) tableList.getExtData("act_info");
            mAdapter.setActInfo(info);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 6 with RESULT_OK reloads the details and skips the result-code handling
        // below.
        if (requestCode == 6 && resultCode == RESULT_OK) {
            fetchDetails();
            return;
        }

        //修改了群名后刷新详情
        if (requestCode == REQUEST_EDIT_GROUP_NAME && resultCode == RESULT_OK) {

            fetchDetails();
            // The group id comes from mDetailInfo, so details must already be loaded here.
            UserBasicInfoRequest.delCache(mDetailInfo.getGroupId(), WJSession.sharedWJSession().getUserid());//如果改群名了清除缓存
            return;
        }

        // Any other result is handled by its result code: 5 triggers a pull refresh, 4 is passed
        // on to the caller and closes this screen, and 6 marks messages as cleared for the back
        // result.
        switch (resultCode) {
            case 5:
                listView.manualRefresh();
                break;
            case 4:
                setResult(4);
                finish();
                break;
            case 6:
                isClearMsg = true;
                break;
        }
    }

    public void markClearMsg() {
        this.isClearMsg = true;
    }

    public void markGroupNameChanged() {
        this.isGroupNameChanged = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Works like the up button. The result 6 path consumes the key, while the result 7 path
        // finishes and still falls through to the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isClearMsg) {
                setResult(6);
                finish();
                return isClearMsg;
            } else if (isGroupNameChanged) {
                setResult(7, getGroupInfoIntent());
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Carries the name from the last loaded details under "GROUP_NAME"; mDetailInfo must be
     * non-null.
     */
    private Intent getGroupInfoIntent() {
        Intent intent = new Intent();
        intent.putExtra("GROUP_NAME", mDetailInfo.getGroupName());
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the listeners keeps responses still in flight from calling back into a
        // destroyed activity.
        if (mActInfoRequest != null) {
            mActInfoRequest.setOnResponseListener(null);
            mActInfoRequest = null;
        }

        if (mDetailRequest != null) {
            mDetailRequest.setOnResponseListener(null);
            mDetailRequest = null;
        }

        if (mUpdateManageModeRequest != null) {
            mUpdateManageModeRequest.setOnResponseListener(null);
            mUpdateManageModeRequest = null;
        }

        if (mUpdateMsgModeRequest != null) {
            mUpdateMsgModeRequest.setOnResponseListener(null);
            mUpdateMsgModeRequest = null;
        }
    }
}
