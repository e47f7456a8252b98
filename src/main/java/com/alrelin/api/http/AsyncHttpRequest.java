/*
 * Base for API calls over Volley. A subclass supplies the URL, optional POST fields and a JSON
 * parser. This class builds a StringRequest or StringPost with version query parameters, queues it
 * through HttpManager, and reports start, success or failure to one OnResponseListener. Each
 * outcome is wrapped in a BaseResponse stamped with requestType and the progress flag, so one
 * listener can tell calls apart. Any error other than NoConnectionError asks NetworkManager to
 * change away from the proxy IP noted when this object was built.
 */
package com.alrelin.api.http;

import android.net.Uri;
import android.util.Pair;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alrelin.api.NetOptimize.NetworkManager;
import com.alrelin.api.http.manager.HttpManager;
import com.alrelin.api.http.manager.StringPost;
import com.alrelin.api.http.manager.StringRequest;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.Version;
import com.alrelin.utils.klog.KLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求抽象类
 */
public abstract class AsyncHttpRequest implements Response.Listener<BaseResponse>, Response.ErrorListener {

	private static final int TIME_OUT_TIME = 10000;	// 10s超时
	/**
	 * Read once at class load, so every request sends the same app_version.
	 */
	private static String appVersion = Version.getVersionString(WJApplication.getAppContext());

	private OnResponseListener delegate;
	private int requestType;
	private boolean showProgress = false;

	private StringRequest stringRequest = null;

    /**
     * When the alrelin.server property is set, it replaces both hosts, and HurlStackProxy then
     * skips the proxy entirely.
     */
    public static String HOST = System.getProperty("alrelin.server", WJApplication.DEBUG ? "http://api.service.example/debug" : "http://api.service.example"); // 服务器正式地址
	public static String UPLOAD_HOST = System.getProperty("alrelin.server", WJApplication.DEBUG ? "http://upload.service-test.example" : "http://upload.service.example");

	/**
	 * The fastest IP at construction time. On error it is passed to changeProxy, naming the proxy
	 * this request started under rather than whatever is current later.
	 */
	private String curProxyIp;
	/**************************************************************************
	 *                              抽象方法，子类override
	 *************************************************************************/
	public abstract String getRequestURL();
	public abstract void parseResponse(BaseResponse response, JSONObject jsonObject) throws JSONException;


	public AsyncHttpRequest() {
		curProxyIp = NetworkManager.shareInstance().getFastIP();
	}

	public boolean isShowProgress() {
		return showProgress;
	}

	/**
	 * Uri.Builder appends app_version, platform 2, api_version and market_id after any query the
	 * URL already has.
	 */
	public String toVersion(String url) {
		Uri.Builder builder = Uri.parse(url).buildUpon();
		builder.appendQueryParameter("app_version", appVersion);
		builder.appendQueryParameter("platform", "2");
		builder.appendQueryParameter("api_version", getApiVersion());
		builder.appendQueryParameter("market_id", WJApplication.getMarketID());
		return builder.toString();
	}
    /**************************************************************************
     *                              简单的网络请求,    关注了网络请求状态
     *************************************************************************/

	public void execute() {

		execute(false);
	}

	public void execute(boolean showProgress) {

		String url = getRequestURL();
		// Stored before sendStartMessage, so the start, success and failure responses all carry
		// the same flag.
		this.showProgress = showProgress;

		sendStartMessage();

    	stringRequest = new StringRequest(Method.GET, toVersion(url), this, this);
    	// The policy is a 10 s timeout, one retry and multiplier 1. Volley adds timeout times
    	// multiplier on retry, so the second attempt waits 20 s.
    	stringRequest.setRetryPolicy(new DefaultRetryPolicy(TIME_OUT_TIME, 1, 1));
    	stringRequest.setShouldCache(false);
    	// The tag is the subclass simple name, which the request logs use as their label.
    	stringRequest.setTag(this.getClass().getSimpleName());
    	HttpManager.getInstance().execute(stringRequest);
    }

	/**************************************************************************
	 *                              POST 请求, 关注了网络请求的状态
	 *************************************************************************/
	public void executePost() {

		// POST defaults to showing progress, while execute() defaults to not showing it.
		executePost(true);
	}

