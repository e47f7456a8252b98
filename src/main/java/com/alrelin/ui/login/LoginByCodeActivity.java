/*
 * Verifies the phone number passed in the extras with a four-character code that is requested as
 * soon as the screen opens. Depending on the extras "type" and "isNewPhone", a complete code
 * either logs in, binds the phone, checks the code and opens the register screen, or registers a
 * third-party account. The code is sent when the field reaches four characters, whether typed or
 * set from a String bus event, or when loginBtn is tapped. A successful code request starts a
 * 30-tick countdown that is driven by handler and runnable, and the resend link stays disabled
 * while it runs. Successful login, bind or register responses, and a launched screen returning 10,
 * all finish this screen with result 10.
 */
package com.alrelin.ui.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sys.QQUserInfo;
import com.alrelin.api.data.sys.WeiXinUserInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.ThirdPartyRegisterRequest;
import com.alrelin.api.http.request.login.PhoneBindRequest;
import com.alrelin.api.http.request.login.PhoneLoginRequest;
import com.alrelin.api.http.request.sys.AuthCodeCheckRequest;
import com.alrelin.api.http.request.sys.GetAuthCodeRequest;
import com.alrelin.api.manager.QQService;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.listeners.SimpleTextWatcher;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 手机登录，验证码
 */
public class LoginByCodeActivity extends WJBaseActivity implements View.OnClickListener {
    /**
     * phone comes only from the extras; code holds the last text read from the input field.
     */
    private String phone, code;
    /**
     * Each request is tagged with one of these ids so the shared onSuccess can tell which call a
     * response belongs to.
     */
    private static final int sRequestGetCode = 1;
    private static final int sRequestLogin = 2;
    private static final int sRequestBind = 3;
    private static final int sRequestRegister = 4;
    /**
     * TIME is the delay in milliseconds between countdown ticks; count is the number of ticks left
     * and is reset to 30 whenever a countdown ends or restarts.
     */
    private int TIME = 1000;
    private int count = 30;
    private ViewHolder vh;
    /**
     * isNewPhone equal to 1 sends a finished code to the code check or the register screen instead
     * of login or third-party bind.
     */
    private int type = 0;  //0登录，1绑定，2微信，3QQ
    private int isNewPhone;
    private int invitationCode;

