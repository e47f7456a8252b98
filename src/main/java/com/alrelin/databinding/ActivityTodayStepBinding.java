/*
 * Inflates or wraps the today-step layout and keeps typed references to its ten required children.
 * These include the scrolling chart container, the step chart, two number-run counters, and
 * several text and image views. bind looks each one up by id in a fixed order and builds the
 * binding only when all ten are found. The first missing id ends the search and is reported in a
 * NullPointerException. Both inflate overloads end in bind.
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
import com.alrelin.ui.sport.StepChartView;
import com.alrelin.widget.NumberRunView;
import com.alrelin.widget.ScrollListenerHorizontalScrollView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityTodayStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollListenerHorizontalScrollView hscrollChart;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ImageView ivShoes;

  /**
   * A nested RelativeLayout found by id, separate from the root even though both have the same
   * type.
   */
  @NonNull
  public final RelativeLayout rlCircle;

  @NonNull
  public final StepChartView stepChartView;

  @NonNull
  public final TextView tvAsTime;

  @NonNull
  public final TextView tvShoes;

  /**
   * Typed as NumberRunView, not TextView, so the view with tv_step_chat must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NumberRunView tvStepChat;

  @NonNull
  public final NumberRunView tvStepCount;

  @NonNull
  public final TextView tvStepCountBottom;

  private ActivityTodayStepBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollListenerHorizontalScrollView hscrollChart,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ImageView ivShoes,
      @NonNull RelativeLayout rlCircle, @NonNull StepChartView stepChartView,
      @NonNull TextView tvAsTime, @NonNull TextView tvShoes, @NonNull NumberRunView tvStepChat,
      @NonNull NumberRunView tvStepCount, @NonNull TextView tvStepCountBottom) {
    this.rootView = rootView;
    this.hscrollChart = hscrollChart;
    this.immersiveActionBar = immersiveActionBar;
    this.ivShoes = ivShoes;
    this.rlCircle = rlCircle;
    this.stepChartView = stepChartView;
    this.tvAsTime = tvAsTime;
    this.tvShoes = tvShoes;
    this.tvStepChat = tvStepChat;
    this.tvStepCount = tvStepCount;
    this.tvStepCountBottom = tvStepCountBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodayStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent reaches the inflater as false; attaching is done below, so a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_today_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayStepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order; if hscroll_chart is missing, none of the other nine ids is
      // searched and the message names hscroll_chart.
      ScrollListenerHorizontalScrollView hscrollChart = ViewBindings.findChildViewById(rootView, R.id.hscroll_chart);
      if (hscrollChart == null) {
        id = R.id.hscroll_chart;
        break missingId;
      }

      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, R.id.immersiveActionBar);
      if (immersiveActionBar == null) {
        id = R.id.immersiveActionBar;
        break missingId;
      }

      ImageView ivShoes = ViewBindings.findChildViewById(rootView, R.id.iv_shoes);
      if (ivShoes == null) {
        id = R.id.iv_shoes;
        break missingId;
      }

      RelativeLayout rlCircle = ViewBindings.findChildViewById(rootView, R.id.rl_circle);
      if (rlCircle == null) {
        id = R.id.rl_circle;
        break missingId;
      }

      StepChartView stepChartView = ViewBindings.findChildViewById(rootView, R.id.step_chart_view);
      if (stepChartView == null) {
        id = R.id.step_chart_view;
        break missingId;
      }

      TextView tvAsTime = ViewBindings.findChildViewById(rootView, R.id.tv_as_time);
      if (tvAsTime == null) {
        id = R.id.tv_as_time;
        break missingId;
      }

      TextView tvShoes = ViewBindings.findChildViewById(rootView, R.id.tv_shoes);
      if (tvShoes == null) {
        id = R.id.tv_shoes;
        break missingId;
      }

      NumberRunView tvStepChat = ViewBindings.findChildViewById(rootView, R.id.tv_step_chat);
      if (tvStepChat == null) {
        id = R.id.tv_step_chat;
        break missingId;
      }

      NumberRunView tvStepCount = ViewBindings.findChildViewById(rootView, R.id.tv_step_count);
      if (tvStepCount == null) {
        id = R.id.tv_step_count;
        break missingId;
      }

      TextView tvStepCountBottom = ViewBindings.findChildViewById(rootView, R.id.tv_step_count_bottom);
      if (tvStepCountBottom == null) {
        id = R.id.tv_step_count_bottom;
        break missingId;
      }

      // All ten lookups succeeded; the root cast requires the layout root to be a RelativeLayout,
      // or ClassCastException is thrown.
      return new ActivityTodayStepBinding((RelativeLayout) rootView, hscrollChart, immersiveActionBar,
          ivShoes, rlCircle, stepChartView, tvAsTime, tvShoes, tvStepChat, tvStepCount,
          tvStepCountBottom);
    }
    // getResourceName turns the int id back into its package:id/entry form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
