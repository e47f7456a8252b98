/*
 * Wraps the include_contact_line2 layout, which exposes no child views, only its root as a plain
 * View. inflate creates that root and passes it to bind, which only checks it for null before
 * wrapping it.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrelin.R;

public final class IncludeContactLine2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeContactLine2Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeContactLine2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeContactLine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. addView attaches the root when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.include_contact_line2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeContactLine2Binding bind(@NonNull View rootView) {
    // With no child lookups, this is the only validation bind performs. A null root fails here
    // with the message "rootView", and any other View is accepted whatever layout it came from.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The holder keeps only the root, so getRoot() is its sole accessor.
    return new IncludeContactLine2Binding(rootView);
  }
}
