/*
 * Binds the activity_select_groupchat layout, a RelativeLayout holding a group chat ListView and
 * an ImmersiveActionBar title bar. bind looks up the two ids in order and builds the instance only
 * when both are found; otherwise it throws naming the missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivitySelectGroupchatBinding implements ViewBinding {
  /**
   * bind casts the root it receives to this type, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView groupChatList;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  private ActivitySelectGroupchatBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView groupChatList, @NonNull ImmersiveActionBar immersiveActionBar) {
    this.rootView = rootView;
    this.groupChatList = groupChatList;
    this.immersiveActionBar = immersiveActionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGroupchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGroupchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the explicit addView below is the only attachment, so the root
    // is never added twice.
    View root = inflater.inflate(R.layout.activity_select_groupchat, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGroupchatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If group_chat_list is missing, id still holds R.id.group_chat_list at the break, and the
    // title bar lookup is never attempted.
    missingId: {
      id = R.id.group_chat_list;
      ListView groupChatList = ViewBindings.findChildViewById(rootView, id);
      if (groupChatList == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      return new ActivitySelectGroupchatBinding((RelativeLayout) rootView, groupChatList,
          immersiveActionBar);
    }
    // Converts that id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
