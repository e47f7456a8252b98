/*
 * Binds create_survey_header, exposing an EditText and a TextView under a RelativeLayout root.
 * inflate parses the layout, optionally adds it to a parent, and passes it to bind. bind resolves
 * et_survey_title and then tv_title_count, and returns a binding only when both exist.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class CreateSurveyHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSurveyTitle;

  @NonNull
  public final TextView tvTitleCount;

  private CreateSurveyHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSurveyTitle, @NonNull TextView tvTitleCount) {
    this.rootView = rootView;
    this.etSurveyTitle = etSurveyTitle;
    this.tvTitleCount = tvTitleCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateSurveyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateSurveyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The addView below needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.create_survey_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateSurveyHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block early keeps id at the failed lookup; for example, R.id.tv_title_count
    // when only et_survey_title was found.
    missingId: {
      id = R.id.et_survey_title;
      // The expected type is EditText. A plain TextView with this id would pass the null check but
      // throw ClassCastException on assignment.
      EditText etSurveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (etSurveyTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_count;
      TextView tvTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCount == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, or the cast throws ClassCastException.
      return new CreateSurveyHeaderBinding((RelativeLayout) rootView, etSurveyTitle, tvTitleCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
