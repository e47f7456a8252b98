/*
 * Wraps the apply_user_item_view layout, whose root is a single NetImageView with no child
 * lookups, so the binding exposes only that root. inflate builds the view and bind casts it.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ApplyUserItemViewBinding implements ViewBinding {
    @NonNull
    private final NetImageView rootView;

    private ApplyUserItemViewBinding(@NonNull NetImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public NetImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ApplyUserItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApplyUserItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.apply_user_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApplyUserItemViewBinding bind(@NonNull View rootView) {
        // With no children to find, this null check is the only validation before the cast; a root
        // that is not a NetImageView throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ApplyUserItemViewBinding((NetImageView) rootView);
    }
}
