/*
 * Holds typed references to the FrameLayout root and the three TextViews of the item_cost_item
 * layout, so callers avoid repeated lookups. A caller can use either inflate method, and both end
 * in bind. A caller can also pass a view inflated elsewhere straight to bind. bind checks every
 * required child before the constructor runs, so an instance never exists with a missing view.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ItemCostItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  private ItemCostItemBinding(@NonNull FrameLayout rootView, @NonNull TextView count,
      @NonNull TextView money, @NonNull TextView name) {
    this.rootView = rootView;
    this.count = count;
    this.money = money;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params here. When
    // attachToParent is true, the parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_cost_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCostItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing view. For example,
    // if count and money are found but name is not, the exception names R.id.name.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed to bind is not a FrameLayout, even
      // when all three children were found.
      return new ItemCostItemBinding((FrameLayout) rootView, count, money, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
