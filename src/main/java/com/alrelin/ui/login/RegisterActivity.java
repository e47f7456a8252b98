/*
 * Collects nickname, password, gender, avatar and invite code to register either a phone account
 * (type 0) or one linked to WeChat (type 2) or QQ (type 3). onCreate reads phone, auth_str, type
 * and invitationCode from the Intent. It then either prefills the form from the third-party
 * profile or restores saved values. The enter button runs checkInput, which validates the form and
 * uploads a newly cropped avatar first if there is one. It then sends PhoneLoginRequest or
 * ThirdPartyRegisterRequest, whose responses come back to this activity, which closes with result
 * code 10 on status 1.
 */
package com.alrelin.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.cache.ImageLoaderCache;
import com.alrelin.api.data.sys.QQUserInfo;
import com.alrelin.api.data.sys.WeiXinUserInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.ThirdPartyRegisterRequest;
import com.alrelin.api.http.request.login.PhoneLoginRequest;
import com.alrelin.api.http.request.upload.UploadImageRequest;
import com.alrelin.api.manager.QQService;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import in.workarounds.bundler.Bundler;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/*
 *
 * 注册界面
 * */
public class RegisterActivity extends WJBaseActivity implements View.OnClickListener {
    /**
     * View references collected in initView; every later method reads and writes the form through
     * it.
     */
    private ViewHolder vh;
    /**
     * Token from the Intent, sent unchanged as authStr or auth_str with whichever registration
     * request runs.
     */
    String auth_str;
    String phone;
    /**
     * Remote avatar URL, either the third-party head image from setData or the "url" returned by
     * the upload; path instead holds a local cropped file that still has to be uploaded.
     */
    String avatar;
    String nick;
    String password;
    String inviteCode;
    /**
     * 0 until chosen; 1 means girl and 2 means man, in both the sex dialog and the labels, and
     * checkInput rejects any other value.
     */
    int gender;
    /**
     * Registration route from the Intent: 0 phone, 2 WeChat, 3 QQ. It picks both the prefill in
     * setData and the request in doRegister.
     */
    int type;
    /**
     * Values above 0 are copied into inviteCode by setData and lock the invite field.
     */
    int invitationCode;
    String path;
    private UploadImageRequest uploadImageRequest;
    private ThirdPartyRegisterRequest thirdPartyRegisterRequest;
    /**
     * Toggled by tv_show_password; true selects the plain-text transformation and the checked
     * icon.
     */
    private boolean passwordVisible = true;
    private PhoneLoginRequest phoneLoginRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WJApplication.NORMAL_START = true;
        super.onCreate(savedInstanceState);
        // Must run before restoreData below, which only reads the fields restored here.
        Bundler.restoreState(this, savedInstanceState);
        Intent intent = getIntent();
        auth_str = intent.getStringExtra("auth_str");
        phone = intent.getStringExtra("phone");
        invitationCode = intent.getIntExtra("invitationCode", 0);
        type = intent.getIntExtra("type", 0);
        // Every registration request needs both values, so the activity is closed when either is
        // missing.
        if (StringUtils.isEmpty(auth_str) || StringUtils.isEmpty(phone)) {
            KLog.e("RegisterActivity", "错误auth_str:" + (StringUtils.isEmpty(auth_str) ? auth_str : "***") + ";  phone:" + phone);
            finish();
        }
        setContentView(R.layout.activity_register);
        initView();
        // A saved state means the user already edited the form, so its values win over a fresh
        // prefill from the Intent and the third-party profile.
        if (savedInstanceState != null) {
            restoreData();
        } else {
            setData();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The edit texts are copied into fields first because saveState writes only fields to the
        // Bundle.
        nick = vh.et_Nick.getText().toString().trim();
        password = vh.et_Password.getText().toString().trim();
        inviteCode = vh.et_InviteCode.getText().toString().trim();
        Bundler.saveState(this, outState);
    }

