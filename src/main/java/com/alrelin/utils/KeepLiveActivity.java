package com.alrelin.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 锁屏时的一像素界面: KeepLiveReceiver 在屏幕关闭时打开它, 让进程保持在前台; 用户解锁后自行关闭.
 */
public class KeepLiveActivity extends Activity {

	private final BroadcastReceiver unlockReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		window.setGravity(Gravity.START | Gravity.TOP);
		WindowManager.LayoutParams params = window.getAttributes();
		params.x = 0;
		params.y = 0;
		params.width = 1;
		params.height = 1;
		window.setAttributes(params);
		registerReceiver(unlockReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(unlockReceiver);
		super.onDestroy();
	}
}
