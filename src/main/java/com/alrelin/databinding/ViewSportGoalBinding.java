/*
 * Binds the view_sport_goal layout by collecting typed references to its RelativeLayout root and
 * five child views. The root either comes from inflating the layout or is an already inflated view
 * passed to bind. bind checks the five ids in order and builds the binding only once all are
 * present. Otherwise it throws a NullPointerException that names the first absent id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ViewSportGoalBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a RelativeLayout. Because bind casts to that class, a root of any other
   * type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSetGoal;

  @NonNull
  public final LinearLayout llSetGoal;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvGoalUnit;

  @NonNull
  public final TextView tvSetGoalText;

  private ViewSportGoalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSetGoal,
      @NonNull LinearLayout llSetGoal, @NonNull TextView tvGoal, @NonNull TextView tvGoalUnit,
      @NonNull TextView tvSetGoalText) {
    this.rootView = rootView;
    this.ivSetGoal = ivSetGoal;
    this.llSetGoal = llSetGoal;
    this.tvGoal = tvGoal;
    this.tvGoalUnit = tvGoalUnit;
    this.tvSetGoalText = tvSetGoalText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSportGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSportGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params and the inflater
    // returns the layout's own root. The addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.view_sport_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSportGoalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id stays visible past the block so the failing lookup's id is available for the error
    // message. If ll_set_goal is absent, for instance, ivSetGoal is found, the second check breaks
    // out, and the message names ll_set_goal.
    missingId: {
      id = R.id.iv_set_goal;
      ImageView ivSetGoal = ViewBindings.findChildViewById(rootView, id);
      if (ivSetGoal == null) {
        break missingId;
      }

      id = R.id.ll_set_goal;
      LinearLayout llSetGoal = ViewBindings.findChildViewById(rootView, id);
      if (llSetGoal == null) {
        break missingId;
      }

      id = R.id.tv_goal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tv_goal_unit;
      TextView tvGoalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalUnit == null) {
        break missingId;
      }

      id = R.id.tv_set_goal_text;
      TextView tvSetGoalText = ViewBindings.findChildViewById(rootView, id);
      if (tvSetGoalText == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed.
      return new ViewSportGoalBinding((RelativeLayout) rootView, ivSetGoal, llSetGoal, tvGoal,
          tvGoalUnit, tvSetGoalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
