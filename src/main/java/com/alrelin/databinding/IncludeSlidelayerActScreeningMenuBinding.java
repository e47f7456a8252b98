/*
 * Binds the include_slidelayer_act_screening_menu layout, exposing its RelativeLayout root and
 * five text views whose IDs name an all choice and this and next Saturday and Sunday. Both inflate
 * paths end in bind, which resolves the text views by ID and throws a NullPointerException with
 * the resource name of the first missing one.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class IncludeSlidelayerActScreeningMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the binding's root, kept under a second name; it is not looked up by ID but
   * taken from the view given to bind.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView tvActAll;

  @NonNull
  public final TextView tvActNextSaturday;

  @NonNull
  public final TextView tvActNextSunday;

  @NonNull
  public final TextView tvActThisSaturday;

  @NonNull
  public final TextView tvActThisSunday;

  private IncludeSlidelayerActScreeningMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutRoot, @NonNull TextView tvActAll,
      @NonNull TextView tvActNextSaturday, @NonNull TextView tvActNextSunday,
      @NonNull TextView tvActThisSaturday, @NonNull TextView tvActThisSunday) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.tvActAll = tvActAll;
    this.tvActNextSaturday = tvActNextSaturday;
    this.tvActNextSunday = tvActNextSunday;
    this.tvActThisSaturday = tvActThisSaturday;
    this.tvActThisSunday = tvActThisSunday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result detached.
   */
  @NonNull
  public static IncludeSlidelayerActScreeningMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSlidelayerActScreeningMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout parameters without adding it; attaching happens through addView only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.include_slidelayer_act_screening_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSlidelayerActScreeningMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with a
      // ClassCastException rather than a missing-ID error.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      // Lookups run in field order with id updated before each, so the error path reports
      // whichever view is missing first.
      id = R.id.tv_act_all;
      TextView tvActAll = ViewBindings.findChildViewById(rootView, id);
      if (tvActAll == null) {
        break missingId;
      }

      id = R.id.tv_act_next_Saturday;
      TextView tvActNextSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvActNextSaturday == null) {
        break missingId;
      }

      id = R.id.tv_act_next_Sunday;
      TextView tvActNextSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvActNextSunday == null) {
        break missingId;
      }

      id = R.id.tv_act_this_Saturday;
      TextView tvActThisSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvActThisSaturday == null) {
        break missingId;
      }

      id = R.id.tv_act_this_Sunday;
      TextView tvActThisSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvActThisSunday == null) {
        break missingId;
      }

      return new IncludeSlidelayerActScreeningMenuBinding((RelativeLayout) rootView, layoutRoot,
          tvActAll, tvActNextSaturday, tvActNextSunday, tvActThisSaturday, tvActThisSunday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
