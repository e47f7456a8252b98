/*
 * Holds one decoded GIF bitmap, its delay and a link to the next frame.
 */
package com.alrelin.widget.gif;

import android.graphics.Bitmap;

/**
 * gif帧
 */
public class GifFrame {
	//构造函数
	public GifFrame(Bitmap im, int del) {
		image = im;
		delay = del;
		nextFrame = null;
	}
	public Bitmap image;
	public int delay;
	public GifFrame nextFrame;
}
