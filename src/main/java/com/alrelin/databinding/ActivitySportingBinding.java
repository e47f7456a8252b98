/*
 * Binds the views of the sporting layout to typed final fields: two ImageViews, a LinearLayout, a
 * GpsSignalLevelView, a map view and two TextViews. The inflate overloads build the tree from
 * R.layout.activity_sporting and call bind. bind finds each view by ID in a fixed order and
 * constructs the binding only if all of them are present. Otherwise it throws a
 * NullPointerException naming the first missing ID. The root must be a FrameLayout, since bind
 * casts it to one and getRoot returns it as one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.alrelin.R;
import com.alrelin.widget.sport.GpsSignalLevelView;

public final class ActivitySportingBinding implements ViewBinding {
  /**
   * The view bind received, cast to FrameLayout. It is never looked up by ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnMyLocation;

  @NonNull
  public final LinearLayout collapseContainer;

  @NonNull
  public final GpsSignalLevelView gpsSignalLevelView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvCollapseDistance;

  @NonNull
  public final TextView tvCollapseTime;

  /**
   * Private, so instances exist only through bind, and every field of a returned binding is
   * non-null.
   */
  private ActivitySportingBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnMyLocation, @NonNull LinearLayout collapseContainer,
      @NonNull GpsSignalLevelView gpsSignalLevelView, @NonNull MapView mapView,
      @NonNull TextView tvCollapseDistance, @NonNull TextView tvCollapseTime) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMyLocation = btnMyLocation;
    this.collapseContainer = collapseContainer;
    this.gpsSignalLevelView = gpsSignalLevelView;
    this.mapView = mapView;
    this.tvCollapseDistance = tvCollapseDistance;
    this.tvCollapseTime = tvCollapseTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because a true value would make the inflater
    // return parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_sporting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportingBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path can name the lookup that failed.
    int id;
    missingId: {
      // Views are checked in this order. With several missing, the message names only the first,
      // for example btn_close ahead of mapView.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_my_location;
      ImageView btnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLocation == null) {
        break missingId;
      }

      id = R.id.collapseContainer;
      LinearLayout collapseContainer = ViewBindings.findChildViewById(rootView, id);
      if (collapseContainer == null) {
        break missingId;
      }

      id = R.id.gps_signal_level_view;
      GpsSignalLevelView gpsSignalLevelView = ViewBindings.findChildViewById(rootView, id);
      if (gpsSignalLevelView == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_collapse_distance;
      TextView tvCollapseDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapseDistance == null) {
        break missingId;
      }

      id = R.id.tv_collapse_time;
      TextView tvCollapseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapseTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout, even
      // though every child was found.
      return new ActivitySportingBinding((FrameLayout) rootView, btnClose, btnMyLocation,
          collapseContainer, gpsSignalLevelView, mapView, tvCollapseDistance, tvCollapseTime);
    }
    // The resource name, e.g. "com.alrelin:id/btn_close", makes a layout mismatch show up by name,
    // not as a bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
