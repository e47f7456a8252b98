/*
 * Decodes an image at reduced size on a pool thread and delivers it to an AsyncAlbumCompressImpl
 * callback on the thread that built the runnable. The sample size is found by halving the bounds
 * until both sides fit COMPRESS_SIZE, then backing off by a factor of four, which keeps previews
 * larger than thumbnails.
 */
package com.alrelin.widget.album.async;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.alrelin.utils.klog.KLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 获取原图，并压缩
 */
public class ExecutorOriginalBitmapRunnable implements Runnable {

    private static final int COMPRESS_SIZE = 200;// 压缩尺寸（宽或高）
    /**
     * Bound to the constructing thread's Looper, so that thread must have one, and the callback is
     * posted back to it.
     */
    private Handler handler = new Handler();// 处理线程数据
    private String filePath;// 文件路径
    private int model;// 压缩模式
    private AsyncBitmapMemeryDefault.AsyncAlbumCompressImpl impl;// 层层获取数据，并处理线程数据的回调接口

    public ExecutorOriginalBitmapRunnable(String filePath, int model,
            AsyncBitmapMemeryDefault.AsyncAlbumCompressImpl impl) {
        this.filePath = filePath;
        this.model = model;
        this.impl = impl;
    }

    @Override
    public void run() {
        try {
            final Bitmap bitmap = geCompressImage();// 压缩图片
            handler.post(new Runnable() {

                @Override
                public void run() {
                    // A null bitmap from a failed decode is still passed on.
                    impl.imagePoolLoader(filePath, bitmap);
                }
            });
        } catch (Exception e) {
            KLog.w(e);
        }
    }

    private Bitmap geCompressImage() {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            int inSampleSize = 1;
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            int res = 0;
            // Counts halvings until both sides are at most 200; 3200x2400 needs res 4, giving
            // sampleSize 16.
            while (true) {
                int decodeWidth = options.outWidth >> res;
                int decodeHeight = options.outHeight >> res;
                if (decodeWidth <= COMPRESS_SIZE && decodeHeight <= COMPRESS_SIZE) {
                    break;
                }
                res++;
            }
            int sampleSize = (int) Math.pow(2, res);

            KLog.i("Sample compress size : " + sampleSize);

            // Factors below 4 keep inSampleSize at 1. Larger ones are divided by 4, which decodes
            // at four times the fitted size, 800x600 in the example.
            if (sampleSize <= 0 || sampleSize >= 4) {
                inSampleSize = sampleSize / 4;
            }

            KLog.i("Math Pow inSampleSize : " + inSampleSize + " ** " + res);

            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;

            return BitmapFactory.decodeFile(filePath, options);

        } catch (Exception e) {
            KLog.w(e);
        }
        return null;
    }

    private void writeBitmapToFolder(File file, Bitmap bitmap) {
        if (bitmap == null)
            return;
        OutputStream os;
        try {
            os = new FileOutputStream(file);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Encodes at JPEG quality 50 into memory, then writes the whole byte array to the
            // file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            os.write(baos.toByteArray());
            os.flush();
            os.close();
        } catch (Exception e) {
            KLog.w(e);
        }
    }

}
