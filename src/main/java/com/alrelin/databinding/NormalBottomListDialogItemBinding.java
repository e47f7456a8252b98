/*
 * Binds the list-item layout whose root is a single TextView. inflate builds the view and passes
 * it to bind, which casts the root and stores that same object both as the root and as tvItem.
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

public final class NormalBottomListDialogItemBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  /**
   * Same object as the root, because a TextView root has no children to look up.
   */
  @NonNull public final TextView tvItem;

  private NormalBottomListDialogItemBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalBottomListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalBottomListDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching the view,
    // so attachToParent set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.normal_bottom_list_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalBottomListDialogItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView tvItem = (TextView) rootView;

    return new NormalBottomListDialogItemBinding((TextView) rootView, tvItem);
  }
}
