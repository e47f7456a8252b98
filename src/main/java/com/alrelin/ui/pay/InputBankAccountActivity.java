/*
 * Collects a bank card number, a city and an optional branch name for the passed real name and
 * account type, and submits them through a set-pay-account request. The city comes back from a
 * picker screen through onActivityResult into cityName. A submit is posted only when the card
 * number passes a digit and Luhn check-digit test and a city has been picked. When the reply's
 * status is 1, the activity returns the saved PayAccountInfo with result code 110.
 */
package com.alrelin.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.pay.PayAccountInfo;
import com.alrelin.api.data.pay.UnbindListInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.pay.SetPayAccountRequest;
import com.alrelin.ui.club.ClubSelectProvinceCityActivity;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

/**
 * 输入银行卡界面
 */
public class InputBankAccountActivity extends WJBaseActivity implements View.OnClickListener{
    private SetPayAccountRequest mSetPayAccountRequest;
    private UnbindListInfo mUnbindListInfo;
    private String personName;
    private EditText accountEditText;
    String account = "";
    private RelativeLayout layout_select_area;
    private EditText bankSecName;
    private TextView city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_input_bank_account);

        personName = getIntent().getStringExtra("real_name");
        mUnbindListInfo = (UnbindListInfo) getIntent().getSerializableExtra("unbindListInfo");

        // The return stops setup here, so no view or request is created when the name is empty or
        // the account info is absent.
        if(StringUtils.isEmpty(personName) || mUnbindListInfo == null) {
            finish();
            return;
        }

        initTitle();
        TextView personNameTextView = (TextView) findViewById(R.id.person_name);
        personNameTextView.setText(personName);

        TextView bankNameTextView = (TextView) findViewById(R.id.bank_name);
        // The bank label shows the accountName of the passed account info.
        bankNameTextView.setText(mUnbindListInfo.accountName);
        accountEditText = (EditText) findViewById(R.id.input_bank_account);
        layout_select_area = (RelativeLayout) findViewById(R.id.layout_select_area);
        city = (TextView) findViewById(R.id.area);
        bankSecName = (EditText) findViewById(R.id.input_bank_2);
        layout_select_area.setOnClickListener(this);

        mSetPayAccountRequest = new SetPayAccountRequest();
        mSetPayAccountRequest.setOnResponseListener(this);
    }

    private void initTitle() {
        setTitle(R.string.activity_set_pay_account_title);
        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setHighLightRightBtn(R.string.submit, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_select_area:
                // Opens the city picker; its answer arrives in onActivityResult and is kept in
                // cityName for the submit check.
                UIHelper.startSelectCity(this,ClubSelectProvinceCityActivity.TYPE_LIVECITY);
                break;
            case R.id.right_btn:
                mSetPayAccountRequest.real_name = personName;
                mSetPayAccountRequest.account_type = mUnbindListInfo.accountType;

                // Checks run in a fixed order (card number, then city, then the optional branch
                // name), and each failure toasts and returns before anything is posted.
                account = accountEditText.getText().toString().trim();
                if(StringUtils.notEmpty(account)) {
                    // The pattern demands at least two digits, so checkBankCard always gets a
                    // digits-only prefix of at least one character and getBankCardCheckCode cannot
                    // throw here; when the pattern fails, short-circuiting skips the Luhn check.
                    if (!account.matches("\\d{2,}") || !checkBankCard(account)) {
                        UIHelper.ToastErrorMessage(this,"银行卡号校验错误，请重新输入");
                        return;
                    }
                    mSetPayAccountRequest.account_no = account;
                }
                else {
                    UIHelper.ToastErrorMessage(this, R.string.please_input_bank_account);
                    return;
                }
                // cityName stays null until the picker returns, so submit is refused until a city
                // has been chosen.
                if (StringUtils.notEmpty(cityName)) {
                    mSetPayAccountRequest.bankAddr = cityName;
                }else{
                    UIHelper.ToastErrorMessage(this, R.string.please_select_city);
                    return;
                }

                // The branch name is optional and is sent even when empty.
                mSetPayAccountRequest.bankSubName = bankSecName.getText().toString().trim();

                mSetPayAccountRequest.executePost(true);
                break;
            default:
                break;
        }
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

        if(response.getStatus() == 1) {
            actionToFinish((PayAccountInfo)response.getData());
        } else {
            UIHelper.ToastErrorMessage(this, response.getError_msg());
        }
    }

    /**
     * Set only in onActivityResult from the picker's "selected_city_str" extra and read by the
     * submit check.
     */
    private String cityName;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's RESULT_CODE updates the city; any other result leaves the earlier
        // choice in place.
        if(resultCode == ClubSelectProvinceCityActivity.RESULT_CODE){
            cityName = data.getStringExtra("selected_city_str");
            city.setText(cityName);
        }
    }

    private void actionToFinish(PayAccountInfo accountInfo) {
        Intent intent = new Intent();
        intent.putExtra("accountinfo", accountInfo);
        setResult(110, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 校验银行卡卡号
     */
    public static boolean checkBankCard(String bankCard) {
        // Treats the last character as the check digit and compares it with the digit computed
        // from the rest; for "79927398713" the rest "7992739871" yields '3', which matches.
        char bit = getBankCardCheckCode(bankCard.substring(0, bankCard.length() - 1));
        return bankCard.charAt(bankCard.length() - 1) == bit;
    }
    /**
     * 从不含校验位的银行卡卡号采用 Luhm 校验算法获得校验位
     */
    public static char getBankCardCheckCode(String nonCheckCodeCardId){
        // Throws IllegalArgumentException for null, blank or non-digit input.
        if(nonCheckCodeCardId == null || nonCheckCodeCardId.trim().length()== 0
                || !nonCheckCodeCardId.matches("\\d+")) {
            throw new IllegalArgumentException("Bank card code must be number!");
        }
        char[] chs = nonCheckCodeCardId.trim().toCharArray();
        int luhmSum = 0;
        // Walks from the rightmost digit leftward; j counts positions from that end, and digits at
        // even j (the one next to the check digit, then every second one) are doubled.
        for(int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if(j % 2 == 0) {
                k *= 2;
                // Adds the two digits of the doubled value, e.g. 8 doubles to 16, which becomes 1
                // + 6 = 7.
                k = k/10 + k%10;
            }
            luhmSum += k;
        }
        // Returns the amount that lifts the sum to a multiple of ten: a sum of 67 gives '3', and a
        // sum of 70 gives '0'.
        return (luhmSum % 10 == 0) ? '0' : (char)((10 - luhmSum % 10) + '0');
    }

}
