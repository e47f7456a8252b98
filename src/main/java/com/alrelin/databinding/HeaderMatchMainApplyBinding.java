/*
 * Gives typed access to the header_match_main_apply layout, a LinearLayout root with a button, two
 * RelativeLayout panels, a horizontal scroller holding a custom progress bar, a plain ProgressBar,
 * images, a badge text view and many TextViews. inflate builds the tree and passes it to bind,
 * which looks each child up by id in declaration order and either builds the binding or throws
 * naming the first absent id. Callers keep the binding and use its public fields; nothing here
 * sets text, progress or visibility.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.sport.MatchClockProgressBar;

public final class HeaderMatchMainApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheckDetail;

  /**
   * Declared as RelativeLayout, so the view with this id in the layout must be a RelativeLayout or
   * the lookup assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout flMatchTypeClock;

  /**
   * Same rule as flMatchTypeClock: the view under this id must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout flMatchTypeNormal;

  @NonNull
  public final HorizontalScrollView hsvClockProgress;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final NetImageView ivMatchBadge;

  @NonNull
  public final ImageView ivRuleShadow;

  @NonNull
  public final LinearLayout llArrow;

  /**
   * The custom MatchClockProgressBar type, separate from the platform ProgressBar in
   * pbMatchProgress; the view under this id must be that custom class.
   */
  @NonNull
  public final MatchClockProgressBar pbClockProgress;

  @NonNull
  public final ProgressBar pbMatchProgress;

  /**
   * A BGABadgeTextView from the bingoogolapple badgeview library rather than a plain TextView; the
   * view under this id must be that class.
   */
  @NonNull
  public final BGABadgeTextView tvApplyDetail;

  @NonNull
  public final TextView tvClockProgress;

  @NonNull
  public final TextView tvClockRemainTime;

  @NonNull
  public final TextView tvClockRules;

  @NonNull
  public final TextView tvMatchContent;

  @NonNull
  public final TextView tvMatchName;

  @NonNull
  public final TextView tvMatchNumber;

  @NonNull
  public final TextView tvMatchProgress;

  @NonNull
  public final TextView tvMatchRank;

  @NonNull
  public final TextView tvMatchRemainTime;

  @NonNull
  public final TextView tvMatchTarget;

  @NonNull
  public final TextView tvMyClub;

  @NonNull
  public final TextView tvSportMileage;

  /**
   * Private, so bind is the only way to build an instance, and bind reaches this call only after
   * every lookup succeeded.
   */
  private HeaderMatchMainApplyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCheckDetail, @NonNull RelativeLayout flMatchTypeClock,
      @NonNull RelativeLayout flMatchTypeNormal, @NonNull HorizontalScrollView hsvClockProgress,
      @NonNull ImageView ivArrow, @NonNull NetImageView ivMatchBadge,
      @NonNull ImageView ivRuleShadow, @NonNull LinearLayout llArrow,
      @NonNull MatchClockProgressBar pbClockProgress, @NonNull ProgressBar pbMatchProgress,
      @NonNull BGABadgeTextView tvApplyDetail, @NonNull TextView tvClockProgress,
      @NonNull TextView tvClockRemainTime, @NonNull TextView tvClockRules,
      @NonNull TextView tvMatchContent, @NonNull TextView tvMatchName,
      @NonNull TextView tvMatchNumber, @NonNull TextView tvMatchProgress,
      @NonNull TextView tvMatchRank, @NonNull TextView tvMatchRemainTime,
      @NonNull TextView tvMatchTarget, @NonNull TextView tvMyClub,
      @NonNull TextView tvSportMileage) {
    this.rootView = rootView;
    this.btnCheckDetail = btnCheckDetail;
    this.flMatchTypeClock = flMatchTypeClock;
    this.flMatchTypeNormal = flMatchTypeNormal;
    this.hsvClockProgress = hsvClockProgress;
    this.ivArrow = ivArrow;
    this.ivMatchBadge = ivMatchBadge;
    this.ivRuleShadow = ivRuleShadow;
    this.llArrow = llArrow;
    this.pbClockProgress = pbClockProgress;
    this.pbMatchProgress = pbMatchProgress;
    this.tvApplyDetail = tvApplyDetail;
    this.tvClockProgress = tvClockProgress;
    this.tvClockRemainTime = tvClockRemainTime;
    this.tvClockRules = tvClockRules;
    this.tvMatchContent = tvMatchContent;
    this.tvMatchName = tvMatchName;
    this.tvMatchNumber = tvMatchNumber;
    this.tvMatchProgress = tvMatchProgress;
    this.tvMatchRank = tvMatchRank;
    this.tvMatchRemainTime = tvMatchRemainTime;
    this.tvMatchTarget = tvMatchTarget;
    this.tvMyClub = tvMyClub;
    this.tvSportMileage = tvSportMileage;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, so it is the view to add to a parent
   * when inflate was called without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMatchMainApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, so the caller must supply
    // them when adding the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMatchMainApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_match_main_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMatchMainApplyBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    missingId: {
      // Each lookup searches the root's descendants; a child found but of a class other than the
      // declared one throws ClassCastException here.
      Button btnCheckDetail = ViewBindings.findChildViewById(rootView, R.id.btn_check_detail);
      if (btnCheckDetail == null) {
        id = R.id.btn_check_detail;
        break missingId;
      }

      RelativeLayout flMatchTypeClock = ViewBindings.findChildViewById(rootView,
          R.id.fl_match_type_clock);
      if (flMatchTypeClock == null) {
        id = R.id.fl_match_type_clock;
        break missingId;
      }

      RelativeLayout flMatchTypeNormal = ViewBindings.findChildViewById(rootView,
          R.id.fl_match_type_normal);
      if (flMatchTypeNormal == null) {
        id = R.id.fl_match_type_normal;
        break missingId;
      }

      // The horizontal scroller and the MatchClockProgressBar under pb_clock_progress are looked
      // up separately by their own ids, so both must be present in the layout.
      HorizontalScrollView hsvClockProgress = ViewBindings.findChildViewById(rootView,
          R.id.hsv_clock_progress);
      if (hsvClockProgress == null) {
        id = R.id.hsv_clock_progress;
        break missingId;
      }

      ImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
      if (ivArrow == null) {
        id = R.id.iv_arrow;
        break missingId;
      }

      NetImageView ivMatchBadge = ViewBindings.findChildViewById(rootView, R.id.iv_match_badge);
      if (ivMatchBadge == null) {
        id = R.id.iv_match_badge;
        break missingId;
      }

      ImageView ivRuleShadow = ViewBindings.findChildViewById(rootView, R.id.iv_rule_shadow);
      if (ivRuleShadow == null) {
        id = R.id.iv_rule_shadow;
        break missingId;
      }

      LinearLayout llArrow = ViewBindings.findChildViewById(rootView, R.id.ll_arrow);
      if (llArrow == null) {
        id = R.id.ll_arrow;
        break missingId;
      }

      // The view under pb_clock_progress must be a MatchClockProgressBar; a platform ProgressBar
      // there would fail this assignment.
      MatchClockProgressBar pbClockProgress = ViewBindings.findChildViewById(rootView,
          R.id.pb_clock_progress);
      if (pbClockProgress == null) {
        id = R.id.pb_clock_progress;
        break missingId;
      }

      ProgressBar pbMatchProgress = ViewBindings.findChildViewById(rootView,
          R.id.pb_match_progress);
      if (pbMatchProgress == null) {
        id = R.id.pb_match_progress;
        break missingId;
      }

      // The view under tv_apply_detail must be a BGABadgeTextView, not a plain TextView.
      BGABadgeTextView tvApplyDetail = ViewBindings.findChildViewById(rootView,
          R.id.tv_apply_detail);
      if (tvApplyDetail == null) {
        id = R.id.tv_apply_detail;
        break missingId;
      }

      TextView tvClockProgress = ViewBindings.findChildViewById(rootView, R.id.tv_clock_progress);
      if (tvClockProgress == null) {
        id = R.id.tv_clock_progress;
        break missingId;
      }

      TextView tvClockRemainTime = ViewBindings.findChildViewById(rootView,
          R.id.tv_clock_remain_time);
      if (tvClockRemainTime == null) {
        id = R.id.tv_clock_remain_time;
        break missingId;
      }

      TextView tvClockRules = ViewBindings.findChildViewById(rootView, R.id.tv_clock_rules);
      if (tvClockRules == null) {
        id = R.id.tv_clock_rules;
        break missingId;
      }

      TextView tvMatchContent = ViewBindings.findChildViewById(rootView, R.id.tv_match_content);
      if (tvMatchContent == null) {
        id = R.id.tv_match_content;
        break missingId;
      }

      TextView tvMatchName = ViewBindings.findChildViewById(rootView, R.id.tv_match_name);
      if (tvMatchName == null) {
        id = R.id.tv_match_name;
        break missingId;
      }

      TextView tvMatchNumber = ViewBindings.findChildViewById(rootView, R.id.tv_match_number);
      if (tvMatchNumber == null) {
        id = R.id.tv_match_number;
        break missingId;
      }

      TextView tvMatchProgress = ViewBindings.findChildViewById(rootView, R.id.tv_match_progress);
      if (tvMatchProgress == null) {
        id = R.id.tv_match_progress;
        break missingId;
      }

      TextView tvMatchRank = ViewBindings.findChildViewById(rootView, R.id.tv_match_rank);
      if (tvMatchRank == null) {
        id = R.id.tv_match_rank;
        break missingId;
      }

      TextView tvMatchRemainTime = ViewBindings.findChildViewById(rootView,
          R.id.tv_match_remain_time);
      if (tvMatchRemainTime == null) {
        id = R.id.tv_match_remain_time;
        break missingId;
      }

      TextView tvMatchTarget = ViewBindings.findChildViewById(rootView, R.id.tv_match_target);
      if (tvMatchTarget == null) {
        id = R.id.tv_match_target;
        break missingId;
      }

      TextView tvMyClub = ViewBindings.findChildViewById(rootView, R.id.tv_my_club);
      if (tvMyClub == null) {
        id = R.id.tv_my_club;
        break missingId;
      }

      TextView tvSportMileage = ViewBindings.findChildViewById(rootView, R.id.tv_sport_mileage);
      if (tvSportMileage == null) {
        id = R.id.tv_sport_mileage;
        break missingId;
      }

      // This point is reached only when all lookups above returned views; the constructor then
      // copies each reference into its public field.
      return new HeaderMatchMainApplyBinding((LinearLayout) rootView, btnCheckDetail,
          flMatchTypeClock, flMatchTypeNormal, hsvClockProgress, ivArrow, ivMatchBadge, ivRuleShadow,
          llArrow, pbClockProgress, pbMatchProgress, tvApplyDetail, tvClockProgress,
          tvClockRemainTime, tvClockRules, tvMatchContent, tvMatchName, tvMatchNumber,
          tvMatchProgress, tvMatchRank, tvMatchRemainTime, tvMatchTarget, tvMyClub, tvSportMileage);
    }
    // For example, if tv_match_name is the first absent id, the message ends in "id/tv_match_name"
    // and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
