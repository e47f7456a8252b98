package com.alrelin.widget.album.gestureiv;

/**
 * 飞越动作监听
 */
public interface FlingAnimationListener {

    /**
     * 拖动移动动作的变化值
     *
     * @param dx 横向偏移
     * @param dy 纵向偏移
     */
    public void onMove(float dx, float dy);

    /**
     * 飞越动作完成
     */
    public void onComplete();
}
