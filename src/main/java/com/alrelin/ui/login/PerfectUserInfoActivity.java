/*
 * Collects the profile a new account still needs (avatar, nickname, gender, password and an
 * optional invite code) and submits it to log the user in. onCreate fills the form from intent
 * extras and any saved state. The Enter button runs checkInput, which validates and then either
 * uploads a newly picked image first, whose success stores the returned URL in avatar, or goes
 * straight to editInfoAndLogin. The edit request reports to this activity's own onStart, onFailure
 * and onSuccess, and a status of 1 returns result code 10. Backing out instead clears the
 * third-party credentials and logs the session out.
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
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.upload.UploadImageRequest;
import com.alrelin.api.http.request.userinfo.UserEditRequest;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import in.workarounds.bundler.Bundler;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfectUserInfoActivity extends WJBaseActivity implements View.OnClickListener {

	private ViewHolder vh;

	/**
	 * Remote avatar URL. It starts as the intent value, is replaced by the URL returned from an
	 * image upload, and is sent as the avatar in the edit request.
	 */
	String avatar;
	String nick;
	// 0: not set, 1: girl, 2: man
	int gender;
	String password;
	String inviteCode;

	/**
	 * Toggled by the show-password control. Each click flips it and swaps the transformation
	 * method and icon to match.
	 */
	private boolean passwordVisible = true;


	/**
	 * Both requests are created lazily once, registered with addRequest, and reused with fresh
	 * field values on later submits.
	 */
	private UserEditRequest userEditRequest;
	private UploadImageRequest uploadImageRequest;

	/**
	 * Local file path of an image picked through the selector. When set, it takes precedence over
	 * avatar and must be uploaded before the edit request.
	 */
	String path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		WJApplication.NORMAL_START = true;
		super.onCreate(savedInstanceState);
		// Refills the fields written in onSaveInstanceState; on a first launch the bundle is null.
		Bundler.restoreState(this, savedInstanceState);

		// These reads run after the state restore, so for these three fields the launching
		// intent's values replace the saved ones; gender falls back to 0 (not set) when the extra
		// is absent.
		avatar = getIntent().getStringExtra("avatar");
		nick = getIntent().getStringExtra("nickName");
		gender = getIntent().getIntExtra("gender", 0);
		setContentView(R.layout.activity_register);
		initView();
		// Only on recreation does this reapply restored values, notably path, which initView never
		// loads.
		if (savedInstanceState != null) {
			restoreData();
		}

	}

	/**
	 * Repaints the form from the fields after recreation. A picked local file wins over the remote
	 * avatar: it is loaded as a file URI through the image cache, falling back to NetImageView's
	 * own loader if that throws.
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
		// Only 1 and 2 are real choices; 0 leaves the placeholder text and colour untouched.
		if (gender == 1 || gender == 2) {
			vh.tv_Sex.setTextColor(getResources().getColor(R.color.color_1a1a1a));
			vh.tv_Sex.setText(StringHandler
					.getString(gender == 1 ? R.string.data_gender_girl : R.string.data_gender_man));
		}
		// A non-empty invite code is shown greyed and made unfocusable, so the user cannot change
		// it.
		if (StringUtils.notEmpty(inviteCode)) {
			vh.et_InviteCode.setText(inviteCode);
			vh.et_InviteCode.setTextColor(0xff8e8e8e);
			vh.et_InviteCode.setFocusable(false);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Pulls the current text into the fields before saving, because otherwise they are only
		// refreshed in checkInput.
		nick = vh.et_Nick.getText().toString().trim();
		password = vh.et_Password.getText().toString().trim();
		inviteCode = vh.et_InviteCode.getText().toString().trim();
		Bundler.saveState(this, outState);
	}

	private void initView() {
		if (vh == null) {
			vh = new ViewHolder();
		}
		this.immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
		this.immersiveActionBar.setDisplayHomeAsUp(this);
		this.immersiveActionBar.setTitle(R.string.register);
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

		// Same seeding as restoreData, except that the image comes only from the remote avatar
		// URL.
		if (StringUtils.notEmpty(avatar)) {
			vh.niv_Avatar.loadImage(avatar);
		}
		if (StringUtils.notEmpty(nick)) {
			vh.et_Nick.setText(nick);
		}
		if (gender == 1 || gender == 2) {
			vh.tv_Sex.setTextColor(getResources().getColor(R.color.color_1a1a1a));
			vh.tv_Sex.setText(StringHandler
					.getString(gender == 1 ? R.string.data_gender_girl : R.string.data_gender_man));
		}
		if (StringUtils.notEmpty(inviteCode)) {
			vh.et_InviteCode.setText(inviteCode);
			vh.et_InviteCode.setTextColor(0xff8e8e8e);
			vh.et_InviteCode.setFocusable(false);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			logoutApp();
			break;
		case R.id.tv_enter:
			checkInput();
			break;
		case R.id.tv_sex:
			selectSexDialog();
			break;
		case R.id.tv_show_password:
			// True shows plain text with a checked icon; false masks the text with an unchecked
			// icon.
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
		case R.id.niv_avatar:
		case R.id.tv_upload_avatar:
			// Opens the picker with 800 and 800 as arguments; the chosen file path comes back
			// through onActivityResult.
			ImageSelectorUtils.getSinglePictureAndCrop(this, 800, 800);
			break;
		}
	}

	/**
	 * Copies the current field values into the shared request and posts it with this activity as
	 * listener, so the response lands in onStart, onFailure and onSuccess below. It is reached
	 * only once avatar holds a non-empty value.
	 */
	private void editInfoAndLogin() {
		if (userEditRequest == null) {
			userEditRequest = new UserEditRequest();
			addRequest(userEditRequest);
		}
		userEditRequest.avatar = avatar;
		userEditRequest.nick = nick;
		userEditRequest.gender = gender;
		userEditRequest.password = password;
		userEditRequest.invitation_code = inviteCode;
		// Set on every call because the request object is reused, while the upload request
		// replaces its own listener.
		userEditRequest.setOnResponseListener(this);
		userEditRequest.executePost();
	}

	private void selectSexDialog() {
		PopupListDialogWidget widget = new PopupListDialogWidget(this);
		widget.setAdapter(new String[] { StringHandler.getString(R.string.data_gender_man),
				StringHandler.getString(R.string.data_gender_girl) });
		widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			@Override
			public void onEventClick(PopupObject event) {
				// Item 0 is the man entry and maps to gender 2; item 1 is the girl entry and maps
				// to 1, matching the convention on the field.
				if (event.getWhat() == 0) {
					gender = 2;
					vh.tv_Sex.setText(R.string.data_gender_man);
				} else if (event.getWhat() == 1) {
					gender = 1;
					vh.tv_Sex.setText(R.string.data_gender_girl);
				}
				vh.tv_Sex.setTextColor(getResources().getColor(R.color.color_1a1a1a));
			}
		});
		widget.showPopupWindow();
	}

	/**
	 * Checks in order and stops at the first failure with a toast: nickname non-empty, password at
	 * least 6 characters after trimming (so "abc12", with 5, is rejected), gender chosen, then an
	 * avatar from either source.
	 */
	private void checkInput() {
		nick = vh.et_Nick.getText().toString().trim();
		password = vh.et_Password.getText().toString().trim();
		inviteCode = vh.et_InviteCode.getText().toString().trim();
		if (StringUtils.isEmpty(nick)) {
			UIHelper.ToastErrorMessage(this, R.string.please_input_nick);
		} else if (StringUtils.isEmpty(password) || password.length() < 6) {
			UIHelper.ToastErrorMessage(this, R.string.set_password_tips);
		} else if (gender != 1 && gender != 2) {
			UIHelper.ToastErrorMessage(this, R.string.please_set_gender);
		} else {
			// A newly picked file takes precedence over an existing remote avatar. It is uploaded
			// first, and the edit request follows from the upload's success callback.
			if (StringUtils.isEmpty(path) && StringUtils.isEmpty(avatar)) {
				UIHelper.ToastErrorMessage(this, R.string.please_select_avatar);
			} else if (StringUtils.notEmpty(path)) {
				// 图片上传
				uploadAvatar();
			} else if (StringUtils.notEmpty(avatar)) {
				// 注册及登录
				editInfoAndLogin();
			}
		}
	}

	/**
	 * Posts the picked file with its own listener, so the upload's progress dialog and error
	 * toasts do not go through the activity-level callbacks used for the edit request.
	 */
	private void uploadAvatar() {
		if (uploadImageRequest == null) {
			uploadImageRequest = new UploadImageRequest(0);
			addRequest(uploadImageRequest);
		}
		uploadImageRequest.setFilename(path);
		uploadImageRequest.setOnResponseListener(new OnResponseListener.Default(this) {
			@Override
			public void onStart(BaseResponse request) {
				super.onStart(request);
				dialog.setMsgText(R.string.msg_uploading_image);
				dialog.show();
			}

			@Override
			public void onFailure(BaseResponse response) {
				super.onFailure(response);
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
				UIHelper.ToastErrorMessage(PerfectUserInfoActivity.this, R.string.msg_fail_uploadimg);
			}

			@Override
			public void onSuccess(BaseResponse response) {
				super.onSuccess(response);
				// Status 1 means the upload worked, and the JSON's url field becomes the new
				// avatar before the edit request is sent. If parsing throws, nothing is sent and
				// the dialog is just dismissed below.
				if (response.getStatus() == 1) {
					Log.d("", "头像上传成功");
					Log.d("图片地址", response.getResponseStr());
					try {
						JSONObject json = new JSONObject(response.getResponseStr());
						avatar = json.optString("url");
						editInfoAndLogin();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					UIHelper.ToastErrorMessage(PerfectUserInfoActivity.this, R.string.msg_fail_uploadimg);
				}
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
			// This local path shadows the field; a cancelled or empty pick leaves the previous
			// selection in place.
			String path = ImageSelectorUtils.parseSinglePictureActivityResult(requestCode, resultCode, data);
			if (StringUtils.notEmpty(path)) {
				this.path = path;
				vh.niv_Avatar.load160X160Image(this.path, 10);
			}
		}
	}

	/**
	 * Handles only the edit request: it relabels the inherited progress dialog for the login step.
	 */
	@Override
	public void onStart(BaseResponse request) {
		super.onStart(request);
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
		if (response.getStatus() == 1) {
			UIHelper.ToastGoodMessage(this, R.string.login_success);
			// Result code 10 is the success code that PhoneRegLoginActivity's onActivityResult
			// passes on before finishing.
			setResult(10);
			finish();
		} else {
			UIHelper.ToastErrorMessage(this, response.getError_msg());
		}
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	class ViewHolder {
		NetImageView niv_Avatar;
		TextView tv_UploadAvatar;
		TextView tv_Sex;
		EditText et_Nick;
		EditText et_Password;
		EditText et_InviteCode;
		TextView tv_ShowPassword;
		TextView tv_Enter;
	}

	@Override
	public void onBackPressed() {
		logoutApp();
	}

	/**
	 * Shared by the back press and the left title button: leaving the form clears the stored
	 * third-party ID and token, logs the session out and closes the screen.
	 */
	private void logoutApp() {
		LocalStore.shareInstance().setThirdpartyID("");
		LocalStore.shareInstance().setThirdpartyToken("");
		WJSession.sharedWJSession().logoutAndClearKey();
		finish();
	}


}
