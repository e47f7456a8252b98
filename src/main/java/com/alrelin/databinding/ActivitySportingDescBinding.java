/*
 * Binds the sporting description layout's views to typed final fields: three ImageViews, a
 * SportControlView, a CountDownView and a GpsSignalLevelView. Both inflate overloads create the
 * tree from R.layout.activity_sporting_desc and pass its root to bind. bind checks each required
 * view by ID in a fixed order and builds the binding only when all are found. The first absent
 * view instead produces a NullPointerException carrying its resource name.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.ui.sport.SportControlView;
import com.alrelin.widget.sport.CountDownView;
import com.alrelin.widget.sport.GpsSignalLevelView;

public final class ActivitySportingDescBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the root passed to bind, cast to FrameLayout, and never found by
   * ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnMap;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final SportControlView controlView;

  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final GpsSignalLevelView gpsSignalLevelView;

  @NonNull
  public final ImageView imageBg;

  /**
   * Reached only from bind after all six lookups succeed, so no field of an instance is null.
   */
  private ActivitySportingDescBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnMap,
      @NonNull ImageView btnSetting, @NonNull SportControlView controlView,
      @NonNull CountDownView countDownView, @NonNull GpsSignalLevelView gpsSignalLevelView,
      @NonNull ImageView imageBg) {
    this.rootView = rootView;
    this.btnMap = btnMap;
    this.btnSetting = btnSetting;
    this.controlView = controlView;
    this.countDownView = countDownView;
    this.gpsSignalLevelView = gpsSignalLevelView;
    this.imageBg = imageBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportingDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attachment. The caller must place getRoot() in a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportingDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent, not the layout root. Keeping it false
    // and calling addView separately lets bind always receive the root.
    View root = inflater.inflate(R.layout.activity_sporting_desc, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportingDescBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so a break leaves the failing ID for the error message.
    int id;
    missingId: {
      // The order of these checks decides which view is reported when more than one is missing.
      // For example, btn_map is named before image_bg.
      id = R.id.btn_map;
      ImageView btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.controlView;
      SportControlView controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.count_down_view;
      CountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.gps_signal_level_view;
      GpsSignalLevelView gpsSignalLevelView = ViewBindings.findChildViewById(rootView, id);
      if (gpsSignalLevelView == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the layout's top-level view is not a
      // FrameLayout.
      return new ActivitySportingDescBinding((FrameLayout) rootView, btnMap, btnSetting,
          controlView, countDownView, gpsSignalLevelView, imageBg);
    }
    // Turns the integer ID into its readable name, e.g. "com.alrelin:id/image_bg", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
