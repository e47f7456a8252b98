/*
 * Inflates or wraps the survey question repository layout and exposes its action bar,
 * pull-to-refresh list, loading row and no-data text. bind checks those four children in a fixed
 * order and throws with the resource name of the first one missing. The root itself is also
 * exposed as AppWidget. Both inflate overloads finish by calling bind on the new root.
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
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivitySurveyQuestionRepositoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView: bind assigns the cast root here rather than searching the
   * children, so this field can never be reported missing.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final PullToRefreshListView listview;

  @NonNull
  public final LinearLayout llLoadQuestion;

  @NonNull
  public final TextView tvNoDataView;

  private ActivitySurveyQuestionRepositoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull PullToRefreshListView listview, @NonNull LinearLayout llLoadQuestion,
      @NonNull TextView tvNoDataView) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.listview = listview;
    this.llLoadQuestion = llLoadQuestion;
    this.tvNoDataView = tvNoDataView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyQuestionRepositoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root receives no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyQuestionRepositoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and applied by hand afterwards; a true
    // flag needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.activity_survey_question_repository, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyQuestionRepositoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if every child exists.
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, R.id.immersiveActionBar);
      if (immersiveActionBar == null) {
        id = R.id.immersiveActionBar;
        break missingId;
      }

      PullToRefreshListView listview = ViewBindings.findChildViewById(rootView, R.id.listview);
      if (listview == null) {
        id = R.id.listview;
        break missingId;
      }

      LinearLayout llLoadQuestion = ViewBindings.findChildViewById(rootView, R.id.ll_load_question);
      if (llLoadQuestion == null) {
        id = R.id.ll_load_question;
        break missingId;
      }

      TextView tvNoDataView = ViewBindings.findChildViewById(rootView, R.id.tv_no_data_view);
      if (tvNoDataView == null) {
        id = R.id.tv_no_data_view;
        break missingId;
      }

      return new ActivitySurveyQuestionRepositoryBinding((RelativeLayout) rootView, AppWidget,
          immersiveActionBar, listview, llLoadQuestion, tvNoDataView);
    }
    // getResourceName gives the package:id/entry form. For example, a layout that holds the action
    // bar and list but lacks ll_load_question produces a message ending in id/ll_load_question.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
