/*
 * Binds the views of the head_club_rank_list layout to typed final fields on a FrameLayout root.
 * Callers can pass an existing tree to bind or use an inflate overload, which inflates the layout
 * and then calls bind. bind resolves each required id in a fixed order; one missing id stops the
 * search and raises a NullPointerException naming it. A successful call yields a holder that keeps
 * no state beyond these references.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

/**
 * Every field is final and set once by the private constructor, so the binding always matches the
 * tree passed to bind.
 */
public final class HeadClubRankListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivRankStatu;

    /**
     * Held as a plain View, so any view class under id line satisfies the lookup in bind.
     */
    @NonNull
    public final View line;

    /**
     * Filled from id ll_has_ranking; the lookup is typed to LinearLayout, so another class under
     * that id fails with ClassCastException during bind.
     */
    @NonNull
    public final LinearLayout llHasRanking;

    @NonNull
    public final RelativeLayout rlRanking;

    @NonNull
    public final TextView tvClubName;

    @NonNull
    public final TextView tvClubRanking;

    @NonNull
    public final TextView tvNoRanking;

    @NonNull
    public final TextView tvRankStatu;

    /**
     * Reachable only from bind, which guarantees every argument is non-null before calling it.
     */
    private HeadClubRankListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRankStatu,
                                    @NonNull View line, @NonNull LinearLayout llHasRanking,
                                    @NonNull RelativeLayout rlRanking, @NonNull TextView tvClubName,
                                    @NonNull TextView tvClubRanking, @NonNull TextView tvNoRanking,
                                    @NonNull TextView tvRankStatu) {
        this.rootView = rootView;
        this.ivRankStatu = ivRankStatu;
        this.line = line;
        this.llHasRanking = llHasRanking;
        this.rlRanking = rlRanking;
        this.tvClubName = tvClubName;
        this.tvClubRanking = tvClubRanking;
        this.tvNoRanking = tvNoRanking;
        this.tvRankStatu = tvRankStatu;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout root, the view a caller adds to a container or uses as a list
        // header.
        return rootView;
    }

    @NonNull
    public static HeadClubRankListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and the root's layout attributes are
        // not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadClubRankListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as this layout's root;
        // returning parent instead would make the lookups below run against the wrong tree.
        View root = inflater.inflate(R.layout.head_club_rank_list, parent, false);
        if (attachToParent) {
            // Adds the root as the last child only on request; otherwise the caller must attach
            // getRoot() itself.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadClubRankListBinding bind(@NonNull View rootView) {
        // Outlives the labelled block so the failure path can report which lookup failed.
        int id;
        missingId:
        {
            // ViewBindings.findChildViewById searches below rootView, so these ids must belong to
            // descendants, not to rootView itself.
            id = R.id.iv_rank_statu;
            ImageView ivRankStatu = ViewBindings.findChildViewById(rootView, id);
            if (ivRankStatu == null) {
                break missingId;
            }

            id = R.id.line;
            // No narrower type is requested here, unlike the neighbouring lookups.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_has_ranking;
            LinearLayout llHasRanking = ViewBindings.findChildViewById(rootView, id);
            if (llHasRanking == null) {
                break missingId;
            }

            id = R.id.rl_ranking;
            RelativeLayout rlRanking = ViewBindings.findChildViewById(rootView, id);
            if (rlRanking == null) {
                break missingId;
            }

            id = R.id.tv_club_name;
            TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
            if (tvClubName == null) {
                break missingId;
            }

            id = R.id.tv_club_ranking;
            TextView tvClubRanking = ViewBindings.findChildViewById(rootView, id);
            if (tvClubRanking == null) {
                break missingId;
            }

            id = R.id.tv_no_ranking;
            TextView tvNoRanking = ViewBindings.findChildViewById(rootView, id);
            if (tvNoRanking == null) {
                break missingId;
            }

            id = R.id.tv_rank_statu;
            TextView tvRankStatu = ViewBindings.findChildViewById(rootView, id);
            if (tvRankStatu == null) {
                break missingId;
            }

            // The FrameLayout cast happens only after all children are found, and it throws
            // ClassCastException for any other root type.
            return new HeadClubRankListBinding((FrameLayout) rootView, ivRankStatu, line, llHasRanking,
                    rlRanking, tvClubName, tvClubRanking, tvNoRanking, tvRankStatu);
        }
        // For example, if tv_club_ranking alone is absent, the block breaks with id equal to
        // R.id.tv_club_ranking, and the message ends in ":id/tv_club_ranking".
        String missingId = rootView.getResources().getResourceName(id);
        // Surfaces the missing view at bind time instead of as a null field later; callers that
        // expect partial layouts must catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
