/*
 * Binds the user's own match item: a LinearLayout root with ten required children of six view
 * types. The inflate methods build the tree from the layout resource and attach it to a parent on
 * request. bind then fetches each child by id in field order, stopping at the first one missing.
 * If all are present, it casts the root and calls the private constructor, so a returned binding
 * never has a null field. Several ids, such as fl_match_cover, iv_match_cover, ll_match_time and
 * tv_match_name, also appear in the official match item's binding.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class LayoutItemMyMatchBinding implements ViewBinding {
    /**
     * The root is private; getRoot() returns it typed as LinearLayout, narrowing the View return
     * type of the interface.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout flMatchCover;

    /**
     * ivMatchBadge and ivMatchCover are both NetImageView but have separate ids, and bind requires
     * each to be found.
     */
    @NonNull
    public final NetImageView ivMatchBadge;

    @NonNull
    public final NetImageView ivMatchCover;

    /**
     * ivTextChallengeStatus is declared as a plain ImageView, so any ImageView subclass in the
     * layout satisfies the assignment in bind.
     */
    @NonNull
    public final ImageView ivTextChallengeStatus;

    @NonNull
    public final LinearLayout llMatchTime;

    /**
     * pbMatchProgress only holds the ProgressBar reference. Its range and value are left to the
     * caller through the ProgressBar API.
     */
    @NonNull
    public final ProgressBar pbMatchProgress;

    @NonNull
    public final TextView tvMatchName;

    @NonNull
    public final TextView tvMatchProgress;

    @NonNull
    public final TextView tvMatchRank;

    @NonNull
    public final TextView tvMatchTime;

    /**
     * The constructor takes the root and the ten views in the order bind finds them. Keeping that
     * order matters: four arguments are TextViews, and swapping any two would still compile but
     * wire the wrong views.
     */
    private LayoutItemMyMatchBinding(@NonNull LinearLayout rootView,
                                    @NonNull RelativeLayout flMatchCover,
                                    @NonNull NetImageView ivMatchBadge,
                                    @NonNull NetImageView ivMatchCover,
                                    @NonNull ImageView ivTextChallengeStatus,
                                    @NonNull LinearLayout llMatchTime,
                                    @NonNull ProgressBar pbMatchProgress,
                                    @NonNull TextView tvMatchName,
                                    @NonNull TextView tvMatchProgress,
                                    @NonNull TextView tvMatchRank,
                                    @NonNull TextView tvMatchTime) {
        this.rootView = rootView;
        this.flMatchCover = flMatchCover;
        this.ivMatchBadge = ivMatchBadge;
        this.ivMatchCover = ivMatchCover;
        this.ivTextChallengeStatus = ivTextChallengeStatus;
        this.llMatchTime = llMatchTime;
        this.pbMatchProgress = pbMatchProgress;
        this.tvMatchName = tvMatchName;
        this.tvMatchProgress = tvMatchProgress;
        this.tvMatchRank = tvMatchRank;
        this.tvMatchTime = tvMatchTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemMyMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no layout params from a container are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemMyMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params suited to that
        // parent, while bind still receives the LinearLayout root rather than the parent.
        View root = inflater.inflate(R.layout.layout_item_my_match, parent, false);
        // attachToParent true with a null parent throws a NullPointerException in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemMyMatchBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that its last value survives the break and
        // identifies the failed lookup.
        int id;
        missingId:
        {
            // When a lookup finds nothing, the search ends there, so later views are not checked
            // at all.
            id = R.id.fl_match_cover;
            RelativeLayout flMatchCover = ViewBindings.findChildViewById(rootView, id);
            if (flMatchCover == null) {
                break missingId;
            }

            id = R.id.iv_match_badge;
            NetImageView ivMatchBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivMatchBadge == null) {
                break missingId;
            }

            id = R.id.iv_match_cover;
            NetImageView ivMatchCover = ViewBindings.findChildViewById(rootView, id);
            if (ivMatchCover == null) {
                break missingId;
            }

            id = R.id.iv_text_challenge_status;
            ImageView ivTextChallengeStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivTextChallengeStatus == null) {
                break missingId;
            }

            id = R.id.ll_match_time;
            LinearLayout llMatchTime = ViewBindings.findChildViewById(rootView, id);
            if (llMatchTime == null) {
                break missingId;
            }

            id = R.id.pb_match_progress;
            ProgressBar pbMatchProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbMatchProgress == null) {
                break missingId;
            }

            id = R.id.tv_match_name;
            TextView tvMatchName = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchName == null) {
                break missingId;
            }

            id = R.id.tv_match_progress;
            TextView tvMatchProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchProgress == null) {
                break missingId;
            }

            id = R.id.tv_match_rank;
            TextView tvMatchRank = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchRank == null) {
                break missingId;
            }

            id = R.id.tv_match_time;
            TextView tvMatchTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchTime == null) {
                break missingId;
            }

            // The unchecked cast of rootView happens only here, after all ten children are found.
            // A non-LinearLayout root raises a ClassCastException.
            return new LayoutItemMyMatchBinding((LinearLayout) rootView, flMatchCover, ivMatchBadge,
                    ivMatchCover, ivTextChallengeStatus, llMatchTime, pbMatchProgress, tvMatchName,
                    tvMatchProgress, tvMatchRank, tvMatchTime);
        }
        // Example: if every view up to tv_match_progress is found but tv_match_rank is not, id
        // holds R.id.tv_match_rank and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
