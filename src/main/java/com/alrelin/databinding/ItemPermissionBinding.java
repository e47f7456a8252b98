/*
 * Binds a permission row layout with two TextViews under a RelativeLayout root. Either inflate
 * overload inflates the row and passes the root to bind, or a caller binds an existing view
 * directly. bind finds both text views, in declaration order, and either returns the binding or
 * throws naming the first one missing.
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

public final class ItemPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPermissionIsopen;

  private ItemPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPermission, @NonNull TextView tvPermissionIsopen) {
    this.rootView = rootView;
    this.tvPermission = tvPermission;
    this.tvPermissionIsopen = tvPermissionIsopen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches by hand afterwards. A null parent with attachToParent set
    // to true fails at addView.
    View root = inflater.inflate(R.layout.item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out keeps id at the failing lookup. If tv_permission is found but
    // tv_permission_isopen is not, the message names tv_permission_isopen.
    missingId: {
      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_permission_isopen;
      TextView tvPermissionIsopen = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionIsopen == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemPermissionBinding((RelativeLayout) rootView, tvPermission, tvPermissionIsopen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
