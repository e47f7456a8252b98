/*
 * Exposes the water-mark share layout's image view, immersive action bar and share grid as
 * non-null typed fields over its LinearLayout root. inflate creates the view tree and hands its
 * root to bind. bind looks each child up by id and stops at the first one it cannot find. It then
 * throws a NullPointerException naming that id instead of returning a partial binding.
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
import com.alrelin.widget.GridViewNotScroll;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityWaterMarkShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetImageView imgWaterMark;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final GridViewNotScroll shareLayer;

  private ActivityWaterMarkShareBinding(@NonNull LinearLayout rootView,
      @NonNull NetImageView imgWaterMark, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull GridViewNotScroll shareLayer) {
    this.rootView = rootView;
    this.imgWaterMark = imgWaterMark;
    this.immersiveActionBar = immersiveActionBar;
    this.shareLayer = shareLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterMarkShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterMarkShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params for it while attaching stays
    // under this method's control. If attachToParent is true, parent must not be null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_water_mark_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterMarkShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checked first, so a layout lacking all three views reports img_waterMark.
      id = R.id.img_waterMark;
      NetImageView imgWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (imgWaterMark == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.shareLayer;
      GridViewNotScroll shareLayer = ViewBindings.findChildViewById(rootView, id);
      if (shareLayer == null) {
        break missingId;
      }

      return new ActivityWaterMarkShareBinding((LinearLayout) rootView, imgWaterMark,
          immersiveActionBar, shareLayer);
    }
    // Reached only through a break, so id is the first missing view, and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
