/*
 * Collects the contact name and phone for a new club, then sends the ClubInfo from the "inf" extra
 * to the server. A local logo path is uploaded first and replaced by the returned URL before
 * ClubCreateRequest runs. A logo that already starts with "http" skips the upload. Create
 * responses come back to this activity's onSuccess. On status 1 it shows a popup, and dismissing
 * the popup returns result 101 to the first screen.
 */
package com.alrelin.ui.club;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.sys.WJUploadInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.club.ClubCreateRequest;
import com.alrelin.api.http.request.upload.UploadImageRequest;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.popup.BasePopup;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

public class CreateClubSecondActivity extends WJBaseActivity implements
		View.OnClickListener {

	ClubCreateRequest creatReq = new ClubCreateRequest();
	private UploadImageRequest uploadFileAdapter = new UploadImageRequest(2);
	private PopupDialogWidget popup;

	static class ViewHolder {
		EditText contactName;
		EditText contactTel;
	}

	private ClubInfo inf;
	private ViewHolder vh;
	private WJProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_club_create_second);
		initTitleView();
		initView();
		initEvents();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			inf = (ClubInfo) extras.getSerializable("inf");
		}
	}

	/**
	 * Sends inf as it stands, so checkForm and any logo upload must update it first. The response
	 * is delivered to this activity's onSuccess.
	 */
	private void createReq() {
		addRequest(creatReq);
		creatReq.setOnResponseListener(this);
		creatReq.setInfo(inf);
		creatReq.setRequestType(1);
		creatReq.executePost(true);
	}

	private void initEvents() {

	}

	private void initView() {
		vh = new ViewHolder();
		vh.contactName = (EditText) findViewById(R.id.contact_name);
		vh.contactTel = (EditText) findViewById(R.id.contact_tel);
		progressDialog = new WJProgressDialog(this);
	}

	private boolean checkForm() {
		if (StringUtils.isEmpty(vh.contactName.getText().toString())) {
			UIHelper.ToastErrorMessage(this, getResources().getString(
					R.string.must_input_club_master_name));
			return false;
		} else {
			// The name is stored as typed, while the phone is stored trimmed.
			inf.contactName = vh.contactName.getText().toString();
		}
		if (StringUtils.isEmpty(vh.contactTel.getText().toString())) {
			UIHelper.ToastErrorMessage(this, getResources().getString(
					R.string.must_input_club_master_phone));
			return false;
		} else {
			//允许固定电话
			int length = vh.contactTel.getText().toString().trim().length() ;
			// The trimmed phone length must be 8 (landline) or 11. For example, "12345678" passes
			// and "1234567" fails. The trimmed text is stored below.
			if(length!=8&&length!=11){
				UIHelper.ToastErrorMessage(this, getResources().getString(R.string.must_input_club_increct_phone));
				return false ;
			}
			inf.contactTel = vh.contactTel.getText().toString().trim();
		}
		return true;
	}

	private void initTitleView() {
		immersiveActionBar.setLeftBtn(R.string.prev, this);
		immersiveActionBar.setRightBtn(R.string.done, this);
		setTitleView(R.string.create_club_title);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.right_btn:
			if (checkForm()) {
				exeuteUploadAndCreate();
			}
			break;
		}
	}

	@Override
	public void onSuccess(BaseResponse response) {
		super.onSuccess(response);

		if (1 == response.getStatus()) {
			showCreatedPopup();
		} else {
			UIHelper.ToastErrorMessage(this, R.string.create_club_fail);
		}
	}

	private void exeuteUploadAndCreate() {
		// After a successful upload, inf.logo holds the URL. If the create request then fails,
		// pressing done again goes straight to createReq without a second upload.
		if (inf.logo.startsWith("http")) {
			createReq();
		} else {
			addRequest(uploadFileAdapter);
			uploadFileAdapter.setFilename(inf.logo);
			uploadFileAdapter.setOnResponseListener(new OnResponseListener.Default(this) {

				@Override
				public void onStart(BaseResponse request) {
					progressDialog
							.setMsgText(String.format(
									getResourcesData(R.string.msg_upload_num_image),
									1));
					progressDialog.show();
				}

				@Override
				public void onFailure(BaseResponse errorResponse) {
					progressDialog.dismiss();
				}

				@Override
				public void onSuccess(BaseResponse response) {
					super.onSuccess(response);
					progressDialog.dismiss();
					WJUploadInfo out = (WJUploadInfo) response.getData();
					// With no upload data, nothing follows. The isFinishing check stops the create
					// request when the screen is already closing.
					if (null != out) {
						inf.logo = out.getUrl();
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


    /**
	 * 显示申请已提交的提示
	 */
	private void showCreatedPopup() {
		// The popup is built once and reused on later successes.
		if (popup == null) {
			popup = new PopupDialogWidget(this);
			popup.setTitle(R.string.apply_created_was_commit);
			popup.setMessage(R.string.apply_created_was_commit_tips);
			popup.setHiddenCancel(true);

			popup.setOnDismissPopupListener(new BasePopup.OnDismissPoppupListener() {

				@Override
				public void onDismissPopup() {
					// The first screen relays result 101 to its own caller before closing.
					Bundle bundle = new Bundle();
					bundle.putBoolean("close", true);
					setResult(101, new Intent().putExtras(bundle));
					finish();
				}
			});
		}
		popup.showPopupWindow();
	}
}
