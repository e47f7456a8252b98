/*
 * Binds the item_survey_question_repository layout, a LinearLayout root holding two text views, a
 * TagFlowLayout, an image view and a RelativeLayout. The inflate overloads build the tree and hand
 * it to bind, which resolves five children in a fixed order and throws a NullPointerException
 * naming the first absent one. The public final fields give direct access to each child without
 * further findViewById calls.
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
import com.alrelin.widget.flowlayout.TagFlowLayout;

public final class ItemSurveyQuestionRepositoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etSurveyTitle;

  @NonNull
  public final TagFlowLayout flItems;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final TextView tvTitle;

  private ItemSurveyQuestionRepositoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etSurveyTitle, @NonNull TagFlowLayout flItems,
      @NonNull ImageView ivChecked, @NonNull RelativeLayout rlInput, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSurveyTitle = etSurveyTitle;
    this.flItems = flItems;
    this.ivChecked = ivChecked;
    this.rlInput = rlInput;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyQuestionRepositoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyQuestionRepositoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent's layout params apply. It is added only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_survey_question_repository, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyQuestionRepositoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_survey_title;
      // et_survey_title is bound as a TextView, so a subclass in the layout is accepted but the
      // field exposes only the TextView type.
      TextView etSurveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (etSurveyTitle == null) {
        break missingId;
      }

      id = R.id.fl_items;
      // The lookup's generic result is cast to TagFlowLayout on assignment, so a different view
      // type under fl_items throws ClassCastException instead of reaching the missing-view path.
      TagFlowLayout flItems = ViewBindings.findChildViewById(rootView, id);
      if (flItems == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.rl_input;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      // tv_title is looked up last, so if both rl_input and tv_title were missing the message
      // would name rl_input, because the earlier lookup breaks out first.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSurveyQuestionRepositoryBinding((LinearLayout) rootView, etSurveyTitle,
          flItems, ivChecked, rlInput, tvTitle);
    }
    // Resolves the id of the failing step to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
