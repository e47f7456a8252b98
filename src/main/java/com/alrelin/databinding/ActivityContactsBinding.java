/*
 * Binds the activity_contacts layout, which exposes no child views: bind only checks the root for
 * null and casts it to RelativeLayout, storing it as both rootView and AppWidget. inflate creates
 * the tree, adds it to parent when asked, and delegates to bind.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrelin.R;

import java.util.Objects;

public final class ActivityContactsBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout AppWidget;

    private ActivityContactsBinding(@NonNull RelativeLayout rootView,
                                    @NonNull RelativeLayout layout) {
        this.rootView = rootView;
        this.AppWidget = layout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is then called on it.
        View root = inflater.inflate(R.layout.activity_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactsBinding bind(@NonNull View view) {
        // With no child lookups, this is the only check on the input; its message names rootView
        // rather than a resource ID.
        Objects.requireNonNull(view, "rootView");
        RelativeLayout root = (RelativeLayout) view;
        return new ActivityContactsBinding(root, root);
    }
}
