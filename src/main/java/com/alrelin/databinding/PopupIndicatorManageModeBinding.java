/*
 * Binds popup_indicator_manage_mode, a layout with no named children, so the holder carries only
 * its RelativeLayout root. inflate builds and optionally attaches the view, and bind null-checks
 * and casts it.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrelin.R;

public final class PopupIndicatorManageModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private so that instances come only from bind, which has already null-checked the root.
   */
  private PopupIndicatorManageModeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupIndicatorManageModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupIndicatorManageModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_indicator_manage_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupIndicatorManageModeBinding bind(@NonNull View rootView) {
    // Nothing else dereferences rootView before the cast, and casting null succeeds, so this check
    // is what keeps a null out of the non-null field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root element is not a RelativeLayout.
    return new PopupIndicatorManageModeBinding((RelativeLayout) rootView);
  }
}
