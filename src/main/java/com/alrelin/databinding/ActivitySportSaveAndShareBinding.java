/*
 * Binds the views of the save-and-share sport layout to typed final fields, so callers reach each
 * view without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.activity_sport_save_and_share and passes its root to bind. bind can also wrap a tree
 * inflated elsewhere. bind looks up each required child in a fixed order and calls the private
 * constructor only after every lookup has returned a view, so a returned binding never holds a
 * null field. The first missing view ends binding with a NullPointerException naming that view's
 * resource ID.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivitySportSaveAndShareBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as the public container field,
   * because bind casts the one root view for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSaveUpload;

  /**
   * Unlike the other public fields, this is not found by ID. bind casts the root itself, so
   * container and getRoot() return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ImageView ivKilometerMask;

  @NonNull
  public final ImageView ivMapLocation;

  @NonNull
  public final ImageView ivMapMask;

  @NonNull
  public final LinearLayout llSportInfo;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvLabel1a;

  @NonNull
  public final TextView tvLabel2a;

  @NonNull
  public final TextView tvLabel3a;

  @NonNull
  public final TextView tvLabelText1a;

  @NonNull
  public final TextView tvLabelText2a;

  @NonNull
  public final TextView tvLabelText3a;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMileagea;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final TextView tvSportModeAndTimea;

  /**
   * Private, so bind is the only way to get an instance. It stores views that bind has already
   * checked for null and does no checks of its own.
   */
  private ActivitySportSaveAndShareBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSaveUpload, @NonNull FrameLayout container,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ImageView ivKilometerMask,
      @NonNull ImageView ivMapLocation, @NonNull ImageView ivMapMask,
      @NonNull LinearLayout llSportInfo, @NonNull MapView mapView, @NonNull TextView tvLabel1a,
      @NonNull TextView tvLabel2a, @NonNull TextView tvLabel3a, @NonNull TextView tvLabelText1a,
      @NonNull TextView tvLabelText2a, @NonNull TextView tvLabelText3a, @NonNull TextView tvMaxValue,
      @NonNull TextView tvMileagea, @NonNull TextView tvMinValue,
      @NonNull TextView tvSportModeAndTimea) {
    this.rootView = rootView;
    this.btnSaveUpload = btnSaveUpload;
    this.container = container;
    this.immersiveActionBar = immersiveActionBar;
    this.ivKilometerMask = ivKilometerMask;
    this.ivMapLocation = ivMapLocation;
    this.ivMapMask = ivMapMask;
    this.llSportInfo = llSportInfo;
    this.mapView = mapView;
    this.tvLabel1a = tvLabel1a;
    this.tvLabel2a = tvLabel2a;
    this.tvLabel3a = tvLabel3a;
    this.tvLabelText1a = tvLabelText1a;
    this.tvLabelText2a = tvLabelText2a;
    this.tvLabelText3a = tvLabelText3a;
    this.tvMaxValue = tvMaxValue;
    this.tvMileagea = tvMileagea;
    this.tvMinValue = tvMinValue;
    this.tvSportModeAndTimea = tvSportModeAndTimea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Satisfies ViewBinding by returning the layout's top-level FrameLayout, the view a caller
    // hands to setContentView or adds to a container.
    return rootView;
  }

  @NonNull
  public static ActivitySportSaveAndShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is attached
    // nowhere. The caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportSaveAndShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because a true value would make the inflater
    // return parent rather than the layout root, and bind needs the root. parent here only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_sport_save_and_share, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since parent is
      // dereferenced here.
      parent.addView(root);
    }
    // If bind throws for a missing view, the root has already been added to parent when
    // attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static ActivitySportSaveAndShareBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Labeled block used as a forward jump. A failed lookup breaks out to the error path, while
    // success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.btn_save_upload;
      // Lookups run in this fixed order, and when several views are missing only the first in the
      // sequence is reported. For example, with both btn_save_upload and mapView absent, the
      // message names btn_save_upload.
      Button btnSaveUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveUpload == null) {
        break missingId;
      }

      // A cast, not a lookup. If the layout's root is not a FrameLayout, this throws
      // ClassCastException instead of the missing-view error.
      FrameLayout container = (FrameLayout) rootView;
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.iv_kilometer_mask;
      ImageView ivKilometerMask = ViewBindings.findChildViewById(rootView, id);
      if (ivKilometerMask == null) {
        break missingId;
      }

      id = R.id.iv_map_location;
      ImageView ivMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMapLocation == null) {
        break missingId;
      }

      id = R.id.iv_map_mask;
      ImageView ivMapMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMapMask == null) {
        break missingId;
      }

      id = R.id.ll_sport_info;
      LinearLayout llSportInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSportInfo == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_label1a;
      TextView tvLabel1a = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1a == null) {
        break missingId;
      }

      id = R.id.tv_label2a;
      TextView tvLabel2a = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2a == null) {
        break missingId;
      }

      id = R.id.tv_label3a;
      TextView tvLabel3a = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3a == null) {
        break missingId;
      }

      id = R.id.tv_label_text1a;
      TextView tvLabelText1a = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelText1a == null) {
        break missingId;
      }

      id = R.id.tv_label_text2a;
      TextView tvLabelText2a = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelText2a == null) {
        break missingId;
      }

      id = R.id.tv_label_text3a;
      TextView tvLabelText3a = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelText3a == null) {
        break missingId;
      }

      id = R.id.tv_max_value;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tv_mileagea;
      TextView tvMileagea = ViewBindings.findChildViewById(rootView, id);
      if (tvMileagea == null) {
        break missingId;
      }

      id = R.id.tv_min_value;
      TextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      id = R.id.tv_sport_mode_and_timea;
      TextView tvSportModeAndTimea = ViewBindings.findChildViewById(rootView, id);
      if (tvSportModeAndTimea == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field. Every other argument has passed its
      // null check by this point.
      return new ActivitySportSaveAndShareBinding((FrameLayout) rootView, btnSaveUpload,
          container, immersiveActionBar, ivKilometerMask, ivMapLocation, ivMapMask, llSportInfo,
          mapView, tvLabel1a, tvLabel2a, tvLabel3a, tvLabelText1a, tvLabelText2a, tvLabelText3a,
          tvMaxValue, tvMileagea, tvMinValue, tvSportModeAndTimea);
    }
    // getResourceName yields the package:type/entry form, e.g. "com.alrelin:id/mapView". The
    // message therefore names the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
