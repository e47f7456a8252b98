/*
 * Wraps the include_act_content_lock_hint layout, whose root is a single TextView with no child
 * views to look up. Both inflate overloads end in bind, which only checks for null and casts the
 * root to TextView.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrelin.R;

public final class IncludeActContentLockHintBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private IncludeActContentLockHintBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeActContentLockHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeActContentLockHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the TextView itself is returned. parent must be non-null
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.include_act_content_lock_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeActContentLockHintBinding bind(@NonNull View rootView) {
    // The explicit null check is needed because casting null to TextView succeeds, so without it,
    // a binding with a null root would be created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView; any other view type throws ClassCastException.
    return new IncludeActContentLockHintBinding((TextView) rootView);
  }
}
