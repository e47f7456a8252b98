/*
 * Shows which sign-in methods (phone, WeChat, QQ) are bound to the account and lets the user bind
 * or replace them, change or set a password, or open the account-destroy screen. Its starting
 * state comes from the launching intent's extras. When isUpdate is set, two reusable requests
 * fetch fresh bind info and the password-warning status, and onSuccess tells their replies apart
 * by request type. Each reply overwrites info or status and redraws the rows through
 * updateViewByInfo and then updateViewByStatus. WeChat and QQ binding first run the third-party
 * login, then post a ThirdparytyBindRequest; on success the credentials are stored in LocalStore
 * and the bind info is fetched again.
 */
package com.alrelin.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sys.BindInfo;
import com.alrelin.api.data.sys.QQUserInfo;
import com.alrelin.api.data.sys.WeiXinUserInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.ThirdparytyBindRequest;
import com.alrelin.api.http.request.login.AccountWarnCheckRequest;
import com.alrelin.api.http.request.login.BindStatusRequest;
import com.alrelin.api.manager.QQService;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.ui.login.ModifyPwdActivity;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;

public class AccountActivity extends WJBaseActivity implements View.OnClickListener {
    /**
     * Tags set on the two reusable requests so that onSuccess, which receives both replies, can
     * tell which one answered.
     */
    private static final int sRequestBind = 1;
    private static final int sRequestWarn = 2;
    private Activity context;
    private TextView tvPhone, tvWx, tvQQ;
    private TextView tvBindPhone, tvBindWechat, tvBindQQ;
    /**
     * Bound state of phone, WeChat and QQ, plus the phone number and nicknames. It is null until
     * the intent or a bind-status reply supplies it, and both view updaters do nothing while it is
     * null.
     */
    private BindInfo info;
    private RelativeLayout rlDestoryAccount;
    private boolean isUpdate;

