/*
 * Binds activity_online_match_edit, whose LinearLayout root holds an ImmersiveActionBar, an
 * included layout and a MultiStateView. The included layout is exposed as its own
 * IncludeOnlineMatchEditBinding rather than as a plain view field. That binding is built by
 * passing the view found under R.id.include to that class's bind. Lookups run in field order, and
 * the first missing id ends bind with a NullPointerException.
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

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityOnlineMatchEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  /**
   * Holds the nested binding, not the raw included view.
   */
  @NonNull
  public final IncludeOnlineMatchEditBinding include;

  @NonNull
  public final MultiStateView multistate;

  private ActivityOnlineMatchEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull IncludeOnlineMatchEditBinding include,
      @NonNull MultiStateView multistate) {
    this.rootView = rootView;
    this.immersiveActionBar = immersiveActionBar;
    this.include = include;
    this.multistate = multistate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineMatchEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineMatchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_online_match_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineMatchEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.include;
      // Kept as a plain View because it is only passed on to the nested bind below.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before multistate is looked up, so anything the nested bind throws surfaces ahead of
      // a missing multistate.
      IncludeOnlineMatchEditBinding binding_include = IncludeOnlineMatchEditBinding.bind(include);

      id = R.id.multistate;
      MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
      if (multistate == null) {
        break missingId;
      }

      return new ActivityOnlineMatchEditBinding((LinearLayout) rootView, immersiveActionBar,
          binding_include, multistate);
    }
    // id holds the last id assigned before the break, for example R.id.multistate if only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
