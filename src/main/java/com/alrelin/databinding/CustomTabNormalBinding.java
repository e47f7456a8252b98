/*
 * Binds custom_tab_normal, a layout whose root is a single TextView, so the same view is exposed
 * both as getRoot() and as customText. bind does no child lookups and so never throws the
 * missing-view error. Instead, a null root is rejected up front and a non-TextView root fails the
 * cast.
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

import java.util.Objects;

public final class CustomTabNormalBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView customText;

  private CustomTabNormalBinding(@NonNull TextView rootView, @NonNull TextView customText) {
    this.rootView = rootView;
    this.customText = customText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.custom_tab_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabNormalBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message "rootView" before the cast, since a null would
    // otherwise pass the cast silently.
    Objects.requireNonNull(rootView, "rootView");
    TextView customText = (TextView) rootView;

    // customText and rootView are the same object.
    return new CustomTabNormalBinding((TextView) rootView, customText);
  }
}
