package com.alrelin.api.http.manager;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.alrelin.api.http.AsyncHttpRequest;

import java.util.Map;

/**
 * POST 请求, 参数以表单形式 (application/x-www-form-urlencoded) 提交
 */
public class StringPost extends StringRequest {

	private final Map<String, String> mParams;

	public StringPost(int method, String url, Map<String, String> params, AsyncHttpRequest request, Response.ErrorListener listener) {
		super(method, url, request, listener);
		this.mParams = params;
	}

	/**
	 * Fields that a request puts without a value (null) are left out of the form.
	 */
	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		mParams.values().removeIf(value -> value == null);
		return mParams;
	}
}
