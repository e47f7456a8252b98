/*
 * Fetches the current user's uploaded address book from the server and parses it into a TableList
 * of LinkmanInfo entries. The raw response text is kept in ResponseCache under a key built from
 * the user id. loadCache rebuilds the same list from that cached text, so a caller can show the
 * last result without a network call. Both paths read the same "addressbook" array, so a change to
 * one parse must be made in the other.
 */
package com.alrelin.api.http.request.linkman;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.linkman.LinkmanInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 我的通讯录中，已经上传的通讯录
 */
public class ContactAddressbookListRequest extends AsyncHttpRequest {
	@Override
	public String getRequestURL() {
		// The session key is read each time the URL is built, so the URL follows whichever session
		// is current.
		return String.format(Locale.getDefault(), HOST + "/ba/contact/addressbook/list?_key=%s",
                WJSession.sharedWJSession().getKey());
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject jsonObject) throws JSONException {

		if (response.getStatus() == 1) {
			TableList tableList = new TableList();
			ArrayList<Object> list = new ArrayList<>();
			
			JSONArray array = jsonObject.optJSONArray("addressbook");

			for (int i = 0, n = array.length(); i < n; i++)
            {
				LinkmanInfo linkman = new LinkmanInfo(array.optJSONObject(i));
				list.add(linkman);
			}
			tableList.setArrayList(list);
			
			response.setData(tableList);
			
			if (response.getStatus() == 1) {
				// The whole response string is cached rather than the parsed list, so loadCache
				// has to repeat the parsing; getBytes here and new String in loadCache both use
				// the platform default charset.
				ResponseCache.shareInstance().saveToCache("ContactAddressbookList" + WJSession.sharedWJSession().getUserid() , response.getResponseStr().getBytes());
			}
			
		}

	}
	
	/**
	 * Returns null when nothing is cached for this user, or when the cached text is not a JSON
	 * object. Exceptions are caught and printed, never thrown to the caller.
	 */
	public TableList loadCache(){
		
		TableList tableList = null;
		try {
			
			byte [] b = ResponseCache.shareInstance().loadFromCache("ContactAddressbookList" + WJSession.sharedWJSession().getUserid());
			if ( b != null ){
				JSONObject jsonObject = (JSONObject) new JSONTokener(new String(b)).nextValue();
				
				tableList = new TableList();
				ArrayList<Object> list = new ArrayList<Object>();
				
				JSONArray array = jsonObject.optJSONArray("addressbook");

				for (int i = 0, n = array.length(); i < n; i++)
                {
					LinkmanInfo linkman = new LinkmanInfo(array.optJSONObject(i));
					list.add(linkman);
				}
				tableList.setArrayList(list);
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tableList;
	}

	@Override
	public String getApiVersion() {
		return "20";
	}

}
