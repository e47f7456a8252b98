/*
 * Lets a user rename or delete one event subgroup given by the group_id extra, and closes at once
 * when that id is missing or zero. Save sends a rename only when the trimmed text is non-empty and
 * differs from oldName. The delete button in the title bar asks for confirmation before sending a
 * delete. Either request, on status 1, sets result 1 and finishes the screen.
 */
package com.alrelin.ui.act.manager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.act.DeleteSubgroupRequest;
import com.alrelin.api.http.request.act.RenameSubgroupRequest;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

public class EditSubgroupActivity extends WJBaseActivity {
	private EditText etName;
	// 用ID进行操作 可重命名和删除
	private long group_id = 0L;
	/**
	 * Name passed in by the caller; it fills the input at start and is compared against on save.
	 */
	private String oldName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_act_edit_subgroup);
		immersiveActionBar.setDisplayHomeAsUp();
		setTitleView(R.string.title_edit_grouping);
		Intent intent = getIntent();
		if (intent != null) {
			group_id = intent.getLongExtra("group_id", 0L);
			oldName = intent.getStringExtra("oldName");
			if (group_id == 0L) {
				finish();
			}
		} else {
			finish();
		}

		immersiveActionBar.setRightBtn(R.string.delete, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteSubgroupDialog();
			}
		});

		etName = (EditText) findViewById(R.id.et_group_name);
		etName.setText(oldName);
		findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String new_name = etName.getText().toString().trim();
				// An unchanged name gets the same enter-name toast as an empty one, and no request
				// is sent.
				if (!new_name.isEmpty() && !oldName.equals(new_name)) {
					renameSubgroupReq(new_name);
				} else {
					UIHelper.ToastErrorMessage(EditSubgroupActivity.this, R.string.enter_name);
				}
			}
		});
	}

	private void renameSubgroupReq(String new_name) {
		RenameSubgroupRequest request = new RenameSubgroupRequest();
		request.setGroup_id(group_id);
		request.setGroup_name(new_name);
		request.setOnResponseListener(new OnResponseListener.ToastResponseListener() {
			@Override
			public void onSuccess(BaseResponse response) {
				super.onSuccess(response);
				// Any other status leaves the screen open so the user can try again.
				if (response.getStatus() == 1) {
					UIHelper.ToastGoodMessage(EditSubgroupActivity.this, R.string.msg_save_success);
					// Hides the keyboard before the activity finishes.
					UIHelper.hideInputMethod(etName);
					setResult(1);
					finish();
				}
			}
		});
		request.executePost();
	}

	/**
	 * 删除分组提示框
	 */
	private void deleteSubgroupDialog() {
		PopupDialogWidget dialog = new PopupDialogWidget(this);
		dialog.setTitle(R.string.remind);
		dialog.setMessage(R.string.will_delete_group);
		dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			@Override
			public void onEventClick(PopupObject popupObject) {
				// Runs only after the user confirms in the dialog.
				deleteSubgroupReq();
			}
		});
		dialog.showPopupWindow();
	}

	/**
	 * 删除分组请求
	 */
	private void deleteSubgroupReq() {
		DeleteSubgroupRequest request = new DeleteSubgroupRequest();
		request.setGroup_id(group_id);
		request.setOnResponseListener(new OnResponseListener.ToastResponseListener() {
			@Override
			public void onSuccess(BaseResponse response) {
				super.onSuccess(response);
				if (response.getStatus() == 1) {
					UIHelper.ToastGoodMessage(EditSubgroupActivity.this, R.string.msg_delete_success);
					// Uses the same result code as rename, so the caller handles both changes the
					// same way.
					setResult(1);
					finish();
				}
			}
		});
		request.execute();
	}
}
