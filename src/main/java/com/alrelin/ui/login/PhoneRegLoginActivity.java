/*
 * Takes a phone number and sends the user to the next login or binding screen, based on the mode
 * in the launch extras and the server's answer. onCreate reads the mode, titles the screen and
 * labels the button. A click validates the number and sends a bind-status request for TYPE_BIND or
 * a phone-check request for the other modes. Both requests report to the shared onSuccess, which
 * tells them apart by request type and opens the code-login or password-login screen. When a later
 * screen finishes with result code 10, this activity passes that code on and closes.
 */
package com.alrelin.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.login.PhoneCheckRequest;
import com.alrelin.api.http.request.login.PhoneStatusRequest;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PhoneRegLoginActivity extends WJBaseActivity implements View.OnClickListener {

	/**
	 * Tags set on each request so that onSuccess can tell which one answered.
	 */
	private static final int sRequestLoginCheck = 1;
    private static final int sRequestBindStatus = 4;

    /**
     * Launch mode from the "type" extra; it stays TYPE_LOGIN when there are no extras or no such
     * key.
     */
    private int type = TYPE_LOGIN;//默认为手机登录操作
	public static final int TYPE_LOGIN = 0;//普通登录
    public static final int TYPE_BIND = 1;//第三方绑定登录
    public static final int TYPE_WECHAT_REGISTER = 2;
    public static final int TYPE_QQ_REGISTER = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginType {}

    PhoneStatusRequest statusReq = null;
    PhoneCheckRequest phoneCheckReq = null;

	private EditText phone;
	private Button loginBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_login);
		
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			type = bundle.getInt("type", TYPE_LOGIN);
		}
		
		initTitleView();
		initView();
		initEvents();
	}
	
	private void initTitleView() {
		immersiveActionBar.setDisplayHomeAsUp(this);
		// TYPE_LOGIN and TYPE_BIND use setTitleView, while the two register modes use setTitle;
		// any other value sets no title here.
		if (type == TYPE_LOGIN) {
			setTitleView(R.string.phone_reg_login_title);
		} else if (type == TYPE_BIND) {
			setTitleView(R.string.phone_bind_title);
		}else if (type == TYPE_WECHAT_REGISTER || type == TYPE_QQ_REGISTER) {
            setTitle(R.string.title_check_phone_1);
		}
	}

	private void initView() {
		phone = (EditText) findViewById(R.id.phone);
		loginBtn = (Button) findViewById(R.id.loginBtn);
		// Only plain login labels the button as login; every other mode sends a verification code
		// first.
		if (type == TYPE_LOGIN) {
			loginBtn.setText(R.string.login);
		} else {
			loginBtn.setText(R.string.phone_send_check_code);
		}
	}

	private void initEvents() {
		loginBtn.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:  
			finish();
			break;
		case R.id.loginBtn:
			finishedFillPhone();
			break;
		}
	}
	
	/**
	 * Rejects an empty number, then any length other than exactly 11 characters (a 10-character
	 * entry fails), before choosing a request by mode. A mode outside the four constants passes
	 * validation but sends nothing.
	 */
	private void finishedFillPhone() {
		String phoneNumber = phone.getText().toString().trim();
		if (StringUtils.isEmpty(phoneNumber)) {
            UIHelper.ToastErrorMessage(PhoneRegLoginActivity.this, R.string.msg_not_phone_null);
		} else if (phoneNumber.length() != 11) {
            UIHelper.ToastErrorMessage(PhoneRegLoginActivity.this, R.string.msg_not_phone_invalid);
		} else if (type == TYPE_LOGIN || type == TYPE_WECHAT_REGISTER || type == TYPE_QQ_REGISTER) {
			phoneCheckReq(phoneNumber);
		} else if (type == TYPE_BIND) {
            statusReq(phoneNumber);
        }
	}

    /**
     * Both request methods build their request once, tag it with a listener and type and register
     * it, then reuse it with the new phone on later clicks.
     */
    private void statusReq(String phoneNumber) {
        if (statusReq == null) {
            statusReq = new PhoneStatusRequest();
            statusReq.setOnResponseListener(this);
            statusReq.setRequestType(sRequestBindStatus);
            addRequest(statusReq);
        }

        statusReq.setPhone(phoneNumber);
        statusReq.executePost(true);
    }

	private void phoneCheckReq(String phoneNumber) {
		if (phoneCheckReq == null) {
			phoneCheckReq = new PhoneCheckRequest();
			phoneCheckReq.setOnResponseListener(this);
			phoneCheckReq.setRequestType(sRequestLoginCheck);
			addRequest(phoneCheckReq);
		}
		
		phoneCheckReq.setPhone(phoneNumber);
		phoneCheckReq.executePost(true);
	}

	@Override
	public void onSuccess(BaseResponse response) {
		super.onSuccess(response);
		if (response.getStatus() == 1) {
            if (response.getRequestType() == sRequestBindStatus) {
                // Stays -1 if the data cannot be parsed as an integer, because the exception is
                // swallowed.
                int status = -1;
                try {
                    status = Integer.valueOf(response.getData().toString());
                } catch (Exception exp) {

                }

                if (status == PhoneStatusRequest.TYPE_ALLOW_BIND) {
                    // Bind mode opens code login with 0 and 0 as the last two arguments, where the
                    // check branch passes isNewPhone and the invitation code.
                    UIHelper.startPhoneLoginByCodeActivity(PhoneRegLoginActivity.this, type, phone.getText().toString().trim(), 0, 0);
                } else if (status == PhoneStatusRequest.TYPE_NOT_ALLOW_BIND) {
                    UIHelper.ToastErrorMessage(this, R.string.has_bind_with_other_user);
                }
            } else if (response.getRequestType() == sRequestLoginCheck) {
                PhoneCheckRequest.PhoneCheckInfo checkInfo = (PhoneCheckRequest.PhoneCheckInfo) response.getData();
                // The register modes forward the server's isNewPhone flag and invitation code
                // unchanged; plain login branches instead on whether the number is already
                // registered.
                if (type == TYPE_WECHAT_REGISTER || type == TYPE_QQ_REGISTER) {
                    UIHelper.startPhoneLoginByCodeActivity(PhoneRegLoginActivity.this, type, phone.getText().toString().trim(), checkInfo.isNewPhone, checkInfo.invitationCode);
                } else {
                    // status 0: not registered, 1: registered
                    if (checkInfo.status == 0) {
                        // Unregistered numbers go to code login as TYPE_LOGIN with the server's
                        // invitation code, and registered ones go to password login.
                        UIHelper.startPhoneLoginByCodeActivity(PhoneRegLoginActivity.this, TYPE_LOGIN, phone.getText().toString().trim(), 0, checkInfo.invitationCode);
                    } else if (checkInfo.status == 1) {
                        UIHelper.startPhoneLoginByPwdActivity(PhoneRegLoginActivity.this, phone.getText().toString().trim());
                    }
                }
            }
		} else {
            UIHelper.ToastErrorMessage(PhoneRegLoginActivity.this, response.getError_msg());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 10 is the success code set by later screens such as PerfectUserInfoActivity; it is
		// passed up with an empty intent so the caller can close as well.
		if (resultCode == 10) {
			setResult(10, new Intent());
			finish();
		}
	}

	
}
