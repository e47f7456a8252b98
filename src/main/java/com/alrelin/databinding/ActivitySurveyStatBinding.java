/*
 * Inflates or wraps the survey statistics layout and keeps typed references to its action bar,
 * expandable list, refresh row, progress bar and refresh text. bind looks up all five children by
 * id in declaration order and builds the binding only when each is present. The first id that is
 * absent is named in a NullPointerException. Both inflate overloads go through bind.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivitySurveyStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ExpandableListView listview;

  @NonNull
  public final LinearLayout llFresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFresh;

  private ActivitySurveyStatBinding(@NonNull LinearLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ExpandableListView listview,
      @NonNull LinearLayout llFresh, @NonNull ProgressBar progressBar, @NonNull TextView tvFresh) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.listview = listview;
    this.llFresh = llFresh;
    this.progressBar = progressBar;
    this.tvFresh = tvFresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyStatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root view stands alone and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is done by addView below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_survey_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyStatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, R.id.immersiveActionBar);
      if (immersiveActionBar == null) {
        id = R.id.immersiveActionBar;
        break missingId;
      }

      // The lookup returns whatever view carries R.id.listview as the requested type, so a view of
      // another class fails with ClassCastException at this assignment.
      ExpandableListView listview = ViewBindings.findChildViewById(rootView, R.id.listview);
      if (listview == null) {
        id = R.id.listview;
        break missingId;
      }

      LinearLayout llFresh = ViewBindings.findChildViewById(rootView, R.id.ll_fresh);
      if (llFresh == null) {
        id = R.id.ll_fresh;
        break missingId;
      }

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      TextView tvFresh = ViewBindings.findChildViewById(rootView, R.id.tv_fresh);
      if (tvFresh == null) {
        id = R.id.tv_fresh;
        break missingId;
      }

      return new ActivitySurveyStatBinding((LinearLayout) rootView, immersiveActionBar, listview,
          llFresh, progressBar, tvFresh);
    }
    // Reached only through a break, so id always holds the first missing view's id; for example,
    // if ll_fresh is absent, progress_bar and tv_fresh are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
