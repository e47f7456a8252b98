/*
 * A GifView for face packs that builds a local file path from a package id and a relative gif
 * path, then has GifManager load it, with the URL as fallback.
 */
package com.alrelin.widget.gif;

import android.content.Context;
import android.util.AttributeSet;

import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.utils.StringUtils;

import java.io.File;

public class FaceGifView extends GifView {
	private String packateID;
	private String gifPath;

	public FaceGifView(Context context) {
		super(context);
	}


	public FaceGifView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FaceGifView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Drops the current decoder and redraws empty first; the built path becomes GifManager's local
	 * key, so a null path falls back to the URL's disk copy or a download.
	 */
	public void loadGif() {
		setGifDecoder(null);
		invalidate();
		String gifPath = getGifPathFromPackage();
		GifManager.shareInstance().loadGifFile(gifPath, gifUrl, this);
	}
	
	
	/**
	 * Root face path, then package dir, separator and gifPath; returns null unless both id and
	 * path are non-empty.
	 */
	private String getGifPathFromPackage(){
		if(!StringUtils.isEmpty(packateID) && !StringUtils.isEmpty(gifPath)){
			String file = LocalStore.shareInstance().getPackageDir(packateID);
			return new StringBuilder().append(FileUtils.getRootFacePath()).append(file).append(File.separator).append(gifPath).toString();
		}else{
			return null;
		}
	}


	public void setPackateID(String packateID) {
		this.packateID = packateID;
	}


	public void setGifPath(String gifPath) {
		this.gifPath = gifPath;
	}


	public void setGifUrl(String gifUrl) {
		this.gifUrl = gifUrl;
	}

}
