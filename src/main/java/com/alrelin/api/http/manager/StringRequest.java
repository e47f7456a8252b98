/*
 * Volley request that turns a response body into a BaseResponse. It decodes the bytes and reads
 * status, ts, code and msg. The owning AsyncHttpRequest then parses the rest, and the result goes
 * back to that object's onResponse.
 */
package com.alrelin.api.http.manager;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** 
 * 请求帮助类,创建自定义的Request,并重写其中的方法
 */
public class StringRequest extends Request<BaseResponse> {
	private AsyncHttpRequest mRequest;

	/**
	 * The AsyncHttpRequest receives successes; the error listener goes to Volley separately.
	 */
	public StringRequest(int method, String url, AsyncHttpRequest request, Response.ErrorListener listener) {
		super(method, url, listener);
		this.mRequest = request;
	}
    @Override
	public Request<?> setTag(Object tag) {
		return super.setTag(tag);
    }
    
	@Override
	protected Response<BaseResponse> parseNetworkResponse(NetworkResponse response) {

		String text = "";
		try {
			// The charset comes from the Content-Type header, falling back to the platform default
			// if it is unsupported.
			text = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
		} catch (UnsupportedEncodingException e) {
			text = new String(response.data);
		}
		if(KLog.IS_SHOW_LOG)
			KLog.json(this.getTag() == null ? "StringRequest" : this.getTag().toString(), text);

		BaseResponse result = new BaseResponse();

		// An empty body or null owner yields a blank BaseResponse that still counts as a success.
		if ( mRequest != null && StringUtils.notEmpty(text))
		{
			try {
				JSONTokener tokener = new JSONTokener(text);
				JSONObject jsonObject = (JSONObject) tokener.nextValue();

				int status = jsonObject.optInt("status", 0);
				long timeStamp = jsonObject.optLong("ts", 0);
				result.setStatus(status);
				result.setTs(timeStamp);
				// A missing status reads as 0, so the error fields are filled and code defaults to
				// 0.
				if (status != 1) {
					result.setError_code(jsonObject.optInt("code", 0));
					result.setError_msg(jsonObject.optString("msg", ""));
				}
				result.setResponseStr(text);
				mRequest.parseResponse(result, jsonObject);

			} catch (JSONException e) {
				e.printStackTrace();
				// Rethrown unchecked; Volley's network thread wraps it in a VolleyError and
				// reports it through onErrorResponse.
				throw new IllegalArgumentException("parse json error");
			}
		}

		return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	protected void deliverResponse(BaseResponse response) {

		// Runs on Volley's delivery thread.
		mRequest.onResponse(response);
	}
}
