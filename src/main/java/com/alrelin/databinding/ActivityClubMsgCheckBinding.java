/*
 * Binds the message check layout: a LinearLayout root with a title bar and a pull-to-refresh
 * message list. inflate inflates the layout and forwards the root to bind. bind confirms both
 * children exist before constructing the binding, and otherwise throws with the missing view's
 * resource name. The root is reachable as AppWidget and through getRoot, and both refer to the
 * same view.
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

import com.alrelin.R;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityClubMsgCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view again, cast to LinearLayout in bind. It is the same instance as rootView.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final PullToRefreshListView msgList;

  private ActivityClubMsgCheckBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull PullToRefreshListView msgList) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.immersiveActionBar = immersiveActionBar;
    this.msgList = msgList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubMsgCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubMsgCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back for bind, while parent still
    // informs its layout params.
    View root = inflater.inflate(R.layout.activity_club_msg_check, parent, false);
    // A true flag with a null parent fails at addView. The one-argument overload never combines
    // them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubMsgCheckBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup returns null, control leaves this block with id naming that lookup, and the
    // constructor is never reached.
    missingId: {
      // The cast runs first, so a root that is not a LinearLayout throws ClassCastException before
      // any child is searched.
      LinearLayout AppWidget = (LinearLayout) rootView;

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.msgList;
      // The result is cast to PullToRefreshListView. A different view type with this ID throws
      // ClassCastException instead of being reported as missing.
      PullToRefreshListView msgList = ViewBindings.findChildViewById(rootView, id);
      if (msgList == null) {
        break missingId;
      }

      return new ActivityClubMsgCheckBinding((LinearLayout) rootView, AppWidget, immersiveActionBar,
          msgList);
    }
    // For example, "Missing required view with ID: com.alrelin:id/msgList" when the list is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
