/*
 * Shows a popup of export actions for an activity's sign-up form, or with TABLE_SIGN its sign-in
 * form. The actions are preview, send to email, copy download link and preview an insurance form.
 * The constructor picks a title and hides rows from mType and sendType, then wires each action row
 * to onClick, which calls one request-building method per action. Each method fills a request from
 * the stored activityId, signID and groupId and sends it. On status 1 it opens a preview screen,
 * shows a success toast or copies a link, then dismisses; any other status or a failure only
 * toasts the server's error message and leaves the popup open.
 */
package com.alrelin.widget.popup.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.act.ActApplyPreviewRequest;
import com.alrelin.api.http.request.act.ExportAndSendEmailRequest;
import com.alrelin.api.http.request.act.ExportSignDownAddressRequest;
import com.alrelin.api.http.request.act.ExportSignFormEmailRequest;
import com.alrelin.api.http.request.act.ExportSignupDescRequest;
import com.alrelin.api.http.request.sign.ActSignFormPreviewRequest;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.dialog.ApplyDataSendEmailDialog;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;

/**
 * 创建报名表 覆写==>弹出创建报名表界面 外部实现==> 成功跳转到预览界面 失败吐司提示信息
 * 
 * @func 创建报名表
 * 
 */
public class PopupTableMenu extends BaseEventPopup implements
		View.OnClickListener {

	/**
	 * Host activity used for toasts, screen launches and the email dialogs.
	 */
	private Activity mContext;
	/**
	 * Root of the inflated popup_create_excel layout, assigned in getView(); every view lookup in
	 * this class goes through it.
	 */
	private View rlPage;
	/**
	 * For TABLE_SIGN this is TABLE_SIGN_MENU or TABLE_SIGN_SEND and chooses which rows show;
	 * otherwise it is sent as the type field of the sign-up export and link requests.
	 */
	private int sendType;
	/**
	 * One of TABLE_MENU, TABLE_SEND or TABLE_SIGN; any other value leaves the title unset, keeps
	 * every row visible, and takes the non-sign branch in onClick.
	 */
	private int mType;
	private long activityId;
	/**
	 * Stays zero unless one of the longer constructors is used; sent with each sign-form request.
	 */
	private int signID;

	/** 选择类型 1报名表 */
	public static final int TYPE_ACTAPPLY = 1;
	/** 选择类型 2保险单 */
	public static final int TYPE_INSURANCE = 2;

	/** 报名表菜单、显示创建报名表界面 */
	public static final int TABLE_MENU = 23;

	/** 报名表发送、 */
	public static final int TABLE_SEND = 26;

	/** 签到表菜单、显示创建报名表界面 */
	public static final int TABLE_SIGN_MENU = 5;
	/** 签到表发送、 */
	public static final int TABLE_SIGN_SEND = 6;

	/** 签到表 */
	public static final int TABLE_SIGN = 233;

	/**
	 * Stays zero unless the six-argument constructor is used; sent as group_id with each sign-form
	 * request.
	 */
	private long groupId;

	public PopupTableMenu(Activity context, int sendType, int type,
			long activityId) {
		super(context);
		this.sendType = sendType;
		this.mContext = context;
		this.mType = type;
		this.activityId = activityId;

		// rlPage is dereferenced below, so getView() must already have inflated it during
		// super(context); otherwise these lookups throw NullPointerException.
		switch (mType) {

		case TABLE_MENU:
			setTitle(R.string.output_apply_table);
			break;

		// Send mode hides the preview and insurance rows and the line2 and line4 views, leaving
		// the email and copy-link rows.
		case TABLE_SEND:
			setTitle(R.string.send_apply_table);
			rlPage.findViewById(R.id.check_apply_table).setVisibility(
					View.GONE);
			rlPage.findViewById(R.id.line2).setVisibility(View.GONE);
			rlPage.findViewById(R.id.line4).setVisibility(View.GONE);
			rlPage.findViewById(R.id.create_insurance_table).setVisibility(
					View.GONE);
			// 被隐藏的布局
			break;

		// Both sign modes hide the insurance row; menu mode relabels the preview row for sign
		// forms, while send mode hides it. A sendType other than 5 or 6 leaves the layout as
		// inflated.
		case TABLE_SIGN:
			if (sendType == TABLE_SIGN_MENU) {
				setTitle(R.string.export_form);
				rlPage.findViewById(R.id.create_insurance_table).setVisibility(
						View.GONE);
				((TextView) rlPage.findViewById(R.id.check_apply_table))
						.setText(R.string.check_sign_form);
			} else if (sendType == TABLE_SIGN_SEND) {
				setTitle(R.string.send_form);
				rlPage.findViewById(R.id.check_apply_table).setVisibility(
						View.GONE);
				rlPage.findViewById(R.id.create_insurance_table).setVisibility(
						View.GONE);
				((TextView) rlPage.findViewById(R.id.check_apply_table))
						.setText(R.string.check_sign_form);
			}
			break;

		}

		// Listeners are attached even to rows hidden above; a view set to GONE cannot receive
		// taps.
		rlPage.findViewById(R.id.check_apply_table).setOnClickListener(this);
		rlPage.findViewById(R.id.send_to_mail_box).setOnClickListener(this);
		rlPage.findViewById(R.id.copy_download_link).setOnClickListener(this);
		rlPage.findViewById(R.id.create_insurance_table).setOnClickListener(
				this);

	}

	/**
	 * signID is assigned only after the delegated constructor returns, so that constructor's body
	 * sees zero; it is read later, when a row is clicked.
	 */
	public PopupTableMenu(Activity context, int sendType, int type,
			long activityId, int signID) {

		this(context, sendType, type, activityId);
		this.signID = signID;

	}

	/**
	 * Both ids are set after delegation, which is fine because only the click handlers and their
	 * requests read them.
	 */
	public PopupTableMenu(Activity context, int sendType, int type,
			long activityId, int signID, long groupId) {

		this(context, sendType, type, activityId);
		this.signID = signID;
		this.groupId = groupId;
	}

	/**
	 * The layout's btn_done is relabelled and used as the cancel button; onClick dismisses for it.
	 */
	@Override
	public void findEventByID() {
		// 取消按钮事件
		Button btnCacnel = (Button) rlPage.findViewById(R.id.btn_done);
		btnCacnel.setText(R.string.cancel);

		btnCacnel.setOnClickListener(this);

	}

	@Override
	public void findTitleByID() {
		tvTitle = (TextView) rlPage.findViewById(R.id.tv_title);
		tvTitle.setGravity(Gravity.CENTER);
	}

	@Override
	public View getStartAnimViewGroup() {
		return rlPage.findViewById(R.id.popup_parent_layout);
	}

	/**
	 * Inflated with a null parent, so the XML root's layout params are not applied to the returned
	 * view.
	 */
	@Override
	public View getView() {
		rlPage = LayoutInflater.from(getContext()).inflate(
				R.layout.popup_create_excel, null);
		return rlPage;
	}

	@Override
	public void onClick(View view) {

		KLog.d("reqxxxx", "actId=" + activityId+"signid="+signID);

		// The preview, email and link rows each branch on mType == TABLE_SIGN to choose the
		// sign-form or sign-up-form request; the insurance row has no such branch.
		switch (view.getId()) {

		case R.id.btn_done:// 取消创建
			dismiss();
			break;

		case R.id.check_apply_table:// 查看报名表
			if (mType == TABLE_SIGN) {
				showSignFormActivity();
			} else {
				showApplyActivity();
			}

			break;

		case R.id.send_to_mail_box:// 发送到邮箱
			// Sign forms collect the address in an input popup here; other types close this popup
			// first and hand the email flow to ApplyDataSendEmailDialog for activityId.
			if (mType == TABLE_SIGN) {
				showPopupAskApply();
				break;
			}
			dismiss();
			ApplyDataSendEmailDialog dialog = new ApplyDataSendEmailDialog(mContext, activityId);
			dialog.show();
			break;

		case R.id.copy_download_link:// 复制下载链接
			if (mType == TABLE_SIGN) {
				exportSigunupFormDownAddress();
			} else {
				exportSigunupDescReq();
			}
			break;

		case R.id.create_insurance_table:// 创建保险单

			showInsuranceActivity();

			break;

		default:
			break;
		}

	}

	private void showSignFormActivity() {

		// The request is final so the listener can read its url field after the response arrives;
		// the preview URL is taken from the request object, not from _response.
		final ActSignFormPreviewRequest previewRequest = new ActSignFormPreviewRequest();

		previewRequest.activity_id = activityId;
		previewRequest.sign_id = signID;
		previewRequest.group_id = groupId;

		previewRequest
				.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {

					@Override
					public void onSuccess(BaseResponse _response) {

						// Only status 1 counts as success, and only then is the popup dismissed,
						// so after an error the user can retry.
						if (_response.getStatus() == 1) {

							UIHelper.startActSignFormPreviewActivity(mContext,
									previewRequest.url, signID, activityId);
							dismiss();

						} else {
							UIHelper.ToastErrorMessage(mContext,
									_response.getError_msg());
						}

					}

					@Override
					public void onFailure(BaseResponse _response) {
						UIHelper.ToastErrorMessage(mContext,
								_response.getError_msg());
					}
				});

		previewRequest.execute();
	}

	/**
	 * 显示弹窗要求填写信箱
	 */
	private void showPopupAskApply() {

		// Reuses the generic input popup to collect an email address before exporting.
		final PopupInputDialogWidget dialogWidget = new PopupInputDialogWidget(
				mContext);
		dialogWidget.setMessage(R.string.send_to_emailbox);
		dialogWidget.setEventText(R.string.send);

		dialogWidget
				.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

					@Override
					public void onEventClick(PopupObject _object) {

						// The value is trimmed before both validation and sending; an invalid
						// address shows a toast and returns, leaving the input popup open.
						if (StringUtils.validEmail(_object.getValue()
								.toString().trim()) == false) {

							UIHelper.ToastErrorMessage(mContext,
									R.string.input_right_email);
							return;
						}

						// Sign forms send activityId, signID and groupId; other types send
						// activityId together with sendType.
						if (mType == TABLE_SIGN) {
							exportSignFormEmail(activityId, signID, _object.getValue().trim());
						} else {
							exportAndSendEmail(activityId, _object.getValue().trim());
						}

					}
				});
		dialogWidget.showPopupWindow();

	}

	/**
	 * 导出填写的报名表,发送邮箱
	 */
	private void exportAndSendEmail(final long activityId, String email) {

		// Sent with executePost, while the preview and link requests use execute().
		ExportAndSendEmailRequest request = new ExportAndSendEmailRequest();
		request.setActivity_id(activityId);
		request.type = sendType;
		request.setEmail(email);

		request.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {

			@Override
			public void onSuccess(BaseResponse _response) {

				if (_response.getStatus() == 1) {

					UIHelper.ToastGoodMessage(mContext,
							R.string.msg_send_success);
					dismiss();
				} else {
					UIHelper.ToastErrorMessage(mContext,
							_response.getError_msg());
				}

			}

			@Override
			public void onFailure(BaseResponse _response) {
				UIHelper.ToastErrorMessage(mContext, _response.getError_msg());
			}

		});
		request.executePost();
	}

	/**
	 * 导出签到表,发送邮箱
	 */

	private void exportSignFormEmail(final long activity_id, final int sign_id,
			String email) {

		// Unlike exportAndSendEmail this carries no type; the ids come from the parameters and
		// groupId from the field.
		ExportSignFormEmailRequest request = new ExportSignFormEmailRequest();

		request.activity_id = activity_id;
		request.sign_id = sign_id;
		request.group_id = groupId;
		request.email = email;

		request.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {

			@Override
			public void onSuccess(BaseResponse _response) {

				if (_response.getStatus() == 1) {

					UIHelper.ToastGoodMessage(mContext,
							R.string.msg_send_success);
					dismiss();
				} else {
					UIHelper.ToastErrorMessage(mContext,
							_response.getError_msg());
				}

			}

			@Override
			public void onFailure(BaseResponse _response) {
				UIHelper.ToastErrorMessage(mContext, _response.getError_msg());
			}

		});
		request.executePost();

	}

	private void exportSigunupDescReq() {

		// req is final so the success handler can read the download URL from the same object
		// through getLoadUrl() and copy it to the clipboard.
		final ExportSignupDescRequest req = new ExportSignupDescRequest();
		req.setActivity_id(activityId);
		req.type = sendType;
		req.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {

			@Override
			public void onSuccess(BaseResponse _response) {
				if (_response.getStatus() == 1) {

					UIHelper.copyToClipboard(req.getLoadUrl());
					UIHelper.ToastGoodMessage(mContext, R.string.copy_success);
					dismiss();
				} else {
					UIHelper.ToastErrorMessage(mContext,
							_response.getError_msg());
				}

			}

			@Override
			public void onFailure(BaseResponse _response) {
				UIHelper.ToastErrorMessage(mContext, _response.getError_msg());
			}

		});
		req.execute();

	}

	// 导出签到表的下载链接
	private void exportSigunupFormDownAddress() {
		// Sign-form counterpart of exportSigunupDescReq: it sends the same ids as the sign-form
		// preview and copies the URL from req.url.
		final ExportSignDownAddressRequest req = new ExportSignDownAddressRequest();
		req.activity_id = activityId;
		req.sign_id = signID;
		req.group_id = groupId;

		req.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {

			@Override
			public void onSuccess(BaseResponse _response) {
				if (_response.getStatus() == 1) {

					UIHelper.copyToClipboard(req.url);
					UIHelper.ToastGoodMessage(mContext, R.string.copy_success);
					dismiss();
				} else {
					UIHelper.ToastErrorMessage(mContext,
							_response.getError_msg());
				}

			}

			@Override
			public void onFailure(BaseResponse _response) {
				UIHelper.ToastErrorMessage(mContext, _response.getError_msg());
			}

		});
		req.execute();

	}

	private void showApplyActivity() {

		// Uses type TYPE_ACTAPPLY (1); showInsuranceActivity sends this same request class with
		// TYPE_INSURANCE (2) and opens a different screen.
		final ActApplyPreviewRequest applyPreviewRequest = new ActApplyPreviewRequest();
		applyPreviewRequest.activityID = activityId;
		applyPreviewRequest.type = TYPE_ACTAPPLY;
		applyPreviewRequest
				.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {

					@Override
					public void onSuccess(BaseResponse _response) {

						if (_response.getStatus() == 1) {

							UIHelper.startActApplyFormActivity(mContext,
									applyPreviewRequest.url, activityId);
							dismiss();

						} else {
							UIHelper.ToastErrorMessage(mContext,
									_response.getError_msg());
						}

					}

					@Override
					public void onFailure(BaseResponse _response) {
						UIHelper.ToastErrorMessage(mContext,
								_response.getError_msg());
					}
				});

		applyPreviewRequest.execute();
	}

	private void showInsuranceActivity() {

		final ActApplyPreviewRequest applyPreviewRequest = new ActApplyPreviewRequest();

		applyPreviewRequest.activityID = activityId;

		applyPreviewRequest.type = TYPE_INSURANCE;
		applyPreviewRequest
				.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {

					@Override
					public void onSuccess(BaseResponse _response) {

						if (_response.getStatus() == 1) {

							// Opens the insurance form screen with the URL that the request
							// carries after success.
							UIHelper.startActInsuranceFormActivity(mContext,
									applyPreviewRequest.url, activityId);
							dismiss();

						} else {
							UIHelper.ToastErrorMessage(mContext,
									_response.getError_msg());
						}

					}

					@Override
					public void onFailure(BaseResponse _response) {
						UIHelper.ToastErrorMessage(mContext,
								_response.getError_msg());
					}
				});

		applyPreviewRequest.execute();

	}

}
