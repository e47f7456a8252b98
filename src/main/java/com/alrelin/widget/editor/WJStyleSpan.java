package com.alrelin.widget.editor;

import android.text.style.StyleSpan;

/**
 * 编辑器自己的粗体/常规样式，类型上与其他 StyleSpan 区分，便于只查找、切换编辑器加的样式。
 */
public class WJStyleSpan extends StyleSpan {

    public WJStyleSpan(int style) {
        super(style);
    }
}
