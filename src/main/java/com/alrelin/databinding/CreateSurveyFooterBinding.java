/*
 * Binds create_survey_footer, giving typed access to a Button and a TextView inside its
 * RelativeLayout root. inflate parses the layout, optionally attaches it, and calls bind. bind
 * finds btn_select_target and then tv_add_question, and throws a NullPointerException naming the
 * first one missing.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class CreateSurveyFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelectTarget;

  @NonNull
  public final TextView tvAddQuestion;

  private CreateSurveyFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSelectTarget, @NonNull TextView tvAddQuestion) {
    this.rootView = rootView;
    this.btnSelectTarget = btnSelectTarget;
    this.tvAddQuestion = tvAddQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateSurveyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateSurveyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps attachment under this method's control,
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.create_survey_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateSurveyFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // btn_select_target is checked first. If it is missing, the message names it even when
    // tv_add_question is missing too.
    missingId: {
      id = R.id.btn_select_target;
      // A view with this id that is not a Button fails with ClassCastException rather than the
      // missing-view error.
      Button btnSelectTarget = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectTarget == null) {
        break missingId;
      }

      id = R.id.tv_add_question;
      TextView tvAddQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAddQuestion == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new CreateSurveyFooterBinding((RelativeLayout) rootView, btnSelectTarget,
          tvAddQuestion);
    }
    // Converts whichever id failed into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
