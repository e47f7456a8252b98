package com.alrelin.widget.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

/**
 * Plays the frames of a GifDecoder. GifManager calls nextFrame() about every 100 ms; the frame
 * changes once its delay has passed. The frame is drawn centred and scaled to fit inside the
 * padding. With setAutoSize(true) a wrap_content view takes the GIF's own size.
 */
public class GifView extends View {

	/** GifManager 调用 nextFrame 的间隔（毫秒） */
	private static final int TICK = 100;

	/** 要加载的 GIF 地址 */
	protected String gifUrl;

	private String extendTag = "";
	private GifDecoder gifDecoder;
	private GifFrame currentFrame;
	private int elapsed;
	private boolean autoSize = false;
	private int gravity = Gravity.CENTER;
	private final Rect srcRect = new Rect();
	private final RectF dstRect = new RectF();

	public GifView(Context context) {
		super(context);
	}

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GifView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 加载中的缓存键，GifManager 用它把解码结果交给等待的视图
	 */
	public String getExtendTag() {
		return extendTag;
	}

	public void setExtendTag(String extendTag) {
		this.extendTag = extendTag;
	}

	/**
	 * 是否按 GIF 尺寸自动确定 wrap_content 的大小
	 */
	public void setAutoSize(boolean autoSize) {
		this.autoSize = autoSize;
		requestLayout();
	}

	/**
	 * 帧在控件内的位置，如 Gravity.TOP；默认居中
	 */
	public void setGravity(int gravity) {
		this.gravity = gravity;
		invalidate();
	}

	/**
	 * 设置要播放的解码结果，null 清空画面
	 */
	public void setGifDecoder(GifDecoder decoder) {
		this.gifDecoder = decoder;
		this.currentFrame = decoder != null ? decoder.getFrame() : null;
		this.elapsed = 0;
		if (autoSize) {
			requestLayout();
		}
		invalidate();
	}

	/**
	 * 时间前进一拍，到达当前帧的延时后换下一帧
	 */
	public void nextFrame() {
		if (currentFrame == null || gifDecoder == null || gifDecoder.getFrameCount() <= 1) {
			return;
		}
		elapsed += TICK;
		if (elapsed >= currentFrame.delay) {
			elapsed = 0;
			currentFrame = currentFrame.nextFrame;
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (autoSize && gifDecoder != null && gifDecoder.getWidth() > 0) {
			int w = gifDecoder.getWidth() + getPaddingLeft() + getPaddingRight();
			int h = gifDecoder.getHeight() + getPaddingTop() + getPaddingBottom();
			setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (currentFrame == null || currentFrame.image == null || currentFrame.image.isRecycled()) {
			return;
		}
		int bw = currentFrame.image.getWidth();
		int bh = currentFrame.image.getHeight();
		srcRect.set(0, 0, bw, bh);
		dstRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
		if (dstRect.width() <= 0 || dstRect.height() <= 0) {
			return;
		}
		// 等比缩放到能放进内容区，再按 gravity 放置
		float scale = Math.min(dstRect.width() / bw, dstRect.height() / bh);
		Rect frame = new Rect();
		Rect container = new Rect((int) dstRect.left, (int) dstRect.top, (int) dstRect.right, (int) dstRect.bottom);
		Gravity.apply(gravity, Math.round(bw * scale), Math.round(bh * scale), container, frame);
		canvas.drawBitmap(currentFrame.image, srcRect, frame, null);
	}
}
