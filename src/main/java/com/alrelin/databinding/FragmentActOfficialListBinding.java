/*
 * Binds fragment_act_official_list, whose FrameLayout root is also exposed as actContent, with
 * three required children: an action bar, a multi-state view and a pull-to-refresh recycler. The
 * two inflate overloads lead to bind, which looks up each child and stops at the first missing id.
 * When all are found, it hands the four views to the private constructor.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class FragmentActOfficialListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is an alias of the root FrameLayout, not a nested container.
   */
  @NonNull
  public final FrameLayout actContent;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final PullToRefreshRecyclerView ptrView;

  private FragmentActOfficialListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout actContent, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull MultiStateView multistate, @NonNull PullToRefreshRecyclerView ptrView) {
    this.rootView = rootView;
    this.actContent = actContent;
    this.immersiveActionBar = immersiveActionBar;
    this.multistate = multistate;
    this.ptrView = ptrView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActOfficialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActOfficialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the root's layout params come from it even though attaching waits
    // for the check below. The one-argument overload skips both.
    View root = inflater.inflate(R.layout.fragment_act_official_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActOfficialListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than with the missing-id message.
      FrameLayout actContent = (FrameLayout) rootView;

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

      // ptr_view is the last required child; reaching the return means all three lookups
      // succeeded.
      id = R.id.ptr_view;
      PullToRefreshRecyclerView ptrView = ViewBindings.findChildViewById(rootView, id);
      if (ptrView == null) {
        break missingId;
      }

      return new FragmentActOfficialListBinding((FrameLayout) rootView, actContent,
          immersiveActionBar, multistate, ptrView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
