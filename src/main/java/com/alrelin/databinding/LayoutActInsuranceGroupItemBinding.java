/*
 * Binds the layout_act_insurance_group_item layout, a LinearLayout holding two ImageViews and one
 * TextView, to typed fields. The inflate overloads produce the hierarchy and pass it to bind. bind
 * looks up iv_arrow, iv_select and tv_group_name in that order, failing fast on the first null
 * with a NullPointerException that carries that view's resource name.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class LayoutActInsuranceGroupItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivArrow;
    public final ImageView ivSelect;
    public final TextView tvGroupName;

    /**
     * Private constructor; bind is the only place that creates instances, and it does so only
     * after all three lookups succeed.
     */
    private LayoutActInsuranceGroupItemBinding(LinearLayout rootView, ImageView ivArrow, ImageView ivSelect, TextView tvGroupName) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivSelect = ivSelect;
        this.tvGroupName = tvGroupName;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutActInsuranceGroupItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating detached keeps the returned view as the layout root. attachToParent true with a
     * null parent fails at addView.
     */
    public static LayoutActInsuranceGroupItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_act_insurance_group_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: iv_arrow found, iv_select missing; id was set to R.id.iv_select just before that
     * lookup, so the exception names iv_select and tv_group_name is never looked up.
     */
    public static LayoutActInsuranceGroupItemBinding bind(View rootView) {
        int id = R.id.iv_arrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
        if (imageView != null) {
            id = R.id.iv_select;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_select);
            if (imageView2 != null) {
                id = R.id.tv_group_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_group_name);
                if (textView != null) {
                    // ivArrow and ivSelect are both ImageViews, so their argument order must
                    // follow the constructor; swapping them compiles silently.
                    return new LayoutActInsuranceGroupItemBinding((LinearLayout) rootView, imageView, imageView2, textView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
