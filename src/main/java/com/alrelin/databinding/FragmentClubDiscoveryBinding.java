/*
 * Holds typed references to the views of the club discovery layout, whose root is a
 * MultiStateView. Both inflate methods end in bind. bind looks up each required child by id in a
 * fixed order and throws on the first one absent, so a constructed instance has every field
 * filled.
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
import com.alrelin.widget.NestedScrollView;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

@SuppressWarnings("ALL")
public final class FragmentClubDiscoveryBinding implements ViewBinding {
    @NonNull
    private final MultiStateView rootView;

    @NonNull
    public final NestedScrollView contentLocateFail;
    /**
     * Same object as rootView, reached by a cast instead of an id lookup.
     */
    @NonNull
    public final MultiStateView multistate;
    @NonNull
    public final PullToRefreshRecyclerView ptrView;
    @NonNull
    public final TextView tvClubNoLocation;

    private FragmentClubDiscoveryBinding(@NonNull MultiStateView rootView, @NonNull NestedScrollView contentLocateFail, @NonNull MultiStateView multistate, @NonNull PullToRefreshRecyclerView ptrView, @NonNull TextView tvClubNoLocation) {
        this.rootView = rootView;
        this.contentLocateFail = contentLocateFail;
        this.multistate = multistate;
        this.ptrView = ptrView;
        this.tvClubNoLocation = tvClubNoLocation;
    }

    @Override
    @NonNull
    public MultiStateView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClubDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClubDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent but never attaches here, so the inflater can build layout params from it.
        // Attaching is then done by hand and needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.fragment_club_discovery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClubDiscoveryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.content_locate_fail;
            NestedScrollView contentLocateFail = ViewBindings.findChildViewById(rootView, id);
            if (contentLocateFail == null) {
                break missingId;
            }

            // Cast rather than looked up, because findChildViewById only searches the root's
            // children. A root of another type throws ClassCastException.
            MultiStateView multistate = (MultiStateView) rootView;

            id = R.id.ptrView;
            PullToRefreshRecyclerView ptrView = ViewBindings.findChildViewById(rootView, id);
            if (ptrView == null) {
                break missingId;
            }

            id = R.id.tv_club_no_location;
            TextView tvClubNoLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvClubNoLocation == null) {
                break missingId;
            }

            return new FragmentClubDiscoveryBinding((MultiStateView) rootView, contentLocateFail,
                    multistate, ptrView, tvClubNoLocation);
        }
        // Example: with content_locate_fail present but ptrView absent, id still holds
        // R.id.ptrView, and getResourceName turns it into the full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
