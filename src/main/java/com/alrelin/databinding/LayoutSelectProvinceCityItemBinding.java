/*
 * Binds one row of the province/city list: a RelativeLayout root with an ImageView and a TextView.
 * inflate produces the row and delegates to bind, which resolves item_icon and then item_name.
 * bind returns the binding, or throws a NullPointerException with the resource name of the first
 * missing id.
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

public final class LayoutSelectProvinceCityItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemName;

  private LayoutSelectProvinceCityItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemIcon, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectProvinceCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectProvinceCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater build layout parameters from it, while attachment stays
    // under the caller's flag. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_select_province_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectProvinceCityItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Both children have been found by this point, so only the root cast to RelativeLayout can
      // still fail, with ClassCastException.
      return new LayoutSelectProvinceCityItemBinding((RelativeLayout) rootView, itemIcon, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
