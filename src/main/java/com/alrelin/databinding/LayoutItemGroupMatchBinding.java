/*
 * Gives typed access to the views of the layout_item_group_match layout. Both inflate overloads
 * inflate it and call bind, which finds nine child views by ID and passes them with the
 * LinearLayout root to the private constructor. The first missing ID ends bind with a
 * NullPointerException naming it. Two of the fields are plain View, so any view class satisfies
 * their lookups.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class LayoutItemGroupMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the view with ID divider may be of any class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final NetImageView ivClubIcon;

  @NonNull
  public final LinearLayout llClubRank;

  @NonNull
  public final TextView tvClubAddress;

  @NonNull
  public final TextView tvClubMileage;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvClubRank;

  @NonNull
  public final TextView tvMatchNumber;

  @NonNull
  public final View viewHeaderInterval;

  /**
   * Private; bind is its only caller, so every argument reaching it is non-null.
   */
  private LayoutItemGroupMatchBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull NetImageView ivClubIcon, @NonNull LinearLayout llClubRank,
      @NonNull TextView tvClubAddress, @NonNull TextView tvClubMileage,
      @NonNull TextView tvClubName, @NonNull TextView tvClubRank, @NonNull TextView tvMatchNumber,
      @NonNull View viewHeaderInterval) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivClubIcon = ivClubIcon;
    this.llClubRank = llClubRank;
    this.tvClubAddress = tvClubAddress;
    this.tvClubMileage = tvClubMileage;
    this.tvClubName = tvClubName;
    this.tvClubRank = tvClubRank;
    this.tvMatchNumber = tvMatchNumber;
    this.viewHeaderInterval = viewHeaderInterval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGroupMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGroupMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because the inflater is never asked to attach; parent, if non-null,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.layout_item_group_match, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGroupMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      // Since divider is typed View, no cast can fail here; only a missing ID stops the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_club_icon;
      NetImageView ivClubIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivClubIcon == null) {
        break missingId;
      }

      id = R.id.ll_club_rank;
      LinearLayout llClubRank = ViewBindings.findChildViewById(rootView, id);
      if (llClubRank == null) {
        break missingId;
      }

      id = R.id.tv_club_address;
      TextView tvClubAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvClubAddress == null) {
        break missingId;
      }

      id = R.id.tv_club_mileage;
      TextView tvClubMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvClubMileage == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_club_rank;
      // tv_club_rank is looked up separately from ll_club_rank, and both IDs must be present for
      // bind to succeed.
      TextView tvClubRank = ViewBindings.findChildViewById(rootView, id);
      if (tvClubRank == null) {
        break missingId;
      }

      id = R.id.tv_match_number;
      TextView tvMatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchNumber == null) {
        break missingId;
      }

      id = R.id.view_header_interval;
      View viewHeaderInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderInterval == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed, so a root of another
      // class throws ClassCastException here.
      return new LayoutItemGroupMatchBinding((LinearLayout) rootView, divider, ivClubIcon,
          llClubRank, tvClubAddress, tvClubMileage, tvClubName, tvClubRank, tvMatchNumber,
          viewHeaderInterval);
    }
    // If view_header_interval alone is missing, the other eight lookups pass and the message names
    // view_header_interval, the last ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
