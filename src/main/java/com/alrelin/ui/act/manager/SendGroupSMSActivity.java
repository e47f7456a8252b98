/*
 * Composes a group text message for an activity's signed-up users and posts it to the server.
 * onCreate reads three extras from the launching intent: the comma-separated signup ids, the
 * activity id and the free-message count. It then shows the recipient count and wires the send
 * button, the send-to-me toggle and two text watchers. sendGroupSMS builds a SendGroupSMSRequest
 * from that state, the typed content and the optional own number. On a status-1 reply it hides the
 * keyboard and shows a one-button dialog that closes the screen with result code 3840.
 */
package com.alrelin.ui.act.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.act.SendGroupSMSRequest;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.listeners.SimpleTextWatcher;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SendGroupSMSActivity extends WJBaseActivity {

    private Context context;

    /**
     * Defaults to 0 when the intent carries no activityId extra, and is sent as the request's
     * activity id.
     */
    private long activityId;
    /**
     * Toggled by the send-to-me row; when true, sendGroupSMS requires and sends the number typed
     * into et_my_phonenum.
     */
    private boolean isSendToMe;
    public TextView tv_rest_msg;

    private EditText et_content;
    private EditText et_my_phonenum;
    /**
     * Comma-separated apply ids, passed unchanged as the request's apply ids and counted by
     * findCharCount for the recipient label.
     */
    private String signupUserIds;
    /**
     * Last edited field, set by both text watchers; it is the view whose keyboard is hidden after
     * a successful send, and it stays null if neither field was edited.
     */
    private View editView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_send_group_message);
        context = this;
        immersiveActionBar.setDisplayHomeAsUp();
        setTitleView(R.string.title_send_group_message);


        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        else {
            signupUserIds = intent.getStringExtra("signupUserIds");
            activityId = intent.getLongExtra("activityId", 0);
        }


        immersiveActionBar.setRightBtn(R.string.send, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGroupSMS();
            }
        });
        TextView tv_free_send_to_count = (TextView) findViewById(R.id.tv_free_send_to_count);
        // Shows the number of ids: the commas plus one, or 0 for a missing or empty string.
        tv_free_send_to_count.setText(String.valueOf(findCharCount(signupUserIds, ',')));
        tv_rest_msg = (TextView) findViewById(R.id.tv_rest_msg);
        // Falls back to 0 when the intent lacks the restMsg extra.
        int freeSmsCount = intent.getIntExtra("restMsg", 0);
        tv_rest_msg.setText("人发送免费短信(发送后剩余" + freeSmsCount + "条）");

        final TextView tvSendToMe = (TextView) this.findViewById(R.id.tv_check_send_to_me);
        tvSendToMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag first, then picks the checked or unchecked drawable from the new
                // value, so the icon and the flag stay in step.
                isSendToMe = !isSendToMe;
                tvSendToMe.setCompoundDrawablesWithIntrinsicBounds(isSendToMe ? R.drawable.icon_register_license_ok
                        : R.drawable.icon_register_license_ok_no, 0, 0, 0);
            }
        });

        final TextView tv_count_tip = (TextView)findViewById(R.id.tv_count_tip);
        tv_count_tip.setVisibility(View.VISIBLE);
        tv_count_tip.setText("0/70");

        et_content = (EditText)findViewById(R.id.et_context);
        et_content.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the message at 70 characters. Longer input is cut back and written into the
                // field again, which fires this watcher once more with exactly 70, and the cursor
                // moves to the end so typing continues after the cut.
                if (s.length() > 70)
                {
                    s = s.subSequence(0, 70);
                    et_content.setText(s);
                    et_content.setSelection(s.length());
                }
                tv_count_tip.setText(s.length() + "/70");
                editView = et_content;
            }
        });

        et_my_phonenum = (EditText)findViewById(R.id.et_my_phonenum);
        et_my_phonenum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editView = et_my_phonenum;
            }
        });
    }


    /**
     * Counts the items in a delimited string as the number of delimiters plus one when the string
     * is non-empty; for example "12,34,56" has two commas and yields 3, while both "" and null
     * yield 0.
     */
    public int findCharCount(String Source, char strk) {

        if (Source == null) {
            return 0;
        }

        int result = 0;
        for (int i = 0, length = Source.length(); i < length; i++) {
            if (strk == Source.charAt(i)) {
                result++;
            }
        }
        result += (Source.length() > 0) ? 1 : 0;
        return result;
    }

    private void sendGroupSMS() {

        SendGroupSMSRequest request = new SendGroupSMSRequest();
        request.setActivity_id(activityId);
        request.setApply_ids(signupUserIds);
        // The own number is checked only when the toggle is on; anything shorter than 11
        // characters after trimming shows an error toast and returns without sending.
        if (isSendToMe)
        {
            String mobile = et_my_phonenum.getText().toString().trim();
            if (mobile.length() < 11)
            {
                UIHelper.ToastErrorMessage(context,R.string.msg_enter_phone_number);
                return;
            }else{
                request.setMobile(mobile);
            }
        }
        String content = et_content.getText().toString().trim();

        // Replaces every newline in the trimmed content with a space through appendReplacement and
        // appendTail, so "a\nb" is sent as "a b" with the same length.
        Matcher m = Pattern.compile("\n").matcher(content);
        StringBuffer sb = new StringBuffer();
        while (m.find())
        {
            m.appendReplacement(sb, " ");
        }
        m.appendTail(sb);
        request.setContent(sb.toString());

        // The ToastResponseListener onSuccess runs first; the keyboard is hidden and the
        // confirmation shown only when the reply status is 1.
        request.setOnResponseListener(new OnResponseListener.ToastResponseListener(){
            public void onSuccess(BaseResponse response)
            {
                super.onSuccess(response);
                if (response.getStatus() == 1)
                {
                    UIHelper.hideInputMethod(editView);
                    submitTipDlg();
                }
            }
        });

        request.executePost();
    }




    /**
     * The dialog hides its cancel button, so its single action sets result 3840 and finishes; 3840
     * is also the code SendMsgSelectUserActivity.onActivityResult uses to close itself.
     */
    private void submitTipDlg() {
        PopupDialogWidget dlg = new PopupDialogWidget(SendGroupSMSActivity.this);
        dlg.setTitle(R.string.msg_submit_verify);
        dlg.setMessage(R.string.msg_verify_auto_send);
        dlg.setHiddenCancel(true);
        dlg.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject object) {
                setResult(3840);

                finish();
            }
        });
        dlg.showPopupWindow();
    }
}
