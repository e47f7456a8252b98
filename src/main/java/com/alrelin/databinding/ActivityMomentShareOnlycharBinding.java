/*
 * Binds the text-only moment layout, whose required children are just three included sections:
 * name, praise and time. inflate creates the tree from its layout resource and passes the root to
 * bind. bind finds each include in that order, wraps it with that section's binding, and throws on
 * the first id it cannot find.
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

public final class ActivityMomentShareOnlycharBinding implements ViewBinding {
  @NonNull
  private final UnderLineRelativeLayout rootView;

  @NonNull
  public final IncludeMomentNameBinding momentName;

  @NonNull
  public final IncludeMomentPraiseBinding momentPraiseLayout;

  @NonNull
  public final IncludeMomentTimeBinding momentTimeLayout;

  private ActivityMomentShareOnlycharBinding(@NonNull UnderLineRelativeLayout rootView,
      @NonNull IncludeMomentNameBinding momentName,
      @NonNull IncludeMomentPraiseBinding momentPraiseLayout,
      @NonNull IncludeMomentTimeBinding momentTimeLayout) {
    this.rootView = rootView;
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
  public static ActivityMomentShareOnlycharBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment, so the
    // returned root has no container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentShareOnlycharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the root manually means bind always gets the layout root.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_moment_share_onlychar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentShareOnlycharBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here to the throw, skipping the constructor, and id keeps the
    // last id tried.
    missingId: {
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

      return new ActivityMomentShareOnlycharBinding((UnderLineRelativeLayout) rootView,
          binding_momentName, binding_momentPraiseLayout, binding_momentTimeLayout);
    }
    // Example: if moment_praise_layout is absent, moment_name was bound first, id still names the
    // praise layout, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
