/*
 * Logs in with the phone from the extras and a typed password. The password must be non-empty and,
 * once trimmed, at least six characters; the trimmed value is then posted as a password login
 * tagged with request type 2. Status 1 returns result 10 and closes the screen, and other statuses
 * show the server message. codeLogin opens the code-login screen for the same phone, and when that
 * screen returns 10 this one finishes with 10 too.
 */
package com.alrelin.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.login.PhoneLoginRequest;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

/**
 * @Description: 手机登录，密码
 */
public class LoginByPwdActivity extends WJBaseActivity implements View.OnClickListener {
    /**
     * Comes only from the extras; it is shown in the tip text and sent with the login.
     */
    private String phone;
    private EditText pwd;// 输入密码
    private View loginBtn;
    private TextView codeLogin, tipTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_pwd);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
        }
        initTitleView();
        initView();
        initEvents();
    }

    /**
     * A single request object is reused for every attempt and refilled before each post.
     */
    PhoneLoginRequest phoneLoginReq = new PhoneLoginRequest();

    private void phoneLoginReq(String pwd) {
        phoneLoginReq.authType = PhoneLoginRequest.TYPE_PWD;
        phoneLoginReq.phone = phone;
        phoneLoginReq.authStr = pwd;
        // Type 2 must match the check in onSuccess, or a successful login would not close the
        // screen.
        phoneLoginReq.setRequestType(2);
        phoneLoginReq.setOnResponseListener(this);
        phoneLoginReq.executePost();
    }

    private void initEvents() {
        loginBtn.setOnClickListener(this);
        codeLogin.setOnClickListener(this);
    }

    private void initView() {
        pwd = ((EditText) findViewById(R.id.pwdEdt));
        loginBtn = findViewById(R.id.loginBtn);
        codeLogin = ((TextView) findViewById(R.id.codeLogin));
        tipTxt = ((TextView) findViewById(R.id.tipTxt));
        tipTxt.setText(getTipStr());
    }

    private void initTitleView() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        setTitleView(R.string.login_by_pwd_title);
    }


    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        if (1 == response.getStatus()) {
            if (response.getRequestType() == 2) {
                setResult(10, new Intent());
                finish();
            }
        } else {
            UIHelper.ToastErrorMessage(this, response.getError_msg());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.loginBtn:
                // The empty check uses the raw text and the length check the trimmed text. For
                // example, "  12345 " is not empty but trims to 5 characters, so it is rejected;
                // "123456" is sent as is.
                if (StringUtils.isEmpty((pwd.getText().toString()))) {
                    UIHelper.ToastErrorMessage(this, R.string.msg_not_pwd_null);
                    return;
                }
                if (pwd.getText().toString().trim().length() < 6) {
                    UIHelper.ToastErrorMessage(this, R.string.msg_pwd_min_length_error);
                    return;
                }
                // 登录
                phoneLoginReq(pwd.getText().toString().trim());

                break;
            case R.id.codeLogin:
                // Opens the code-login screen for the same phone; the result it returns is handled
                // in onActivityResult.
                UIHelper.startPhoneLoginByCodeActivity(this, 0, phone, 0, 0);
                break;

            default:
                break;
        }
    }

    private Spanned getTipStr() {
        // Places the phone in a colored font tag between two string resources and renders the
        // result with Html.fromHtml.
        String str = getResources().getString(R.string.phone_login_pwd_tip1);
        str += "<font color=#3dd1a5>" + phone + "</font>"
                + getResources().getString(R.string.phone_login_pwd_tip2);
        return Html.fromHtml(String.format(str));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("requestCode---1----" + resultCode);
        // Result 10 from the code-login screen is passed on, so a login finished there also closes
        // this screen.
        if (resultCode == 10) {
            setResult(10, new Intent());
            finish();
        }
    }

}
