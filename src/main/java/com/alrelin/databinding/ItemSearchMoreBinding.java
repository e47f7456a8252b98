/*
 * Wraps the item_search_more layout, whose root is a single TextView exposed both as the root and
 * as textName; both inflate overloads end in bind, which only casts the root.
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

public final class ItemSearchMoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textName;

  private ItemSearchMoreBinding(@NonNull TextView rootView, @NonNull TextView textName) {
    this.rootView = rootView;
    this.textName = textName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false borrows parent's layout params without
    // adding the view; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_search_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textName and the root are the same object; a root that is not a TextView throws
    // ClassCastException here.
    TextView textName = (TextView) rootView;

    return new ItemSearchMoreBinding((TextView) rootView, textName);
  }
}
