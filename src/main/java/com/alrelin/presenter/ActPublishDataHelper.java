/*
 * Moves activity-publishing form data between the ActPublishActivity's widgets and public fields
 * and its publish data objects. getActivityData validates the form in a fixed order and copies the
 * values into view.actPublishData for publishing or saving a draft. getActivityCopyData refills
 * the same object without validation for copying. updateViewData works the other way, filling the
 * widgets from view.actUiData (plus cost, team and insurance state read from view.actPublishData).
 * isEdited reports whether any input departs from a blank form, and setLocation stamps the device
 * location onto an ActivityInfo; init must run before all of these because each one dereferences
 * view and holder.
 */
package com.alrelin.presenter;

import android.view.View;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActivityInfo;
import com.alrelin.api.data.activity.FieldInfo;
import com.alrelin.api.data.activity.RichTextContentInfo;
import com.alrelin.api.repositories.WJException;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.JSON;
import com.alrelin.api.utils.LBSUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.ui.act.ActPublishActivity;
import com.alrelin.utils.NumberUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.act.ActRichTextItemRender;

import java.util.HashMap;
import java.util.LinkedList;

public class ActPublishDataHelper {


    private ActPublishViewHolder holder;
    private ActPublishActivity view;

    /**
     * Stores the screen and its widget holder; until this runs both fields are null and every
     * other method throws NullPointerException.
     */
    public void init(ActPublishActivity view, ActPublishViewHolder holder) {
        this.view = view;
        this.holder = holder;
    }

