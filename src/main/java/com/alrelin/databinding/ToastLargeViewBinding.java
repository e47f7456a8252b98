/*
 * Binds the toast_large_view layout, a RelativeLayout root with a single required TextView,
 * toast_msg. inflate passes the inflated root to bind, which throws a NullPointerException naming
 * toast_msg if it cannot be found and otherwise builds the binding.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ToastLargeViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView toastMsg;

    private ToastLargeViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView toastMsg) {
        this.rootView = rootView;
        this.toastMsg = toastMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastLargeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastLargeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the return value is the layout root that bind expects;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.toast_large_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastLargeViewBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup the labeled block has one exit by break, so on the error path id
        // can only hold R.id.toast_msg.
        missingId: {
            id = R.id.toast_msg;
            TextView toastMsg = ViewBindings.findChildViewById(rootView, id);
            if (toastMsg == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new ToastLargeViewBinding((RelativeLayout) rootView, toastMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
