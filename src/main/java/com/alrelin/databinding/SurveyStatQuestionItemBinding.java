/*
 * Binds the survey_stat_question_item layout: a RelativeLayout root holding the LinearLayout
 * llOptions and the TextView tvQuestionTitle. The one-argument inflate delegates with a null
 * parent. The three-argument form inflates detached and attaches on request. bind checks both
 * children before building the binding.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class SurveyStatQuestionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final TextView tvQuestionTitle;

  private SurveyStatQuestionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llOptions, @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.llOptions = llOptions;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyStatQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyStatQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the view itself, so the value handed to bind is always this layout's
    // root, even when attachToParent is true.
    View root = inflater.inflate(R.layout.survey_stat_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyStatQuestionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // ll_options is looked up first, so if both children are missing the exception names
    // ll_options.
    missingId: {
      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new SurveyStatQuestionItemBinding((RelativeLayout) rootView, llOptions,
          tvQuestionTitle);
    }
    // Builds the message from the resource name of the ID recorded just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
