/*
 * Binds the survey_question_view layout, giving typed fields for its seven children, among them an
 * EditText and a TagFlowLayout, under a LinearLayout root. Inflation always goes through the
 * three-argument inflate, which creates the view detached, adds it to the parent only on request,
 * and then calls bind. bind resolves the children by ID one after another and throws at the first
 * one it cannot find, so a returned binding never holds a null field.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.flowlayout.TagFlowLayout;

public final class SurveyQuestionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSpace;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TagFlowLayout flItems;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final TextView topSpace;

  @NonNull
  public final TextView tvLimitTip;

  @NonNull
  public final TextView tvTitle;

  private SurveyQuestionViewBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomSpace,
      @NonNull EditText etInput, @NonNull TagFlowLayout flItems, @NonNull RelativeLayout rlInput,
      @NonNull TextView topSpace, @NonNull TextView tvLimitTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.etInput = etInput;
    this.flItems = flItems;
    this.rlInput = rlInput;
    this.topSpace = topSpace;
    this.tvLimitTip = tvLimitTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets layout params be built for that
    // container. It also keeps the returned view as the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.survey_question_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyQuestionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Checks run from bottom_space to tv_title; with et_input and tv_title both missing, the
    // message names et_input.
    missingId: {
      id = R.id.bottom_space;
      TextView bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fl_items;
      // If the view under fl_items is not a TagFlowLayout, the implicit cast on assignment throws
      // ClassCastException.
      TagFlowLayout flItems = ViewBindings.findChildViewById(rootView, id);
      if (flItems == null) {
        break missingId;
      }

      id = R.id.rl_input;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.top_space;
      TextView topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_limit_tip;
      TextView tvLimitTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SurveyQuestionViewBinding((LinearLayout) rootView, bottomSpace, etInput, flItems,
          rlInput, topSpace, tvLimitTip, tvTitle);
    }
    // id still holds the ID that failed, since every break happens right after that ID is
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