    /**
     * Caches the views looked up once in initView so the watcher, the countdown and the click
     * handler can share them.
     */
    static class ViewHolder {
        EditText code;
        TextView loginBtn, reSendTv, tipTxt;
        View ll_code_area;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_code);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing keys fall back to 0, so with no extras the screen behaves as a plain login
            // with isNewPhone 0.
            type = bundle.getInt("type", 0);
            phone = bundle.getString("phone");
            isNewPhone = bundle.getInt("isNewPhone");
            invitationCode = bundle.getInt("invitationCode", 0);
        }
        BusProvider.getDefault().register(this);
        initTitleView();
        initView();
        initEvents();
        if (phone != null && phone.length() > 0) {
            sendCodeReq();
        } else {
            UIHelper.ToastErrorMessage(this, R.string.msg_not_phone_null);
        }
    }

    private void sendCodeReq() {
        // The request is built once and then reused for every resend; only the phone and auth_type
        // are set again on each call.
        if (getAuthCodeRequest == null) {
            getAuthCodeRequest = new GetAuthCodeRequest();
            getAuthCodeRequest.setRequestType(sRequestGetCode);
            getAuthCodeRequest.setOnResponseListener(this);
        }
        getAuthCodeRequest.auth_type = 1;
        getAuthCodeRequest.phone = phone;
        getAuthCodeRequest.executePost(true);
    }

    private void phoneLoginReq(String code) {
        // Reuses the single phoneLoginReq field, so each call overwrites the previous phone and
        // code before posting.
        phoneLoginReq.authType = PhoneLoginRequest.TYPE_CODE;
        phoneLoginReq.phone = phone;
        phoneLoginReq.authStr = code;
        phoneLoginReq.setRequestType(sRequestLogin);
        phoneLoginReq.setOnResponseListener(this);
        phoneLoginReq.executePost(true);
    }

    private void bindReq(String authCode) {
        bindReq.setPhone(phone);
        bindReq.setAuthCode(authCode);
        bindReq.setRequestType(sRequestBind);
        bindReq.setOnResponseListener(this);
        bindReq.executePost(true);
    }

    private void thirdRegister(String authCode) {
        // 跳转到第三方注册校验验证
        UIHelper.startRegisterActivity(this, phone, authCode, invitationCode, type);
    }

    private void thirdBind(String auth_str) {
        // The request is created and passed to addRequest only once, and later calls just refill
        // its fields. The third-party fields are copied from the current WeixinService or
        // QQService state, and if that state is missing the screen shows an error and closes
        // without posting. It is only called with type 2 or 3.
        if (mRegisterRequest == null) {
            mRegisterRequest = new ThirdPartyRegisterRequest();
            mRegisterRequest.setOnResponseListener(this);
            mRegisterRequest.setRequestType(sRequestRegister);
            addRequest(mRegisterRequest);
        }
        mRegisterRequest.phone = phone;
        mRegisterRequest.auth_str = auth_str;

        // Type 2 reads from WeixinService and sends third_party_type 0; type 3 reads
        // QQService.qqUserInfo and sends 2.
        if (type == 2) {
            WeiXinUserInfo weiXinUserInfo = WeixinService.getInstance(this).getWeiXinUserInfo();
            if (weiXinUserInfo != null
                    && StringUtils.notEmpty(weiXinUserInfo.thirdpartyID)) {
                // type : 0 --> wechat
                mRegisterRequest.third_party_type = 0;

                mRegisterRequest.third_party_id = weiXinUserInfo.thirdpartyID;
                mRegisterRequest.third_party_token = weiXinUserInfo.thirdpartyToken;
                mRegisterRequest.open_id = weiXinUserInfo.thirdpartyOpenid;
                mRegisterRequest.avatar = weiXinUserInfo.headImage;
                mRegisterRequest.gender = weiXinUserInfo.getSex();
                mRegisterRequest.third_party_nick = weiXinUserInfo.thirdpartyNick;
            } else {
                UIHelper.ToastErrorMessage(this, "微信用户信息错误");
                finish();
                return;
            }
        } else if (type == 3) {
            // QQ用户
            QQUserInfo qqUserInfo = QQService.qqUserInfo;
            if (qqUserInfo != null
                    && StringUtils.notEmpty(qqUserInfo.openid)) {

                // type : 2 -> QQ
                mRegisterRequest.third_party_type = 2;

                mRegisterRequest.third_party_id = qqUserInfo.openid;
                mRegisterRequest.third_party_token = qqUserInfo.access_token;
                mRegisterRequest.open_id = qqUserInfo.openid;
                // Uses figureurl_qq_2 for the avatar when it is non-empty and falls back to
                // figureurl_qq_1 otherwise.
                if (StringUtils.notEmpty(qqUserInfo.figureurl_qq_2)) {
                    mRegisterRequest.avatar = qqUserInfo.figureurl_qq_2;
                } else {
                    mRegisterRequest.avatar = qqUserInfo.figureurl_qq_1;
                }
                mRegisterRequest.gender = qqUserInfo.getGender();
                mRegisterRequest.third_party_nick = qqUserInfo.nickname;
            } else {
                UIHelper.ToastErrorMessage(this, "QQ用户信息错误");
                finish();
                return;
            }
        }

        mRegisterRequest.executePost(true);
    }


    /**
     * The login and bind requests are created along with the activity and reused for every
     * attempt.
     */
    PhoneLoginRequest phoneLoginReq = new PhoneLoginRequest();
    PhoneBindRequest bindReq = new PhoneBindRequest();
    GetAuthCodeRequest getAuthCodeRequest;
    ThirdPartyRegisterRequest mRegisterRequest;
    /**
     * Built with no arguments on the thread that creates the activity, so the posted runnable runs
     * on the UI thread and may touch views.
     */
    Handler handler = new Handler();
    /**
     * Each tick lowers count and shows it next to the resend text. Starting from 30, the first
     * tick after one second shows (29). When count reaches 0 the link is re-enabled, its label is
     * restored, count goes back to 30 and the runnable stops reposting itself, which makes about
     * 30 seconds in all.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                count--;
                vh.reSendTv.setText(getResources().getString(R.string.re_send_phone_code) + "(" + count + ")");
                if (count == 0) {
                    vh.reSendTv.setEnabled(true);
                    vh.reSendTv.setText(R.string.re_send_phone_code);
                    count = 30;
                } else {
                    handler.postDelayed(this, TIME);
                }
            } catch (Exception e) {
            }
        }
    };

    private void initEvents() {
        vh.loginBtn.setOnClickListener(this);
        vh.reSendTv.setOnClickListener(this);
    }

    private void initView() {
        vh = new ViewHolder();
        vh.code = ((EditText) findViewById(R.id.code));
        vh.loginBtn = ((TextView) findViewById(R.id.loginBtn));
        vh.reSendTv = ((TextView) findViewById(R.id.reSendTv));
        vh.ll_code_area = findViewById(R.id.popup_input);
        vh.tipTxt = ((TextView) findViewById(R.id.tipTxt));
        // Needs phone, which is why the extras are read before initView runs.
        vh.tipTxt.setText(getTipStr());
        vh.ll_code_area.bringToFront();

        // setLetterSpacing exists only from API 21, so older devices widen the digits with a
        // horizontal text scale instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            vh.code.setLetterSpacing(0.5F);
        } else {
            vh.code.setTextScaleX(1.4F);
        }

        // A new phone only relabels the button to "next" and sets no title. Type 3 with an
        // existing phone keeps the layout's default label and title.
        if (isNewPhone == 1) {
            vh.loginBtn.setText(R.string.next);
        } else {
            if (type == 0) {
                vh.loginBtn.setText(R.string.login);
                setTitleView(R.string.login_by_code_title);
            } else if (type == 1) {
                vh.loginBtn.setText(R.string.confirmation);
                setTitleView(R.string.enter_check_code_title);
            } else if (type == 2) {
                vh.loginBtn.setText(R.string.confirmation);
                setTitleView(R.string.title_check_phone_2);
            }
        }

        // Auto-submits without the button. The trimmed text is taken on every change, the cursor
        // is kept at its end, and the code is dispatched exactly when the length is 4.
        vh.code.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                code = vh.code.getText().toString().trim();
                vh.code.setSelection(code.length());
                // Routing: type 0 with isNewPhone 1 goes to checkSMSCode, type 0 otherwise to
                // phone login, type 1 to bind, and type 2 or 3 to the register screen when new or
                // thirdBind otherwise.
                if (code.length() == 4) {
                    if (type == 0) {// 登录
                        if (isNewPhone == 1) {
                            // 校验验证码
                            checkSMSCode(code);
                        } else {
                            phoneLoginReq(code);
                        }
                    } else if (type == 1) {// 绑定
                        bindReq(code);
                    } else if (type == 2 || type == 3) {// 第三方注册或绑定
                        if (isNewPhone == 1) {
                            thirdRegister(code);
                        } else {
                            thirdBind(code);
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes the screen; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private Spanned getTipStr() {
        // Places the phone inside a colored font tag between two string resources, then passes the
        // result through String.format and Html.fromHtml so the number shows highlighted.
        String str = getResources().getString(R.string.phone_login_check_code_tip1);
        str += "<font color=#3dd1a5>" + phone + "</font>"
                + getResources().getString(R.string.phone_login_check_code_tip2);
        return Html.fromHtml(String.format(str));
    }

    private void initTitleView() {
        immersiveActionBar.setDisplayHomeAsUp(this);
    }


    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        if (1 == response.getStatus()) {

            if (response.getRequestType() == sRequestGetCode) {
                UIHelper.ToastGoodMessage(this, R.string.msg_verifi_code);
                vh.reSendTv.setEnabled(false);
                // Pending ticks are removed before the countdown restarts, so a second successful
                // code request does not run two countdowns that each lower count.
                handler.removeCallbacks(runnable);
                count = 30;
                handler.postDelayed(runnable, TIME);
            } else if (response.getRequestType() == sRequestLogin) {
                UIHelper.ToastGoodMessage(this, R.string.login_success);
                // Result code 10 is what LoginByPwdActivity and this screen watch for in
                // onActivityResult, so a success closes each screen down the stack.
                setResult(10, new Intent());
                finish();
            } else if (response.getRequestType() == sRequestBind) {
                UIHelper.ToastGoodMessage(this, R.string.opera_success);
                setResult(10, getIntent());
                finish();
            } else if (response.getRequestType() == sRequestRegister) {
                UIHelper.ToastGoodMessage(this, R.string.opera_success);
                setResult(10, getIntent());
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
                // Unlike the watcher, the text is read untrimmed and only checked for being empty,
                // so the button can submit a code of any length.
                code = vh.code.getText().toString();
                if (StringUtils.isEmpty(code)) {
                    UIHelper.ToastErrorMessage(this, R.string.smscode_input_error);
                } else {
                    if (type == 0) {// 登录
                        if (isNewPhone == 1) {
                            // 校验验证码
                            checkSMSCode(code);
                        } else {
                            phoneLoginReq(code);
                        }
                    } else if (type == 1) {// 绑定
                        bindReq(code);
                    } else if (type == 2 || type == 3) {// 第三方注册或绑定
                        if (isNewPhone == 1) {
                            thirdRegister(code);
                        } else {
                            thirdBind(code);
                        }
                    }

                }

                break;
            case R.id.reSendTv:
                // reSendTv is disabled during a countdown, so this is only reached before the
                // first successful send or after a countdown ends.
                sendCodeReq();
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String code) {
        KLog.e(code + "::" + code.length());
        vh.code.setText(code);
        UIHelper.hideInputMethod(getCurrentFocus());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick keeps the runnable from updating views after destroy, and
        // unregistering balances the register call in onCreate.
        handler.removeCallbacks(runnable);
        BusProvider.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a launched screen, such as the register screen, returns 10, this screen returns 10
        // as well so the callers close in turn.
        if (resultCode == 10) {
            setResult(10, new Intent());
            finish();
        }
    }

    /**
     * 校验验证码
     *
     * @param code 验证码
     */
    private void checkSMSCode(final String code) {
        // Builds a new request on each call with its own listener, apart from the shared
        // onSuccess, and uses auth_type 0. The progress dialog is shown on start and dismissed
        // after either failure or success.
        AuthCodeCheckRequest request = new AuthCodeCheckRequest();
        request.phone = phone;
        request.auth_code = code;
        request.auth_type = 0;
        request.setOnResponseListener(new OnResponseListener() {

            @Override
            public void onStart(BaseResponse data) {
                dialog.show();
            }

            @Override
            public void onFailure(BaseResponse data) {
                UIHelper.ToastErrorMessage(LoginByCodeActivity.this, data.getError_msg());
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (data.getStatus() == 1) {
                    // A status of 1 carries a Boolean: true opens the register screen with the
                    // checked code, and false shows the wrong-code message.
                    boolean result = (Boolean) data.getData();
                    if (result) {
                        UIHelper.startRegisterActivity(LoginByCodeActivity.this, phone, code, invitationCode, type);
                    } else {
                        UIHelper.ToastErrorMessage(LoginByCodeActivity.this, R.string.smscode_input_error);
                    }
                } else {
                    UIHelper.ToastErrorMessage(LoginByCodeActivity.this, data.getError_msg());
                }

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        request.executePost();
    }
}
