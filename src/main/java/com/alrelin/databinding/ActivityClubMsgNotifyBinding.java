/*
 * Binds the message notification layout: a LinearLayout root with a title bar and a plain ListView
 * of messages. inflate creates the layout and calls bind. bind finds both children by ID and
 * builds the binding only when neither is missing. Both getRoot and the public AppWidget field
 * return the root view.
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

public final class ActivityClubMsgNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, cast to LinearLayout at the start of bind.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ListView msgList;

  private ActivityClubMsgNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull ListView msgList) {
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
  public static ActivityClubMsgNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubMsgNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root, which is what bind expects to
    // receive.
    View root = inflater.inflate(R.layout.activity_club_msg_notify, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubMsgNotifyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups set id before searching, so a break reports the first child not found. For example,
    // if the title bar is absent, the msgList lookup is skipped.
    missingId: {
      LinearLayout AppWidget = (LinearLayout) rootView;

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.msgList;
      // Here msgList is a plain ListView. A PullToRefreshListView with this ID would pass only if
      // it is itself a ListView subclass, because the assignment casts to ListView.
      ListView msgList = ViewBindings.findChildViewById(rootView, id);
      if (msgList == null) {
        break missingId;
      }

      return new ActivityClubMsgNotifyBinding((LinearLayout) rootView, AppWidget, immersiveActionBar,
          msgList);
    }
    // Converts the failed id to a name such as "com.alrelin:id/msgList" for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
