/*
 * Binds and drives the views of the activity-publishing screen for an ActPublishActivity, keeping
 * the activity's fields, its actPublishData and an ActPublishViewHolder in step. init must run
 * first: it stores the activity and holder and fills every holder field from the layout.
 * prepareView then sets initial texts and creates the custom-item adapter, and initEvents
 * registers the activity as click listener for the same view ids that onClick switches on. The
 * date callbacks, cost, insurance, message-alert and cover methods write user choices into the
 * activity and echo them back as labels, while lockEditContent replaces the rich editor with a
 * hint when details cannot be edited in the app.
 */
package com.alrelin.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActivityInfo;
import com.alrelin.api.data.club.PayeeInfo;
import com.alrelin.api.data.constants.ClubRoleType;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.ui.act.ActPublishActivity;
import com.alrelin.ui.act.adapter.AddItemAdapter;
import com.alrelin.ui.act.dialog.PopupDateTimeDialogWidget;
import com.alrelin.ui.act.dialog.PopupLoginWebDialogWidget;
import com.alrelin.ui.act.view.CostListContainer;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.act.ActFormTeamSwitcher;
import com.alrelin.widget.act.ActRichTextItemRender;
import com.alrelin.widget.act.RichLinearLayout;
import com.alrelin.widget.dialog.SystemNoticeDialog;
import com.alrelin.widget.listeners.SimpleTextWatcher;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ActPublishViewHelper {
    /**
     * Owning activity; almost every method reads or writes its public fields, so nothing here
     * works until init has set it.
     */
    private ActPublishActivity view;
    /**
     * Holds the looked-up views; findViewById fills it and the other methods only read from it.
     */
    private ActPublishViewHolder holder;
    /**
     * Dialog callback for the activity start time: the chosen millisecond value goes into both the
     * activity's actStartTime and the publish payload's begin, and the row shows it formatted as
     * year-month-day hour-minute.
     */
    public PopupDateTimeDialogWidget.CallBack actStartCallback = new PopupDateTimeDialogWidget.CallBack() {
        @Override
        public void onDateChange(long time) {
            view.actStartTime = time;
            view.actPublishData.begin = time;
            holder.startTime.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(time));

        }
    };
    /**
     * Same pattern for the end time: it updates actEndTime and actPublishData.end together so the
     * label, the activity state and the posted data cannot drift apart.
     */
    public PopupDateTimeDialogWidget.CallBack actEndCallback = new PopupDateTimeDialogWidget.CallBack() {
        @Override
        public void onDateChange(long time) {
            view.actEndTime = time;
            view.actPublishData.end = time;
            holder.endTime.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(time));
        }
    };
    /**
     * Callback for the signup deadline; it writes joinEndTime and actPublishData.deadline, and
     * setMoreSettingUI later reads joinEndTime again to refill the label.
     */
    public PopupDateTimeDialogWidget.CallBack joinEndCallback = new PopupDateTimeDialogWidget.CallBack() {
        @Override
        public void onDateChange(long time) {
            KLog.d("这里才结束" + DateTimeUtils.getTimeYYYYMMDDHHMM(time));
            view.joinEndTime = time;
            // 保存报名截至时间
            view.actPublishData.deadline = time;
            holder.joinEnd.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(time));

        }
    };

    /**
     * Must be called before any other method; the holder is filled straight away, so the holder
     * passed in is modified in place.
     */
    public void init(ActPublishActivity view, ActPublishViewHolder holder) {
        this.view = view;
        this.holder = holder;
        findViewById();
    }

    private void findViewById() {
        // Fails fast with a clear message when init got a null activity, instead of a bare
        // NullPointerException on the first lookup below.
        Objects.requireNonNull(view, "ActPublishActivity == null");

        // 活动标题
        holder.subject = (EditText) view.findViewById(R.id.subject);
        holder.subjectCountHint = view.findViewById(R.id.text_title_count);
        // Enforces the 30-character title limit after each edit and shows the count hint only
        // while the title is empty.
        holder.subject.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                holder.subjectCountHint.setVisibility(s.length()==0?View.VISIBLE:View.GONE);
                // Pasting 35 characters gives length 35, so the text is cut to its first 30;
                // setText fires this watcher again with length 30, which passes the check, so the
                // loop stops after one extra pass.
                if (s.length() > 30){
                    holder.subject.setText(s.subSequence(0,30));
                    // setText moves the cursor to the start; putting it at 30 keeps it at the end
                    // of the cut text.
                    holder.subject.setSelection(30);
                    UIHelper.ToastErrorMessage(view,"标题超过30个字限制");
                }
            }
        });
        // 报名截至时间
        holder.joinLayout = view.findViewById(R.id.joinLayout);
        // 活动开始时间
        holder.startLayout = view.findViewById(R.id.startLayout);
        // 活动结束时间
        holder.endLayout = view.findViewById(R.id.endLayout);

        // 活动开始时间，结束时间，报名结束时间
        holder.startTime = view.findViewById(R.id.startTime);
        holder.endTime = (TextView) view.findViewById(R.id.endTime);
        holder.joinEnd = (TextView) view.findViewById(R.id.joinEnd);

        // 活动地点
        holder.location = (TextView) view.findViewById(R.id.location);

        // 自定义报名栏目
        holder.addItemGrid = (GridView) view.findViewById(R.id.addItemGrid);

        // 活动详情
        holder.richLayout = (RichLinearLayout) view.findViewById(R.id.richLayout);

        // 活动类型
        holder.rl_act_type = view.findViewById(R.id.act_type_layout);
        holder.tv_act_type = (TextView)view.findViewById(R.id.tv_act_type);

        // 弹窗所依附的布局
        holder.AppWidget = view.findViewById(R.id.AppWidget);

        // 滚动视图
        holder.scroller = (ScrollView) view.findViewById(R.id.scroller);

        // 顶部工具条
        holder.toolBar = view.findViewById(R.id.toolBar);

        // pc端发布提示
        holder.pcTipView = view.findViewById(R.id.fill_with_pc_layout);

        // 发布活动按钮
        holder.btnPublish = (Button) view.findViewById(R.id.btn_publish);

        // 初始编辑器，设置编辑器的默认高度
        holder.textRender = (ActRichTextItemRender)view.findViewById(R.id.textRender);
        // Gives the empty detail editor a fixed minimum height so it stays tappable before any
        // content is typed.
        holder.textRender.setMinHeight(view.getResources().getDimensionPixelSize(R.dimen.dp_150));

        // 费用
        holder.rl_cost_item = view.findViewById(R.id.rl_cost_item);
        holder.costType = (TextView) view.findViewById(R.id.costType);
        // 保险
        holder.rl_insurance_item = view.findViewById(R.id.rl_insurance_item);
        holder.insuranceType = (TextView) view.findViewById(R.id.insuranceType);
        // 更多设置
        holder.rl_applymore_item = view.findViewById(R.id.rl_applymore_item);
        holder.tvRedDot = (TextView) view.findViewById(R.id.tv_red_dot);
        holder.ll_more = view.findViewById(R.id.ll_more);
        holder.ic_more_arrow = (ImageView) view.findViewById(R.id.ic_more_arrow);

        //活动封面
        holder.rl_actPic = view.findViewById(R.id.rl_actPic);
        holder.cover = (NetImageView) view.findViewById(R.id.picThumb);


        /**
         * 此处是更多中的项
         */
        // 自动创建群组
        holder.cb_autoGroup = (CheckBox) view.findViewById(R.id.cb_autoGroup);

        // 报名说明
        holder.applyDesc = (EditText) view.findViewById(R.id.applyDesc);
        // 字数提示
        holder.applyDescHint = (TextView)view.findViewById(R.id.text_applyDesc_count);
        // Sets the counter before the watcher is attached, because the watcher only updates it on
        // later edits.
        holder.applyDescHint.setText("0/200");
        holder.applyDesc.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Caps the signup description at 200 characters; text of 230 is cut to 200 and the
                // counter shows 200/200, and the nested watcher call then takes the else branch
                // with the same result.
                if (s.length() > 200)
                {
                    holder.applyDesc.setText(s.subSequence(0,200));
                    holder.applyDesc.setSelection(200);
                    holder.applyDescHint.setText("200/200");
                }
                else
                    holder.applyDescHint.setText(s.length() + "/200");
            }
        });

        // 审核报名
        holder.rl_apply_check = (RelativeLayout) view.findViewById(R.id.rl_verify_signup);
        holder.cb_applyCheck = (CheckBox) view.findViewById(R.id.cb_verify_signup);

        // 代报名
        holder.rl_AllowHelpApply = (RelativeLayout) view.findViewById(R.id.rl_allow_help_apply);
        holder.cb_AllowHelpApply = (CheckBox) view.findViewById(R.id.cb_allow_help_apply);
        holder.tv_AllowHelpApply = (TextView) view.findViewById(R.id.tv_allow_help_apply);
        // Checked here, before prepareView attaches the change listener, so this default does not
        // fire the listener and the label keeps its layout text.
        holder.cb_AllowHelpApply.setChecked(true);

        // 协议
        holder.rl_agreement = view.findViewById(R.id.rl_agreement);
        holder.agreeText = (TextView) view.findViewById(R.id.tv_pay_agreement);

        // 消息提醒
        holder.msg_alert_layout = (RelativeLayout)view.findViewById(R.id.msg_alert_layout);
        holder.tv_msg_alert_type = (TextView)view.findViewById(R.id.tv_msg_alert_type);

        // 保存草稿按钮
        holder.btn_save_draft = (Button)view.findViewById(R.id.btn_save_draft);
        holder.costContainer = (CostListContainer) view.findViewById(R.id.container_cost_item);
        holder.maxCountContainer = view.findViewById(R.id.maxCountContainer);
        holder.etMaxCount = (EditText)view.findViewById(R.id.maxCount);

        // 由若干人组成组队报名
        holder.formTeamSwitch = view.findViewById(R.id.rl_form_team);
        holder.formTeamCheckBox=(ActFormTeamSwitcher)view.findViewById(R.id.cb_form_team);
        holder.teamCount = (EditText)view.findViewById(R.id.teamCount);
        holder.teamCountContainer = view.findViewById(R.id.formTeamContainer);
        holder.teamMemberLowCount = (EditText)view.findViewById(R.id.teamCountLowLimit);
        holder.teamMemberHighCount = (EditText)view.findViewById(R.id.teamCountHighLimit);

    }


    /**
     * In edit mode the draft button is hidden and the main button reads done; otherwise drafts are
     * allowed and it reads publish.
     */
    public void setEditModel(boolean isEdit){
        holder.btn_save_draft.setVisibility(isEdit?View.GONE:View.VISIBLE);
        holder.btnPublish.setText(isEdit?R.string.done:R.string.publish);
    }

    /**
     * Needs findViewById to have run; it also creates holder.itemAdapter, which initEvents uses,
     * so it must come before initEvents.
     */
    public void prepareView() {
        holder.cb_AllowHelpApply.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Keeps the help-apply label in step with the checkbox: on shows the allow
                        // text, off shows the off text.
                        holder.tv_AllowHelpApply.setText(b?R.string.allow_help_apply:R.string.allow_help_apply_off);
                    }
                }
        );

        // Html.fromHtml renders the font tag so only the agreement name is colored.
        holder.agreeText.setText(Html.fromHtml("我同意<font color='#267ca9'>《示例平台服务协议》</font>"));

        holder.itemAdapter = new AddItemAdapter(view);
        holder.addItemGrid.setAdapter(holder.itemAdapter);
        holder.itemAdapter.notifyDataSetChanged();

        // Default reminder label, which updateMsgAlertTypeUI replaces once the user picks a
        // reminder time.
        holder.tv_msg_alert_type.setText("活动开始前24小时");
    }

    /**
     * Offers ways to reach the payee when no payment account is set up; does nothing if the
     * activity has no payeeInfo.
     */
    public void showNoAccountPopup(){
        PayeeInfo payeeInfo = view.payeeInfo;
        if (payeeInfo == null)
            return;

        final PayeeInfo info = payeeInfo;
        final PopupListDialogWidget popup = new PopupListDialogWidget(view);
        popup.setMessageVisible(true);
        popup.setMessage(view.getString(R.string.no_account_tips,info.nick));


        // The option list is built from what the payee data allows; its order matches the popup
        // rows, so a row index maps back to the label through op.
        final List<String> op = new ArrayList<String>();
        final String call = view.getString(R.string.call);
        // The call option appears only when a mobile number exists.
        if(StringUtils.notEmpty(info.mobile))
            op.add(call);

        final String sms = view.getString(R.string.send_sms);
        // Messaging needs a user id, so userID 0 leaves it out.
        if (info.userID != 0){
            op.add(sms);
        }

        // The later option is always last and has no handler, so picking it only closes the popup.
        op.add(view.getString(R.string.catch_later));


        String [] ops = new String[op.size()];
        op.toArray(ops);
        popup.setAdapter(ops);
        popup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject s) {
                // Rows are matched by label, not index: with no mobile and userID 42 the list is
                // [sms, later], row 0 gives the sms label and opens a chat with user 42.
                String select = op.get(s.getWhat());
                if (call.equals(select)){
                    showCallMasterPopup();
                }else if (sms.equals(select)){
                    UIHelper.startChatActivity(view,info.userID);
                }
            }
        });
        // The list already has its own later entry, so the separate cancel control is hidden.
        popup.setHiddCancel();
        popup.showPopupWindow();
    }

    /**
     * Asks for confirmation before dialing; it reads payeeInfo again and does nothing if it is
     * null or has no mobile.
     */
    private void showCallMasterPopup() {
        PayeeInfo info = view.payeeInfo;
        if(info != null && !StringUtils.isEmpty(info.mobile)) {
            final PopupDialogWidget popup = new PopupDialogWidget(view);
            popup.setMessage(view.getString(R.string.call_tip, info.nick, info.mobile));
            final PayeeInfo finalInfo = info;
            popup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

                @Override
                public void onEventClick(PopupObject s) {
                    // Uses the captured copy, so the dial uses the number that was shown in the
                    // message.
                    UIHelper.startCallDial(view, finalInfo.mobile);
                }
            });
            popup.showPopupWindow();
        }
    }

    /**
     * Offered only when a cover already exists: row 0 replaces it, any other row deletes it.
     */
    public void showEditCover() {
        PopupListDialogWidget popup = new PopupListDialogWidget(view);
        popup.setTitle(R.string.title_act_cover);
        popup.setAdapter(new String[]{view.getResources().getString(R.string.change_act_cover),
                view.getResources().getString(R.string.delete_act_cover)});
        popup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject s) {
                if (s.getWhat() == 0) {
                    view.imageSelectType = view.SELECT_ACT_COVER;
                    // Marks the pending image pick as a cover so the activity routes the result
                    // there, then asks for one image cropped to 1500 by 704.
                    ImageSelectorUtils.getSinglePictureAndCrop(view, 1500, 704);
                } else {
                    holder.cover.setImageResource(R.drawable.default_purpose_image);
                    // Clearing cover makes the next tap on the cover row open the picker directly
                    // instead of this menu.
                    view.cover = null;
                }
            }
        });
        popup.showPopupWindow(R.id.AppWidget);
    }

    /**
     * 此处处理点击事件
     * @param v 被点击的视图
     */
    public void onClick(View v)
    {
        // Handles the ids registered in initEvents plus the toolbar buttons, matched by view id.
        switch (v.getId()) {
            case R.id.left_btn:
                view.onBackPressed();
                break;

            case R.id.right_btn:
                // 草稿箱
                startToDraftActivity();
                break;

            // 活动开始时间
            case R.id.startLayout:
                // An unset time is 0, so the dialog opens at the default start from DateTimeUtils;
                // otherwise it reopens at the earlier choice.
                showDateDailog(view.actStartTime==0 ? DateTimeUtils.getActStartTime():view.actStartTime,actStartCallback);
                break;

            case R.id.joinLayout:
                // The deadline also falls back to the default start time when still 0.
                showDateDailog(view.joinEndTime==0 ? DateTimeUtils.getActStartTime():view.joinEndTime,joinEndCallback);
                break;

            case R.id.endLayout:
                showDateDailog(view.actEndTime==0 ? DateTimeUtils.getActEndTime():view.actEndTime,actEndCallback);

                break;

            // 设定活动地点
            case R.id.location: {
                UIHelper.startLocalPosition(view, view.lat, view.lng);
            }
            break;

            // 费用
            case R.id.rl_cost_item: {
                // Saves the typed attendee limit into the payload before opening the cost screen,
                // so that screen gets the current value.
                final String maxCountString = holder.etMaxCount.getText().toString();
                if (StringUtils.isEmpty(maxCountString)){
                    // Empty means no limit and is stored as -1; setCostUI shows any value at or
                    // below 0 as an empty field, so -1 round-trips to blank.
                    view.actPublishData.max_apply_count = -1;
                }else{
                    try{
                        // 50 is stored as 50; text that does not parse, such as one over the int
                        // range, throws and falls back to -1 below.
                        view.actPublishData.max_apply_count = Integer.parseInt(maxCountString);
                    }
                    catch(Exception exp)
                    {
                        exp.printStackTrace();
                        view.actPublishData.max_apply_count = -1;
                    }
                }

                // Copies the refund notification setting into the payload so the cost screen
                // receives it with the rest of the data.
                view.actPublishData.notifyRefundSetting = view.notifyRefundSetting;
                UIHelper.startActCostTypeActivity(view, view.actPublishData,view.payeeInfo,view.isEditModel);
            }
            break;

            case R.id.fill_with_pc_layout:
                showPcLogin();
                break;

            // 保险
            case R.id.rl_insurance_item: {
                // Passes the current insurance choice to the insurance screen; request code 333
                // comes back with its result to the activity.
                Intent intent = Bundler.actInsuranceTypeActivity()
                        .insuranceType(view.actPublishData.isBuyInsurance)
                        .intent(view);
                view.startActivityForResult(intent, 333);
            }
            break;

            case R.id.act_type_layout:
                // In edit mode a fourth flag is passed: it is false only when both howToPay is at
                // least 2 and needToPay is 2.
                if (view.isEditModel){
                    boolean isLimitAct = false;
                    boolean isJoinLimit = false;
                    if (view.actUiData != null) {
                        // With howToPay 2 and needToPay 2 both flags are true and the flag passed
                        // is false; a null actUiData leaves both false, so true is passed.
                        isLimitAct  = view.actUiData.howToPay >= 2;
                        isJoinLimit = view.actUiData.needToPay==2;
                    }
                    UIHelper.startActTypeSelectActivity(view, view.getActType(), view.isManager,!(isLimitAct && isJoinLimit));
                }else{
                    UIHelper.startActTypeSelectActivity(view, view.getActType(), view.isManager);
                }
                break;

            // 更多设置
            case R.id.rl_applymore_item: {
                // 关闭红点提示
                holder.tvRedDot.setVisibility(View.GONE);
                // 切换更多设置的显示与隐藏
                boolean isVisiable = (holder.ll_more.getVisibility() == View.GONE);
                // ll_more currently gone gives true, so each tap flips the more-settings section
                // between shown and hidden.
                view.setMoreSettingUI(isVisiable);
                // 编辑器有焦点时重新布局
                if (holder.textRender.hasFocus()){
                    // Showing or hiding the section changes the layout under a focused editor, so
                    // the root is laid out again.
                    holder.AppWidget.requestLayout();
                }
            }
            break;

            // 封面
            case R.id.rl_actPic: {
                // 编辑封面
                if (StringUtils.notEmpty(view.cover))
                {
                    showEditCover();
                    // Returns from onClick so the picker below is not opened as well; the edit
                    // menu handles both replace and delete.
                    return;
                }
                view.imageSelectType = view.SELECT_ACT_COVER;
                ImageSelectorUtils.getSinglePictureAndCrop(view, 1500,704);
            }
            break;

            case R.id.rl_agreement: {
                // The agreement page opens only when the presenter has a URL.
                if (StringUtils.notEmpty(view.presenter.getServiceProcotolUrl()))
                    UIHelper.startWebBrowser(view, view.presenter.getServiceProcotolUrl());
            }
            break;

            case R.id.msg_alert_layout: {
                UIHelper.startActMsgAlertSettingActivity(view, view.begin_sms_time,view.begin_sms_msg);
            }
            break;

            case R.id.btn_save_draft:
                // 0 posts the current form as a draft.
                view.presenter.postAct(0);
                break;

            case R.id.btn_publish:{
                // Publishing posts 1 when editing an existing activity and 3 for a new one.
                int type = view.isEditModel ? 1 : 3;
                view.presenter.postAct(type);
            }break;

            case R.id.cb_form_team:{
                 // The checkbox has already toggled itself on tap, so only the team-size fields
                 // need to follow it.
                 switchTeamUI();
            }
                break;

            case R.id.rl_form_team:{
                // A tap on the row outside the checkbox toggles it by hand, then syncs the fields
                // the same way.
                holder.formTeamCheckBox.setChecked(!holder.formTeamCheckBox.isChecked());
                switchTeamUI();
            }
            break;

            default:
                break;
        }
    }

    public void showPcLogin() {
        // Hides the keyboard first so it does not cover the popup.
        UIHelper.hideInputMethod(view.findViewById(R.id.AppWidget));
        final PopupLoginWebDialogWidget popup = new PopupLoginWebDialogWidget(view);
        popup.setTitle(R.string.pc_login_title);
        popup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject s) {
                // Any event in the popup just closes it.
                popup.dismiss();
            }
        });
        popup.showPopupWindow(R.id.AppWidget);
    }

    /**
     * Every date row goes through here; the callback decides which activity field and label
     * receive the picked time.
     */
    public void showDateDailog(long time,PopupDateTimeDialogWidget.CallBack callback) {
        PopupDateTimeDialogWidget timeDialogWidget = new PopupDateTimeDialogWidget(view);
        timeDialogWidget.setInitTime(time);
        timeDialogWidget.setTitle(R.string.act_item_menu_title);
        timeDialogWidget.setCallback(callback);
        timeDialogWidget.showPopupWindow(R.id.AppWidget);
    }





    /**
     * The activity is the listener for each area; the ids here are the cases in onClick. It needs
     * prepareView first, since itemAdapter is created there.
     */
    public void initEvents()
    {

        holder.startLayout.setOnClickListener(view);
        holder.endLayout.setOnClickListener(view);
        holder.joinLayout.setOnClickListener(view);
        holder.location.setOnClickListener(view);

        holder.itemAdapter.setOnItemClicker(view);

        holder.btnPublish.setOnClickListener(view);
        holder.pcTipView.setOnClickListener(view);

        holder.rl_cost_item.setOnClickListener(view);

        holder.rl_insurance_item.setOnClickListener(view);

        holder.rl_act_type.setOnClickListener(view);

        //更多设置点击事件
        holder.rl_applymore_item.setOnClickListener(view);
        //更换封面事件
        holder.rl_actPic.setOnClickListener(view);

        //协议
        holder.rl_agreement.setOnClickListener(view);

        holder.msg_alert_layout.setOnClickListener(view);

        holder.btn_save_draft.setOnClickListener(view);

        // 组队报名为由若干人成立报名队
        holder.formTeamSwitch.setOnClickListener(view);
        holder.formTeamCheckBox.setOnClickListener(view);

    }


    /**
     * Marks the location label green once a place has been chosen.
     */
    public void setLocalSelectedSty()
    {
        holder.location.setTextColor(view.getResources().getColor(R.color.ba_green));
    }

    /**
     * Prompts for a payment account only when it is missing: null info, costType 3 or an existing
     * payee account return at once.
     */
    public void updateOnlinePayUi(PayeeInfo info,int costType) {
        if(info == null || costType == 3 || info.isPayeeAccount)
            return;

        // 管理员状态
        if(info.isPresident) {
            final int clubID = info.clubID;
            final int roleType = ClubRoleType.TYPE_MASTER;
            SystemNoticeDialog dialog = new SystemNoticeDialog(view);
            dialog.setCallBack(new SystemNoticeDialog.CallBack() {
                @Override
                public void onClickOption() {
                    UIHelper.startSelectClubAccountType(view, 0, clubID, roleType, false);
                }
            });
            dialog.show();
        }
        else{ // 既不是 管理员 也不是 收款账户
            showNoAccountPopup();
        }

    }

    /**
     * Shows or hides the more-settings section, flips the arrow and records the state in
     * isMoreSetting on the activity.
     */
    public void setMoreSettingUI(boolean isVisiable)
    {
        if (isVisiable) {
            // 显示更多设置内容
            holder.ll_more.setVisibility(View.VISIBLE);
            holder.ic_more_arrow.setImageResource(R.drawable.item_arrow_up);
            view.isMoreSetting = true;

            long userid = WJSession.sharedWJSession().getUserid();
            // The auto-create-group choice is stored per user id and is reloaded each time the
            // section opens.
            boolean autoCreate = LocalStore.shareInstance().getAutoCreatGroup(userid);
            holder.cb_autoGroup.setChecked(autoCreate);

            // A deadline of 0 means unset and shows as an empty label instead of a formatted epoch
            // date.
            if (view.joinEndTime == 0)
                holder.joinEnd.setText("");
            else {
                holder.joinEnd.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(view.joinEndTime));
            }


        } else {
            // 隐藏更多设置内容
            holder.ll_more.setVisibility(View.GONE);
            holder.ic_more_arrow.setImageResource(R.drawable.item_arrow_down);
            view.isMoreSetting = false;

        }
    }

    // 描述消息提醒设置产生的提示最终文字
    public void updateMsgAlertTypeUI(String timeText,long begin_sms_time) {
        // With begin_sms_time above 0 the text comes from the formatted resource; otherwise the
        // plain before-the-start prefix is joined to timeText.
        String tipsMsg = "";

        if (begin_sms_time > 0)
            tipsMsg = String.format(Locale.getDefault(),view.getResources().getString(R.string.begin_msg_time_text), timeText);
        else{
            tipsMsg = "活动开始前" + timeText;
        }
        if (StringUtils.notEmpty(tipsMsg))
            holder.tv_msg_alert_type.setText(tipsMsg);
    }

    // 付费costType 2  免费costType 1
    // 在活动发布界面 显示发布费用状态 + 设定招募人数等msg
    public void setCostUI(int costType)
    {
        // Green is the default color for set states; only the unset branch below switches to grey.
        holder.costType.setTextColor(view.getResources().getColor(R.color.font_green));
        String maxCountString = "";
        if(costType==2){
            // Paid activities show online payment when howToPay is at least 2, otherwise plain
            // pay, and display the ticket list.
            holder.costType.setText(view.actPublishData.howToPay >= 2  ? R.string.pay_online :R.string.pay);
            holder.costContainer.setVisibility(View.VISIBLE);
            holder.costContainer.setTickets(view.actPublishData.tickets);

            int maxCount = view.actPublishData.max_apply_count;
            // A limit of 30 shows as 30; 0 or -1 leaves the field blank.
            maxCountString = maxCount> 0 ? String.valueOf(maxCount) : "";
            holder.etMaxCount.setText(maxCountString);
        }
        else if(costType==1){
            holder.costType.setText(R.string.free);
            // Free activities hide the ticket list but still refill the limit field from the
            // payload.
            holder.costContainer.setVisibility(View.GONE);

            int maxCount = view.actPublishData.max_apply_count;
            maxCountString = maxCount> 0 ? String.valueOf(maxCount) : "";
            holder.etMaxCount.setText(maxCountString);
        }
        else
        {
            // Any other costType leaves the ticket list and limit field as they were and only
            // shows the unset label in grey.
            holder.costType.setTextColor(view.getResources().getColor(R.color.word_color_2));
            holder.costType.setText(R.string.label_unset);
        }
    }

    private void switchTeamUI(){
        // Team-size fields are visible exactly while the team checkbox is checked.
        holder.teamCountContainer.setVisibility(holder.formTeamCheckBox.isChecked()?View.VISIBLE:View.GONE);
    }

    /**
     * True when the activity info has a non-empty title or content; a null info counts as no
     * content.
     */
    private boolean hasContent(){
        ActivityInfo activityInfo = view.getActivityInfo_2();
        if (activityInfo!= null){
            return checkHasCotent(activityInfo.title,activityInfo.content);
        }

        return false;
    }

    /**
     * Returns at the first non-empty string; no arguments, or all empty, gives false.
     */
    private boolean checkHasCotent(String... strings){
        for (String item : strings){
            if (StringUtils.isEmpty(item) == false){
                return true;
            }
        }
        return false;
    }

    /**
     * 打开草稿箱
     */
    public void startToDraftActivity(){
        // Tells the drafts screen whether the current form has title or content.
        UIHelper.startActDraftActivity(view,hasContent());
    }


    public void updateInsurance(int insurance){
        // 0 means none needed, 1 and 2 are the two insurance modes shown in green, -1 is unset in
        // orange; other values change nothing.
        switch (insurance){
            case 0:
                holder.insuranceType.setText(R.string.act_insurance_unneed);
                holder.insuranceType.setTextColor(ContextCompat.getColor(view,R.color.green));
                break;
            case 1:
                holder.insuranceType.setText(R.string.msg_act_insurance_self);
                holder.insuranceType.setTextColor(ContextCompat.getColor(view,R.color.green));
                // Both insurance modes make the signup items require name and ID card, set on the
                // adapter through the activity's own helper.
                view.viewHelper.holder.itemAdapter.requireNameAndIdCard();
                break;
            case 2:
                holder.insuranceType.setText(R.string.msg_act_insurance_unify);
                holder.insuranceType.setTextColor(ContextCompat.getColor(view,R.color.green));
                view.viewHelper.holder.itemAdapter.requireNameAndIdCard();
                break;
            case -1:
                holder.insuranceType.setText(R.string.act_insurance_unset);
                holder.insuranceType.setTextColor(ContextCompat.getColor(view,R.color.orange));
                break;
        }
    }

    /**
     * Replaces the rich editor with a fixed hint whose browser phrase opens activityEditUrl.
     */
    public void lockEditContent(final String activityEditUrl){
        Context context = holder.richLayout.getContext();
        // Clears the existing editor views so only the hint remains.
        holder.richLayout.removeAllViews();
        TextView lockHint = (TextView) LayoutInflater.from(context).inflate(R.layout.include_act_content_lock_hint,
                holder.richLayout, false);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("因活动详情曾在网页端编辑，无法支持在APP修改，您可以打开电脑浏览器输入edit.example或");
        // The link covers just the appended phrase: start is the length before it and the phrase
        // is 7 characters, so the span is start to start+7.
        int start =stringBuilder.length();
        stringBuilder.append("打开手机浏览器");
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // An empty URL makes the link do nothing.
                if (StringUtils.isEmpty(activityEditUrl)){
                    return;
                }
                String webpage = activityEditUrl;
                KLog.d(webpage);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(webpage));
                // Starts the browser only if some activity can handle the view intent, so a device
                // without one does not throw.
                if (intent.resolveActivity(view.getPackageManager()) != null) {
                    view.startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the default link underline so the phrase is set apart only by span
                // styling.
                ds.setUnderlineText(false);
            }
        },start,start+7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append("编辑");

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        lockHint.setMovementMethod(LinkMovementMethod.getInstance());
        lockHint.setText(stringBuilder);
        holder.richLayout.addView(lockHint);
    }
}
