/*
 * Binds the view_circle_textview layout, a LinearLayout root with two TextView children, to final
 * fields. inflate builds the tree and passes its root to bind. bind returns a binding only when
 * both children are found and otherwise throws with the missing ID's name.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

/**
 * <p>
 * View Binding 类，用于直接访问布局中的 View。
 */
public final class ViewCircleTextviewBinding implements ViewBinding {
    // 存放布局对象
    private final LinearLayout rootView;

    public final TextView day;
    public final TextView month;

    // 初始化布局内所有 View
    private ViewCircleTextviewBinding(LinearLayout rootView, TextView day, TextView month) {
        this.rootView = rootView;
        this.day = day;
        this.month = month;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewCircleTextviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * Inflation never attaches, so parent only provides layout params. addView attaches the root
     * only when attachToParent is true, and parent must then be non-null.
     */
    public static ViewCircleTextviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_circle_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    // 依次查找必需的子 View，缺失时抛出带资源名的异常
    public static ViewCircleTextviewBinding bind(View rootView) {
        // day is looked up before month, so with both absent the message names day. With only
        // month absent, id equals R.id.month at the throw.
        int id;
        missingId: {
            id = R.id.day;
            TextView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            id = R.id.month;
            TextView month = ViewBindings.findChildViewById(rootView, id);
            if (month == null) {
                break missingId;
            }
            // The LinearLayout cast runs only after both lookups succeed.
            return new ViewCircleTextviewBinding((LinearLayout) rootView, day, month);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
