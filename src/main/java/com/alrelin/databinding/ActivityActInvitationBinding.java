/*
 * Binds the views of the activity_act_invitation layout, whose root is a RelativeLayout, to typed
 * final fields. The fields are a custom invitation view, three FrameLayouts, a MenuItemText and a
 * TextView. The inflate overloads create the tree and delegate to bind. bind resolves the six ids
 * in order and fails fast with a NullPointerException carrying the resource name of the first
 * absent one.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.lib.widget.text.MenuItemText;
import com.alrelin.ui.act.invitation.ActInvitationView;

public final class ActivityActInvitationBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind, so getRoot hands callers that class without
   * a further cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActInvitationView actInvitationView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final FrameLayout flText;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final MenuItemText tvBack;

  @NonNull
  public final TextView tvRight;

  /**
   * Private, so every instance comes from bind and holds six non-null child views plus the root.
   */
  private ActivityActInvitationBinding(@NonNull RelativeLayout rootView,
      @NonNull ActInvitationView actInvitationView, @NonNull FrameLayout flActionbar,
      @NonNull FrameLayout flText, @NonNull FrameLayout fragmentContainer,
      @NonNull MenuItemText tvBack, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.actInvitationView = actInvitationView;
    this.flActionbar = flActionbar;
    this.flText = flText;
    this.fragmentContainer = fragmentContainer;
    this.tvBack = tvBack;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the actual attach happens through addView just
    // below, so attachToParent true with a null parent would fail there.
    View root = inflater.inflate(R.layout.activity_act_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActInvitationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception below.
    int id;
    // Each typed local is assigned from a generic lookup, so if the view under an id has a
    // different class, for example fl_text being a LinearLayout, the assignment throws
    // ClassCastException rather than reaching the null check.
    missingId: {
      id = R.id.act_invitation_view;
      ActInvitationView actInvitationView = ViewBindings.findChildViewById(rootView, id);
      if (actInvitationView == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.fl_text;
      FrameLayout flText = ViewBindings.findChildViewById(rootView, id);
      if (flText == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tv_back;
      MenuItemText tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of the wrong class still has
      // its ids checked first.
      return new ActivityActInvitationBinding((RelativeLayout) rootView, actInvitationView,
          flActionbar, flText, fragmentContainer, tvBack, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
