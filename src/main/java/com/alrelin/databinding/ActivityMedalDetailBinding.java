/*
 * Binds the views of R.layout.activity_medal_detail to typed fields so screen code avoids repeated
 * id lookups. inflate builds the view tree and passes its root to bind. bind looks up each
 * required child by id in a fixed order, and either returns a filled binding or throws naming the
 * first id it could not find. The layout root is a MultiStateView, and that one object is returned
 * by getRoot and held in the multistate field. Fields are set once in the private constructor and
 * never change afterwards.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.viewpager.CirclePageIndicator;

/**
 * Instances come only from bind, which constructs one after every lookup has succeeded, so no
 * field of a returned binding is null.
 */
public final class ActivityMedalDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object as multistate.
     */
    @NonNull
    private final MultiStateView rootView;

    @NonNull
    public final Button btnBottom;

    @NonNull
    public final FrameLayout flActionbar;

    @NonNull
    public final CirclePageIndicator indicator;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivLeftScroll;

    @NonNull
    public final ImageView ivRightScroll;

    @NonNull
    public final LinearLayout llMedalDesc;

    /**
     * Not found by id: bind casts the root itself, so this field and getRoot refer to one view.
     */
    @NonNull
    public final MultiStateView multistate;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager viewPager;

    private ActivityMedalDetailBinding(@NonNull MultiStateView rootView, @NonNull Button btnBottom,
            @NonNull FrameLayout flActionbar, @NonNull CirclePageIndicator indicator,
            @NonNull ImageView ivCancel, @NonNull ImageView ivLeftScroll,
            @NonNull ImageView ivRightScroll, @NonNull LinearLayout llMedalDesc,
            @NonNull MultiStateView multistate, @NonNull TextView tvShare, @NonNull TextView tvTitle,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.btnBottom = btnBottom;
        this.flActionbar = flActionbar;
        this.indicator = indicator;
        this.ivCancel = ivCancel;
        this.ivLeftScroll = ivLeftScroll;
        this.ivRightScroll = ivRightScroll;
        this.llMedalDesc = llMedalDesc;
        this.multistate = multistate;
        this.tvShare = tvShare;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public MultiStateView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from one and is attached
        // nowhere; getRoot can then be added to a container or passed to setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the parent only supplies layout params
        // and the addView below does the attaching; a true attachToParent needs a non-null parent,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.activity_medal_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMedalDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookups run in field order, so with several views missing the error names the earliest
        // one; if iv_cancel and tv_title are both absent, id still holds R.id.iv_cancel when the
        // break happens.
        missingId: {
            id = R.id.btn_bottom;
            Button btnBottom = ViewBindings.findChildViewById(rootView, id);
            if (btnBottom == null) {
                break missingId;
            }

            id = R.id.fl_actionbar;
            FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
            if (flActionbar == null) {
                break missingId;
            }

            id = R.id.indicator;
            CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.iv_left_scroll;
            ImageView ivLeftScroll = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftScroll == null) {
                break missingId;
            }

            id = R.id.iv_right_scroll;
            ImageView ivRightScroll = ViewBindings.findChildViewById(rootView, id);
            if (ivRightScroll == null) {
                break missingId;
            }

            id = R.id.ll_medal_desc;
            LinearLayout llMedalDesc = ViewBindings.findChildViewById(rootView, id);
            if (llMedalDesc == null) {
                break missingId;
            }

            // A root that is not a MultiStateView fails here with a ClassCastException before
            // tv_share, tv_title and view_pager are checked.
            MultiStateView multistate = (MultiStateView) rootView;

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityMedalDetailBinding((MultiStateView) rootView, btnBottom, flActionbar,
                    indicator, ivCancel, ivLeftScroll, ivRightScroll, llMedalDesc, multistate,
                    tvShare, tvTitle, viewPager);
        }
        // Turns the numeric id into its full resource name, of the form package:id/entry, so the
        // message says which view is absent rather than giving a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
