/*
 * Binds seven child views of the layout_act_insurance_child_item layout, under a LinearLayout
 * root, to public final fields. The inflate overloads create the hierarchy and hand it to bind,
 * and bind can also take a root inflated elsewhere. bind looks the views up in the order
 * icon_edit, iv_select, line, tv_app_apply, tv_idcard_number, tv_real_name, tv_user_nick. It stops
 * at the first null and throws with that view's resource name, so a returned instance has every
 * field set.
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

public final class LayoutActInsuranceChildItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView iconEdit;
    public final ImageView ivSelect;
    /**
     * Declared as a plain View, so the layout may use any view class for this element and bind
     * applies no cast to it.
     */
    public final View line;
    public final TextView tvAppApply;
    public final TextView tvIdcardNumber;
    public final TextView tvRealName;
    public final TextView tvUserNick;

    /**
     * Private, so callers get instances only through bind, which passes only non-null views.
     */
    private LayoutActInsuranceChildItemBinding(LinearLayout rootView, ImageView iconEdit, ImageView ivSelect, View line, TextView tvAppApply, TextView tvIdcardNumber, TextView tvRealName, TextView tvUserNick) {
        this.rootView = rootView;
        this.iconEdit = iconEdit;
        this.ivSelect = ivSelect;
        this.line = line;
        this.tvAppApply = tvAppApply;
        this.tvIdcardNumber = tvIdcardNumber;
        this.tvRealName = tvRealName;
        this.tvUserNick = tvUserNick;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutActInsuranceChildItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater without attaching, so the inflated root is what gets bound.
     * With attachToParent true, parent must not be null, since addView is then called on it.
     */
    public static LayoutActInsuranceChildItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_act_insurance_child_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each lookup, so it always names the view currently being sought.
     * Example: if all views up to tv_real_name are found and tv_user_nick is not, the exception
     * names tv_user_nick.
     */
    public static LayoutActInsuranceChildItemBinding bind(View rootView) {
        int id = R.id.icon_edit;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_edit);
        if (imageView != null) {
            id = R.id.iv_select;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_select);
            if (imageView2 != null) {
                id = R.id.line;
                // Kept uncast, matching the View-typed line field.
                View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.line);
                if (findChildViewById != null) {
                    id = R.id.tv_app_apply;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_app_apply);
                    if (textView != null) {
                        id = R.id.tv_idcard_number;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_idcard_number);
                        if (textView2 != null) {
                            id = R.id.tv_real_name;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_real_name);
                            if (textView3 != null) {
                                id = R.id.tv_user_nick;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_user_nick);
                                if (textView4 != null) {
                                    // The two ImageViews and four TextViews share types, so the
                                    // arguments must stay in the constructor's parameter order; a
                                    // swap would compile but bind the wrong views. The root cast
                                    // fails with ClassCastException if the root is not a
                                    // LinearLayout.
                                    return new LayoutActInsuranceChildItemBinding((LinearLayout) rootView, imageView, imageView2, findChildViewById, textView, textView2, textView3, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
