/*
 * Gives typed access to the views of the act_type_view layout. inflate builds the tree from
 * R.layout.act_type_view and hands its root to bind, which can also be called on a view inflated
 * elsewhere. bind looks up ten required descendants by id and passes them to the private
 * constructor. Those are three check boxes, three relative layouts, three text views and the
 * action bar. The first one that is missing makes bind throw with its resource name, and the root
 * must be a LinearLayout.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActTypeViewBinding implements ViewBinding {
  /**
   * The inflated layout root itself; getRoot returns it, and bind's cast requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbClubOnly;

  @NonNull
  public final CheckBox cbClubOpen;

  @NonNull
  public final CheckBox cbPersonAct;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final RelativeLayout rlClubOnly;

  @NonNull
  public final RelativeLayout rlClubOpen;

  @NonNull
  public final RelativeLayout rlPersonAct;

  @NonNull
  public final TextView tvClubOnly;

  @NonNull
  public final TextView tvClubOpen;

  @NonNull
  public final TextView tvPersonAct;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private ActTypeViewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbClubOnly,
      @NonNull CheckBox cbClubOpen, @NonNull CheckBox cbPersonAct,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull RelativeLayout rlClubOnly,
      @NonNull RelativeLayout rlClubOpen, @NonNull RelativeLayout rlPersonAct,
      @NonNull TextView tvClubOnly, @NonNull TextView tvClubOpen, @NonNull TextView tvPersonAct) {
    this.rootView = rootView;
    this.cbClubOnly = cbClubOnly;
    this.cbClubOpen = cbClubOpen;
    this.cbPersonAct = cbPersonAct;
    this.immersiveActionBar = immersiveActionBar;
    this.rlClubOnly = rlClubOnly;
    this.rlClubOpen = rlClubOpen;
    this.rlPersonAct = rlPersonAct;
    this.tvClubOnly = tvClubOnly;
    this.tvClubOpen = tvClubOpen;
    this.tvPersonAct = tvPersonAct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true the inflater would return the
    // parent rather than the layout root that bind needs. Passing parent still lets its layout
    // params apply to root.
    View root = inflater.inflate(R.layout.act_type_view, parent, false);
    // Adding by hand keeps attaching optional; parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTypeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found. For example, if cb_club_only is found but cb_club_open is not, id is
    // R.id.cb_club_open when the block exits.
    missingId: {
      id = R.id.cb_club_only;
      CheckBox cbClubOnly = ViewBindings.findChildViewById(rootView, id);
      if (cbClubOnly == null) {
        break missingId;
      }

      id = R.id.cb_club_open;
      CheckBox cbClubOpen = ViewBindings.findChildViewById(rootView, id);
      if (cbClubOpen == null) {
        break missingId;
      }

      id = R.id.cb_person_act;
      CheckBox cbPersonAct = ViewBindings.findChildViewById(rootView, id);
      if (cbPersonAct == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.rl_club_only;
      RelativeLayout rlClubOnly = ViewBindings.findChildViewById(rootView, id);
      if (rlClubOnly == null) {
        break missingId;
      }

      id = R.id.rl_club_open;
      RelativeLayout rlClubOpen = ViewBindings.findChildViewById(rootView, id);
      if (rlClubOpen == null) {
        break missingId;
      }

      id = R.id.rl_person_act;
      RelativeLayout rlPersonAct = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonAct == null) {
        break missingId;
      }

      id = R.id.tv_club_only;
      TextView tvClubOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvClubOnly == null) {
        break missingId;
      }

      id = R.id.tv_club_open;
      TextView tvClubOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvClubOpen == null) {
        break missingId;
      }

      id = R.id.tv_person_act;
      TextView tvPersonAct = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonAct == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActTypeViewBinding((LinearLayout) rootView, cbClubOnly, cbClubOpen, cbPersonAct,
          immersiveActionBar, rlClubOnly, rlClubOpen, rlPersonAct, tvClubOnly, tvClubOpen,
          tvPersonAct);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
