/*
 * Extends Volley's HurlStack so connections to the app's API and upload hosts go through a
 * replaceable HTTP proxy, while other URLs connect directly. performRequest logs the method, URL
 * and decoded POST body before delegating. setProxy affects only connections opened after the
 * call.
 */
package com.alrelin.api.http.manager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.HTMLDecoder;
import com.alrelin.utils.klog.KLog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.Locale;
import java.util.Map;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;

/**
 * 加代理的 hurl stack
 */
public class HurlStackProxy extends HurlStack {
	private static final String TAG = "HurlStackProxy";
	/**
	 * Read on every createConnection; HttpManager replaces it through setProxy while the queue
	 * keeps running.
	 */
	private HttpHost mProxy;

	public HurlStackProxy(HttpHost proxy) {
		this.mProxy = proxy;
	}

	public void setProxy(HttpHost proxy) {
		this.mProxy = proxy;
	}

	@Override
	protected HttpURLConnection createConnection(URL url) throws IOException {
		if ( WJApplication.DEBUG ) {
			
			KLog.d(TAG, String.format(Locale.getDefault(), "use proxy ip: %s port:%d", mProxy.getHostName(), mProxy.getPort()));
		}
		HttpURLConnection con = null;
		String uri = url.toString();
		// The proxy applies only when no alrelin.server override is set and the URL starts with
		// one of the two hosts. An image on another domain, for example, opens directly.
		if ( System.getProperty("alrelin.server") == null && (uri.startsWith(AsyncHttpRequest.HOST) || uri.startsWith(AsyncHttpRequest.UPLOAD_HOST))) {
			// createUnresolved leaves the proxy host name for the connection to resolve instead of
			// doing a lookup here.
			con = (HttpURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP,
					InetSocketAddress.createUnresolved(mProxy.getHostName(), mProxy.getPort())));
		}
		else {
			con = (HttpURLConnection) url.openConnection();
		}
		return con;
	}

	@SuppressWarnings("deprecation")
	@Override
	public HttpResponse performRequest(Request<?> request,
			Map<String, String> additionalHeaders) throws IOException,
			AuthFailureError {

		if ( KLog.IS_SHOW_LOG) {

			String tagName = TAG;
			if ( request.getTag() != null) {
				tagName = request.getTag().toString();
			}
			KLog.d(tagName, "<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
			KLog.d(tagName, "request: " + request.getTag());
			KLog.d(tagName, "url: " +  request.getUrl());
			KLog.d(tagName, "method: " + getMethod(request.getMethod()));
			// MultipartPost bodies are not logged. Other POST bodies are decoded to text for the
			// log, and a decode failure is logged, not thrown.
			if ( request.getMethod() == Request.Method.POST && !(request instanceof MultipartPost)) {
				byte[] buf = request.getBody();
				if ( buf != null && buf.length > 0) {
					// Uses the platform default charset.
					String body = new String(buf);
					try {
						body = HTMLDecoder.decode(body);
						KLog.d(tagName, "body: " + body);
					} catch (Exception e) {
						KLog.e(tagName, e);
					}
				}
			}
			KLog.d(tagName, "<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
		}

		return super.performRequest(request, additionalHeaders);
	}

	private static String getMethod(int method) {

		// Any method code not listed, such as PATCH, is logged as GET.
		String methodName = "GET";
		switch (method) {
		case Request.Method.GET:
			methodName = "GET";
			break;
		case Request.Method.DELETE:
			methodName = "DELETE";
			break;

		case Request.Method.POST:
			methodName = "POST";
			break;

		case Request.Method.PUT:
			methodName = "PUT";
			break;

		case Request.Method.HEAD:
			methodName = "HEAD";
			break;
		}
		return methodName;
	}
}
