/*
 * Binds the fragment_main_index layout, giving typed access to its LinearLayout root and five
 * required children: a FrameLayout, a plain View, two TextViews and a ViewPager. Either inflate
 * method produces the root and hands it to bind, and bind can also be called on a view that is
 * already inflated. bind checks the ids in order and throws for the first one missing, so a
 * binding it returns always has every field set.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.R;

public final class FragmentMainIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMainIndexBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull View statusBar, @NonNull TextView tvIndex,
      @NonNull TextView tvNews, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.statusBar = statusBar;
    this.tvIndex = tvIndex;
    this.tvNews = tvNews;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies LayoutParams for the root. Attaching is done through
    // addView, so the returned view is the layout root itself.
    View root = inflater.inflate(R.layout.fragment_main_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if status_bar is absent, action_bar is found and id is set to R.id.status_bar.
    // The break leaves with that id, and tv_index, tv_news and view_pager are never searched.
    missingId: {
      id = R.id.action_bar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_news;
      TextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The assignment casts whatever view carries view_pager to ViewPager. A view of a different
      // class under that id throws ClassCastException here.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all five children are found.
      return new FragmentMainIndexBinding((LinearLayout) rootView, actionBar, statusBar, tvIndex,
          tvNews, viewPager);
    }
    // The id is turned into its resource name only on the failure path, so successful binds never
    // pay for the name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
