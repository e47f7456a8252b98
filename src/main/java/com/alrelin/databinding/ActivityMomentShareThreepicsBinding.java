/*
 * Holds the required views of the three-picture moment layout: an activity include, a content
 * container, name, praise and time includes, and a text view for shared content. inflate builds
 * the tree from the layout resource and passes its root to bind. bind validates the six ids in
 * order, binds each include through its own class, and throws on the first one missing.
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
import com.alrelin.widget.HttpTextView;
import com.alrelin.widget.UnderLineRelativeLayout;

public final class ActivityMomentShareThreepicsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot as UnderLineRelativeLayout.
   */
  @NonNull
  private final UnderLineRelativeLayout rootView;

  @NonNull
  public final IncludeMomentActSmallBinding momentAddAct;

  @NonNull
  public final RelativeLayout momentContentLayout;

  @NonNull
  public final IncludeMomentNameBinding momentName;

  @NonNull
  public final IncludeMomentPraiseBinding momentPraiseLayout;

  @NonNull
  public final HttpTextView momentShareContent;

  @NonNull
  public final IncludeMomentTimeBinding momentTimeLayout;

  private ActivityMomentShareThreepicsBinding(@NonNull UnderLineRelativeLayout rootView,
      @NonNull IncludeMomentActSmallBinding momentAddAct,
      @NonNull RelativeLayout momentContentLayout, @NonNull IncludeMomentNameBinding momentName,
      @NonNull IncludeMomentPraiseBinding momentPraiseLayout,
      @NonNull HttpTextView momentShareContent,
      @NonNull IncludeMomentTimeBinding momentTimeLayout) {
    this.rootView = rootView;
    this.momentAddAct = momentAddAct;
    this.momentContentLayout = momentContentLayout;
    this.momentName = momentName;
    this.momentPraiseLayout = momentPraiseLayout;
    this.momentShareContent = momentShareContent;
    this.momentTimeLayout = momentTimeLayout;
  }

  @Override
  @NonNull
  public UnderLineRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentShareThreepicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentShareThreepicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does it instead, so the root handed to
    // bind is the layout's own. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_moment_share_threepics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentShareThreepicsBinding bind(@NonNull View rootView) {
    int id;
    // This is a labelled block: every null result breaks out to the throw below, bypassing the
    // return.
    missingId: {
      id = R.id.moment_add_act;
      View momentAddAct = ViewBindings.findChildViewById(rootView, id);
      if (momentAddAct == null) {
        break missingId;
      }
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
      // Wrapping happens before the next lookup, so an error inside the name include surfaces
      // before praise, content and time are checked.
      IncludeMomentNameBinding binding_momentName = IncludeMomentNameBinding.bind(momentName);

      id = R.id.moment_praise_layout;
      View momentPraiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentPraiseLayout == null) {
        break missingId;
      }
      IncludeMomentPraiseBinding binding_momentPraiseLayout = IncludeMomentPraiseBinding.bind(momentPraiseLayout);

      id = R.id.moment_share_content;
      HttpTextView momentShareContent = ViewBindings.findChildViewById(rootView, id);
      if (momentShareContent == null) {
        break missingId;
      }

      id = R.id.moment_time_layout;
      View momentTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentTimeLayout == null) {
        break missingId;
      }
      IncludeMomentTimeBinding binding_momentTimeLayout = IncludeMomentTimeBinding.bind(momentTimeLayout);

      // All six lookups passed; the root cast throws ClassCastException if the layout's top view
      // is not an UnderLineRelativeLayout.
      return new ActivityMomentShareThreepicsBinding((UnderLineRelativeLayout) rootView,
          binding_momentAddAct, momentContentLayout, binding_momentName, binding_momentPraiseLayout,
          momentShareContent, binding_momentTimeLayout);
    }
    // Example: when moment_share_content is missing, id was last set to R.id.moment_share_content,
    // so that resource name appears in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
