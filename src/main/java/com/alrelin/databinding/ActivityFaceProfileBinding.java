/*
 * Binds the activity_face_profile layout, rooted at a RelativeLayout, to eight typed child views,
 * among them a FaceGifView, a NetImageView and two nested RelativeLayouts. bind looks the views up
 * by id in a fixed order and passes them to the private constructor only when all eight are
 * present. The first missing view ends the search and is reported through a NullPointerException
 * carrying its resource name. Both inflate overloads end in bind, after an optional addView onto
 * the parent.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.gif.FaceGifView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityFaceProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final FaceGifView fvFaceView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final NetImageView ivFacePackageIcon;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View rlDivider;

  @NonNull
  public final RelativeLayout rlFacePackageEntry;

  @NonNull
  public final RelativeLayout rlFaceProfile;

  @NonNull
  public final TextView tvFacePackageName;

  private ActivityFaceProfileBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDownload,
      @NonNull FaceGifView fvFaceView, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull NetImageView ivFacePackageIcon, @NonNull View rlDivider,
      @NonNull RelativeLayout rlFacePackageEntry, @NonNull RelativeLayout rlFaceProfile,
      @NonNull TextView tvFacePackageName) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.fvFaceView = fvFaceView;
    this.immersiveActionBar = immersiveActionBar;
    this.ivFacePackageIcon = ivFacePackageIcon;
    this.rlDivider = rlDivider;
    this.rlFacePackageEntry = rlFacePackageEntry;
    this.rlFaceProfile = rlFaceProfile;
    this.tvFacePackageName = tvFacePackageName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when the caller asked for it, so that the root is attached
    // once, by addView below.
    View root = inflater.inflate(R.layout.activity_face_profile, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out past the return and leaves id set to the missing view. For
    // example, a layout without rl_divider finds four views first, then stops and reports
    // rl_divider.
    missingId: {
      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.fv_face_view;
      FaceGifView fvFaceView = ViewBindings.findChildViewById(rootView, id);
      if (fvFaceView == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.iv_face_package_icon;
      NetImageView ivFacePackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFacePackageIcon == null) {
        break missingId;
      }

      id = R.id.rl_divider;
      View rlDivider = ViewBindings.findChildViewById(rootView, id);
      if (rlDivider == null) {
        break missingId;
      }

      id = R.id.rl_face_package_entry;
      RelativeLayout rlFacePackageEntry = ViewBindings.findChildViewById(rootView, id);
      if (rlFacePackageEntry == null) {
        break missingId;
      }

      id = R.id.rl_face_profile;
      RelativeLayout rlFaceProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlFaceProfile == null) {
        break missingId;
      }

      id = R.id.tv_face_package_name;
      TextView tvFacePackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvFacePackageName == null) {
        break missingId;
      }

      // Casting to RelativeLayout needs the layout's root to be one; otherwise a
      // ClassCastException is thrown in place of the missing-view error.
      return new ActivityFaceProfileBinding((RelativeLayout) rootView, btnDownload, fvFaceView,
          immersiveActionBar, ivFacePackageIcon, rlDivider, rlFacePackageEntry, rlFaceProfile,
          tvFacePackageName);
    }
    // Turns the int id into its resource name so the exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
