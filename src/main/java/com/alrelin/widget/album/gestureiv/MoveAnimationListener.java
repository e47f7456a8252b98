package com.alrelin.widget.album.gestureiv;

/**
 * 移动动作监听
 */
public interface MoveAnimationListener {

    /**
     * 移动动作的变化值
     *
     * @param dx 横向偏移
     * @param dy 纵向偏移
     */
    public void onMove(float dx, float dy);
}
