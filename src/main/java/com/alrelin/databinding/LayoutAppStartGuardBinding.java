/*
 * Binds the layout_app_start_guard layout: a FrameLayout root with a Button, a CirclePageIndicator
 * and a ViewPager. bind finds the three children by id in that order and fails with a
 * NullPointerException naming the first one it cannot find. The root is cast to FrameLayout only
 * after all three are found.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.R;
import com.alrelin.widget.viewpager.CirclePageIndicator;

public final class LayoutAppStartGuardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnActionEnter;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ViewPager pager;

  /**
   * Private, so every instance passes through bind's checks.
   */
  private LayoutAppStartGuardBinding(@NonNull FrameLayout rootView, @NonNull Button btnActionEnter,
      @NonNull CirclePageIndicator indicator, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.btnActionEnter = btnActionEnter;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppStartGuardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppStartGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching, when asked, happens through addView so bind
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.layout_app_start_guard, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppStartGuardBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btn_action_enter;
      Button btnActionEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnActionEnter == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new LayoutAppStartGuardBinding((FrameLayout) rootView, btnActionEnter, indicator,
          pager);
    }
    // If only pager is missing, the first two lookups pass and the message names R.id.pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
