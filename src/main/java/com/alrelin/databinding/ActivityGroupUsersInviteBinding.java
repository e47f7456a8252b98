/*
 * Binds the views of the activity_group_users_invite layout, under a LinearLayout root, into final
 * fields: a bottom bar with select-all, select-none and send controls, a content area, an invite
 * text field and a grid of users. The inflate overloads create the layout and hand its root to
 * bind, which finds each required child by id in a set order and throws on the first missing one.
 * Callers therefore get either a binding with every view set or an exception. getRoot and the
 * AppWidget field return the same root object.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.GridViewNotScroll;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityGroupUsersInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, not a child; bind passes the same cast view for this field and for
   * rootView.
   */
  @NonNull
  public final LinearLayout AppWidget;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final EditText inviteContent;

  @NonNull
  public final LinearLayout selectAllBtn;

  @NonNull
  public final LinearLayout selectNoneBtn;

  @NonNull
  public final LinearLayout sendBtn;

  @NonNull
  public final GridViewNotScroll userGrid;

  private ActivityGroupUsersInviteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AppWidget, @NonNull LinearLayout bottomBar,
      @NonNull RelativeLayout contentView, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull EditText inviteContent, @NonNull LinearLayout selectAllBtn,
      @NonNull LinearLayout selectNoneBtn, @NonNull LinearLayout sendBtn,
      @NonNull GridViewNotScroll userGrid) {
    this.rootView = rootView;
    this.AppWidget = AppWidget;
    this.bottomBar = bottomBar;
    this.contentView = contentView;
    this.immersiveActionBar = immersiveActionBar;
    this.inviteContent = inviteContent;
    this.selectAllBtn = selectAllBtn;
    this.selectNoneBtn = selectNoneBtn;
    this.sendBtn = sendBtn;
    this.userGrid = userGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupUsersInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, delegating to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupUsersInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching is done separately below, so the parent is used only
    // to resolve layout params.
    View root = inflater.inflate(R.layout.activity_group_users_invite, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null despite its
      // @Nullable mark, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupUsersInviteBinding bind(@NonNull View rootView) {
    // Casting first means a root of the wrong type fails before any child lookup.
    LinearLayout rootView_ = (LinearLayout) rootView;

    int id;
    // Each step records its id before searching, so a break leaves id pointing at the missing view
    // for the message built after the block.
    missingId: {
      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.invite_content;
      EditText inviteContent = ViewBindings.findChildViewById(rootView, id);
      if (inviteContent == null) {
        break missingId;
      }

      id = R.id.selectAllBtn;
      LinearLayout selectAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBtn == null) {
        break missingId;
      }

      id = R.id.selectNoneBtn;
      LinearLayout selectNoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectNoneBtn == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      LinearLayout sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // Last of the eight lookups; the constructor is reached only when all of them have found a
      // view.
      id = R.id.userGrid;
      GridViewNotScroll userGrid = ViewBindings.findChildViewById(rootView, id);
      if (userGrid == null) {
        break missingId;
      }

      return new ActivityGroupUsersInviteBinding((LinearLayout) rootView, rootView_, bottomBar,
          contentView, immersiveActionBar, inviteContent, selectAllBtn, selectNoneBtn, sendBtn,
          userGrid);
    }
    // Builds the message from the first missing id in lookup order; for example, a layout lacking
    // sendBtn but containing userGrid reports sendBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
