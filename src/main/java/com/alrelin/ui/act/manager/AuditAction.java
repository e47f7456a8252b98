/*
 * Approves or rejects activity applications. auditAction stores the target apply ids and a reject
 * hint, then either shows a pass/fail choice list or goes straight to approval or to the
 * reject-reason input. Each choice ends in audit, which sends the operation code, ids and reason
 * to ActivityApi.auditActApply and handles the result on the main thread. Subclasses supply
 * refreshUI, which is called from the subscriber's onEnd. Results stop being delivered once the
 * navi component reports DESTROY.
 */
package com.alrelin.ui.act.manager;

import android.app.Activity;

import com.trello.navi.Event;
import com.trello.navi.NaviComponent;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.base.Api;
import com.alrelin.base.http.HttpResult;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.BasePopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;

import rx.android.schedulers.AndroidSchedulers;

public abstract class AuditAction {
    private Activity activity;
    private ActivityApi api;
    /**
     * Both fields are set by auditAction before any popup appears, and the popup callbacks read
     * them later. A second auditAction call while a dialog is open changes what that dialog acts
     * on.
     */
    private String applyIds;
    private String rejectTips;
    private PopupListDialogWidget auditPopup;
    private PopupInputDialogWidget inputDialog;

    NaviComponent navi;
    public AuditAction(Activity activity, NaviComponent navi) {
        this.activity = activity;

        api = Api.getInstance().create(ActivityApi.class);
        this.navi = navi;
        initAuditPopup();
        initInputDialog();
    }

    private void initAuditPopup() {
        auditPopup = new PopupListDialogWidget(activity);

        // The list order fixes the indexes handled below: index 0 approves and index 1 rejects.
        String[] contents = new String[]{StringHandler.getString(R.string.tongguo),
                StringHandler.getString(R.string.butongguo)};

        auditPopup.setAdapter(contents);
        auditPopup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject o) {
                int what = o.getWhat();
                switch(what) {
                    case 0:
                        // Approval is sent as operation 1 with an empty reason. Rejection first
                        // asks for a reason, with the stored reject hint as the dialog message.
                        audit(1, "");
                        break;
                    case 1:
                        inputDialog.setMessage(rejectTips);
                        inputDialog.showPopupWindow();
                        break;
                }
            }
        });
    }

    private void initInputDialog() {
        inputDialog = new PopupInputDialogWidget(activity, 30);
        inputDialog.setInputHint(R.string.input_audit_reject_reason_tips);
        inputDialog.setNullTips(R.string.msg_input_content_empty);
        // Confirming the input sends operation 4 with the typed text as the reason. The
        // empty-content tip set above goes with this input.
        inputDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject o) {
                audit(4, o.getValue());
            }
        });
        inputDialog.setOnDismissPopupListener(new BasePopup.OnDismissPoppupListener() {
            @Override
            public void onDismissPopup() {
                // Clearing the text on dismiss makes the next rejection start with an empty field.
                inputDialog.setInputText("");
            }
        });
    }

    private void audit(int operation, String reason) {
        api.auditActApply(operation, applyIds, reason)
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(RxNavi.observe(navi, Event.DESTROY))
            .subscribe(new HttpSubscriber<HttpResult>(activity, true) {
                @Override
                public void onHttpError(int code, String msg) {
                    UIHelper.ToastErrorRequestMessage(AuditAction.this.activity, code, msg);
                }

                @Override
                public void onNext(HttpResult httpResult) {
                    super.onNext(httpResult);
                    UIHelper.ToastGoodMessage(AuditAction.this.activity, R.string.opera_success);
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    // The subclass refresh runs from onEnd, not from onNext.
                    refreshUI();
                }
            });

    }

    public void auditAction(String applyIds, String rejectReason) {
        this.applyIds = applyIds;
        this.rejectTips = rejectReason;
        auditPopup.showPopupWindow();
    }

    /**
     * This variant skips the choice list. Operation 1 approves at once, operation 4 opens the
     * reason input, and any other value only stores the ids and hint.
     */
    public void auditAction(int operation, String applyIds, String rejectReason) {
        this.applyIds = applyIds;
        this.rejectTips = rejectReason;
        //1 为审核，4为拒绝
        if (operation == 1) {
            audit(1, "");
        } else if (operation == 4) {
            inputDialog.setMessage(rejectReason);
            inputDialog.showPopupWindow();
        }
    }

    public abstract void refreshUI();
}