    /**
     * 恢复数据
     */
    private void restoreData() {
        if (StringUtils.notEmpty(path)) {
            try {
                ImageLoaderCache.getInstance().loaderImage(vh.niv_Avatar, Uri.fromFile(new File(path)).toString());
            } catch (Exception e) {
                vh.niv_Avatar.load160X160Image(path, 10);
            }
        } else if (StringUtils.notEmpty(avatar)) {
            vh.niv_Avatar.load160X160Image(avatar, 10);
        }
        if (StringUtils.notEmpty(nick)) {
            vh.et_Nick.setText(nick);
        }
        if (StringUtils.notEmpty(password)) {
            vh.et_Password.setText(password);
        }
        if (StringUtils.notEmpty(inviteCode)) {
            vh.et_InviteCode.setText(inviteCode);
        }
        // Only 1 and 2 are valid genders; 0 leaves the placeholder text and its colour as they
        // are.
        if (gender == 1 || gender == 2) {
            vh.tv_Sex.setText(gender == 1 ? R.string.data_gender_girl : R.string.data_gender_man);
            vh.tv_Sex.setTextColor(getResources().getColor(R.color.color_1a1a1a));
        }
    }

    /**
     * 设置数据
     */
    private void setData() {
        //邀请码
        if (invitationCode > 0) {
            // Example: invitationCode 1234 becomes "1234", shown in grey and made unfocusable so
            // the user cannot change a code passed in by the Intent.
            inviteCode = invitationCode + "";
            vh.et_InviteCode.setText(inviteCode);
            vh.et_InviteCode.setTextColor(0xff8e8e8e);
            vh.et_InviteCode.setFocusable(false);
        }

        //头像
        if (type == 2) {
            // The WeChat profile must carry a thirdpartyID, or the activity closes. Otherwise
            // avatar, nick and gender are prefilled from it, and the head image URL kept in avatar
            // means no upload is needed.
            WeiXinUserInfo weiXinUserInfo = WeixinService.getInstance(this).getWeiXinUserInfo();
            if (weiXinUserInfo == null || !StringUtils.notEmpty(weiXinUserInfo.thirdpartyID)) {
                UIHelper.ToastErrorMessage(this, "微信用户信息错误");
                finish();
            } else {
                avatar = weiXinUserInfo.headImage;
                vh.niv_Avatar.loadImage(weiXinUserInfo.headImage);
                vh.et_Nick.setText(weiXinUserInfo.thirdpartyNick);
                gender = weiXinUserInfo.getSex();
                if (gender == 1 || gender == 2) {
                    vh.tv_Sex.setTextColor(getResources().getColor(R.color.color_1a1a1a));
                    vh.tv_Sex.setText(gender == 1 ? StringHandler.getString(R.string.data_gender_girl) : StringHandler.getString(R.string.data_gender_man));
                }
            }
        } else if (type == 3) {
            QQUserInfo qqUserInfo = QQService.qqUserInfo;
            if (qqUserInfo == null || !StringUtils.notEmpty(qqUserInfo.openid)) {
                UIHelper.ToastErrorMessage(this, "QQ用户信息错误");
                finish();
            } else {
                // Prefers figureurl_qq_2 and falls back to figureurl_qq_1 when it is empty; the
                // chosen URL is stored in avatar too.
                if (StringUtils.notEmpty(qqUserInfo.figureurl_qq_2)) {
                    avatar = qqUserInfo.figureurl_qq_2;
                    vh.niv_Avatar.loadImage(qqUserInfo.figureurl_qq_2);

                } else {
                    avatar = qqUserInfo.figureurl_qq_1;
                    vh.niv_Avatar.loadImage(qqUserInfo.figureurl_qq_1);
                }
                gender = qqUserInfo.getGender();
                vh.et_Nick.setText(qqUserInfo.nickname);
                if (gender == 1 || gender == 2) {
                    vh.tv_Sex.setTextColor(getResources().getColor(R.color.color_1a1a1a));
                    vh.tv_Sex.setText(gender == 1 ? StringHandler.getString(R.string.data_gender_girl) : StringHandler.getString(R.string.data_gender_man));
                }
            }
        }
    }

