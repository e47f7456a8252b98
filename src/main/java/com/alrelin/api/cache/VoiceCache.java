/*
 * Downloads voice clips on the shared thread pool into a StaticDiskCache. Completion is reported
 * through a Handler message DOWN_FINISHED whose obj is the URL. voiceUrls holds the URLs whose
 * task is still running.
 */
package com.alrelin.api.cache;

import android.os.Handler;

import com.alrelin.api.cache.base.disk.StaticDiskCache;
import com.alrelin.api.http.HttpFile;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.ThreadPool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VoiceCache {

	private static VoiceCache uniqueInstance = null;
	private StaticDiskCache diskCache;
	
	private static List<String> voiceUrls = Collections.synchronizedList(new ArrayList<String>());
	public static final int DOWN_FINISHED = 1;
	
	public static VoiceCache shareInstance(){
		if (uniqueInstance == null)
			uniqueInstance = new VoiceCache();
		
		return uniqueInstance;
	}
	
	private VoiceCache() {
		diskCache = new StaticDiskCache(FileUtils.getVoiceCachePath());
	}
	
	public String getLocalVoicePath(String voiceUrl){
		return diskCache.getFilePath(voiceUrl);
	}
	
	public void loadVoice(String voiceUrl, Handler callback) {
		loadVoiceFromNetwork(voiceUrl, callback, null);
	}
	
	private void loadVoiceFromNetwork(final String voiceUrl, final Handler completeHandler, final Handler progressHandler) {
		// 同一地址正在下载时不重复下载
		if (voiceUrls.contains(voiceUrl)) {
			return;
		}

		voiceUrls.add(voiceUrl);
		ThreadPool.execute(new Runnable() {
			@Override
			public void run() {
				// A URL already on disk skips the network but still gets the completion message.
				if (!diskCache.containsKey(voiceUrl)) {
					byte[] voiceData = null;
					voiceData = progressHandler == null ? HttpFile.getNetFile(voiceUrl, null) : HttpFile.getNetFile(voiceUrl, progressHandler);
					if (voiceData != null) {
						diskCache.put(voiceUrl, voiceData);
					}
				}
				voiceUrls.remove(voiceUrl);
				// Sent even when the download returned null, so the receiver must not assume the
				// file exists; completeHandler must not be null.
				completeHandler.obtainMessage(DOWN_FINISHED, voiceUrl).sendToTarget();
			}
		});
	}

}
