package com.alrelin.widget.album.gestureiv;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 手势图像控件：图片先按控件大小居中适配，双指缩放（1 到 MAX_SCALE 倍）、单指拖动、
 * 松手飞越（FlingAnimation）、双击在原始大小和两倍间切换。位置和缩放变化报给 GestureImageViewListener。
 */
public class GestureImageView extends ImageView {

    private static final float MAX_SCALE = 5f;

    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private GestureImageViewListener gestureImageViewListener;

    /** 相对适配大小的缩放 */
    private float scale = 1f;
    /** 图片中心相对控件中心的偏移 */
    private float offsetX, offsetY;

    private Animation animation;
    private long lastAnimationTime;
    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            if (animation == null) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            boolean more = animation.update(GestureImageView.this, now - lastAnimationTime);
            lastAnimationTime = now;
            if (more) {
                postOnAnimation(this);
            } else {
                animation = null;
            }
        }
    };

    public GestureImageView(Context context) {
        this(context, null);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                stopAnimation();
                if (gestureImageViewListener != null) {
                    gestureImageViewListener.onTouch(e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                moveBy(-distanceX, -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                FlingAnimation fling = new FlingAnimation();
                fling.setVelocityX(velocityX);
                fling.setVelocityY(velocityY);
                fling.setListener(new FlingAnimationListener() {
                    @Override
                    public void onMove(float dx, float dy) {
                        moveBy(dx, dy);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
                animationStart(fling);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setScale(scale > 1f ? 1f : 2f);
                return true;
            }
        });
    }

    public void setGestureImageViewListener(GestureImageViewListener listener) {
        this.gestureImageViewListener = listener;
    }

    /**
     * 开始一个运动，每帧调用 Animation.update 直到它返回 false
     */
    public void animationStart(Animation animation) {
        this.animation = animation;
        lastAnimationTime = SystemClock.uptimeMillis();
        removeCallbacks(animationStep);
        postOnAnimation(animationStep);
    }

    public void stopAnimation() {
        animation = null;
        removeCallbacks(animationStep);
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float newScale) {
        scale = Math.max(1f, Math.min(MAX_SCALE, newScale));
        clampOffset();
        updateMatrix();
        if (gestureImageViewListener != null) {
            gestureImageViewListener.onScale(scale);
        }
    }

    private void moveBy(float dx, float dy) {
        offsetX += dx;
        offsetY += dy;
        clampOffset();
        updateMatrix();
        if (gestureImageViewListener != null) {
            float[] limits = limits();
            gestureImageViewListener.onPosition(limits[0] == 0 ? 0 : offsetX / limits[0], limits[1] == 0 ? 0 : offsetY / limits[1]);
        }
    }

    /**
     * 图片超出控件的一半，即各方向可移动的最大偏移
     */
    private float[] limits() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || getWidth() == 0) {
            return new float[]{0, 0};
        }
        float fit = fitScale(d);
        float w = d.getIntrinsicWidth() * fit * scale;
        float h = d.getIntrinsicHeight() * fit * scale;
        return new float[]{Math.max(0, (w - getWidth()) / 2), Math.max(0, (h - getHeight()) / 2)};
    }

    private void clampOffset() {
        float[] limits = limits();
        offsetX = Math.max(-limits[0], Math.min(limits[0], offsetX));
        offsetY = Math.max(-limits[1], Math.min(limits[1], offsetY));
    }

    private float fitScale(Drawable d) {
        return Math.min(getWidth() / (float) d.getIntrinsicWidth(), getHeight() / (float) d.getIntrinsicHeight());
    }

    private void updateMatrix() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || getWidth() == 0) {
            return;
        }
        float s = fitScale(d) * scale;
        drawMatrix.reset();
        drawMatrix.postTranslate(-d.getIntrinsicWidth() / 2f, -d.getIntrinsicHeight() / 2f);
        drawMatrix.postScale(s, s);
        drawMatrix.postTranslate(getWidth() / 2f + offsetX, getHeight() / 2f + offsetY);
        setImageMatrix(drawMatrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clampOffset();
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        scale = 1f;
        offsetX = offsetY = 0;
        updateMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }
}
