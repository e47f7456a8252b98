package com.alrelin.ui.club;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alrelin.R;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.constants.ClubRoleType;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.club.ClubMemberListRequest;
import com.alrelin.api.http.request.club.ClubMemberRemoveRoleRequest;
import com.alrelin.databinding.ActivityClubMemberRemoveSearchBinding;
import com.alrelin.databinding.ClubMemberRemoveSearchHeaderBinding;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索要移除的成员: finds, by nick, the club's members that the user's role may remove, lets him
 * check several and removes them. Going back answers ClubMemberRemoveActivity with 291 and
 * "needRefresh" when members were removed.
 */
public class ClubMemberRemoveSearchActivity extends WJBaseActivity implements View.OnClickListener {

    private ClubInfo clubInfo;
    private ActivityClubMemberRemoveSearchBinding binding;
    private ClubMemberRemoveSearchHeaderBinding header;
    private final List<UserInfo> members = new ArrayList<>();
    private final List<UserInfo> results = new ArrayList<>();
    private ArrayAdapter<UserInfo> adapter;
    private ClubMemberListRequest memberListRequest;
    private boolean needRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clubInfo = (ClubInfo) getIntent().getSerializableExtra("clubInfo");
        if (clubInfo == null) {
            finish();
            return;
        }
        binding = ActivityClubMemberRemoveSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        immersiveActionBar.setTitle(R.string.club_member_del);
        immersiveActionBar.setLeftBtn(R.string.cancel, this);
        immersiveActionBar.setHighLightRightBtn(R.string.done, this);

        header = ClubMemberRemoveSearchHeaderBinding.inflate(getLayoutInflater());
        header.tvSearch.setOnClickListener(this);
        binding.listview.addHeaderView(header.getRoot());
        binding.listview.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<UserInfo>(this, android.R.layout.simple_list_item_multiple_choice, results) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((android.widget.TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).nick);
                return view;
            }
        };
        binding.listview.setAdapter(adapter);

        memberListRequest = new ClubMemberListRequest();
        memberListRequest.setClubId(clubInfo.clubID);
        memberListRequest.setResultType(ClubMemberListRequest.TYPE_USER_INFO);
        memberListRequest.setFlag(0);
        memberListRequest.setOnResponseListener(this);
        addRequest(memberListRequest);
        memberListRequest.executePost(true);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        if (response.getStatus() != 1) {
            UIHelper.ToastErrorRequestMessage(this, response);
            return;
        }
        members.clear();
        for (Object o : (List<?>) response.getData()) {
            UserInfo user = (UserInfo) o;
            if (canRemove(user)) {
                members.add(user);
            }
        }
        search();
    }

    /**
     * Only members ranked below the user: a master removes all but masters, a vice president all
     * but masters and vice presidents, a manager only plain members.
     */
    private boolean canRemove(UserInfo user) {
        int role = clubInfo.roleType;
        if (role == ClubRoleType.TYPE_MASTER) {
            return user.roleType != ClubRoleType.TYPE_MASTER;
        } else if (role == ClubRoleType.TYPE_VP) {
            return user.roleType != ClubRoleType.TYPE_MASTER && user.roleType != ClubRoleType.TYPE_VP;
        } else if (role == ClubRoleType.TYPE_MANAGER) {
            return user.roleType != ClubRoleType.TYPE_MASTER && user.roleType != ClubRoleType.TYPE_VP
                    && user.roleType != ClubRoleType.TYPE_MANAGER;
        }
        return false;
    }

    private void search() {
        String key = header.etKey.getText().toString().trim();
        results.clear();
        binding.listview.clearChoices();
        if (StringUtils.notEmpty(key)) {
            for (UserInfo user : members) {
                if (user.nick != null && user.nick.contains(key)) {
                    results.add(user);
                }
            }
            if (results.isEmpty()) {
                UIHelper.ToastErrorMessage(this, R.string.search_not_have_result);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private ArrayList<UserInfo> getCheckedUsers() {
        ArrayList<UserInfo> checked = new ArrayList<>();
        int headers = binding.listview.getHeaderViewsCount();
        for (int i = 0; i < results.size(); i++) {
            if (binding.listview.isItemChecked(i + headers)) {
                checked.add(results.get(i));
            }
        }
        return checked;
    }

    private void showRemoveDialog() {
        final ArrayList<UserInfo> checked = getCheckedUsers();
        if (checked.isEmpty()) {
            UIHelper.ToastErrorMessage(this, R.string.please_select_the_member_what_need_removed);
            return;
        }
        PopupDialogWidget dialogWidget = new PopupDialogWidget(this);
        dialogWidget.setMessage(StringHandler.getString(R.string.sure_remove_club_member, checked.size()));
        dialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject popupObject) {
                StringBuilder userIds = new StringBuilder();
                for (UserInfo user : checked) {
                    if (userIds.length() > 0) {
                        userIds.append(',');
                    }
                    userIds.append(user.userId);
                }
                removeMembers(userIds.toString(), checked);
            }
        });
        dialogWidget.showPopupWindow();
    }

    private void removeMembers(String userIds, final List<UserInfo> removed) {
        ClubMemberRemoveRoleRequest request = new ClubMemberRemoveRoleRequest();
        request.setClubId(clubInfo.clubID);
        request.setUserIds(userIds);
        request.setOnResponseListener(new OnResponseListener.Default(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                if (response.getStatus() != 1) {
                    UIHelper.ToastErrorRequestMessage(ClubMemberRemoveSearchActivity.this, response);
                    return;
                }
                needRefresh = true;
                members.removeAll(removed);
                search();
                UIHelper.ToastGoodMessage(ClubMemberRemoveSearchActivity.this,
                        StringHandler.getString(R.string.remove_club_member_success, removed.size()));
            }

            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                UIHelper.ToastErrorRequestMessage(ClubMemberRemoveSearchActivity.this, response);
            }
        });
        addRequest(request);
        request.executePost(true);
    }

    @Override
    public void finish() {
        setResult(291, new Intent().putExtra("needRefresh", needRefresh));
        super.finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_btn) {
            showRemoveDialog();
        } else if (v == header.tvSearch) {
            UIHelper.hideInputMethod(header.etKey);
            search();
        }
    }
}
