/*
 * Binds the item_team_manager_0 layout, an arrow image and two text views under a RelativeLayout
 * root. inflate builds the tree and delegates to bind, which resolves iv_arrow, tv_operate and
 * tv_title in order and throws naming the first that cannot be found.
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

public final class ItemTeamManager0Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvTitle;

  private ItemTeamManager0Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvOperate, @NonNull TextView tvTitle) {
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
  public static ItemTeamManager0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamManager0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. addView runs only if attachToParent is set, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_team_manager_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamManager0Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      // Lookups search among rootView's children rather than the root itself, so each id must
      // belong to a descendant of the root.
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

      // This is reached only after all three lookups succeed, and a root that is not a
      // RelativeLayout fails at this cast.
      return new ItemTeamManager0Binding((RelativeLayout) rootView, ivArrow, tvOperate, tvTitle);
    }
    // id holds the value from the failing step. For example, it is tv_operate if the arrow was
    // found but tv_operate was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
