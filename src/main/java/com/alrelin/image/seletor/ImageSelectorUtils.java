/*
 * Opens PictureSelector screens for taking a photo, picking one or several gallery images, or
 * picking one image and cropping it, and turns the returned Intent into file paths. init() builds
 * one set of style objects into static fields, and every launcher passes those same objects to its
 * request along with the Glide image engine, the compression engine and shared compression
 * settings. Call init() before any launcher, because until then the fields hold 0 and null. Each
 * launcher starts an activity for result. The caller's onActivityResult then passes the codes to
 * parseActivityResult or parseSinglePictureActivityResult, which only recognise
 * PictureConfig.CHOOSE_REQUEST.
 */
package com.alrelin.image.seletor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.alrelin.R;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.klog.KLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance state: every field is static and set only by getWeChatStyle, so all callers
 * share one style configuration for the life of the process.
 */
public class ImageSelectorUtils {

    /**
     * Passed to every request through isWeChatStyle(); it is false until init() sets it to true.
     */
    private static boolean isWeChatStyle; // 是否开启微信图片选择风格
    private static int themeId; // 主题样式
    /**
     * Passed to every request through setPictureUIStyle() alongside the parameter and crop styles
     * below; it is null until init() runs.
     */
    private static PictureSelectorUIStyle mSelectorUIStyle;
    private static PictureParameterStyle mPictureParameterStyle;
    /**
     * Built last in getWeChatStyle because its final argument is read from mPictureParameterStyle.
     */
    private static PictureCropParameterStyle mCropParameterStyle;

    /**
     * Used both as compressQuality for the camera and gallery launchers and as cutOutQuality for
     * the crop output in getSinglePictureAndCrop.
     */
    private static final int compress_quality = 50; // 图片压缩质量，限定在0-100之间，值越大，质量越高、图片越大
    /**
     * Passed as minimumCompressSize in the camera and gallery launchers only, so an image under 80
     * KB there keeps its original bytes; the crop launcher does not set it.
     */
    private static final int mini_compress_size = 80; // 图片自动进行压缩的最小值，单位是kb，小于此值的图片不压缩

    /**
     * Uses the application context, so the styles can be built before any activity exists; calling
     * it again replaces every style field with newly built objects.
     */
    public static void init() {
        // 默认微信的风格
        getWeChatStyle(WJApplication.getAppContext());
    }

    /**
     * 设置微信主题
     *
     */
    private static void getWeChatStyle(Context context) {
        // Both values are passed to every request builder through theme() and isWeChatStyle().
        themeId = R.style.picture_WeChat_style;
        isWeChatStyle = true;
        // Replaces any earlier UI style object; requests that already started keep the object they
        // were given.
        mSelectorUIStyle = PictureSelectorUIStyle.ofNewStyle();
        // 动态自定义相册主题
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(context, R.color.black);
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 标题下拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // The up and down arrow pair is set together, so changing one icon usually means changing
        // its partner as well.
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中圆点
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat
                .getColor(context, R.color.picture_color_white);

        // 标题栏右边取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(context,
                R.color.picture_color_53575e);
        // 标题栏右边字体颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat
                .getColor(context, R.color.picture_color_53575e);
        // The right-hand title text has a default colour and a selected colour; both must be set
        // for the contrast to change.
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(context,
                R.color.picture_color_white);
        // 相册右下角背景色
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // The bottom-right button likewise takes two backgrounds, an incomplete one and a complete
        // one.
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 相册文件夹列表条目样式
        mPictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        // 标题背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;

        // 勾选框样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 标题栏返回箭头
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;

