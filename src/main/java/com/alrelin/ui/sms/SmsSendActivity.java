/*
 * Lets the organiser write a message of up to 60 characters and send it by SMS to the sign-up
 * users whose ids come in the launching Intent, with an optional copy to a phone number typed on
 * screen. onCreate wires the views and then calls getSmsAccount, which fetches the account balance
 * and stores balance, useCount and remainCount in fields that sendGroupSMS checks later.
 * sendGroupSMS validates the input, builds a SmsSendRequest and posts it. The request's listener
 * sets and clears the sending flag, which blocks a second tap while a post is in flight. On status
 * 1 a confirmation dialog appears, and confirming it ends the activity with a result code.
 */
package com.alrelin.ui.sms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.rx.SmsApi;
import com.alrelin.base.Api;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.ui.sms.request.SmsSendRequest;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.listeners.SimpleTextWatcher;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 群发短信
 */
public class SmsSendActivity extends WJBaseActivity {

    private Context context;
    private EditText et_my_phonenum;
    private EditText et_content;
    private TextView tvAccountNumber;
    /**
     * Comma-separated id string read from the "signupUserIds" extra; findCharCount derives the
     * message count from it.
     */
    private String signupUserIds;//活动报名人Userid串
    /**
     * Toggled by the send-to-me label; when true, sendGroupSMS requires the typed phone number and
     * forwards it.
     */
    private boolean isSendToMe;
    private long activityId;
    private SmsApi smsApi;
    private int balance;
    /**
     * Recomputed as balance minus useCount on each account fetch; it stays 0 until the first
     * response arrives, so sending is not blocked before the balance is known.
     */
    private int remainCount;
    private int useCount;
    /**
     * Whichever of the two fields was edited last, so the keyboard can be hidden from it after a
     * successful send.
     */
    private View editView;
    /**
     * True from the request's onStart until its onSuccess or onFailure.
     */
    private boolean sending = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_sms);
        context = this;
        immersiveActionBar.setDisplayHomeAsUp();
        setTitleView(R.string.title_send_group_message);
        Intent intent = getIntent();
        if (intent != null) {
            signupUserIds = intent.getStringExtra("signupUserIds");
            // Defaults to 0 when the extra is absent.
            activityId = intent.getLongExtra("activityId", 0);
        }else{
            finish();
        }

        immersiveActionBar.setRightBtn(R.string.send, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGroupSMS();
            }
        });
        final TextView tvSendToMe = (TextView) findViewById(R.id.tv_check_send_to_me);
        tvSendToMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the state and swaps the left drawable so the checked or unchecked icon
                // matches it.
                isSendToMe = !isSendToMe;
                tvSendToMe.setCompoundDrawablesWithIntrinsicBounds(isSendToMe ? R.drawable.icon_register_license_ok : R.drawable.icon_register_license_ok_no, 0, 0, 0);
            }
        });
        final TextView tv_count_tip = (TextView) findViewById(R.id.tv_count_tip);
        tv_count_tip.setVisibility(View.VISIBLE);
        tv_count_tip.setText("0/60");

        et_content = (EditText) findViewById(R.id.et_context);
        et_content.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts input longer than 60 characters. setText fires this watcher again with
                // exactly 60 characters, and that call passes through without another cut. Moving
                // the selection keeps the cursor at the end after setText.
                if (s.length() > 60) {
                    s = s.subSequence(0, 60);
                    et_content.setText(s);
                    et_content.setSelection(s.length());
                }
                tv_count_tip.setText(s.length() + "/60");
                editView = et_content;
            }
        });

        et_my_phonenum = (EditText) findViewById(R.id.et_my_phonenum);
        et_my_phonenum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editView = et_my_phonenum;
            }
        });
        // Must exist before getSmsAccount below, which calls through it.
        smsApi = Api.getInstance().create(SmsApi.class);
        tvAccountNumber = findViewById(R.id.tv_account_number);
        getSmsAccount();
    }

    /**
     * Counts the entries in a separator-delimited string: the occurrences of a, plus one for any
     * non-empty string. So "5,8,9" with ',' gives 2 + 1 = 3, while "" and null give 0. Empty
     * entries still count, so "5," gives 2.
     */
    public int findCharCount(String str, char a) {
        int count = 0;
        if (str == null) {
            return 0;
        }
        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (a == str.charAt(i)) {
                count++;
            }
        }
        count = count + (str.length() > 0 ? 1 : 0);
        return count;
    }

    /**
     * 确定进行处理
     */
    private void sendGroupSMS() {
        // Stops duplicate posts while a request is outstanding.
        if (sending) {
            UIHelper.ToastGoodMessage(SmsSendActivity.this, "正在发送....");
            return;
        }
        // Blocks only when the last fetched balance cannot cover one message per recipient.
        if (remainCount < 0) {
            UIHelper.ToastGoodMessage(SmsSendActivity.this, "短信余额不足，请充值后再发送。");
            return ;
        }
        String msgContent = et_content.getText().toString().trim();
        if (StringUtils.isEmpty(msgContent)) {
            UIHelper.ToastGoodMessage(SmsSendActivity.this, "请输入要发送的短信内容。");
            return;
        }

        SmsSendRequest request = new SmsSendRequest();
        request.setActivity_id(activityId);
        request.setApply_ids(signupUserIds);
        if (isSendToMe) {
            String phoneNum = et_my_phonenum.getText().toString().trim();
            // This is only a length check: fewer than 11 characters is rejected, and anything
            // longer, digits or not, passes.
            if (phoneNum.length() < 11) {
                UIHelper.ToastErrorMessage(context, R.string.msg_enter_phone_number);
                return;
            }
            request.setMobile(phoneNum);
        }
        // Replaces every line break with a space so the message goes out on one line, e.g.
        // "Meet\nat 9" becomes "Meet at 9"; appendTail copies the text after the last match.
        Pattern p = Pattern.compile("\n");
        Matcher m = p.matcher(msgContent);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, " ");
        }
        m.appendTail(sb);
        request.setContent(sb.toString());
        request.setOnResponseListener(new OnResponseListener.ToastResponseListener(){

            @Override
            public void onStart(BaseResponse response) {
                super.onStart(response);
                sending = true;
            }

            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                // Status 1 leads to the confirmation dialog; any other status re-reads the balance
                // so the shown figures match the server's current count.
                if (response.getStatus() == 1) {
                    UIHelper.hideInputMethod(editView);
                    submitTipDlg();
                }else{
                    getSmsAccount();
                }
                // Cleared after handling so another send is possible.
                sending = false;
            }

            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                sending = false;
            }
        });
        request.executePost(true);
    }

    private void sendMsgRequest(){

    }

    /**
     * <b>function:</b>提交成功 提示对话框
     */
    private void submitTipDlg() {
        // The dialog has no cancel button and ignores outside taps, so its confirm action, which
        // closes the activity, is the only way out.
        final PopupDialogWidget dlg = new PopupDialogWidget(this);
        dlg.setTitle(R.string.msg_submit_verify);
        dlg.setMessage(R.string.msg_verify_auto_send);
        dlg.setHiddenCancel(true);
        dlg.setTouchOutsideCancel(false);
        dlg.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject popupObject) {
                // Result code 3840 goes to whichever activity started this one for a result.
                SmsSendActivity.this.setResult(3840);
                SmsSendActivity.this.finish();
            }
        });
        dlg.showPopupWindow();
        // Refreshes the balance text behind the dialog after the send.
        getSmsAccount();
    }

    private void getSmsAccount() {
        // takeUntil ends the subscription when the activity is destroyed, and observeOn delivers
        // callbacks on the main thread because onNext writes to a TextView.
        smsApi.getSmsAccount()
                .takeUntil(RxNavi.observe(SmsSendActivity.this, Event.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<JsonObject>(SmsSendActivity.this, false, true) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(JsonObject json) {
                        super.onNext(json);
                        // Expects an integer "balance" member in the response.
                        balance = json.get("balance").getAsInt();
                        useCount = findCharCount(signupUserIds, ',');
                        // E.g. balance 10 and ids "5,8,9" give useCount 3 and remainCount 7; with
                        // balance 2, remainCount is -1 and sendGroupSMS refuses to send.
                        remainCount = balance - useCount;
                        tvAccountNumber.setText(String.format(Locale.getDefault(), "您的账户当前剩余%d条短信，本次发送将消耗%d条短信余额，发送后账户剩余%d条短信。", balance, useCount, remainCount));
                    }

                    @Override
                    public void onHttpError(int code, String msg) {
                        super.onHttpError(code, msg);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }
                });
    }
}
