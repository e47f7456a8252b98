/*
 * Binds the activity_match_main layout, whose root is a MultiStateView with a FrameLayout named
 * content below it. inflate builds the tree and delegates to bind, which finds content by id, then
 * casts the root and exposes it both as getRoot and as multistate.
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

public final class ActivityMatchMainBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final MultiStateView multistate;

  private ActivityMatchMainBinding(@NonNull MultiStateView rootView, @NonNull FrameLayout content,
      @NonNull MultiStateView multistate) {
    this.rootView = rootView;
    this.content = content;
    this.multistate = multistate;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the next step so inflate returns the root itself.
    View root = inflater.inflate(R.layout.activity_match_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // content is searched before the root is cast, so a tree missing content reports that id even
    // when the root is the wrong type.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // A root that is not a MultiStateView fails here with ClassCastException.
      MultiStateView multistate = (MultiStateView) rootView;

      return new ActivityMatchMainBinding((MultiStateView) rootView, content, multistate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
