/*
 * Binds the views of the activity_group_users_grid layout into one object whose final fields hold
 * a search field and icon, a delete control, a header sub-binding, an action bar, a multi-state
 * view and a RecyclerView. Both inflate overloads end in bind, which looks up each required child
 * by id in a fixed order and stops at the first one that is absent, so a returned instance never
 * holds a null view. The FrameLayout root is exposed both through getRoot and through the
 * AppWidget field.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.lib.widget.text.ColorLinearLayout;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityGroupUsersGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root itself rather than a child: bind passes the same cast view for both this field
   * and rootView.
   */
  @NonNull
  public final FrameLayout AppWidget;

  @NonNull
  public final ColorLinearLayout del;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flSearch;

  /**
   * A nested binding built from the header view found under the root, so the header's own children
   * are reached through this object.
   */
  @NonNull
  public final HeaderGroupUsersGridBinding header;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityGroupUsersGridBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout AppWidget, @NonNull ColorLinearLayout del, @NonNull EditText etSearch,
      @NonNull FrameLayout flSearch, @NonNull HeaderGroupUsersGridBinding header,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ImageView ivSearch,
      @NonNull MultiStateView multistate, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.del = del;
    this.etSearch = etSearch;
    this.flSearch = flSearch;
    this.header = header;
    this.immersiveActionBar = immersiveActionBar;
    this.ivSearch = ivSearch;
    this.multistate = multistate;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupUsersGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, so the layout's root params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupUsersGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand below, so the parent only
    // supplies layout params; with attachToParent true and a null parent, addView fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_group_users_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupUsersGridBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before any child is searched for.
    FrameLayout rootView_ = (FrameLayout) rootView;

    int id;
    // The id is set before each lookup, so after a break it still names the view that was not
    // found; the labeled block lets every failure share the single throw after it.
    missingId: {
      id = R.id.del;
      ColorLinearLayout del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's children are bound only after the header view itself is found, and before the
      // remaining lookups run.
      HeaderGroupUsersGridBinding binding_header = HeaderGroupUsersGridBinding.bind(header);

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      return new ActivityGroupUsersGridBinding((FrameLayout) rootView, rootView_, del, etSearch,
          flSearch, binding_header, immersiveActionBar, ivSearch, multistate, recyclerView);
    }
    // Converts the numeric id to its resource name for the message; for example, if both et_search
    // and recyclerView are absent, only et_search is reported, because lookups stop at the first
    // gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
