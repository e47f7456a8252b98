/*
 * Binds the club_dynamic_empty_view layout: a NestedScrollView root holding a create button, an
 * inner LinearLayout and two text views. inflate creates the tree, attaching it to a parent only
 * on request, and hands the root to bind. bind resolves the four children by id in order and ends
 * with a NullPointerException naming the first id it cannot find.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ClubDynamicEmptyViewBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button btnCreate;

    /**
     * The field type fixes the cast: findChildViewById is generic, so a view with id
     * rl_manager_no_data_view that is not a LinearLayout throws ClassCastException at its
     * assignment in bind.
     */
    @NonNull
    public final LinearLayout rlManagerNoDataView;

    @NonNull
    public final TextView tvClubNoCity;

    @NonNull
    public final TextView tvClubNoCityBelow;

    private ClubDynamicEmptyViewBinding(@NonNull NestedScrollView rootView,
            @NonNull Button btnCreate, @NonNull LinearLayout rlManagerNoDataView,
            @NonNull TextView tvClubNoCity, @NonNull TextView tvClubNoCityBelow) {
        this.rootView = rootView;
        this.btnCreate = btnCreate;
        this.rlManagerNoDataView = rlManagerNoDataView;
        this.tvClubNoCity = tvClubNoCity;
        this.tvClubNoCityBelow = tvClubNoCityBelow;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ClubDynamicEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClubDynamicEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout parameters without attachment; addView runs only when attachToParent
        // is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.club_dynamic_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClubDynamicEmptyViewBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id was not found.
        int id;
        missingId: {
            // The four lookups run in this order, and the first failure ends the block, so no
            // later view is searched once one is missing.
            id = R.id.btn_create;
            Button btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }

            id = R.id.rl_manager_no_data_view;
            LinearLayout rlManagerNoDataView = ViewBindings.findChildViewById(rootView, id);
            if (rlManagerNoDataView == null) {
                break missingId;
            }

            id = R.id.tv_club_no_city;
            TextView tvClubNoCity = ViewBindings.findChildViewById(rootView, id);
            if (tvClubNoCity == null) {
                break missingId;
            }

            id = R.id.tv_club_no_city_below;
            TextView tvClubNoCityBelow = ViewBindings.findChildViewById(rootView, id);
            if (tvClubNoCityBelow == null) {
                break missingId;
            }

            // The root is cast to NestedScrollView only after every child has resolved, so a wrong
            // root type surfaces here as ClassCastException.
            return new ClubDynamicEmptyViewBinding((NestedScrollView) rootView, btnCreate,
                    rlManagerNoDataView, tvClubNoCity, tvClubNoCityBelow);
        }
        // If btn_create, rl_manager_no_data_view and tv_club_no_city resolve but
        // tv_club_no_city_below does not, id is R.id.tv_club_no_city_below here, and the message
        // names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
