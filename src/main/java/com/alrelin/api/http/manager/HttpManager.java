/*
 * Owns the process-wide Volley queue and chooses the HTTP proxy its stack uses. The singleton
 * builds the queue on first class use and repoints or rebuilds it whenever a ProxyChangeEvent
 * arrives on the main thread. In debug builds a stored IP and port take precedence. Otherwise
 * NetworkManager's fastest IP is used on port 9225.
 */
package com.alrelin.api.http.manager;

import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.Volley;
import com.alrelin.api.NetOptimize.NetworkManager;
import com.alrelin.api.NetOptimize.ProxyChangeEvent;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

import java.util.Locale;

import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 
 * 网络请求管理类
 */
public class HttpManager {
	
	static HttpManager instance = new HttpManager();
	public static HttpManager getInstance() {
		return instance;
	}

	protected RequestQueue mQueue = null;
	protected HttpStack mStack = null;

	HttpManager() {

		buildQueue();
		// Registration comes after buildQueue, so no event can be handled while mQueue is still
		// null.
		BusProvider.getDefault().register(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ProxyChangeEvent event) {

		buildQueue();
	}

	protected void buildQueue() {

		HttpHost host = null;
		if ( WJApplication.DEBUG ) {

			String ip = LocalStore.shareInstance().getServiceIp();
			String port = LocalStore.shareInstance().getServicePort();
			if ( StringUtils.notEmpty(ip) && StringUtils.notEmpty(port) ) {

				// Integer.parseInt throws NumberFormatException if the stored port is not numeric.
				host = new HttpHost(ip, Integer.parseInt(port));
				UIHelper.ToastErrorMessage(null, String.format(Locale.getDefault(), "use proxy ip:%s port:%d", host.getHostName(), host.getPort()));
			} else {
				String fastIp = NetworkManager.shareInstance().getFastIP();
				host = new HttpHost(fastIp, 9225);
			}
		} else {
			String fastIp = NetworkManager.shareInstance().getFastIP();
			host = new HttpHost(fastIp, 9225);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {

			if ( mQueue != null && mStack instanceof HurlStackProxy ) {
				// 已有队列只换代理：新建队列会留下旧队列的线程，停掉旧队列又会丢掉排队中的请求
				((HurlStackProxy) mStack).setProxy(host);
				return;
			}
			// Reached on the first build, or when the current stack is not a HurlStackProxy; a new
			// stack and a new queue follow.
			mStack = new HurlStackProxy(host);
		} else {

			// On older platforms the proxy is set on the Apache client, and every rebuild creates
			// a new client and a new queue.
			AndroidHttpClient client = AndroidHttpClient.newInstance("ie");
			client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, host);
			mStack = new HttpClientStack(client);
		}
		mQueue = Volley.newRequestQueue(WJApplication.getAppContext(), mStack);
	}
	
	public <T> void execute(Request<T> request) {

		// Volley runs the request on its own threads and delivers results back on the main thread.
		mQueue.add(request);
	}

	public void switchProxy() {

		// Release builds do nothing here. Debug builds repoint only a HurlStackProxy stack and
		// leave the queue itself untouched.
		if ( WJApplication.DEBUG ) {

			HttpHost host;
			String ip = LocalStore.shareInstance().getServiceIp();
			String port = LocalStore.shareInstance().getServicePort();
			if ( StringUtils.notEmpty(ip) && StringUtils.notEmpty(port) ) {

				host = new HttpHost(ip, Integer.parseInt(port));
			} else {
				String fastIp = NetworkManager.shareInstance().getFastIP();
				host = new HttpHost(fastIp, 9225);
			}
			if (mStack != null && mStack instanceof HurlStackProxy) {
				((HurlStackProxy) mStack).setProxy(host);
				UIHelper.ToastGoodMessage(null, String.format(Locale.getDefault(), "use proxy ip:%s port:%d", host.getHostName(), host.getPort()));
			}
		}
	}
	
	public void stopRequest(Object obj) {
		
		if ( obj != null) {
        	// Volley's cancelAll matches requests whose tag equals obj.
        	mQueue.cancelAll(obj);	
        }
	}
}
