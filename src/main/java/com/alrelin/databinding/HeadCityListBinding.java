/*
 * Binds the views of the head_city_list layout to typed final fields on a LinearLayout root. The
 * inflate overloads build the layout and pass its root to bind. bind looks up each required id in
 * a fixed order and constructs the holder only when all are present, otherwise it throws with the
 * name of the first missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.GridViewNotScroll;

/**
 * Holds only final view references set at construction; there is no other state to keep in sync.
 */
public final class HeadCityListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from id gridview_hot, typed as GridViewNotScroll. A view of another class under that
     * id makes bind throw ClassCastException.
     */
    @NonNull
    public final GridViewNotScroll gridviewHot;

    @NonNull
    public final GridViewNotScroll gvHistory;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final TextView tvCurrentLocationCity;

    /**
     * Private, so instances come only from bind after every lookup has returned a non-null view.
     */
    private HeadCityListBinding(@NonNull LinearLayout rootView,
                                @NonNull GridViewNotScroll gridviewHot, @NonNull GridViewNotScroll gvHistory,
                                @NonNull LinearLayout llHistory, @NonNull TextView tvCurrentLocationCity) {
        this.rootView = rootView;
        this.gridviewHot = gridviewHot;
        this.gvHistory = gvHistory;
        this.llHistory = llHistory;
        this.tvCurrentLocationCity = tvCurrentLocationCity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The LinearLayout that bind received, returned unchanged each time.
        return rootView;
    }

    @NonNull
    public static HeadCityListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, root layout attributes are not resolved against any container, and
        // the result is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadCityListBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's root rather than parent,
        // while parent, when given, still supplies layout params.
        View root = inflater.inflate(R.layout.head_city_list, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, so bind always sees the inflated root.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadCityListBinding bind(@NonNull View rootView) {
        // Keeps the last id tried, so the failure path below can name it.
        int id;
        missingId:
        {
            // Checked in this order. The first null ends the search, and no later view is looked
            // up.
            id = R.id.gridview_hot;
            GridViewNotScroll gridviewHot = ViewBindings.findChildViewById(rootView, id);
            if (gridviewHot == null) {
                break missingId;
            }

            id = R.id.gv_history;
            GridViewNotScroll gvHistory = ViewBindings.findChildViewById(rootView, id);
            if (gvHistory == null) {
                break missingId;
            }

            id = R.id.ll_history;
            LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
            if (llHistory == null) {
                break missingId;
            }

            id = R.id.tv_current_location_city;
            TextView tvCurrentLocationCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentLocationCity == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view passed to bind is not a
            // LinearLayout.
            return new HeadCityListBinding((LinearLayout) rootView, gridviewHot, gvHistory, llHistory,
                    tvCurrentLocationCity);
        }
        // For example, if gv_history is absent, id holds R.id.gv_history, and getResourceName
        // yields its package:id/gv_history name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