    /**
     * 检查表单填写正确性
     *
     * @return true 表单填写有效
     */
    public boolean getActivityData(boolean isSaveDraft) {
        // The title is trimmed before checking, so whitespace alone counts as empty; a trimmed
        // title of 31 characters fails the 30-character limit.
        String actTitle = holder.subject.getText().toString().trim();
        if (StringUtils.isEmpty(actTitle)) {
            UIHelper.ToastErrorMessage(view, R.string.act_name_not_null_tip);
            return false;
        } else if (actTitle.length() > 30) {
            UIHelper.ToastErrorMessage(view, R.string.act_name_too_long_tip);
            return false;
        }


        // Resets the upload position and rebuilds typeList from the rich-text layout; empty
        // content is rejected unless content editing is locked.
        view.presenter.uploadPos = 0;
        view.typeList = new LinkedList<HashMap>();
        UtilTool.wrapTypeList(view.typeList, holder.richLayout);
        if (view.typeList.size() == 0 && !view.lockEditContent) {
            UIHelper.ToastErrorMessage(view, R.string.act_content_not_null_tip);
            return false;
        }

        view.uploadList.clear();
        // The upload list is emptied and then refilled from the freshly built typeList, so it
        // reflects only the current content.
        UtilTool.setUploadList(view.typeList, view.uploadList);

        // A cover is required only when publishing; drafts may have none.
        if (!isSaveDraft && StringUtils.isEmpty(view.cover)) {
            UIHelper.ToastErrorMessage(view, R.string.please_upload_act_cover);
            return false;
        }
        view.actPublishData.isMoreSetting = view.isMoreSetting;


        // These checks run only when publishing an activity with data_type 0. They stop at the
        // first failure, so only one error toast is shown, and a time of 0 means unset.
        if (view.data_type == 0 && !isSaveDraft) {// 正针对普通活动进行发布时的检验
            if (view.actStartTime == 0) {
                UIHelper.ToastErrorMessage(view, R.string.act_start_time_not_null);
                return false;
            }

            if (view.actEndTime == 0) {
                UIHelper.ToastErrorMessage(view, R.string.act_end_time_not_null);
                return false;
            }

            // The registration deadline is checked against the end time, not the start: deadline
            // 18:00 with end 17:00 fails, while deadline 16:00 with start 15:00 and end 17:00
            // passes.
            if (view.joinEndTime > view.actEndTime) {
                UIHelper.ToastErrorMessage(view, R.string.act_join_not_before_begin_tip);
                return false;
            }


            if (view.actStartTime > view.actEndTime) {
                UIHelper.ToastErrorMessage(view, R.string.act_begin_not_before_end_tip);
                return false;
            }

            // needToPay 0 means the cost was never chosen; 2 is the AA case, which needs at least
            // one ticket.
            if (view.actPublishData.needToPay == 0) {
                UIHelper.ToastErrorMessage(view, R.string.msg_set_cost_first);
                return false;
            }

            boolean isAA = view.actPublishData.needToPay == 2;
            if (isAA && (view.actPublishData.tickets == null || view.actPublishData.tickets.size() == 0)) {
                UIHelper.ToastErrorMessage(view, R.string.act_cost_not_null_tip);
                return false;
            }

            if (isAA) {
                // Non-numeric input parses to -1. The helper derives the allowed count from that
                // input and the tickets, and any WJException message is shown as the error.
                int maxMemberCount = NumberUtils.parseInt(holder.etMaxCount.getText().toString(), -1);
                int mNum;
                try {
                    mNum = new MaxApplyCountHelper(view).getMaxApplyCount(maxMemberCount, view.actPublishData.tickets);
                } catch (WJException e) {
                    UIHelper.ToastErrorMessage(view, e.errorMsg);
                    return false;
                }
                // The result is written back to the field because the value stored at the
                // max_apply_count step is read again from this field; -1 leaves the field empty.
                holder.etMaxCount.setText(mNum == -1 ? "" : String.valueOf(mNum));
            }

            // isBuyInsurance -1 means the insurance requirement has not been set.
            if (view.actPublishData.isBuyInsurance == -1) {
                UIHelper.ToastErrorMessage(view, "请设置活动保险要求");
                return false;
            }
        }

        // From here on the form is valid and its values are copied into actPublishData.
        view.actPublishData.data_type = view.data_type;
        view.actPublishData.cancel_apply = view.cancel_apply;
        view.actPublishData.begin_sms_time = view.begin_sms_time;
        view.actPublishData.begin_sms_msg = view.begin_sms_msg;

        // Only the selected apply fields are serialized here, whereas the copy path serializes all
        // of them.
        String selectItems = JSON.toJsonString(holder.itemAdapter.getSelectData());
        KLog.d("fields: " + selectItems);

        view.actPublishData.title = actTitle;
        view.actPublishData.begin = view.actStartTime;
        view.actPublishData.end = view.actEndTime;
        view.actPublishData.lat = view.lat;
        view.actPublishData.lng = view.lng;

        view.actPublishData.address = view.address;
        view.actPublishData.fields = selectItems;

        // AA with howToPay of 2 or more needs a payee. When publishing a normal activity without
        // one, the payee lookup is requested and false is returned, so nothing is published on
        // this call.
        if (view.actPublishData.needToPay == 2 && view.actPublishData.howToPay >= 2) {//    AA
            if (view.data_type == 0 && view.payeeInfo == null && !isSaveDraft) {
                UIHelper.ToastGoodMessage(view, R.string.msg_getting_account_detail);

                view.presenter.getPayeeInfo();

                return false;
            } else if (view.payeeInfo != null) {
                view.actPublishData.payeeAccount = view.payeeInfo.userID;
            }
        } else {//    最终支付方式为 非AA制
            // Every non-AA case is forced to howToPay 1.
            view.actPublishData.howToPay = 1;
        }

        String memberCount = holder.etMaxCount.getText().toString();
        // A blank or non-numeric count is stored as -1.
        view.actPublishData.max_apply_count = NumberUtils.parseInt(memberCount, -1);

        // Team settings are stored only when the team box is checked, and each blank or invalid
        // count becomes -1; unchecked stores isGroup 0 and leaves the counts untouched.
        if (holder.formTeamCheckBox.isChecked()) {
            view.actPublishData.isGroup = 1;
            String teamCounts = holder.teamCount.getText().toString();
            view.actPublishData.groupNum = NumberUtils.parseInt(teamCounts, -1);
            String teamMaxMember = holder.teamMemberHighCount.getText().toString();
            view.actPublishData.groupMaxMemberCount = NumberUtils.parseInt(teamMaxMember, -1);
            String teamMinMember = holder.teamMemberLowCount.getText().toString();
            view.actPublishData.groupMinMemberCount = NumberUtils.parseInt(teamMinMember, -1);
        } else {
            view.actPublishData.isGroup = 0;
        }
        view.actPublishData.deadline = view.joinEndTime;

        // An empty cover does not overwrite whatever cover actPublishData already holds.
        if (!StringUtils.isEmpty(view.cover)) {
            view.actPublishData.cover = view.cover;
        }


        view.actPublishData.act_type = view.getActType();

        view.actPublishData.auto_create_group = holder.cb_autoGroup.isChecked() ? 1 : 0;
        view.actPublishData.apply_check = holder.cb_applyCheck.isChecked() ? 1 : 0;
        // Unlike the two flags above, an unchecked box here maps to 2 rather than 0.
        view.actPublishData.allowHelpApply = holder.cb_AllowHelpApply.isChecked() ? 1 : 2;
        if (!StringUtils.isEmpty(holder.applyDesc.getText().toString())) {
            view.actPublishData.guide = holder.applyDesc.getText().toString();
        }

        // The activity id is attached only in edit mode, so the submission refers to that existing
        // activity.
        if (view.isEditModel) {
            view.actPublishData.activity_id = view.activityId;
        }
        return true;
    }

