/*
 * Binds the include_complete_info layout: an ImageView and a TextView under a RelativeLayout root.
 * The root is exposed as both getRoot() and containerCompleteInfo. inflate creates the views and
 * calls bind, which checks the two required children by id and throws if either is absent.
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

public final class IncludeCompleteInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerCompleteInfo;

  @NonNull
  public final ImageView icInfo;

  @NonNull
  public final TextView tvCompletionRate;

  private IncludeCompleteInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerCompleteInfo, @NonNull ImageView icInfo,
      @NonNull TextView tvCompletionRate) {
    this.rootView = rootView;
    this.containerCompleteInfo = containerCompleteInfo;
    this.icInfo = icInfo;
    this.tvCompletionRate = tvCompletionRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the root and it gets default
    // layout params then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the root's layout params only. The inflater never attaches, and
    // attachment happens solely through the addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.include_complete_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCompleteInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container_complete_info is the root view itself, so no lookup is needed and id is not set
      // for it. If a later lookup fails, id holds that child's id, never this one.
      RelativeLayout containerCompleteInfo = (RelativeLayout) rootView;

      // Lookups run from ic_info to tv_completion_rate and stop at the first one not found.
      id = R.id.ic_info;
      ImageView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      id = R.id.tv_completion_rate;
      TextView tvCompletionRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionRate == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. The same object is passed as
      // both the root and containerCompleteInfo.
      return new IncludeCompleteInfoBinding((RelativeLayout) rootView, containerCompleteInfo, icInfo,
          tvCompletionRate);
    }
    // Turns the missing id into a name such as one ending in id/tv_completion_rate, then throws it
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
