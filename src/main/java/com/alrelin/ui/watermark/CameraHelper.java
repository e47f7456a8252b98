/*
 * Drives a legacy android.hardware.Camera to shoot a square watermarked photo. openCamera or
 * flipCamera releases any open device, opens one by id, binds it to the SurfaceHolder stored by
 * attachHolder, configures it and starts preview. takePhoto captures a JPEG and hands the bytes to
 * a ThreadPool worker, which crops a square, rotates it upright, draws the watermark view on top,
 * writes the result to disk and reports SUCCESS with the File, or ERROR, through the caller's
 * Handler. The open Camera, the cached sizes, the current camera id and the static PHOTO_SIZE are
 * shared by these paths, so attachHolder is expected to run before a camera is opened.
 */
package com.alrelin.ui.watermark;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.View;

import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.utils.klog.KLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 辅助水印摄像功能
 */
public class CameraHelper implements SurfaceHolder.Callback {
    private static final String TAG = "CameraHelper";
    private CameraConfig cameraConfig = new CameraConfig();
    private SurfaceHolder holder;
    private Camera camera;
    private Camera.Size previewSize;
    private Camera.Size adapterSize;
    /**
     * -1 means no camera chosen yet; openCamera then prefers the front camera, and releaseCamera
     * keeps the id, so a later openCamera reopens the same device.
     */
    private int mCurrentCameraId = -1;
    /**
     * Static and shared across instances: saveToSDCard overwrites it with the shorter side of each
     * captured JPEG, and decodeRegionCrop reads it as the rotation pivot and the output edge
     * length.
     */
    public static int PHOTO_SIZE = 2000;


    public CameraHelper() {
    }


