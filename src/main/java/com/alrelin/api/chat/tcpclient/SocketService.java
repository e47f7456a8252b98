/*
 * Android service that drives the chat TCP connection through the shared TcpClientSocket. The
 * static helpers start it with an Intent whose "type" extra selects connect (0), disconnect (1) or
 * send (2, bytes in "PACKET"), and onStartCommand dispatches these to background threads. Between
 * onCreate and onDestroy it listens on the event bus. It reconnects on proxy changes and heartbeat
 * failures, and on disconnects while the heartbeat runs. On a connect event it sends the login
 * packet and starts the heartbeat.
 */
package com.alrelin.api.chat.tcpclient;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import com.alrelin.api.NetOptimize.ProxyChangeEvent;
import com.alrelin.api.chat.HeartManager;
import com.alrelin.api.chat.protocol.LoginMessage;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.utils.klog.KLog;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;

public class SocketService extends Service {
	/**
	 * Static, so the receiver registered in startService is the same one unregistered in
	 * stopService.
	 */
	private static ScreenActionReceiver screenActionReceiver = new ScreenActionReceiver();

	private HeartManager heartManager = null;
	public SocketService() {
		heartManager = new HeartManager();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is driven only by start intents.
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		BusProvider.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BusProvider.getDefault().unregister(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent triggers no action.
		if (intent == null) {
			return super.onStartCommand(intent, flags, startId);
		}
		int type = intent.getIntExtra("type", -1);
		switch (type) {
		case 0:
			connect();
			break;
		case 1:
			disconnect();
			break;
		case 2:
			byte[] data = intent.getByteArrayExtra("PACKET");
			send(data);
			break;
		default:
			break;
		}
		return super.onStartCommand(intent, flags, startId);
	}
	/**
	 * Runs on the pool so the socket write does not block the main thread that calls
	 * onStartCommand.
	 */
	private void send(final byte[] data) {
		ThreadPool.execute(new Runnable() {

            @Override
            public void run() {
				KLog.d("start send message to server");
                TcpClientSocket.shareInstance().send(data);
            }
        });
	}
	/**
	 * Lets only one reconnect loop run at a time; connect calls while one is active are ignored.
	 */
	private AtomicBoolean cLock = new AtomicBoolean(false);
	private void connect() {
		if (cLock.compareAndSet(false, true)) {
			// cLock为false是运行下面代码
			heartManager.stopHeart();
			new Thread(new Runnable() {
				@Override
				public void run() {

					// 如果连接不上，1秒后重试
					while (true) {
						Log.i("IMService", "connect");
						TcpClientSocket.shareInstance().disconnect();
						if (TcpClientSocket.shareInstance().connect()) {
							Log.i("IMService", "连接成功");
							cLock.set(false);
							break;
						} else {
							Log.i("IMService", "连接失败，1秒后重试");
							SystemClock.sleep(1000);
						}

					}
				}
			}).start();
		}
	}

	private void disconnect() {
		// Stopping the heartbeat first means a DisConnectEvent handled afterwards sees isRuning
		// false and does not reconnect.
		heartManager.stopHeart();
		ThreadPool.execute(new Runnable() {

			@Override
			public void run() {
				TcpClientSocket.shareInstance().disconnect();
				Bundle data = new Bundle();
				// Posts a SysMsgEvent with code 5 and an empty bundle once the socket is closed.
				BusProvider.getDefault().post(new SysMsgEvent(5, data));
			}
		});

	}

	private static Intent newIntnet(Context context) {
		return new Intent(context, SocketService.class);
	}

	public static void startService(Context context) {
		Log.i("IMService", "start");

		Intent intent = newIntnet(context);
		try{
			context.startService(intent);
		}catch (Exception e){
			KLog.e("ljq", "SocketService启动失败" + e.getMessage());
		}
		// Runs even if startService threw, since that exception is caught and logged.
		screenActionReceiver.registerScreenActionReceiver(context);

	}

	public static void CallService(Context context, int type) {
		Intent intent = newIntnet(context);
		intent.putExtra("type", type);
		// Unlike the other helpers, an exception from startService reaches the caller here.
		context.startService(intent);
	}

	public static void CallServiceSend(Context context, byte[] data) {

		Intent intent = newIntnet(context);
		intent.putExtra("type", 2);
		intent.putExtra("PACKET", data);
		try {
			context.startService(intent);
		}catch (Exception ignored){
			KLog.e("ljq","SOCKET服务启动报错");
		}

	}

	public static void stopService(Context context) {
		Log.i("IMService", "stop");
		context.stopService(newIntnet(context));
		screenActionReceiver.unRegisterScreenActionReceiver(context);
	}

	@Subscribe
	public void onEvent(ProxyChangeEvent notice) {
		connect();
	}

	@Subscribe
	public void onEvent(ConnectEvent notice) {
		// 连接成功
		// 直接进行登录
		sendLoginPacket();
		heartManager.startHeart();
		Log.i("连接成功", "连接成功");
	}

	@Subscribe
	public void onEvent(DisConnectEvent notice) {
		// 断开连接
		Log.i("断开连接", "断开连接");

		// 断开连接，如果心跳仍在运行则重新连接
		if (heartManager.isRuning()) {
			connect();
		}
	}

	private void sendLoginPacket() {
		// Login is sent only when the session key is non-empty.
		if (WJSession.sharedWJSession().getKey().length() > 0) {
			LoginMessage login = LoginMessage
					.messageWithKey(WJSession.sharedWJSession().getKey());
			send(login.getMessageData());
			Log.i("发登录包", "sendLoginPacket");
		}
	}

	@Subscribe
	public void onEvent(HeartManager.HeartFailedEvent event) {
		connect();
	}
}
