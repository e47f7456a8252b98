/*
 * Binds the item_table_row_header layout, three text views under a LinearLayout root, one of them
 * stored in a field called id. Inflation routes through bind, which checks the id, name and phone
 * views in that order and throws naming the first missing one.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ItemTableRowHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView id;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  private ItemTableRowHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView id,
      @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.id = id;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.item_table_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableRowHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id;
      // The local is called idView because id already names the int that tracks the current
      // lookup. The call passes R.id.id directly, which is the same value just assigned to id.
      TextView idView = ViewBindings.findChildViewById(rootView, R.id.id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.name;
      // R.id.name is passed directly and equals the id just stored, so the error path still
      // reports the right name.
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, R.id.phone);
      if (phone == null) {
        break missingId;
      }

      // The constructor takes the fields in the order id, name, phone, and the cast needs a
      // LinearLayout root.
      return new ItemTableRowHeaderBinding((LinearLayout) rootView, idView, name, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
