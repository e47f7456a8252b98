/*
 * Wraps the fragment_news layout, a LinearLayout root holding a SmartTabLayout tab strip and a
 * ViewPager, and exposes both children as final fields. Callers either inflate the layout through
 * one of the inflate overloads or pass an already inflated tree to bind. Both paths end in bind,
 * which finds each child by id and builds the instance, or throws if a child is absent.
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

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.alrelin.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartTabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull SmartTabLayout tabs,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; the view
    // is attached below, and only on request. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the lookup that failed; the return inside runs only
    // when both children were found.
    missingId: {
      id = R.id.tabs;
      SmartTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentNewsBinding((LinearLayout) rootView, tabs, viewPager);
    }
    // Reached only through a break, so id names the first child that is missing; if tabs exists
    // but the pager does not, the message names the view_pager id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
