/*
 * Collects the required children of the delete-style moment layout into one immutable holder. The
 * static inflate methods create the view tree from its layout resource and always finish in bind,
 * which also serves roots built elsewhere. bind validates ids in a fixed sequence and binds the
 * name, praise and time includes through their own bind methods. It either returns a holder whose
 * fields are all non-null or throws naming the first absent id.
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
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.UnderLineRelativeLayout;

public final class ActivityMomentShareDeleteBinding implements ViewBinding {
  /**
   * The root stays private, and getRoot hands it out typed as UnderLineRelativeLayout.
   */
  @NonNull
  private final UnderLineRelativeLayout rootView;

  @NonNull
  public final RelativeLayout momentContentLayout;

  @NonNull
  public final IncludeMomentNameBinding momentName;

  @NonNull
  public final IncludeMomentPraiseBinding momentPraiseLayout;

  @NonNull
  public final NetImageView momentShareDelete;

  @NonNull
  public final TextView momentShareDeleteTx;

  @NonNull
  public final IncludeMomentTimeBinding momentTimeLayout;

  private ActivityMomentShareDeleteBinding(@NonNull UnderLineRelativeLayout rootView,
      @NonNull RelativeLayout momentContentLayout, @NonNull IncludeMomentNameBinding momentName,
      @NonNull IncludeMomentPraiseBinding momentPraiseLayout,
      @NonNull NetImageView momentShareDelete, @NonNull TextView momentShareDeleteTx,
      @NonNull IncludeMomentTimeBinding momentTimeLayout) {
    this.rootView = rootView;
    this.momentContentLayout = momentContentLayout;
    this.momentName = momentName;
    this.momentPraiseLayout = momentPraiseLayout;
    this.momentShareDelete = momentShareDelete;
    this.momentShareDeleteTx = momentShareDeleteTx;
    this.momentTimeLayout = momentTimeLayout;
  }

  @Override
  @NonNull
  public UnderLineRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentShareDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentShareDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater. The root is attached below instead, so the
    // returned root is the layout's own and not the parent.
    View root = inflater.inflate(R.layout.activity_moment_share_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentShareDeleteBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies the child that was missing.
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
      // This runs the included binding's own checks now, so a missing child inside the name
      // include throws from there before the praise, delete and time ids here are tried.
      IncludeMomentNameBinding binding_momentName = IncludeMomentNameBinding.bind(momentName);

      id = R.id.moment_praise_layout;
      View momentPraiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentPraiseLayout == null) {
        break missingId;
      }
      IncludeMomentPraiseBinding binding_momentPraiseLayout = IncludeMomentPraiseBinding.bind(momentPraiseLayout);

      id = R.id.moment_share_delete;
      NetImageView momentShareDelete = ViewBindings.findChildViewById(rootView, id);
      if (momentShareDelete == null) {
        break missingId;
      }

      id = R.id.moment_share_delete_tx;
      TextView momentShareDeleteTx = ViewBindings.findChildViewById(rootView, id);
      if (momentShareDeleteTx == null) {
        break missingId;
      }

      id = R.id.moment_time_layout;
      View momentTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentTimeLayout == null) {
        break missingId;
      }
      IncludeMomentTimeBinding binding_momentTimeLayout = IncludeMomentTimeBinding.bind(momentTimeLayout);

      // The root must really be an UnderLineRelativeLayout; any other root type throws
      // ClassCastException here even though every child lookup passed.
      return new ActivityMomentShareDeleteBinding((UnderLineRelativeLayout) rootView,
          momentContentLayout, binding_momentName, binding_momentPraiseLayout, momentShareDelete,
          momentShareDeleteTx, binding_momentTimeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
