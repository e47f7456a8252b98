package com.alrelin.widget.gif;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

/**
 * Decodes a whole GIF file into a ring of GifFrames (bitmap plus delay in ms), handing the format
 * work to Glide's GIF decoder. read() returns STATUS_FINISH when every frame was decoded.
 */
public class GifDecoder {

	/** 解码完成 */
	public static final int STATUS_FINISH = -1;
	/** 格式错误 */
	public static final int STATUS_FORMAT_ERROR = 1;
	/** 没有数据 */
	public static final int STATUS_OPEN_ERROR = 2;

	/** 帧延时缺省值（毫秒） */
	private static final int DEFAULT_DELAY = 100;

	private GifFrame gifFrame;
	private int frameCount;
	private int width;
	private int height;

	/**
	 * 解码整个 GIF，成功返回 STATUS_FINISH
	 */
	public int read(byte[] data) {
		free();
		if (data == null || data.length == 0) {
			return STATUS_OPEN_ERROR;
		}
		GifHeader header = new GifHeaderParser().setData(data).parseHeader();
		if (header.getStatus() != com.bumptech.glide.gifdecoder.GifDecoder.STATUS_OK || header.getNumFrames() <= 0) {
			return STATUS_FORMAT_ERROR;
		}
		StandardGifDecoder decoder = new StandardGifDecoder(new SimpleBitmapProvider());
		decoder.setData(header, data);
		width = decoder.getWidth();
		height = decoder.getHeight();
		GifFrame last = null;
		for (int i = 0; i < decoder.getFrameCount(); i++) {
			decoder.advance();
			Bitmap bitmap = decoder.getNextFrame();
			if (bitmap == null) {
				free();
				return STATUS_FORMAT_ERROR;
			}
			int delay = decoder.getDelay(i);
			GifFrame frame = new GifFrame(bitmap, delay > 0 ? delay : DEFAULT_DELAY);
			if (last == null) {
				gifFrame = frame;
			} else {
				last.nextFrame = frame;
			}
			last = frame;
			frameCount++;
		}
		decoder.clear();
		// 首尾相连，next 循环播放
		last.nextFrame = gifFrame;
		return STATUS_FINISH;
	}

	/**
	 * 第一帧，没有解码时为 null
	 */
	public GifFrame getFrame() {
		return gifFrame;
	}

	public int getFrameCount() {
		return frameCount;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * 释放所有帧
	 */
	public void free() {
		GifFrame frame = gifFrame;
		for (int i = 0; i < frameCount && frame != null; i++) {
			if (frame.image != null && !frame.image.isRecycled()) {
				frame.image.recycle();
			}
			frame = frame.nextFrame;
		}
		gifFrame = null;
		frameCount = 0;
	}

	/**
	 * Gives every decoded frame its own bitmap, so frames stay valid after decoding.
	 */
	private static class SimpleBitmapProvider implements com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider {

		@Override
		public Bitmap obtain(int width, int height, Bitmap.Config config) {
			return Bitmap.createBitmap(width, height, config);
		}

		@Override
		public void release(Bitmap bitmap) {
		}

		@Override
		public byte[] obtainByteArray(int size) {
			return new byte[size];
		}

		@Override
		public void release(byte[] bytes) {
		}

		@Override
		public int[] obtainIntArray(int size) {
			return new int[size];
		}

		@Override
		public void release(int[] array) {
		}
	}
}
