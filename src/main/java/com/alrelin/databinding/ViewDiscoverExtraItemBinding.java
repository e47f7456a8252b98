/*
 * Binds the view_discover_extra_item layout, a RelativeLayout root with eight required children,
 * to final fields. Those children are a plain View, a FrameLayout, a LinearLayout, two
 * NetImageViews and three TextViews. inflate creates the tree and passes its root to bind. bind
 * checks the children in a fixed order and either returns a binding with every field non-null or
 * throws naming the first absent ID.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

/**
 * <p>
 * View Binding 类，用于直接访问布局中的 View。
 */
public final class ViewDiscoverExtraItemBinding implements ViewBinding {
    // 存放布局对象
    private final RelativeLayout rootView;

    /**
     * Declared as plain View, so any view class carrying the divide_line ID satisfies the lookup.
     */
    public final View divideLine;
    public final FrameLayout flImgAndRed;
    public final LinearLayout llRight;
    public final NetImageView nivIcon;
    public final NetImageView nivRight;
    public final TextView tvRedDot;
    public final TextView tvRight;
    public final TextView tvTitle;

    // 初始化布局内所有 View
    private ViewDiscoverExtraItemBinding(RelativeLayout rootView, View divideLine, FrameLayout flImgAndRed,
            LinearLayout llRight, NetImageView nivIcon, NetImageView nivRight, TextView tvRedDot, TextView tvRight,
            TextView tvTitle) {
        this.rootView = rootView;
        this.divideLine = divideLine;
        this.flImgAndRed = flImgAndRed;
        this.llRight = llRight;
        this.nivIcon = nivIcon;
        this.nivRight = nivRight;
        this.tvRedDot = tvRedDot;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root's layout_* attributes are not resolved and nothing is attached, so
     * the caller must add getRoot() to a container.
     */
    public static ViewDiscoverExtraItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * parent only supplies layout params while inflating. attachToParent true adds the root by
     * hand and requires a non-null parent.
     */
    public static ViewDiscoverExtraItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_discover_extra_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    // 依次查找必需的子 View，缺失时抛出带资源名的异常
    public static ViewDiscoverExtraItemBinding bind(View rootView) {
        // id always holds the ID being looked up, so after a break it identifies the first missing
        // child in declaration order, from divide_line through tv_title.
        int id;
        missingId: {
            id = R.id.divide_line;
            // The result is stored as View, so this lookup can fail only by returning null, never
            // by a class mismatch.
            View divideLine = ViewBindings.findChildViewById(rootView, id);
            if (divideLine == null) {
                break missingId;
            }

            id = R.id.fl_img_and_red;
            FrameLayout flImgAndRed = ViewBindings.findChildViewById(rootView, id);
            if (flImgAndRed == null) {
                break missingId;
            }

            id = R.id.ll_right;
            LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }

            id = R.id.niv_icon;
            // Unlike divide_line, a view with this ID that is not a NetImageView throws
            // ClassCastException here.
            NetImageView nivIcon = ViewBindings.findChildViewById(rootView, id);
            if (nivIcon == null) {
                break missingId;
            }

            id = R.id.niv_right;
            NetImageView nivRight = ViewBindings.findChildViewById(rootView, id);
            if (nivRight == null) {
                break missingId;
            }

            id = R.id.tv_red_dot;
            TextView tvRedDot = ViewBindings.findChildViewById(rootView, id);
            if (tvRedDot == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The RelativeLayout cast runs only after all eight lookups succeed.
            return new ViewDiscoverExtraItemBinding((RelativeLayout) rootView, divideLine, flImgAndRed, llRight, nivIcon,
                    nivRight, tvRedDot, tvRight, tvTitle);
        }
        // Example: with niv_right missing but the four IDs before it present, id equals
        // R.id.niv_right, and the message ends in id/niv_right. The later tv_ lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
