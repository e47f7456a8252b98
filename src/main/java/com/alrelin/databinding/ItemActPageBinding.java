/*
 * Inflates or binds the item_act_page layout and holds typed references to its LinearLayout root,
 * a ViewPageIndicator and a ViewPager. Both inflate overloads end in bind. bind looks up each
 * child by id and builds the binding only when both are found; otherwise it throws
 * NullPointerException naming the first id it could not find. The fields are final and set once in
 * the private constructor, so an instance stays tied to one inflated tree.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.R;
import com.alrelin.widget.viewpager.ViewPageIndicator;

public final class ItemActPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPageIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  private ItemActPageBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPageIndicator indicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from its XML attributes and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only lends layout params. Passing attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_act_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup jumps past the return to the single throw below, carrying the id tried
    // last. Here a missing indicator is reported even if viewPager is missing too.
    missingId: {
      id = R.id.indicator;
      ViewPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ItemActPageBinding((LinearLayout) rootView, indicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
