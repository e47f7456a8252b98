package com.alrelin.ui.watermark;

import android.content.res.Resources;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.List;

/**
 * Picks the camera's preview and picture sizes for the screen, and tells whether it can flash.
 * Sizes are compared in landscape (width over height), as the camera reports them.
 */
public class CameraConfig {

    /**
     * The supported preview size whose shape is closest to the screen's, the largest of those
     * that fit the screen.
     */
    public Camera.Size findBestPreviewResolution(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = findBest(parameters.getSupportedPreviewSizes(), true);
        return size != null ? size : parameters.getPreviewSize();
    }

    /**
     * The supported picture size whose shape is closest to the screen's, the largest of those.
     */
    public Camera.Size findBestPictureResolution(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = findBest(parameters.getSupportedPictureSizes(), false);
        return size != null ? size : parameters.getPictureSize();
    }

    public boolean hasFlashLight(Camera camera) {
        if (camera == null) {
            return false;
        }
        List<String> modes = camera.getParameters().getSupportedFlashModes();
        return modes != null && (modes.contains(Camera.Parameters.FLASH_MODE_ON)
                || modes.contains(Camera.Parameters.FLASH_MODE_TORCH));
    }

    private Camera.Size findBest(List<Camera.Size> sizes, boolean fitScreen) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int screenLong = Math.max(metrics.widthPixels, metrics.heightPixels);
        int screenShort = Math.min(metrics.widthPixels, metrics.heightPixels);
        double screenRatio = screenShort > 0 ? (double) screenLong / screenShort : 4.0 / 3;

        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int longSide = Math.max(size.width, size.height);
            int shortSide = Math.min(size.width, size.height);
            if (shortSide <= 0 || (fitScreen && screenShort > 0 && (longSide > screenLong || shortSide > screenShort))) {
                continue;
            }
            double diff = Math.abs((double) longSide / shortSide - screenRatio);
            if (best == null || diff < bestDiff - 0.01
                    || (Math.abs(diff - bestDiff) <= 0.01 && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        // When no size fits the screen, the smallest one is taken.
        if (best == null) {
            for (Camera.Size size : sizes) {
                if (best == null || size.width * size.height < best.width * best.height) {
                    best = size;
                }
            }
        }
        return best;
    }
}
