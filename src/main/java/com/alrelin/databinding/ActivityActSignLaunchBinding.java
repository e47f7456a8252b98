/*
 * Binds the activity_act_sign_launch layout, whose root is a FrameLayout, to twelve typed
 * child-view fields (buttons, texts, containers and the ImmersiveActionBar). inflate builds the
 * tree and calls bind; bind looks each id up in a fixed order and either returns a fully populated
 * instance or throws naming the first id it could not find. bind only constructs an instance after
 * every lookup has returned a view, and each field is final and assigned once in the private
 * constructor.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityActSignLaunchBinding implements ViewBinding {
    /**
     * The inflated root; getRoot returns it and bind stores it after casting to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnCall;

    @NonNull
    public final ImageView btnCancel;

    @NonNull
    public final Button btnScann;

    @NonNull
    public final TextView callToSign;

    @NonNull
    public final TextView callToSignDetail;

    @NonNull
    public final RelativeLayout callToSignLayout;

    @NonNull
    public final ImmersiveActionBar immersiveActionBar;

    @NonNull
    public final TextView scanToSign;

    @NonNull
    public final RelativeLayout scanToSignLayout;

    @NonNull
    public final RelativeLayout signBtnContainer;

    /**
     * Typed only as View, so bind accepts any view class carrying this id.
     */
    @NonNull
    public final View signLunchCenterView;

    @NonNull
    public final TextView signToSingDetail;

    private ActivityActSignLaunchBinding(@NonNull FrameLayout rootView, @NonNull Button btnCall,
            @NonNull ImageView btnCancel, @NonNull Button btnScann, @NonNull TextView callToSign,
            @NonNull TextView callToSignDetail, @NonNull RelativeLayout callToSignLayout,
            @NonNull ImmersiveActionBar immersiveActionBar, @NonNull TextView scanToSign,
            @NonNull RelativeLayout scanToSignLayout, @NonNull RelativeLayout signBtnContainer,
            @NonNull View signLunchCenterView, @NonNull TextView signToSingDetail) {
        this.rootView = rootView;
        this.btnCall = btnCall;
        this.btnCancel = btnCancel;
        this.btnScann = btnScann;
        this.callToSign = callToSign;
        this.callToSignDetail = callToSignDetail;
        this.callToSignLayout = callToSignLayout;
        this.immersiveActionBar = immersiveActionBar;
        this.scanToSign = scanToSign;
        this.scanToSignLayout = scanToSignLayout;
        this.signBtnContainer = signBtnContainer;
        this.signLunchCenterView = signLunchCenterView;
        this.signToSingDetail = signToSingDetail;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActSignLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent, so the root gets no parent-derived layout params and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActSignLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed for layout params only; attaching is done below, and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_act_sign_launch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActSignLaunchBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the missing view.
        int id;
        // Labeled block: any failed lookup breaks out to the throw below, skipping the
        // constructor; a successful pass returns from inside.
        missingId: {
            // Lookups run in this order, so if several ids are absent the exception names only the
            // first, e.g. btn_call before btn_scann.
            id = R.id.btn_call;
            // findChildViewById returns null when no view under rootView has this id; a view of
            // another class throws ClassCastException at the assignment.
            Button btnCall = ViewBindings.findChildViewById(rootView, id);
            if (btnCall == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_scann;
            Button btnScann = ViewBindings.findChildViewById(rootView, id);
            if (btnScann == null) {
                break missingId;
            }

            id = R.id.call_to_sign;
            TextView callToSign = ViewBindings.findChildViewById(rootView, id);
            if (callToSign == null) {
                break missingId;
            }

            id = R.id.call_to_sign_detail;
            TextView callToSignDetail = ViewBindings.findChildViewById(rootView, id);
            if (callToSignDetail == null) {
                break missingId;
            }

            id = R.id.call_to_sign_layout;
            RelativeLayout callToSignLayout = ViewBindings.findChildViewById(rootView, id);
            if (callToSignLayout == null) {
                break missingId;
            }

            id = R.id.immersiveActionBar;
            ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
            if (immersiveActionBar == null) {
                break missingId;
            }

            id = R.id.scan_to_sign;
            TextView scanToSign = ViewBindings.findChildViewById(rootView, id);
            if (scanToSign == null) {
                break missingId;
            }

            id = R.id.scan_to_sign_layout;
            RelativeLayout scanToSignLayout = ViewBindings.findChildViewById(rootView, id);
            if (scanToSignLayout == null) {
                break missingId;
            }

            id = R.id.sign_btn_container;
            RelativeLayout signBtnContainer = ViewBindings.findChildViewById(rootView, id);
            if (signBtnContainer == null) {
                break missingId;
            }

            id = R.id.sign_lunch_center_view;
            View signLunchCenterView = ViewBindings.findChildViewById(rootView, id);
            if (signLunchCenterView == null) {
                break missingId;
            }

            id = R.id.sign_to_sing_detail;
            TextView signToSingDetail = ViewBindings.findChildViewById(rootView, id);
            if (signToSingDetail == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a FrameLayout.
            return new ActivityActSignLaunchBinding((FrameLayout) rootView, btnCall, btnCancel, btnScann, callToSign,
                    callToSignDetail, callToSignLayout, immersiveActionBar, scanToSign, scanToSignLayout,
                    signBtnContainer, signLunchCenterView, signToSingDetail);
        }
        // getResourceName gives the full name, package:id/entry, so a missing btn_call yields a
        // message ending in id/btn_call.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown rather than returning null, so callers never receive a
        // partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
