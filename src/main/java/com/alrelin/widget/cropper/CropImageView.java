package com.alrelin.widget.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 裁剪视图：图片居中适配显示，上面是可拖动、可从四角缩放的裁剪框（可固定宽高比），框外变暗。
 * getCroppedImage() 按原图像素取出框内的部分。
 */
public class CropImageView extends View {

    /** 解码时图片长边的上限，超过则按 2 的幂缩小 */
    private static final int MAX_DECODE_SIZE = 2048;

    private Bitmap bitmap;
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean fixedAspectRatio = false;

    private final float touchRadius;
    private final float minCropSize;
    /** 0 移动整个框，1..4 左上、右上、右下、左下角，-1 无 */
    private int dragHandle = -1;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x88000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp(1.5f));
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(dp(4));
        touchRadius = dp(24);
        minCropSize = dp(40);
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            return;
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        resetCropRect();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetCropRect();
    }

    /**
     * 从文件解码要裁剪的图片
     */
    public void setImageFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_DECODE_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        setImageBitmap(BitmapFactory.decodeFile(path, options));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        computeImageRect();
        resetCropRect();
    }

    /**
     * 框内的原图部分，没有图片时为 null
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null || imageRect.width() <= 0 || cropRect.width() <= 0) {
            return null;
        }
        float scale = bitmap.getWidth() / imageRect.width();
        int x = Math.max(0, Math.round((cropRect.left - imageRect.left) * scale));
        int y = Math.max(0, Math.round((cropRect.top - imageRect.top) * scale));
        int w = Math.min(bitmap.getWidth() - x, Math.round(cropRect.width() * scale));
        int h = Math.min(bitmap.getHeight() - y, Math.round(cropRect.height() * scale));
        if (w <= 0 || h <= 0) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeImageRect();
        resetCropRect();
    }

    private void computeImageRect() {
        imageRect.setEmpty();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || vw <= 0 || vh <= 0) {
            return;
        }
        float scale = Math.min(vw / (float) bitmap.getWidth(), vh / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        float left = getPaddingLeft() + (vw - w) / 2, top = getPaddingTop() + (vh - h) / 2;
        imageRect.set(left, top, left + w, top + h);
    }

    /**
     * 裁剪框：图片中央、占 80%，固定比例时取该比例下最大的框
     */
    private void resetCropRect() {
        if (imageRect.isEmpty()) {
            cropRect.setEmpty();
            invalidate();
            return;
        }
        float w = imageRect.width() * 0.8f, h = imageRect.height() * 0.8f;
        if (fixedAspectRatio) {
            float ratio = aspectRatioX / (float) aspectRatioY;
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        float cx = imageRect.centerX(), cy = imageRect.centerY();
        cropRect.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || imageRect.isEmpty()) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, dimPaint);
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, dimPaint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, borderPaint);
        float len = dp(16);
        float[][] corners = {{cropRect.left, cropRect.top, 1, 1}, {cropRect.right, cropRect.top, -1, 1},
                {cropRect.right, cropRect.bottom, -1, -1}, {cropRect.left, cropRect.bottom, 1, -1}};
        for (float[] c : corners) {
            canvas.drawLine(c[0], c[1], c[0] + c[2] * len, c[1], cornerPaint);
            canvas.drawLine(c[0], c[1], c[0], c[1] + c[3] * len, cornerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || cropRect.isEmpty()) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragHandle = findHandle(x, y);
                lastX = x;
                lastY = y;
                if (dragHandle >= 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragHandle >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragHandle == 0) {
                    moveBy(x - lastX, y - lastY);
                } else if (dragHandle > 0) {
                    resizeCorner(dragHandle, x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragHandle = -1;
                return true;
        }
        return false;
    }

    private int findHandle(float x, float y) {
        float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= touchRadius) {
                return i + 1;
            }
        }
        return cropRect.contains(x, y) ? 0 : -1;
    }

    private void moveBy(float dx, float dy) {
        dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
        dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
        cropRect.offset(dx, dy);
    }

    /**
     * 拖动一个角，对角不动；固定比例时高度随宽度变化
     */
    private void resizeCorner(int handle, float x, float y) {
        boolean right = handle == 2 || handle == 3;
        boolean bottom = handle == 3 || handle == 4;
        float anchorX = right ? cropRect.left : cropRect.right;
        float anchorY = bottom ? cropRect.top : cropRect.bottom;
        float maxW = right ? imageRect.right - anchorX : anchorX - imageRect.left;
        float maxH = bottom ? imageRect.bottom - anchorY : anchorY - imageRect.top;
        float w = Math.max(minCropSize, Math.min(maxW, Math.abs(x - anchorX)));
        float h = Math.max(minCropSize, Math.min(maxH, Math.abs(y - anchorY)));
        if (fixedAspectRatio) {
            float ratio = aspectRatioX / (float) aspectRatioY;
            h = w / ratio;
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
        }
        float left = right ? anchorX : anchorX - w;
        float top = bottom ? anchorY : anchorY - h;
        cropRect.set(left, top, left + w, top + h);
    }
}
