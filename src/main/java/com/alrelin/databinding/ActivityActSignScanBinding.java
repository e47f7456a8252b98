/*
 * Binds the activity_act_sign_scan layout, rooted at a RelativeLayout, to fourteen typed views:
 * two capture containers, four mask images, a SurfaceView preview, a scan-line image, the
 * ImmersiveActionBar, a bottom bar and four TextViews. inflate creates the tree and defers to
 * bind, which checks each id in turn and either returns an instance with all fields set or throws
 * for the first missing one. The binding only holds references; it sets up no surface, listener or
 * text itself.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityActSignScanBinding implements ViewBinding {
    /**
     * The inflated root as given to bind; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout captureContainer;

    @NonNull
    public final RelativeLayout captureCropView;

    @NonNull
    public final ImageView captureMaskBottom;

    @NonNull
    public final ImageView captureMaskLeft;

    @NonNull
    public final ImageView captureMaskRight;

    @NonNull
    public final ImageView captureMaskTop;

    /**
     * Only the SurfaceView reference is kept; no SurfaceHolder callback is registered here.
     */
    @NonNull
    public final SurfaceView capturePreview;

    @NonNull
    public final ImageView captureScanLine;

    @NonNull
    public final ImmersiveActionBar immersiveActionBar;

    /**
     * bind requires the view with id rl_bottombar to be a LinearLayout; another class fails with
     * ClassCastException at the assignment.
     */
    @NonNull
    public final LinearLayout rlBottombar;

    @NonNull
    public final TextView txtSignPerson;

    @NonNull
    public final TextView txtSigned;

    @NonNull
    public final TextView txtTotal;

    @NonNull
    public final TextView txtUnsign;

    /**
     * Private, so the only path to an instance is bind after fourteen successful lookups.
     */
    private ActivityActSignScanBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout captureContainer, @NonNull RelativeLayout captureCropView,
            @NonNull ImageView captureMaskBottom, @NonNull ImageView captureMaskLeft,
            @NonNull ImageView captureMaskRight, @NonNull ImageView captureMaskTop,
            @NonNull SurfaceView capturePreview, @NonNull ImageView captureScanLine,
            @NonNull ImmersiveActionBar immersiveActionBar, @NonNull LinearLayout rlBottombar,
            @NonNull TextView txtSignPerson, @NonNull TextView txtSigned, @NonNull TextView txtTotal,
            @NonNull TextView txtUnsign) {
        this.rootView = rootView;
        this.captureContainer = captureContainer;
        this.captureCropView = captureCropView;
        this.captureMaskBottom = captureMaskBottom;
        this.captureMaskLeft = captureMaskLeft;
        this.captureMaskRight = captureMaskRight;
        this.captureMaskTop = captureMaskTop;
        this.capturePreview = capturePreview;
        this.captureScanLine = captureScanLine;
        this.immersiveActionBar = immersiveActionBar;
        this.rlBottombar = rlBottombar;
        this.txtSignPerson = txtSignPerson;
        this.txtSigned = txtSigned;
        this.txtTotal = txtTotal;
        this.txtUnsign = txtUnsign;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActSignScanBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root is built without parent layout params and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActSignScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root rather than parent; when
        // attachToParent is true the root is added below, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_act_sign_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActSignScanBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the missing view.
        int id;
        // Labeled block: any null lookup breaks to the throw after it, skipping the constructor
        // call.
        missingId: {
            // id is reassigned before each lookup, so after a break it holds the id that was not
            // found, e.g. capture_mask_left if the left mask image is absent.
            id = R.id.capture_container;
            RelativeLayout captureContainer = ViewBindings.findChildViewById(rootView, id);
            if (captureContainer == null) {
                break missingId;
            }

            id = R.id.capture_crop_view;
            RelativeLayout captureCropView = ViewBindings.findChildViewById(rootView, id);
            if (captureCropView == null) {
                break missingId;
            }

            id = R.id.capture_mask_bottom;
            ImageView captureMaskBottom = ViewBindings.findChildViewById(rootView, id);
            if (captureMaskBottom == null) {
                break missingId;
            }

            id = R.id.capture_mask_left;
            ImageView captureMaskLeft = ViewBindings.findChildViewById(rootView, id);
            if (captureMaskLeft == null) {
                break missingId;
            }

            id = R.id.capture_mask_right;
            ImageView captureMaskRight = ViewBindings.findChildViewById(rootView, id);
            if (captureMaskRight == null) {
                break missingId;
            }

            id = R.id.capture_mask_top;
            ImageView captureMaskTop = ViewBindings.findChildViewById(rootView, id);
            if (captureMaskTop == null) {
                break missingId;
            }

            id = R.id.capture_preview;
            // Returns null when no view below rootView carries this id; a differently typed view
            // fails with ClassCastException at this assignment.
            SurfaceView capturePreview = ViewBindings.findChildViewById(rootView, id);
            if (capturePreview == null) {
                break missingId;
            }

            id = R.id.capture_scan_line;
            ImageView captureScanLine = ViewBindings.findChildViewById(rootView, id);
            if (captureScanLine == null) {
                break missingId;
            }

            id = R.id.immersiveActionBar;
            ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
            if (immersiveActionBar == null) {
                break missingId;
            }

            id = R.id.rl_bottombar;
            LinearLayout rlBottombar = ViewBindings.findChildViewById(rootView, id);
            if (rlBottombar == null) {
                break missingId;
            }

            id = R.id.txt_sign_person;
            TextView txtSignPerson = ViewBindings.findChildViewById(rootView, id);
            if (txtSignPerson == null) {
                break missingId;
            }

            id = R.id.txt_signed;
            TextView txtSigned = ViewBindings.findChildViewById(rootView, id);
            if (txtSigned == null) {
                break missingId;
            }

            id = R.id.txt_total;
            TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtTotal == null) {
                break missingId;
            }

            // Last lookup: if it fails, the thirteen views already found are discarded along with
            // it.
            id = R.id.txt_unsign;
            TextView txtUnsign = ViewBindings.findChildViewById(rootView, id);
            if (txtUnsign == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if activity_act_sign_scan is rooted in
            // anything but a RelativeLayout.
            return new ActivityActSignScanBinding((RelativeLayout) rootView, captureContainer,
                    captureCropView, captureMaskBottom, captureMaskLeft, captureMaskRight,
                    captureMaskTop, capturePreview, captureScanLine, immersiveActionBar, rlBottombar,
                    txtSignPerson, txtSigned, txtTotal, txtUnsign);
        }
        // Only reached by a break; getResourceName turns the failing id into a package:id/entry
        // string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so a caller never receives an instance with missing
        // views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
