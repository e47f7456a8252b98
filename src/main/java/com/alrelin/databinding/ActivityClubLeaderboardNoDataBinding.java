/*
 * Builds and holds the view references for the club leaderboard "no data" layout. Both inflate
 * overloads end in bind. bind looks up five child views by id beneath the given root and passes
 * them, with the root cast to RelativeLayout, to a private constructor that stores them in final
 * fields. A binding can only be made through inflate or bind, and only once every child has been
 * found.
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
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

public final class ActivityClubLeaderboardNoDataBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCreate;

    @NonNull
    public final PullToRefreshListView lvRefresh;

    @NonNull
    public final RelativeLayout rlNoDataView;

    @NonNull
    public final TextView tvClubNoCityBelow;

    @NonNull
    public final TextView tvClubNoCityWide;

    private ActivityClubLeaderboardNoDataBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button btnCreate,
            @NonNull PullToRefreshListView lvRefresh,
            @NonNull RelativeLayout rlNoDataView,
            @NonNull TextView tvClubNoCityBelow,
            @NonNull TextView tvClubNoCityWide) {
        this.rootView = rootView;
        this.btnCreate = btnCreate;
        this.lvRefresh = lvRefresh;
        this.rlNoDataView = rlNoDataView;
        this.tvClubNoCityBelow = tvClubNoCityBelow;
        this.tvClubNoCityWide = tvClubNoCityWide;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityClubLeaderboardNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the inflated root no parent layout params, and the root is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClubLeaderboardNoDataBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent only supplies layout params; LayoutInflater
        // would otherwise return the parent, and bind must receive the layout's own root.
        View root = inflater.inflate(R.layout.activity_club_leaderboard_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityClubLeaderboardNoDataBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its id.
        int id;
        // Each break leaves id naming the view that failed: if btn_create and lvRefresh are found
        // but rl_no_data_view is absent, id is R.id.rl_no_data_view and the last two views are
        // never looked up.
        missingId: {
            id = R.id.btn_create;
            Button btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }

            id = R.id.lvRefresh;
            PullToRefreshListView lvRefresh = ViewBindings.findChildViewById(rootView, id);
            if (lvRefresh == null) {
                break missingId;
            }

            id = R.id.rl_no_data_view;
            RelativeLayout rlNoDataView = ViewBindings.findChildViewById(rootView, id);
            if (rlNoDataView == null) {
                break missingId;
            }

            id = R.id.tv_club_no_city_below;
            TextView tvClubNoCityBelow = ViewBindings.findChildViewById(rootView, id);
            if (tvClubNoCityBelow == null) {
                break missingId;
            }

            id = R.id.tv_club_no_city_wide;
            TextView tvClubNoCityWide = ViewBindings.findChildViewById(rootView, id);
            if (tvClubNoCityWide == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so a root that is not a
            // RelativeLayout fails here with ClassCastException rather than with the missing-view
            // message.
            return new ActivityClubLeaderboardNoDataBinding((RelativeLayout) rootView, btnCreate,
                    lvRefresh, rlNoDataView, tvClubNoCityBelow, tvClubNoCityWide);
        }
        // Reached only by a break; getResourceName turns the numeric id into its resource name so
        // the exception message can be read.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
