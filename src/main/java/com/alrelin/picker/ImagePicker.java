/*
 * Static entry point for picking and cropping images. It holds a process-wide image loader and
 * cache directory, hands out builders that fill an ImageOptions and launch HolderActivity or
 * CropActivity, and decodes the returned Intent. Callers launch through a builder's start, then
 * pass the request code, result code and data from onActivityResult to the matching get method.
 * That method yields null unless all three line up.
 */
package com.alrelin.picker;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import java.util.List;

public class ImagePicker {

    /**
     * Shared by the picker screens; PreviewActivity calls load on it with no null check, so
     * initImageLoader must run before any preview opens.
     */
    public interface ImageLoader {
        void load(ImageView imageView, String src, int maxWidth, int maxHeight);
    }

    /**
     * The get and is methods compare against these, so callers must forward the request code they
     * received unchanged.
     */
    public static final int REQUEST_PICK = 20000;
    public static final int REQUEST_CROP = 20001;
    public static final int REQUEST_PICK_CROP = 20002;
    /**
     * RESULT_OK is 10000, not Activity.RESULT_OK (-1), so a result set with the platform constant
     * makes every get method return null.
     */
    public static final int RESULT_OK = 10000;
    public static final int RESULT_CANCEL = 10001;
    public static final int RESULT_ERROR = 100002;
    /**
     * Key for the picked list; PreviewActivity uses its own key, "extra_images", so the two are
     * not interchangeable.
     */
    public static final String EXTRA_IMAGES = "images";
    public static final String EXTRA_CROP = "crop";
    public static final String TAG = "ImagePicker";
    private static ImageLoader sImageLoader;
    /**
     * Public and static; in this class only initCacheDir writes it, and it stays null until then.
     */
    public static String cacheDir;

    public static void initImageLoader(ImageLoader loader) {
        sImageLoader = loader;
    }

    public static void initCacheDir(String dir) {
        cacheDir = dir;
    }

    public static ImageLoader getImageLoader() {
        return sImageLoader;
    }

    /**
     * camera and gallery differ only in the ImageOptions type they pass, 1 and 0; both crop
     * builders use 2.
     */
    public static SelectBuilder camera() {
        return new SelectBuilder(1);
    }

    public static SelectBuilder gallery() {
        return new SelectBuilder(0);
    }

    public static CropBuilder crop() {
        return new CropBuilder();
    }

    public static PickCropBuilder pickCrop() {
        return new PickCropBuilder();
    }

    /**
     * Each check returns null on mismatch, so REQUEST_CROP with RESULT_OK still gives null here;
     * otherwise the list comes from EXTRA_IMAGES and may itself be null if that extra is absent.
     */
    public static List<String> getPickImages(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK) return null;
        if (resultCode != RESULT_OK) return null;
        if (data == null) return null;
        return data.getStringArrayListExtra(EXTRA_IMAGES);
    }

    public static String getCropImage(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CROP) return null;
        if (resultCode != RESULT_OK) return null;
        if (data == null) return null;
        return data.getStringExtra(EXTRA_CROP);
    }

    /**
     * Reads the same EXTRA_CROP key as getCropImage; only the expected request code differs.
     */
    public static String getPickCropImage(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_CROP) return null;
        if (resultCode != RESULT_OK) return null;
        if (data == null) return null;
        return data.getStringExtra(EXTRA_CROP);
    }

    /**
     * These three test the request code only, so they return true for canceled or failed results
     * too.
     */
    public static boolean isCropImages(int requestCode) {
        return requestCode == REQUEST_CROP;
    }

    public static boolean isPickCropImages(int requestCode) {
        return requestCode == REQUEST_PICK_CROP;
    }

    public static boolean isPickImages(int requestCode) {
        return requestCode == REQUEST_PICK;
    }

    /**
     * Each setter changes this builder's single ImageOptions and returns this, so calling start
     * twice launches with the same options.
     */
    public static class SelectBuilder {
        private final ImageOptions options;

        SelectBuilder(int type) {
            options = new ImageOptions(type);
        }

        public SelectBuilder count(int count) {
            this.options.setCount(count);
            return this;
        }

        public SelectBuilder showCamera(boolean show) {
            options.setShowCamera(show);
            return this;
        }

        public SelectBuilder noCompress() {
            options.setCompress(false);
            return this;
        }

        public void start(Activity activity) {
            HolderActivity.startPick(activity, options);
        }
    }

    public static class CropBuilder {
        /**
         * Stays null unless filePath is called; start passes it to CropActivity as is.
         */
        private String path;
        private final ImageOptions options;

        public CropBuilder() {
            options = new ImageOptions(2);
        }

        public CropBuilder filePath(String path) {
            this.path = path;
            return this;
        }

        public CropBuilder setMaxSize(int maxSize) {
            options.setMaxSize(maxSize);
            return this;
        }

        public CropBuilder setFixedAspectRatio(boolean fixedAspectRatio) {
            options.setFixedAspectRatio(fixedAspectRatio);
            return this;
        }

        public CropBuilder setWidthHeight(int width, int height) {
            options.setMaxWidth(width);
            options.setMaxHeight(height);
            return this;
        }

        public CropBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            options.setAspectRatioX(aspectRatioX);
            options.setAspectRatioY(aspectRatioY);
            return this;
        }

        public void start(Activity activity) {
            CropActivity.start(activity, path, options);
        }
    }

    /**
     * Has no filePath or count setter: start writes count 1 and turns compression off every time
     * before launching.
     */
    public static class PickCropBuilder {
        private String path;
        private final ImageOptions options;

        public PickCropBuilder() {
            options = new ImageOptions(2);
        }

        public PickCropBuilder setMaxSize(int maxSize) {
            options.setMaxSize(maxSize);
            return this;
        }

        public PickCropBuilder setFixedAspectRatio(boolean fixedAspectRatio) {
            options.setFixedAspectRatio(fixedAspectRatio);
            return this;
        }

        public PickCropBuilder setWidthHeight(int width, int height) {
            options.setMaxWidth(width);
            options.setMaxHeight(height);
            return this;
        }

        public PickCropBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            options.setAspectRatioX(aspectRatioX);
            options.setAspectRatioY(aspectRatioY);
            return this;
        }

        public PickCropBuilder showCamera(boolean showCamera) {
            options.setShowCamera(showCamera);
            return this;
        }

        public void start(Activity activity) {
            options.setCount(1);
            options.setCompress(false);
            HolderActivity.startPickCrop(activity, options);
        }
    }
}
