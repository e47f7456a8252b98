/*
 * Binds the activity_compress_image layout: a RelativeLayout root holding an ImageView under the
 * ID CropImageView and an ImmersiveActionBar. inflate creates the tree and passes it to bind. bind
 * resolves the two children in that order and throws NullPointerException with the resource name
 * of the first one absent. Only then does it cast the root.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityCompressImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The field keeps the layout ID's capitalised name, while the constructor parameter and bind's
     * local variable use cropImageView.
     */
    @NonNull
    public final ImageView CropImageView;

    @NonNull
    public final ImmersiveActionBar immersiveActionBar;

    /**
     * Only bind calls this, after both children are found, so neither public field is null.
     */
    private ActivityCompressImageBinding(@NonNull RelativeLayout rootView,
                                         @NonNull ImageView cropImageView,
                                         @NonNull ImmersiveActionBar immersiveActionBar) {
        this.rootView = rootView;
        this.CropImageView = cropImageView;
        this.immersiveActionBar = immersiveActionBar;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompressImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompressImageBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // parent provides layout params without attachment here; when attachToParent is true it
        // must be non-null for addView below.
        View root = inflater.inflate(R.layout.activity_compress_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompressImageBinding bind(@NonNull View view) {
        int id = R.id.CropImageView;
        ImageView cropImageView = ViewBindings.findChildViewById(view, id);
        if (cropImageView == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        id = R.id.immersiveActionBar;
        ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(view, id);
        if (immersiveActionBar == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // A root that is not a RelativeLayout throws ClassCastException here, after both lookups
        // succeed.
        return new ActivityCompressImageBinding((RelativeLayout) view, cropImageView, immersiveActionBar);
    }
}
