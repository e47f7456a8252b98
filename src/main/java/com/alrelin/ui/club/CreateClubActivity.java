/*
 * Form screen that gathers a new club's logo, name, location, feature tags, slogan, description
 * and contact details, then submits them. Tapping a row opens another screen: the image cropper,
 * the city picker, the tag selector or the profile editor. Their answers return through
 * onActivityResult into info or the form fields. Submit runs checkForm, which copies the fields
 * into info. A local logo is uploaded first and replaced by the returned URL before
 * ClubCreateRequest is sent. Success shows a popup whose dismissal returns result 101. Clicks made
 * while the keyboard is open are held back until the scroll view regains its full height.
 */
package com.alrelin.ui.club;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.common.Tag;
import com.alrelin.api.data.sys.WJUploadInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.club.ClubCreateRequest;
import com.alrelin.api.http.request.upload.UploadImageRequest;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.flowlayout.FlowLayout;
import com.alrelin.widget.popup.BasePopup;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import java.util.ArrayList;

public class CreateClubActivity extends WJBaseActivity implements View.OnClickListener {
	ClubCreateRequest creatReq = new ClubCreateRequest();
	private ViewHolder vh;

	/**
	 * The chosen location is kept here and copied into info only when checkForm passes the
	 * location check.
	 */
	private String province;
	/**
	 * Local path of the cropped logo, set in onActivityResult; checkForm requires it to be
	 * non-empty.
	 */
	private String path;
	private int cityId;
	private String cityName;

	private ClubInfo info;

	/** 创建进度对话框 */
	private WJProgressDialog progressDialog;

	/** 提交对话框 */
	private PopupDialogWidget popup;
	
