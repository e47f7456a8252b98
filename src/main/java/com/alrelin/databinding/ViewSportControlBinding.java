/*
 * Wraps an inflated sport-control layout in an object that holds typed references to its root
 * FrameLayout and sixteen named child views, so callers reach them through fields instead of
 * repeated lookups. Either inflate overload builds the view tree from the view_sport_control
 * layout and hands its root to bind. bind finds each child by id in a fixed order and calls the
 * private constructor only after all sixteen are found. If any lookup comes back empty, bind
 * throws instead of returning a partly filled binding, so every public field is non-null once an
 * instance exists.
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

import com.alrelin.R;
import com.alrelin.widget.DrawableTextView;
import com.alrelin.widget.SlideToUnlockView;

public final class ViewSportControlBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout. getRoot returns it with that narrower type, and bind
   * casts the root it receives to FrameLayout, so a root of another class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * These public final references are assigned once in the constructor and point into the same
   * tree as rootView. They are never looked up again, so replacing a child view later leaves the
   * field pointing at the old view.
   */
  @NonNull
  public final FrameLayout btnLayout;

  @NonNull
  public final ImageView btnLock;

  @NonNull
  public final ImageView btnShrink;

  @NonNull
  public final DrawableTextView btnSportComplete;

  @NonNull
  public final DrawableTextView btnSportContinue;

  @NonNull
  public final DrawableTextView btnSportPause;

  @NonNull
  public final ImageView btnWaterMark;

  @NonNull
  public final LinearLayout expandContainer;

  @NonNull
  public final FrameLayout flBtnlayout;

  @NonNull
  public final SlideToUnlockView lockLayout;

  @NonNull
  public final TextView tvExpandTime;

  @NonNull
  public final TextView tvPace;

  @NonNull
  public final TextView txtAutoPausing;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtDistanceLabel;

  @NonNull
  public final TextView txtTitleSpeed;

  /**
   * Private, so bind is the only way to create an instance. It stores each argument unchanged and
   * does no checking of its own, relying on bind having found every view first.
   */
  private ViewSportControlBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnLayout,
      @NonNull ImageView btnLock, @NonNull ImageView btnShrink,
      @NonNull DrawableTextView btnSportComplete, @NonNull DrawableTextView btnSportContinue,
      @NonNull DrawableTextView btnSportPause, @NonNull ImageView btnWaterMark,
      @NonNull LinearLayout expandContainer, @NonNull FrameLayout flBtnlayout,
      @NonNull SlideToUnlockView lockLayout, @NonNull TextView tvExpandTime,
      @NonNull TextView tvPace, @NonNull TextView txtAutoPausing, @NonNull TextView txtDistance,
      @NonNull TextView txtDistanceLabel, @NonNull TextView txtTitleSpeed) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.btnLock = btnLock;
    this.btnShrink = btnShrink;
    this.btnSportComplete = btnSportComplete;
    this.btnSportContinue = btnSportContinue;
    this.btnSportPause = btnSportPause;
    this.btnWaterMark = btnWaterMark;
    this.expandContainer = expandContainer;
    this.flBtnlayout = flBtnlayout;
    this.lockLayout = lockLayout;
    this.tvExpandTime = tvExpandTime;
    this.tvPace = tvPace;
    this.txtAutoPausing = txtAutoPausing;
    this.txtDistance = txtDistance;
    this.txtDistanceLabel = txtDistanceLabel;
    this.txtTitleSpeed = txtTitleSpeed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root is detached. Whatever shows it
   * must add getRoot() to a container itself.
   */
  @NonNull
  public static ViewSportControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSportControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the root itself rather
    // than the parent. A non-null parent still lets it build layout params for the root, and
    // attaching is done separately just below.
    View root = inflater.inflate(R.layout.view_sport_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the binding describes the same tree that was attached.
    return bind(root);
  }

  /**
   * Also accepts a root that was inflated elsewhere. Each lookup searches the root's child views
   * by id. The first one that returns null ends the labelled block early, and the code after the
   * block turns that id into an exception.
   */
  @NonNull
  public static ViewSportControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The local id is declared outside this block so that, after a break, it still holds the id
    // whose lookup failed. The order of the checks decides which absent view is reported when
    // several are missing.
    missingId: {
      id = R.id.btnLayout;
      FrameLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btnLock;
      ImageView btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btnShrink;
      ImageView btnShrink = ViewBindings.findChildViewById(rootView, id);
      if (btnShrink == null) {
        break missingId;
      }

      id = R.id.btn_sport_complete;
      DrawableTextView btnSportComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnSportComplete == null) {
        break missingId;
      }

      id = R.id.btn_sport_continue;
      DrawableTextView btnSportContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnSportContinue == null) {
        break missingId;
      }

      id = R.id.btn_sport_pause;
      DrawableTextView btnSportPause = ViewBindings.findChildViewById(rootView, id);
      if (btnSportPause == null) {
        break missingId;
      }

      id = R.id.btn_water_mark;
      ImageView btnWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (btnWaterMark == null) {
        break missingId;
      }

      id = R.id.expandContainer;
      LinearLayout expandContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandContainer == null) {
        break missingId;
      }

      id = R.id.fl_btnlayout;
      FrameLayout flBtnlayout = ViewBindings.findChildViewById(rootView, id);
      if (flBtnlayout == null) {
        break missingId;
      }

      id = R.id.lockLayout;
      SlideToUnlockView lockLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.tv_expand_time;
      TextView tvExpandTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandTime == null) {
        break missingId;
      }

      id = R.id.tv_pace;
      TextView tvPace = ViewBindings.findChildViewById(rootView, id);
      if (tvPace == null) {
        break missingId;
      }

      id = R.id.txt_auto_pausing;
      TextView txtAutoPausing = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoPausing == null) {
        break missingId;
      }

      id = R.id.txt_distance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_distance_label;
      TextView txtDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDistanceLabel == null) {
        break missingId;
      }

      id = R.id.txt_title_speed;
      TextView txtTitleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSpeed == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, which is what makes every field non-null.
      return new ViewSportControlBinding((FrameLayout) rootView, btnLayout, btnLock, btnShrink,
          btnSportComplete, btnSportContinue, btnSportPause, btnWaterMark, expandContainer,
          flBtnlayout, lockLayout, tvExpandTime, tvPace, txtAutoPausing, txtDistance,
          txtDistanceLabel, txtTitleSpeed);
    }
    // For example, if the btnShrink lookup fails, id holds that id, and getResourceName yields its
    // full name in package:type/entry form ending in id/btnShrink, so the message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
