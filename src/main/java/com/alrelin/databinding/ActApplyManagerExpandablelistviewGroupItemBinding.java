/*
 * Binds the group header layout of an expandable list: a root RelativeLayout holding ivArrow,
 * tvOperate and tvTitle. The caller inflates through inflate, which optionally adds the header to
 * a parent and then hands the root to bind. bind resolves the three children by id and throws
 * NullPointerException for the first one it cannot find, so a half-filled binding is never
 * returned.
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

public final class ActApplyManagerExpandablelistviewGroupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvTitle;

  private ActApplyManagerExpandablelistviewGroupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvOperate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvOperate = tvOperate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActApplyManagerExpandablelistviewGroupItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent given, the inflated header gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActApplyManagerExpandablelistviewGroupItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the header's own root, which bind needs;
    // attaching, when requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_apply_manager_expandablelistview_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActApplyManagerExpandablelistviewGroupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this block skips the constructor and reaches the error path with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the header root is a RelativeLayout.
      return new ActApplyManagerExpandablelistviewGroupItemBinding((RelativeLayout) rootView,
          ivArrow, tvOperate, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
