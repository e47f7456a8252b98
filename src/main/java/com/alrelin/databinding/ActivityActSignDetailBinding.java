/*
 * Wraps the activity_act_sign_detail layout so callers get its views as typed fields. Either
 * inflate overload builds the view tree and passes its root to bind, which resolves the one
 * required child and returns a new instance; bind also works alone on a tree inflated elsewhere.
 * AppWidget and getRoot both return the root LinearLayout itself.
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

public final class ActivityActSignDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout AppWidget;

    @NonNull
    public final ImmersiveActionBar immersiveActionBar;

    private ActivityActSignDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout AppWidget,
            @NonNull ImmersiveActionBar immersiveActionBar) {
        this.rootView = rootView;
        this.AppWidget = AppWidget;
        this.immersiveActionBar = immersiveActionBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActSignDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActSignDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so parent only supplies layout params; the add happens below,
        // so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_act_sign_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActSignDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the missing view.
        int id;
        missingId: {
            // AppWidget is the root itself, cast rather than looked up; a root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout AppWidget = (LinearLayout) rootView;

            id = R.id.immersiveActionBar;
            ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
            if (immersiveActionBar == null) {
                break missingId;
            }

            return new ActivityActSignDetailBinding((LinearLayout) rootView, AppWidget, immersiveActionBar);
        }
        // Reached only by a break, so id holds the one lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
