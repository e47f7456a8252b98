/*
 * Binds the survey-creation layout, a RelativeLayout root holding an action bar and a ListView of
 * questions, to typed fields. The one-argument inflate forwards to the three-argument form with no
 * parent. That form inflates the layout, optionally attaches it, and then calls bind. bind fails
 * fast when either required view is not found under the root.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityCreateSurveyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ListView lvQuestions;

  private ActivityCreateSurveyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ListView lvQuestions) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.lvQuestions = lvQuestions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets the root take layout parameters from parent. The
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateSurveyBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, and the first null skips past the return. Because id was set just
    // before that lookup, the exception names that view; for example lv_questions when only the
    // list is missing.
    missingId: {
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, R.id.immersiveActionBar);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.lv_questions;
      ListView lvQuestions = ViewBindings.findChildViewById(rootView, R.id.lv_questions);
      if (lvQuestions == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root has another type fails here
      // with a ClassCastException.
      return new ActivityCreateSurveyBinding((RelativeLayout) rootView, immersiveActionBar,
          lvQuestions);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
