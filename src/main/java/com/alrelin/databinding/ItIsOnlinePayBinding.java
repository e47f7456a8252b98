/*
 * Wraps the root LinearLayout of the it_is_online_pay layout with no child references. bind
 * rejects null and casts the view, and the inflate overloads build the layout before calling bind.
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

public final class ItIsOnlinePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItIsOnlinePayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItIsOnlinePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItIsOnlinePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.it_is_online_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItIsOnlinePayBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check is the only thing that keeps a null root out of
    // the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItIsOnlinePayBinding((LinearLayout) rootView);
  }
}
