/*
 * Holds typed references to the views of the include_sport_screen layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its top view to
 * bind, or a caller passes an already inflated view straight to bind. bind looks up each of the
 * nineteen child views by id in a fixed order. Only when every one is found does it build the
 * instance through the private constructor. The first missing id ends the lookup with a
 * NullPointerException naming it. All fields are final and set once, so they keep pointing at the
 * view objects found when bind ran.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.lib.widget.text.ColorLinearLayout;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.NetImageView;

public final class IncludeSportScreenBinding implements ViewBinding {
  /**
   * Top FrameLayout of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ColorLinearLayout detailContent;

  @NonNull
  public final FrameLayout flQrCode;

  @NonNull
  public final NetImageView imageMap;

  @NonNull
  public final CircleImageView ivAvatarExternal;

  @NonNull
  public final CircleImageView ivAvatarInternal;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvDescExternal;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceLabel;

  @NonNull
  public final TextView tvNickExternal;

  @NonNull
  public final TextView tvNickInternal;

  @NonNull
  public final TextView tvSpeedFast;

  @NonNull
  public final TextView tvSpeedMiddle;

  @NonNull
  public final TextView tvSpeedSlow;

  @NonNull
  public final TextView tvSportModeAndTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final View viewSpeedColor;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private IncludeSportScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ColorLinearLayout detailContent, @NonNull FrameLayout flQrCode,
      @NonNull NetImageView imageMap, @NonNull CircleImageView ivAvatarExternal,
      @NonNull CircleImageView ivAvatarInternal, @NonNull ImageView ivQrCode,
      @NonNull TextView tvDescExternal, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceLabel, @NonNull TextView tvNickExternal,
      @NonNull TextView tvNickInternal, @NonNull TextView tvSpeedFast,
      @NonNull TextView tvSpeedMiddle, @NonNull TextView tvSpeedSlow,
      @NonNull TextView tvSportModeAndTime, @NonNull TextView tvTime, @NonNull TextView tvTimeLabel,
      @NonNull TextView tvUserId, @NonNull View viewSpeedColor) {
    this.rootView = rootView;
    this.detailContent = detailContent;
    this.flQrCode = flQrCode;
    this.imageMap = imageMap;
    this.ivAvatarExternal = ivAvatarExternal;
    this.ivAvatarInternal = ivAvatarInternal;
    this.ivQrCode = ivQrCode;
    this.tvDescExternal = tvDescExternal;
    this.tvDistance = tvDistance;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvNickExternal = tvNickExternal;
    this.tvNickInternal = tvNickInternal;
    this.tvSpeedFast = tvSpeedFast;
    this.tvSpeedMiddle = tvSpeedMiddle;
    this.tvSpeedSlow = tvSpeedSlow;
    this.tvSportModeAndTime = tvSportModeAndTime;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvUserId = tvUserId;
    this.viewSpeedColor = viewSpeedColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSportScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSportScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // while still returning the inflated root itself; with true, LayoutInflater would return
    // parent, which bind could not use.
    View root = inflater.inflate(R.layout.include_sport_screen, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating, so parent must be non-null whenever
      // attachToParent is true, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSportScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so when a lookup returns null and breaks
      // out, id still names that view for the error message.
      id = R.id.detail_content;
      ColorLinearLayout detailContent = ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.fl_qrCode;
      FrameLayout flQrCode = ViewBindings.findChildViewById(rootView, id);
      if (flQrCode == null) {
        break missingId;
      }

      id = R.id.image_map;
      NetImageView imageMap = ViewBindings.findChildViewById(rootView, id);
      if (imageMap == null) {
        break missingId;
      }

      id = R.id.iv_avatar_external;
      CircleImageView ivAvatarExternal = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarExternal == null) {
        break missingId;
      }

      id = R.id.iv_avatar_internal;
      CircleImageView ivAvatarInternal = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarInternal == null) {
        break missingId;
      }

      id = R.id.iv_qrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_desc_external;
      TextView tvDescExternal = ViewBindings.findChildViewById(rootView, id);
      if (tvDescExternal == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_label;
      TextView tvDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_nick_external;
      TextView tvNickExternal = ViewBindings.findChildViewById(rootView, id);
      if (tvNickExternal == null) {
        break missingId;
      }

      id = R.id.tv_nick_internal;
      TextView tvNickInternal = ViewBindings.findChildViewById(rootView, id);
      if (tvNickInternal == null) {
        break missingId;
      }

      id = R.id.tv_speed_fast;
      TextView tvSpeedFast = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedFast == null) {
        break missingId;
      }

      id = R.id.tv_speed_middle;
      TextView tvSpeedMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedMiddle == null) {
        break missingId;
      }

      id = R.id.tv_speed_slow;
      TextView tvSpeedSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedSlow == null) {
        break missingId;
      }

      id = R.id.tv_sport_mode_and_time;
      TextView tvSportModeAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSportModeAndTime == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss; if tv_time and tv_user_id were
      // both absent, only tv_time would be reported.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_label;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.view_speed_color;
      View viewSpeedColor = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedColor == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views.
      return new IncludeSportScreenBinding((FrameLayout) rootView, detailContent, flQrCode,
          imageMap, ivAvatarExternal, ivAvatarInternal, ivQrCode, tvDescExternal, tvDistance,
          tvDistanceLabel, tvNickExternal, tvNickInternal, tvSpeedFast, tvSpeedMiddle, tvSpeedSlow,
          tvSportModeAndTime, tvTime, tvTimeLabel, tvUserId, viewSpeedColor);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view, for example one ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout that lacks a required view fails at bind
    // rather than later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
