package com.alrelin.widget.album.gestureiv;

/**
 * 图手势图像控件事件监听
 */
public interface GestureImageViewListener {

    /**
     * 手指放置到屏幕上的位置
     *
     * @param x 横向坐标
     * @param y 纵向坐标
     */
    public void onTouch(float x, float y);

    /**
     * 当前图像产生的位置变换
     *
     * @param px 横向百分比
     * @param py 纵向百分比
     */
    public void onPosition(float px, float py);

    /**
     * 当前图像产生的缩放变化
     *
     * @param factor 普通图的尺寸为1，缩放值以1为起点进行变化
     */
    public void onScale(float factor);
}
