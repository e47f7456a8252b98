package com.alrelin.widget.popup;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * 带标题、信息和一个事件按钮的弹窗。
 * 构造时在 getView() 之后依次调用 findTitleByID()、findMessageByID()、findEventByID()，子类在其中找到自己的控件。
 */
public abstract class BaseEventPopup extends BasePopup {

    protected TextView tvTitle;

    protected TextView tvMessage;

    protected Button btnEvent;

    protected onEventClickListener eventListener;

    public BaseEventPopup(Activity context) {
        super(context);
        findViews();
    }

    public BaseEventPopup(Activity context, int width, int height) {
        super(context, width, height);
        findViews();
    }

    private void findViews() {
        findTitleByID();
        findMessageByID();
        findEventByID();
    }

    /**
     * 查找标题控件
     */
    public void findTitleByID() {
    }

    /**
     * 查找信息控件
     */
    public void findMessageByID() {
    }

    /**
     * 查找事件按钮
     */
    public void findEventByID() {
    }

    public void setTitle(int titleStrID) {
        if (tvTitle != null)
            tvTitle.setText(titleStrID);
    }

    public void setTitle(String title) {
        if (tvTitle != null)
            tvTitle.setText(title);
    }

    public void setMessage(int messageStrID) {
        if (tvMessage != null)
            tvMessage.setText(messageStrID);
    }

    public void setMessage(CharSequence message) {
        if (tvMessage != null)
            tvMessage.setText(message);
    }

    public void setMessageGravity(int gravity) {
        if (tvMessage != null)
            tvMessage.setGravity(gravity);
    }

    public void setEventText(int strID) {
        if (btnEvent != null)
            btnEvent.setText(strID);
    }

    public void setEventText(String str) {
        if (btnEvent != null)
            btnEvent.setText(str);
    }

    /**
     * 事件按钮文字颜色
     *
     * @param colorResId 颜色资源 id
     */
    public void setEventColor(int colorResId) {
        if (btnEvent != null)
            btnEvent.setTextColor(getContext().getResources().getColor(colorResId));
    }

    public void setOnEventClickListener(onEventClickListener listener) {
        this.eventListener = listener;
    }

    /**
     * 事件按钮点击监听者
     */
    public interface onEventClickListener {
        void onEventClick(PopupObject object);
    }
}