	public void executePost(boolean showProgress) {

		this.showProgress = showProgress;
		String url = getRequestURL();

		HashMap<String, String> postValues = new HashMap<String, String>();
		// A fresh map each call; with the default hook it stays empty and the POST sends no
		// fields.
		setRequestPostValue(postValues);

		sendStartMessage();

		stringRequest = new StringPost(Method.POST, toVersion(url), postValues, this, this);
		KLog.i("HttpPost", postValues);
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(TIME_OUT_TIME, 1, 1));
		stringRequest.setShouldCache(false);
		stringRequest.setTag(this.getClass().getSimpleName());
		HttpManager.getInstance().execute(stringRequest);
    }

    public void cancel()
    {
    	if ( stringRequest != null )
        {
    		// A cancelled Volley request does not reach deliverResponse, so no success callback
    		// follows.
    		stringRequest.cancel();
        }
    	
    	HttpManager.getInstance().stopRequest(this);
    }

    /**
     * Hook for POST fields, called once per executePost before the request is built.
     */
    public void setRequestPostValue(Map<String, String> map){

    }

	/**************************************************************************
	 *                              网络请求回调方法,返回到主线程
	 *************************************************************************/

	@Override
	public void onResponse(BaseResponse response) {

		// Reached from StringRequest.deliverResponse, which Volley runs on the main thread.
		sendSuccessMessage(response);
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		KLog.d(error.getMessage());
		//返回错误基本信息
		Pair<Integer, String> apiErrorMsg = ErrorUtils.getErrorMsg(error);
		// 返回错误基本信息
		sendFailureMessage(apiErrorMsg.first, apiErrorMsg.second);

		// The proxy is kept for NoConnectionError and changed for every other Volley error, such
		// as a timeout or server error.
		if ( !(error instanceof NoConnectionError) ) {

			NetworkManager.shareInstance().changeProxy(curProxyIp);
		}
	}

	/**************************************************************************
	 *                              网络请求发送的各种状态
	 *************************************************************************/

	/** 请求开始 */
	protected void sendStartMessage() {

		// A bare response with only type and progress flag, for a loading state; it reaches the
		// listener only if one is set.
		BaseResponse response = new BaseResponse();
		response.setRequestType(requestType);
		response.setShowProgress(showProgress);
		if (delegate != null) {
			delegate.onStart(response);
		}
	}

	/** 请求失败 */
	protected void sendFailureMessage(int error_code, String error_msg) {

		BaseResponse response = new BaseResponse();
		response.setShowProgress(showProgress);
		response.setRequestType(requestType);
		response.setError_code(error_code);
		response.setError_msg(error_msg);
		KLog.e(this.getClass().getSimpleName(), "request error" );
		if (delegate != null) {
			delegate.onFailure(response);
		}
	}

	/** 请求成功 */
	protected void sendSuccessMessage(BaseResponse response) {

		// Code 103 first posts SysMsgEvent 20 on the bus, yet the listener still gets onSuccess
		// with the same stamped fields as the other branch.
		if (response.getError_code() == 103) {//重新登录
			KLog.d("http请求错误码：103， 错误信息：未登录， 正在重定向到登录界面");
			BusProvider.getDefault().post(new SysMsgEvent(20));
			response.setShowProgress(showProgress);
			response.setRequestType(requestType);
			if (delegate != null) {
				delegate.onSuccess(response);
			}
		} else {
			response.setShowProgress(showProgress);
			response.setRequestType(requestType);
			KLog.d(this.getClass().getSimpleName(), "requestFinished" );
			if (delegate != null) {
				delegate.onSuccess(response);
			}
		}
	}

	// ------------------------------------------------------------------------------------------
	// Getter and setter

	public OnResponseListener getOnResponseListener() {
		return delegate;
	}

	public void setOnResponseListener(OnResponseListener delegate) {

		this.delegate = delegate;
	}

	public int getRequestType() {
		return requestType;
	}

	public void setRequestType(int type) {
		this.requestType = type;
	}

	/**
	 * Sent as api_version; subclasses override this to target another API version.
	 */
	protected String getApiVersion() {
		return "20";
	}
}
