/*
 * Sets or changes the account password from two entry fields. Both must be non-empty, each at
 * least six characters untrimmed, and equal; then the first value is posted as a ModifyPwdRequest
 * tagged with request type 1. The extras "type" picks the title and success toast, and "from"
 * picks the result: FROM_1 returns a new Intent with "update" true, otherwise the launching Intent
 * is returned. Both paths use result code 1 and close the screen, while a non-1 status shows the
 * server message.
 */
package com.alrelin.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.login.ModifyPwdRequest;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

/**
 * @ClassName: ModifyPwdActivity
 * @Description: 修改密码
 */
public class ModifyPwdActivity extends WJBaseActivity implements View.OnClickListener {
    /**
     * Compared with the "type" and "from" extras. Missing extras read as 0, which gives
     * TYPE_SET_PWD and FROM_1.
     */
    public static int TYPE_MODIFY_PWD = 1;
    public static int TYPE_SET_PWD = 0;
    public static int FROM_1 = 0, FROM_2 = 1;
    private int type;
    private int from;
    private EditText pwd0, pwd1;
    private Button loginBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            from = bundle.getInt("from");
        }
        initTitleView();
        initView();
        initEvents();
    }

    /**
     * One request object is reused; each submit refills the password before posting.
     */
    ModifyPwdRequest modifyReq = new ModifyPwdRequest();

    private void bindReq(String pwd) {
        modifyReq.setPswd(pwd);
        // Request type 1 is the only one onSuccess acts on.
        modifyReq.setRequestType(1);
        modifyReq.setOnResponseListener(this);
        modifyReq.executePost();
    }

    private void initEvents() {
        loginBtn.setOnClickListener(this);
    }

    private void initView() {
        pwd0 = ((EditText) findViewById(R.id.pwdEdt0));
        pwd1 = ((EditText) findViewById(R.id.pwdEdt));
        loginBtn = ((Button) findViewById(R.id.loginBtn));
    }

    private void initTitleView() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        // Any type other than TYPE_MODIFY_PWD, including a missing extra, shows the setting title.
        if (type == TYPE_MODIFY_PWD) {
            setTitleView(R.string.update_password);
        } else {
            setTitleView(R.string.setting_password);
        }

    }


    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        if (1 == response.getStatus()) {
            if (response.getRequestType() == 1) {
                Bundle bundle;
                if (type == TYPE_MODIFY_PWD) {
                    UIHelper.ToastGoodMessage(this, R.string.msg_modify_success);
                    if (from == FROM_1) {
                        bundle = new Bundle();
                        bundle.putBoolean("update", true);
                        setResult(1, new Intent().putExtras(bundle));
                        finish();
                    } else {
                        setResult(1, getIntent());
                        finish();
                    }

                } else if (type == TYPE_SET_PWD) {
                    UIHelper.ToastGoodMessage(this, R.string.msg_setting_success);
                    if (from == FROM_1) {
                        bundle = new Bundle();
                        bundle.putBoolean("update", true);
                        setResult(1, new Intent().putExtras(bundle));
                        finish();
                    } else {
                        setResult(1, getIntent());
                        finish();
                    }

                }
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
            case R.id.right_btn:
                finish();
                break;
            case R.id.loginBtn:
                if (StringUtils.isEmpty(pwd0.getText().toString())) {
                    UIHelper.ToastErrorMessage(this, R.string.msg_not_pwd_null);
                    pwd0.requestFocus();
                    return;
                }
                if (StringUtils.isEmpty(pwd1.getText().toString())) {
                    UIHelper.ToastErrorMessage(this, R.string.hit_password_again);
                    pwd1.requestFocus();
                    return;
                }

                if (pwd0.getText().toString().length() < 6) {
                    UIHelper.ToastErrorMessage(this, R.string.msg_pwd_min_length_error);
                    pwd0.requestFocus();
                    return;
                }
                if (pwd1.getText().toString().length() < 6) {
                    UIHelper.ToastErrorMessage(this, R.string.msg_pwd_min_length_error);
                    pwd1.requestFocus();
                    return;
                }

                // 两次输入密码要一致
                if (!pwd0.getText().toString()
                        .equals(pwd1.getText().toString())) {
                    UIHelper.ToastErrorMessage(this, R.string.msg_pwd_not_comment);
                    return;
                }
                // 修改密码
                bindReq(pwd0.getText().toString());
                break;
            default:
                break;
        }
    }

}
