/*
 * Binds popup_include_event_btn, whose root view is itself the only Button. inflate builds the
 * view and passes it to bind, which does no child lookup and only casts the root.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrelin.R;

public final class PopupIncludeEventBtnBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * Refers to the same Button object that getRoot returns.
   */
  @NonNull
  public final Button btnDone;

  private PopupIncludeEventBtnBinding(@NonNull Button rootView, @NonNull Button btnDone) {
    this.rootView = rootView;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupIncludeEventBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupIncludeEventBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_include_event_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupIncludeEventBtnBinding bind(@NonNull View rootView) {
    // No lookup dereferences rootView here, and a cast of null succeeds, so without this check a
    // null root would be stored in both non-null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root element is not a Button.
    Button btnDone = (Button) rootView;

    return new PopupIncludeEventBtnBinding((Button) rootView, btnDone);
  }
}
