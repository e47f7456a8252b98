/*
 * Gives typed access to the views of the layout_item_endurance_match layout, whose root is a
 * RelativeLayout rather than a LinearLayout. Both inflate overloads inflate that layout and call
 * bind, which finds nine child views by ID. bind stops at the first missing one with a
 * NullPointerException, and otherwise passes them with the root to the private constructor.
 * getRoot returns the same root that bind received.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.CircleImageView;

public final class LayoutItemEnduranceMatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as RelativeLayout, so bind requires the view with ID fl_match_progress to be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout flMatchProgress;

  @NonNull
  public final CircleImageView ivUserIcon;

  @NonNull
  public final ProgressBar pbMatchProgress;

  @NonNull
  public final RelativeLayout rlUserName;

  @NonNull
  public final TextView tvMatchFinishTime;

  @NonNull
  public final TextView tvMatchProgress;

  @NonNull
  public final TextView tvMatchProportion;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvUserName;

  private LayoutItemEnduranceMatchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flMatchProgress, @NonNull CircleImageView ivUserIcon,
      @NonNull ProgressBar pbMatchProgress, @NonNull RelativeLayout rlUserName,
      @NonNull TextView tvMatchFinishTime, @NonNull TextView tvMatchProgress,
      @NonNull TextView tvMatchProportion, @NonNull TextView tvUserAddress,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.flMatchProgress = flMatchProgress;
    this.ivUserIcon = ivUserIcon;
    this.pbMatchProgress = pbMatchProgress;
    this.rlUserName = rlUserName;
    this.tvMatchFinishTime = tvMatchFinishTime;
    this.tvMatchProgress = tvMatchProgress;
    this.tvMatchProportion = tvMatchProportion;
    this.tvUserAddress = tvUserAddress;
    this.tvUserName = tvUserName;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEnduranceMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEnduranceMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; this keeps the return value the layout root whether or not a
    // parent is passed.
    View root = inflater.inflate(R.layout.layout_item_endurance_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEnduranceMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and each overwrites id before it searches, so at any break id is
    // exactly the ID that was not found.
    missingId: {
      id = R.id.fl_match_progress;
      RelativeLayout flMatchProgress = ViewBindings.findChildViewById(rootView, id);
      if (flMatchProgress == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      CircleImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.pb_match_progress;
      // A view under pb_match_progress that is not a ProgressBar throws ClassCastException at this
      // assignment instead of being treated as missing.
      ProgressBar pbMatchProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbMatchProgress == null) {
        break missingId;
      }

      id = R.id.rl_user_name;
      RelativeLayout rlUserName = ViewBindings.findChildViewById(rootView, id);
      if (rlUserName == null) {
        break missingId;
      }

      id = R.id.tv_match_finish_time;
      TextView tvMatchFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_match_progress;
      TextView tvMatchProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchProgress == null) {
        break missingId;
      }

      id = R.id.tv_match_proportion;
      TextView tvMatchProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchProportion == null) {
        break missingId;
      }

      id = R.id.tv_user_address;
      TextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddress == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other class throws ClassCastException here, after
      // all nine lookups have passed.
      return new LayoutItemEnduranceMatchBinding((RelativeLayout) rootView, flMatchProgress,
          ivUserIcon, pbMatchProgress, rlUserName, tvMatchFinishTime, tvMatchProgress,
          tvMatchProportion, tvUserAddress, tvUserName);
    }
    // If tv_match_proportion is missing, the first six lookups succeed, the seventh breaks out,
    // and the message names tv_match_proportion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
