/*
 * Binds the club page layout, a MultiStateView root holding one pull-to-refresh recycler list.
 * inflate creates the view tree and delegates to bind, which checks the single child and throws
 * when it is missing.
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
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

@SuppressWarnings("ALL")
public final class FragmentClubPageBinding implements ViewBinding {
    @NonNull
    private final MultiStateView rootView;

    /**
     * Refers to the same view as rootView.
     */
    @NonNull
    public final MultiStateView multistate;
    @NonNull
    public final PullToRefreshRecyclerView rv;

    private FragmentClubPageBinding(@NonNull MultiStateView rootView, @NonNull MultiStateView multistate, @NonNull PullToRefreshRecyclerView rv) {
        this.rootView = rootView;
        this.multistate = multistate;
        this.rv = rv;
    }

    @Override
    @NonNull
    public MultiStateView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClubPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClubPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded: the inflater gets parent only for layout params, and
        // the add happens below. That add throws if parent is null while attaching is asked for.
        View root = inflater.inflate(R.layout.fragment_club_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClubPageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Needs no null check, since the root is cast to its known type; any other root type
            // fails with ClassCastException.
            MultiStateView multistate = (MultiStateView) rootView;

            id = R.id.rv;
            PullToRefreshRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            return new FragmentClubPageBinding((MultiStateView) rootView, multistate, rv);
        }
        // Reached only when rv is absent, so the message always names R.id.rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
