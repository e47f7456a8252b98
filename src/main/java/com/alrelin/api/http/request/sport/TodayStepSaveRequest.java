/*
 * Uploads locally stored step counts. Once the server answers with status 1, it removes from the
 * step store each sent record whose first save falls on a different day from the one at which the
 * request was built. Days are compared as the strings from DateTimeUtils.timeT16.
 */
package com.alrelin.api.http.request.sport;

import android.text.TextUtils;

import com.alrelin.api.data.sport.SportStepInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.WJApplication;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 每日步数上传
 *
 */
public class TodayStepSaveRequest extends AsyncHttpRequest {
	private final String todayTime;

	private final List<SportStepInfo> steps;

	public TodayStepSaveRequest(List<SportStepInfo> steps) {
		this.steps = steps;
		// Captured once at construction, so a request built just before midnight still treats the
		// earlier day as today when the reply arrives.
		this.todayTime = DateTimeUtils.timeT16(System.currentTimeMillis());
	}

	@Override
	public String getRequestURL() {
		return String.format(Locale.getDefault(), "%s/ba/sport/step/count/save?_key=%s", AsyncHttpRequest.HOST, WJSession.sharedWJSession().getKey());
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonObject) throws JSONException {
		if(response.getStatus() != 1) return;
		if (steps != null && steps.size() > 0) {
			// 上传成功后删除本地保存的非当日数据
			for (SportStepInfo info : steps) {
				String time = DateTimeUtils.timeT16(info.firstSaveTime);
				if (todayTime.equals(time)) continue;
				WJApplication.from(WJApplication.getAppContext()).getUserComponent().getStepStore().remove(info.id);
			}
		}
	}

	@Override
	public void setRequestPostValue(Map<String, String> mSample) {
		super.setRequestPostValue(mSample);
		// TextUtils.join uses each record's toString, giving one comma-separated item per record;
		// a null or empty list sends an empty date_counts value.
		mSample.put("date_counts", steps != null && steps.size() > 0 ? TextUtils.join(",", steps) : "");
	}
}
