/*
 * Lets an organizer choose whether an activity is free or paid and, for paid ones, edit the
 * tickets, cost description, head-count limit, refund rule and payment methods held in the
 * injected ActivityInfo. onCreate copies ActivityInfo into the views. The click and checkbox
 * listeners then keep costType and the two payment checkboxes consistent. Payee data is fetched
 * through a request whose callbacks land in onSuccess or onFailure. Back navigation acts as the
 * save step: onBackPressed validates the input, writes it into ActivityInfo and returns it with
 * the payee as the activity result, while guide overlays are shown by posting numbered messages to
 * the shared handler.
 */
package com.alrelin.ui.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActTicket;
import com.alrelin.api.data.activity.ActivityInfo;
import com.alrelin.api.data.club.PayeeInfo;
import com.alrelin.api.data.constants.ClubRoleType;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.club.PayeeInfomationRequest;
import com.alrelin.api.repositories.WJException;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.common.StoreManager;
import com.alrelin.presenter.MaxApplyCountHelper;
import com.alrelin.ui.act.view.CostCategoryView;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.NumberUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.ExCheckBox;
import com.alrelin.widget.dialog.SystemNoticeDialog;
import com.alrelin.widget.hightlight.HighLight;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;

import in.workarounds.bundler.Bundler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.functions.Action1;

public class ActCostTypeSelectActivity extends WJBaseActivity implements View.OnClickListener {

    /**
     * Result code passed to setResult in onBackPressed; the caller reads the edited ActivityInfo
     * under RESULT_KEY and the payee under "payeeInfo".
     */
    public static int RESULT_CODE = 825;
    public static String RESULT_KEY = "costType";
    /**
     * Filled by Bundler.inject in onCreate; when it arrives null the screen finishes at once.
     */
    @in.workarounds.bundler.annotations.Required
    ActivityInfo activityInfo;

    @Inject
    StoreManager storeManager;

    /**
     * 0 means free and 1 means paid; the update methods and onBackPressed branch on this value.
     */
    int costType;

    ViewHolder vh;
    Context context;
    HighLight highLight;

