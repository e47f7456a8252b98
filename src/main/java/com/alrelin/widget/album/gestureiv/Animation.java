package com.alrelin.widget.album.gestureiv;

/**
 * 运动抽象接口类
 */
public interface Animation {

    /**
     * 更新本次运动的偏移值
     *
     * @param vs 当前手势控制的视图
     * @param ds 运动过程的插补周期，毫秒
     * @return 是否继续运动
     */
    public boolean update(GestureImageView vs, long ds);
}
