/*
 * Holds a single View reference, reachable directly through the public field or through its getter
 * and setter pair.
 */
package com.alrelin.utils;

import android.view.View;

public class FocusViewClass {
    /**
     * 获取当前有焦点的View
     */
    public View focusView;  //定义焦点View

    public View getFocusView() {
        return focusView;
    }

    public void setFocusView(View focusView) {
        this.focusView = focusView;
    }
}
