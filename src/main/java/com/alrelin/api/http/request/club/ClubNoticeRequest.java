/*
 * Fetches one page of a club's notices with a GET whose query string carries the session key, club
 * id, flag, paging cursor and page size. When the status is 1, parseResponse turns each element of
 * "notices" into a NoticeInfo inside a TableList and records whether more pages exist. It also
 * writes the server's next cursor back into start, so the same instance can ask for the following
 * page.
 */
package com.alrelin.api.http.request.club;

import com.alrelin.api.data.club.NoticeInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClubNoticeRequest extends AsyncHttpRequest {

	public long clubId; // 俱乐部id
	public int flag;
	public String start; // 上一次刷新到的位置
	public int count; // 每页公告个数

	@Override
	public String getRequestURL() {

		// Locale.US keeps the %d values in ASCII digits whatever the device locale is.
		return String.format(Locale.US,
				"%s/ba/club/notice/list?_key=%s&club_id=%d&flag=%d&start=%s&count=%d",
				HOST, WJSession.sharedWJSession().getKey(), clubId,flag, start,
				count);
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonBody)
			throws JSONException {
		if (response.getStatus() == 1) {

			TableList tableList = new TableList();

			ArrayList<Object> data = new ArrayList<Object>();
			// getJSONArray throws JSONException when "notices" is absent, so a success body
			// without it fails the parse instead of giving an empty list.
			JSONArray noticesArr = jsonBody.getJSONArray("notices");
			int len = noticesArr.length();
			for (int i = 0; i < len; ++i) {
				JSONObject jsonObject = noticesArr.optJSONObject(i);
				NoticeInfo noticeInfo = new NoticeInfo(jsonObject);
				data.add(noticeInfo);
			}
			tableList.getArrayList().addAll(data);
			tableList.setHasMore(jsonBody.optInt("more") == 1);
			start = jsonBody.optString("start");
			response.setData(tableList);
		}
	}

}
