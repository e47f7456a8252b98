/*
 * Wraps the root of the sys_info_empty_item layout, a LinearLayout with no child views held, so
 * callers get a typed handle through getRoot. Both inflate overloads funnel into bind, which
 * performs the cast.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrelin.R;

public final class SysInfoEmptyItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private SysInfoEmptyItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SysInfoEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SysInfoEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return this layout's own root
        // rather than parent, which bind needs, while parent still supplies layout params.
        View root = inflater.inflate(R.layout.sys_info_empty_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SysInfoEmptyItemBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException naming rootView, before the cast
        // could run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SysInfoEmptyItemBinding((LinearLayout) rootView);
    }
}
