/*
 * Binds the include_moment_praise layout, a RelativeLayout root with three required children: a
 * comment LinearLayout, a PraiseWidget and a plain View for the praise line. Both inflate
 * overloads delegate to bind after optional attachment. bind either returns the holder or throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.moments.PraiseWidget;

public final class IncludeMomentPraiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout momentCommentLayout;

  @NonNull
  public final PraiseWidget momentPraise;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View momentPraiseLine;

  private IncludeMomentPraiseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout momentCommentLayout, @NonNull PraiseWidget momentPraise,
      @NonNull View momentPraiseLine) {
    this.rootView = rootView;
    this.momentCommentLayout = momentCommentLayout;
    this.momentPraise = momentPraise;
    this.momentPraiseLine = momentPraiseLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMomentPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMomentPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so the returned view is this layout's root. attachToParent
    // set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_moment_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMomentPraiseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in the order comment layout, praise widget, praise line, and only the first
      // missing one is reported.
      id = R.id.moment_comment_layout;
      LinearLayout momentCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentCommentLayout == null) {
        break missingId;
      }

      id = R.id.moment_praise;
      PraiseWidget momentPraise = ViewBindings.findChildViewById(rootView, id);
      if (momentPraise == null) {
        break missingId;
      }

      id = R.id.moment_praise_line;
      View momentPraiseLine = ViewBindings.findChildViewById(rootView, id);
      if (momentPraiseLine == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three children are found.
      return new IncludeMomentPraiseBinding((RelativeLayout) rootView, momentCommentLayout,
          momentPraise, momentPraiseLine);
    }
    // id still holds the value of the failed lookup, which getResourceName expands into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
