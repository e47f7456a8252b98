package com.alrelin.api.NetOptimize;

import android.content.Context;

import com.alrelin.events.BusProvider;
import com.alrelin.utils.klog.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the proxy host in use and a rotation list that starts with that same host.
 */
public class NetworkManager {
	private static NetworkManager mNetworkManager;
	private volatile String proxyIp = "proxy.example";
	List<String> proxyIpList = null;
	
	private NetworkManager(){
		proxyIpList = new ArrayList<String>();
		proxyIpList.add(proxyIp);
	}

	public static NetworkManager shareInstance() {
		if (mNetworkManager == null) {
			mNetworkManager = new NetworkManager();
		}

		return mNetworkManager;
	}

	/**
	 * Acts only when ip matches the proxy in use; reports about any other host are ignored. The
	 * head of the list moves to the tail and the new head becomes current. ip must not be null.
	 */
	public void changeProxy(String ip){
		if(proxyIpList.size() > 0 && ip.equalsIgnoreCase(proxyIp)){
			// 轮换到列表中的下一个代理
			proxyIpList.add(proxyIpList.remove(0));
			proxyIp = proxyIpList.get(0);
			
			KLog.i("proxy change: " + proxyIp);
			
			BusProvider.getDefault().post(new ProxyChangeEvent());
			
			KLog.i("proxy change list begin ----------");
			
			for(String ipItem: proxyIpList){
				KLog.i("proxy change item : " + ipItem);
			}
			
			KLog.i("proxy change list end----------");
		}
	}
	
	public String getFastIP(){
		return proxyIp;
	}
	
	public void init(Context context){
	}
}
