/*
 * Pages through the users who liked a sport ranking, using a start cursor that begins at "0".
 * After each successful response the cursor is replaced by the server's value, so repeated calls
 * on one instance walk forward page by page. Each page is wrapped in a TableList carrying the more
 * flag and the next cursor.
 */
package com.alrelin.api.http.request.sport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrelin.api.data.sport.SportPraiseInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.HttpUrl;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SportPraiseListRequest extends AsyncHttpRequest {

	public String start = "0";

	@Override
	public String getRequestURL() {
		return new HttpUrl.Builder()
				.addPathSegment("/ba/sport/rank/like/user/list")
				.addQueryParameter("_key",
						WJSession.sharedWJSession().getKey())
				.addQueryParameter("start", start).build();
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject value)
			throws JSONException {
		int errno = response.getStatus();
		if (errno != 1) {
			return;
		}

		start = value.optString("start");
		boolean hasMore = value.optBoolean("more");
		TableList tableList = new TableList();

		Gson gson = new Gson();
		// 新建一个类型，类型是List下面套着SportPraiseInfo
		Type type = new TypeToken<List<SportPraiseInfo>>() {
		}.getType();
		// 将json数组转化成相对应的列表类实例

		List<SportPraiseInfo> list = gson.fromJson(value.optString("users"),
				type);
		// The users field is read as text, parsed by Gson into SportPraiseInfo entries, and
		// appended to the list.
		tableList.getArrayList().addAll(list);

		tableList.setHasMore(hasMore);
		tableList.setStartID(start);

		response.setData(tableList);
	}

}
