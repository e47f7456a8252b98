/*
 * Binds the club ranking layout, a MultiStateView root containing a pull-to-refresh list view. The
 * inflate overloads build the tree and pass its root to bind. bind requires the list child and
 * stores the root twice, once as rootView and once as multistate.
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

@SuppressWarnings("ALL")
public final class FragmentClubRankListBinding implements ViewBinding {
    @NonNull
    private final MultiStateView rootView;

    @NonNull
    public final PullToRefreshListView lvRefresh;
    @NonNull
    public final MultiStateView multistate;

    private FragmentClubRankListBinding(@NonNull MultiStateView rootView, @NonNull PullToRefreshListView lvRefresh, @NonNull MultiStateView multistate) {
        this.rootView = rootView;
        this.lvRefresh = lvRefresh;
        this.multistate = multistate;
    }

    @Override
    @NonNull
    public MultiStateView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClubRankListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClubRankListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards; with attachToParent true, a null parent makes
        // addView throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_club_rank_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClubRankListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.lvRefresh;
            // Searches the views below the root, not the root itself. A view with this id but
            // another type fails the implicit cast with ClassCastException.
            PullToRefreshListView lvRefresh = ViewBindings.findChildViewById(rootView, id);
            if (lvRefresh == null) {
                break missingId;
            }

            // The root view is the multi-state container itself, so it is cast, not looked up.
            MultiStateView multistate = (MultiStateView) rootView;

            return new FragmentClubRankListBinding((MultiStateView) rootView, lvRefresh, multistate);
        }
        // Only the list lookup can break out, so the message here always names R.id.lvRefresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
