/*
 * Binds the toast_view layout, a RelativeLayout root with a toast_icon ImageView and a toast_msg
 * TextView, exposed as final fields. inflate always hands its result to bind, so a layout missing
 * either child fails with a NullPointerException at inflation instead of later, when a field is
 * used.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ToastViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView toastIcon;

    @NonNull
    public final TextView toastMsg;

    private ToastViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView toastIcon,
            @NonNull TextView toastMsg) {
        this.rootView = rootView;
        this.toastIcon = toastIcon;
        this.toastMsg = toastMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned view is detached and the root's layout_ attributes
        // are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returning the root requires attachToRoot false; attachToParent true then adds it by hand
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.toast_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastViewBinding bind(@NonNull View rootView) {
        int id;
        // id holds the lookup in progress, so a break leaves it naming the first missing child, in
        // the order icon then message.
        missingId: {
            id = R.id.toast_icon;
            ImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
            if (toastIcon == null) {
                break missingId;
            }

            id = R.id.toast_msg;
            TextView toastMsg = ViewBindings.findChildViewById(rootView, id);
            if (toastMsg == null) {
                break missingId;
            }

            return new ToastViewBinding((RelativeLayout) rootView, toastIcon, toastMsg);
        }
        // getResourceName yields the full "package:type/entry" name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