    /**
     * 获取活动复制链接数据
     */
    public ActivityInfo getActivityCopyData() {
        // Starts from a reset object and fills it without any validation, so blank or inconsistent
        // inputs are copied as they are.
        view.actPublishData.reset();
        String actTitle = holder.subject.getText().toString().trim();
        // Content comes from the rich-text component and, unlike getActivityData, is serialized
        // into content further down.
        view.typeList = view.richTextComponent.getRichText();


        if (view.joinEndTime > 0) {
            view.actPublishData.deadline = view.joinEndTime;
        }

        if (!StringUtils.isEmpty(view.cover)) {
            view.actPublishData.cover = view.cover;
        }

        // When howToPay is 2 or more, the payee account and identity fields are blanked so the
        // copy carries no payee; otherwise howToPay becomes 1.
        if (view.actPublishData.howToPay >= 2) {
            view.actPublishData.payeeAccount = 0;
            view.actPublishData.userNum = "";
            view.actPublishData.nick = "";
            view.actPublishData.mobile = "";
            view.actPublishData.userID = 0;
        } else {
            view.actPublishData.howToPay = 1;
        }

        // isGroup defaults to 0 and is set to 1 only when the team box is checked.
        view.actPublishData.isGroup = 0;
        if (holder.formTeamCheckBox.isChecked()) {
            view.actPublishData.isGroup = 1;
            String teamCounts = holder.teamCount.getText().toString();
            view.actPublishData.groupNum = NumberUtils.parseInt(teamCounts);
            String highCount = holder.teamMemberHighCount.getText().toString();
            view.actPublishData.groupMaxMemberCount = NumberUtils.parseInt(highCount);
            String lowCount = holder.teamMemberLowCount.getText().toString();
            view.actPublishData.groupMinMemberCount = NumberUtils.parseInt(lowCount);
        }

        String maxMemberCount = holder.etMaxCount.getText().toString();
        view.actPublishData.max_apply_count = NumberUtils.parseInt(maxMemberCount, -1);


        view.actPublishData.act_type = view.getActType();

        view.actPublishData.auto_create_group = holder.cb_autoGroup.isChecked() ? 1 : 0;
        view.actPublishData.apply_check = holder.cb_applyCheck.isChecked() ? 1 : 0;
        view.actPublishData.allowHelpApply = holder.cb_AllowHelpApply.isChecked() ? 1 : 2;
        if (!StringUtils.isEmpty(holder.applyDesc.getText().toString())) {
            view.actPublishData.guide = holder.applyDesc.getText().toString();
        }


        view.actPublishData.data_type = view.data_type;
        view.actPublishData.cancel_apply = view.cancel_apply;
        view.actPublishData.begin_sms_time = view.begin_sms_time;
        view.actPublishData.begin_sms_msg = view.begin_sms_msg;
        view.actPublishData.begin_sms_time_str = view.beginTimeStr;
        // All apply fields are serialized, not only the selected ones.
        String selectItems = JSON.toJsonString(holder.itemAdapter.getAllSelectData());
        KLog.d(selectItems);
        view.actPublishData.title = actTitle;
        view.actPublishData.content = UtilTool.wrapJsonStr(view.typeList);
        // The deadline is assigned again here unconditionally, so a joinEndTime of 0 ends up
        // stored despite the positive-only check at the top.
        view.actPublishData.deadline = view.joinEndTime;
        view.actPublishData.begin = view.actStartTime;
        view.actPublishData.end = view.actEndTime;

        view.actPublishData.lat = view.lat;
        view.actPublishData.lng = view.lng;

        view.actPublishData.address = view.address;
        view.actPublishData.fields = selectItems;
        return view.actPublishData;
    }


