/*
 * Wraps the item_hot_city layout, whose root is a LinearLayout, and exposes its cityname TextView.
 * Either inflate overload builds a view tree and hands it to bind. bind looks up that one child
 * and fails fast with a NullPointerException naming the id when it is absent.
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

public final class ItemHotCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityname;

  private ItemHotCityBinding(@NonNull LinearLayout rootView, @NonNull TextView cityname) {
    this.rootView = rootView;
    this.cityname = cityname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater take layout parameters from parent without
    // attaching the view. Attaching is done separately below, so attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_hot_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotCityBinding bind(@NonNull View rootView) {
    TextView cityname = ViewBindings.findChildViewById(rootView, R.id.cityname);
    if (cityname == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.cityname);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemHotCityBinding((LinearLayout) rootView, cityname);
  }
}
