package com.alrelin.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.common.Tag;

import java.util.List;

/**
 * 单行标签：每个标签一个 view_tag_club 文字，放不下的不显示；没有标签时整行隐藏。
 */
public class SingleLineTagFlowLayout extends FlowLayout {

    public SingleLineTagFlowLayout(Context context) {
        this(context, null);
    }

    public SingleLineTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(1);
    }

    public void setTags(List<Tag> tags) {
        removeAllViews();
        if (tags == null || tags.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Tag tag : tags) {
            TextView textView = (TextView) inflater.inflate(R.layout.view_tag_club, this, false);
            textView.setText(tag.name);
            addView(textView);
        }
    }
}
