/*
 * Binds the activity_complaint_from_user_detail layout: a LinearLayout root containing a
 * FrameLayout, an ImageView, a LinearLayout, a GridViewNotScroll, a SwipeRefreshLayout, a TextView
 * and an ImmersiveActionBar. inflate inflates the tree and hands it to bind, which casts the root
 * first and then resolves seven children by ID, throwing on the first one missing. The root itself
 * is stored twice, as rootView and as AppWidget, so both refer to the view getRoot() returns.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.GridViewNotScroll;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityComplaintFromUserDetailBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;

    /**
     * Not looked up by ID: bind assigns the root LinearLayout here, so AppWidget and getRoot() are
     * the same view.
     */
    @NonNull
    public final LinearLayout AppWidget;

    @NonNull public final FrameLayout flAdvertisingHarassment;
    @NonNull public final GridViewNotScroll gvPictureProof;
    @NonNull public final ImmersiveActionBar immersiveActionBar;
    @NonNull public final ImageView ivAdvertisingHarassment;
    @NonNull public final LinearLayout llComplaintReason;
    /**
     * srl is found by ID among the root's descendants, so this SwipeRefreshLayout sits below the
     * root rather than being it.
     */
    @NonNull public final SwipeRefreshLayout srl;
    @NonNull public final TextView tvCanUpload;

    /**
     * The second parameter, layout, feeds AppWidget; bind passes root for both it and rootView.
     */
    private ActivityComplaintFromUserDetailBinding(@NonNull LinearLayout rootView,
                                                   @NonNull LinearLayout layout,
                                                   @NonNull FrameLayout flAdvertisingHarassment,
                                                   @NonNull GridViewNotScroll gvPictureProof,
                                                   @NonNull ImmersiveActionBar immersiveActionBar,
                                                   @NonNull ImageView ivAdvertisingHarassment,
                                                   @NonNull LinearLayout llComplaintReason,
                                                   @NonNull SwipeRefreshLayout srl,
                                                   @NonNull TextView tvCanUpload) {
        this.rootView = rootView;
        this.AppWidget = layout;
        this.flAdvertisingHarassment = flAdvertisingHarassment;
        this.gvPictureProof = gvPictureProof;
        this.immersiveActionBar = immersiveActionBar;
        this.ivAdvertisingHarassment = ivAdvertisingHarassment;
        this.llComplaintReason = llComplaintReason;
        this.srl = srl;
        this.tvCanUpload = tvCanUpload;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityComplaintFromUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComplaintFromUserDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent) {
        // Attachment is left to addView so that parent can supply layout params without attaching;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_complaint_from_user_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityComplaintFromUserDetailBinding bind(@NonNull View view) {
        // Casting first means a root that is not a LinearLayout throws ClassCastException before
        // any child lookup runs, unlike the bindings here that cast at the end.
        LinearLayout root = (LinearLayout) view;

        // Each lookup reuses id, so getResourceName receives the ID of the view that just came
        // back null; the order fl_advertising_harassment, gv_picture_proof, immersiveActionBar,
        // iv_advertising_harassment, ll_complaint_reason, srl, tv_can_upload decides which name
        // appears when several are missing.
        int id = R.id.fl_advertising_harassment;
        FrameLayout flAdvertisingHarassment = ViewBindings.findChildViewById(view, id);
        if (flAdvertisingHarassment == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.gv_picture_proof;
        GridViewNotScroll gvPictureProof = ViewBindings.findChildViewById(view, id);
        if (gvPictureProof == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.immersiveActionBar;
        ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(view, id);
        if (immersiveActionBar == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.iv_advertising_harassment;
        ImageView ivAdvertisingHarassment = ViewBindings.findChildViewById(view, id);
        if (ivAdvertisingHarassment == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.ll_complaint_reason;
        LinearLayout llComplaintReason = ViewBindings.findChildViewById(view, id);
        if (llComplaintReason == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.srl;
        SwipeRefreshLayout srl = ViewBindings.findChildViewById(view, id);
        if (srl == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = R.id.tv_can_upload;
        TextView tvCanUpload = ViewBindings.findChildViewById(view, id);
        if (tvCanUpload == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        // root appears twice because the layout root fills both rootView and AppWidget.
        return new ActivityComplaintFromUserDetailBinding(root, root,
                flAdvertisingHarassment, gvPictureProof, immersiveActionBar,
                ivAdvertisingHarassment, llComplaintReason, srl, tvCanUpload);
    }
}
