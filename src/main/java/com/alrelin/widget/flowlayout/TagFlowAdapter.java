/*
 * Turns a list of items into checkable CompoundButton views inside a TagFlowLayout and tracks
 * which items are selected. notifyDataSetChanged rebuilds every child through getView, which sets
 * each view's enabled and checked state, stores the item in the view's tag and registers this
 * adapter as its listener. onCheckedChanged then updates the selection, applying single-choice or
 * the maximum count, and rebuilds all views when other views' checked states must change.
 * Selection is matched with equals through List.contains and remove, so items need a meaningful
 * equals.
 */
package com.alrelin.widget.flowlayout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * Tag标签流式（自动换行）布局适配器，请继承并实现相关方法
 *
 * @param <T> 泛型参数，通常指的为实体类型，如数据实体类等
 */
public abstract class TagFlowAdapter<T> implements CompoundButton.OnCheckedChangeListener {

    /**
     * 流式布局对象，内部包含子视图，通过该对象将进行相关的子视图添加与移除操作
     */
    private TagFlowLayout mTagFlowLayout;
    private List<T> tags;
    /**
     * 被选中的视图对应部分数据的缓存集合
     */
    private List<T> selectTags;

    private final boolean isMultiChoice;
    private final int maxSelectable;

    public TagFlowAdapter(TagFlowLayout tagFlowLayout) {
        this(tagFlowLayout, false);
    }

    public TagFlowAdapter(TagFlowLayout tagFlowLayout, boolean isMultiChoice) {
        this(tagFlowLayout, isMultiChoice, Integer.MAX_VALUE);
    }

    /**
     * 核心构造方法。
     */
    public TagFlowAdapter(TagFlowLayout tagFlowLayout, boolean isMultiChoice, int maxSelectable) {
        // Fails fast with a NullPointerException, since every later rebuild adds and removes views
        // on this layout.
        Objects.requireNonNull(tagFlowLayout, "tagFlowLayout must not null");
        this.mTagFlowLayout = tagFlowLayout;
        tags = new ArrayList<>();
        selectTags = new LinkedList<>();
        this.isMultiChoice = isMultiChoice;
        // Zero or negative limits throw; the public default of Integer.MAX_VALUE means
        // multi-choice has no limit in practice.
        if (maxSelectable <= 0) {
            throw new IllegalArgumentException("maxSelectable > 0");
        }
        this.maxSelectable = maxSelectable;
    }

    /**
     * Appends only; null or empty input is ignored, and nothing is shown until
     * notifyDataSetChanged is called.
     */
    public void addTags(List<T> data) {
        if (data != null && data.size() > 0) {
            tags.addAll(data);
        }
    }

    public void addSelectedTags(List<T> selectedTags) {
        if (null != selectedTags && selectedTags.size() > 0) {
            this.selectTags.addAll(selectedTags);
            // In single-choice mode only the earliest entry survives, e.g. existing [a] plus [b,
            // c] becomes [a, b, c] and is cut back to [a]; maxSelectable is not applied here.
            if (!isMultiChoice && selectTags.size() > 1) {
                T t = selectTags.get(0);
                selectTags.clear();
                selectTags.add(t);
            }
        }
    }

    public void clearSelectedTags() {
        selectTags.clear();
    }

    /**
     * Returns a copy, so callers cannot change the internal selection through it.
     */
    public List<T> getSelectTags() {
        return new ArrayList<>(selectTags);
    }

    public int getCount() {
        return tags != null ? tags.size() : 0;
    }

    public T getItem(int position) {
        return tags.get(position);
    }

    /**
     * 根据position返回该位置的子视图（TextView、RadioButton等）是否被选中
     */
    public boolean isChecked(int position) {
        // Matching is by equals, so an equal but distinct item instance still counts as selected.
        return selectTags.contains(getItem(position));
    }


    /**
     * 视图对象可选状态，默认都为true，子类去覆写的话需要注意。
     * 如果为 false，则该位置的子视图 setClickable 会为false，但是如果想 setEnable 为 false 则取决于 isEnable 方法。
     */
    public boolean isSelectable(int position) {
        return true;
    }

    /**
     * item 方法是否可用。
     */
    public boolean isEnable(int position) {
        return true;
    }

    /**
     * Removes every child and recreates one view per item, so checked states always come from
     * selectTags; call this after addTags or addSelectedTags.
     */
    public void notifyDataSetChanged() {
        mTagFlowLayout.removeAllViews();
        int count = getCount();
        for (int i = 0; i < count; i++) {
            View tagView = getView(i, mTagFlowLayout);
            mTagFlowLayout.addView(tagView);
        }
    }

    public View getView(int position, ViewGroup parent) {

        /**
         * createTagView 需要子类去实现，根据不同的数据创建不同的视图，如果是一般的 TextView 在实现类中可以直接返回 TextView 对象
         */
        final CompoundButton tagView = createTagView(position, parent, getItem(position));

        // Disabled views skip the block below, so they get no checked state, no listener and no
        // item tag.
        tagView.setEnabled(isEnable(position)); // 该视图是否可用

        if (isEnable(position)) {
            // The checked state is set before this adapter is attached as listener, so binding
            // itself does not feed back into onCheckedChanged.
            tagView.setChecked(isChecked(position)); // 该视图是否被选择

            if (isSelectable(position)) {
                tagView.setOnCheckedChangeListener(this);
                // onCheckedChanged reads the item back from this tag.
                tagView.setTag(getItem(position));
            } else {
                // Non-selectable views still show their checked state but cannot be toggled by
                // touch.
                tagView.setClickable(false);
            }
        }
        return tagView;
    }


    protected abstract CompoundButton createTagView(int position, ViewGroup parent, T data);


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag was set to this position's item in getView.
        T t = (T) buttonView.getTag();
        boolean isRefresh = false;

        // Single choice always clears first, so checking b after a leaves [b], and unchecking
        // leaves an empty list; the rebuild is needed to uncheck the other views.
        if (!isMultiChoice) { // 当前 view 不支持多选
            selectTags.clear();
            isRefresh = true;
        }

        // Evicts the oldest pick, e.g. maxSelectable 2 with [a, b] and c checked gives [b, c], and
        // a's view is unchecked by the rebuild.
        if (isChecked && isMultiChoice && selectTags.size() >= maxSelectable) { // 仅支持多选，并判断已选数目是否超出
            selectTags.remove(0);
            isRefresh = true;
        }

        if (isChecked) {
            selectTags.add(t);
        } else {
            selectTags.remove(t);
        }

        // Multi-choice under the limit needs no rebuild, because only the toggled view changed.
        if (isRefresh) {
            notifyDataSetChanged();
        }
    }
}
