/*
 * Keeps the album screens' shared state in static fields: the ordered list of selected original
 * paths, the list of compressed paths, the current activity, the grid cell size and a scroll flag.
 * initAlbumPhotoUtils clears all of it and derives the cell size from the screen width. The add
 * methods skip paths already present, while setCheckFilePathList copies its array exactly as
 * given. The state lasts until resetAlbumPhotoUtils, which
 * AlbumCompressUtils.deleteFolderTotalFile also calls.
 */
package com.alrelin.widget.album.manager;

import android.app.Activity;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册全局变量
 */
public class AlbumPhotoUtils {

    private static List<String> checkFilePathList = new ArrayList<String>();
    private static List<String> compressList = new ArrayList<String>();
    private static Activity context;
    private static int gridItemLength;
    private static boolean scrollModelType;

    /**
     * 初始化
     */
    public static void initAlbumPhotoUtils(Activity context) {
        // The reset sets gridItemLength to 0, so the check below always passes: the context is
        // stored again and the cell size is recomputed, so a screen 1080 pixels wide gives 360.
        // The camera photo count is zeroed as well.
        resetAlbumPhotoUtils();
        AlbumCompressUtils.setCameraPhotoNumber(0);
        if (getGridItemLength() == 0) {
            setContext(context);
            setGridItemLength(getDisplayWidthLength() / 3);
        }
    }

    /**
     * 获取当前显示Activity
     *
     * @return
     */
    public static Activity getContext() {
        return context;
    }

    /**
     * 初始化Activity
     *
     * @param context
     */
    public static void setContext(Activity context) {
        AlbumPhotoUtils.context = context;
    }

    /**
     * 获取每个GirdViewItem的宽和高
     *
     * @return
     */
    public static int getGridItemLength() {
        return gridItemLength;
    }

    /**
     * 设置每个GridViewItem的宽和高
     *
     * @param gridItemLength
     */
    public static void setGridItemLength(int gridItemLength) {
        AlbumPhotoUtils.gridItemLength = gridItemLength;
    }

    /**
     * 屏幕显示的宽度
     */
    public static int getDisplayWidthLength() {
        // Needs a stored context; after resetAlbumPhotoUtils the context is null until setContext
        // or initAlbumPhotoUtils stores one.
        DisplayMetrics dm = new DisplayMetrics();
        getContext().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 判断当前滚动状态
     *
     * @return
     */
    public static boolean isScrollModelType() {
        return scrollModelType;
    }

    /**
     * 设置当前滚动状态
     *
     * @param scrollModelType
     */
    public static void setScrollModelType(boolean scrollModelType) {
        AlbumPhotoUtils.scrollModelType = scrollModelType;
    }

    /***
     * 获取当前是否存在选择照片中
     *
     * @param filePath
     * @return
     */
    public static boolean isAtCheckFilePathList(String filePath) {
        return checkFilePathList.contains(filePath);
    }

    /**
     * 获取选中图片数量
     *
     * @return
     */
    public static int getCheckFilePathListSize() {
        return checkFilePathList.size();
    }

    /**
     * 获取数组选中图片
     */
    public static String[] getCheckFilePathArray() {
        // Copies the selection into a new array in selection order, so changes to the array don't
        // reach the list.
        String[] array = new String[getCheckFilePathListSize()];
        for (int i = 0; i < getCheckFilePathListSize(); i++) {
            array[i] = checkFilePathList.get(i);
        }
        return array;
    }

    /**
     * 获取图片数据索引
     *
     * @param object
     * @return
     */
    public static int indexOf(Object object) {
        return checkFilePathList.indexOf(object);
    }

    /**
     * 初始化图片选中数据
     *
     * @param checkFilePathList
     */
    public static void setCheckFilePathList(String[] checkFilePathList) {
        // Replaces the whole selection, adding entries without the duplicate check that
        // addCheckFilePathData applies.
        AlbumPhotoUtils.checkFilePathList.clear();
        for (String aCheckFilePathList : checkFilePathList) {
            AlbumPhotoUtils.checkFilePathList.add(aCheckFilePathList);
        }
    }

    /**
     * 增加图片选择数据
     *
     * @param filePath
     */
    public static void addCheckFilePathData(String filePath) {
        if (!checkFilePathList.contains(filePath)) {
            checkFilePathList.add(filePath);
        }
    }

    /**
     * 移除图片选中数据
     *
     * @param filePath
     */
    public static void removeFilePathData(String filePath) {
        // Removes the first equal entry; an absent path leaves the list unchanged.
        if (checkFilePathList.contains(filePath)) {
            checkFilePathList.remove(filePath);
        }
    }

    /**
     * 获取原始压缩图片地址
     */
    public static String[] getCompressPictureArray() {
        String[] array = new String[compressList.size()];
        for (int i = 0; i < compressList.size(); i++) {
            array[i] = compressList.get(i);
        }
        return array;
    }

    /**
     * 设置原始压缩图片地址
     *
     * @param compressPicturePath
     */
    public static void addCompressPicturePath(String compressPicturePath) {
        if (!compressList.contains(compressPicturePath)) {
            compressList.add(compressPicturePath);
        }
    }

    /**
     * 重置相册图片初始化
     */
    public static void resetAlbumPhotoUtils() {
        // Only this class's state is cleared; the camera count and size settings in
        // AlbumCompressUtils stay as they are.
        setContext(null);
        setGridItemLength(0);
        setScrollModelType(false);
        checkFilePathList.clear();
        compressList.clear();
    }

}
