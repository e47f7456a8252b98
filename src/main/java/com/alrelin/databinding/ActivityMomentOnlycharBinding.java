/*
 * Binds the activity_moment_onlychar layout, whose UnderLineRelativeLayout root is exposed
 * together with four nested bindings and no direct child views. bind finds each section's root by
 * id, checks that it is present, and passes it to the matching include binding's bind. The inflate
 * overloads produce the root that bind consumes. An absent section makes bind throw
 * NullPointerException naming its id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.UnderLineRelativeLayout;

public final class ActivityMomentOnlycharBinding implements ViewBinding {
  @NonNull
  private final UnderLineRelativeLayout rootView;

  /**
   * Stores the nested binding built from the view under moment_add_act, not the view itself.
   */
  @NonNull
  public final IncludeMomentActSmallBinding momentAddAct;

  @NonNull
  public final IncludeMomentNameBinding momentName;

  @NonNull
  public final IncludeMomentPraiseBinding momentPraiseLayout;

  @NonNull
  public final IncludeMomentTimeBinding momentTimeLayout;

  /**
   * Private, so bind is the only source of instances; each section root was found before its
   * nested binding was built.
   */
  private ActivityMomentOnlycharBinding(@NonNull UnderLineRelativeLayout rootView,
      @NonNull IncludeMomentActSmallBinding momentAddAct,
      @NonNull IncludeMomentNameBinding momentName,
      @NonNull IncludeMomentPraiseBinding momentPraiseLayout,
      @NonNull IncludeMomentTimeBinding momentTimeLayout) {
    this.rootView = rootView;
    this.momentAddAct = momentAddAct;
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
  public static ActivityMomentOnlycharBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentOnlycharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind expects; parent only lends layout
    // params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_moment_onlychar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentOnlycharBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each nested bind runs as soon as its root is found, so moment_add_act is already bound
    // before moment_name is checked; if a later lookup fails, that earlier nested binding is
    // simply dropped.
    missingId: {
      id = R.id.moment_add_act;
      View momentAddAct = ViewBindings.findChildViewById(rootView, id);
      if (momentAddAct == null) {
        break missingId;
      }
      IncludeMomentActSmallBinding binding_momentAddAct = IncludeMomentActSmallBinding.bind(momentAddAct);

      id = R.id.moment_name;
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

      // The cast comes after all four lookups, so a root of the wrong class throws
      // ClassCastException instead of the missing-view message.
      return new ActivityMomentOnlycharBinding((UnderLineRelativeLayout) rootView, binding_momentAddAct,
          binding_momentName, binding_momentPraiseLayout, binding_momentTimeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
