/*
 * Binds the extra_item layout, a RelativeLayout root with two NetImageViews and three TextViews,
 * to final public fields. Both inflate overloads end in bind, which looks up niv_avatar,
 * niv_right, tv_item, tv_red_dot and tv_right in that order. The binding is built only if all five
 * exist, so a layout variant that drops any of these views cannot be bound by this class.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ExtraItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetImageView nivAvatar;

  @NonNull
  public final NetImageView nivRight;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvRedDot;

  @NonNull
  public final TextView tvRight;

  private ExtraItemBinding(@NonNull RelativeLayout rootView, @NonNull NetImageView nivAvatar,
      @NonNull NetImageView nivRight, @NonNull TextView tvItem, @NonNull TextView tvRedDot,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.nivAvatar = nivAvatar;
    this.nivRight = nivRight;
    this.tvItem = tvItem;
    this.tvRedDot = tvRedDot;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.extra_item, parent, false);
    // When attaching, the root is added with addView after inflation, so it keeps the LayoutParams
    // the inflater built from this parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.niv_avatar;
      NetImageView nivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (nivAvatar == null) {
        break missingId;
      }

      id = R.id.niv_right;
      NetImageView nivRight = ViewBindings.findChildViewById(rootView, id);
      if (nivRight == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_red_dot;
      // Every child is mandatory, including tv_red_dot, so a layout that omits it throws even
      // though the other four were found.
      TextView tvRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDot == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new ExtraItemBinding((RelativeLayout) rootView, nivAvatar, nivRight, tvItem, tvRedDot,
          tvRight);
    }
    // For a root that lacks niv_avatar, id is still R.id.niv_avatar from the first step. The
    // message therefore names the first failing lookup, not the last one attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
