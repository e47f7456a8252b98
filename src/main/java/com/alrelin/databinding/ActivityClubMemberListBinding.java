/*
 * Wraps the club member list layout, whose FrameLayout root holds a title bar, a multi-state
 * container, a RecyclerView and a ViewStub, and exposes each as a final field. Callers either use
 * inflate, which builds the layout and passes it to bind, or call bind on a view that already
 * holds this layout. bind looks up every child by ID and creates the object only when all four are
 * found. If one is missing, it throws, naming the first ID that failed.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityClubMemberListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root view, cast once in bind. It is public, while rootView is reached
   * through getRoot.
   */
  @NonNull
  public final FrameLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final MultiStateView multistate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewStub viewStub;

  private ActivityClubMemberListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull MultiStateView multistate, @NonNull RecyclerView recyclerView,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.multistate = multistate;
    this.recyclerView = recyclerView;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it. Attaching is left
    // to the next step, so inflate returns the layout's own top view and not the parent.
    View root = inflater.inflate(R.layout.activity_club_member_list, parent, false);
    // When attachToParent is true, parent must be non-null. The one-argument inflate passes null
    // with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubMemberListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id on the missing view. For example, if multistate is absent, the recyclerView and
    // viewStub lookups never run and id equals R.id.multistate.
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException instead of the missing-view exception.
      FrameLayout AppWidget = (FrameLayout) rootView;

      id = R.id.immersiveActionBar;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when nothing has this ID.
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

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      return new ActivityClubMemberListBinding((FrameLayout) rootView, AppWidget,
          immersiveActionBar, multistate, recyclerView, viewStub);
    }
    // The message carries the resource name, e.g. "com.alrelin:id/multistate" when the multistate
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
