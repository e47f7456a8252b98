/*
 * Binds the activity_moment_threepics layout to typed fields: a content layout plus four included
 * sections, one for an action area and three for name, praise and time. Inflation goes through
 * inflate, which then calls bind. bind finds each child by id in the order the fields are listed
 * and turns included children into their own bindings. The first missing child ends binding with
 * an exception naming its id, so a returned object never holds nulls.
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

public final class ActivityMomentThreepicsBinding implements ViewBinding {
  @NonNull
  private final UnderLineRelativeLayout rootView;

  @NonNull
  public final IncludeMomentActSmallBinding momentAddAct;

  /**
   * Held as a plain layout rather than a binding, since it is a direct child and not an include.
   */
  @NonNull
  public final RelativeLayout momentContentLayout;

  @NonNull
  public final IncludeMomentNameBinding momentName;

  @NonNull
  public final IncludeMomentPraiseBinding momentPraiseLayout;

  @NonNull
  public final IncludeMomentTimeBinding momentTimeLayout;

  private ActivityMomentThreepicsBinding(@NonNull UnderLineRelativeLayout rootView,
      @NonNull IncludeMomentActSmallBinding momentAddAct,
      @NonNull RelativeLayout momentContentLayout, @NonNull IncludeMomentNameBinding momentName,
      @NonNull IncludeMomentPraiseBinding momentPraiseLayout,
      @NonNull IncludeMomentTimeBinding momentTimeLayout) {
    this.rootView = rootView;
    this.momentAddAct = momentAddAct;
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
  public static ActivityMomentThreepicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentThreepicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view. Attaching happens below
    // through addView, and only when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_moment_threepics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens on the returned root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityMomentThreepicsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from the first field to the last. Because id is set before each one, a break
    // carries the id of the first absent view to the error path.
    missingId: {
      id = R.id.moment_add_act;
      View momentAddAct = ViewBindings.findChildViewById(rootView, id);
      if (momentAddAct == null) {
        break missingId;
      }
      // A problem inside the included layout is reported by the nested bind call, so this block
      // only checks that the include itself exists.
      IncludeMomentActSmallBinding binding_momentAddAct = IncludeMomentActSmallBinding.bind(momentAddAct);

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

      // All five lookups succeeded here, so every argument is non-null. The root is cast to the
      // declared root type for getRoot.
      return new ActivityMomentThreepicsBinding((UnderLineRelativeLayout) rootView,
          binding_momentAddAct, momentContentLayout, binding_momentName,
          binding_momentPraiseLayout, binding_momentTimeLayout);
    }
    // getResourceName gives the full name of the failed id so the exception message identifies the
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