    /**
     * Password warning status from the warn-check reply, compared against
     * AccountWarnCheckRequest.TYPE_WARN; a negative value leaves the password rows as the layout
     * has them.
     */
    private int status;
    /**
     * Set just before a bind request is built (0 for WeChat, 2 for QQ) and read again in that
     * request's success handler when the type is saved to LocalStore.
     */
    private int thirdpartyType;
    /**
     * Created on the first QQ click and kept so onActivityResult can hand each activity result to
     * it.
     */
    private QQService mTencent;
    private WeixinService wxService = null;
    /**
     * Both requests are single instances reused for every refresh; each send sets their request
     * type and listener again first.
     */
    BindStatusRequest bindStatusReq = new BindStatusRequest();
    AccountWarnCheckRequest wranCheckReq = new AccountWarnCheckRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_account);
        context = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            info = (BindInfo) bundle.getSerializable("info");
            status = bundle.getInt("status");
            // The default true applies only when extras exist; with no extras isUpdate keeps its
            // field default false and neither request is sent.
            isUpdate = bundle.getBoolean("isUpdate", true);
        }
        initView();
        addRequest(bindStatusReq);
        addRequest(wranCheckReq);
        if (isUpdate) {
            bindStatusReq();
            wranCheckReq();
        }
    }

    private void initView() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        setTitleView(R.string.bind_account);
        // The title starts as bind_account and switches to account_manager only when the passed
        // info reports every method bound.
        if (info != null) {
            if (info.isAllBind()) {
                setTitleView(R.string.account_manager);
            } else {
                setTitleView(R.string.bind_account);
            }
        }
        // Each row and its label text open the same action, so the phone, WeChat and QQ labels get
        // this listener too.
        findViewById(R.id.rl_qq).setOnClickListener(this);
        findViewById(R.id.rl_warning).setOnClickListener(this);
        findViewById(R.id.rl_updatePwd).setOnClickListener(this);
        findViewById(R.id.rl_phone).setOnClickListener(this);
        findViewById(R.id.rl_wx).setOnClickListener(this);
        tvBindPhone = (TextView) findViewById(R.id.tv_bind_phone);
        tvBindWechat = (TextView) findViewById(R.id.tv_bind_wechat);
        tvBindQQ = (TextView) findViewById(R.id.tv_bind_qq);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvWx = (TextView) findViewById(R.id.tv_wx);
        tvQQ = (TextView) findViewById(R.id.tv_qq);
        rlDestoryAccount = (RelativeLayout) findViewById(R.id.rl_destory_account);
        rlDestoryAccount.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
        tvWx.setOnClickListener(this);
        tvQQ.setOnClickListener(this);
        // The screen is drawn from the intent data first, so it is filled before any reply
        // arrives.
        updateViewByStatus();
        updateViewByInfo();
    }

    /**
     * Posted with this activity as listener; the reply comes back to onSuccess tagged
     * sRequestWarn.
     */
    private void wranCheckReq() {
        wranCheckReq.setRequestType(sRequestWarn);
        wranCheckReq.setOnResponseListener(this);
        wranCheckReq.executePost();
    }

    private void bindStatusReq() {
        bindStatusReq.setRequestType(sRequestBind);
        bindStatusReq.setOnResponseListener(this);
        bindStatusReq.executePost();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;

            case R.id.rl_destory_account:
                UIHelper.startDestoryActivity(this);
                break;
            case R.id.tv_phone:
            case R.id.rl_phone:
                UIHelper.startPhoneBindActivity(context);
                break;
            case R.id.tv_qq:
            case R.id.rl_qq:
                qqLogin();
                break;
            case R.id.rl_updatePwd:
                // Both password rows open ModifyPwdActivity with FROM_2; the warning row below
                // asks to set a password instead of modifying one.
                UIHelper.startModifyPwdActivity(context, ModifyPwdActivity.TYPE_MODIFY_PWD, ModifyPwdActivity.FROM_2);
                break;
            case R.id.rl_warning:
                UIHelper.startModifyPwdActivity(context, ModifyPwdActivity.TYPE_SET_PWD, ModifyPwdActivity.FROM_2);
                break;
            case R.id.tv_wx:
            case R.id.rl_wx:
                wxLogin();
                break;
            case R.id.tv_bind_phone:
                UIHelper.startPhoneBindActivity(context);
                break;

            case R.id.tv_bind_qq:
                qqLogin();
                break;
            case R.id.tv_bind_wechat:
                wxLogin();
                break;

            default:
                break;
        }

    }

    /**
     * For each method the button reads replace when bound and bind when not. A bound label gets
     * the phone number or nickname appended through the string_in_kuohao format, and stays bare
     * when that value is empty.
     */
    private void updateViewByInfo() {
        if (info == null) {
            return;
        }
        if (info.isPhoneBind()) {
            tvBindPhone.setText(StringHandler.getString(R.string.replace));
            String phoneStr = "";
            if (StringUtils.notEmpty(info.phoneNum)) {
                phoneStr = StringHandler.getString(R.string.string_in_kuohao, info.phoneNum);
            }
            tvPhone.setText(StringHandler.getString(R.string.phone) + phoneStr);
        } else {
            tvBindPhone.setText(StringHandler.getString(R.string.bind));
            tvPhone.setText(StringHandler.getString(R.string.phone));
        }
        if (info.isWxBind()) {
            tvBindWechat.setText(StringHandler.getString(R.string.replace));
            String nickStr = "";
            if (StringUtils.notEmpty(info.wxNick)) {
                nickStr = StringHandler.getString(R.string.string_in_kuohao, info.wxNick);

            }
            tvWx.setText(StringHandler.getString(R.string.wechat) + nickStr);
        } else {
            tvBindWechat.setText(StringHandler.getString(R.string.bind));
            tvWx.setText(StringHandler.getString(R.string.wechat));
        }
        if (info.isQQBind()) {
            tvBindQQ.setText(StringHandler.getString(R.string.replace));
            String nickStr = "";
            if (StringUtils.notEmpty(info.qqNick)) {
                nickStr = StringHandler.getString(R.string.string_in_kuohao, info.qqNick);

            }
            tvQQ.setText(StringHandler.getString(R.string.qq) + nickStr);
        } else {
            tvBindQQ.setText(StringHandler.getString(R.string.bind));
            tvQQ.setText(StringHandler.getString(R.string.qq));
        }

    }

    /**
     * Chooses between the password-warning row and the change-password row. With the phone unbound
     * only the change row is hidden, and the warning row keeps its current visibility. With the
     * phone bound, status TYPE_WARN shows the warning row and any other value shows the change
     * row.
     */
    private void updateViewByStatus() {
        if (status < 0 || info == null) {
            return;
        }
        if (!info.isPhoneBind()) {
            findViewById(R.id.rl_updatePwd).setVisibility(View.GONE);
        } else {
            if (info.isPhoneBind()) {
                if (status == AccountWarnCheckRequest.TYPE_WARN) {
                    findViewById(R.id.rl_warning).setVisibility(View.VISIBLE);
                    findViewById(R.id.rl_updatePwd).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.rl_warning).setVisibility(View.GONE);
                    findViewById(R.id.rl_updatePwd).setVisibility(View.VISIBLE);
                }

            }
        }

    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        // A status other than 1 shows the server message and leaves info and status unchanged.
        if (response.getStatus() != 1) {
            UIHelper.ToastErrorMessage(this, response.getError_msg());
            return;
        }

        if (response.getRequestType() == sRequestBind) {
            info = (BindInfo) response.getData();
            updateViewByInfo();
            updateViewByStatus();
        } else if (response.getRequestType() == sRequestWarn) {
            // The warn reply's data is parsed as an integer from its string form; non-numeric data
            // makes Integer.valueOf throw.
            status = Integer.valueOf(response.getData().toString());
            // Both updaters run after either reply because the password rows depend on info and
            // status together.
            updateViewByInfo();
            updateViewByStatus();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 10 refetches both bind info and warning status. Result code 1 is passed on
        // to this screen's caller, and only the warning status is refetched.
        if (resultCode == 10) {
            bindStatusReq();
            wranCheckReq();
        } else if (resultCode == 1) {
            setResult(1);
            wranCheckReq();
        }
        // Every result is forwarded so the QQ login flow can complete; this is skipped until
        // qqLogin has created the service.
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void wxLogin() {
        // The progress dialog stays up until a WeChat callback reports success or failure; onStop
        // also hides it.
        dialog.setMsgText(R.string.lauching_weixin).show();
        wxService = WeixinService.getInstance(this);
        WeixinService.setOptState(1);
        wxService.login(new WeixinService.CallBackWXLoginListener() {

            @Override
            public void callback(WeiXinUserInfo loginBody) {
                dialog.dismiss();
                // The service is reset in both callbacks before anything else.
                wxService.reset();
                // A result that arrives after the screen started finishing is dropped, and a null
                // body is ignored without a message.
                if (isFinishing())
                    return;

                if (loginBody != null) {
                    bindWeixinAndLogin(loginBody);
                }
            }

            @Override
            public void onWxFail(String msg) {
                dialog.dismiss();
                wxService.reset();
                UIHelper.ToastErrorMessage(AccountActivity.this, msg);
            }
        });

    }

    /**
     * Posts the WeChat identity as a bind request of type 0. On status 1 the type, id and token go
     * to LocalStore and only the bind info is refetched, not the warning status. A failure or any
     * other status shows the server message.
     */
    private void bindWeixinAndLogin(WeiXinUserInfo userInfo) {
        thirdpartyType = 0;
        final ThirdparytyBindRequest thirdparytyBindRequest = new ThirdparytyBindRequest();
        addRequest(thirdparytyBindRequest);
        thirdparytyBindRequest.third_party_type = thirdpartyType;
        thirdparytyBindRequest.third_party_id = userInfo.thirdpartyID;
        thirdparytyBindRequest.third_party_token = userInfo.thirdpartyToken;
        thirdparytyBindRequest.third_party_open_id = userInfo.thirdpartyOpenid;
        thirdparytyBindRequest.third_party_nick = userInfo.thirdpartyNick;
        thirdparytyBindRequest.setOnResponseListener(new OnResponseListener.Default(this) {

            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                UIHelper.ToastErrorMessage(AccountActivity.this, response.getError_msg());
            }

            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                if (1 == response.getStatus()) {
                    KLog.d("微信绑定和登录成功了");
                    LocalStore.shareInstance().setThirdpartyType(thirdpartyType);
                    LocalStore.shareInstance().setThirdpartyID(thirdparytyBindRequest.third_party_id);
                    LocalStore.shareInstance().setThirdpartyToken(thirdparytyBindRequest.third_party_token);
                    UIHelper.ToastGoodMessage(null, R.string.message_bind_weixin_success);
                    if (!isFinishing()) {
                        bindStatusReq();
                    }
                } else {
                    UIHelper.ToastErrorMessage(AccountActivity.this, response.getError_msg());
                }
            }
        });
        thirdparytyBindRequest.executePost(true);
    }

    private void qqLogin() {
        // The service is built and initialised once and reused for later clicks.
        if (mTencent == null) {
            mTencent = new QQService();
            mTencent.init(this);
        }
        mTencent.login(new QQService.QQloginCallBack() {
            @Override
            public void qqLoginSuccess(QQUserInfo qqUserInfo) {
                // A reply without user info or an openid counts as a failure, and no bind request
                // is sent.
                if (qqUserInfo == null || qqUserInfo.openid == null) {
                    UIHelper.ToastErrorMessage(AccountActivity.this, R.string.get_qq_info_fail);
                    return;
                }
                bindQQRequest(qqUserInfo);
            }

            @Override
            public void qqLoginFailure(String msg) {
                UIHelper.ToastErrorMessage(AccountActivity.this, msg);
            }
        });
    }

    /**
     * Same flow as the WeChat bind but with type 2. The QQ openid is sent as both third_party_id
     * and third_party_open_id, and the access token is what LocalStore keeps on success.
     */
    private void bindQQRequest(QQUserInfo userInfo) {
        thirdpartyType = 2;
        final ThirdparytyBindRequest thirdparytyBindRequest = new ThirdparytyBindRequest();
        addRequest(thirdparytyBindRequest);
        thirdparytyBindRequest.third_party_type = thirdpartyType;
        thirdparytyBindRequest.third_party_id = userInfo.openid;
        thirdparytyBindRequest.third_party_token = userInfo.access_token;
        thirdparytyBindRequest.third_party_open_id = userInfo.openid;
        thirdparytyBindRequest.third_party_nick = userInfo.nickname;
        thirdparytyBindRequest.setOnResponseListener(new OnResponseListener.Default(this) {

            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                UIHelper.ToastErrorMessage(AccountActivity.this, response.getError_msg());
            }

            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                if (1 == response.getStatus()) {
                    KLog.d("QQ绑定和登录成功了");
                    LocalStore.shareInstance().setThirdpartyType(thirdpartyType);
                    LocalStore.shareInstance().setThirdpartyID(thirdparytyBindRequest.third_party_id);
                    LocalStore.shareInstance().setThirdpartyToken(thirdparytyBindRequest.third_party_token);
                    UIHelper.ToastGoodMessage(null, R.string.message_bind_qq_success);
                    if (!isFinishing()) {
                        bindStatusReq();
                    }
                } else {
                    UIHelper.ToastErrorMessage(AccountActivity.this, response.getError_msg());
                }
            }
        });
        thirdparytyBindRequest.executePost(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides any progress dialog still open, such as the WeChat one, when the screen stops; the
        // text is set to msg_handling before hiding.
        dialog.setMsgText(R.string.msg_handling).hide();
    }
}
