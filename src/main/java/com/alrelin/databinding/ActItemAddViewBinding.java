/*
 * Binds the act_item_add_view layout: a FrameLayout root holding an inner FrameLayout rl_add and
 * two buttons, selectBtn and unSelectBtn. The inflate overloads lead into bind, which resolves the
 * three children by id in that order. On the first one missing, bind throws a NullPointerException
 * carrying its resource name.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ActItemAddViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the root, this is found as a child by id, and it is a separate FrameLayout from
   * rootView.
   */
  @NonNull
  public final FrameLayout rlAdd;

  @NonNull
  public final Button selectBtn;

  @NonNull
  public final Button unSelectBtn;

  private ActItemAddViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rlAdd,
      @NonNull Button selectBtn, @NonNull Button unSelectBtn) {
    this.rootView = rootView;
    this.rlAdd = rlAdd;
    this.selectBtn = selectBtn;
    this.unSelectBtn = unSelectBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActItemAddViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActItemAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's LayoutParams. The
    // addView below does the attaching and fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_item_add_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActItemAddViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.rl_add;
      FrameLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.selectBtn;
      Button selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.unSelectBtn;
      Button unSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (unSelectBtn == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root, so calling bind on another view type fails here even
      // after all three children were found.
      return new ActItemAddViewBinding((FrameLayout) rootView, rlAdd, selectBtn, unSelectBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
