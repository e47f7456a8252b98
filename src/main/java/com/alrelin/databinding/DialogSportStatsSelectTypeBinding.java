/*
 * Binds the dialog_sport_stats_select_type layout, which has a FrameLayout root, to typed public
 * fields: three image views, three RelativeLayouts, three text views and a LinearLayout. inflate
 * builds the tree and hands it to bind. bind casts the root, looks up ten child ids in a fixed
 * order and returns a binding only if all are found. The root is stored twice, as rootView and as
 * back, so getRoot and back return the same FrameLayout.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

/**
 * Generated binding for layout_id dialog_sport_stats_select_type.
 */
public final class DialogSportStatsSelectTypeBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * bind assigns the root here instead of searching for it, since findChildViewById looks only
     * below the root.
     */
    public final FrameLayout back;
    public final ImageView imageFoot;
    public final ImageView imageRide;
    public final ImageView imageRnnning;
    public final LinearLayout popupParentLayout;
    public final RelativeLayout rlBike;
    public final RelativeLayout rlHike;
    public final RelativeLayout rlRun;
    public final TextView tvBike;
    public final TextView tvHike;
    public final TextView tvRun;

    private DialogSportStatsSelectTypeBinding(FrameLayout rootView, FrameLayout back, ImageView imageFoot, ImageView imageRide, ImageView imageRnnning, LinearLayout popupParentLayout, RelativeLayout rlBike, RelativeLayout rlHike, RelativeLayout rlRun, TextView tvBike, TextView tvHike, TextView tvRun) {
        this.rootView = rootView;
        this.back = back;
        this.imageFoot = imageFoot;
        this.imageRide = imageRide;
        this.imageRnnning = imageRnnning;
        this.popupParentLayout = popupParentLayout;
        this.rlBike = rlBike;
        this.rlHike = rlHike;
        this.rlRun = rlRun;
        this.tvBike = tvBike;
        this.tvHike = tvHike;
        this.tvRun = tvRun;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogSportStatsSelectTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSportStatsSelectTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. With attachToParent true,
        // addView attaches the root, which fails on a null parent.
        View view = inflater.inflate(R.layout.dialog_sport_stats_select_type, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogSportStatsSelectTypeBinding bind(View rootView) {
        // Casting first makes a root that is not a FrameLayout fail with ClassCastException before
        // any lookup, and the cast value serves as both rootView and back.
        FrameLayout rootView_ = (FrameLayout) rootView;
        int id;
        {
            id = R.id.image_foot;
            // Each found view is kept in a local only until the constructor call; a null at any
            // step skips straight to the throw below.
            ImageView imageFoot = ViewBindings.findChildViewById(rootView, id);
            if (imageFoot != null) {
                id = R.id.image_ride;
                ImageView imageRide = ViewBindings.findChildViewById(rootView, id);
                if (imageRide != null) {
                    id = R.id.image_rnnning;
                    ImageView imageRnnning = ViewBindings.findChildViewById(rootView, id);
                    if (imageRnnning != null) {
                        id = R.id.popup_parent_layout;
                        // Typed LinearLayout here, whereas the dialog_send_redpacket binding reads
                        // its popup_parent_layout id as a RelativeLayout; each follows its own
                        // layout's declared type.
                        LinearLayout popupParentLayout = ViewBindings.findChildViewById(rootView, id);
                        if (popupParentLayout != null) {
                            id = R.id.rl_bike;
                            RelativeLayout rlBike = ViewBindings.findChildViewById(rootView, id);
                            if (rlBike != null) {
                                id = R.id.rl_hike;
                                RelativeLayout rlHike = ViewBindings.findChildViewById(rootView, id);
                                if (rlHike != null) {
                                    id = R.id.rl_run;
                                    RelativeLayout rlRun = ViewBindings.findChildViewById(rootView, id);
                                    if (rlRun != null) {
                                        id = R.id.tv_bike;
                                        TextView tvBike = ViewBindings.findChildViewById(rootView, id);
                                        if (tvBike != null) {
                                            id = R.id.tv_hike;
                                            TextView tvHike = ViewBindings.findChildViewById(rootView, id);
                                            if (tvHike != null) {
                                                id = R.id.tv_run;
                                                TextView tvRun = ViewBindings.findChildViewById(rootView, id);
                                                if (tvRun != null) {
                                                    // All ten lookups have returned non-null here, so
                                                    // every field of the new binding is non-null.
                                                    return new DialogSportStatsSelectTypeBinding(rootView_, rootView_, imageFoot, imageRide, imageRnnning, popupParentLayout, rlBike, rlHike, rlRun, tvBike, tvHike, tvRun);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // e.g. in a layout without rl_hike, the lookups get through rl_bike, then id holds rl_hike
        // when the null check fails. The message names rl_hike, and the text ids after it are
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
