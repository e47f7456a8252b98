/*
 * Binds the activity_act_apply_manager_search layout, a RelativeLayout root with an action bar, a
 * search bar holding an edit field and a done text, a tip text, a result list and an included top
 * line. Both inflate overloads lead to bind, which resolves eight ids one after another. The first
 * absent id produces a NullPointerException naming it. The included top line is wrapped in
 * IncludeContactLineBinding, so its inner views are reached through that nested binding rather
 * than this class.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityActApplyManagerSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns it by casting the root rather than
   * by a lookup.
   */
  @NonNull
  public final RelativeLayout AppWidget;

  @NonNull
  public final TextView done;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final RelativeLayout rlSearchbar;

  @NonNull
  public final TextView searchContTip;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ListView searchResultList;

  @NonNull
  public final EditText searchText;

  /**
   * Nested binding for the included line, created in bind from the view found under R.id.topLine.
   */
  @NonNull
  public final IncludeContactLineBinding topLine;

  private ActivityActApplyManagerSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AppWidget, @NonNull TextView done,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull RelativeLayout rlSearchbar,
      @NonNull TextView searchContTip, @NonNull LinearLayout searchLayout,
      @NonNull ListView searchResultList, @NonNull EditText searchText,
      @NonNull IncludeContactLineBinding topLine) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.done = done;
    this.immersiveActionBar = immersiveActionBar;
    this.rlSearchbar = rlSearchbar;
    this.searchContTip = searchContTip;
    this.searchLayout = searchLayout;
    this.searchResultList = searchResultList;
    this.searchText = searchText;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActApplyManagerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActApplyManagerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means inflation never attaches the view itself; only the explicit addView
    // does, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_act_apply_manager_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActApplyManagerSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run from done through topLine, so the order decides which id is reported. For
    // example, if searchText is missing while the six earlier views exist, the error names
    // searchText and topLine is never bound.
    missingId: {
      RelativeLayout AppWidget = (RelativeLayout) rootView;

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.rl_searchbar;
      RelativeLayout rlSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchbar == null) {
        break missingId;
      }

      id = R.id.searchContTip;
      TextView searchContTip = ViewBindings.findChildViewById(rootView, id);
      if (searchContTip == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchResultList;
      ListView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }
      // This nested bind checks the included layout's children, so its failure names an id inside
      // that layout rather than topLine.
      IncludeContactLineBinding binding_topLine = IncludeContactLineBinding.bind(topLine);

      // All eight lookups and the nested bind succeeded; the root is cast to RelativeLayout, and a
      // different root type throws ClassCastException.
      return new ActivityActApplyManagerSearchBinding((RelativeLayout) rootView, AppWidget, done,
          immersiveActionBar, rlSearchbar, searchContTip, searchLayout, searchResultList,
          searchText, binding_topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
