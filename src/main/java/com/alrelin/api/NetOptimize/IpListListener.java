/*
 * Volley success callback that appends each string in the response's data array to
 * NetworkManager's proxy list, and returns quietly when data is absent.
 */
package com.alrelin.api.NetOptimize;

import com.android.volley.Response;
import com.alrelin.base.Api;
import com.alrelin.utils.klog.KLog;

import org.json.JSONArray;
import org.json.JSONObject;

class IpListListener implements Response.Listener<JSONObject> {
	final NetworkManager networkManager;
	
	IpListListener(NetworkManager manager){
		this.networkManager = manager;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		KLog.json("--ip--::" + response.toString());
		JSONArray dataArray = response.optJSONArray("data");
		if (dataArray == null) {
			return;
		}
		for(int idx = 0; idx < dataArray.length(); ++idx){
			String ip = dataArray.optString(idx);
			networkManager.proxyIpList.add(ip);

			// Runs after each append with no duplicate check, so three IPs mean three calls.
			Api.getInstance().switchProxy(networkManager.proxyIpList);
		}
	}
}
