/*
 * Gives typed fields for the nine child views of the scan_user_qrcode layout: two RelativeLayouts,
 * five ImageViews, a SurfaceView, and an ImmersiveActionBar, all under a RelativeLayout root.
 * inflate passes the inflated root to bind. bind looks up every child by id and creates an
 * instance only when all nine are present. If any is missing, it throws a NullPointerException
 * naming the first missing id in lookup order.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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

public final class ScanUserQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both capture layouts are found by id, below the root. Neither is the root itself.
   */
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
   * Declared as SurfaceView, so the layout's capture_preview must be a SurfaceView or subclass.
   * Any other type makes bind fail with ClassCastException.
   */
  @NonNull
  public final SurfaceView capturePreview;

  @NonNull
  public final ImageView captureScanLine;

  /**
   * Typed as ImmersiveActionBar. The layout view with this id must be of that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  private ScanUserQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout captureContainer, @NonNull RelativeLayout captureCropView,
      @NonNull ImageView captureMaskBottom, @NonNull ImageView captureMaskLeft,
      @NonNull ImageView captureMaskRight, @NonNull ImageView captureMaskTop,
      @NonNull SurfaceView capturePreview, @NonNull ImageView captureScanLine,
      @NonNull ImmersiveActionBar immersiveActionBar) {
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanUserQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanUserQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, which bind then casts and
    // searches.
    View root = inflater.inflate(R.layout.scan_user_qrcode, parent, false);
    if (attachToParent) {
      // Must not be reached with a null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanUserQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child view that is missing.
    int id;
    // Lookups search only below rootView and follow alphabetical order of field name, not layout
    // order. With capture_mask_top and immersiveActionBar both missing, id is left at
    // R.id.capture_mask_top and only that name is reported.
    missingId: {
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

      // The SurfaceView is looked up here like the other children. Nothing in this class prepares
      // or holds its surface.
      id = R.id.capture_preview;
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

      // Runs only after all nine lookups returned non-null. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ScanUserQrcodeBinding((RelativeLayout) rootView, captureContainer, captureCropView,
          captureMaskBottom, captureMaskLeft, captureMaskRight, captureMaskTop, capturePreview,
          captureScanLine, immersiveActionBar);
    }
    // getResourceName turns the saved id into its package:id/entry name. For example, a missing
    // capture_scan_line gives a message ending in id/capture_scan_line.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so code that handles a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
