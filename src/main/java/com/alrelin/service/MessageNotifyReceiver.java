/*
 * A broadcast receiver whose onReceive only reads the intent's extras and does nothing else with
 * them.
 */
package com.alrelin.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MessageNotifyReceiver extends BroadcastReceiver {


	public MessageNotifyReceiver() {

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		intent.getExtras();
	}
}
