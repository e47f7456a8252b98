/*
 * Binds the activity_act_template layout to its root RelativeLayout, an ImmersiveActionBar and a
 * PullToRefreshListView named lvRefresh. inflate creates the tree and defers to bind; bind takes
 * AppWidget straight from the root and looks up the other two views by id, throwing for the first
 * one missing.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityActTemplateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not a child: bind sets this to the same object as rootView, so AppWidget and getRoot return
     * one view.
     */
    @NonNull
    public final RelativeLayout AppWidget;

    @NonNull
    public final ImmersiveActionBar immersiveActionBar;

    @NonNull
    public final PullToRefreshListView lvRefresh;

    private ActivityActTemplateBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
            @NonNull PullToRefreshListView lvRefresh) {
        this.rootView = rootView;
        this.AppWidget = AppWidget;
        this.immersiveActionBar = immersiveActionBar;
        this.lvRefresh = lvRefresh;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; adding the root happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_act_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActTemplateBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the missing view.
        int id;
        missingId: {
            // No lookup is needed for the root, so this step cannot fail except by
            // ClassCastException for a non-RelativeLayout root.
            RelativeLayout AppWidget = (RelativeLayout) rootView;

            id = R.id.immersiveActionBar;
            ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
            if (immersiveActionBar == null) {
                break missingId;
            }

            // Looked up after immersiveActionBar, so the message names that id first if both are
            // missing.
            id = R.id.lvRefresh;
            PullToRefreshListView lvRefresh = ViewBindings.findChildViewById(rootView, id);
            if (lvRefresh == null) {
                break missingId;
            }

            return new ActivityActTemplateBinding((RelativeLayout) rootView, AppWidget,
                    immersiveActionBar, lvRefresh);
        }
        // Reached only through a break, with id left at the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
