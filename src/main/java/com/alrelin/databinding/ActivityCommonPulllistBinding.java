/*
 * Wraps the activity_common_pulllist layout in a ViewBinding. inflate builds the view tree and
 * hands its root to bind, which finds the pull-to-refresh list by ID and casts the root to
 * MultiStateView. The root therefore serves both as getRoot() and as the multistate field. A
 * missing child or a root of another type fails inside bind, not at a later use.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

public final class ActivityCommonPulllistBinding implements ViewBinding {
    @NonNull
    private final MultiStateView rootView;

    @NonNull
    public final PullToRefreshListView lvRefresh;

    @NonNull
    public final MultiStateView multistate;

    /**
     * Private, so instances come only from bind, which has already checked each reference;
     * rootView and multistate receive the same object.
     */
    private ActivityCommonPulllistBinding(@NonNull MultiStateView rootView,
                                          @NonNull PullToRefreshListView lvRefresh,
                                          @NonNull MultiStateView multistate) {
        this.rootView = rootView;
        this.lvRefresh = lvRefresh;
        this.multistate = multistate;
    }

    @NonNull
    @Override
    public MultiStateView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommonPulllistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonPulllistBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Passing false here and adding the view below lets the inflater take layout params from
        // parent without attaching; when attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.activity_common_pulllist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommonPulllistBinding bind(@NonNull View view) {
        int id = R.id.lvRefresh;
        PullToRefreshListView lvRefresh = ViewBindings.findChildViewById(view, id);
        if (lvRefresh == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // multistate is the root itself, cast here and again in the constructor call; a root of
        // another type throws ClassCastException at this line.
        MultiStateView multistate = (MultiStateView) view;
        return new ActivityCommonPulllistBinding((MultiStateView) view, lvRefresh, multistate);
    }
}
