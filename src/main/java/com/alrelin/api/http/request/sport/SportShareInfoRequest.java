/*
 * Asks for the share details of one sport record. The caller fills sportId and share_img before
 * the URL is built, and on status 1 the "share" object of the reply is mapped into a ShareInfo and
 * set as the response data.
 */
package com.alrelin.api.http.request.sport;

import android.net.Uri;

import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.JSON;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SportShareInfoRequest extends AsyncHttpRequest {

	/**
	 * 运动ID
	 */
	public long sportId;
	/**
	 * 分享图片的URL
	 */
	public String share_img;


	@Override
	public String getRequestURL() {
		// sportId is sent as track_id, and share_img is URL-encoded.
		String url = String.format(
				Locale.US,
				"%s/ba/sport/record/share/info?_key=%s&track_id=%d&share_img=%s",
				HOST, WJSession.sharedWJSession().getKey(), sportId, Uri.encode(share_img));
		return url;
	}

	@Override
	public void parseResponse(BaseResponse respone, JSONObject data)
			throws JSONException {
		if (respone.getStatus() == 1) {
			// The share object is turned back into text so that JSON.toObjectNoExp can map it onto
			// ShareInfo.
			ShareInfo shareInfo = JSON.toObjectNoExp(
					data.optJSONObject("share").toString(), ShareInfo.class);
			respone.setData(shareInfo);
		}
	}

}
