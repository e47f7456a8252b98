/*
 * Wraps the include_contact_line layout as a bare root View with no child fields. inflate builds
 * the root and delegates to bind. bind rejects only a null root, so nothing about the view's
 * contents is checked.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrelin.R;

public final class IncludeContactLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeContactLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeContactLineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root is detached, and the caller is responsible
    // for adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeContactLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The optional addView is the one place the root joins the
    // parent, so a null parent works only when attachToParent is false.
    View root = inflater.inflate(R.layout.include_contact_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeContactLineBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException carrying "rootView". Because there are no id
    // lookups, a non-null view from any layout passes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The holder carries just the root view passed in.
    return new IncludeContactLineBinding(rootView);
  }
}
