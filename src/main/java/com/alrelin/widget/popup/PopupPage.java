/*
 * Supplies the popup's layout view, which implementers build and initialise.
 */
package com.alrelin.widget.popup;

import android.view.View;

public interface PopupPage {
    /**
     * 获取布局视图，并初始化
     */
    View getView();
}
