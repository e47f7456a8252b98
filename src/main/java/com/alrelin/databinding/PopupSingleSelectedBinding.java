/*
 * Binds the popup_single_selected layout to fourteen public fields: back, which is the root
 * itself, and thirteen child views found by id (four ImageViews, one LinearLayout, four
 * RelativeLayouts and four TextViews). inflate builds the tree and hands its root to bind. bind
 * walks the ids in a fixed order, stops at the first one absent, and throws a NullPointerException
 * carrying that id's resource name. A root that is not a FrameLayout fails its cast before any
 * lookup.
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

public final class PopupSingleSelectedBinding implements ViewBinding {
  /**
   * This is the same object as back; both hold the root that was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: bind assigns the root here because findChildViewById searches only the
   * root's descendants and would never return the root itself.
   */
  @NonNull
  public final FrameLayout back;

  @NonNull
  public final ImageView imageFoot;

  @NonNull
  public final ImageView imageRide;

  /**
   * imageRnnning keeps the spelling of its layout id; bind refers to R.id.image_rnnning, so the
   * layout's id must keep that spelling too.
   */
  @NonNull
  public final ImageView imageRnnning;

  @NonNull
  public final ImageView imageStep;

  /**
   * A LinearLayout here, while the share detail binding's field with the same name and id is a
   * RelativeLayout; each binding checks against its own layout only.
   */
  @NonNull
  public final LinearLayout popupParentLayout;

  @NonNull
  public final RelativeLayout relativeLayoutFoot;

  @NonNull
  public final RelativeLayout relativeLayoutRide;

  @NonNull
  public final RelativeLayout relativeLayoutRunning;

  @NonNull
  public final RelativeLayout relativeLayoutStep;

  @NonNull
  public final TextView txFoot;

  @NonNull
  public final TextView txRide;

  @NonNull
  public final TextView txRunning;

  @NonNull
  public final TextView txStep;

  private PopupSingleSelectedBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout back,
      @NonNull ImageView imageFoot, @NonNull ImageView imageRide, @NonNull ImageView imageRnnning,
      @NonNull ImageView imageStep, @NonNull LinearLayout popupParentLayout,
      @NonNull RelativeLayout relativeLayoutFoot, @NonNull RelativeLayout relativeLayoutRide,
      @NonNull RelativeLayout relativeLayoutRunning, @NonNull RelativeLayout relativeLayoutStep,
      @NonNull TextView txFoot, @NonNull TextView txRide, @NonNull TextView txRunning,
      @NonNull TextView txStep) {
    this.rootView = rootView;
    this.back = back;
    this.imageFoot = imageFoot;
    this.imageRide = imageRide;
    this.imageRnnning = imageRnnning;
    this.imageStep = imageStep;
    this.popupParentLayout = popupParentLayout;
    this.relativeLayoutFoot = relativeLayoutFoot;
    this.relativeLayoutRide = relativeLayoutRide;
    this.relativeLayoutRunning = relativeLayoutRunning;
    this.relativeLayoutStep = relativeLayoutStep;
    this.txFoot = txFoot;
    this.txRide = txRide;
    this.txRunning = txRunning;
    this.txStep = txStep;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSingleSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSingleSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attachment is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_single_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSingleSelectedBinding bind(@NonNull View rootView) {
    int id;
    // The cast to FrameLayout comes first, so a root of another type throws ClassCastException
    // before any id is checked. After that, each failed lookup breaks out with id naming the
    // missing view.
    missingId: {
      // The root view itself is the "back" view
      FrameLayout back = (FrameLayout) rootView;

      id = R.id.image_foot;
      ImageView imageFoot = ViewBindings.findChildViewById(rootView, id);
      if (imageFoot == null) {
        break missingId;
      }

      id = R.id.image_ride;
      ImageView imageRide = ViewBindings.findChildViewById(rootView, id);
      if (imageRide == null) {
        break missingId;
      }

      id = R.id.image_rnnning;
      ImageView imageRnnning = ViewBindings.findChildViewById(rootView, id);
      if (imageRnnning == null) {
        break missingId;
      }

      id = R.id.image_step;
      ImageView imageStep = ViewBindings.findChildViewById(rootView, id);
      if (imageStep == null) {
        break missingId;
      }

      id = R.id.popup_parent_layout;
      LinearLayout popupParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupParentLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout_foot;
      RelativeLayout relativeLayoutFoot = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFoot == null) {
        break missingId;
      }

      id = R.id.relativeLayout_ride;
      RelativeLayout relativeLayoutRide = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutRide == null) {
        break missingId;
      }

      id = R.id.relativeLayout_running;
      RelativeLayout relativeLayoutRunning = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutRunning == null) {
        break missingId;
      }

      id = R.id.relativeLayout_step;
      RelativeLayout relativeLayoutStep = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutStep == null) {
        break missingId;
      }

      id = R.id.tx_foot;
      TextView txFoot = ViewBindings.findChildViewById(rootView, id);
      if (txFoot == null) {
        break missingId;
      }

      id = R.id.tx_ride;
      TextView txRide = ViewBindings.findChildViewById(rootView, id);
      if (txRide == null) {
        break missingId;
      }

      id = R.id.tx_running;
      TextView txRunning = ViewBindings.findChildViewById(rootView, id);
      if (txRunning == null) {
        break missingId;
      }

      id = R.id.tx_step;
      TextView txStep = ViewBindings.findChildViewById(rootView, id);
      if (txStep == null) {
        break missingId;
      }

      // back and the cast root are the same object, so the constructor stores the root twice: once
      // privately for getRoot and once in the public back field.
      return new PopupSingleSelectedBinding((FrameLayout) rootView, back, imageFoot, imageRide,
          imageRnnning, imageStep, popupParentLayout, relativeLayoutFoot, relativeLayoutRide,
          relativeLayoutRunning, relativeLayoutStep, txFoot, txRide, txRunning, txStep);
    }
    // For example, if tx_running is absent, the eleven earlier lookups pass, id holds
    // R.id.tx_running, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