    /**
     * Returns true at the first input that differs from an empty form, so callers can decide
     * whether there is anything to lose.
     */
    public boolean isEdited() {
        if (holder.subject.getText().toString().length() > 0) {
            return true;
        }
        if (holder.textRender.getText().length() > 0) {
            return true;
        }
        // A single child in the rich-text layout does not count as an edit; two or more do.
        if (holder.richLayout.getChildCount() > 1) {
            return true;
        }
        if (!StringUtils.isEmpty(view.address)) {
            return true;
        }
        if (view.lat > 0 || view.lng > 0) {
            return true;
        }

        // Up to four selected apply fields count as unedited; a fifth marks the form as edited.
        if (holder.itemAdapter.getSelectData().size() > 4) {
            return true;
        }
        // Any chosen cost type, even free, counts as an edit.
        if (view.actPublishData.needToPay != 0) {
            return true;
        }
        if (!StringUtils.isEmpty(view.cover)) {
            return true;
        }
        if (!StringUtils.isEmpty(holder.applyDesc.getText().toString())) {
            return true;
        }
        if (holder.formTeamCheckBox.isChecked()) {
            return true;
        }
        return false;
    }


    /**
     * Copies loaded activity data into the screen's fields and widgets; times of 0 or less are
     * shown as empty text.
     */
    public void updateViewData() {
        holder.subject.setText(view.actUiData.title);
        view.data_type = view.actUiData.data_type;
        view.begin_sms_time = view.actUiData.begin_sms_time;
        view.beginTimeStr = view.actUiData.begin_sms_time_str;
        view.joinEndTime = view.actUiData.deadline;
        view.actStartTime = view.actUiData.begin;
        view.actEndTime = view.actUiData.end;
        if (view.actStartTime > 0) {
            holder.startTime.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(view.actUiData.begin));
        } else {
            holder.startTime.setText("");
        }

