/*
 * Runs a combined search over users, clubs, activities and articles for one keyword string. The
 * keywords and session key are sent both in the URL and as posted form fields. parseResponse
 * builds a SearchResultInfo from up to four result groups. Each group is tagged with its own
 * SearchInfo type code.
 */
package com.alrelin.api.http.request.activity;

import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.data.club.ActInfo;
import com.alrelin.api.data.club.ArticleInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.common.SearchInfo;
import com.alrelin.api.data.common.SearchResultInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchListRequest extends AsyncHttpRequest {

	private String keywords;

	@Override
	public String getRequestURL() {
		String encodingKeyWords = "";
		try {
			// On an encoding failure, including null keywords, the URL carries an empty keywords
			// value, while setRequestPostValue still posts keywords unchanged.
			encodingKeyWords = URLEncoder.encode(keywords, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		String url = String.format(Locale.getDefault(), HOST
				+ "/ba/search?_key=%s&keywords=%s", WJSession.sharedWJSession()
				.getKey(), encodingKeyWords);
		return url;
	}

	@Override
	public String getApiVersion() {
		return "14";
	}

	@Override
	public void setRequestPostValue(Map<String, String> params) {
		params.put("_key", WJSession.sharedWJSession().getKey());
		params.put("keywords", keywords);
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject json)
			throws JSONException {
		// Success is checked through response.getStatus(), which the base class sets, rather than
		// by reading "status" from this JSON.
		if (response.getStatus() == 1) {
			SearchResultInfo result = new SearchResultInfo();
			// Groups are added in the order users (1), clubs (2), activities (3), articles (4). A
			// group is added only when its key is present and its list is non-empty, so a search
			// with only club hits yields a result holding just the type-2 group.
			if (json.has("users")) {
				ArrayList<Object> userList = new ArrayList<Object>();
				JSONArray jsonArr = json.optJSONArray("users");
				SearchInfo users = new SearchInfo(1);
				int len = jsonArr.length();
				for (int i = 0; i < len; i++) {
					userList.add(new UserInfo(jsonArr.optJSONObject(i)));
				}
				users.list = userList;
				if (userList.size() > 0) {
					result.addInfoList(users);
				}
			}
			if (json.has("clubs")) {
				ArrayList<Object> clubList = new ArrayList<Object>();
				JSONArray clubArr = json.optJSONArray("clubs");
				SearchInfo clubs = new SearchInfo(2);
				int len = clubArr.length();
				for (int i = 0; i < len; i++) {
					clubList.add(new ClubInfo(clubArr.optJSONObject(i)));
				}
				clubs.list = clubList;
				if (clubList.size() > 0) {
					result.addInfoList(clubs);
				}
			}
			if (json.has("acts")) {
				ArrayList<Object> actList = new ArrayList<Object>();
				JSONArray actArr = json.optJSONArray("acts");
				SearchInfo acts = new SearchInfo(3);
				int len = actArr.length();
				for (int i = 0; i < len; i++) {
					actList.add(new ActInfo(actArr.optJSONObject(i)));
				}
				acts.list = actList;
				if (actList.size() > 0) {
					result.addInfoList(acts);
				}
			}
			if (json.has("articles")) {
				JSONArray articleArr = json.optJSONArray("articles");
				ArrayList<Object> articleList = new ArrayList<Object>();
				SearchInfo articles = new SearchInfo(4);
				int len = articleArr.length();
				for (int i = 0; i < len; i++) {
					articleList.add(new ArticleInfo(articleArr.optJSONObject(i)));
				}
				articles.list = articleList;
				if (articleList.size() > 0) {
					result.addInfoList(articles);
				}
			}
			// Data is set even when every group was empty or missing, so callers get a
			// SearchResultInfo with no groups rather than no data.
			response.setData(result);
		}
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

}
