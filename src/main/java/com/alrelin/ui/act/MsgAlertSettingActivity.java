/*
 * Lets the user pick an SMS reminder time and returns the pick to the caller. Options come from
 * cached JSON under "beginSmsTimes", one ActMsgAlertItemRender row each; the row matching the
 * incoming time, or the default row when that time is 0, starts selected. Tapping a row clears
 * every other selection and records its value and label. The back key and the left button both
 * return the value, label and passed-through message body with RESULT_CODE.
 */
package com.alrelin.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.alrelin.R;
import com.alrelin.api.cache.ResponseCache;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.widget.act.ActMsgAlertItemRender;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MsgAlertSettingActivity extends WJBaseActivity implements
		View.OnClickListener, ActMsgAlertItemRender.OnSelectItemListener {

	private ViewHolder vh;
	private String msgBody;
	public static String MSG_BODY = "begin_sms_msg";
	public static String RESULT_KEY = "begin_sms_time";
	public static String TIME_STR = "begin_time_str";
	public static int RESULT_CODE = 2184;
	private long begin_sms_time;
	private String timeStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.msg_alert_setting_view);

		// Without extras begin_sms_time stays 0, which makes initData select the isDefault option.
		Bundle bd = getIntent().getExtras();
		if (bd != null) {
			begin_sms_time = bd.getLong(RESULT_KEY);
			msgBody = bd.getString(MSG_BODY);
		}

		initTitleView();
		initView();
		initEvens();
	}

	private void initTitleView() {
		this.immersiveActionBar.setDisplayHomeAsUp(this);
		this.setTitleView("短信提醒");
	}

	private void initView() {
		vh = new ViewHolder();
		vh.ll_option_list = (LinearLayout) findViewById(R.id.ll_option_list);
		initData();
		// Hides the bottom divider of the last row only.
		if (vh.ll_option_list.getChildCount() > 0) {
			((ActMsgAlertItemRender) vh.ll_option_list
					.getChildAt(vh.ll_option_list.getChildCount() - 1))
					.setBottomLineVisible(false);
		}
	}

	private void initData() {
		JSONArray array = loadCache();
		if (array == null)
			return;
		int len = array.length();
		if (len > 0) {
			for (int i = 0; i < len; i++) {
				String text;
				long value;
				ActMsgAlertItemRender aair = new ActMsgAlertItemRender(this);
				vh.ll_option_list.addView(aair);
				aair.setOnSelectItemListener(this);
				JSONObject json = array.optJSONObject(i);
				text = json.optString("text");
				value = json.optLong("value");
				// With begin_sms_time 0, a row with isDefault 1 is selected; a row with value 0
				// also matches through the else branch. Several rows can match, and timeStr keeps
				// the label of the last one.
				if (begin_sms_time == 0 && json.optInt("isDefault") == 1) {
					aair.setSelected(true);
					timeStr = text;
				} else if (begin_sms_time == value) {
					aair.setSelected(true);
					timeStr = text;
				}
				aair.setData(value, text);
			}
			vh.ll_option_list.requestLayout();
		}
	}

	/**
	 * Reads the bytes cached under a fixed key, parses them as a JSON object and returns its
	 * beginSmsTimes array. Returns null when nothing is cached or on any exception, including a
	 * top-level value that is not an object failing the cast. The bytes are decoded with the
	 * platform default charset.
	 */
	public JSONArray loadCache() {
		JSONArray beginSmsTimes = null;
		try {
			String cacheKey = "act_begin_sms_times";
			byte[] responseCache = ResponseCache.shareInstance()
					.loadFromCache(cacheKey);
			if (responseCache != null) {
				String result = new String(responseCache);
				JSONObject jsonObject = (JSONObject) new JSONTokener(result)
						.nextValue();
				beginSmsTimes = jsonObject.getJSONArray("beginSmsTimes");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return beginSmsTimes;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.left_btn:
			goBack();
			break;
		default:
			break;
		}

	}

	@Override
	public void onSelect(ActMsgAlertItemRender item) {
		// Every row is cleared before the tapped one is selected, so exactly one stays selected
		// afterwards.
		int count = vh.ll_option_list.getChildCount();
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				((ActMsgAlertItemRender) vh.ll_option_list.getChildAt(i))
						.setSelected(false);
			}
			item.setSelected(true);
			begin_sms_time = item.value;
			timeStr = item.getTimeStr();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		// Back returns the current selection; other keys get the default handling.
		return super.onKeyDown(keyCode, event);
	}

	private void goBack() {
		Bundle bundle = new Bundle();
		// If no row was ever selected, this returns 0 and a null timeStr.
		bundle.putLong(RESULT_KEY, begin_sms_time);
		bundle.putString(MSG_BODY, msgBody);
		bundle.putString(TIME_STR, timeStr);
		setResult(RESULT_CODE, new Intent().putExtras(bundle));
		finish();
	}

	private void initEvens() {
	}

	private class ViewHolder {
		public LinearLayout ll_option_list;
	}

}
