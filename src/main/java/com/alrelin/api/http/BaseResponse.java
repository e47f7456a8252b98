package com.alrelin.api.http;

/**
 * 网络请求的返回结果: 状态、错误信息、原始文本和解析出的数据
 */
public class BaseResponse<T> {

	private int status;				// 1 成功, 其他为失败
	private long ts;				// 服务器时间戳
	private int error_code;
	private String error_msg;
	private String responseStr;		// 服务器返回的原始文本
	private int requestType;
	private boolean showProgress;
	private T data;					// 子类 parseResponse 解析出的数据

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getTs() {
		return ts;
	}

	public void setTs(long ts) {
		this.ts = ts;
	}

	public int getError_code() {
		return error_code;
	}

	public void setError_code(int error_code) {
		this.error_code = error_code;
	}

	public String getError_msg() {
		return error_msg;
	}

	public void setError_msg(String error_msg) {
		this.error_msg = error_msg;
	}

	public String getResponseStr() {
		return responseStr;
	}

	public void setResponseStr(String responseStr) {
		this.responseStr = responseStr;
	}

	public int getRequestType() {
		return requestType;
	}

	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}

	public boolean isShowProgress() {
		return showProgress;
	}

	public void setShowProgress(boolean showProgress) {
		this.showProgress = showProgress;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
