/*
 * Shows one applicant's sign-up form for an event and lets a manager edit it, add a new applicant,
 * or only view it, depending on the editType extra: 1 edits, 3 views with Save hidden, and any
 * other nonzero value adds. onCreate checks the extras, and init builds the views and fires a
 * detail load. onSuccess then stores the returned ApplyDetailInfo, and showDetail turns each field
 * into an EditApplyInfoItemView row. Save gathers the rows through getAddApplyerInfo and posts
 * either a modify or an add request, while the status button in the title bar can reject the
 * applicant through an Rx call. Each successful write sets HAS_EDIT as the result and closes the
 * screen.
 */
package com.alrelin.ui.act.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.activity.AddApplyerInfo;
import com.alrelin.api.data.activity.ApplyDetailInfo;
import com.alrelin.api.data.activity.ApplyFieldInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.act.ActAddApplyDetailRequest;
import com.alrelin.api.http.request.act.ActEditApplyDetailRequest;
import com.alrelin.api.http.request.act.AddActApplyRequest;
import com.alrelin.api.http.request.act.ModifyApplyInfoRequest;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.base.Api;
import com.alrelin.base.http.ApiException;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.act.EditApplyInfoItemView;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class EditApplyInfoActivity extends WJBaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener  {

	/**
	 * Tags handed to each request and read back in onSuccess to tell the responses apart; both
	 * detail loads share sREQUEST_USER_DETAIL.
	 */
	private final int sREQUEST_USER_DETAIL = 1;
	private final int sREQUEST_MODIFY_INFO = 2;
	private final int sREQUEST_ADD_APPLY = 3;
	private ViewHolder vh;
	private Long activityId;
    private Long applyId;
	private ActEditApplyDetailRequest userDetailRequest;
	private ModifyApplyInfoRequest modifyApplyInfoRequest;
	private AddActApplyRequest addActApplyRequest;
	private ActAddApplyDetailRequest addApplyDetailRequest;
	/**
	 * Stays null until the first detail response arrives, which is why Save and refuseApplyDialog
	 * check it first.
	 */
	private ApplyDetailInfo info;
	/**
	 * Created once and kept for the life of the screen, so on a later save paid and ticket_id keep
	 * their earlier values when no row of type 4 or 5 sets them.
	 */
	private AddApplyerInfo addInfo;
	private int editType;
	private boolean isCharge;
	/**
	 * Set true in showDetail when the payment-method field holds anything other than 其他支付方式, and
	 * never set back to false.
	 */
	private boolean isNetPay;
	/**
	 * Text after the last ¥ of the fee field, used only in the net-pay reject message.
	 */
	private String cost;
	ActivityApi api;
	/**
	 * Result code returned to the caller after a save, add or reject succeeds.
	 */
	public static final int HAS_EDIT = 0x189;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityId = getIntent().getLongExtra("activityId", -1);
        applyId = getIntent().getLongExtra("applyId", -1);
		isCharge = getIntent().getBooleanExtra("isCharge", false);
		editType = getIntent().getIntExtra("editType", 0);
		// activityId defaults to -1 and editType to 0, so a missing extra ends the screen.
		if (activityId <= 0 || editType == 0) {
			KLog.e("(activityId <= 0 ||  editType == 0)");
			finish();
		}
		// Edit mode also needs the applicant id.
		if (editType == 1 && applyId == 0) {
			KLog.e("(editType == 1 && applyId == 0)");
			finish();
		}
		setContentView(R.layout.activity_edit_apply_info);
        api = Api.getInstance().create(ActivityApi.class);
		init();
	}

	private void init() {
		vh = new ViewHolder();
		vh.immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
		immersiveActionBar.setDisplayHomeAsUp(this);
		if (editType == 1) {
			vh.immersiveActionBar.setTitle(R.string.title_edit_signup_desc);
		} else if (editType == 2) {
			vh.immersiveActionBar.setTitle(R.string.add_apply_member);
		} else {
			vh.immersiveActionBar.setTitle(R.string.title_signup_desc);
		}
		vh.tvSave = (TextView) findViewById(R.id.tv_save);
		vh.llGroup1 = (LinearLayout) findViewById(R.id.ll_group1);
		vh.llGroup2 = (LinearLayout) findViewById(R.id.ll_group2);
		vh.tvSave.setOnClickListener(this);
		if (editType == 3) {
			vh.tvSave.setVisibility(View.GONE);
		}
		vh.srl = (SwipeRefreshLayout) findViewById(R.id.srl);
		vh.srl.setColorSchemeColors(getResources().getIntArray(R.array.gradient_color));
		vh.srl.setOnRefreshListener(this);
		// Edit and view modes load the existing applicant by activity and apply id; the other
		// modes load the blank form using only the activity id.
		if (editType != 1 && editType != 3) {
			setAddApplyDetailRequest();
			addApplyDetailRequest.execute();
		} else {
			setUserDetailRequest();
			userDetailRequest.execute();
		}
		// Posted so that the spinner is switched on after the layout is attached; onSuccess or
		// onFailure turns it off again.
		vh.srl.post(new Runnable() {
			@Override
			public void run() {
				vh.srl.setRefreshing(true);
			}
		});
	}

	private void setUserDetailRequest() {
		userDetailRequest = new ActEditApplyDetailRequest();
		userDetailRequest.setActivity_id(activityId);
		userDetailRequest.setApply_id(applyId);
		userDetailRequest.setRequestType(sREQUEST_USER_DETAIL);
		userDetailRequest.setOnResponseListener(this);
		addRequest(userDetailRequest);
	}

	private void setAddApplyDetailRequest() {
		addApplyDetailRequest = new ActAddApplyDetailRequest();
		addApplyDetailRequest.setActivity_id(activityId);
		// Given the same tag as the edit load, so onSuccess sends both responses through
		// showDetail.
		addApplyDetailRequest.setRequestType(sREQUEST_USER_DETAIL);
		addApplyDetailRequest.setOnResponseListener(this);
		addRequest(addApplyDetailRequest);
	}

	private void sendRejectRequest(String reason) {
        // Results arrive on the main thread, and takeUntil drops the subscription once the
        // activity is destroyed, so a late reply does not touch a finished screen.
        api.rejectActApply(applyId, reason)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<JsonObject>(EditApplyInfoActivity.this, true) {
                    @Override
                    public void onNext(JsonObject userInfo) {
                        super.onNext(userInfo);
                        int status = userInfo.getAsJsonPrimitive("status").getAsInt();
                        if (status == 1) {
                            try {
                                // If unPayID is absent, getAsJsonPrimitive returns null and the
                                // NullPointerException is caught, so the refund screen opens only
                                // for a positive id.
                                long unPayID = userInfo.getAsJsonPrimitive("unPayID").getAsLong();
                                if (unPayID > 0) {
                                    UIHelper.startPayRefundActivity(EditApplyInfoActivity.this, unPayID);
                                }
                            } catch (NullPointerException e) {
                                KLog.e("ljq", e);
                            }

                            UIHelper.ToastGoodMessage(EditApplyInfoActivity.this, R.string.opera_success);
                            setResult(HAS_EDIT);
                            finish();
                        } else {
                            int code = userInfo.getAsJsonPrimitive("code").getAsInt();
                            String msg = "";
                            if (userInfo.has("msg") && !userInfo.get("msg").isJsonNull()) {
                                msg = userInfo.getAsJsonPrimitive("msg").getAsString();
                            }
                            // Thrown inside onNext, this error is routed by RxJava to onError,
                            // where an ApiException gets no generic failure toast.
                            throw new ApiException(code, msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!(e instanceof ApiException)) {
                            UIHelper.ToastErrorMessage(EditApplyInfoActivity.this, R.string.opera_failed);
                        }
                    }
                });
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_btn:
				finish();
				break;

			case R.id.right_btn:
				// The right button shows info.checkStatus: text containing 取消 rejects at once
				// without a reason, and text containing 拒绝 first asks for one.
				if (info.checkStatus.contains("取消")) {
					refuseApplyDialog(5);
				} else if (info.checkStatus.contains("拒绝")) {
					refuseApplyDialog(3);
				}
				break;

			case R.id.tv_save:
				if (info == null) return;
				dialog.setMsgText(R.string.saving);
				dialog.show();
				saveApplyInfoAction();
				break;
		}
	}

	@Override
	public void onRefresh() {
		// Repeats whichever load init chose for this editType.
		if (editType == 1 || editType == 3) {
			userDetailRequest.execute();
		} else {
			addApplyDetailRequest.execute();
		}
	}

	@Override
	public void onStart(BaseResponse response) {
		super.onStart(response);
	}

	/**
	 * Both outcomes stop the spinner and close the saving dialog, since either a load or a save
	 * may be pending.
	 */
	@Override
	public void onFailure(BaseResponse response) {
		UIHelper.ToastErrorRequestMessage(this, response);
		vh.srl.setRefreshing(false);
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	public void onSuccess(BaseResponse response) {
		vh.srl.setRefreshing(false);
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		if (response.getStatus() == 1) {
			// A status other than 1 is only toasted, and the screen stays open.
			switch (response.getRequestType()) {
				case sREQUEST_USER_DETAIL:
					info = (ApplyDetailInfo) response.getData();
					showDetail();
					break;
				case sREQUEST_MODIFY_INFO:
					UIHelper.ToastGoodMessage(this, R.string.msg_save_success);
					setResult(HAS_EDIT);
					finish();
					break;
				case sREQUEST_ADD_APPLY:
					UIHelper.ToastGoodMessage(this, R.string.msg_add_success);
					setResult(HAS_EDIT);
					finish();
					break;
			}
		} else {
			UIHelper.ToastErrorRequestMessage(this, response);
		}
	}

	private void refuseApplyDialog(final int status) {
		if (info != null) {
			// Status 5 comes from the cancel text and skips the reason prompt.
			if (status == 5) {
				sendRejectRequest("");
			} else {
				PopupInputDialogWidget dialog = new PopupInputDialogWidget(this);
				dialog.setInputHint(R.string.input_refused_reason);
				dialog.setInputText(R.string.act_refuse_defualt_tips);
				// Both messages insert the first field's value; the net-pay version also puts cost
				// between two copies of it.
				if (isCharge && isNetPay) {
					dialog.setMessage(String.format(getResources().getString(R.string.sure_refuse_netpay_apply), info.applyFieldInfoList.get(0).defaultValue, cost, info.applyFieldInfoList.get(0).defaultValue));
				} else {
					dialog.setMessage(String.format(getResources().getString(R.string.sure_refuse_sb_signup), info.applyFieldInfoList.get(0).defaultValue));
				}
				dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
					@Override
					public void onEventClick(PopupObject popupObject) {
						// The typed reason, or the preset text if left unchanged, is sent as the
						// reject reason.
						sendRejectRequest(popupObject.getValue());
					}
				});
				dialog.showPopupWindow();
			}
		} else {
			UIHelper.ToastErrorMessage(this, R.string.no_click_tips);
		}
	}

	private void showDetail() {
		// Cleared first so that a refresh replaces the rows instead of adding a second set.
		vh.llGroup1.removeAllViews();
		vh.llGroup2.removeAllViews();
		EditApplyInfoItemView infoItem;
		ApplyFieldInfo applyFieldInfo;
		int size = info.applyFieldInfoList.size();
		for (int i = 0; i < size; i++) {
			applyFieldInfo = info.applyFieldInfoList.get(i);
			infoItem = new EditApplyInfoItemView(EditApplyInfoActivity.this, editType, applyFieldInfo);
			// Fields with isReserved == 1 go to the first group and all others to the second;
			// getAddApplyerInfo reads them back in that order.
			if (applyFieldInfo.isReserved == 1) {
				vh.llGroup1.addView(infoItem);
			} else {
				vh.llGroup2.addView(infoItem);
			}
			if (applyFieldInfo.fieldName.contains("费用选择")) {
				// Keeps the text after the last ¥. For example, "Adult ¥120" splits into ["Adult
				// ", "120"], giving cost "120"; with no ¥ the whole value is kept.
				String temp[] = applyFieldInfo.defaultValue.split("¥");
				cost = temp[temp.length - 1];
			} else if (applyFieldInfo.fieldName.contains("支付方式")) {
				if (!applyFieldInfo.defaultValue.contains("其他支付方式")) {
					isNetPay = true;
				}
			}
		}

		// View-only mode gets no status button, so it cannot start a reject.
		if (editType != 3) {
			String text = info.checkStatus;
			if (StringUtils.notEmpty(text)) {
				immersiveActionBar.setRightBtn(info.checkStatus, this);
			}
		}
	}

	private void saveApplyInfoAction() {
		// A non-empty return is the first row's validation message; it is toasted and nothing is
		// sent.
		String error = getAddApplyerInfo();
		if (StringUtils.notEmpty(error)) {
			UIHelper.ToastErrorMessage(this, error);
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			return;
		}
		if (addInfo == null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			return;
		}
		addInfo.activity_id = activityId;
		// Each request object is built on the first save and reused afterwards, with its fields
		// overwritten before every post.
		if (editType == 1) {
			if (modifyApplyInfoRequest == null) {
				modifyApplyInfoRequest = new ModifyApplyInfoRequest();
				modifyApplyInfoRequest.setRequestType(sREQUEST_MODIFY_INFO);
				modifyApplyInfoRequest.setOnResponseListener(this);
				addRequest(modifyApplyInfoRequest);
			}
			// The applicant id is taken from the loaded info, not from the intent extra.
			modifyApplyInfoRequest.apply_id = info.applyID;
			modifyApplyInfoRequest.activity_id = activityId;
			modifyApplyInfoRequest.data = addInfo.data;
			modifyApplyInfoRequest.paid = addInfo.paid;
			modifyApplyInfoRequest.executePost();
		} else {
			if (addActApplyRequest == null) {
                addActApplyRequest = new AddActApplyRequest();
				addActApplyRequest.setOnResponseListener(this);
				addActApplyRequest.setRequestType(sREQUEST_ADD_APPLY);
				addRequest(addActApplyRequest);
			}
			addActApplyRequest.activity_id = activityId;
			addActApplyRequest.ticket_id = addInfo.ticket_id;
			addActApplyRequest.data = addInfo.data;
			addActApplyRequest.paid = addInfo.paid;
			addActApplyRequest.executePost();
		}

	}

	/**
	 * Returns the first row error found, group one before group two, or else fills addInfo and
	 * returns null. Rows of type 4 and 5 set paid and ticket_id, with the last such row winning,
	 * and every other row except type 6 becomes a key/value pair in a JSON object whose string
	 * goes into addInfo.data. A repeated key keeps the later value.
	 */
	private String getAddApplyerInfo() {
		if (addInfo == null) {
			addInfo = new AddApplyerInfo();
		}
		JSONObject dataInfo = new JSONObject();
		try {
			EditApplyInfoItemView item;
			int size = vh.llGroup1.getChildCount();
			for (int i = 0; i < size; i++) {
				item = (EditApplyInfoItemView) vh.llGroup1.getChildAt(i);
				if (StringUtils.notEmpty(item.getError())) {
					return item.getError();
				}
				// 4: paid, 5: ticket, 6: not sent as data
				if (item.getType() == 4) {
					addInfo.paid = item.getPaid();
				} else if (item.getType() == 5) {
					addInfo.ticket_id = item.getTicketId();
				} else if (item.getType() != 6) {
					dataInfo.put(item.getKey(), item.getValue());
				}
			}

			size = vh.llGroup2.getChildCount();
			for (int i = 0; i < size; i++) {
				item = (EditApplyInfoItemView) vh.llGroup2.getChildAt(i);
				if (StringUtils.notEmpty(item.getError())) {
					return item.getError();
				}
				if (item.getType() == 4) {
					addInfo.paid = item.getPaid();
				} else if (item.getType() == 5) {
					addInfo.ticket_id = item.getTicketId();
				} else if (item.getType() != 6) {
					dataInfo.put(item.getKey(), item.getValue());
				}
			}
		} catch (JSONException e) {
			// After a JSONException, the pairs added so far are still written to data below.
			e.printStackTrace();
		}
		addInfo.data = dataInfo.toString();
		return null;
	}

	/**
	 * Holds the views looked up once in init.
	 */
	static class ViewHolder {
		ImmersiveActionBar immersiveActionBar;
		TextView tvSave;
		SwipeRefreshLayout srl;
		LinearLayout llGroup1;
		LinearLayout llGroup2;
	}

}
