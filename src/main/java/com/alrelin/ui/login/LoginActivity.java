/*
 * Runs the login screen: a privacy checkbox gates three paths (phone number, Weixin and QQ), and
 * each path records its code in type before starting a server request. The phone path posts a
 * PhoneCheckRequest, and onSuccess opens the code-login or password-login screen depending on
 * checkStatus. The two third-party paths first get user info through their SDK service callbacks,
 * then post a ThirdparytyLoginRequest. onSuccess routes every response by the request type it was
 * given. On a third-party success it stores the provider type, id and token in LocalStore, then
 * opens either startPerfectUserInfoActivity or the main screen.
 */
package com.alrelin.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sys.QQUserInfo;
import com.alrelin.api.data.sys.WeiXinUserInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.ThirdparytyLoginRequest;
import com.alrelin.api.http.request.login.PhoneCheckRequest;
import com.alrelin.api.manager.QQService;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.dialog.UserDeclareAgreementDialog;

import in.workarounds.bundler.Bundler;

/**
 * 登陆页面
 */
public class LoginActivity extends WJBaseActivity implements View.OnClickListener {

    /**
     * Request-type codes: each is set on its matching request and stored in type, so onSuccess can
     * tell responses apart through getRequestType.
     */
    private final static int sRequestPhoneCheck = 1;
    private final static int sRequestWeixinBind = 2;
    private final static int sRequestQQBind = 3;

    /**
     * Last login path chosen, one of the three codes above; it stays 0 until a button is tapped or
     * a value is restored from saved state.
     */
    private int type;

    private EditText mPhoneEditText;
    private View mLoginButton;
    private View mBtnWeixinTextView;

    /**
     * Both request fields are created lazily on first use and registered once with addRequest.
     * Later logins reuse the same object and overwrite all of its fields.
     */
    private ThirdparytyLoginRequest wechatLoginRequest;
    private ThirdparytyLoginRequest qqLoginRequest;
    private PhoneCheckRequest mPhoneCheckRequest;

    private String mPhoneNumber;
    private View btnQQLogin;
    private QQService qqService;

    /**
     * These fields are package-private so that DatebaoSubscriber, in this package, can reach the
     * insurance panel and the other-login row.
     */
    LinearLayout ll_insurance;
    LinearLayout ll_insurance_list;
    LinearLayout ll_other_login;

    private LinearLayout ll_privacy_agreement;
    private TextView tvPrivacyText;
    private CheckBox cbPrivacyAgreenment;

