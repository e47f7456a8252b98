/*
 * Binds the item_moments_setting_club layout, a RelativeLayout root with two image views, a nested
 * RelativeLayout and two text views. Both inflate overloads end in bind, which resolves iv_level,
 * iv_moments, rl_level, tv_club_name and tv_level in that order. It builds the binding only when
 * all five are present, and otherwise throws naming the first absent id, so callers never see a
 * binding with a null field.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ItemMomentsSettingClubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivMoments;

  @NonNull
  public final RelativeLayout rlLevel;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvLevel;

  private ItemMomentsSettingClubBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLevel, @NonNull ImageView ivMoments, @NonNull RelativeLayout rlLevel,
      @NonNull TextView tvClubName, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.ivMoments = ivMoments;
    this.rlLevel = rlLevel;
    this.tvClubName = tvClubName;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentsSettingClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentsSettingClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_moments_setting_club, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentsSettingClubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first; for example, a layout lacking iv_level and tv_level reports iv_level and
      // skips the four later lookups.
      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_moments;
      ImageView ivMoments = ViewBindings.findChildViewById(rootView, id);
      if (ivMoments == null) {
        break missingId;
      }

      id = R.id.rl_level;
      // rl_level is looked up after the two images, so it is reported only when both images were
      // found.
      RelativeLayout rlLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlLevel == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemMomentsSettingClubBinding((RelativeLayout) rootView, ivLevel, ivMoments,
          rlLevel, tvClubName, tvLevel);
    }
    // Builds the error message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