    public void takePhoto(final View drawLayer, final Handler handler) {
        if (camera == null) {
            return;
        }
        // Only the JPEG callback is given. The heavy work of decoding, compositing and writing the
        // file is moved onto ThreadPool, off the thread that delivers the callback.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(final byte[] data, Camera camera) {
                ThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            saveToSDCard(data, drawLayer, handler);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Only IOException reaches here; saveToSDCard catches its other
                            // failures itself and sends ERROR on its own.
                            handler.sendEmptyMessage(WaterMarkBaseActivity.ERROR);
                        }
                    }
                });
            }
        });
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            if (camera != null) {
                // If no camera is open yet, nothing is bound here; setUpCamera binds the stored
                // holder later. Any failure is reported as the camera being forbidden.
                camera.setPreviewDisplay(holder);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 禁止使用相机功能
            BusProvider.getDefault().post(new BusEvent.CameraForbiddenEvent());
        }
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            try {
                // Only preview stops here; the device stays open until closeCamera or the next
                // open releases it.
                camera.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 初始化相机参数
     */
    private void initCamera() {
        if (this.camera == null) {
            return;
        }
        Camera.Parameters parameters = this.camera.getParameters();
        parameters.setPictureFormat(ImageFormat.JPEG);
        // Sizes are computed once per opened camera; releaseCamera nulls both fields, so each
        // newly opened device gets its own best sizes.
        if (adapterSize == null) {
            adapterSize =
                    cameraConfig.findBestPictureResolution(this.camera);
        }
        if (previewSize == null) {
            previewSize =
                    cameraConfig.findBestPreviewResolution(this.camera);
        }
        if (adapterSize != null) {
            KLog.d("adapterSize: " + adapterSize.width + "x" + adapterSize.height);
            parameters.setPictureSize(adapterSize.width, adapterSize.height);
        }
        if (previewSize != null) {
            KLog.d("previewSize: " + previewSize.width + "x" + previewSize.height);
            parameters.setPreviewSize(previewSize.width, previewSize.height);
        }
        // 设置对焦模式
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous-picture focus is preferred on API 14 and above, auto focus is the fallback,
        // and if neither is supported the device default stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
                && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }

        // 通过反射设置预览方向为90度
        try {

            // getMethod throws rather than returning null when the method is absent, so a missing
            // method lands in the catch and preview keeps its default orientation. The 90 degree
            // value gives a portrait preview.
            Method rotateMethod =
                    camera.getClass().getMethod("setDisplayOrientation", int.class);
            if (rotateMethod != null) {
                rotateMethod.invoke(camera, 90);
            }
        } catch (Exception e) {
            KLog.e(e);
        }

        try {
            // A rejected parameter set is swallowed, so preview still starts with the camera's
            // previous parameters.
            camera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
        camera.startPreview();
        camera.cancelAutoFocus();
    }


    /**
     * 翻转摄像头
     * @return 是否有闪光灯
     */
    public boolean flipCamera() {
        // Cycles through device ids: from the initial -1 it goes to 0; with two cameras and id 1,
        // (1 + 1) % 2 = 0. Returns false when setup fails, otherwise whether the new camera has a
        // flash.
        mCurrentCameraId = (mCurrentCameraId + 1) % Camera.getNumberOfCameras();
        releaseCamera();
        if (!setUpCamera(mCurrentCameraId)) {
            return false;
        }
        return cameraConfig.hasFlashLight(camera);
    }

    private void releaseCamera() {
        if (camera != null) {
            // The preview callback is cleared before release, and both cached sizes are dropped so
            // the next camera recomputes them.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
            adapterSize = null;
            previewSize = null;
        }

    }

    private boolean setUpCamera(int cameraId) {
        // Returns true only when the device opened and the display binding and initCamera both
        // succeeded; a failure in either posts CameraForbiddenEvent.
        camera = getCameraInstance(cameraId);
        if (camera != null) {
            try {
                camera.setPreviewDisplay(this.holder);
                // 开始预览之前，初始化相机数据
                initCamera();
                camera.startPreview();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                BusProvider.getDefault().post(new BusEvent.CameraForbiddenEvent());
            }

        }
        return false;
    }


    private Camera getCameraInstance(int cameraId) {
        // Returns null when the camera is disabled or held by another app, after posting
        // CameraForbiddenEvent.
        Camera c = null;
        try {
            // 尝试打开指定摄像头
            c = Camera.open(cameraId);
        } catch (Exception e) {
            // 摄像头被禁用或正在被其他应用使用
            e.printStackTrace();
            BusProvider.getDefault().post(new BusEvent.CameraForbiddenEvent());
        }
        return c;
    }


    /**
     * 开关闪光灯
     *
     * @param turnOn true表示开启，false表示关闭
     * @return 是否设置成功
     */
    public boolean switchFlash(boolean turnOn) {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters;
        // Returns false without touching parameters when no camera is open or it reports no flash.
        // FLASH_MODE_ON fires the flash at capture time; exceptions from setParameters propagate
        // to the caller.
        boolean hasTorch = cameraConfig.hasFlashLight(camera);
        if (!hasTorch) {
            return false;
        }
        String mode = turnOn ? Camera.Parameters.FLASH_MODE_ON
                : Camera.Parameters.FLASH_MODE_OFF;
        parameters = this.camera.getParameters();
        parameters.setFlashMode(mode);
        this.camera.setParameters(parameters);
        return true;
    }


    public boolean hasFrontCamera() {
        return hasCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    public boolean hasBackCamera() {
        return hasCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }


    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }


    public void attachHolder(SurfaceHolder holder) {
        holder.addCallback(this);
        this.holder = holder;
    }


    /**
     * 是否有摄像头
     */
    public boolean hasCamera(int facing) {

        // True when at least one device faces the given direction.
        int cameraId = getCameraId(facing);
        return cameraId != -1;
    }


    /**
     * 打开摄像头
     */
    public boolean openCamera() {
        // The return value mixes two things: false means either setup failed or the camera has no
        // flash. If neither a front nor a back camera exists the id stays -1, opening fails and
        // false is returned.
        releaseCamera();
        // 优先打开前置摄像头
        if (mCurrentCameraId == -1 && hasFrontCamera()) {
            mCurrentCameraId = getCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT);
            if (!setUpCamera(mCurrentCameraId)) {
                return false;
            }
            return cameraConfig.hasFlashLight(camera);
        } else {
            if (mCurrentCameraId == -1) {
                mCurrentCameraId = getCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
            }
            if (!setUpCamera(mCurrentCameraId)) {
                return false;
            }
            return cameraConfig.hasFlashLight(camera);
        }
    }


    /**
     * 关闭摄像头
     */
    public void closeCamera() {
        try {
            // Exceptions are swallowed; mCurrentCameraId is kept, so the next openCamera reopens
            // the same device.
            releaseCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private int getCameraId(int facing) {
        // Returns the lowest device index with the requested facing, or -1 when none matches.
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    private boolean isFrontCamera(int cameraId) {
        if (cameraId < 0) {
            return false;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }


    /**
     * 讲拍摄回来的照片保存到sd卡
     * @param data 图片原始数据
     * @param drawLayer 水印绘制布局
     * @param handler 用于返回执行结果
     * @throws IOException
     */
    public void saveToSDCard(byte[] data, View drawLayer, Handler handler) throws IOException {

        // 获取图片尺寸
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the JPEG dimensions without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // Example: a 4000x3000 JPEG gives PHOTO_SIZE 3000 and cropSize 4000.
        CameraHelper.PHOTO_SIZE = options.outHeight  > options.outWidth ?
                options.outWidth  : options.outHeight;
        int cropSize = options.outHeight > options.outWidth ? options.outHeight : options.outWidth;
        options.inJustDecodeBounds = false;


        // 图片裁剪
        Rect rect;
        // The square is taken from one end of the longer side. With 4000x3000, the front camera
        // uses Rect(1000, 0, 4000, 3000), the right-most square, while the back camera uses
        // Rect(0, 0, 3000, 3000), the left-most.
        if (isFrontCamera(mCurrentCameraId)) {
            int left = cropSize - PHOTO_SIZE;
            rect = new Rect(left, 0, cropSize, PHOTO_SIZE);
        } else {
            rect = new Rect(0,0, PHOTO_SIZE, PHOTO_SIZE);
        }
        File file = new File(FileUtils.getSaveImagesPath(),
                "crop_" + System.currentTimeMillis() + ".jpg");
        try {
            Bitmap bitmap = decodeRegionCrop(data, rect);
            Bitmap composed = composeLogo(bitmap, drawLayer);
            // The composed image is a new bitmap, so the cropped one can be recycled before
            // saving.
            bitmap.recycle();
            bitmap = composed;
            // 保存合成后的图片到指定文件夹
            ImageUtils.saveBitmapToDisk(bitmap, file, 1000);
            bitmap.recycle();
            // Message.obtain(handler) targets the caller's handler; handleMessage reads obj as the
            // saved File.
            Message message = Message.obtain(handler);
            message.what = WaterMarkBaseActivity.SUCCESS;
            message.obj = file;
            message.sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(WaterMarkBaseActivity.ERROR);
        }
    }


    /**
     * 裁剪
     * @param data 图片数据
     * @param rect 裁剪区域
     * @return 裁剪生成的bitmap
     */
    private Bitmap decodeRegionCrop(byte[] data, Rect rect) {
        System.gc();
        Bitmap bitmap = null;
        ByteArrayInputStream is = null;
        try {
            is = new ByteArrayInputStream(data);
            // Only the requested region is decoded, so the full-resolution image is never held in
            // memory at once.
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(is, false);
            try {
                // A rect outside the image raises IllegalArgumentException, leaving bitmap null.
                bitmap = decoder.decodeRegion(rect, new BitmapFactory.Options());
            } catch (IllegalArgumentException e) {
                // 裁剪区域无效时忽略，bitmap保持为null
            } finally {
                // The decoder is recycled whether or not the region decode succeeded.
                decoder.recycle();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            UtilTool.close(is);
        }

        Matrix matrix = new Matrix();
        // Rotating 90 degrees around the centre of the PHOTO_SIZE square turns the sensor's
        // landscape crop upright; createBitmap then applies the matrix with filtering.
        matrix.setRotate(90, PHOTO_SIZE /2, PHOTO_SIZE /2);
        // 针对前置摄像头，生成的图片会左右、上下翻转，因此需要在顺时针旋转90度后再翻转一次
        if (isFrontCamera(mCurrentCameraId)) {
            matrix.postScale(1,-1);
        }

        Bitmap resultBitmap = Bitmap.createBitmap(bitmap, 0,
                0, CameraHelper.PHOTO_SIZE, CameraHelper.PHOTO_SIZE, matrix, true);
        // createBitmap can return its input unchanged, so the source is recycled only when a new
        // bitmap was produced.
        if (resultBitmap != bitmap) {
            bitmap.recycle();
            bitmap = null;
        }
        return resultBitmap;
    }

    /**
     * 将水印VIew合成到拍摄的照片上
     * @param src 照片
     * @param drawLayer 水印绘制布局
     */
    private Bitmap composeLogo(Bitmap src, View drawLayer) {
        // A full-size ARGB_8888 copy of the photo is made, so the watermark can be drawn onto it
        // while src stays untouched.
        Bitmap resultBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        // 将拍摄的照片绘制在最终输出的bitmap上
        canvas.drawBitmap(src, 0,0, null);

        // The watermark view is rendered at its on-screen pixel size onto a transparent bitmap.
        Bitmap watermarkView = Bitmap.createBitmap(drawLayer.getWidth(), drawLayer.getHeight(), Bitmap.Config.ARGB_8888) ;
        // 用BitampCanvas对象，将水印View绘制到背景透明的Bitampe上，生成一张和水印一样大小的Bitmap
        Canvas watermarkCanvas = new Canvas(watermarkView);
        drawLayer.draw(watermarkCanvas);

        Matrix matrix = new Matrix();
        // The view is stretched to the photo width with the same factor on both axes, keeping its
        // aspect ratio. Example: a 3000 px photo and a 1080 px view give a scale of about 2.78;
        // since the activity makes drawLayer as tall as it is wide, a square view covers the
        // square photo.
        float scale = (resultBitmap.getWidth() * 1.0f) / (watermarkView.getWidth());
        matrix.setScale(scale, scale);
        // 将水印图片按照比例缩放后绘制到同样大小的图片上
        canvas.drawBitmap(watermarkView, matrix, null);
        watermarkView.recycle();
        canvas.save();

        canvas.restore();
        return resultBitmap;
    }
}
