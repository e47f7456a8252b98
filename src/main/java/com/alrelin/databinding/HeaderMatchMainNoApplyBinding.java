/*
 * Wraps the header_match_main_no_apply layout, a LinearLayout root with seven required views: two
 * buttons, a cover image and four text views. inflate builds the view tree and may attach it to a
 * parent, then hands the root to bind. bind looks up each view by id and returns an object holding
 * them in final fields. If any view is absent, bind throws at the first one instead of returning a
 * partial binding.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class HeaderMatchMainNoApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheckDetail;

  @NonNull
  public final Button btnMatchStatus;

  @NonNull
  public final NetImageView ivMatchCover;

  @NonNull
  public final TextView tvApplyCount;

  @NonNull
  public final TextView tvMatchRemainTime;

  @NonNull
  public final TextView tvMsgApplyClubCount;

  @NonNull
  public final TextView tvSportMileage;

  /**
   * Private and reached only from bind after every lookup has succeeded, so no field is null once
   * an instance exists.
   */
  private HeaderMatchMainNoApplyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCheckDetail, @NonNull Button btnMatchStatus,
      @NonNull NetImageView ivMatchCover, @NonNull TextView tvApplyCount,
      @NonNull TextView tvMatchRemainTime, @NonNull TextView tvMsgApplyClubCount,
      @NonNull TextView tvSportMileage) {
    this.rootView = rootView;
    this.btnCheckDetail = btnCheckDetail;
    this.btnMatchStatus = btnMatchStatus;
    this.ivMatchCover = ivMatchCover;
    this.tvApplyCount = tvApplyCount;
    this.tvMatchRemainTime = tvMatchRemainTime;
    this.tvMsgApplyClubCount = tvMsgApplyClubCount;
    this.tvSportMileage = tvSportMileage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMatchMainNoApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMatchMainNoApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can fit the root's layout params to it, and
    // attachToRoot stays false so the layout's own root is returned and bound. When attachToParent
    // is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.header_match_main_no_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMatchMainNoApplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return to the exception below. For example, if
    // btn_match_status is absent, id still holds R.id.btn_match_status when the break runs, so
    // that view is reported and the five later lookups are skipped.
    missingId: {
      id = R.id.btn_check_detail;
      Button btnCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckDetail == null) {
        break missingId;
      }

      id = R.id.btn_match_status;
      Button btnMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnMatchStatus == null) {
        break missingId;
      }

      id = R.id.iv_match_cover;
      NetImageView ivMatchCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchCover == null) {
        break missingId;
      }

      id = R.id.tv_apply_count;
      TextView tvApplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCount == null) {
        break missingId;
      }

      id = R.id.tv_match_remain_time;
      TextView tvMatchRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_msg_apply_club_count;
      TextView tvMsgApplyClubCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgApplyClubCount == null) {
        break missingId;
      }

      id = R.id.tv_sport_mileage;
      TextView tvSportMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvSportMileage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top-level view is not a LinearLayout.
      return new HeaderMatchMainNoApplyBinding((LinearLayout) rootView, btnCheckDetail,
          btnMatchStatus, ivMatchCover, tvApplyCount, tvMatchRemainTime, tvMsgApplyClubCount,
          tvSportMileage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
