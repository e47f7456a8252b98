/*
 * Binds the activity_moment_share_activity layout to a content RelativeLayout and three nested
 * bindings for the name, praise and time sections. The inflate overloads create the layout and
 * pass its root to bind. bind checks each id in order, building nested bindings as their roots are
 * found, and constructs the instance only when all four exist. Otherwise it throws
 * NullPointerException naming the first absent id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.UnderLineRelativeLayout;

public final class ActivityMomentShareActivityBinding implements ViewBinding {
  @NonNull
  private final UnderLineRelativeLayout rootView;

  /**
   * The only child here stored as a direct view; the other three fields are nested bindings.
   */
  @NonNull
  public final RelativeLayout momentContentLayout;

  @NonNull
  public final IncludeMomentNameBinding momentName;

  @NonNull
  public final IncludeMomentPraiseBinding momentPraiseLayout;

  @NonNull
  public final IncludeMomentTimeBinding momentTimeLayout;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private ActivityMomentShareActivityBinding(@NonNull UnderLineRelativeLayout rootView,
      @NonNull RelativeLayout momentContentLayout, @NonNull IncludeMomentNameBinding momentName,
      @NonNull IncludeMomentPraiseBinding momentPraiseLayout,
      @NonNull IncludeMomentTimeBinding momentTimeLayout) {
    this.rootView = rootView;
    this.momentContentLayout = momentContentLayout;
    this.momentName = momentName;
    this.momentPraiseLayout = momentPraiseLayout;
    this.momentTimeLayout = momentTimeLayout;
  }

  @Override
  @NonNull
  public UnderLineRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root carries no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the value passed to bind; attachToParent set to true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_moment_share_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentShareActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first null: if moment_content_layout and moment_praise_layout are both
    // absent, the message names moment_content_layout because it is checked first.
    missingId: {
      id = R.id.moment_content_layout;
      RelativeLayout momentContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentContentLayout == null) {
        break missingId;
      }

      id = R.id.moment_name;
      // Only the section root's presence is checked here; IncludeMomentNameBinding.bind resolves
      // the views inside it.
      View momentName = ViewBindings.findChildViewById(rootView, id);
      if (momentName == null) {
        break missingId;
      }
      IncludeMomentNameBinding binding_momentName = IncludeMomentNameBinding.bind(momentName);

      id = R.id.moment_praise_layout;
      View momentPraiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentPraiseLayout == null) {
        break missingId;
      }
      IncludeMomentPraiseBinding binding_momentPraiseLayout = IncludeMomentPraiseBinding.bind(momentPraiseLayout);

      id = R.id.moment_time_layout;
      View momentTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentTimeLayout == null) {
        break missingId;
      }
      IncludeMomentTimeBinding binding_momentTimeLayout = IncludeMomentTimeBinding.bind(momentTimeLayout);

      // The cast runs after all four lookups, so a root of another class throws
      // ClassCastException, not the missing-view message.
      return new ActivityMomentShareActivityBinding((UnderLineRelativeLayout) rootView,
          momentContentLayout, binding_momentName, binding_momentPraiseLayout, binding_momentTimeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
