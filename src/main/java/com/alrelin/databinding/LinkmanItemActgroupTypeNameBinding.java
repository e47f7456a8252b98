/*
 * Binds the linkman_item_actgroup_type_name layout, whose RelativeLayout root carries a single
 * required TextView. Both inflate overloads create the root and pass it to bind, which checks the
 * TextView and builds the instance. Only rootView refers to the root; no second public field
 * aliases it.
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

public final class LinkmanItemActgroupTypeNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  private LinkmanItemActgroupTypeNameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkmanItemActgroupTypeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkmanItemActgroupTypeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params. The optional
    // addView follows, so bind always gets the inflated root rather than parent.
    View root = inflater.inflate(R.layout.linkman_item_actgroup_type_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkmanItemActgroupTypeNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, the block can break only here, so the exception below always names
      // tv_name.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast is done only here, after the lookup. A root of another type therefore fails with
      // ClassCastException only once tv_name has been found.
      return new LinkmanItemActgroupTypeNameBinding((RelativeLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
