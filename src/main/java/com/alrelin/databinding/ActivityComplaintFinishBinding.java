/*
 * Binds the activity_complaint_finish layout: a LinearLayout root whose only looked-up child is an
 * ImmersiveActionBar. inflate builds the tree and delegates to bind, which throws a
 * NullPointerException naming the ID if the bar is absent and then casts the root.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityComplaintFinishBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImmersiveActionBar immersiveActionBar;

    /**
     * Reached only through bind, which has confirmed immersiveActionBar is non-null before calling
     * it.
     */
    private ActivityComplaintFinishBinding(@NonNull LinearLayout rootView,
                                           @NonNull ImmersiveActionBar immersiveActionBar) {
        this.rootView = rootView;
        this.immersiveActionBar = immersiveActionBar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityComplaintFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComplaintFinishBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // parent is used for layout params only; when attachToParent is true the view is added
        // afterwards, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.activity_complaint_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityComplaintFinishBinding bind(@NonNull View view) {
        int id = R.id.immersiveActionBar;
        ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(view, id);
        if (immersiveActionBar == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // The LinearLayout cast runs after the bar lookup, so a missing bar is reported before a
        // root of the wrong type.
        return new ActivityComplaintFinishBinding((LinearLayout) view, immersiveActionBar);
    }
}
