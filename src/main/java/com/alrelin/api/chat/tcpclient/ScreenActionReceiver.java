package com.alrelin.api.chat.tcpclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.utils.klog.KLog;

/**
 * Listens for the screen turning on or the user unlocking. The chat connection may have dropped
 * while the screen was off, so a logged-in user whose socket is closed is reconnected then.
 */
public class ScreenActionReceiver extends BroadcastReceiver {

	private boolean isRegistered = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
			if (WJSession.sharedWJSession().getKey().length() > 0
					&& !TcpClientSocket.shareInstance().isConnected()) {
				KLog.d("screen on, reconnect chat socket");
				SocketService.CallService(context, 0);
			}
		}
	}

	/**
	 * Registering twice is ignored.
	 */
	public void registerScreenActionReceiver(Context context) {
		if (isRegistered) {
			return;
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		context.getApplicationContext().registerReceiver(this, filter);
		isRegistered = true;
	}

	public void unRegisterScreenActionReceiver(Context context) {
		if (!isRegistered) {
			return;
		}
		try {
			context.getApplicationContext().unregisterReceiver(this);
		} catch (IllegalArgumentException e) {
			KLog.w(e);
		}
		isRegistered = false;
	}
}
