/*
 * Wraps the root LinearLayout of the it_is_act_cost_set layout and binds no child views, so bind
 * only checks for null and casts. inflate builds the layout and passes its root to bind.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrelin.R;

public final class ItIsActCostSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItIsActCostSetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItIsActCostSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItIsActCostSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.it_is_act_cost_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItIsActCostSetBinding bind(@NonNull View rootView) {
    // An explicit check is needed because casting null succeeds, so without it a null root would
    // be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItIsActCostSetBinding((LinearLayout) rootView);
  }
}
