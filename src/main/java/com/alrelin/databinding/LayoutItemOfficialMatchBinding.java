/*
 * Binds the official match item: a LinearLayout root whose eleven required children are a
 * RelativeLayout, a NetImageView, an ImageView, a LinearLayout and seven TextViews. inflate builds
 * the tree, optionally adds it to a parent, and passes the root to bind. bind resolves each id in
 * field order and hands the views to the private constructor. It throws a NullPointerException
 * naming the first id it cannot find, so a returned binding has every reference set.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class LayoutItemOfficialMatchBinding implements ViewBinding {
    /**
     * The root is private and exposed by getRoot() as a LinearLayout rather than a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout flMatchCover;

    @NonNull
    public final NetImageView ivMatchCover;

    /**
     * ivMatchNew is declared as a plain ImageView, so any ImageView subclass at that id satisfies
     * bind.
     */
    @NonNull
    public final ImageView ivMatchNew;

    @NonNull
    public final LinearLayout llMatchTime;

    /**
     * tvMatchHot is a required TextView; bind fails if the layout lacks it, even if a caller never
     * touches it.
     */
    @NonNull
    public final TextView tvMatchHot;

    @NonNull
    public final TextView tvMatchName;

    /**
     * Day, hours and minutes are three separate TextViews, each found by its own id and each
     * required.
     */
    @NonNull
    public final TextView tvMatchTimeDay;

    @NonNull
    public final TextView tvMatchTimeHours;

    @NonNull
    public final TextView tvMatchTimeMinutes;

    /**
     * tvMsgGroupMatch and tvMsgMatchTime are separate required TextViews, distinct from the other
     * text fields above.
     */
    @NonNull
    public final TextView tvMsgGroupMatch;

    @NonNull
    public final TextView tvMsgMatchTime;

    /**
     * The constructor is private and its arguments follow bind's lookup order. Seven of them are
     * TextViews, so swapping two would compile yet bind the wrong views.
     */
    private LayoutItemOfficialMatchBinding(@NonNull LinearLayout rootView,
                                          @NonNull RelativeLayout flMatchCover,
                                          @NonNull NetImageView ivMatchCover,
                                          @NonNull ImageView ivMatchNew,
                                          @NonNull LinearLayout llMatchTime,
                                          @NonNull TextView tvMatchHot,
                                          @NonNull TextView tvMatchName,
                                          @NonNull TextView tvMatchTimeDay,
                                          @NonNull TextView tvMatchTimeHours,
                                          @NonNull TextView tvMatchTimeMinutes,
                                          @NonNull TextView tvMsgGroupMatch,
                                          @NonNull TextView tvMsgMatchTime) {
        this.rootView = rootView;
        this.flMatchCover = flMatchCover;
        this.ivMatchCover = ivMatchCover;
        this.ivMatchNew = ivMatchNew;
        this.llMatchTime = llMatchTime;
        this.tvMatchHot = tvMatchHot;
        this.tvMatchName = tvMatchName;
        this.tvMatchTimeDay = tvMatchTimeDay;
        this.tvMatchTimeHours = tvMatchTimeHours;
        this.tvMatchTimeMinutes = tvMatchTimeMinutes;
        this.tvMsgGroupMatch = tvMsgGroupMatch;
        this.tvMsgMatchTime = tvMsgMatchTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemOfficialMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the root's layout_ attributes unresolved until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemOfficialMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. Attaching is done separately so that bind
        // gets the item root rather than the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.layout_item_official_match, parent, false);
        // Requesting attachment with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemOfficialMatchBinding bind(@NonNull View rootView) {
        // id must outlive the labelled block so that the failure path can turn it into a resource
        // name.
        int id;
        // The block has one way to succeed, the return at its end. Every null lookup breaks to the
        // throw that follows it.
        missingId:
        {
            // Lookups run top to bottom and stop at the first view that is absent.
            id = R.id.fl_match_cover;
            RelativeLayout flMatchCover = ViewBindings.findChildViewById(rootView, id);
            if (flMatchCover == null) {
                break missingId;
            }

            id = R.id.iv_match_cover;
            NetImageView ivMatchCover = ViewBindings.findChildViewById(rootView, id);
            if (ivMatchCover == null) {
                break missingId;
            }

            id = R.id.iv_match_new;
            ImageView ivMatchNew = ViewBindings.findChildViewById(rootView, id);
            if (ivMatchNew == null) {
                break missingId;
            }

            id = R.id.ll_match_time;
            LinearLayout llMatchTime = ViewBindings.findChildViewById(rootView, id);
            if (llMatchTime == null) {
                break missingId;
            }

            id = R.id.tv_match_hot;
            TextView tvMatchHot = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchHot == null) {
                break missingId;
            }

            id = R.id.tv_match_name;
            TextView tvMatchName = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchName == null) {
                break missingId;
            }

            id = R.id.tv_match_time_day;
            TextView tvMatchTimeDay = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchTimeDay == null) {
                break missingId;
            }

            id = R.id.tv_match_time_hours;
            TextView tvMatchTimeHours = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchTimeHours == null) {
                break missingId;
            }

            id = R.id.tv_match_time_minutes;
            TextView tvMatchTimeMinutes = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchTimeMinutes == null) {
                break missingId;
            }

            id = R.id.tv_msg_group_match;
            TextView tvMsgGroupMatch = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgGroupMatch == null) {
                break missingId;
            }

            id = R.id.tv_msg_match_time;
            TextView tvMsgMatchTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgMatchTime == null) {
                break missingId;
            }

            // This line is reached only when all eleven lookups succeeded. The cast raises a
            // ClassCastException if the layout root is not a LinearLayout.
            return new LayoutItemOfficialMatchBinding((LinearLayout) rootView, flMatchCover,
                    ivMatchCover, ivMatchNew, llMatchTime, tvMatchHot, tvMatchName, tvMatchTimeDay,
                    tvMatchTimeHours, tvMatchTimeMinutes, tvMsgGroupMatch, tvMsgMatchTime);
        }
        // Example: if every lookup through tv_match_time_hours succeeds but tv_match_time_minutes
        // fails, id is R.id.tv_match_time_minutes and getResourceName returns its package:id/entry
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the id's name rather than the bare integer, so the absent view can
        // be identified in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