    private void initView() {
        // An existing holder is reused, but its views are looked up again on every call.
        if (vh == null) {
            vh = new ViewHolder();
        }
        immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitle(R.string.register);
        vh.niv_Avatar = (NetImageView) findViewById(R.id.niv_avatar);
        vh.tv_UploadAvatar = (TextView) findViewById(R.id.tv_upload_avatar);
        vh.tv_Sex = (TextView) findViewById(R.id.tv_sex);
        vh.et_Nick = (EditText) findViewById(R.id.et_nick);
        vh.tv_Enter = (TextView) findViewById(R.id.tv_enter);
        vh.et_Password = (EditText) findViewById(R.id.et_password);
        vh.et_InviteCode = (EditText) findViewById(R.id.et_invite_code);
        vh.tv_ShowPassword = (TextView) findViewById(R.id.tv_show_password);
        vh.tv_Sex.setOnClickListener(this);
        vh.tv_ShowPassword.setOnClickListener(this);
        vh.niv_Avatar.setOnClickListener(this);
        vh.tv_UploadAvatar.setOnClickListener(this);
        vh.tv_Enter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.tv_sex:
                selectSexDialog();
                break;
            case R.id.tv_show_password:
                // Each tap flips the flag: HideReturnsTransformationMethod shows the password in
                // clear, PasswordTransformationMethod masks it, and the icon follows.
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    vh.et_Password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    vh.tv_ShowPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_checked, 0, 0, 0);
                } else {
                    vh.et_Password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    vh.tv_ShowPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_unchecked, 0, 0, 0);
                }
                vh.et_Password.postInvalidate();
                break;
            case R.id.tv_enter:
                checkInput();
                break;
            case R.id.niv_avatar:
            case R.id.tv_upload_avatar:
                // Opens the picker with an 800 by 800 crop; onActivityResult receives the result
                // and stores it in path.
                ImageSelectorUtils.getSinglePictureAndCrop(this, 800, 800);
                break;
        }
    }


    /**
     * 手机注册
     */
    private void setPhoneLoginRequest() {
        // Created and registered with addRequest only once, then reused. Every field is
        // overwritten on each attempt, so a retry sends the current form.
        if (phoneLoginRequest == null) {
            phoneLoginRequest = new PhoneLoginRequest();
            addRequest(phoneLoginRequest);
        }
        phoneLoginRequest.avatar = avatar;
        phoneLoginRequest.nick = nick;
        phoneLoginRequest.gender = gender;
        phoneLoginRequest.authType = PhoneLoginRequest.TYPE_CODE;
        phoneLoginRequest.phone = phone;
        phoneLoginRequest.authStr = auth_str;
        phoneLoginRequest.password = password;
        phoneLoginRequest.invitation_code = inviteCode;
        // Responses arrive at this activity's onStart, onFailure and onSuccess.
        phoneLoginRequest.setOnResponseListener(this);
        phoneLoginRequest.executePost();
    }

    /**
     * 第三方账号注册
     */
    private void setThirdPartyRegisterRequest() {
        if (thirdPartyRegisterRequest == null) {
            thirdPartyRegisterRequest = new ThirdPartyRegisterRequest();
            addRequest(thirdPartyRegisterRequest);
        }
        // The third-party profile is read again at submit time; if it is missing, the activity
        // closes without sending anything.
        if (type == 2) {
            WeiXinUserInfo weiXinUserInfo = WeixinService.getInstance(this).getWeiXinUserInfo();
            if (weiXinUserInfo == null || !StringUtils.notEmpty(weiXinUserInfo.thirdpartyID)) {
                UIHelper.ToastErrorMessage(this, "微信用户信息错误");
                finish();
                return;
            } else {
                // WeChat is sent as third_party_type 0 with its own ID, token and openid.
                thirdPartyRegisterRequest.third_party_type = 0;
                thirdPartyRegisterRequest.third_party_id = weiXinUserInfo.thirdpartyID;
                thirdPartyRegisterRequest.third_party_token = weiXinUserInfo.thirdpartyToken;
                thirdPartyRegisterRequest.open_id = weiXinUserInfo.thirdpartyOpenid;
                thirdPartyRegisterRequest.avatar = avatar;
                thirdPartyRegisterRequest.gender = gender;
                thirdPartyRegisterRequest.nick = nick;
                thirdPartyRegisterRequest.invitation_code = inviteCode;
                thirdPartyRegisterRequest.third_party_nick = weiXinUserInfo.thirdpartyNick;
            }
        } else if (type == 3) {
            QQUserInfo qqUserInfo = QQService.qqUserInfo;
            if (qqUserInfo == null || !StringUtils.notEmpty(qqUserInfo.openid)) {
                UIHelper.ToastErrorMessage(this, "QQ用户信息错误");
                finish();
                return;
            } else {
                // QQ is sent as third_party_type 2, with openid used both as third_party_id and as
                // open_id.
                thirdPartyRegisterRequest.third_party_type = 2;
                thirdPartyRegisterRequest.third_party_id = qqUserInfo.openid;
                thirdPartyRegisterRequest.third_party_token = qqUserInfo.access_token;
                thirdPartyRegisterRequest.open_id = qqUserInfo.openid;
                thirdPartyRegisterRequest.avatar = avatar;
                thirdPartyRegisterRequest.gender = gender;
                thirdPartyRegisterRequest.nick = nick;
                thirdPartyRegisterRequest.invitation_code = inviteCode;
                thirdPartyRegisterRequest.third_party_nick = qqUserInfo.nickname;
            }
        }
        // Phone, verification token and password are common to both providers.
        thirdPartyRegisterRequest.phone = phone;
        thirdPartyRegisterRequest.auth_str = auth_str;
        thirdPartyRegisterRequest.password = password;
        thirdPartyRegisterRequest.setOnResponseListener(this);
        thirdPartyRegisterRequest.executePost();
    }


    /**
     * 选择性别
     */
    private void selectSexDialog() {
        PopupListDialogWidget popupDialogWidget = new PopupListDialogWidget(this);
        // Index 0 is man and index 1 is girl, so the listener maps 0 to gender 2 and 1 to gender
        // 1.
        popupDialogWidget.setAdapter(new String[]{StringHandler.getString(R.string.data_gender_man), StringHandler.getString(R.string.data_gender_girl)});
        popupDialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject ev) {
                if (ev.getWhat() == 0) {
                    gender = 2;
                    vh.tv_Sex.setText(R.string.data_gender_man);
                } else if (ev.getWhat() == 1) {
                    gender = 1;
                    vh.tv_Sex.setText(R.string.data_gender_girl);
                }
                // The dark colour marks the field as filled, replacing the placeholder colour.
                vh.tv_Sex.setTextColor(getResources().getColor(R.color.color_1a1a1a));
            }
        });
        popupDialogWidget.showPopupWindow();
    }

    /**
     * 注册
     */
    private void checkInput() {
        // The fields are refreshed from the edit texts so that the requests and any saved state
        // use what is on screen.
        nick = vh.et_Nick.getText().toString().trim();
        password = vh.et_Password.getText().toString().trim();
        inviteCode = vh.et_InviteCode.getText().toString().trim();
        if (StringUtils.isEmpty(nick)) {
            UIHelper.ToastErrorMessage(this, R.string.please_input_nick);
            return;
        }
        // Length is checked after trimming: "abc12 " trims to 5 characters and is rejected, while
        // "abc123" passes.
        if (StringUtils.isEmpty(password) || password.length() < 6) {
            UIHelper.ToastErrorMessage(this, R.string.set_password_tips);
            return;
        }
        if (gender != 1 && gender != 2) {
            UIHelper.ToastErrorMessage(this, R.string.please_set_gender);
            return;
        }
        // An avatar is mandatory, either as a locally cropped file or as a third-party URL.
        if (StringUtils.isEmpty(path) && StringUtils.isEmpty(avatar)) {
            UIHelper.ToastErrorMessage(this, R.string.please_select_avatar);
            return;
        }
        // A local file is uploaded first, and registration continues from the upload's onSuccess
        // once the server URL is in avatar. Without a file, the stored URL goes straight to the
        // third-party request.
        if (StringUtils.notEmpty(path)) {
            uploadAvatar();
        } else if (StringUtils.notEmpty(avatar)) {
            setThirdPartyRegisterRequest();
        }
    }

    private void doRegister() {
        // Types other than 0, 2 and 3 send nothing.
        switch (type) {
            case 0:
                setPhoneLoginRequest();
                break;
            case 2:
            case 3:
                setThirdPartyRegisterRequest();
                break;
        }
    }

    /**
     * 头像上传
     */
    private void uploadAvatar() {
        // Created and registered once. The filename and listener are replaced on each call, so a
        // new crop or a retry uploads the current path.
        if (uploadImageRequest == null) {
            uploadImageRequest = new UploadImageRequest(0);
            addRequest(uploadImageRequest);
        }
        uploadImageRequest.setFilename(path);
        // A separate listener keeps upload progress and errors out of this activity's registration
        // callbacks.
        uploadImageRequest.setOnResponseListener(new OnResponseListener.Default(this) {
            @Override
            public void onStart(BaseResponse response) {
                super.onStart(response);
                dialog.setMsgText(R.string.msg_uploading_image);
                dialog.show();
            }

            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                UIHelper.ToastErrorMessage(RegisterActivity.this, R.string.msg_fail_uploadimg);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                // Status 1 means the upload worked, and its body is a JSON object whose "url"
                // becomes the avatar before doRegister sends the registration. If the body does
                // not parse, the error is only printed and no registration request is sent.
                if (response.getStatus() == 1) {
                    Log.d("", "头像上传成功");
                    Log.d("图片地址", response.getResponseStr());
                    try {
                        JSONObject joUploadAttach = new JSONObject(response.getResponseStr());
                        avatar = joUploadAttach.optString("url");
                        doRegister();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else { // 返回发送失败
                    UIHelper.ToastErrorMessage(RegisterActivity.this, R.string.msg_fail_uploadimg);
                }
                // Runs for both outcomes, so the upload dialog does not stay open after a rejected
                // upload.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        uploadImageRequest.executePost();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ImageSelectorUtils.isImagaSelectorResult(requestCode)) {
            //  剪切返回
            String cropImage = ImageSelectorUtils.parseSinglePictureActivityResult(requestCode, resultCode, data);
            // An empty result, such as a cancelled crop, keeps any previously picked path.
            if (StringUtils.notEmpty(cropImage)) {
                path = cropImage;
                vh.niv_Avatar.loaderImage(path);
            }
        }
    }

    @Override
    public void onStart(BaseResponse response) {
        super.onStart(response);
        dialog.setMsgText(R.string.logining);
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        UIHelper.ToastErrorMessage(this, response.getError_msg());
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        // Status 1 means the account was created: result code 10 goes back to the caller and the
        // form closes. Any other status shows the server's message and leaves the form open for a
        // retry.
        if (response.getStatus() == 1) {
            UIHelper.ToastGoodMessage(this, R.string.login_success);
            setResult(10, new Intent());
            finish();
        } else {
            UIHelper.ToastErrorMessage(this, response.getError_msg());
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Holder for the views found in initView.
     */
    class ViewHolder {
        NetImageView niv_Avatar;
        TextView tv_UploadAvatar;
        TextView tv_Sex;
        EditText et_Nick;
        TextView tv_Enter;
        EditText et_Password;
        EditText et_InviteCode;
        TextView tv_ShowPassword;
    }

}
