/*
 * Shows a form for adding a member to a team in an activity. On start it loads the activity's
 * application fields, drops any whose names contain the sub-group or team-code strings, appends
 * two read-only fields holding the group name and number passed in, and renders each field as an
 * EditApplyInfoItemView. Saving walks both field layouts, builds a JSON object from the item
 * values and posts it along with the group, ticket and paid values. Both requests report to this
 * activity's onSuccess and onFailure, which tell them apart by request type.
 */
package com.alrelin.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrelin.R;
import com.alrelin.api.data.activity.ApplyDetailInfo;
import com.alrelin.api.data.activity.ApplyFieldInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.act.ActAddApplyDetailRequest;
import com.alrelin.api.http.request.act.AddActApplyRequest;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.act.EditApplyInfoItemView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import in.workarounds.bundler.Bundler;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagerAddTeamMemberActivity extends WJBaseActivity implements
		View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Result code set just before finish after a successful add, so the launching screen can tell
	 * that a member was added.
	 */
	public static final int HAS_ADD = 400;

	/**
	 * Request-type tags that onSuccess switches on to tell the detail load apart from the add.
	 */
	private static final int sREQUEST_USER_DETAIL = 1;
	private static final int sREQUEST_ADD_APPLY = 3;

	private ViewHolder vh;
	private ActAddApplyDetailRequest addApplyDetailRequest;
	private ApplyDetailInfo info;

	/**
	 * These four fields are package-private so the generated bundler's Parser.into can assign them
	 * from the launch intent.
	 */
	Long activityId;
	boolean isCharge;
	String groupName;
	String groupNum;

	private AddActApplyRequest addActApplyRequest;
	/**
	 * ticketId and paid are filled by getModifyJsonString from type 5 and type 4 items, then sent
	 * with the add request.
	 */
	private String ticketId;
	private int paid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before init, because setAddApplyDetailRequest reads activityId.
		Bundler.inject(this);
		setContentView(R.layout.activity_edit_apply_info);
		init();
	}

	private void init() {
		vh = new ViewHolder();
		vh.immersiveActionBar = findViewById(R.id.immersiveActionBar);
		vh.immersiveActionBar.setDisplayHomeAsUp(this);
		vh.immersiveActionBar.setTitle(R.string.add_apply_member);
		vh.tvSave = findViewById(R.id.tv_save);
		vh.llGroup1 = findViewById(R.id.ll_group1);
		vh.llGroup2 = findViewById(R.id.ll_group2);
		vh.tvSave.setOnClickListener(this);
		// The detail request is built once here and re-executed unchanged by onRefresh.
		setAddApplyDetailRequest();
		addApplyDetailRequest.execute();

		vh.srl = findViewById(R.id.srl);
		vh.srl.setColorSchemeColors(getResources().getIntArray(R.array.gradient_color));
		vh.srl.setOnRefreshListener(this);
		// Posted to the view's queue so the spinner is switched on after the layout is attached,
		// not during onCreate.
		vh.srl.post(new Runnable() {
			@Override
			public void run() {
				vh.srl.setRefreshing(true);
			}
		});
	}

	private void setAddApplyDetailRequest() {
		addApplyDetailRequest = new ActAddApplyDetailRequest();
		addApplyDetailRequest.setActivity_id(activityId);
		addApplyDetailRequest.setRequestType(sREQUEST_USER_DETAIL);
		addApplyDetailRequest.setOnResponseListener(this);
		addRequest(addApplyDetailRequest);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.left_btn:
				finish();
				break;
			case R.id.tv_save:
				dialog.setMsgText(R.string.saving);
				dialog.show();
				saveApplyInfoAction();
				break;
		}
	}

	@Override
	public void onRefresh() {
		addApplyDetailRequest.execute();
	}

	@Override
	public void onStart(BaseResponse response) {
		super.onStart(response);
	}

	@Override
	public void onFailure(BaseResponse response) {
		UIHelper.ToastErrorRequestMessage(this, response);
		vh.srl.setRefreshing(false);
		if (dialog.isShowing()) dialog.dismiss();
	}

	@Override
	public void onSuccess(BaseResponse response) {
		vh.srl.setRefreshing(false);
		if (dialog.isShowing()) dialog.dismiss();
		if (response.getStatus() == 1) {
			switch (response.getRequestType()) {
				case sREQUEST_USER_DETAIL:
					// Order matters: fields are stripped and the team fields added before
					// showDetail renders the list as it then stands.
					info = (ApplyDetailInfo) response.getData();
					deleteGroupInfoItem();
					addTeamInfo();
					showDetail();
					break;
				case sREQUEST_ADD_APPLY:
					// setResult must precede finish for the result code to reach the caller.
					setResult(HAS_ADD);
					finish();
					UIHelper.ToastGoodMessage(this, R.string.msg_add_success);
					break;
			}
		} else {
			UIHelper.ToastErrorRequestMessage(this, response);
		}
	}

	/**
	 * Removes every field whose name contains either string. Removing during a for-each over a
	 * standard list would throw ConcurrentModificationException, so after each removal it returns
	 * and restarts the scan by recursion; depth equals the number of matches, and a list without
	 * matches ends in one pass.
	 */
	private void deleteGroupInfoItem(){
		for (ApplyFieldInfo afi : info.applyFieldInfoList){
			if (afi.fieldName.contains(getString(R.string.sub_group))){
				info.applyFieldInfoList.remove(afi);
				deleteGroupInfoItem();
				return;
			}

			if (afi.fieldName.contains(getString(R.string.team_code))){

				info.applyFieldInfoList.remove(afi);
				deleteGroupInfoItem();
				return;
			}
		}
	}

	/**
	 * Builds two text fields (fieldType 1) from a JSON template and parses each through
	 * ApplyFieldInfo's JSONObject constructor. Both have isReserved 0, so showDetail puts them in
	 * the second layout, and readonly 1. Values go through escapeJson so quotes cannot break the
	 * template; groupName A"B becomes defaultValue A\"B.
	 */
	private void addTeamInfo() {
		try {
			String jsonStr =
					String.format(
							Locale.getDefault(),
							"{\"defaultValue\":\"%s\",\"fieldName\":\"%s\",\"option\":\"\",\"fieldType\":1,\"isReserved\":0,\"readonly\":1}",
							escapeJson(groupName),
							"分组"
					);
			info.applyFieldInfoList.add(new ApplyFieldInfo(new JSONObject(jsonStr)));


			jsonStr = String.format(
					Locale.getDefault(),
					"{\"defaultValue\":\"%s\",\"fieldName\":\"%s\",\"option\":\"\",\"fieldType\":1,\"isReserved\":0,\"readonly\":1}",
					escapeJson(groupNum),
					"队伍编码"
			);
			info.applyFieldInfoList.add(new ApplyFieldInfo(new JSONObject(jsonStr)));

		} catch (JSONException e) {
			// A parse failure leaves any field already added in the list.
			e.printStackTrace();
		}
	}

	// Escapes a value so it can be placed inside a JSON string literal.
	private static String escapeJson(String value) {
		// quote wraps the text in quotes and escapes it; the substring strips the wrapping quotes.
		// String.valueOf turns null into the text "null". Example: a"b becomes "a\"b", returned as
		// a\"b.
		String quoted = JSONObject.quote(String.valueOf(value));
		return quoted.substring(1, quoted.length() - 1);
	}

	private void showDetail() {
		vh.llGroup1.removeAllViews();
		vh.llGroup2.removeAllViews();
		int count = info.applyFieldInfoList.size();
		for (int i = 0; i < count; i++) {
			ApplyFieldInfo applyFieldInfo = info.applyFieldInfoList.get(i);
			EditApplyInfoItemView itemView = new EditApplyInfoItemView(
					this,
					2,
					applyFieldInfo
			);
			// Fields with isReserved 1 go to the first layout, all others to the second;
			// getModifyJsonString validates only the first.
			if (applyFieldInfo.isReserved == 1) vh.llGroup1.addView(itemView);
			else vh.llGroup2.addView(itemView);
		}
	}

	/**
	 * An empty string from getModifyJsonString means a validation error was already toasted. An
	 * empty JSONObject still serialises to "{}", so only that error path stops the save here.
	 */
	private void saveApplyInfoAction() {
		String json_data = getModifyJsonString();
		if (StringUtils.isEmpty(json_data)) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			return;
		}
		// Created once and reused; every field below is overwritten on each save.
		if (addActApplyRequest == null) {
			addActApplyRequest = new AddActApplyRequest();
			addActApplyRequest.setOnResponseListener(this);
			addActApplyRequest.setRequestType(sREQUEST_ADD_APPLY);
		}
		addActApplyRequest.activity_id = activityId;
		addActApplyRequest.data = json_data;
		addActApplyRequest.group_name = groupName;
		addActApplyRequest.group_num = groupNum;
		// Read after getModifyJsonString, which sets ticketId and paid while walking the items.
		addActApplyRequest.ticket_id = ticketId;
		addActApplyRequest.paid = paid;
		addActApplyRequest.executePost();
	}

	/**
	 * In the first layout, the first item whose getError is non-empty is toasted and "" returned.
	 * In both layouts, a type 4 item sets paid, type 5 sets ticketId, type 6 is skipped, and any
	 * other type adds its key and value; put replaces, so a repeated key keeps the later value.
	 */
	private String getModifyJsonString() {
		JSONObject postData = new JSONObject();
		try {
			int count = vh.llGroup1.getChildCount();
			for (int i = 0; i < count; i++) {
				EditApplyInfoItemView itemView = (EditApplyInfoItemView) vh.llGroup1
						.getChildAt(i);
				String error = itemView.getError();
				if (StringUtils.notEmpty(itemView.getError())) {
					UIHelper.ToastErrorMessage(this, error);
					return "";
				}
				if (itemView.getType() == 4) {
					paid = itemView.getPaid();
				} else if (itemView.getType() == 5) {
					ticketId = itemView.getTicketId();
				} else if (itemView.getType() != 6) {
					postData.put(itemView.getKey(), itemView.getValue());
				}
			}
			// Items in the second layout are not checked with getError.
			count = vh.llGroup2.getChildCount();
			for (int i = 0; i < count; i++) {
				EditApplyInfoItemView itemView = (EditApplyInfoItemView) vh.llGroup2
						.getChildAt(i);
				if (itemView.getType() == 4) {
					paid = itemView.getPaid();
				} else if (itemView.getType() == 5) {
					ticketId = itemView.getTicketId();
				} else if (itemView.getType() != 6) {
					postData.put(itemView.getKey(), itemView.getValue());
				}
			}
		} catch (JSONException e) {
			// On a JSON error the object built so far is still returned and sent.
			e.printStackTrace();
		}
		return postData.toString();
	}

	static class ViewHolder {
		ImmersiveActionBar immersiveActionBar;
		TextView tvSave;
		LinearLayout llGroup1;
		LinearLayout llGroup2;
		SwipeRefreshLayout srl;
	}
}
