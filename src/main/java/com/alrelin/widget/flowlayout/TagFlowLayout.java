package com.alrelin.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标签流式布局，其子视图由 TagFlowAdapter 生成并加入。
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
