package com.alrelin.advancedluban;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

/**
 * Image compression: Luban.compress(file, cacheDir) then options, then asObservable() emits the
 * compressed JPEG written into cacheDir. The image is first sampled down so that its longer side
 * is at most MAX_SIDE pixels, then saved at falling JPEG quality until it fits in maxSize KB (with
 * CUSTOM_GEAR) or stays at DEFAULT_QUALITY (other gears).
 */
public class Luban {

    public static final int FIRST_GEAR = 1;
    public static final int THIRD_GEAR = 3;
    public static final int CUSTOM_GEAR = 4;

    private static final int MAX_SIDE = 1920;
    private static final int DEFAULT_QUALITY = 80;
    private static final int MIN_QUALITY = 10;

    private final File file;
    private final File cacheDir;
    private int gear = THIRD_GEAR;
    private int maxSize;

    private Luban(File file, File cacheDir) {
        this.file = file;
        this.cacheDir = cacheDir;
    }

    public static Luban compress(File file, File cacheDir) {
        return new Luban(file, cacheDir);
    }

    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    /**
     * 压缩后的大小上限（KB），CUSTOM_GEAR 时生效
     */
    public Luban setMaxSize(int maxSizeKb) {
        this.maxSize = maxSizeKb;
        return this;
    }

    public Observable<File> asObservable() {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                try {
                    File result = compressNow();
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    private File compressNow() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + file);
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + file);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = DEFAULT_QUALITY;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        if (gear == CUSTOM_GEAR && maxSize > 0) {
            while (out.size() > maxSize * 1024 && quality > MIN_QUALITY) {
                quality -= 10;
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
        }
        bitmap.recycle();
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File target = new File(cacheDir, System.currentTimeMillis() + "_" + Math.abs(file.getAbsolutePath().hashCode()) + ".jpg");
        FileOutputStream fos = new FileOutputStream(target);
        try {
            out.writeTo(fos);
        } finally {
            fos.close();
        }
        return target;
    }
}