        // 底部栏背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(context,
                R.color.picture_color_grey);
        // 勾选数字背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 预览按钮文字颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(context,
                R.color.picture_color_white);
        // The preview text pair follows the same pattern: the white colour above and the grey one
        // here.
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(context,
                R.color.picture_color_9b);
        // 完成按钮文字颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(context,
                R.color.picture_color_white);
        // This colour pairs with pictureCompleteTextColor just above.
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(context,
                R.color.picture_color_53575e);

        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat
                .getColor(context, R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图按钮字体颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(context,
                R.color.white);
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;

        // 底部NavBar背景色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        // 设置标题栏高度
        mPictureParameterStyle.pictureTitleBarHeight = ScreenUtils.dip2px(context, 48);
        // dip2px turns density-independent units into pixels for the current screen. For example,
        // at density 3.0 the 48 dp bar height becomes 144 px and this 3 dp padding becomes 9 px.
        mPictureParameterStyle.pictureTitleRightArrowLeftPadding = ScreenUtils.dip2px(context, 3);

        // 动态自定义裁剪主题
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(context, R.color.app_color_grey),
                ContextCompat.getColor(context, R.color.app_color_grey),
                // 顶部导航背景色
                Color.parseColor("#393a3e"),
                // title文字颜色
                ContextCompat.getColor(context, R.color.white),
                mPictureParameterStyle.isChangeStatusBarFontColor
        );
    }

    /**
     * 打开相机获取图片
     *
     * @param activity
     */
    public static void getCameraPicture(Activity activity) {
        // 打开相机
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())// 单独拍照
                .theme(themeId)// 主题样式
                .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                .setPictureUIStyle(mSelectorUIStyle) // 动态自定义相册主题
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册样式
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪样式
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .compressEngine(ImageCompressEngine.createCompressEngine())
                .isCompress(true)
                .compressQuality(compress_quality)
                .minimumCompressSize(mini_compress_size)// 小于多少kb的图片不压缩
                .isAndroidQTransform(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 相册里面获取单张或者多张图片
     *
     * @param activity
     * @param isCameraEntrance 是否显示camera入口
     * @param maxSelectNum     大于1则多选
     * @param requestCode
     */
    public static void getGalleryAndCameraPicture(Activity activity, boolean isCameraEntrance, int maxSelectNum, int requestCode) {
        // Any count of 1 or less, including 0 or a negative value, takes single-selection mode
        // with isSingleDirectReturn. For example, 1 gives SINGLE mode, while 9 gives MULTIPLE mode
        // capped at 9 images.
        if (maxSelectNum <= 1) {
            // Only this branch honours isCameraEntrance for the camera button.
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())// 从相册选择图片
                    .theme(themeId)// 主题样式
                    .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                    .setPictureUIStyle(ImageSelectorUtils.mSelectorUIStyle) // 动态自定义相册主题
                    .setPictureStyle(ImageSelectorUtils.mPictureParameterStyle)// 动态自定义相册样式
                    .setPictureCropStyle(ImageSelectorUtils.mCropParameterStyle)// 动态自定义裁剪样式
                    .isCamera(isCameraEntrance)// 是否显示拍照按钮 ture or false
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                    .compressEngine(ImageCompressEngine.createCompressEngine())
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                    .isSingleDirectReturn(true)
                    .isCompress(true)
                    .compressQuality(compress_quality)
                    .minimumCompressSize(mini_compress_size)// 小于多少kb的图片不压缩
                    .isAndroidQTransform(true)
                    .forResult(requestCode);
        } else {
            // Multiple mode passes maxSelectNum through as the selection cap and leaves out
            // isSingleDirectReturn.
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())// 从相册选择图片
                    .theme(themeId)// 主题样式
                    .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                    .setPictureUIStyle(ImageSelectorUtils.mSelectorUIStyle) // 动态自定义相册主题
                    .setPictureStyle(ImageSelectorUtils.mPictureParameterStyle)// 动态自定义相册样式
                    .setPictureCropStyle(ImageSelectorUtils.mCropParameterStyle)// 动态自定义裁剪样式
                    .isCamera(true)// 是否显示拍照按钮 ture or false
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                    .compressEngine(ImageCompressEngine.createCompressEngine())
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .isCompress(true)
                    .compressQuality(compress_quality)
                    .minimumCompressSize(mini_compress_size)// 小于多少kb的图片不压缩
                    .isAndroidQTransform(true)
                    .forResult(requestCode);
        }
    }

    // 拍一张或者从相册中选一张都可以，用这个，而不要使用 getGalleryPicture 和 getCameraPicture
    public static void getGalleryWithCameraPicture(Activity activity, int maxSelectNum) {
        // Uses the fixed CHOOSE_REQUEST code, so parseActivityResult will recognise the result.
        KLog.i("ljq", "开始从相册(显示camera按钮)选图，张数限定为：", maxSelectNum);
        getGalleryAndCameraPicture(activity, true, maxSelectNum, PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Like getGalleryWithCameraPicture, but asks for no camera entry and also uses CHOOSE_REQUEST.
     */
    public static void getGalleryPicture(Activity activity, int maxSelectNum) {
        // The count is logged before delegating; the single or multiple branch is chosen by
        // getGalleryAndCameraPicture.
        KLog.i("ljq", "开始从相册选图，张数限定为：", maxSelectNum);
        getGalleryAndCameraPicture(activity, false, maxSelectNum, PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 相册里面获取单张图片并裁剪
     *
     * @param activity
     */
    public static void getSinglePictureAndCrop(Activity activity, int aspectRatioX, int aspectRatioY) {
        // The ratio pair sets the crop frame shape, for example 1,1 for a square or 16,9 for a
        // wide frame. The crop output quality reuses compress_quality, which is 50.
        KLog.i("ljq", "开始选图并裁剪，裁剪宽高为：", aspectRatioX, aspectRatioY);

        // Always single mode with the camera button shown, and no minimumCompressSize. A cropped
        // result that is also compressed is resolved to its compressed path in
        // parseActivityResult.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())// 从相册选择图片
                .theme(themeId)// 主题样式
                .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                .setPictureUIStyle(ImageSelectorUtils.mSelectorUIStyle) // 动态自定义相册主题
                .setPictureStyle(ImageSelectorUtils.mPictureParameterStyle)// 动态自定义相册样式
                .setPictureCropStyle(ImageSelectorUtils.mCropParameterStyle)// 动态自定义裁剪样式
                .isCamera(true)// 是否显示拍照按钮 ture or false
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .compressEngine(ImageCompressEngine.createCompressEngine())
                .isCompress(true)
                .isEnableCrop(true)// 是否裁剪
                .withAspectRatio(aspectRatioX, aspectRatioY)// 裁剪宽高比
                .cutOutQuality(compress_quality)// 裁剪输出质量
                .isAndroidQTransform(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Returns the first path only, which suits the single-selection launchers; with several
     * selections the rest are dropped.
     */
    public static String parseSinglePictureActivityResult(int requestCode, int resultCode, Intent data) {
        List<String> list = parseActivityResult(requestCode, resultCode, data);

        // The null check is needed because parseActivityResult returns null when the result is not
        // OK or the request code is not CHOOSE_REQUEST; an empty list also yields null.
        if (list != null && list.size() > 0) {
            return list.get(0);
        }

        return null;
    }

    /**
     * Returns one path per selected item, in the order the library lists them, or null when the
     * result is not OK or the request code is not CHOOSE_REQUEST. A caller that gave
     * getGalleryAndCameraPicture its own request code therefore always gets null here.
     */
    public static List<String> parseActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker and any other non-OK code go to the else branch and return null.
        if (resultCode == Activity.RESULT_OK) {
            // 结果回调
            switch (requestCode) {
                // Only the one request code used by the launchers is handled; every other code
                // falls to default.
                case PictureConfig.CHOOSE_REQUEST:
                    // Unpacks the list of selected LocalMedia entries from the returned Intent.
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    List<String> resultList = new ArrayList<>();
                    for (LocalMedia localMedia : localMediaList) {
                        // 宽高缺失时从图片文件读取
                        if ((localMedia.getWidth() == 0 || localMedia.getHeight() == 0) &&
                                PictureMimeType.isHasImage(localMedia.getMimeType())) {
                            // Fills in a width or height of 0 for image types by reading the size
                            // from the original path. This changes the LocalMedia object itself,
                            // so the logging below shows the corrected values.
                            MediaExtraInfo mediaExtraInfo = MediaUtils.getImageSize(localMedia.getPath());
                            localMedia.setWidth(mediaExtraInfo.getWidth());
                            localMedia.setHeight(mediaExtraInfo.getHeight());
                        }
                        // These log lines are for diagnostics only and do not affect the returned
                        // paths.
                        KLog.i("ljq","\n是否压缩:" + localMedia.isCompressed());
                        KLog.i("ljq","压缩:" + localMedia.getCompressPath());
                        KLog.i("ljq","原图:" + localMedia.getPath());
                        KLog.i("ljq","绝对路径:" + localMedia.getRealPath());
                        KLog.i("ljq","是否裁剪:" + localMedia.isCut());
                        KLog.i("ljq","裁剪:" + localMedia.getCutPath());
                        KLog.i("ljq","是否开启原图:" + localMedia.isOriginal());
                        KLog.i("ljq","原图路径:" + localMedia.getOriginalPath());
                        KLog.i("ljq","Android Q 特有Path:" + localMedia.getAndroidQToPath());
                        KLog.i("ljq","原图宽高: " + localMedia.getWidth() + "x" + localMedia.getHeight());
                        KLog.i("ljq","原图Size: " + localMedia.getSize() / 1024 + "KB");
                        // Cropped items get their size read from the cut file for logging; the
                        // file length in bytes divided by 1024 gives whole KB, so 2047 bytes logs
                        // as 1KB.
                        if (localMedia.isCut()) {
                            MediaExtraInfo mediaExtraInfo = MediaUtils.getImageSize(localMedia.getCutPath());
                            KLog.i("ljq","裁剪后图片的宽高: " + mediaExtraInfo.getWidth() + "x" + mediaExtraInfo.getHeight());
                            KLog.i("ljq","裁剪后图片的 Size: " + new File(localMedia.getCutPath()).length() / 1024 + "KB");
                        }
                        // The path is chosen in a fixed order. Cropped but not compressed gives
                        // the cut path. Compressed, with or without cropping, gives the compress
                        // path. Otherwise a non-null Android Q path is used, and failing that the
                        // original path.
                        String path;
                        if (localMedia.isCut() && !localMedia.isCompressed()) {
                            // 裁剪过.
                            path = localMedia.getCutPath();
                        } else if (localMedia.isCompressed()) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = localMedia.getCompressPath();
                        } else if (localMedia.getAndroidQToPath() != null) {
                            // Reached only when the item is neither cropped-only nor compressed.
                            path = localMedia.getAndroidQToPath();
                        } else {
                            // 原图.
                            path = localMedia.getPath();
                        }

                        // Image sizes of the chosen file are read again only to log them;
                        // non-image types skip this.
                        if (PictureMimeType.isHasImage(localMedia.getMimeType())) {
                            MediaExtraInfo mediaExtraInfo = MediaUtils.getImageSize(path);
                            KLog.i("ljq","最终使用图片为：" + path);
                            KLog.i("ljq","最终使用图片的宽高: " + mediaExtraInfo.getWidth() + "x" + mediaExtraInfo.getHeight());
                            KLog.i("ljq","最终使用图片的 Size: " + new File(path).length() / 1024 + "KB");
                        }
                        // Exactly one path is added per LocalMedia entry, so the list length
                        // always matches the selection count.
                        resultList.add(path);
                    }

                    return resultList;
                // An OK result with an unrecognised request code is logged and then returns null
                // below.
                default:
                    KLog.e("ljq","不是选图返回");
                    break;
            }
        } else {
            // Non-OK results, such as the user backing out, are logged with their code before
            // returning null.
            KLog.e("ljq","resultCode is not OK ：" + resultCode);
        }

        return null;
    }

    /**
     * True only for CHOOSE_REQUEST, the code that every launcher uses except
     * getGalleryAndCameraPicture when it is called directly with another code. Callers can use it
     * in onActivityResult to decide whether to parse the result.
     */
    public static boolean isImagaSelectorResult(int requestCode) {
        return (requestCode == PictureConfig.CHOOSE_REQUEST);
    }
}
