/*
 * Holds typed references to the views of the information_header_view layout, whose root is a
 * RelativeLayout. bind finds four child views by id and sets show to the root itself, so show and
 * getRoot() return the same object. The inflate overloads pass their freshly built root to bind. A
 * missing id ends bind with a NullPointerException naming it.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class InformationHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flImageCycle;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final LinearLayout llIndicationGroup;

  /**
   * Holds the root RelativeLayout, not a child view; bind assigns it without a lookup.
   */
  @NonNull
  public final RelativeLayout show;

  @NonNull
  public final TextView tvText;

  private InformationHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flImageCycle, @NonNull RelativeLayout headerView,
      @NonNull LinearLayout llIndicationGroup, @NonNull RelativeLayout show,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.flImageCycle = flImageCycle;
    this.headerView = headerView;
    this.llIndicationGroup = llIndicationGroup;
    this.show = show;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root comes back for bind, while parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.information_header_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationHeaderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fl_image_cycle;
      FrameLayout flImageCycle = ViewBindings.findChildViewById(rootView, id);
      if (flImageCycle == null) {
        break missingId;
      }

      id = R.id.header_view;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ll_indication_group;
      LinearLayout llIndicationGroup = ViewBindings.findChildViewById(rootView, id);
      if (llIndicationGroup == null) {
        break missingId;
      }

      // No lookup and no break here, so id keeps the ll_indication_group value until tv_text is
      // assigned.
      RelativeLayout show = (RelativeLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new InformationHeaderViewBinding((RelativeLayout) rootView, flImageCycle, headerView,
          llIndicationGroup, show, tvText);
    }
    // Turns the id of the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
