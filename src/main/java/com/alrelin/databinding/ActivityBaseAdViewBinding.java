/*
 * Binds the activity_base_ad_view layout, which exposes no child views, only its RelativeLayout
 * root. inflate creates the layout and bind wraps the root.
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

public final class ActivityBaseAdViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityBaseAdViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the return value is the layout root. It is attached below only when
    // asked, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseAdViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to look up. The only other failure is ClassCastException when the root
    // is not a RelativeLayout.
    return new ActivityBaseAdViewBinding((RelativeLayout) rootView);
  }
}
