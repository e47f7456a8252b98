package com.alrelin.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.SparseIntArray;

import androidx.loader.content.CursorLoader;

import com.alrelin.R;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.klog.KLog;

import java.util.Calendar;

/**
 * 声音类
 */
public class Sound {
    
	private static SparseIntArray soundMap;  
	private static SoundPool soundPool;  
	private static AudioManager audioManager;  
	private static int musicVolumeMax;
	private static int systemVolumeMax;
	
	/**
	 * 播放声音类型
	 */
	public enum SoundPlayMode{
		PLAY_MSG_GET(1),
		PLAY_MSG_GET2(2),
		PLAY_MSG_SEND(3),
		PLAY_SHAKE(4),
		PLAY_START_RECORD(5);
		private int value;
 
		SoundPlayMode(int value) {
              this.value = value;
	    }

		public int getValue() {
	       return value;
		}
	}
	
    /**
     * 初始化
     */
	public static void Init() {
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);  
		soundMap = new SparseIntArray();
		try{
			soundMap.put(1, soundPool.load(getSystemNotifySound(), 1));
		}catch(Exception e){
			KLog.e("加载系统默认声音出错，进行备用方法，加载我们程序备用的声音", e);
			soundMap.put(1, soundPool.load(WJApplication.getAppContext(), R.raw.ms_get, 1));
		}
		soundMap.put(2, soundPool.load(WJApplication.getAppContext(), R.raw.ms_get2, 1));
		soundMap.put(3, soundPool.load(WJApplication.getAppContext(), R.raw.ms_send, 1));
		soundMap.put(4, soundPool.load(WJApplication.getAppContext(), R.raw.shake, 1));
		soundMap.put(5, soundPool.load(WJApplication.getAppContext(), R.raw.startrecord, 1));
		audioManager = (AudioManager) WJApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
		if(audioManager != null){
			systemVolumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
			musicVolumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
		}
	}
	
	/**
	 * 判断是否是设置的勿扰时间
	 * @return true为勿扰时间，false为非勿扰时间
	 */
	private static boolean isNotDisturbTime(){
		String notDisturb = LocalStore.shareInstance().getNotDisturbDate();
		if(notDisturb == null){
			return false;
		}
		if(notDisturb.equals("") || notDisturb.equalsIgnoreCase("off")){
			return false;
		}
		String[] notDisturbs = notDisturb.split(",");
		int beginTime = NumberUtils.parseInt(notDisturbs[0]);
		int endTime =  NumberUtils.parseInt(notDisturbs[1]);
		Calendar calendar = Calendar.getInstance();    
		int hour = calendar.get(Calendar.HOUR_OF_DAY);//获取小时 
		if(beginTime <= endTime){
			return beginTime <= hour && hour < endTime;
		}else{
			return beginTime <= hour || hour < endTime;
		}
	}
	private static long lastMsgSoundTime;
	/**
	 * 播放消息声音(默认)
	 */
	public static void playMsgSound(SoundPlayMode mode) {
		if(mode == SoundPlayMode.PLAY_MSG_GET){
			if(isNotDisturbTime()){
				return;
			}
			long currentTime = System.currentTimeMillis();
			if(currentTime - lastMsgSoundTime < 2*1000){
				return;
			}
			lastMsgSoundTime = currentTime;
			if(WJApplication.getMsgRemind().isMsg_sound()){
				play(mode.getValue());
			}
			if (WJApplication.getMsgRemind().isVibration()) {
				Vibrate();
			}
		}else{
			play(mode.getValue());
		}
	}
	
	private static void play(int value){
		if(audioManager != null){
			float vol = (float)audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)/musicVolumeMax;
			soundPool.play(soundMap.get(value), vol, vol, 0, 0, 1);  
		}else{
			soundPool.play(soundMap.get(value), 0.8f, 0.8f, 0, 0, 1);  
		}
	}
	
	  /**
     * 获得手机震动
     */
	public static void Vibrate() {

		Vibrator vibrator = (Vibrator) WJApplication.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
		long[] pattern = { 0, 0, 0, 200 }; // OFF/ON/OFF/ON...
		vibrator.vibrate(pattern, -1);

	}
	
	/**
	 * 获取手机系统消息声音路径
	 */
	private static String getSystemNotifySound() {
		String defNotifySound = null;
		Context ctx = WJApplication.getAppContext();
		Uri defaultRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(ctx, RingtoneManager.TYPE_NOTIFICATION);
		defNotifySound = defaultRingtoneUri.toString();
		if (StringUtils.isEmpty(defNotifySound))
			throw new IllegalArgumentException("1. 系统没有设置默认的通知铃声");
		if(defNotifySound.contains("file://")){
			defNotifySound = defNotifySound.substring(7);
		}else{
			String[] proj = { MediaStore.Audio.Media.DATA };
			Cursor cursor = null;
			try {
				CursorLoader loader = new CursorLoader(ctx, defaultRingtoneUri, proj, null, null, null);
				cursor = loader.loadInBackground();
				int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
				cursor.moveToFirst();
				defNotifySound = cursor.getString(columnIndex);
			} catch (Exception e) {
				defNotifySound = null;
				System.out.println("查询系统默认通知声失败。。。。。");
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		if (StringUtils.isEmpty(defNotifySound))
			throw new IllegalArgumentException("2. 系统没有设置默认的通知铃声");
		return defNotifySound;
	}
}
