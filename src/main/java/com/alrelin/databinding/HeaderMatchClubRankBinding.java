/*
 * Binds the header_match_club_rank layout, a LinearLayout root holding an icon, two inner
 * LinearLayouts and four TextViews, to a holder with one field per child. inflate builds the view
 * tree and calls bind, which checks the ids one after another and throws a NullPointerException
 * naming the first absent one. The private constructor is reached only from bind, so every
 * instance holds non-null views.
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
import com.alrelin.widget.CircleImageView;

public final class HeaderMatchClubRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivUserIcon;

  /**
   * Found by id among the root's descendants, so it is a separate LinearLayout from getRoot() even
   * though both share the type.
   */
  @NonNull
  public final LinearLayout llHeaderView;

  @NonNull
  public final LinearLayout llUserRank;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvUserMileage;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRank;

  private HeaderMatchClubRankBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivUserIcon, @NonNull LinearLayout llHeaderView,
      @NonNull LinearLayout llUserRank, @NonNull TextView tvUserAddress,
      @NonNull TextView tvUserMileage, @NonNull TextView tvUserName, @NonNull TextView tvUserRank) {
    this.rootView = rootView;
    this.ivUserIcon = ivUserIcon;
    this.llHeaderView = llHeaderView;
    this.llUserRank = llUserRank;
    this.tvUserAddress = tvUserAddress;
    this.tvUserMileage = tvUserMileage;
    this.tvUserName = tvUserName;
    this.tvUserRank = tvUserRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMatchClubRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMatchClubRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching happens below through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_match_club_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMatchClubRankBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    missingId: {
      // The view under iv_user_icon must be a CircleImageView; a mismatch throws
      // ClassCastException at this assignment, not the missing-view error.
      CircleImageView ivUserIcon = ViewBindings.findChildViewById(rootView, R.id.iv_user_icon);
      if (ivUserIcon == null) {
        id = R.id.iv_user_icon;
        break missingId;
      }

      // Ids are checked in this order, so with both ll_header_view and tv_user_name absent only
      // ll_header_view is reported.
      LinearLayout llHeaderView = ViewBindings.findChildViewById(rootView, R.id.ll_header_view);
      if (llHeaderView == null) {
        id = R.id.ll_header_view;
        break missingId;
      }

      LinearLayout llUserRank = ViewBindings.findChildViewById(rootView, R.id.ll_user_rank);
      if (llUserRank == null) {
        id = R.id.ll_user_rank;
        break missingId;
      }

      TextView tvUserAddress = ViewBindings.findChildViewById(rootView, R.id.tv_user_address);
      if (tvUserAddress == null) {
        id = R.id.tv_user_address;
        break missingId;
      }

      TextView tvUserMileage = ViewBindings.findChildViewById(rootView, R.id.tv_user_mileage);
      if (tvUserMileage == null) {
        id = R.id.tv_user_mileage;
        break missingId;
      }

      TextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tv_user_name);
      if (tvUserName == null) {
        id = R.id.tv_user_name;
        break missingId;
      }

      TextView tvUserRank = ViewBindings.findChildViewById(rootView, R.id.tv_user_rank);
      if (tvUserRank == null) {
        id = R.id.tv_user_rank;
        break missingId;
      }

      // The root cast assumes the layout root is a LinearLayout; another root class fails here
      // even after every child was found.
      return new HeaderMatchClubRankBinding((LinearLayout) rootView, ivUserIcon, llHeaderView,
          llUserRank, tvUserAddress, tvUserMileage, tvUserName, tvUserRank);
    }
    // getResourceName turns the integer id into its "package:id/name" form, so the message reads,
    // for instance, "Missing required view with ID: ...:id/tv_user_rank".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
