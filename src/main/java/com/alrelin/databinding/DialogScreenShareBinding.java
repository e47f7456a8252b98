/*
 * Binds the dialog_screen_share layout, whose root is a LinearLayout, to typed fields for four
 * image views and a cancel text. Either inflate overload builds the tree and calls bind. bind
 * resolves the children in the order moments, qq, qzone, tv_cancel, wechat and either returns a
 * complete binding or throws naming the first id it could not find.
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

/**
 * Generated binding for layout_id dialog_screen_share.
 */
public final class DialogScreenShareBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Every public field is non-null once an instance exists, because bind constructs only after
     * all five lookups succeed.
     */
    public final ImageView moments;
    public final ImageView qq;
    public final ImageView qzone;
    public final TextView tvCancel;
    public final ImageView wechat;

    private DialogScreenShareBinding(LinearLayout rootView, ImageView moments, ImageView qq, ImageView qzone, TextView tvCancel, ImageView wechat) {
        this.rootView = rootView;
        this.moments = moments;
        this.qq = qq;
        this.qzone = qzone;
        this.tvCancel = tvCancel;
        this.wechat = wechat;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogScreenShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogScreenShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the root take layout params from
        // parent without being added to it. addView then attaches it, so parent must be non-null
        // whenever attachToParent is true.
        View view = inflater.inflate(R.layout.dialog_screen_share, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogScreenShareBinding bind(View rootView) {
        int id;
        {
            id = R.id.moments;
            // Each lookup's result type is inferred from the variable, so a view with the right id
            // but an incompatible class fails with ClassCastException at this assignment.
            ImageView moments = ViewBindings.findChildViewById(rootView, id);
            if (moments != null) {
                id = R.id.qq;
                ImageView qq = ViewBindings.findChildViewById(rootView, id);
                if (qq != null) {
                    id = R.id.qzone;
                    ImageView qzone = ViewBindings.findChildViewById(rootView, id);
                    if (qzone != null) {
                        id = R.id.tv_cancel;
                        TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
                        if (tvCancel != null) {
                            id = R.id.wechat;
                            ImageView wechat = ViewBindings.findChildViewById(rootView, id);
                            if (wechat != null) {
                                return new DialogScreenShareBinding((LinearLayout) rootView, moments, qq, qzone, tvCancel, wechat);
                            }
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
