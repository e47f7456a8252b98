/*
 * Wraps the include_empty_club_discovery layout in typed fields: inflate builds the view tree,
 * bind finds the Button and TextView below its root and stores them with that root, and getRoot
 * returns the root for the caller to show.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class IncludeEmptyClubDiscoveryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCreate;

    @NonNull
    public final TextView tvClubNoCityWide;

    private IncludeEmptyClubDiscoveryBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnCreate, @NonNull TextView tvClubNoCityWide) {
        this.rootView = rootView;
        this.btnCreate = btnCreate;
        this.tvClubNoCityWide = tvClubNoCityWide;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeEmptyClubDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached root that gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeEmptyClubDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when a parent is given, so the parent only supplies layout params
        // and attaching is done below; attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.include_empty_club_discovery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeEmptyClubDiscoveryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so a break leaves it on the first view not found; with
        // btn_create present and tv_club_no_city_wide absent, the exception names
        // tv_club_no_city_wide.
        missingId: {
            id = R.id.btn_create;
            Button btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }

            id = R.id.tv_club_no_city_wide;
            TextView tvClubNoCityWide = ViewBindings.findChildViewById(rootView, id);
            if (tvClubNoCityWide == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new IncludeEmptyClubDiscoveryBinding((RelativeLayout) rootView, btnCreate,
                    tvClubNoCityWide);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
