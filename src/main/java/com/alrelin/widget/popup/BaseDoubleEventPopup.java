package com.alrelin.widget.popup;

import android.app.Activity;
import android.widget.Button;

/**
 * 带两个事件按钮的弹窗：btnEvent（确定）交给 eventListener，btnDoubleEvent（取消）交给 doubleEventListener。
 * 构造时在 findEventByID() 之后调用 findDoubleEventByID()。
 */
public abstract class BaseDoubleEventPopup extends BaseEventPopup {

    protected Button btnDoubleEvent;

    protected OnDoubleEventClickListener doubleEventListener;

    public BaseDoubleEventPopup(Activity context) {
        super(context);
        findDoubleEventByID();
    }

    public BaseDoubleEventPopup(Activity context, int width, int height) {
        super(context, width, height);
        findDoubleEventByID();
    }

    /**
     * 查找第二个事件按钮
     */
    public void findDoubleEventByID() {
    }

    public void setDoubleEventText(int strID) {
        if (btnDoubleEvent != null)
            btnDoubleEvent.setText(strID);
    }

    public void setDoubleEventText(String str) {
        if (btnDoubleEvent != null)
            btnDoubleEvent.setText(str);
    }

    /**
     * 第二个事件按钮文字颜色
     *
     * @param colorResId 颜色资源 id
     */
    public void setDoubleEventColor(int colorResId) {
        if (btnDoubleEvent != null)
            btnDoubleEvent.setTextColor(getContext().getResources().getColor(colorResId));
    }

    public void setOnDoubleEventClickListener(OnDoubleEventClickListener listener) {
        this.doubleEventListener = listener;
    }

    /**
     * 第二个事件按钮点击监听者
     */
    public interface OnDoubleEventClickListener {
        void onDoubleEventClick(PopupObject object);
    }
}