    /**
     * Cached by getQQLoginCallBack so that onCreate and getQQToken register the same instance.
     */
    private QQService.QQloginCallBack qqloginCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        WJApplication.NORMAL_START = true;
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_login);

        initViews();
        qqService = new QQService();
        qqService.init(this);

        // A fresh launch leaves type at 0. After recreation it is read back, defaulting to 1 if
        // the key is missing.
        if (savedInstanceState != null) {
            this.type = savedInstanceState.getInt("type", 1);
        }
        // If the QQ path was the last one chosen, the callback is registered again on the new
        // QQService after recreation, so a pending QQ result still reaches loginWithQQ.
        if (this.type == sRequestQQBind) {
            qqService.setLoginListener(getQQLoginCallBack());
        }

        getInsuranceList();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the chosen path across recreation; onCreate reads it back.
        outState.putInt("type", type);
    }

    private void initViews() {
        mPhoneEditText = (EditText) findViewById(R.id.ed_phone);
        mLoginButton = findViewById(R.id.btn_login);
        mBtnWeixinTextView = findViewById(R.id.btn_weixin);
        btnQQLogin = findViewById(R.id.btn_qq);
        ll_other_login = (LinearLayout) findViewById(R.id.ll_other_login);
        ll_insurance = (LinearLayout) findViewById(R.id.ll_insurance);
        ll_insurance_list = (LinearLayout) findViewById(R.id.ll_insurance_list);
        ll_privacy_agreement = findViewById(R.id.ll_privacy_agreement);
        cbPrivacyAgreenment = findViewById(R.id.cb_privacy_agreement);
        tvPrivacyText = findViewById(R.id.tv_privacy_text);

        mBtnWeixinTextView.setOnClickListener(this);
        mLoginButton.setOnClickListener(this);
        btnQQLogin.setOnClickListener(this);
        ll_insurance_list.setOnClickListener(this);
        tvPrivacyText.setOnClickListener(this);
    }

    private void getInsuranceList() {
        WJApplication.getMarketID().equals("1011a");
    }

    private void showAgreenDialog(int contactType) {
        // Agreeing only ticks the checkbox, so the user must tap the login button again. Declining
        // closes the whole login screen.
        UserDeclareAgreementDialog.createSelf(contactType, (isAgree, contactType1) -> {
            if (isAgree) {
                cbPrivacyAgreenment.setChecked(true);
            } else {
                finish();
            }
        }).show(getSupportFragmentManager(), "permission_dialog");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Each login button is blocked until the checkbox is ticked. The int passed to the
                // dialog is 0 for phone, 1 for Weixin and 2 for QQ.
                if (!cbPrivacyAgreenment.isChecked()) {
                    showAgreenDialog(0);
                    return;
                }
                // type is set before the flow starts, so a recreation during the flow restores the
                // right path.
                type = sRequestPhoneCheck;
                loginWithPhone();
                break;

            case R.id.btn_weixin:
                if (!cbPrivacyAgreenment.isChecked()) {
                    showAgreenDialog(1);
                    return;
                }
                type = sRequestWeixinBind;
                getWeixinToken();
                break;

            case R.id.btn_qq:
                if (!cbPrivacyAgreenment.isChecked()) {
                    showAgreenDialog(2);
                    return;
                }
                type = sRequestQQBind;
                getQQToken();
                break;

            // The whole list container is clickable and opens the insurance list with argument 0L.
            case R.id.ll_insurance_list:

                Bundler.insuranceListActivity(0L).start(this);

                break;

            case R.id.tv_privacy_text:
                UIHelper.startDeclareActivity(this, "https://im.app.example/declare/declare.html");
                break;

        }

    }

    private QQService.QQloginCallBack getQQLoginCallBack() {
        // Returns the same instance on every call after the first.
        if (qqloginCallBack != null) return qqloginCallBack;
        return qqloginCallBack = new QQService.QQloginCallBack() {
            @Override
            public void qqLoginSuccess(QQUserInfo info) {
                // A success that arrives after the activity began finishing is dropped, so no
                // request or dialog starts on a closing screen.
                if (isFinishing()) {
                    return;
                }
                showDialogWithText(R.string.qq_logining);
                loginWithQQ(info);
            }

            @Override
            public void qqLoginFailure(String errorInfo) {
                // The progress dialog is dismissed on every failure. A message exactly equal to
                // the fixed text below gets no toast; any other message is toasted.
                dismissDialog();
                if (errorInfo.equals("QQ登录取消")) {
                    return;
                }
                UIHelper.ToastErrorMessage(LoginActivity.this, errorInfo);
            }
        };
    }

    private void getQQToken() {
        // The dialog stays up until a QQ callback or onActivityResult dismisses it.
        showDialogWithText(R.string.getting_qq_info);
        qqService.login(getQQLoginCallBack());
    }

    /**
     * qq登录到本地服务器
     */
    private void loginWithQQ(QQUserInfo info) {
        if (info == null)
            return;
        if (qqLoginRequest == null) {
            qqLoginRequest = new ThirdparytyLoginRequest();
            this.addRequest(qqLoginRequest);
        }
        // QQ is third-party type 2. onSuccess writes the same value to LocalStore.
        qqLoginRequest.setThird_party_type(2);
        qqLoginRequest.setRequestType(sRequestQQBind);
        qqLoginRequest.setOnResponseListener(this);
        // openid fills both the id and the open-id fields of the request.
        qqLoginRequest.setThird_party_id(info.openid);
        qqLoginRequest.setThird_party_token(info.access_token);
        qqLoginRequest.setThird_party_open_id(info.openid);
        // The figureurl_qq_2 avatar is preferred; figureurl_qq_1 is used only when it is empty.
        if (StringUtils.notEmpty(info.figureurl_qq_2)) {
            qqLoginRequest.setAvatar(info.figureurl_qq_2);
        } else {
            qqLoginRequest.setAvatar(info.figureurl_qq_1);
        }
        qqLoginRequest.setGender(info.getGender());
        qqLoginRequest.setNick(info.nickname);

        qqLoginRequest.executePost(true);
    }

    private void getWeixinToken() {
        showDialogWithText(R.string.lauching_weixin);

        // Both callbacks dismiss the dialog and reset the shared WeixinService before acting on
        // the result.
        WeixinService.getInstance(this).login(new WeixinService.CallBackWXLoginListener() {
            @Override
            public void callback(WeiXinUserInfo userInfo) {
                dialog.dismiss();
                WeixinService.getInstance(LoginActivity.this).reset();
                loginWithWeinxin(userInfo);
            }

            @Override
            public void onWxFail(String error) {
                dialog.dismiss();
                WeixinService.getInstance(LoginActivity.this).reset();
                if (error.equals("取消登录")) {
                    return;
                }
                UIHelper.ToastErrorMessage(LoginActivity.this, error);

            }
        });
    }

    private void loginWithPhone() {
        // The input is trimmed first, so surrounding spaces neither count toward the length nor
        // reach the request.
        mPhoneNumber = mPhoneEditText.getText().toString().trim();
        if (StringUtils.isEmpty(mPhoneNumber)) {
            UIHelper.ToastErrorMessage(this, R.string.msg_not_phone_null);
            return;
        }
        // Only the length is checked, so any 11 characters pass; for example, a 10-character entry
        // is rejected with this toast.
        if (mPhoneNumber.length() != 11) {
            UIHelper.ToastErrorMessage(this, R.string.msg_not_phone_invalid);
            return;
        }

        UIHelper.hideInputMethod(mPhoneEditText);
        // The listener and request type are set only at creation because they never change; only
        // the phone number is refreshed on each call.
        if (mPhoneCheckRequest == null) {
            mPhoneCheckRequest = new PhoneCheckRequest();
            mPhoneCheckRequest.setOnResponseListener(this);
            mPhoneCheckRequest.setRequestType(sRequestPhoneCheck);
            this.addRequest(mPhoneCheckRequest);
        }
        mPhoneCheckRequest.setPhone(mPhoneNumber);
        mPhoneCheckRequest.executePost(true);
    }

    private void loginWithWeinxin(WeiXinUserInfo weinxinInfo) {
        if (weinxinInfo == null)
            return;
        if (wechatLoginRequest == null) {
            wechatLoginRequest = new ThirdparytyLoginRequest();
            this.addRequest(wechatLoginRequest);
        }
        // Weixin is third-party type 0, matching the value stored in LocalStore when the response
        // succeeds.
        wechatLoginRequest.setThird_party_type(0);
        wechatLoginRequest.setRequestType(sRequestWeixinBind);
        wechatLoginRequest.setOnResponseListener(this);
        wechatLoginRequest.setThird_party_id(weinxinInfo.thirdpartyID);
        wechatLoginRequest.setThird_party_token(weinxinInfo.thirdpartyToken);
        wechatLoginRequest.setThird_party_open_id(weinxinInfo.thirdpartyOpenid);
        wechatLoginRequest.setAvatar(weinxinInfo.headImage);
        wechatLoginRequest.setGender(weinxinInfo.getSex());
        wechatLoginRequest.setNick(weinxinInfo.thirdpartyNick);

        wechatLoginRequest.executePost(true);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);

        // 20001: third-party account not yet bound, handled below
        if (response.getStatus() != 1 && response.getError_code() != 20001) {
            // This toast covers every non-success status except 20001, for all request types,
            // before the per-type routing below.
            UIHelper.ToastErrorMessage(this, response.getError_msg());
        }

        switch (response.getRequestType()) {
            case sRequestPhoneCheck:
                if (response.getStatus() != 1) {
                    return;
                }
                PhoneCheckRequest.PhoneCheckInfo info = (PhoneCheckRequest.PhoneCheckInfo) response.getData();
                // checkStatus 0 leads to code login and passes isNewPhone and the invitation code;
                // 1 leads to password login; any other value does nothing.
                if (info.checkStatus == 0)
                    UIHelper.startPhoneLoginByCodeActivity(this, 0, mPhoneNumber, info.isNewPhone, info.invitationCode);
                else if (info.checkStatus == 1) {
                    UIHelper.startPhoneLoginByPwdActivity(this, mPhoneNumber);
                }

                break;
            case sRequestWeixinBind:
                if (response.getStatus() != 1) {
                    // An unbound account opens the bind screen with the request code, so that
                    // screen knows which provider it is binding. Other failures stop after the
                    // toast.
                    if (response.getError_code() == 20001) {
                        UIHelper.startThirdPartyBindActivity(this, sRequestWeixinBind);
                    }
                    return;
                }
                // Both branches store the same LocalStore values. When isAppinstalled is 0,
                // startPerfectUserInfoActivity opens with the avatar, nick and gender and this
                // screen stays open; otherwise the main screen opens and this one finishes.
                if (wechatLoginRequest.isAppinstalled == 0) {
                    LocalStore.shareInstance().setThirdpartyType(0);
                    LocalStore.shareInstance().setThirdpartyID(wechatLoginRequest.getThird_party_id());
                    LocalStore.shareInstance().setThirdpartyToken(wechatLoginRequest.getThird_party_token());
                    UIHelper.startPerfectUserInfoActivity(this, wechatLoginRequest.getAvatar(), wechatLoginRequest.getNick(), wechatLoginRequest.getGender());
                } else {
                    LocalStore.shareInstance().setThirdpartyType(0);
                    LocalStore.shareInstance().setThirdpartyID(wechatLoginRequest.getThird_party_id());
                    LocalStore.shareInstance().setThirdpartyToken(wechatLoginRequest.getThird_party_token());
                    UIHelper.startMainActivity(this, 0);
                    finish();
                }

                break;
            case sRequestQQBind:
                if (response.getStatus() != 1) {
                    if (response.getError_code() == 20001) {
                        UIHelper.startThirdPartyBindActivity(this, sRequestQQBind);
                    }
                    return;
                }
                // Same flow as the Weixin branch, but with third-party type 2 and the QQ request's
                // fields.
                if (qqLoginRequest.isAppinstalled == 0) {
                    LocalStore.shareInstance().setThirdpartyType(2);
                    LocalStore.shareInstance().setThirdpartyID(qqLoginRequest.getThird_party_id());
                    LocalStore.shareInstance().setThirdpartyToken(qqLoginRequest.getThird_party_token());
                    UIHelper.startPerfectUserInfoActivity(this, qqLoginRequest.getAvatar(), qqLoginRequest.getNick(), qqLoginRequest.getGender());
                } else {
                    LocalStore.shareInstance().setThirdpartyType(2);
                    LocalStore.shareInstance().setThirdpartyID(qqLoginRequest.getThird_party_id());
                    LocalStore.shareInstance().setThirdpartyToken(qqLoginRequest.getThird_party_token());
                    UIHelper.startMainActivity(this, 0);
                    finish();
                }

                break;

            default:
                break;
        }
        return;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        KLog.d("onActivityResult( request: " + requestCode + "   result: " + resultCode + " )");

        // Any progress dialog left showing by a login flow is dismissed on every returned result,
        // before the result is routed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // QQ SDK login request code
        if (requestCode == 11101) {
            // Hands the QQ SDK result to QQService, which reports it through the registered QQ
            // callback.
            qqService.onActivityResult(requestCode, resultCode, data);
        }

//登录成功的话，就结束该活动
        if (resultCode == 10) {
            UIHelper.startMainActivity(this,0);
            finish();
        }


    }

}
