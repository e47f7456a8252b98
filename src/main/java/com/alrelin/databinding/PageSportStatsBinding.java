/*
 * Holds typed references to the views of the page_sport_stats layout, whose root is a
 * SwipeRefreshLayout. Callers either call inflate, which builds the view tree and then defers to
 * bind, or pass an already inflated root straight to bind. bind looks up each required child by id
 * in a fixed order and stops at the first one it cannot find, throwing with that id's resource
 * name. Only when every lookup succeeds does it call the private constructor, which stores the
 * views in public final fields.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.R;
import com.alrelin.ui.sport.stats.ColorView;

public final class PageSportStatsBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and bind passes the same object as srl.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ColorView bg;

  @NonNull
  public final ImageView icCalorie;

  @NonNull
  public final ImageView icDuration;

  @NonNull
  public final ImageView icMaxTimes;

  @NonNull
  public final ImageView icPace;

  @NonNull
  public final ImageView icSpeed;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivSportType;

  @NonNull
  public final RelativeLayout rlPace;

  /**
   * Not looked up by id: bind assigns the root itself here, so srl and getRoot always return the
   * same view.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvCalorieUnit;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMaxTimes;

  @NonNull
  public final TextView tvMaxTimesUnit;

  @NonNull
  public final TextView tvPace;

  @NonNull
  public final TextView tvPaceUnit;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final TextView tvSportTimes;

  @NonNull
  public final TextView tvSportTimesUnit;

  @NonNull
  public final TextView tvSportType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance comes from bind, which has already checked each looked-up view for
   * null; the constructor only stores them.
   */
  private PageSportStatsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ColorView bg,
      @NonNull ImageView icCalorie, @NonNull ImageView icDuration, @NonNull ImageView icMaxTimes,
      @NonNull ImageView icPace, @NonNull ImageView icSpeed, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivSportType,
      @NonNull RelativeLayout rlPace, @NonNull SwipeRefreshLayout srl, @NonNull TextView tvCalorie,
      @NonNull TextView tvCalorieUnit, @NonNull TextView tvDistance, @NonNull TextView tvDuration,
      @NonNull TextView tvMaxTimes, @NonNull TextView tvMaxTimesUnit, @NonNull TextView tvPace,
      @NonNull TextView tvPaceUnit, @NonNull TextView tvSpeed, @NonNull TextView tvSpeedUnit,
      @NonNull TextView tvSportTimes, @NonNull TextView tvSportTimesUnit,
      @NonNull TextView tvSportType, @NonNull TextView tvTime, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bg = bg;
    this.icCalorie = icCalorie;
    this.icDuration = icDuration;
    this.icMaxTimes = icMaxTimes;
    this.icPace = icPace;
    this.icSpeed = icSpeed;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivSportType = ivSportType;
    this.rlPace = rlPace;
    this.srl = srl;
    this.tvCalorie = tvCalorie;
    this.tvCalorieUnit = tvCalorieUnit;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvMaxTimes = tvMaxTimes;
    this.tvMaxTimesUnit = tvMaxTimesUnit;
    this.tvPace = tvPace;
    this.tvPaceUnit = tvPaceUnit;
    this.tvSpeed = tvSpeed;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvSportTimes = tvSportTimes;
    this.tvSportTimesUnit = tvSportTimesUnit;
    this.tvSportType = tvSportType;
    this.tvTime = tvTime;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root typed as SwipeRefreshLayout rather than View, so callers reach its refresh
   * methods without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the LayoutInflater cannot resolve the layout_ attributes on the XML root
   * against any container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static PageSportStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSportStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so parent only supplies layout params; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.page_sport_stats, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a SwipeRefreshLayout whose tree holds every id below; a missing id ends in
   * the throw at the bottom, and a root of another type throws ClassCastException at the casts.
   */
  @NonNull
  public static PageSportStatsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that returned null.
    int id;
    // Labeled block: any failed lookup breaks out to the throw after it and skips the constructor
    // call.
    missingId: {
      id = R.id.bg;
      // findChildViewById is generic, so the result is cast to the declared type here; a view with
      // this id but another class throws ClassCastException at this assignment.
      ColorView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.ic_calorie;
      ImageView icCalorie = ViewBindings.findChildViewById(rootView, id);
      if (icCalorie == null) {
        break missingId;
      }

      id = R.id.ic_duration;
      ImageView icDuration = ViewBindings.findChildViewById(rootView, id);
      if (icDuration == null) {
        break missingId;
      }

      id = R.id.ic_max_times;
      ImageView icMaxTimes = ViewBindings.findChildViewById(rootView, id);
      if (icMaxTimes == null) {
        break missingId;
      }

      id = R.id.ic_pace;
      ImageView icPace = ViewBindings.findChildViewById(rootView, id);
      if (icPace == null) {
        break missingId;
      }

      id = R.id.ic_speed;
      ImageView icSpeed = ViewBindings.findChildViewById(rootView, id);
      if (icSpeed == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_sport_type;
      ImageView ivSportType = ViewBindings.findChildViewById(rootView, id);
      if (ivSportType == null) {
        break missingId;
      }

      id = R.id.rl_pace;
      RelativeLayout rlPace = ViewBindings.findChildViewById(rootView, id);
      if (rlPace == null) {
        break missingId;
      }

      // Cast rather than looked up, so srl cannot be missing; this cast runs before the text views
      // are checked, so a wrong root type fails here even when later ids are also absent.
      SwipeRefreshLayout srl = (SwipeRefreshLayout) rootView;

      id = R.id.tv_calorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_calorie_unit;
      TextView tvCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_max_times;
      TextView tvMaxTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTimes == null) {
        break missingId;
      }

      id = R.id.tv_max_times_unit;
      TextView tvMaxTimesUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTimesUnit == null) {
        break missingId;
      }

      id = R.id.tv_pace;
      TextView tvPace = ViewBindings.findChildViewById(rootView, id);
      if (tvPace == null) {
        break missingId;
      }

      id = R.id.tv_pace_unit;
      TextView tvPaceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceUnit == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_unit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tv_sport_times;
      TextView tvSportTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTimes == null) {
        break missingId;
      }

      id = R.id.tv_sport_times_unit;
      TextView tvSportTimesUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTimesUnit == null) {
        break missingId;
      }

      id = R.id.tv_sport_type;
      TextView tvSportType = ViewBindings.findChildViewById(rootView, id);
      if (tvSportType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means none of the earlier checks broke out.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, so the first argument and srl are the same
      // view.
      return new PageSportStatsBinding((SwipeRefreshLayout) rootView, bg, icCalorie, icDuration,
          icMaxTimes, icPace, icSpeed, ivArrowLeft, ivArrowRight, ivSportType, rlPace, srl,
          tvCalorie, tvCalorieUnit, tvDistance, tvDuration, tvMaxTimes, tvMaxTimesUnit, tvPace,
          tvPaceUnit, tvSpeed, tvSpeedUnit, tvSportTimes, tvSportTimesUnit, tvSportType, tvTime,
          viewPager);
    }
    // Example: if tv_pace is absent, every lookup up to tv_pace_unit's predecessor succeeds, id
    // still holds R.id.tv_pace, and getResourceName gives its full name in the form
    // package:id/tv_pace.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, since lookups after it are never tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