        if (view.actEndTime > 0) {
            holder.endTime.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(view.actUiData.end));
        } else {
            holder.endTime.setText("");
        }

        // The int cast drops the fractional part, e.g. 116.9 becomes 116.
        view.lng = (int) view.actUiData.lng;
        view.lat = (int) view.actUiData.lat;
        view.address = view.actUiData.address;
        view.setActType(view.actUiData.actType);

        // The location text and its selected style are applied only when an address exists.
        if (view.actUiData.address != null && view.actUiData.address.length() > 0) {
            holder.location.setText(view.actUiData.address);
            view.setLocalSelectedSty();
        }
        //消息提醒
        view.updateMsgAlertTypeUI(view.beginTimeStr, view.begin_sms_time);

        KLog.d("--isEditModel--" + view.isEditModel + "--" + view.actUiData.canChangePayMethod);
        // Cost, team and insurance state are read from actPublishData rather than actUiData, so
        // that object must already be populated before this call.
        view.setCostUI(view.actPublishData.needToPay);

        boolean isGroup = view.actPublishData.isGroup == 1;
        holder.formTeamCheckBox.setChecked(isGroup);
        holder.teamCountContainer.setVisibility(isGroup ? View.VISIBLE : View.GONE);
        if (isGroup) {
            // A count of 0 or -1 is treated as unset and leaves the text field unchanged.
            if (view.actPublishData.groupNum != 0 && view.actPublishData.groupNum != -1) {
                holder.teamCount.setText(String.valueOf(view.actPublishData.groupNum));
            }
            if (view.actPublishData.groupMaxMemberCount != 0 && view.actPublishData.groupMaxMemberCount != -1) {
                holder.teamMemberHighCount.setText(String.valueOf(view.actPublishData.groupMaxMemberCount));
            }

            if (view.actPublishData.groupMinMemberCount != 0 && view.actPublishData.groupMinMemberCount != -1) {
                holder.teamMemberLowCount.setText(String.valueOf(view.actPublishData.groupMinMemberCount));
            }
        }

        // Once hasValidApply is 1, the team switch, checkbox and min/max fields are disabled; the
        // team-count field stays editable.
        boolean isCanEditTeamInfo = view.actUiData.hasValidApply != 1;
        holder.formTeamSwitch.setEnabled(isCanEditTeamInfo);
        holder.formTeamCheckBox.setEnabled(isCanEditTeamInfo);
        holder.teamMemberHighCount.setEnabled(isCanEditTeamInfo);
        holder.teamMemberLowCount.setEnabled(isCanEditTeamInfo);

        view.updateActTypeUI(view.getActType());
        holder.tvRedDot.setVisibility(View.GONE);
        view.setMoreSettingUI(view.actUiData.isMoreSetting());

        if (view.actUiData.deadline > 0) {
            holder.joinEnd.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(view.actUiData.deadline));
        } else {
            holder.joinEnd.setText("");
        }

        holder.cb_applyCheck.setChecked(view.actUiData.apply_check == 1);
        holder.cb_AllowHelpApply.setChecked(view.actUiData.allowHelpApply == 1);
        holder.cb_autoGroup.setChecked(view.actUiData.autoCreateGroup == 1);
        // In edit mode the auto-group option stays visible but cannot be changed.
        if (view.isEditModel) {
            holder.cb_autoGroup.setEnabled(false);
        }
        // Network URLs and local paths use different image loaders; the cover is remembered only
        // when non-empty.
        if (!StringUtils.isEmpty(view.actUiData.cover)) {
            if (StringUtils.isNetUrl(view.actUiData.cover)) {
                holder.cover.load80X80Image(view.actUiData.cover, 0);
            } else {
                holder.cover.loaderImage(view.actUiData.cover, 0);

            }
            view.cover = view.actUiData.cover;
        }
        holder.applyDesc.setText(view.actUiData.guide);

        LinkedList<RichTextContentInfo> data = view.actUiData.content;
        view.richTextComponent.fillRichText(data);
        // The hint is set only when the first rich-text child is a text item render.
        if (holder.richLayout.getChildCount() > 0) {
            View childAt = holder.richLayout.getChildAt(0);
            if (childAt instanceof ActRichTextItemRender) {
                ((ActRichTextItemRender) childAt).setTextHint(R.string.hint_act_upload_photo);
            }
        }

        LinkedList<FieldInfo> mApplyFields = view.actUiData.applyFields;
        holder.itemAdapter.updateApplyFields(mApplyFields);
        // The activity itself receives apply-field item clicks.
        holder.itemAdapter.setOnItemClicker(view);

        view.viewHelper.updateInsurance(view.actPublishData.isBuyInsurance);
    }


    /**
     * Overwrites the user location fields on the given object with the current device coordinates
     * and the stored city.
     */
    public void setLocation(ActivityInfo act) {
        //保存用户位置
        act.userLatitude = LBSUtils.sharedLBSService().getF_lat();
        act.userLongitude = LBSUtils.sharedLBSService().getF_lng();
        act.userLocation = LocalStore.shareInstance().getStoreOnlyFlag().getLBSCity();
    }
}
