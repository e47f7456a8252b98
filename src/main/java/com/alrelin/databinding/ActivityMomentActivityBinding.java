/*
 * Binds R.layout.activity_moment_activity, whose UnderLineRelativeLayout root holds a content
 * RelativeLayout and three included layouts with the ids moment_name, moment_praise_layout and
 * moment_time_layout. bind resolves the content layout directly. For each include, it finds the
 * root as a plain View and wraps it in that include's own binding class, and the fields hold these
 * nested bindings. The first absent id stops bind and is reported by its resource name.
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

/**
 * Only bind constructs it, after all four ids have resolved, so no field is null.
 */
public final class ActivityMomentActivityBinding implements ViewBinding {
  @NonNull
  private final UnderLineRelativeLayout rootView;

  @NonNull
  public final RelativeLayout momentContentLayout;

  /**
   * A nested binding, not the included view itself; its fields give typed access inside the
   * include.
   */
  @NonNull
  public final IncludeMomentNameBinding momentName;

  @NonNull
  public final IncludeMomentPraiseBinding momentPraiseLayout;

  @NonNull
  public final IncludeMomentTimeBinding momentTimeLayout;

  private ActivityMomentActivityBinding(@NonNull UnderLineRelativeLayout rootView,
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
  public static ActivityMomentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only provides layout params; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_moment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.moment_content_layout;
      RelativeLayout momentContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentContentLayout == null) {
        break missingId;
      }

      id = R.id.moment_name;
      View momentName = ViewBindings.findChildViewById(rootView, id);
      if (momentName == null) {
        break missingId;
      }
      // Each include is wrapped right after its lookup, so the nested bind for moment_name runs
      // before moment_praise_layout is even checked.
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

      // The root cast to UnderLineRelativeLayout comes last; a root of another class fails here
      // with a ClassCastException.
      return new ActivityMomentActivityBinding((UnderLineRelativeLayout) rootView,
          momentContentLayout, binding_momentName, binding_momentPraiseLayout,
          binding_momentTimeLayout);
    }
    // Reached only through a break, with id holding the earliest missing of the four ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