    /**
     * Shows the guide overlays on the main thread: message 1 shows highLight, 2 shows
     * highLight_other, and 3 waits 200 ms, builds highLight_other if needed and then sends 2.
     */
    Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    highLight.show();
                    break;
                case 2:
                    highLight_other.show();
                    break;
                case 3:
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Built lazily once; later messages with what 3 reuse the existing
                            // overlay.
                            if (highLight_other == null) {
                                highLight_other = new HighLight(context)
                                        .anchor(vh.scrollView)
                                        .addHighLight(vh.rlPayOther, R.layout.it_is_pay_other,false, new HighLight.OnPosCallback() {
                                            @Override
                                            public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                                                // Places the offline-pay guide 63 dp above the top
                                                // of the offline-pay row, with no left margin.
                                                marginInfo.topMargin = rectF.top - UIHelper.dipToPx(context, 63.0F);
                                                marginInfo.leftMargin = UIHelper.dipToPx(context, 0.0F);
                                            }
                                        }).onDismissListener(new HighLight.OnDismissListener() {
                                            @Override
                                            public void onDismiss() {
                                                // Dismissing records the online-pay flag in
                                                // LocalStore, the same flag showLightOther checks
                                                // before it runs.
                                                LocalStore.shareInstance().setOnlinePaySet();
                                            }
                                        });
                            }
                            handler.sendEmptyMessage(2);
                        }
                    }, 200);
                    break;
            }
        }
    };
    /**
     * Together with needToPay == 2, blocks switching back to free in onClick.
     */
    boolean modifyAct = false;

    /**
     * Holds the views looked up in initView; it must be filled before initEvents or any update
     * method runs, because they all dereference it.
     */
    static class ViewHolder {

        ScrollView scrollView;
        View rl_free;
        CheckBox cb_free;
        View containerFree;
        View rl_cost;
        CheckBox cb_cost;
        View containerCost;
        View item_refund;
        TextView textRefund;

        CostCategoryView containerItemCost;
        View rlPayOnline; // 在线支付
        ExCheckBox cbPayOnline;
        TextView tvOnlinePayAccount;
        TextView tvOnlinePayTips;
        TextView tv_pay_rate_tips;

        View rlPayOther; // 线下支付
        ExCheckBox cbPayOther;
        TextView tvOtherPayTips;
        TextView tvPayOther;

        EditText costDesc;
        EditText peopleCount;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_cost_type_select);
        context = this;
        Bundler.inject(this);

        if (activityInfo == null) {
            finish();
            return;
        }
        // needToPay 1 maps to free, and any other value, such as 0 or 2, opens in paid mode;
        // act_type 3 always starts as free.
        costType = activityInfo.needToPay == 1 ? 0 : 1;
        if (activityInfo.act_type == 3) {
            costType = 0;
        }
        // Order matters: views are looked up, listeners attached, and only then do the update
        // methods and setChecked calls below act on them.
        initView();
        initEvents();

        updateCostTypeView();
        updatePayOnline();
        updateRefund();

        List<ActTicket> tickets = activityInfo.tickets;
        if (tickets != null && tickets.size() > 0) {
            vh.containerItemCost.addTickets(tickets);
        }
        // A stored limit of 0 or less leaves the field empty, which onBackPressed parses as -1.
        if (activityInfo.max_apply_count > 0) {
            vh.peopleCount.setText(String.valueOf(activityInfo.max_apply_count));
        }
        vh.costDesc.setText(activityInfo.cost_desc);
        // howToPay 2 means online only and 3 means online plus offline, matching the values
        // onBackPressed writes.
        if (activityInfo.howToPay >= 2) {
            vh.cbPayOnline.setChecked(true);
            // When the pay method is locked, initEvents never attaches the online checkbox
            // listener, so the check above does not trigger updatePayOnline and it is called here
            // by hand.
            if (activityInfo.canChangePayMethod != 1) {
                updatePayOnline(); // 被动更新支付处与非活动状态
            }
            if (activityInfo.howToPay == 3) {
                vh.cbPayOther.setChecked(true);
            }

        } else if (costType == 1 && activityInfo.needToPay == 0) {
            vh.cbPayOnline.setChecked(true);
        }
        if (costType == 1) {
            showLight();
        }
    }

    private HighLight highLight_other;

    /**
     * Runs only when LocalStore reports the online-pay flag set. It scrolls to the bottom on the
     * next loop pass, then after 200 ms sends message 3, so the offline-pay overlay is built
     * against the scrolled layout.
     */
    final void showLightOther() {

        if (!LocalStore.shareInstance().getOnlinePaySet()) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                vh.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(3);
                    }
                }, 200);
            }
        });

    }

    private void initView() {
        vh = new ViewHolder();
        immersiveActionBar.setDisplayHomeAsUp(this);
        setTitleView(R.string.cost_act_title_label);

        vh.scrollView = (ScrollView) findViewById(R.id.scrollView);
        vh.rl_free = findViewById(R.id.rl_free);
        vh.cb_free = (CheckBox) findViewById(R.id.cb_free);
        vh.item_refund = findViewById(R.id.item_refund);
        // The refund entry stays disabled until the ticket view's cost listener, set in
        // initEvents, enables it.
        vh.item_refund.setEnabled(false);
        vh.textRefund = (TextView) findViewById(R.id.text_refund);
        vh.rl_cost = findViewById(R.id.rl_cost);
        vh.cb_cost = (CheckBox) findViewById(R.id.cb_cost);
        vh.containerFree = findViewById(R.id.containerFree);
        vh.containerCost = findViewById(R.id.containerCost);

        vh.containerItemCost = (CostCategoryView) findViewById(R.id.containerItemCost);

        vh.rlPayOnline = findViewById(R.id.rl_pay_online);
        vh.cbPayOnline = (ExCheckBox) findViewById(R.id.cb_pay_online);
        vh.tvOnlinePayAccount = (TextView) findViewById(R.id.tv_online_pay_account);
        vh.tvOnlinePayTips = (TextView) findViewById(R.id.tv_online_pay_tips);
        vh.tv_pay_rate_tips = (TextView) findViewById(R.id.tv_pay_rate_tips);

        vh.rlPayOther = findViewById(R.id.rl_pay_other);
        vh.cbPayOther = (ExCheckBox) findViewById(R.id.cb_pay_other);
        vh.tvOtherPayTips = (TextView) findViewById(R.id.tv_other_pay_tips);
        vh.tvPayOther = (TextView) findViewById(R.id.tv_pay_other);

        vh.costDesc = (EditText) findViewById(R.id.costDesc);
        vh.peopleCount = (EditText) findViewById(R.id.count);
    }

    private void initEvents() {
        vh.rlPayOther.setOnClickListener(this);
        // Attached before the early return below, so the offline checkbox passes through
        // updatePayOtherWay even when the pay method is locked.
        vh.cbPayOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updatePayOtherWay();
            }
        });

        // A locked pay method disables online pay and skips the remaining listeners, so the free,
        // paid, online-pay and refund rows get no click handling.
        if (activityInfo.canChangePayMethod != 1) {
            vh.cbPayOnline.setEnabled(false);
            return;
        }
        vh.rl_free.setOnClickListener(this);
        vh.rl_cost.setOnClickListener(this);
        vh.item_refund.setOnClickListener(this);
        vh.rlPayOnline.setOnClickListener(this);
        vh.cbPayOnline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updatePayOnline();
            }
        });
        // The boolean enables the refund entry; when it is true and no refund rule is set yet,
        // canRefund defaults to 1 and the label is refreshed.
        vh.containerItemCost.setCostChangeListener(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                vh.item_refund.setEnabled(aBoolean);
                if (aBoolean && activityInfo.canRefund == 0) {
                    activityInfo.canRefund = 1;
                    updateRefund();
                }
            }
        });
    }

    /**
     * The free and paid checkboxes act as a radio pair; the cost area and refund entry are visible
     * only in paid mode.
     */
    private void updateCostTypeView() {
        boolean isCost = (costType == 1);
        vh.cb_free.setChecked(!isCost);
        vh.cb_cost.setChecked(isCost);
        vh.containerCost.setVisibility(isCost ? View.VISIBLE : View.GONE);
        vh.item_refund.setVisibility(isCost ? View.VISIBLE : View.GONE);
    }

    /**
     * Maps canRefund 1, 2 and 3 to their tip strings; 0 or any other value shows an empty label.
     */
    private void updateRefund() {
        if (activityInfo == null) return;
        int refundTipsResId = 0;
        if (activityInfo.canRefund == 1) {
            refundTipsResId = R.string.msg_refund_before_start;
        } else if (activityInfo.canRefund == 2) {
            refundTipsResId = R.string.msg_refund_assign_time;
        } else if (activityInfo.canRefund == 3) {
            refundTipsResId = R.string.msg_refund_forbid;
        }
        String refundTips = refundTipsResId != 0 ? getString(refundTipsResId) : "";
        vh.textRefund.setText(refundTips);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_free:
                // A paid activity being edited cannot return to free: the toast is shown and
                // costType is left unchanged.
                if (modifyAct && activityInfo.needToPay == 2) {
                    UIHelper.ToastErrorMessage(this, "收费活动不能修改为免费活动");
                    break;
                }
                costType = 0;
                updateCostTypeView();
                updatePayOnline();
                break;
            case R.id.rl_cost:
                costType = 1;
                updateCostTypeView();
                updatePayOnline();
                // Choosing paid always preselects online pay; with the listener attached, this
                // also reruns updatePayOnline.
                vh.cbPayOnline.setChecked(true);
                showLight();
                break;
            case R.id.rl_pay_online: // 在线支付单击
                vh.cbPayOnline.setChecked(true);
                break;
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.rl_pay_other: // 线下支付
                // Toggling fires the checkbox listener, so updatePayOtherWay may uncheck the box
                // again at once when online pay is off.
                vh.cbPayOther.setChecked(!vh.cbPayOther.isChecked());
                break;
            case R.id.item_refund: // 设置退款
                // Reset before activityInfo is handed to the refund screen, which returns its
                // edited copy to onActivityResult.
                activityInfo.notifyRefundSetting = 0;
                Intent intent = Bundler.actCostRefundActivity(activityInfo).intent(this);
                startActivityForResult(intent, ActCostRefundActivity.REQUEST_REFUND);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActCostRefundActivity.REQUEST_REFUND && resultCode == RESULT_OK) {
            // The returned copy replaces the whole activityInfo object, not only its refund
            // fields.
            Serializable extra = data.getSerializableExtra("activity");
            if (extra != null) {
                activityInfo = (ActivityInfo) extra;
                updateRefund();
            }
        }
    }

    /**
     * Cached from the first successful payee request; while it is null, each updatePayOnline call
     * issues a new request.
     */
    PayeeInfo payeeInfo;

    /**
     * Online account and tips show only in paid mode, while the offline row and its tips are
     * always hidden here.
     */
    private void updatePayOnline() {
        boolean payOnline = costType == 1;
        vh.tvOnlinePayAccount.setVisibility(payOnline ? View.VISIBLE : View.GONE);
        vh.tvOnlinePayTips.setVisibility(payOnline ? View.VISIBLE : View.GONE);
        vh.rlPayOther.setVisibility(View.GONE);
        vh.tvOtherPayTips.setVisibility(View.GONE);
        vh.item_refund.setVisibility(payOnline ? View.VISIBLE : View.GONE);

        if (payeeInfo != null) {
            showPayeeInfo();
        } else {
            getPayeeInfo();
        }
        // The rate tip shows only when the stored pay-rate flag equals 1.
        int payRate = LocalStore.shareInstance().getPayRate();
        KLog.d("rate_tip----1"+payRate);
        if (payRate == 1) {
            vh.tv_pay_rate_tips.setVisibility(View.VISIBLE);
            vh.tv_pay_rate_tips.setText(LocalStore.shareInstance().getPayRateTip());
            KLog.d("rate_tip----2"+LocalStore.shareInstance().getPayRateTip());
        }else
            vh.tv_pay_rate_tips.setVisibility(View.GONE);
    }


    /**
     * With act_type 3 or a payee that has an account, shows nick and userNum as the receiving
     * account. Otherwise online pay is cancelled, and either the president is offered account
     * setup or the no-account popup lists ways to reach the payee.
     */
    private void showPayeeInfo() {
        if (payeeInfo == null) {
            cancelPayOnline();
            return;
        }
        if (activityInfo.act_type == 3 || payeeInfo.isPayeeAccount) {// 在线收费
            vh.tvOnlinePayAccount.setText(getString(R.string.online_pay_account, payeeInfo.nick, payeeInfo.userNum));
        } else {

            cancelPayOnline();
            // 没有资金帐户的处理
            if (payeeInfo.isPresident) {// 社长本人
                final int clubID = payeeInfo.clubID;
                final int roleType = ClubRoleType.TYPE_MASTER;

                SystemNoticeDialog dialog = new SystemNoticeDialog(this);
                dialog.setCallBack(new SystemNoticeDialog.CallBack() {
                    @Override
                    public void onClickOption() {
                        // Opens club account type selection for this club with the master role.
                        UIHelper.startSelectClubAccountType(ActCostTypeSelectActivity.this, 0, clubID, roleType, false);
                    }
                });
                dialog.show();
            } else {
                showNoAccountPopup();
            }
        }
    }

    private void cancelPayOnline() {
        vh.tvOnlinePayAccount.setVisibility(View.GONE);
        vh.tvOnlinePayTips.setVisibility(View.GONE);
        vh.cbPayOnline.setChecked(false, false);
        // Uses the one-argument setChecked, so a state change runs the listener and with it
        // updatePayOtherWay.
        vh.cbPayOther.setChecked(false);
    }

    /**
     * Options are built from what the payee has: call only with a mobile, message only with a
     * nonzero userID, and the later option always last. Example: an empty mobile and userID 5 give
     * [send message, later], so index 0 opens the chat.
     */
    public void showNoAccountPopup() {
        if (payeeInfo == null) return;
        final PayeeInfo info = payeeInfo;
        PopupListDialogWidget widget = new PopupListDialogWidget(this);
        widget.setMessageVisible(true);
        widget.setMessage(getString(R.string.no_account_tips, info.nick));
        final List<String> options = new ArrayList<String>();
        final String call = getString(R.string.call);
        if (StringUtils.notEmpty(info.mobile)) {
            options.add(call);
        }
        final String sms = getString(R.string.send_sms);
        if (info.userID != 0) {
            options.add(sms);
        }
        options.add(getString(R.string.catch_later));

        final String[] arrays = new String[options.size()];
        options.toArray(arrays);
        widget.setAdapter(arrays);
        widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(final PopupObject object) {
                // The clicked index is mapped back to its label because positions shift with the
                // options added; the later option matches neither branch and has no action here.
                String key = options.get(object.getWhat());
                if (call.equals(key)) {
                    showCallMasterPopup();
                } else if (sms.equals(key)) {
                    UIHelper.startChatActivity(ActCostTypeSelectActivity.this, info.userID);
                }
            }

        });
        widget.setHiddCancel();
        widget.showPopupWindow(android.R.id.content);
    }

    private void showCallMasterPopup() {
        // Reads payeeInfo again and shows nothing when the mobile is empty; confirming the dialog
        // dials that number.
        final PayeeInfo info = payeeInfo;
        if (info == null || StringUtils.isEmpty(info.mobile)) {
            return;
        }
        PopupDialogWidget widgetx = new PopupDialogWidget(this);
        widgetx.setMessage(getString(R.string.call_tip, info.nick, info.mobile));
        widgetx.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(final PopupObject object) {
                UIHelper.startCallDial(ActCostTypeSelectActivity.this, info.mobile);
            }
        });
        widgetx.showPopupWindow(android.R.id.content);
    }

    /**
     * The response arrives in this activity's onSuccess or onFailure, because the activity
     * registers itself as the listener.
     */
    private void getPayeeInfo() {
        PayeeInfomationRequest request = new PayeeInfomationRequest();
        request.actType = activityInfo.act_type;
        addRequest(request);
        request.setOnResponseListener(this);
        dialog.setCancelable(false);
        request.execute(true);
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        // A failed request leaves payeeInfo null and turns online pay off.
        cancelPayOnline();
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);

        // Any status other than 1 counts as failure: its error message is toasted and online pay
        // is turned off.
        if (response.getStatus() != 1) {
            UIHelper.ToastErrorMessage(this, response.getError_msg());
            cancelPayOnline();
            return;
        }
        // Cached so later updatePayOnline calls show it without a new request.
        payeeInfo = (PayeeInfo) response.getData();
        showPayeeInfo();
    }

    /**
     * Offline pay is kept only alongside online pay: if either box is unchecked, offline is forced
     * off and labelled as not allowed.
     */
    private void updatePayOtherWay() {
        boolean payOnline = vh.cbPayOnline.isChecked();
        vh.tvPayOther.setText(vh.cbPayOther.isChecked() ? R.string.other_pay_way_allow : R.string.other_pay_way_not_allow);
        if (!payOnline || !vh.cbPayOther.isChecked()) {
            vh.cbPayOther.setChecked(false, false);
            vh.tvPayOther.setText(R.string.other_pay_way_not_allow);
            return;
        }
    }

    @Override
    public void onBackPressed() {
        // Back doubles as the save action; each validation failure returns early and keeps the
        // user on the screen with a toast.
        Bundle bundle = new Bundle();

        // Example: costType 1 writes needToPay 2, and costType 0 writes 1. howToPay starts at 1
        // and is raised below only for paid activities.
        activityInfo.needToPay = (costType == 1 ? 2 : 1);
        activityInfo.howToPay = 1;

        // Empty or unparseable input becomes -1 and is stored as is; only an explicit 0 is
        // rejected.
        int max_apply_count = NumberUtils.parseInt(vh.peopleCount.getText().toString(), -1);
        if (max_apply_count == 0) {
            UIHelper.ToastErrorMessage(this, R.string.msg_max_apply_zero);
            return;
        }
        activityInfo.max_apply_count = max_apply_count;
        // Cleared first so that a free activity returns no tickets and no description.
        activityInfo.cost_desc = ""; // clear costDesc
        activityInfo.tickets = Collections.emptyList(); // clear tickets
        if (costType == 1) {
            List<ActTicket> tickets = vh.containerItemCost.getTickets();
            if (tickets == null || tickets.size() == 0) { // not add tickets
                // With a locked pay method and no tickets, the screen closes without setting a
                // result.
                if (activityInfo.canChangePayMethod != 1) {
                    finish();
                } else {
                    UIHelper.ToastErrorMessage(this, R.string.msg_add_tickets);
                }
                return;
            }

            Set<String> ticketNames = new HashSet<String>(tickets.size());
            int errorResId = 0;
            // Each ticket is validated before its name is checked, and the first validation error
            // stops the loop and is shown below. Example: names A, B, A stop on the third ticket
            // with a duplicate-name toast.
            for (ActTicket ticket : tickets) {
                // 检查票数据
                errorResId = ActTicket.validate(ticket);
                if (errorResId > 0) {
                    break;
                }

                String name = ticket.name;

                // 已经存在了
                if (ticketNames.contains(name)) {
                    UIHelper.ToastErrorMessage(null, name + "已存在");
                    return;
                }
                ticketNames.add(name);
            }

            // 数据不对
            if (errorResId > 0) {
                UIHelper.ToastErrorMessage(this, errorResId);
                return;
            }

            activityInfo.tickets = tickets;
            try {
                MaxApplyCountHelper helper = new MaxApplyCountHelper(this);
                // The helper derives the final limit from the entered count and the tickets; a
                // WJException aborts saving with its message.
                activityInfo.max_apply_count = helper.getMaxApplyCount(max_apply_count, tickets);
            } catch (WJException e) {
                UIHelper.ToastErrorMessage(this, e.errorMsg);
                return;
            }

            activityInfo.cost_desc = vh.costDesc.getText().toString().trim();
            if (StringUtils.isEmpty(activityInfo.cost_desc)) {
                UIHelper.ToastErrorMessage(null, R.string.msg_cost_desc_empty);
                return;
            }

            if (vh.cbPayOnline.isChecked()) {
                activityInfo.howToPay = 2;
            }

            // Checked after online pay, so both boxes checked give 3 and online alone gives 2.
            if (vh.cbPayOther.isChecked()) {
                activityInfo.howToPay = 3;
            }

            // If no ticket costs more than 0, refunds are turned off.
            boolean allFree = true;
            for (ActTicket aticket : activityInfo.tickets) {
                if (aticket.cost > 0) {
                    allFree = false;
                    break;
                }
            }
            // 全为0价
            if (allFree) {
                activityInfo.canRefund = 0;
            }
        }

        // 非收费活动, 不能退款
        if (costType != 1 || !vh.cbPayOnline.isChecked()) {
            activityInfo.canRefund = 0;
            activityInfo.refundTime = 0;
        }
        // act_type 3 may not be paid online; this check runs after the fields above are already
        // written into activityInfo.
        if (activityInfo.act_type == 3 && activityInfo.needToPay != 1 && activityInfo.howToPay >= 2) {
            UIHelper.ToastErrorMessage(this, "私人活动不可设置为在线收费活动");
            return;
        }


        UIHelper.hideInputMethod(vh.costDesc);

        // The payee is returned too, and is null if no payee request has succeeded.
        bundle.putSerializable(RESULT_KEY, activityInfo);
        bundle.putSerializable("payeeInfo", payeeInfo);

        setResult(RESULT_CODE, new Intent().putExtras(bundle));
        super.onBackPressed();
    }

    private void showLight() {
    }
}
