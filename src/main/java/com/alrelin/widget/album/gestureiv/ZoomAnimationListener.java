package com.alrelin.widget.album.gestureiv;

/**
 * 放大图动作监听
 */
public interface ZoomAnimationListener {

    /**
     * 放大图动作的变化值
     *
     * @param factor 放大系数
     * @param px     放大中心的点
     * @param py
     */
    public void onZoom(float factor, float px, float py);

    /**
     * 放大图动作完成
     */
    public void onComplete();
}
