/*
 * Binds the views of the activity_sport_main_low_resolution layout to final fields with the same
 * names and types as ActivitySportMainBinding, and bind requires this layout to carry every one of
 * those IDs. Either inflate method creates the layout and passes its root to bind, or a caller can
 * hand an inflated root to bind directly. bind looks up the 24 children one by one and constructs
 * the binding only if every lookup succeeds; otherwise it throws, naming the first ID not found.
 * The root must be a RelativeLayout and is stored both as rootView and as AppWidget.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.R;
import com.alrelin.widget.sport.GpsSignalLevelView;

public final class ActivitySportMainLowResolutionBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, not to a child, because bind fills it by casting rootView.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final ImageView btnWaterMark;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final FrameLayout flTadayStep;

  /**
   * The lookup result is cast to this class on assignment in bind, so a view of a different class
   * under this ID ends in ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final GpsSignalLevelView gpsSignalLevelView;

  @NonNull
  public final ImageView ivCenterSport;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivLeftSport;

  @NonNull
  public final ImageView ivRightSport;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final View leftWhite;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final View placeView;

  @NonNull
  public final View rightWhite;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvHistoricRecords;

  @NonNull
  public final TextView tvLocationWeather;

  @NonNull
  public final TextView tvPm25;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvStartSport;

  @NonNull
  public final TextView tvTadayStep;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewWhiteCircle;

  private ActivitySportMainLowResolutionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull ImageView btnWaterMark,
      @NonNull FrameLayout flActionbar, @NonNull FrameLayout flTadayStep,
      @NonNull GpsSignalLevelView gpsSignalLevelView, @NonNull ImageView ivCenterSport,
      @NonNull ImageView ivGuide, @NonNull ImageView ivLeftSport, @NonNull ImageView ivRightSport,
      @NonNull ImageView ivWeather, @NonNull View leftWhite, @NonNull LinearLayout llWeather,
      @NonNull View placeView, @NonNull View rightWhite, @NonNull TextView tvBackHome,
      @NonNull TextView tvHistoricRecords, @NonNull TextView tvLocationWeather,
      @NonNull TextView tvPm25, @NonNull TextView tvRanking, @NonNull TextView tvSetting,
      @NonNull TextView tvStartSport, @NonNull TextView tvTadayStep, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager, @NonNull View viewWhiteCircle) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.btnWaterMark = btnWaterMark;
    this.flActionbar = flActionbar;
    this.flTadayStep = flTadayStep;
    this.gpsSignalLevelView = gpsSignalLevelView;
    this.ivCenterSport = ivCenterSport;
    this.ivGuide = ivGuide;
    this.ivLeftSport = ivLeftSport;
    this.ivRightSport = ivRightSport;
    this.ivWeather = ivWeather;
    this.leftWhite = leftWhite;
    this.llWeather = llWeather;
    this.placeView = placeView;
    this.rightWhite = rightWhite;
    this.tvBackHome = tvBackHome;
    this.tvHistoricRecords = tvHistoricRecords;
    this.tvLocationWeather = tvLocationWeather;
    this.tvPm25 = tvPm25;
    this.tvRanking = tvRanking;
    this.tvSetting = tvSetting;
    this.tvStartSport = tvStartSport;
    this.tvTadayStep = tvTadayStep;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.viewWhiteCircle = viewWhiteCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives back the view that bind received; after inflate that is the inflated layout root.
    return rootView;
  }

  @NonNull
  public static ActivitySportMainLowResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no LayoutParams from the inflater until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportMainLowResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams for the root while
    // still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_sport_main_low_resolution, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportMainLowResolutionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the given root is not a RelativeLayout.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      // Each step stores its ID in id before looking it up, so a break leaves id naming the view
      // that failed; if every view is present except tv_title, for instance, the message names
      // R.id.tv_title.
      id = R.id.btn_water_mark;
      ImageView btnWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (btnWaterMark == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.fl_taday_step;
      FrameLayout flTadayStep = ViewBindings.findChildViewById(rootView, id);
      if (flTadayStep == null) {
        break missingId;
      }

      id = R.id.gps_signal_level_view;
      GpsSignalLevelView gpsSignalLevelView = ViewBindings.findChildViewById(rootView, id);
      if (gpsSignalLevelView == null) {
        break missingId;
      }

      id = R.id.iv_center_sport;
      ImageView ivCenterSport = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterSport == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_left_sport;
      ImageView ivLeftSport = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftSport == null) {
        break missingId;
      }

      id = R.id.iv_right_sport;
      ImageView ivRightSport = ViewBindings.findChildViewById(rootView, id);
      if (ivRightSport == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.left_white;
      View leftWhite = ViewBindings.findChildViewById(rootView, id);
      if (leftWhite == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.place_view;
      View placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.right_white;
      View rightWhite = ViewBindings.findChildViewById(rootView, id);
      if (rightWhite == null) {
        break missingId;
      }

      id = R.id.tv_back_home;
      TextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tv_historic_records;
      TextView tvHistoricRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoricRecords == null) {
        break missingId;
      }

      id = R.id.tv_location_weather;
      TextView tvLocationWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationWeather == null) {
        break missingId;
      }

      id = R.id.tv_pm2_5;
      TextView tvPm25 = ViewBindings.findChildViewById(rootView, id);
      if (tvPm25 == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_start_sport;
      TextView tvStartSport = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSport == null) {
        break missingId;
      }

      id = R.id.tv_taday_step;
      TextView tvTadayStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTadayStep == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_white_circle;
      View viewWhiteCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewWhiteCircle == null) {
        break missingId;
      }

      // Reached only if all 24 views were found; returning exits the labelled block and skips the
      // throw.
      return new ActivitySportMainLowResolutionBinding((RelativeLayout) rootView, AppWidget,
          btnWaterMark, flActionbar, flTadayStep, gpsSignalLevelView, ivCenterSport, ivGuide,
          ivLeftSport, ivRightSport, ivWeather, leftWhite, llWeather, placeView, rightWhite,
          tvBackHome, tvHistoricRecords, tvLocationWeather, tvPm25, tvRanking, tvSetting,
          tvStartSport, tvTadayStep, tvTitle, viewPager, viewWhiteCircle);
    }
    // Only runs after a break; getResourceName expands the numeric id into its package:type/entry
    // name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Any layout missing one of the required IDs fails here instead of yielding a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
