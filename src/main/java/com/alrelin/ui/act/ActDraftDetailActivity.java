/*
 * A web browser screen for one draft or history activity, with a right "reload" button that copies
 * it into a new activity. The activity id, hasContent, isDraft and an optional edit URL come from
 * the intent, and the screen closes at once when the id is 0. Pressing the button shows a
 * not-compatible popup if an edit URL is present; otherwise it asks for confirmation when
 * hasContent is set, or copies straight away. coverDraft fetches the detail with this screen as
 * listener, and onSuccess maps it into an ActivityInfo for CopyDocUtil.copyActivity, then returns
 * ActDraftActivity.REQUEST_CODE, which ActDraftActivity passes on.
 */
package com.alrelin.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActivityDetailInfo;
import com.alrelin.api.data.activity.ActivityInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.activity.ActDetailRequest;
import com.alrelin.api.utils.JSON;
import com.alrelin.ui.act.dialog.PopupActNotCompatDialogWidget;
import com.alrelin.ui.settings.WebBrowserActivity;
import com.alrelin.utils.CopyDocUtil;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

/**
 * 草稿详情
 */
public class ActDraftDetailActivity extends WebBrowserActivity {

    private PopupDialogWidget mPopupDialogWidget;
    private int activityid;
    private boolean hasContent;
    private String activityEditUrl;
    private boolean isDraft;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        if (intent == null) {
            hasContent = false;
            activityid = 0;
        } else {
            Bundle bundel = intent.getExtras();
            hasContent = bundel.getBoolean(ActDraftActivity.HAS_CONTENT);
            activityid = bundel.getInt("activityid");
            // A missing extra yields false, and then the copied times are zeroed in onSuccess.
            isDraft = intent.getExtras().getBoolean("isDraft");
            activityEditUrl = intent.getExtras().getString("activityEditUrl");
        }
        if (activityid == 0) {
            // An id of 0, including a missing extra, closes the screen before the popup is built.
            finish();
        } else {
            initPopupDialog();
        }
    }

    @Override
    public void initTitleBar() {
        immersiveActionBar.setDisplayHomeAsUp();
        // This activity is the click listener, so the button reaches onClick below.
        immersiveActionBar.setHighLightRightBtn(R.string.reload, this);
        immersiveActionBar.setTitleBar(this.getResources().getString(
                R.string.template));
    }

    /**
     * 初始化弹出框
     */
    private void initPopupDialog() {
        mPopupDialogWidget = new PopupDialogWidget(this);
        mPopupDialogWidget.setMessage(R.string.popup_reload_template_message);
        mPopupDialogWidget
                .setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

                    @Override
                    public void onEventClick(PopupObject obj) {
                        coverDraft(activityid);
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn: {
                this.finish();
                break;
            }
            case R.id.right_btn: {
                // A non-empty edit URL takes priority, and no copy is attempted.
                if (StringUtils.notEmpty(activityEditUrl)) {
                    showActivityNotCompatible(activityEditUrl);
                    break;
                }
                // Confirmation is asked only when hasContent is set; otherwise the copy starts at
                // once.
                if (hasContent) {
                    mPopupDialogWidget.showPopupWindow();
                } else {
                    coverDraft(activityid);
                }
                break;
            }

            default:
                break;
        }
    }

    private void showActivityNotCompatible(String editUrl) {
        new PopupActNotCompatDialogWidget(ActDraftDetailActivity.this, editUrl).showPopupWindow(android.R.id.content);
    }

    private ActDetailRequest actDetailReq;

    /**
     * 确认覆盖草稿
     */
    private void coverDraft(int activityId) {
        // Ids of 0 or below send no request.
        if (activityId <= 0) return;
        // load the activity template
        if (actDetailReq == null) {
            actDetailReq = new ActDetailRequest();
            actDetailReq.load_model = 1;
            // Registered with the base activity once, when the request is first created.
            addRequest(actDetailReq);
        }

        // Results come back to this activity's onSuccess and onFailure.
        actDetailReq.setOnResponseListener(this);
        actDetailReq.setActivityId(activityId);
        actDetailReq.executePost(true);
    }


    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        UIHelper.ToastErrorMessage(ActDraftDetailActivity.this,
                response.getError_msg());
    }


    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        // A delivered response whose status is not 1 is shown as an error, and nothing is copied.
        if (response.getStatus() != 1) {
            UIHelper.ToastErrorMessage(ActDraftDetailActivity.this,
                    response.getError_msg());
            return;
        }
        ActivityDetailInfo activityDetailInfo = (ActivityDetailInfo) response
                .getData();
        // A detail of type 1 is not copied; a one-button notice is shown and the screen stays
        // open.
        if (activityDetailInfo.type == 1) {
            PopupDialogWidget mPopupDialogWidget;
            mPopupDialogWidget = new PopupDialogWidget(ActDraftDetailActivity.this);
            mPopupDialogWidget.setMessage(R.string.msg_act_draft_invalidate_compatibility);
            mPopupDialogWidget.setHiddenCancel(true);
            mPopupDialogWidget.setEventText("我知道了");
            mPopupDialogWidget.showPopupWindow(android.R.id.content);
            return;
        }

        // init activity Info
        ActivityInfo info = new ActivityInfo();
        info.reset();
        info.title = activityDetailInfo.title;
        info.content = JSON.toJsonString(activityDetailInfo.content);
        info.max_apply_count = activityDetailInfo.maxApplyCount;
        info.address = activityDetailInfo.address;
        info.fields = JSON.toJsonString(activityDetailInfo.applyFields);
        info.cost = activityDetailInfo.cost;
        info.tickets = activityDetailInfo.tickets;
        info.cost_desc = activityDetailInfo.cost_desc;
        info.guide = activityDetailInfo.guide;
        info.auto_create_group = activityDetailInfo.autoCreateGroup;
        info.cover = activityDetailInfo.cover;
        info.act_type = activityDetailInfo.actType;
        info.apply_check = activityDetailInfo.apply_check;
        // Times survive only when the screen was opened for a draft; for example, a history
        // activity's copy gets begin, end and deadline of 0.
        info.begin = isDraft ? activityDetailInfo.begin : 0;
        info.end = isDraft ? activityDetailInfo.end : 0;
        info.deadline = isDraft ? activityDetailInfo.deadline : 0;
        info.canChangePayMethod = activityDetailInfo.canChangePayMethod;
        info.howToPay = activityDetailInfo.howToPay;
        info.needToPay = activityDetailInfo.needToPay;
        info.begin_sms_time_str = activityDetailInfo.begin_sms_time_str;
        info.begin_sms_time = activityDetailInfo.begin_sms_time;
        info.cancel_apply = activityDetailInfo.cancel_apply;
        info.begin_sms_msg = activityDetailInfo.begin_sms_msg;
        info.isGroup = activityDetailInfo.isGroup;
        info.groupNum = activityDetailInfo.groupNum;
        info.groupMaxMemberCount = activityDetailInfo.groupMaxMemberCount;
        info.groupMinMemberCount = activityDetailInfo.groupMinMemberCount;
        info.canRefund = activityDetailInfo.canRefund;
        info.refundTime = activityDetailInfo.refundTime;
        info.activity_id = activityDetailInfo.activityId;
        info.isBuyInsurance = activityDetailInfo.isBuyInsurance;

        CopyDocUtil.copyActivity(info);
        // ActDraftActivity.onActivityResult sees this code and closes too, passing it further up.
        setResult(ActDraftActivity.REQUEST_CODE);
        finish();
    }
}
