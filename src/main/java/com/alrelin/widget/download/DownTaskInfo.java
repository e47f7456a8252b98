/*
 * Holds one download task: its packageId and type, the Downloader, the screens, holders and
 * progress bar it updates, and its progress and done flag. DownloadQueue stores these objects and
 * writes progressValue and isDown for every entry with a matching packageId.
 */
package com.alrelin.widget.download;

import android.content.Context;
import android.widget.ProgressBar;

import com.alrelin.widget.emoInput.FaceDetailActivity;
import com.alrelin.widget.emoInput.FaceListActivity;
import com.alrelin.widget.emoInput.FaceListAdapter;

import java.io.Serializable;

public class DownTaskInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * type holds one of these two values; DownloadQueue.add and the two-argument lookups match on
	 * packageId together with type.
	 */
	public static int TYPE_LIST_ITEM = 0;
	public static  int TYPE_ITEM_DETAIL = 1;
	public String packageId;
	public Downloader task;	
	public ProgressBar proBar;	
	public FaceListActivity mParent;
	public FaceDetailActivity mParent1;
	public FaceDetailActivity.Holder faceDetailHolder;
	public FaceListAdapter.ViewHolder faceListHolder;
	/**
	 * Range 0–100, written by DownloadQueue.update, which also sets isDown true only when the
	 * value is exactly 100.
	 */
	public int progressValue = 0;
	public boolean isDown = false;	
	public String zipUrl;
	public Context mContext;
	public int type;
	public String getPackageId() {
		return packageId;
	}
	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}
	

}
