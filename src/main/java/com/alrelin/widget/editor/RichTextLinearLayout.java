package com.alrelin.widget.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 富文本编辑区：纵向排列的文字和图片块。点在最后一块下方的空白处时，
 * 光标移到最后一个输入框的末尾并弹出键盘。
 */
public class RichTextLinearLayout extends LinearLayout {

    public RichTextLinearLayout(Context context) {
        this(context, null);
    }

    public RichTextLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getY() + getScrollY() > lastChildBottom()) {
            EditText last = findLastEditText(this);
            if (last != null) {
                last.requestFocus();
                last.setSelection(last.getText().length());
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(last, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }
        return true;
    }

    private int lastChildBottom() {
        int bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                bottom = child.getBottom();
            }
        }
        return bottom;
    }

    private static EditText findLastEditText(View view) {
        if (view instanceof EditText) {
            return view.getVisibility() == VISIBLE && view.isEnabled() ? (EditText) view : null;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                EditText found = findLastEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
