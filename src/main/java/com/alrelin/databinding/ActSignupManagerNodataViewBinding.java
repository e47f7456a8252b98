/*
 * Binds the act_signup_manager_nodata_view layout, exposing its RelativeLayout root and three
 * TextViews: invite_more_friend, tip and tv_add_signup_person. Inflation feeds the root to bind,
 * which requires all three children. It otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ActSignupManagerNodataViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child lookup: bind fills this with the root itself, so it is the very object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout actSignupManagerNodataView;

  @NonNull
  public final TextView inviteMoreFriend;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvAddSignupPerson;

  private ActSignupManagerNodataViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actSignupManagerNodataView, @NonNull TextView inviteMoreFriend,
      @NonNull TextView tip, @NonNull TextView tvAddSignupPerson) {
    this.rootView = rootView;
    this.actSignupManagerNodataView = actSignupManagerNodataView;
    this.inviteMoreFriend = inviteMoreFriend;
    this.tip = tip;
    this.tvAddSignupPerson = tvAddSignupPerson;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSignupManagerNodataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSignupManagerNodataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams but does not attach there. addView below does that
    // only when asked, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.act_signup_manager_nodata_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSignupManagerNodataViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the last id tried is reported below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // while id is still unassigned. In that case the missing-view message below is never built.
      RelativeLayout actSignupManagerNodataView = (RelativeLayout) rootView;

      id = R.id.invite_more_friend;
      TextView inviteMoreFriend = ViewBindings.findChildViewById(rootView, id);
      if (inviteMoreFriend == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_add_signup_person;
      TextView tvAddSignupPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSignupPerson == null) {
        break missingId;
      }

      return new ActSignupManagerNodataViewBinding((RelativeLayout) rootView,
          actSignupManagerNodataView, inviteMoreFriend, tip, tvAddSignupPerson);
    }
    // Example: with invite_more_friend and tip present but tv_add_signup_person absent, id holds
    // R.id.tv_add_signup_person, and that entry's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
