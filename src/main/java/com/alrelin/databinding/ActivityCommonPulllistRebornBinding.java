/*
 * Binds the activity_common_pulllist_reborn layout, whose MultiStateView root holds a
 * PullToRefreshListView and a TextView for refresh results. inflate produces the view tree and
 * passes its root to bind. bind checks lvRefresh, then text_refresh_result, and throws
 * NullPointerException naming the first missing ID, so the private constructor only receives
 * non-null references. getRoot() and multistate both return the root view.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

public final class ActivityCommonPulllistRebornBinding implements ViewBinding {
    @NonNull
    private final MultiStateView rootView;

    @NonNull
    public final PullToRefreshListView lvRefresh;

    @NonNull
    public final MultiStateView multistate;

    @NonNull
    public final TextView textRefreshResult;

    /**
     * rootView and multistate receive the same instance from bind, so a state change made through
     * multistate shows on the view that getRoot() returns.
     */
    private ActivityCommonPulllistRebornBinding(@NonNull MultiStateView rootView,
                                                @NonNull PullToRefreshListView lvRefresh,
                                                @NonNull MultiStateView multistate,
                                                @NonNull TextView textRefreshResult) {
        this.rootView = rootView;
        this.lvRefresh = lvRefresh;
        this.multistate = multistate;
        this.textRefreshResult = textRefreshResult;
    }

    @NonNull
    @Override
    public MultiStateView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommonPulllistRebornBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonPulllistRebornBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // Inflating against parent without attaching keeps layout params from parent; addView
        // below requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_common_pulllist_reborn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommonPulllistRebornBinding bind(@NonNull View view) {
        int id = R.id.lvRefresh;
        PullToRefreshListView lvRefresh = ViewBindings.findChildViewById(view, id);
        if (lvRefresh == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // The root cast happens before text_refresh_result is looked up, so a root of the wrong
        // type fails with ClassCastException even when the text view exists.
        MultiStateView multistate = (MultiStateView) view;
        id = R.id.text_refresh_result;
        TextView textRefreshResult = ViewBindings.findChildViewById(view, id);
        if (textRefreshResult == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        return new ActivityCommonPulllistRebornBinding((MultiStateView) view, lvRefresh, multistate, textRefreshResult);
    }
}
