/*
 * Binds the water-mark camera screen layout, whose root is a LinearLayout, to eleven typed child
 * fields covering the top bar, bottom bar, buttons, container and the two water-mark layers.
 * Callers either use one of the two inflate overloads, both ending in bind, or call bind directly
 * on a view they already inflated. bind resolves every child by id in a fixed order. It constructs
 * the binding only once all eleven are found, so a constructed instance never holds a null field.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.lib.widget.text.MenuItemText;
import com.alrelin.ui.watermark.view.WaterMarkDrawLayer;
import com.alrelin.ui.watermark.view.WaterMarkListLayout;

public final class ActivityWaterMarkCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView btnAlbum;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final ImageView btnFlip;

  @NonNull
  public final TextView btnSport;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final WaterMarkDrawLayer drawLayer;

  @NonNull
  public final MenuItemText leftBtn;

  @NonNull
  public final WaterMarkListLayout materialLayer;

  /**
   * Private, so the only way to get an instance is through bind, which has already confirmed every
   * argument was found beneath the root.
   */
  private ActivityWaterMarkCameraBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bar,
      @NonNull LinearLayout bottomBar, @NonNull TextView btnAlbum, @NonNull ImageView btnConfirm,
      @NonNull ImageView btnFlash, @NonNull ImageView btnFlip, @NonNull TextView btnSport,
      @NonNull FrameLayout container, @NonNull WaterMarkDrawLayer drawLayer,
      @NonNull MenuItemText leftBtn, @NonNull WaterMarkListLayout materialLayer) {
    this.rootView = rootView;
    this.bar = bar;
    this.bottomBar = bottomBar;
    this.btnAlbum = btnAlbum;
    this.btnConfirm = btnConfirm;
    this.btnFlash = btnFlash;
    this.btnFlip = btnFlip;
    this.btnSport = btnSport;
    this.container = container;
    this.drawLayer = drawLayer;
    this.leftBtn = leftBtn;
    this.materialLayer = materialLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterMarkCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-specific layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterMarkCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching happens through addView. This way bind runs
    // on the new root itself rather than on the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_water_mark_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterMarkCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Ids are checked in field order, bar first and materialLayer last. When several are absent
      // only the earliest is reported; for example, a layout missing both btn_flash and left_btn
      // fails on btn_flash.
      id = R.id.bar;
      RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnAlbum;
      TextView btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Some ids here are snake_case while the fields are camelCase. The R.id reference must match
      // the layout's id exactly, or this lookup returns null and bind throws.
      id = R.id.btn_flash;
      ImageView btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btn_flip;
      ImageView btnFlip = ViewBindings.findChildViewById(rootView, id);
      if (btnFlip == null) {
        break missingId;
      }

      id = R.id.btnSport;
      TextView btnSport = ViewBindings.findChildViewById(rootView, id);
      if (btnSport == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.drawLayer;
      WaterMarkDrawLayer drawLayer = ViewBindings.findChildViewById(rootView, id);
      if (drawLayer == null) {
        break missingId;
      }

      id = R.id.left_btn;
      MenuItemText leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.materialLayer;
      WaterMarkListLayout materialLayer = ViewBindings.findChildViewById(rootView, id);
      if (materialLayer == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, matching the type getRoot
      // returns.
      return new ActivityWaterMarkCameraBinding((LinearLayout) rootView, bar, bottomBar, btnAlbum,
          btnConfirm, btnFlash, btnFlip, btnSport, container, drawLayer, leftBtn, materialLayer);
    }
    // id still holds the last value assigned before the break, which is exactly the view that was
    // not found. getResourceName turns it into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
