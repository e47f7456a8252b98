package com.alrelin.utils;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.alrelin.api.cache.VoiceCache;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.klog.KLog;

import java.lang.ref.WeakReference;

public class VoicePlayer extends Handler implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

	public interface PlayerCallBack {
		public void onBeginning();

		public void onCompletion();
	}

	private static MediaPlayer player;
	private static VoicePlayer uniqueInstance;
	private ProximitySensor proximitySensor = null;
	private WeakReference<PlayerCallBack> playerCallBack = null;
	private Object tag;

	public static VoicePlayer shareInstance() {
		if (uniqueInstance == null) {
			uniqueInstance = new VoicePlayer();
		}
		return uniqueInstance;
	}

	private VoicePlayer() {
		proximitySensor = new ProximitySensor(WJApplication.getAppContext());
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			String path = VoiceCache.shareInstance().getLocalVoicePath((String) msg.obj);
			playLocal(path);
		}
	}

	public void playLocal(String path) {
		try {
			if (player != null) {
				player.release();
				player = null;
			}
			proximitySensor.start();
			player = new MediaPlayer();
			player.setOnCompletionListener(this);
			player.setOnErrorListener(this);
			player.setDataSource(path);
			player.prepare();
			player.start();
			dispatchStart();
		} catch (Exception e) {
			e.printStackTrace();
			if (player != null) {
				player.release();
				player = null;
			}
			proximitySensor.stop();
			dispatchCompletion();
		}
	}

	private void dispatchStart() {
		if (playerCallBack != null && playerCallBack.get() != null) {
			playerCallBack.get().onBeginning();
		}
		KLog.i("dispatchStart");
	}

	private void dispatchCompletion() {
		KLog.i("dispatchCompletion");
		if (playerCallBack != null && playerCallBack.get() != null) {
			playerCallBack.get().onCompletion();
		}
		playerCallBack = null;
	}

	public void play(String url, PlayerCallBack callBack) {
		stop(); 
		playerCallBack = new WeakReference<VoicePlayer.PlayerCallBack>(callBack);
		if (url.startsWith("http://")) {
			VoiceCache.shareInstance().loadVoice(url, this);
		} else {
			playLocal(url);
		}

	}

	public void stop() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
			proximitySensor.stop();
		}
		dispatchCompletion();
		playerCallBack = null;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		stop();
		return true;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		stop();
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

}
