/*
 * Gives typed access to the views of the layout_item_act_hot layout. Both inflate overloads
 * inflate that layout and pass its root to bind, which looks up twelve child views in a fixed
 * order. bind gives them, with the root, to the private constructor, so every public field is set
 * once and is non-null. bind can also wrap an existing tree; the first ID it cannot find ends it
 * with a NullPointerException, and a root or child of the wrong class ends it with a
 * ClassCastException.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.NetImageView;

public final class LayoutItemActHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flActCover;

  @NonNull
  public final NetImageView ivActCover;

  @NonNull
  public final CircleImageView ivClubCover;

  @NonNull
  public final LinearLayout llClubInfo;

  @NonNull
  public final TextView tvActCost;

  @NonNull
  public final TextView tvActCostMin;

  @NonNull
  public final TextView tvActName;

  @NonNull
  public final TextView tvActPlace;

  @NonNull
  public final TextView tvActStatu;

  @NonNull
  public final TextView tvActTime;

  @NonNull
  public final TextView tvActTimeWeekend;

  @NonNull
  public final TextView tvClubName;

  /**
   * Private and called only from bind, which has already checked each of the twelve views for
   * null.
   */
  private LayoutItemActHotBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flActCover, @NonNull NetImageView ivActCover,
      @NonNull CircleImageView ivClubCover, @NonNull LinearLayout llClubInfo,
      @NonNull TextView tvActCost, @NonNull TextView tvActCostMin, @NonNull TextView tvActName,
      @NonNull TextView tvActPlace, @NonNull TextView tvActStatu, @NonNull TextView tvActTime,
      @NonNull TextView tvActTimeWeekend, @NonNull TextView tvClubName) {
    this.rootView = rootView;
    this.flActCover = flActCover;
    this.ivActCover = ivActCover;
    this.ivClubCover = ivClubCover;
    this.llClubInfo = llClubInfo;
    this.tvActCost = tvActCost;
    this.tvActCostMin = tvActCostMin;
    this.tvActName = tvActName;
    this.tvActPlace = tvActPlace;
    this.tvActStatu = tvActStatu;
    this.tvActTime = tvActTime;
    this.tvActTimeWeekend = tvActTimeWeekend;
    this.tvClubName = tvClubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemActHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemActHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root that bind needs;
    // asking it to attach would make it return parent instead.
    View root = inflater.inflate(R.layout.layout_item_act_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemActHotBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_act_cover;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the variable's type. A view under this ID that is not a FrameLayout therefore throws
      // ClassCastException here rather than returning null.
      FrameLayout flActCover = ViewBindings.findChildViewById(rootView, id);
      if (flActCover == null) {
        break missingId;
      }

      id = R.id.iv_act_cover;
      NetImageView ivActCover = ViewBindings.findChildViewById(rootView, id);
      if (ivActCover == null) {
        break missingId;
      }

      id = R.id.iv_club_cover;
      CircleImageView ivClubCover = ViewBindings.findChildViewById(rootView, id);
      if (ivClubCover == null) {
        break missingId;
      }

      id = R.id.ll_club_info;
      LinearLayout llClubInfo = ViewBindings.findChildViewById(rootView, id);
      if (llClubInfo == null) {
        break missingId;
      }

      id = R.id.tv_act_cost;
      TextView tvActCost = ViewBindings.findChildViewById(rootView, id);
      if (tvActCost == null) {
        break missingId;
      }

      id = R.id.tv_act_cost_min;
      TextView tvActCostMin = ViewBindings.findChildViewById(rootView, id);
      if (tvActCostMin == null) {
        break missingId;
      }

      id = R.id.tv_act_name;
      TextView tvActName = ViewBindings.findChildViewById(rootView, id);
      if (tvActName == null) {
        break missingId;
      }

      id = R.id.tv_act_place;
      TextView tvActPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvActPlace == null) {
        break missingId;
      }

      id = R.id.tv_act_statu;
      TextView tvActStatu = ViewBindings.findChildViewById(rootView, id);
      if (tvActStatu == null) {
        break missingId;
      }

      id = R.id.tv_act_time;
      TextView tvActTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActTime == null) {
        break missingId;
      }

      id = R.id.tv_act_time_weekend;
      TextView tvActTimeWeekend = ViewBindings.findChildViewById(rootView, id);
      if (tvActTimeWeekend == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here even though every child was found.
      return new LayoutItemActHotBinding((LinearLayout) rootView, flActCover, ivActCover,
          ivClubCover, llClubInfo, tvActCost, tvActCostMin, tvActName, tvActPlace, tvActStatu,
          tvActTime, tvActTimeWeekend, tvClubName);
    }
    // Reached only through break, with id still set to the failing lookup; if tv_act_cost is
    // missing, the message names tv_act_cost even when later IDs such as tv_club_name are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
