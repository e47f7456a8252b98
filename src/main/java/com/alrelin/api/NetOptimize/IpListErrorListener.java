/*
 * Volley error callback for the proxy-IP list request; it only logs the error and leaves the held
 * NetworkManager unchanged.
 */
package com.alrelin.api.NetOptimize;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alrelin.utils.klog.KLog;

class IpListErrorListener implements Response.ErrorListener {
	final NetworkManager networkManager;
	
	IpListErrorListener(NetworkManager manager){
		this.networkManager = manager;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		KLog.e(error.getMessage(), error);
	}
}
