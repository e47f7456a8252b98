package com.alrelin.widget.image.library;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Rounds the corners by drawing a new bitmap of the same size, instead of wrapping the image in a
 * rounded drawable as UIL's RoundedBitmapDisplayer does. Local images shown in views with any
 * scale type keep their corners this way.
 */
public class OldRoundedBitmapDisplayer implements BitmapDisplayer {

    private final int roundPixels;

    public OldRoundedBitmapDisplayer(int roundPixels) {
        this.roundPixels = roundPixels;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(roundCorners(bitmap, roundPixels));
    }

    /**
     * 返回圆角后的新图
     */
    public static Bitmap roundCorners(Bitmap bitmap, int roundPixels) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), roundPixels, roundPixels, paint);
        return output;
    }
}
