/*
 * Screen listing, in a grid, the club members who hold the role chosen by the "type" extra, with a
 * trailing "+" cell for adding members and per-member removal. onCreate reads "type" and the
 * serialized ClubInfo, sets the title and removal prompt from the type, and loads members with
 * request type 1. onSuccess filters the loaded members by role, appends the "+" placeholder and
 * binds the adapter. A removal goes through a confirmation dialog and then request type 2 for that
 * one user; success drops the member from the grid and sets isUpdate. Leaving through back or the
 * left button turns isUpdate into result code 2 with "update" true.
 */
package com.alrelin.ui.club;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.club.OrgBean;
import com.alrelin.api.data.constants.ClubRoleType;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.club.ClubMemberChangeRoleRequest;
import com.alrelin.api.http.request.club.ClubMemberListRequest;
import com.alrelin.ui.adapter.club.ClubSelectedUserItemAdapter;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import java.util.ArrayList;
import java.util.List;

public class ClubGrantMemberActivity extends WJBaseActivity implements View.OnClickListener,
        ClubSelectedUserItemAdapter.OnItemCliker {
    private ViewHolder vh;
    private ClubInfo info;
    /**
     * String shown in the removal dialog. It stays 0 when the type is GRANT_REMOVE or matches none
     * of the branches in initTitleView.
     */
    int removeTipId = 0;
    private ClubSelectedUserItemAdapter adapter;
    private List<OrgBean> users;
    private int doType;
    /**
     * Member whose removal is in flight; it is set in the dialog callback and removed from users
     * when the type-2 response succeeds.
     */
    private OrgBean curInfo;
    /**
     * Set after a successful removal or when the chooser reports a change; read only by goBack.
     */
    private boolean isUpdate = false;

    ClubMemberListRequest memberReq = new ClubMemberListRequest();
    ClubMemberChangeRoleRequest changeReq = new ClubMemberChangeRoleRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_grant_member);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            doType = bundle.getInt("type");
            info = (ClubInfo) bundle.getSerializable("info");
        }
        initView();
        initEvents();

        // Without a ClubInfo no load is sent and the grid stays empty.
        if (null != info) {
            memberReq(info.clubID);
        }
    }

    private void changeReq(String userIds) {
        changeReq.setClubId(info.clubID);
        changeReq.setRoleType(1);
        // userIds is a string; this screen always passes one id.
        changeReq.setUserIds(userIds);
        changeReq.setRequestType(2);
        changeReq.setOnResponseListener(this);
        changeReq.executePost(true);
    }

    private void memberReq(int clubId) {
        memberReq.setClubId(clubId);
        memberReq.setRequestType(1);
        memberReq.setOnResponseListener(this);
        memberReq.executePost(true);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        if (1 == response.getStatus()) {
            // Both requests share this callback, so the request type tells a member load (1) from
            // a removal (2).
            if (response.getRequestType() == 1) {
                users = getMenmberByJob((List<OrgBean>) response.getData());
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // getMenmberByJob builds a fresh list on every load, so a reload holds
                        // exactly one "+" placeholder, always in the last position.
                        if (null == users) {
                            users = new ArrayList<OrgBean>();
                        }
                        OrgBean addItem = new OrgBean(-1, -1, "+");
                        users.add(addItem);
                        adapter = new ClubSelectedUserItemAdapter(ClubGrantMemberActivity.this, doType, users);
                        vh.userGrid.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        adapter.setOnItemClicker(ClubGrantMemberActivity.this);
                    }
                });
            } else if (response.getRequestType() == 2) {
                // Removal goes through the list's equality against the member remembered in
                // curInfo.
                users.remove(curInfo);
                adapter.notifyDataSetChanged();
                isUpdate = true;
                UIHelper.ToastGoodMessage(ClubGrantMemberActivity.this, R.string.delete_role_success);
            }
        }
    }

    private void initView() {
        // 初始化titleview
        initTitleView();

        vh = new ViewHolder();
        vh.userGrid = (GridView) this.findViewById(R.id.userGrid);
        vh.userGrid.setVisibility(View.VISIBLE);

    }

    private void initTitleView() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        // Each grant type picks its own title and removal prompt; GRANT_REMOVE sets only the
        // title.
        if (doType == ClubMemberListActivity.GRANT_VP) {
            setTitleView(R.string.club_member_vp1);
            removeTipId = R.string.club_remove_vp;
        } else if (doType == ClubMemberListActivity.GRANT_MANAGER) {
            setTitleView(R.string.club_member_vp2);
            removeTipId = R.string.club_remove_manager;
        } else if (doType == ClubMemberListActivity.GRANT_LEADER) {
            setTitleView(R.string.club_member_vp3);
            removeTipId = R.string.club_remove_leader;
        } else if (doType == ClubMemberListActivity.GRANT_REMOVE) {
            setTitleView(R.string.club_member_del);
        }

    }

    private void initEvents() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                goBack();
                break;
            case R.id.right_btn:
                finish();
                break;
        }
    }

    private void promptPullBlackDialog(final OrgBean info) {
        PopupDialogWidget popup = new PopupDialogWidget(this);
        popup.setMessage(getResourcesData(removeTipId));
        popup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

            @Override
            public void onEventClick(PopupObject object) {
                // The member is remembered before sending so that onSuccess can tell which entry
                // to drop.
                curInfo = info;
                changeReq("" + info._id);
            }
        });
        // The member's numeric _id is sent as its string form.
        popup.showPopupWindow();
    }

    class ViewHolder {
        GridView userGrid;

    }

    @Override
    public void onRemove(final OrgBean info) {
        promptPullBlackDialog(info);
    }

    @Override
    public void add() {
        UIHelper.startClubMemberChooseByPY(this, doType, info);

    }

    /**
     * Filters by doType. TYPE_MANAGER keeps both VP and manager roles, TYPE_VP keeps only VPs, and
     * any other type yields an empty list. A null input also returns an empty list.
     */
    private List<OrgBean> getMenmberByJob(List<OrgBean> users) {
        if (null == users) {
            return new ArrayList<OrgBean>();
        }
        List<OrgBean> returnVal = new ArrayList<OrgBean>();
        for (int i = 0; i < users.size(); i++) {
            if (doType == ClubRoleType.TYPE_MANAGER) {
                if (users.get(i).roleType == ClubRoleType.TYPE_VP || users.get(i).roleType == ClubRoleType.TYPE_MANAGER) {
                    returnVal.add(users.get(i));
                }
            } else if (doType == ClubRoleType.TYPE_VP) {
                if (users.get(i).roleType == ClubRoleType.TYPE_VP) {
                    returnVal.add(users.get(i));
                }
            }
        }
        return returnVal;
    }

    @Override
    protected void onActivityResult(int request, int result, Intent intent) {
        super.onActivityResult(request, result, intent);
        // Only result code 1 from the member chooser is handled. An "update" flag there marks the
        // screen changed and reloads the members.
        if (result == 1) {
            Bundle bundle = intent.getExtras();
            if (null == bundle) {
                return;
            }
            if (bundle.getBoolean("update")) {
                isUpdate = true;
                memberReq(info.clubID);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through goBack so the result is set; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        // With no change the screen finishes without setting a result.
        if (isUpdate) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("update", true);
            this.setResult(2, new Intent().putExtras(bundle));
        }
        finish();
    }
}
