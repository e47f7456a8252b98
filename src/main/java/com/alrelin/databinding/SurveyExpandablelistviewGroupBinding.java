/*
 * Builds a holder for the survey_expandablelistview_group layout, with an ImageView and a TextView
 * under a RelativeLayout root. inflate creates the tree and bind finds both children, returning
 * the holder or throwing with the name of the missing id.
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

public final class SurveyExpandablelistviewGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes both children only after finding them.
   */
  private SurveyExpandablelistviewGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyExpandablelistviewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyExpandablelistviewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, the root is added by addView, so
    // parent must be non-null.
    View root = inflater.inflate(R.layout.survey_expandablelistview_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyExpandablelistviewGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_arrow is looked up first, so if both children are absent the exception names iv_arrow.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the inflated root to be a RelativeLayout.
      return new SurveyExpandablelistviewGroupBinding((RelativeLayout) rootView, ivArrow, tvTitle);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
