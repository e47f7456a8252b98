/*
 * Binds the item_act_category_item layout, a ConstraintLayout root with a NetImageView and a
 * TextView. The inflate overloads create the tree and call bind. bind looks up iv_icon, then
 * text_title, and builds the binding only when both exist.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

/**
 * Code-based ViewBinding for R.layout.item_act_category_item
 */
public final class ItemActCategoryItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NetImageView ivIcon;

    @NonNull
    public final TextView textTitle;

    private ItemActCategoryItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull NetImageView ivIcon,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView below, so the row is never added twice. A null parent with
        // attachToParent true throws there.
        View root = inflater.inflate(R.layout.item_act_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActCategoryItemBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress. If iv_icon is found but text_title is not, the block
        // is left with id equal to R.id.text_title and the exception names that view.
        int id;
        missingId: {
            id = R.id.iv_icon;
            NetImageView ivIcon = (NetImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.text_title;
            TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            // Both lookups succeeded; the root must be a ConstraintLayout for this cast to pass.
            return new ItemActCategoryItemBinding((ConstraintLayout) rootView, ivIcon, textTitle);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
