/*
 * Gives typed access to the views of the dialog_start_sport_and_no_gps layout: title and content
 * texts, a cancel icon, a sport-mode icon, a tips LinearLayout and one more text view, all under a
 * RelativeLayout root. inflate builds the tree and calls bind, which resolves the six ids in one
 * fixed chain. bind returns a binding only when every lookup succeeds, and otherwise throws naming
 * the missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

/**
 * Generated binding for layout_id dialog_start_sport_and_no_gps.
 */
public final class DialogStartSportAndNoGpsBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * The fields are public final and assigned once in the private constructor, so a binding's
     * view references never change after bind returns.
     */
    public final TextView content;
    public final ImageView ivCancel;
    public final ImageView ivSportMode;
    public final LinearLayout llTips;
    public final TextView title;
    public final TextView tvSportingAnyway;

    private DialogStartSportAndNoGpsBinding(RelativeLayout rootView, TextView content, ImageView ivCancel, ImageView ivSportMode, LinearLayout llTips, TextView title, TextView tvSportingAnyway) {
        this.rootView = rootView;
        this.content = content;
        this.ivCancel = ivCancel;
        this.ivSportMode = ivSportMode;
        this.llTips = llTips;
        this.title = title;
        this.tvSportingAnyway = tvSportingAnyway;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogStartSportAndNoGpsBinding inflate(LayoutInflater inflater) {
        // A null parent means no layout params from a container are applied to the root, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static DialogStartSportAndNoGpsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so the returned view is the layout root that bind
        // expects, not the parent.
        View view = inflater.inflate(R.layout.dialog_start_sport_and_no_gps, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogStartSportAndNoGpsBinding bind(View rootView) {
        int id;
        {
            id = R.id.content;
            // Lookups search only the root's descendants and stop at the first null, leaving id
            // set to the lookup that failed.
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                id = R.id.iv_cancel;
                ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
                if (ivCancel != null) {
                    id = R.id.iv_sport_mode;
                    ImageView ivSportMode = ViewBindings.findChildViewById(rootView, id);
                    if (ivSportMode != null) {
                        id = R.id.ll_tips;
                        LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
                        if (llTips != null) {
                            id = R.id.title;
                            TextView title = ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                id = R.id.tv_sporting_anyway;
                                TextView tvSportingAnyway = ViewBindings.findChildViewById(rootView, id);
                                if (tvSportingAnyway != null) {
                                    // The root is cast only now, after all six views are found, so
                                    // a root of the wrong type raises ClassCastException here.
                                    return new DialogStartSportAndNoGpsBinding((RelativeLayout) rootView, content, ivCancel, ivSportMode, llTips, title, tvSportingAnyway);
                                }
                            }
                        }
                    }
                }
            }
        }

        // e.g. if iv_sport_mode is absent, content and iv_cancel pass, id holds iv_sport_mode, and
        // the thrown NullPointerException names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
