/*
 * Binds the include_msg_no_data layout, a RelativeLayout root exposed both through getRoot and as
 * stubView, with an image ControlsOne and a text tvMsg as required children. The inflate overloads
 * feed bind, which checks the two child ids around a cast of the root. It throws a
 * NullPointerException naming the first missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class IncludeMsgNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ControlsOne;

  /**
   * The same object as rootView. bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout stubView;

  @NonNull
  public final TextView tvMsg;

  private IncludeMsgNoDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ControlsOne, @NonNull RelativeLayout stubView,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ControlsOne = ControlsOne;
    this.stubView = stubView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMsgNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMsgNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind gets its own root. The parent only provides
    // layout parameters.
    View root = inflater.inflate(R.layout.include_msg_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMsgNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ControlsOne;
      // Looked up first, so if both children are absent, ControlsOne is the id that gets reported.
      ImageView ControlsOne = ViewBindings.findChildViewById(rootView, id);
      if (ControlsOne == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A missing ControlsOne is reported before a wrong
      // root type is noticed, but a wrong root type throws ClassCastException before tvMsg is
      // checked.
      RelativeLayout stubView = (RelativeLayout) rootView;

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // rootView and stubView are passed as the same view cast twice.
      return new IncludeMsgNoDataBinding((RelativeLayout) rootView, ControlsOne, stubView, tvMsg);
    }
    // id holds either ControlsOne or tv_msg, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
