/*
 * Shows the real name passed in by the launching screen, takes the account number the user types,
 * and submits both with the account type through a set-pay-account request. onCreate reads the
 * "real_name" and "unbindListInfo" extras and builds one request that reports back to this
 * activity. The title bar's submit button leads to onClick, which fills and posts the request.
 * When the reply's status is 1, onSuccess finishes with result code 110 and the returned
 * PayAccountInfo.
 */
package com.alrelin.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.pay.PayAccountInfo;
import com.alrelin.api.data.pay.UnbindListInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.pay.SetPayAccountRequest;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

/**
 * 输入支付宝账号界面
 */
public class InputAliPayAccountActivity extends WJBaseActivity implements View.OnClickListener{
    private SetPayAccountRequest mSetPayAccountRequest;
    private UnbindListInfo mUnbindListInfo;
    private String personName;
    private EditText accountEditText;
    String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_input_ali_account);

        // The name and account type both come from the launching intent; an empty name or absent
        // account info makes the activity call finish().
        personName = getIntent().getStringExtra("real_name");
        mUnbindListInfo = (UnbindListInfo) getIntent().getSerializableExtra("unbindListInfo");

        if(StringUtils.isEmpty(personName) || mUnbindListInfo == null) {
            finish();
        }

        initTitle();
        TextView personNameTextView = (TextView) findViewById(R.id.person_name);
        personNameTextView.setText(personName);

        accountEditText = (EditText) findViewById(R.id.input_alipay_account);

        // One request object is reused for every submit; setting this activity as its listener
        // sends the replies to onStart, onFailure and onSuccess below.
        mSetPayAccountRequest = new SetPayAccountRequest();
        mSetPayAccountRequest.setOnResponseListener(this);
    }

    private void initTitle() {
        setTitle(R.string.activity_set_pay_account_title);
        immersiveActionBar.setDisplayHomeAsUp();
        // The submit button reports to this activity; onClick handles it as the R.id.right_btn
        // case.
        immersiveActionBar.setHighLightRightBtn(R.string.submit, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_btn:
                // Name and account type are copied onto the request on each tap; a blank trimmed
                // account shows a toast and returns before posting, so only a non-blank number is
                // sent.
                mSetPayAccountRequest.real_name = personName;
                mSetPayAccountRequest.account_type = mUnbindListInfo.accountType;

                account = accountEditText.getText().toString().trim();
                if(StringUtils.notEmpty(account)) {
                    mSetPayAccountRequest.account_no = account;
                }
                else {
                    UIHelper.ToastErrorMessage(this, R.string.please_input_alipay_account);
                    return;
                }

                mSetPayAccountRequest.executePost(true);
                break;
            default:
                break;
        }
    }

    /**
     * Hands the saved account back to the caller under the "accountinfo" extra with result code
     * 110, then closes.
     */
    private void actionToFinish(PayAccountInfo accountInfo) {
        Intent intent = new Intent();
        intent.putExtra("accountinfo", accountInfo);
        setResult(110, intent);
        finish();
    }

    @Override
    public void onStart(BaseResponse response) {
        super.onStart(response);
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
    }


    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);

        // Status 1 is success and its data is cast to PayAccountInfo; any other status leaves the
        // screen open and toasts the server's error message.
        if(response.getStatus() == 1) {
            actionToFinish((PayAccountInfo)response.getData());
        } else {
            UIHelper.ToastErrorMessage(this, response.getError_msg());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
