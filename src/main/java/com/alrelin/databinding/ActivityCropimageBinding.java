/*
 * Binds the image-cropping layout, a LinearLayout root holding a CropImageView and an action bar,
 * to typed fields. The one-argument inflate forwards to the three-argument form with no parent,
 * which inflates, optionally attaches and then calls bind. bind looks up both views below the root
 * and throws if either is absent.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.cropper.CropImageView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityCropimageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropImageView CropImageView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  private ActivityCropimageBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageView CropImageView, @NonNull ImmersiveActionBar immersiveActionBar) {
    this.rootView = rootView;
    this.CropImageView = CropImageView;
    this.immersiveActionBar = immersiveActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still gives the root layout parameters from parent. The addView
    // below attaches it only when asked to, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_cropimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropimageBinding bind(@NonNull View rootView) {
    int id;
    // The crop view is checked first, so if both views are missing the message names
    // CropImageView, since id still holds its value at the break.
    missingId: {
      id = R.id.CropImageView;
      CropImageView CropImageView = ViewBindings.findChildViewById(rootView, R.id.CropImageView);
      if (CropImageView == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, R.id.immersiveActionBar);
      if (immersiveActionBar == null) {
        break missingId;
      }

      // Unlike the other screens, this root must be a LinearLayout; any other type throws a
      // ClassCastException at this cast.
      return new ActivityCropimageBinding((LinearLayout) rootView, CropImageView,
          immersiveActionBar);
    }
    // The numeric id is converted to its resource name so the exception says which view is
    // missing, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
