package com.alrelin.api.http.manager;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.utils.klog.KLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.HttpEntity;

/**
 * 文件上传请求, 请求体为 multipart 实体
 */
public class MultipartPost extends StringRequest {

	private final HttpEntity mEntity;

	public MultipartPost(int method, String url, HttpEntity entity, AsyncHttpRequest request, Response.ErrorListener listener) {
		super(method, url, request, listener);
		this.mEntity = entity;
	}

	@Override
	public String getBodyContentType() {
		return mEntity.getContentType().getValue();
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			mEntity.writeTo(bos);
		} catch (IOException e) {
			KLog.e("MultipartPost", e);
			throw new AuthFailureError("Unable to write multipart body", e);
		}
		return bos.toByteArray();
	}
}
