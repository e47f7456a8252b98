/*
 * Lets a manager register a team of several applicants for one activity, identified by activityId
 * taken from the launch extras. At startup, onCreate asks the server for a team code. That
 * response triggers a request for the apply-field template, and the template response drops the
 * group and team-code fields and adds the first member form. On save, the team code, the team name
 * and every member form are validated, then the server checks the team name, and finally the
 * members are posted one at a time until all are sent. At that point the activity sets RESULT and
 * finishes. Every response arrives in onSuccess and is routed by its request type. addInfos and
 * addCount carry the member list and the posting position across these asynchronous callbacks.
 */
package com.alrelin.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.AddApplyerInfo;
import com.alrelin.api.data.activity.ApplyDetailInfo;
import com.alrelin.api.data.activity.ApplyFieldInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.act.ActAddApplyDetailRequest;
import com.alrelin.api.http.request.act.AddActApplyRequest;
import com.alrelin.api.http.request.act.CheckTeamNameRequest;
import com.alrelin.api.http.request.act.GetTeamNumRequest;
import com.alrelin.ui.act.view.EditTeamMemberView;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Locale;

public class ManagerAddTeamActivity extends WJBaseActivity
                                    implements View.OnClickListener {

    /**
     * Request type tags; each request object is tagged once when it is created, and onSuccess's
     * switch uses the tag to route its response.
     */
    private final int REQUEST_GET_TEAM_NUM = 1;
    private final int REQUEST_ADD_DETAIL = 2;
    private final int REQUEST_ADD_APPLY = 3;
    private final int REQUEST_CHECK_TEAM_NAME = 4;
    /**
     * Passed to setResult only after every member has been posted successfully.
     */
    public static final int RESULT = 138;
    private ViewHolder vh;
    /**
     * Package-private because ManagerAddTeamActivityBundler.Parser.into assigns it directly; if no
     * extra is given it stays 0.
     */
    long activityId;
    private GetTeamNumRequest getTeamNumRequest;
    private ActAddApplyDetailRequest addApplyDetailRequest;
    private CheckTeamNameRequest checkTeamNameRequest;
    private AddActApplyRequest addActApplyRequest;
    private ApplyDetailInfo detailInfo;
    private String teamCode;
    private String group_num;
    private String group_name;
    private ArrayList<AddApplyerInfo> addInfos;
    /**
     * Index of the next member in addInfos to post, which also equals the number of members
     * already posted; onSuccess raises it after each add succeeds.
     */
    private int addCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before sendGetTeamNumRequest below, which copies activityId into the request
        // when it creates it.
        Bundler.inject(this);
        setContentView(R.layout.activity_manager_add_team);
        init();
        sendGetTeamNumRequest();
        showDialogWithText(R.string.getting_data);
    }

    /**
     * The request is created and registered with addRequest only once and then re-executed;
     * activityId is captured only at creation, and the other senders follow the same pattern.
     */
    private void sendGetTeamNumRequest() {
        if(getTeamNumRequest == null) {
            getTeamNumRequest = new GetTeamNumRequest();
            getTeamNumRequest.activityId = activityId;
            getTeamNumRequest.setOnResponseListener(this);
            getTeamNumRequest.setRequestType(REQUEST_GET_TEAM_NUM);
            addRequest(getTeamNumRequest);
        }
        getTeamNumRequest.execute();
    }

    private void sendApplyDetailRequest() {
        if(addApplyDetailRequest == null) {
            addApplyDetailRequest = new ActAddApplyDetailRequest();
            addApplyDetailRequest.setActivity_id(activityId);
            addApplyDetailRequest.setOnResponseListener(this);
            addApplyDetailRequest.setRequestType(REQUEST_ADD_DETAIL);
            addRequest(addApplyDetailRequest);
        }
        addApplyDetailRequest.execute();
    }

    /**
     * One shared request object is overwritten field by field from info before each POST, so only
     * one member is in flight at a time; onSuccess sends the next member after each success.
     */
    private void addApplyRequest(AddApplyerInfo info) {
        if(addActApplyRequest == null) {
            addActApplyRequest = new AddActApplyRequest();
            addActApplyRequest.setOnResponseListener(this);
            addActApplyRequest.setRequestType(REQUEST_ADD_APPLY);
            addRequest(addActApplyRequest);
        }
        addActApplyRequest.activity_id = info.activity_id;
        addActApplyRequest.data = info.data;
        addActApplyRequest.ticket_id = info.ticket_id;
        addActApplyRequest.paid = info.paid;
        addActApplyRequest.isLeader = info.isLeader;
        addActApplyRequest.group_num = info.group_num;
        addActApplyRequest.group_name = info.group_name;
        showDialogWithText(R.string.adding_team);
        addActApplyRequest.executePost();

    }

    /**
     * activity_id is set once at creation, while group_name is refreshed on every call so a retry
     * after a rejected name sends the new text.
     */
    private void sendCheckTeamNameRequest(String group_name) {
        if(checkTeamNameRequest == null) {
            checkTeamNameRequest = new CheckTeamNameRequest();
            checkTeamNameRequest.activity_id = activityId;
            checkTeamNameRequest.setRequestType(REQUEST_CHECK_TEAM_NAME);
            checkTeamNameRequest.setOnResponseListener(this);
            addRequest(checkTeamNameRequest);
        }
        checkTeamNameRequest.group_name = group_name;
        checkTeamNameRequest.executePost();
        showDialogWithText(R.string.checking_team_name);
    }

    /**
     * Builds the first member form from the loaded template with type 1, where onClick uses 2; its
     * delete listener removes the view from llContent, so getAllApplyInfo no longer reads it.
     */
    private void generateEditUi() {
        EditTeamMemberView view = new EditTeamMemberView(this, 1, detailInfo);
        view.setOnDelListener(new EditTeamMemberView.OnDelListener() {
            @Override
            public void onDel(EditTeamMemberView view) {
                vh.llContent.removeView(view);
            }
        });
        vh.llContent.addView(view);
    }

    private void init() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitle(R.string.add_team);
        vh = new ViewHolder();
        vh.etTeamName = (EditText) findViewById(R.id.et_team_name);
        vh.etTeamCode = (EditText) findViewById(R.id.et_team_code);
        vh.llContent = (LinearLayout) findViewById(R.id.ll_content);
        vh.flAddApply = (FrameLayout) findViewById(R.id.fl_add_apply);
        vh.tvSave = (TextView) findViewById(R.id.tv_save);


        vh.flAddApply.setOnClickListener(this);
        vh.tvSave.setOnClickListener(this);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // Any status other than 1 closes the dialog, shows the server's error and ends the chain;
        // for example, a failed team-code request means the template is never fetched and no form
        // appears.
        if(response.getStatus() == 1) {
            switch (response.getRequestType()) {
                case REQUEST_GET_TEAM_NUM:
                    teamCode = (String) response.getData();
                    vh.etTeamCode.setText(teamCode);
                    // The field template does not depend on the team code: with an empty code the
                    // user types one, and save() asks for it.
                    sendApplyDetailRequest();
                    break;
                case REQUEST_ADD_DETAIL:
                    detailInfo = (ApplyDetailInfo) response.getData();
                    // The template is trimmed before any form is built, so member forms never ask
                    // for group fields; group_num and group_name come once per team from the two
                    // edit texts.
                    deleteGroupInfoItem();
                    generateEditUi();
                    dismissDialog();
                    break;
                case REQUEST_ADD_APPLY:
                    dismissDialog();
                    addCount ++;
                    // Example: with three forms, addInfos holds 3 entries; each success raises
                    // addCount to 1, then 2, posting index 1 and then index 2; at 3 it equals the
                    // size, so the activity finishes.
                    if(addCount == addInfos.size()) {
                        setResult(RESULT);
                        finish();
                        UIHelper.ToastGoodMessage(this, R.string.msg_add_success);
                    }else{
                        addApplyRequest(addInfos.get(addCount));
                    }
                    break;
                case REQUEST_CHECK_TEAM_NAME:
                    dismissDialog();
                    // The data is a Boolean: true starts posting at addInfos.get(addCount), while
                    // false shows the server message and posts nothing.
                    boolean result = (Boolean) response.getData();
                    if(result) {
                        UIHelper.ToastGoodMessage(this, checkTeamNameRequest.msg);
                        addApplyRequest(addInfos.get(addCount));
                    }else {
                        UIHelper.ToastErrorMessage(this, checkTeamNameRequest.msg);
                    }
                    break;
            }
        }else{
            dismissDialog();
            UIHelper.ToastErrorRequestMessage(this, response);
        }
    }

    /**
     * Removes at most one matching field per pass and then recurses, because continuing a for-each
     * loop after remove would throw ConcurrentModificationException. The break ends the outer loop
     * once the recursive call returns, and passes repeat until no field name contains either
     * localized string.
     */
    private void deleteGroupInfoItem() {
        for (ApplyFieldInfo info : detailInfo.applyFieldInfoList) {
            if(info.fieldName.contains(StringHandler.getString(R.string.sub_group))) {
                detailInfo.applyFieldInfoList.remove(info);
                deleteGroupInfoItem();
                break;
            }else if(info.fieldName.contains(StringHandler.getString(R.string.team_code))) {
                detailInfo.applyFieldInfoList.remove(info);
                deleteGroupInfoItem();
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_add_apply:
                // Adds another member form with type 2; detailInfo is still null if the template
                // response has not yet arrived.
                EditTeamMemberView view = new EditTeamMemberView(this, 2, detailInfo);
                view.setOnDelListener(new EditTeamMemberView.OnDelListener() {
                    @Override
                    public void onDel(EditTeamMemberView view) {
                        vh.llContent.removeView(view);
                    }
                });
                vh.llContent.addView(view);
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.left_btn:
                finish();
                break;
        }
    }

    class ViewHolder {
        EditText etTeamName;
        FrameLayout flAddApply;
        TextView tvSave;
        LinearLayout llContent;
        EditText etTeamCode;
    }

    /**
     * Checks run in order: team code, then team name, then every form, and the first failure shows
     * a toast and stops; the server name check only happens when getAllApplyInfo returns an empty
     * result.
     */
    private void save() {
        group_num = vh.etTeamCode.getText().toString().trim();
        group_name = vh.etTeamName.getText().toString().trim();
        if(StringUtils.isEmpty(group_num)) {
            UIHelper.ToastErrorMessage(this, R.string.team_code_can_not_be_empty);
            return;
        }
        if(StringUtils.isEmpty(group_name)) {
            UIHelper.ToastErrorMessage(this, R.string.team_name_can_not_be_empty);
            return;
        }
        String allApplyInfo = getAllApplyInfo();
        if(StringUtils.isEmpty(allApplyInfo)) {
            sendCheckTeamNameRequest(group_name);
        }else {
            UIHelper.ToastErrorMessage(this, allApplyInfo);
        }
    }

    /**
     * Rebuilds addInfos from the forms in llContent, in order. It returns null when every form
     * passes. Otherwise it returns the first error, prefixed with the member's position, and
     * leaves addInfos empty; for example, if the second form fails, the prefix is formatted with
     * 2.
     */
    private String getAllApplyInfo() {
        if(addInfos == null) {
            addInfos = new ArrayList<>();
        }else{
            addInfos.clear();
        }
        String tip = null;
        for (int i = 0,len = vh.llContent.getChildCount(); i < len; i++) {
            // The cast requires every child of llContent to be an EditTeamMemberView.
            EditTeamMemberView view = (EditTeamMemberView) vh.llContent.getChildAt(i);
            tip = view.checkInput();
            if(!StringUtils.isEmpty(tip)) {
                tip = StringHandler.getString(R.string.someone_apply_info_error, i + 1) + tip;
                addInfos.clear();
                break;
            }
            AddApplyerInfo addApplyerInfo = view.getApplyInfo();
            // The team-wide id, code and name are stamped on every member, so each later POST
            // carries the same group values.
            addApplyerInfo.activity_id = activityId;
            addApplyerInfo.group_num = group_num;
            addApplyerInfo.group_name = group_name;
            KLog.i("dev", String.format(Locale.getDefault(), "第%d名成员提交的data：", i+1));
            KLog.json("dev", addApplyerInfo.data);
            addInfos.add(addApplyerInfo);
        }
        return tip;
    }
}
