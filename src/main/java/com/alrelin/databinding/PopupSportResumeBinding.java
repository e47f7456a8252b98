/*
 * Binds the popup_sport_resume layout, whose root must be a FrameLayout, to five child views and
 * one nested binding for the included title view. inflate builds the tree and passes its root to
 * bind, which looks up each id in order. For titleLayout, it hands the found view to
 * PopupIncludeTitleViewBinding.bind and stores that binding rather than the raw view. The first
 * absent id is reported in a NullPointerException by resource name.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.PopupRootLayout;

public final class PopupSportResumeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final PopupRootLayout popupParentLayout;

  /**
   * Holds the binding built from the view under R.id.titleLayout, not that view itself.
   */
  @NonNull
  public final PopupIncludeTitleViewBinding titleLayout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSolveProblem;

  private PopupSportResumeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull ScrollView content,
      @NonNull PopupRootLayout popupParentLayout, @NonNull PopupIncludeTitleViewBinding titleLayout,
      @NonNull TextView tvMessage, @NonNull TextView tvSolveProblem) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.content = content;
    this.popupParentLayout = popupParentLayout;
    this.titleLayout = titleLayout;
    this.tvMessage = tvMessage;
    this.tvSolveProblem = tvSolveProblem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSportResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSportResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment follows by hand and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_sport_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSportResumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.popup_parent_layout;
      PopupRootLayout popupParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupParentLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Typed as plain View because only its presence is checked here; its children are left to
      // the nested binding's bind.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs before tv_message and tv_solve_problem are looked up, so whatever this nested bind
      // does happens even if those later views are absent.
      PopupIncludeTitleViewBinding binding_titleLayout = PopupIncludeTitleViewBinding.bind(titleLayout);

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_solve_problem;
      TextView tvSolveProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvSolveProblem == null) {
        break missingId;
      }

      return new PopupSportResumeBinding((FrameLayout) rootView, buttonLayout, content,
          popupParentLayout, binding_titleLayout, tvMessage, tvSolveProblem);
    }
    // For instance, a missing tv_solve_problem is caught only after the five earlier lookups and
    // the nested bind have run; id then names R.id.tv_solve_problem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
