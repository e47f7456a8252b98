/*
 * Holds the album's process-wide compression and selection settings in static fields, and empties
 * the compressed-image folder in the background. The setters for the maximum count and for
 * compression width and height ignore zero or negative values and keep the previous setting.
 * SDAlbumsPhotoProvider lowers cameraPhotoNumber once for each preselected photo it matches, and
 * cutCameraPhotoNumber keeps it from going below zero. deleteFolderTotalFile also resets the
 * shared selection state in AlbumPhotoUtils before deleting.
 */
package com.alrelin.widget.album.manager;

import com.alrelin.api.utils.FileUtils;

import java.io.File;

/**
 * 相册压缩图类
 */
public class AlbumCompressUtils {
    /**
     * 默认图片压缩地址
     */
    public static final String IMAGESCOMPRESSMODELPATH = FileUtils.getCompressPicturePath();
    /**
     * 默认压缩模板
     */
    public static final int DEFAULTCOMPRESSMODEL = 1;
    /**
     * 最多图片数量
     */
    private static int maxPhotoNumber = 9;
    /**
     * 相机拍摄已经选中的图片数量
     */
    private static int cameraPhotoNumber = 0;
    /**
     * 图片压缩质量
     */
    private static int compressQuality = 85;
    /**
     * 图片压缩宽度
     */
    private static int compressImageWidth = 1280;
    /**
     * 图片压缩高度
     */
    private static int compressImageHeight = 1280;


    /**
     * 获取最多选择图片
     *
     * @return
     */
    public static int getMaxPhotoNumber() {
        return maxPhotoNumber;
    }

    /**
     * 设置最多选择图片
     *
     * @param maxPhotoNumber
     */
    public static void setMaxPhotoNumber(int maxPhotoNumber) {
        if (maxPhotoNumber <= 0) {
            return;
        }
        AlbumCompressUtils.maxPhotoNumber = maxPhotoNumber;
    }

    /**
     * 获取相机选中图片数量
     *
     * @return
     */
    public static int getCameraPhotoNumber() {
        return cameraPhotoNumber;
    }

    /**
     * 设置相机选中的图片数量
     *
     * @param cameraPhotoNumber
     */
    public static void setCameraPhotoNumber(int cameraPhotoNumber) {
        if (cameraPhotoNumber <= 0) {
            AlbumCompressUtils.cameraPhotoNumber = 0;
        }
        AlbumCompressUtils.cameraPhotoNumber = cameraPhotoNumber;
    }

    /**
     * 相机选择的-1
     */
    public static void cutCameraPhotoNumber() {
        // Decrements by one with a floor of zero: from 1 it goes to 0, and from 0 or a negative
        // value it is set to 0.
        if (cameraPhotoNumber <= 0) {
            cameraPhotoNumber = 0;
            return;
        }
        cameraPhotoNumber--;
    }

    /**
     * 获取压缩质量
     *
     * @return
     */
    public static int getCompressQuality() {
        return compressQuality;
    }

    /**
     * 获取压缩宽度
     *
     * @return
     */
    public static int getCompressImageWidth() {
        return compressImageWidth;
    }

    /**
     * 设置压缩宽度
     *
     * @param compressImageWidth
     */
    public static void setCompressImageWidth(int compressImageWidth) {
        if (compressImageWidth <= 0) {
            return;
        }
        AlbumCompressUtils.compressImageWidth = compressImageWidth;
    }

    public static int getCompressImageHeight() {
        return compressImageHeight;
    }

    public static void setCompressImageHeight(int compressImageHeight) {
        if (compressImageHeight <= 0) {
            return;
        }
        AlbumCompressUtils.compressImageHeight = compressImageHeight;
    }

    /**
     * 删除文件夹和文件夹里面的文件
     *
     * @param pPath
     */
    public static void deleteFolderTotalFile(final String pPath) {
        // The reset runs even when pPath is rejected, so every call clears the selection and
        // compress lists.
        AlbumPhotoUtils.resetAlbumPhotoUtils();
        // Null, the empty string and the literal text 'null' count as no path; otherwise deletion
        // runs on its own thread and this method returns at once.
        if (pPath != null && !pPath.equals("") && !pPath.equals("null")) {
            deleteFolderThread(new File(pPath));
        }
    }

    /**
     * 起线程删除文件
     *
     * @param file
     */
    private static void deleteFolderThread(final File file) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Errors in the background deletion are dropped here and never reach the
                    // caller.
                    getDeleteFolderTotal(file);
                } catch (Exception e) {

                }
            }
        }).start();
    }

    /**
     * 递算删除文件夹和文件夹里面的文件
     */
    private static void getDeleteFolderTotal(File file) {
        try {
            if (!file.exists()) {
                return;
            }

            if (file.isDirectory()) {
                File fs[] = file.listFiles();
                // Depth first: each child's contents are removed before the child itself is
                // deleted, and the directory first passed in is left in place, empty.
                for (File aFs : fs) {
                    getDeleteFolderTotal(aFs);
                    aFs.delete();
                }
            } else {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
