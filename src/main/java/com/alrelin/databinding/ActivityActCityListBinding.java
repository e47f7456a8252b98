/*
 * Binds the activity_act_city_list layout, a LinearLayout root holding an action bar, a
 * MultiStateView and a RecyclerView. Both inflate overloads end in bind. bind resolves the three
 * children in order and throws a NullPointerException naming the first id that is absent. The
 * instance keeps the found views in final fields, with the root available through getRoot.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityActCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  /**
   * Unlike the manage screen's binding, this MultiStateView is a child found by id, so a layout
   * without R.id.multistate fails in bind.
   */
  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityActCityListBinding(@NonNull LinearLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull MultiStateView multistate,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.multistate = multistate;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching it, so parent only supplies layout params; attaching
    // happens through addView below, which fails when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_act_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActCityListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.multistate;
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root is cast, so a top element that is
      // not a LinearLayout throws ClassCastException here.
      return new ActivityActCityListBinding((LinearLayout) rootView, immersiveActionBar,
          multistate, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
