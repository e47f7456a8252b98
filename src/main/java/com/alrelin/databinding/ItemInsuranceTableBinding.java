/*
 * Binds item_insurance_table, whose root is a HorizontalScrollView holding a LinearLayout with id
 * insurance_table. bind looks up only that one child. The scroll field is not looked up but set to
 * the root itself, so scroll and getRoot return the same object.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ItemInsuranceTableBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout insuranceTable;

  @NonNull
  public final HorizontalScrollView scroll;

  private ItemInsuranceTableBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout insuranceTable, @NonNull HorizontalScrollView scroll) {
    this.rootView = rootView;
    this.insuranceTable = insuranceTable;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters apply and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attaching happens via addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_insurance_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceTableBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.insurance_table;
      LinearLayout insuranceTable = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTable == null) {
        break missingId;
      }

      // The root view itself is the scroll view.
      HorizontalScrollView scroll = (HorizontalScrollView) rootView;

      // Both casts need the root to be a HorizontalScrollView; another root type throws
      // ClassCastException at the earlier cast before the binding is built.
      return new ItemInsuranceTableBinding((HorizontalScrollView) rootView, insuranceTable, scroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
