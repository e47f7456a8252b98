package com.alrelin.widget.popup;

/**
 * 弹窗事件对象：由弹窗在点击时创建并交给监听者。
 * what 携带位置或类型，value 携带输入或选中的文字；监听者可用 setClosePopup(false) 让弹窗保持打开。
 */
public class PopupObject {

    private int what;

    private String value;

    /**
     * 默认点击后关闭弹窗
     */
    private boolean closePopup = true;

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isClosePopup() {
        return closePopup;
    }

    public void setClosePopup(boolean closePopup) {
        this.closePopup = closePopup;
    }
}
