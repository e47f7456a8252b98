/*
 * Binds the toast_share_success layout: a RelativeLayout root holding an ImageView icon and a
 * TextView message. Both inflate overloads end in bind, which finds toast_icon and then toast_msg
 * and builds the binding only when both exist. It binds the same IDs as ToastViewBinding, and only
 * the layout resource differs.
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

public final class ToastShareSuccessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView toastIcon;

    @NonNull
    public final TextView toastMsg;

    private ToastShareSuccessBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView toastIcon, @NonNull TextView toastMsg) {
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
    public static ToastShareSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastShareSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the toast's own root; when attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.toast_share_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastShareSuccessBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run icon first, so if both views are missing the error names toast_icon only.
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

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new ToastShareSuccessBinding((RelativeLayout) rootView, toastIcon, toastMsg);
        }
        // Example: with toast_msg absent, id holds R.id.toast_msg and the message ends in
        // "id/toast_msg".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
