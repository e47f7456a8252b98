/*
 * Wraps the inflated activity_moments_msg_list layout, a LinearLayout root with an empty view, an
 * ImmersiveActionBar and a ListView, in one object that holds a final field for each view. Both
 * inflate overloads lead into bind. bind looks up every required child by id once and builds the
 * object, so callers read fields instead of searching the tree again. A missing child stops
 * binding at once with a NullPointerException that names its id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityMomentsMsgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root a second time for this
   * field.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ListView msgList;

  private ActivityMomentsMsgListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull LinearLayout emptyView,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull ListView msgList) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.emptyView = emptyView;
    this.immersiveActionBar = immersiveActionBar;
    this.msgList = msgList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentsMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentsMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and attaching is
    // done separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_moments_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentsMsgListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view error.
      LinearLayout rootView2 = (LinearLayout) rootView;
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that was not found.
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.msgList;
      ListView msgList = ViewBindings.findChildViewById(rootView, id);
      if (msgList == null) {
        break missingId;
      }

      return new ActivityMomentsMsgListBinding((LinearLayout) rootView, rootView2, emptyView,
          immersiveActionBar, msgList);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
