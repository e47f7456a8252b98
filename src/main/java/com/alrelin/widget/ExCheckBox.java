/*
 * CheckBox that keeps its own copy of the change listener, so the checked state can be changed
 * without notifying it. It also reports its own class name to accessibility services.
 */
package com.alrelin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CheckBox;

public class ExCheckBox extends CheckBox {
    /**
     * Copy of the listener set last, needed to put it back after a silent change.
     */
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public ExCheckBox(Context context) {
        super(context);
    }

    public ExCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public void setChecked(boolean isChecked, boolean isTriggerEvent) {
        if (isTriggerEvent) {
            super.setChecked(isChecked);
        } else {
            // Detaching the listener around setChecked suppresses the callback; attaching the
            // stored copy again restores normal notification.
            super.setOnCheckedChangeListener(null);
            setChecked(isChecked);
            super.setOnCheckedChangeListener(mOnCheckedChangeListener);
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(ExCheckBox.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(ExCheckBox.class.getName());
    }
}
