/*
 * Screen for editing the remark (a short note) on another user, given by the userID intent extra.
 * The text field is held to 10 characters and a counter shows how many are left. Save posts a
 * SetRemarkRequest, shows a progress dialog while it runs, and on a status of 1 sets RESULT_CODE
 * and closes, so the caller can tell the remark changed. Cancel hides the keyboard and closes
 * without a result.
 */
package com.alrelin.ui.space;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.user.SetRemarkRequest;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.listeners.SimpleTextWatcher;

public class SetRemarkActivity extends WJBaseActivity {

    /**
     * Returned to the caller through setResult only after a successful save.
     */
    public static final int RESULT_CODE = 35;
    private EditText et_remark;
    private long userID;
    private TextView mCountText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_remark);
        userID = getIntent().getLongExtra("userID", 0);
        // A missing extra reads as 0, which is treated as no user and makes the activity request
        // finish.
        if (userID == 0) {
            finish();
        }
        initTitle();
        et_remark = (EditText) findViewById(R.id.et_remark);
        mCountText = (TextView) findViewById(R.id.tv_remark_count);
        listenInputEvent();
    }

    private void initTitle(){
        immersiveActionBar.setLeftBtn(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before closing so it does not stay open over the
                // previous screen.
                UIHelper.hideInputMethod(et_remark);
                SetRemarkActivity.this.finish();
            }
        });
        immersiveActionBar.setTitle(R.string.set_remark);
        immersiveActionBar.setRightBtn(R.string.save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRemarkReq();
            }
        });
    }

    private void listenInputEvent() {
        et_remark.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts input longer than 10 characters back to the first 10 and moves the cursor
                // to the end. setText calls this watcher again with length 10, which goes to the
                // else branch. Example: pasting 13 characters keeps 10 and the counter shows 0.
                if (s.length() > 10) {
                    CharSequence sub = s.subSequence(0, 10);
                    et_remark.setText(sub);
                    et_remark.setSelection(sub.length());
                    mCountText.setText(10 - sub.length() + "");
                } else {
                    // The counter shows the room left: 3 characters shows 7.
                    mCountText.setText(10 - s.length()+"");
                }

            }
        });
    }

    /**
     * 请求设置备注
     */
    private void setRemarkReq() {
        // The text is trimmed, so input made only of spaces counts as empty and is rejected before
        // any request is sent.
        String remark = et_remark.getText().toString().trim();
        if (StringUtils.isEmpty(remark)) {
            UIHelper.ToastErrorMessage(SetRemarkActivity.this, R.string.msg_set_remark);
            return;
        }
        SetRemarkRequest request = new SetRemarkRequest();
        request.user_id = userID;
        request.remark = remark;
        request.setOnResponseListener(new OnResponseListener() {
            @Override
            public void onStart(BaseResponse req) {
                // The progress dialog comes from the base activity; both onFailure and onSuccess
                // close it only if it is showing.
                dialog.setMsgText(R.string.msg_handling);
                dialog.show();
            }

            @Override
            public void onFailure(BaseResponse req) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                UIHelper.ToastErrorMessage(SetRemarkActivity.this, R.string.msg_save_failure);
            }

            @Override
            public void onSuccess(BaseResponse req) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // A successful HTTP response can still carry a failure status; only status 1
                // counts as saved.
                if (req.getStatus() == 1) {
                    UIHelper.ToastGoodMessage(SetRemarkActivity.this, R.string.msg_save_success);
                    setResult(RESULT_CODE);
                    finish();
                }else{
                    UIHelper.ToastErrorMessage(SetRemarkActivity.this, R.string.msg_save_failure);
                }

            }
        });
        request.executePost();
    }
}
