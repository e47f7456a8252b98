/*
 * Shows a row of equal-width tabs, one per MenuModel, each opening a DropDownMenuWindow with that
 * model's options. updateData replaces the models, clears selections and rebuilds the tabs,
 * restoring earlier choices from preSelections, which are keyed by fieldKey and matched on option
 * id. A choice made in the window is stored in selections by fieldName, shown as the tab's text
 * and passed on to the outer OnSelectListener. focusView holds the highlighted tab from its click
 * until the window is dismissed.
 */
package com.alrelin.widget.dropdown;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.utils.CollectionUtils;
import com.alrelin.widget.DrawableTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.functions.Action0;

/**
 * 下拉菜单
 */

public class DropDownMenu extends LinearLayout implements View.OnClickListener {

    private List<MenuModel> models = new ArrayList<>();
    /**
     * Keyed by fieldName, unlike preSelections, which is keyed by fieldKey.
     */
    private Map<String, MenuItem> selections = new HashMap<>();
    /**
     * Width 0 with weight 1 splits the row evenly; the one instance is reused for every tab.
     */
    private final LinearLayout.LayoutParams layoutParams;
    private View focusView;  //  聚焦的 view
    private OnSelectListener listener;
    // 之前的选项 [fieldKey: 选项id]
    private Map<String, String> preSelections;

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1f;
        // Dividers are drawn only between tabs, not at the ends.
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setDividerPadding(getResources().getDimensionPixelSize(R.dimen.dp_10));
        setGravity(Gravity.CENTER_VERTICAL);
        setDividerDrawable(getResources().getDrawable(R.drawable.divider_act_alliance));
    }

    public DropDownMenu(Context context) {
        this(context, null);
    }

    /**
     * 下拉列表选择回调
     *
     * @param l 回调接口
     */
    public void setListener(OnSelectListener l) {
        listener = l;
    }

    /**
     * 设置数据源，更新视图
     *
     * @param modelList 数据源
     */
    public void updateData(List<MenuModel> modelList, Map<String, String> preSelections) {
        // A null list changes nothing, keeping the old tabs and preSelections; an empty list
        // clears the row.
        if (modelList == null) {
            return;
        }
        this.preSelections = preSelections;
        this.models.clear();
        this.models.addAll(modelList);
        // Cleared before rebuilding so only choices restored from preSelections survive.
        this.selections.clear();
        notifyDataSetChanged();
    }

    /**
     * 根据当前的DataModel列表创建各个菜单项
     */
    private void notifyDataSetChanged() {
        removeAllViews();
        if (models.size() == 0) {
            // 不显示 DropDownMenu
            return;
        }
        for (MenuModel model : models) {
            DrawableTextView view = new DrawableTextView(getContext());
            view.setText(model.fieldName);
            Resources rs = getResources();
            view.setTextColor(rs.getColorStateList(R.color.selector_black_green));
            view.setGravity(Gravity.CENTER);
            view.setTextSize(13);
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, rs.getDrawable(R.drawable.selector_dropdown_arrow), null);  // 小箭头
            view.setCompoundDrawablePadding(rs.getDimensionPixelSize(R.dimen.dp_8));  // 复合背景的Padding
            // The model is kept in the tag so onClick can recover it.
            view.setTag(model);
            view.setOnClickListener(this);
            int padding = rs.getDimensionPixelSize(R.dimen.dp_5);
            view.setPadding(padding, 0, padding, 0);
            view.setMaxLines(1);  //  TextView显示范围
            view.setEllipsize(TextUtils.TruncateAt.END);  //  当到达TextView显示范围时,用省略号表示.
            addView(view, layoutParams);
            // Runs after addView so the restored title replaces the field name on the tab just
            // added.
            checkSelectStatue(view, model);
        }
    }

    // 勾选上一次的选择
    private void checkSelectStatue(DrawableTextView tv, MenuModel model) {
        if (preSelections == null || preSelections.size() == 0) {
            return;
        }
        if (model.options == null || model.options.size() == 0) {
            return;
        }
        String fieldKey = model.fieldKey;
        if (!preSelections.containsKey(fieldKey)) {
            return;
        }
        // With preSelections {"area":"3"} and an option with id "3" titled "East", the tab shows
        // "East" and selections records that option; a "不限" option is recorded but the tab keeps
        // the field name.
        String match = preSelections.get(fieldKey);
        for (MenuItem item : model.options) {
            if (item.id != null && item.id.equals(match)) {
                if (!"不限".equals(item.title)) {
                    tv.setText(item.title);  // 获得之前的选项
                }
                selections.put(model.fieldName, item);
                break;
            }
        }
    }

    private void showDropDownMenu(MenuModel model) {
        // 查找已选定的选项,默认 '不限' 选项高亮
        MenuItem selectItem = selections.get(model.fieldName);
        // With no stored choice, the first option is preselected only if it is titled "不限";
        // otherwise the window gets null.
        if (selectItem == null) {
            List<MenuItem> options = model.options;
            if (!CollectionUtils.isEmpty(options)) {
                MenuItem menuItem = options.get(0);
                if ("不限".equals(menuItem.title)) {
                    selectItem = menuItem;
                }
            }
        }
        new DropDownMenuWindow(getContext(), this, model, selectItem)
                .callBack(new OnSelectListener() {
                    // Runs after the click, when onClick has already set focusView to the tapped
                    // tab, so its text is the one updated.
                    public void onSelect(MenuModel model, MenuItem item) {
                        // 1.保存选项信息
                        selections.put(model.fieldName, item);
                        // 2.刷新选项名称
                        if (focusView != null) {
                            ((TextView) focusView).setText(item.title);
                        }
                        // 3.回调结果
                        if (listener != null) {
                            listener.onSelect(model, item);
                        }
                    }
                })
                .setDropDownDismissListener(new Action0() {
                    // Clearing focusView on dismiss drops the highlight and stops later selections
                    // from renaming a stale tab.
                    @Override
                    public void call() {
                        // 1.弹出窗口dismiss，聚焦的view取消高亮
                        if (focusView != null) {
                            focusView.setSelected(false);
                            focusView = null;
                        }
                    }
                })
                .show();
    }

    @Override
    public void onClick(View v) {
        // 选项菜单点击事件
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }
        if (!(tag instanceof MenuModel)) {
            return;
        }
        MenuModel model = (MenuModel) tag;
        // The window is created before focusView is reassigned; callbacks read focusView later,
        // when it points to this tab.
        showDropDownMenu(model);
        // 聚焦的view设置高亮，此处的view是DrawableTextView
        if (focusView != null) {
            focusView.setSelected(false);
        }
        focusView = v;
        focusView.setSelected(true);
    }

    public List<MenuModel> getModels() {
        return models;
    }

    /**
     * Implemented both by the outer caller and by the window callback that stores and shows the
     * choice.
     */
    public interface OnSelectListener {
        void onSelect(MenuModel model, MenuItem item);
    }
}