	/** 内容的高度 */
	private int contentHeight;
	private int editType;
	private UploadImageRequest uploadFileAdapter = new UploadImageRequest(2);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_club_create);
		initView();
		initEvents();

		info = new ClubInfo();
	}

	/**
	 * addRequest ties the request to this activity; request type 1 and this activity as listener
	 * send the reply to onSuccess below.
	 */
	private void createReq() {
		addRequest(creatReq);// 纳入生命周期管理
		creatReq.setOnResponseListener(this);
		creatReq.setInfo(info);
		creatReq.setRequestType(1);
		creatReq.executePost(true);
	}

	private void initView() {
		immersiveActionBar.setDisplayHomeAsUp(this);
		setTitleView(R.string.create_club_title);

		vh = new ViewHolder(findViewById(R.id.AppWidget));

		// Records the first non-zero measured height as the no-keyboard baseline, then removes
		// itself so later keyboard resizes don't change it.
		vh.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				int height = vh.scrollView.getMeasuredHeight();
				if (height != 0) {
					contentHeight = height;
					vh.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}
			}
		});

		progressDialog = new WJProgressDialog(this);
	}

	private void initEvents() {
		vh.logoLayout.setOnClickListener(this);
		vh.nameLayout.setOnClickListener(this);
		vh.localLayout.setOnClickListener(this);
		vh.rl_club_major.setOnClickListener(this);
		vh.sloganLayout.setOnClickListener(this);
		vh.descLayout.setOnClickListener(this);
		vh.btn_submit.setOnClickListener(this);
	}

	private void updateMajorUI() {
		// Rebuilds the tag row from info.features each time, skipping tags with empty names; with
		// no tags the hint text is shown instead.
		vh.ll_club_major.removeAllViews();
		if (info.features != null && info.features.size() > 0) {
			vh.tv_club_major_tip.setVisibility(View.GONE);

			for (Tag tag : info.features) {
				if (StringUtils.notEmpty(tag.name)) {
					TextView view = (TextView) getLayoutInflater().inflate(R.layout.view_tag_club, vh.ll_club_major, false);
					view.setText(tag.name);
					vh.ll_club_major.addView(view);
				}
			}
		} else {
			vh.tv_club_major_tip.setVisibility(View.VISIBLE);
		}
	}

	private boolean checkForm() {
		// Fields are checked in screen order and the first failure shows a toast and stops. Values
		// that passed earlier stay copied into info, so a failed submit can still leave info
		// partly updated.
		if (StringUtils.isEmpty(vh.clubName.getText().toString())) {
			UIHelper.ToastErrorMessage(CreateClubActivity.this, getResources().getString(R.string.must_input_club_name));
			vh.clubName.requestFocus();
			return false;
		} else {
			info.title = vh.clubName.getText().toString();
		}

		if (StringUtils.isEmpty(path)) {
			UIHelper.ToastErrorMessage(CreateClubActivity.this, getResources().getString(R.string.must_input_club_logo));
			return false;
		} else {
			info.logo = path;
		}

		// Only the displayed location text is checked; province, cityId and cityName come from the
		// same picker result that sets it.
		if (StringUtils.isEmpty(vh.local.getText().toString())) {
			UIHelper.ToastErrorMessage(CreateClubActivity.this, getResources().getString(R.string.must_input_club_local));
			vh.local.requestFocus();
			return false;
		} else {
			info.province = province;
			info.cityID = cityId;
			info.cityName = cityName;
		}

		if (info.features == null || info.features.size() == 0) {
			UIHelper.ToastErrorMessage(CreateClubActivity.this, R.string.please_select_club_tag);
			return false;
		} else {
			if (StringUtils.isEmpty(vh.slogan.getText().toString())) {
				UIHelper.ToastErrorMessage(CreateClubActivity.this, getResources().getString(R.string.must_input_club_slogan));
				return false;
			} else {
				info.slogan = vh.slogan.getText().toString();
			}

			if (StringUtils.isEmpty(vh.desc.getText().toString())) {
				UIHelper.ToastErrorMessage(CreateClubActivity.this, getResources().getString(R.string.must_input_club_desc));
				return false;
			} else {
				info.description = vh.desc.getText().toString();
			}

			if (StringUtils.isEmpty(vh.contactName.getText().toString())) {
				UIHelper.ToastErrorMessage(CreateClubActivity.this, getResources().getString(R.string.must_input_club_master_name));
				return false;
			} else {
				info.contactName = vh.contactName.getText().toString();
			}

			String tel = vh.contactTel.getText().toString().trim();
			if (StringUtils.isEmpty(tel)) {
				UIHelper.ToastErrorMessage(CreateClubActivity.this, getResources().getString(R.string.must_input_club_master_phone));
				return false;
			} else {
				int len = tel.length();
				// The trimmed phone number must be exactly 8 or 11 characters: 11 passes, 10 or 12
				// are rejected.
				if (len == 8 || len == 11) {
					info.contactTel = tel;
					return true;
				} else {
					UIHelper.ToastErrorMessage(CreateClubActivity.this, getResources().getString(R.string.must_input_club_increct_phone));
					return false;
				}
			}

		}
	}

	@Override
	public void onClick(final View v) {
		View focus = getCurrentFocus();
		// A click runs at once if nothing has focus, no baseline has been taken, or the scroll
		// view is at the baseline height. Otherwise focus is cleared, the keyboard hidden, and the
		// click deferred until a layout pass restores the height. For example, with a baseline of
		// 1600 and 900 while the keyboard is open, the click runs once 1600 is measured again.
		if (focus == null || contentHeight == 0 || contentHeight == vh.scrollView.getMeasuredHeight()) {
			clickView(v);
		} else {
			focus.clearFocus();
			if (focus instanceof EditText) {
				UIHelper.hideInputMethod(focus);
			}

			vh.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					if (vh.scrollView.getMeasuredHeight() == contentHeight) {
						vh.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						clickView(v);
					}
				}
			});
		}
	}

	void clickView(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.localLayout:
			// Request code 0; the reply is recognised by
			// ClubSelectProvinceCityActivity.RESULT_CODE, not by this code.
			UIHelper.startSelectCity(CreateClubActivity.this, 0);
			break;
		case R.id.logoLayout:
			ImageSelectorUtils.getSinglePictureAndCrop(this, 800, 800);
			break;
		case R.id.nameLayout:
			info.title = vh.clubName.getText().toString().trim();
			// The current text is saved into info before the editor opens, so the editor starts
			// from what is shown.
			UIHelper.startCreateClubProfile(this, CreateClubProfileActivity.EDIT_NAME, info, info.title);
			break;
		case R.id.rl_club_major:
			// The reply comes back with result code 777, which onActivityResult matches to read
			// the "features" list.
			UIHelper.startSetClubMajorTag(this, 777, info, info.features, 1);
			break;
		case R.id.rl_club_detail_slogan:
			info.slogan = vh.slogan.getText().toString().trim();
			UIHelper.startCreateClubProfile(this, CreateClubProfileActivity.EDIT_SLOGAN, info, info.slogan);
			break;
		case R.id.rl_club_detail_description:
			info.description = vh.desc.getText().toString().trim();
			UIHelper.startCreateClubProfile(this, CreateClubProfileActivity.EDIT_DESCRIPTION, info, info.description);
			break;
		case R.id.btn_submit:
			if (checkForm()) {
				exeuteUploadAndCreate();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onSuccess(BaseResponse response) {
		super.onSuccess(response);
		// Only the create request uses this activity as its listener; the upload has its own
		// listener in exeuteUploadAndCreate.
		if (response.getStatus() == 1) {
			showCreatedPopup();
		} else {
			UIHelper.ToastErrorMessage(CreateClubActivity.this, R.string.create_club_fail);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Image results are matched by request code first; all other results are matched by result
		// code.
		if (ImageSelectorUtils.isImagaSelectorResult(requestCode)) {
			String cutPhotoPath = ImageSelectorUtils.parseSinglePictureActivityResult(requestCode, resultCode, data);
			if (StringUtils.notEmpty(cutPhotoPath)) {// 裁剪返回的图片
				vh.logo.loaderImage(cutPhotoPath);
				path = cutPhotoPath;
			}
		} else if (resultCode == ClubSelectProvinceCityActivity.RESULT_CODE) {
			data.getIntExtra(ClubSelectProvinceCityActivity.KEY_SELECTED_PROVINCE_INT, 0);
			cityId = data.getIntExtra(ClubSelectProvinceCityActivity.KEY_SELECTED_CITY_INT, 0);
			province = data.getStringExtra(ClubSelectProvinceCityActivity.KEY_SELECTED_PROVINCE_STR);
			cityName = data.getStringExtra(ClubSelectProvinceCityActivity.KEY_SELECTED_CITY_STR);
			vh.local.setText(province + " " + cityName);
		} else if (resultCode == CreateClubProfileActivity.RESULT_CODE) {// 编辑返回
			Bundle bundle = data.getExtras();
			if (bundle == null) {
				return;
			}
			// The edit type and the edited text are read from two different keys, "edit_type" and
			// "editType".
			editType = bundle.getInt("edit_type");
			String value = bundle.getString("editType");
			switch (editType) {
			case CreateClubProfileActivity.EDIT_NAME:// 名称
				info.title = value;
				vh.clubName.setText(value);
				break;
			case CreateClubProfileActivity.EDIT_SLOGAN:// 口号
				info.slogan = value;
				vh.slogan.setText(value);
				break;
			case CreateClubProfileActivity.EDIT_DESCRIPTION:// 介绍
				info.description = value;
				vh.desc.setText(value);
				break;
			default:
				break;
			}

		} else if (resultCode == 777) {
			ArrayList<Tag> selectTags = data.getParcelableArrayListExtra("features");
			// An empty or missing selection leaves the previous tags in info and on screen.
			if (selectTags != null && selectTags.size() > 0) {
				info.features = selectTags;
				updateMajorUI();
			}
		}
	}

	/**
	 * 上传所有图片并创建
	 */
	private void exeuteUploadAndCreate() {
		// 判断是否是自己服务器的图片
		if (info.logo.startsWith("http")) {
			// A logo starting with "http" is treated as already uploaded, so creation is sent
			// directly.
			createReq();
		} else {

			// Local logo: the progress dialog shows on start and closes on failure or success. On
			// success info.logo is replaced by the uploaded URL before createReq runs.
			addRequest(uploadFileAdapter);
			uploadFileAdapter.setFilename(info.logo);
			uploadFileAdapter.setOnResponseListener(new OnResponseListener.Default(this) {

				@Override
				public void onStart(BaseResponse response) {
					progressDialog.setMsgText(String.format(getResourcesData(R.string.msg_upload_num_image), 1));
					progressDialog.show();
				}

				@Override
				public void onFailure(BaseResponse response) {
					progressDialog.dismiss();
				}

				@Override
				public void onSuccess(BaseResponse r) {
					super.onSuccess(r);
					progressDialog.dismiss();
					// 上传成功
					WJUploadInfo wJUploadInfo = (WJUploadInfo) r.getData();
					// If no upload info is returned, the dialog closes and nothing is created.
					if (wJUploadInfo != null) {
						info.logo = wJUploadInfo.getUrl(); // logo
						// 如果退出界面，不处理回调
						if (isFinishing()) {
							return;
						}
						createReq();
					}
				}
			});
			uploadFileAdapter.executePost(true);
		}
	}

	private void showCreatedPopup() {
		// The popup is built once and reused; its dismissal is the only path shown here that
		// returns result 101.
		if (popup == null) {
			popup = new PopupDialogWidget(this);
			popup.setTitle(R.string.apply_created_was_commit);
			popup.setMessage(R.string.apply_created_was_commit_tips);
			popup.setEventText(R.string.know_it);
			popup.setHiddenCancel(true);
			popup.setOnDismissPopupListener(new BasePopup.OnDismissPoppupListener() {
				@Override
				public void onDismissPopup() {
					Bundle bundle = new Bundle();
					bundle.putBoolean("close", true);
					// Result 101 carries "close" = true for the screen that opened this one.
					setResult(101, new Intent().putExtras(bundle));
					finish();
				}
			});
		}
		popup.showPopupWindow();
	}



	/** 创建俱乐部 ViewHolder */

	static class ViewHolder {
		/**
		 * Its measured height is compared with contentHeight to tell whether the keyboard is open.
		 */
		ScrollView scrollView;

		/** logo 栏目 */
		RelativeLayout logoLayout;
		/** logo的图标 */
		NetImageView logo;

		/** 俱乐部名称选项卡 */
		RelativeLayout nameLayout;
		/** 俱乐部名称 */
		TextView clubName;

		/** 地区选择栏目 */
		RelativeLayout localLayout;
		/** 地区 */
		TextView local;

		/** 擅长项目 */
		RelativeLayout rl_club_major;

		/**
		 * Hint shown in place of the tag row when no features are selected.
		 */
		TextView tv_club_major_tip;
		/** 擅长项目容器 */
		FlowLayout ll_club_major;
		/** 俱乐部宣言口号选项卡 */
		RelativeLayout sloganLayout;
		/** 俱乐部口号 */
		TextView slogan;

		/** 俱乐部简介选项卡 */
		RelativeLayout descLayout;
		/** 俱乐部简介 */
		TextView desc;

		/** 联系人手机 */
		EditText contactTel;
		/**
		 * Contact name and phone are typed in directly rather than edited on another screen, and
		 * both are required by checkForm.
		 */
		EditText contactName;
		/** 创建俱乐部按钮 */
		Button btn_submit;

		/**
		 * Looks up every row and field under the given root; the slogan and description rows map
		 * to the ids that clickView switches on.
		 */
		public ViewHolder(View view) {
			super();
			scrollView = (ScrollView) view.findViewById(R.id.content);
			logoLayout = (RelativeLayout) view.findViewById(R.id.logoLayout);
			logo = (NetImageView) view.findViewById(R.id.logo);

			nameLayout = (RelativeLayout) view.findViewById(R.id.nameLayout);
			clubName = (TextView) view.findViewById(R.id.clubName);

			localLayout = (RelativeLayout) view.findViewById(R.id.localLayout);
			local = (TextView) view.findViewById(R.id.local);
			// 特长项目
			rl_club_major = (RelativeLayout) view.findViewById(R.id.rl_club_major);
			tv_club_major_tip = (TextView) view.findViewById(R.id.tv_club_major_tip);
			ll_club_major = (FlowLayout) view.findViewById(R.id.ll_club_major);
			// 口号
			sloganLayout = (RelativeLayout) view.findViewById(R.id.rl_club_detail_slogan);
			slogan = (TextView) view.findViewById(R.id.slogan);
			// 简介
			descLayout = (RelativeLayout) view.findViewById(R.id.rl_club_detail_description);
			desc = (TextView) view.findViewById(R.id.desc);
			// 联系人
			contactName = (EditText) view.findViewById(R.id.contact_name);
			contactTel = (EditText) view.findViewById(R.id.contact_tel);

			btn_submit = (Button) view.findViewById(R.id.btn_submit);

		}
	}
}
